/*
 * Holds an icon and a label, and can render the icon as a grey copy. Items sort alphabetically by
 * label through compareTo.
 */
package booster.cleaner.coolermaster.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class GrayscaleIconItem implements Comparable{
    private Drawable icon;

    private String label;

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable value) {
        icon = value;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * The icon must be a BitmapDrawable, or the cast throws ClassCastException. A ColorMatrix with
     * saturation 0 strips all colour. The source is drawn at the origin onto a new ARGB_8888
     * bitmap of the same size, so the original bitmap is left unchanged and a fresh bitmap is
     * returned on each call.
     */
    public final Bitmap getGrayscaleIcon() {
        Bitmap src = ((BitmapDrawable) this.icon).getBitmap();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0F);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        Paint paint = new Paint();
        paint.setColorFilter(f);

        Bitmap b = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(src, 0.0F, 0.0F, paint);
        return b;
    }

    /**
     * Uses String ordering of labels, which is case-sensitive. Both labels must be non-null for
     * the comparison to run.
     */
    @Override
    public final int compareTo(Object obj) {
        GrayscaleIconItem other = (GrayscaleIconItem) obj;
        return label.compareTo(other.label);
    }
}
