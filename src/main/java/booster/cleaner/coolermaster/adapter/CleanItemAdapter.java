/*
 * Binds AppItem rows to the clean_item layout. Recycled row views are reused through a
 * CleanItemViewHolder stored as each view's tag. Each row shows the item's icon, label, formatted
 * size and a checked or unchecked mark.
 */
package booster.cleaner.coolermaster.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.model.AppItem;

import java.util.List;

public final class CleanItemAdapter extends ArrayAdapter<AppItem>
{
  private int layoutRes = R.layout.clean_item;

  /**
   * The resource argument is not passed on; the superclass always gets clean_item.
   */
  public CleanItemAdapter(Context context, int resource, List<AppItem> items)
  {
    super(context, R.layout.clean_item, items);
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CleanItemViewHolder holder;
    AppItem item = getItem(position);
    // A new view is inflated and its four child views are looked up once. Recycled views carry
    // that holder in their tag, so the lookups are skipped.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
      holder = new CleanItemViewHolder(this);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.icon));
      holder.nameView = ((TextView)convertView.findViewById(R.id.name));
      holder.sizeView = ((TextView)convertView.findViewById(R.id.size));
      holder.tagView = ((ImageView)convertView.findViewById(R.id.tag));
      convertView.setTag(holder);
    } else {
      holder = (CleanItemViewHolder)convertView.getTag();
    }

    holder.iconView.setImageDrawable(item.getIcon());
    holder.nameView.setText(item.getLabel());
    // formatFileSize turns the raw byte count into a short readable string such as a KB or MB
    // value.
    holder.sizeView.setText(Formatter.formatFileSize(getContext(), item.getSize()));
    // Both branches set the image, so a recycled row never keeps the previous item's mark.
    if (item.isChecked())
      holder.tagView.setImageResource(R.drawable.checked);
    else
      holder.tagView.setImageResource(R.drawable.check);
    return convertView;
  }
}
