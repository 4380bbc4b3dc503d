/*
 * Holds one running-app row's icon and name views so RunningAppAdapter finds them only once.
 */
package booster.cleaner.coolermaster.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RunningAppViewHolder
{
  ImageView iconView;
  TextView nameView;

  /**
   * The adapter argument is not kept.
   */
  RunningAppViewHolder(RunningAppAdapter adapter)
  {
  }
}
