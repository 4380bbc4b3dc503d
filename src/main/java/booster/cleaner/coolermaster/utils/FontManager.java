/*
 * Applies a bundled asset font to text views. On the first call it loads every FontType font into
 * a static SparseArray keyed by the enum's index, and later calls reuse that cache.
 */
package booster.cleaner.coolermaster.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Text font.
 */
public final class FontManager {
    private static SparseArray<Typeface> typefaces = new SparseArray<>();
    private static boolean fontsLoaded = false;

    public static void applyFont(Context context, TextView[] textViews, FontType fontType) {
        // Check the typefaces are loaded
        if (!fontsLoaded) {
            // Loads indices 0 to length-1, which matches the enum's indices 0 and 1.
            for (int i = 0; i < FontType.getAllFonts().length; i++)
                typefaces.put(i, Typeface.createFromAsset(context.getAssets(), FontType.getPathByIndex(i)));
            fontsLoaded = true;
        }

        Typeface typeface = typefaces.get(fontType.index);
        // Null entries in the array are skipped.
        for (int i = 0; i < textViews.length; i++)
            if (textViews[i] != null)
                textViews[i].setTypeface(typeface, Typeface.NORMAL);
    }
}
