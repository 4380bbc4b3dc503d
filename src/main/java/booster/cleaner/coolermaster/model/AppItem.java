/*
 * Plain holder for one app's label, icon, size and checked flag. It sorts largest size first, so a
 * sorted list leads with the biggest entries.
 */
package booster.cleaner.coolermaster.model;

import android.graphics.drawable.Drawable;

public final class AppItem implements Comparable{

    private long size;
    private boolean checked;

    private String label;
    private Drawable icon;

    public final Drawable getIcon() {
        return icon;
    }

    public final void setSize(long cachesize) {
        size = cachesize;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setChecked(boolean check) {
        checked = check;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * Orders by descending size. For sizes 10 and 5, the 10 item returns -1 and sorts ahead. Equal
     * sizes return 0. Passing anything other than an AppItem throws ClassCastException at the
     * cast.
     */
    @Override
    public final int compareTo(Object obj) {
        AppItem item = (AppItem) obj;
        if (size > item.size) {
            return -1;
        } else if (size < item.size) {
            return 1;
        } else {
            return 0;
        }
    }

    public final long getSize() {
        return size;
    }
}
