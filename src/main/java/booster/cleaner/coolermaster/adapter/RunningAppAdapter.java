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

/**
 * Adapter for GrayscaleIconItem rows, showing only an icon and a label.
 */
public final class RunningAppAdapter extends ArrayAdapter<GrayscaleIconItem>
{
  private int layoutRes = R.layout.running_app_item;

  public RunningAppAdapter(Context context, int paramInt, List<GrayscaleIconItem> paramList)
  {
    super(context, R.layout.running_app_item, paramList);
  }

  /**
   * Uses the same recycling scheme as the clean list. A holder is created once per inflated row
   * and kept in the view tag.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RunningAppViewHolder localRunningAppViewHolder;
    GrayscaleIconItem localGrayscaleIconItem = (GrayscaleIconItem)getItem(paramInt);
    if (paramView == null)
    {
      paramView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
      localRunningAppViewHolder = new RunningAppViewHolder(this);
      localRunningAppViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.appIcon));
      localRunningAppViewHolder.nameView = ((TextView)paramView.findViewById(R.id.appName));
      paramView.setTag(localRunningAppViewHolder);
    } else {
      // Every row passed back here was built and tagged by the branch above.
      localRunningAppViewHolder = (RunningAppViewHolder)paramView.getTag();
    }

    localRunningAppViewHolder.iconView.setImageDrawable(localGrayscaleIconItem.getIcon());
    localRunningAppViewHolder.nameView.setText(localGrayscaleIconItem.getLabel());
    return paramView;
  }
}
