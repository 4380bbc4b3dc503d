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

/**
 * Adapter for AppItem rows showing icon, label, formatted size and a checked or unchecked tag.
 */
public final class CleanItemAdapter extends ArrayAdapter<AppItem>
{
  private int layoutRes = R.layout.clean_item;

  public CleanItemAdapter(Context context, int paramInt, List<AppItem> paramList)
  {
    super(context, R.layout.clean_item, paramList);
  }

  /**
   * Reuses the recycled row when one is passed in. Otherwise it inflates a new row and keeps its
   * child views in a holder stored as the view's tag, so later calls skip findViewById.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CleanItemViewHolder localCleanItemViewHolder;
    AppItem localAppItem = (AppItem)getItem(paramInt);
    if (paramView == null)
    {
      // Inflated with a null parent, so layout_ attributes on the row's root element are not
      // applied.
      paramView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
      localCleanItemViewHolder = new CleanItemViewHolder(this);
      localCleanItemViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.icon));
      localCleanItemViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
      localCleanItemViewHolder.sizeView = ((TextView)paramView.findViewById(R.id.size));
      localCleanItemViewHolder.tagView = ((ImageView)paramView.findViewById(R.id.tag));
      paramView.setTag(localCleanItemViewHolder);
    } else {
      // Works because every row this adapter hands out was tagged with a holder in the branch
      // above.
      localCleanItemViewHolder = (CleanItemViewHolder)paramView.getTag();
    }

    localCleanItemViewHolder.iconView.setImageDrawable(localAppItem.getIcon());
    localCleanItemViewHolder.nameView.setText(localAppItem.getLabel());
    localCleanItemViewHolder.sizeView.setText(Formatter.formatFileSize(getContext(), localAppItem.getSize()));
    // Both branches set an image, so a reused row never shows the previous item's tag state.
    if (localAppItem.isChecked())
      localCleanItemViewHolder.tagView.setImageResource(R.drawable.checked);
    else
      localCleanItemViewHolder.tagView.setImageResource(R.drawable.check);
    return paramView;
  }
}
