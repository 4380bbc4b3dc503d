/*
 * Wraps a single horizontal LinearLayout, the one child a HorizontalScrollView holds, and fills it
 * from an adapter when asked.
 */
package booster.cleaner.coolermaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows an adapter's items side by side in one row that scrolls sideways.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /**
     * Replaces the row's items with a view for each of the adapter's items.
     */
    public final void setListAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every item's view is built at once with no view to recycle. Later adapter changes
            // are not observed, so the row is only current after another call.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
