/*
 * Holds a clean-list row's icon, name, size and check-mark views so CleanItemAdapter looks them up
 * only once per inflated row.
 */
package booster.cleaner.coolermaster.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CleanItemViewHolder
{
  ImageView iconView;
  TextView nameView;
  TextView sizeView;
  ImageView tagView;

  /**
   * The adapter argument is not stored.
   */
  CleanItemViewHolder(CleanItemAdapter adapter)
  {
  }
}
