/*
 * Binds GrayscaleIconItem rows to the running_app_item layout, showing each item's icon and label.
 * Recycled rows are reused through a RunningAppViewHolder kept in the view's tag.
 */
package booster.cleaner.coolermaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.model.GrayscaleIconItem;

import java.util.List;

public final class RunningAppAdapter extends ArrayAdapter<GrayscaleIconItem>
{
  private int layoutRes = R.layout.running_app_item;

  /**
   * The resource argument is ignored; the superclass always receives running_app_item.
   */
  public RunningAppAdapter(Context context, int resource, List<GrayscaleIconItem> items)
  {
    super(context, R.layout.running_app_item, items);
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    RunningAppViewHolder holder;
    GrayscaleIconItem item = getItem(position);
    // Only new rows are inflated and searched for their icon and name views; recycled rows take
    // the holder from their tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
      holder = new RunningAppViewHolder(this);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.appIcon));
      holder.nameView = ((TextView)convertView.findViewById(R.id.appName));
      convertView.setTag(holder);
    } else {
      holder = (RunningAppViewHolder)convertView.getTag();
    }

    // Both views are reset for every position, so recycled rows show only the current item.
    holder.iconView.setImageDrawable(item.getIcon());
    holder.nameView.setText(item.getLabel());
    return convertView;
  }
}
