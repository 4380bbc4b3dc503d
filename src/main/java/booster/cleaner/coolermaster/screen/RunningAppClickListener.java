/*
 * Toggles the checked state of a tapped running app, redraws the list and shows the new checked
 * total on the boost button.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.widget.AdapterView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.adapter.CleanItemAdapter;
import booster.cleaner.coolermaster.model.AppItem;

final class RunningAppClickListener implements AdapterView.OnItemClickListener {

    private BoostMainFragment fragment;
    private CleanItemAdapter adapter;

    RunningAppClickListener(BoostMainFragment fragment, CleanItemAdapter cleanItemAdapter) {
        this.fragment = fragment;
        this.adapter = cleanItemAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The item is looked up by its list position in the adapter, and its checked flag is
        // flipped below.
        AppItem item = this.adapter.getItem(position);
        if (item.isChecked()) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
        this.adapter.notifyDataSetChanged();
        // The checked total from getSelectedMemory is truncated to whole MB, e.g. 10,485,760 bytes
        // shows as 10.
        this.fragment.boostButtonText.setText(String.format(this.fragment.getResources().getString(R.string.boost_memory_format), (int) ((this.fragment.getSelectedMemory() / 1024) / 1024)));
    }
}
