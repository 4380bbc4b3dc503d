/*
 * Handles taps on the junk-clean list. A tap flips the item's checked state and refreshes the
 * adapter. It then recomputes the selected size through CleanMainFragment.getSelectedSize and
 * writes it into the size label and the clean button text.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.widget.AdapterView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.adapter.CleanItemAdapter;
import booster.cleaner.coolermaster.model.AppItem;

final class AppSelectListener implements AdapterView.OnItemClickListener {
   private CleanMainFragment fragment;
   private CleanItemAdapter adapter;

   AppSelectListener(final CleanMainFragment fragment, final CleanItemAdapter adapter) {
      this.fragment = fragment;
      this.adapter = adapter;
   }

   @Override
   public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
      final AppItem item = this.adapter.getItem(position);
      // Each tap inverts the item. Tapping the same row twice leaves it as it was.
      if (item.isChecked()) {
         item.setChecked(false);
      }
      else {
         item.setChecked(true);
      }
      this.adapter.notifyDataSetChanged();

      // Bytes are divided twice by 1024 and cast to int, so only whole megabytes remain. Example:
      // 5,767,168 bytes gives 5.
      final int memory = (int)(CleanMainFragment.getSelectedSize(this.fragment) / 1024 / 1024);
      this.fragment.cacheJunkSize.setText(String.format("%d MB", memory));

      // The button text adds the fragment's randomSize to the megabyte count, while the size label
      // above shows the count alone.
      this.fragment.cleanButtonText.setText(String.format(
         this.fragment.getResources().getString(R.string.clean_junk_format), memory + this.fragment.randomSize
      ));
   }
}
