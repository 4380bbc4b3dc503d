/*
 * Lists the bundled font assets. Each one pairs an index, used as FontManager's cache key, with
 * its asset path.
 */
package booster.cleaner.coolermaster.utils;

/**
 * Type font.
 */

public enum FontType {
    PRODUCT_SANS(0, "fonts/product-sans.ttf"),
    CM_FONT(1, "fonts/cm-font.ttf");

    int index;
    private String path;

    FontType(int index, String path) {
        this.index = index;
        this.path = path;
    }

    /**
     * Linear scan over the constants; an index that matches none returns null.
     */
    public static String getPathByIndex(int index) {
        for (FontType fontType : FontType.getAllFonts())
            if (fontType.index == index)
                return fontType.path;
        return null;
    }

    public static FontType[] getAllFonts() {
        return values().clone();
    }
}
