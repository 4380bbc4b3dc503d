/*
 * Runs the battery-optimize screen, which shows the host activity's items one at a time with an
 * icon, an "n/total" counter and a slide-in animation. onCreateView binds the views, and
 * onActivityCreated then reads the item list from BatteryActivity, fills in the total and builds a
 * 0 to 100 progress animator. showNextItem shows the item at index, or hands control back to the
 * activity once no item is left. The views bound in onCreateView must exist before
 * onActivityCreated runs.
 */
package booster.cleaner.coolermaster.screen;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.BatteryActivity;
import booster.cleaner.coolermaster.model.GrayscaleIconItem;
import booster.cleaner.coolermaster.utils.FontManager;
import booster.cleaner.coolermaster.utils.FontType;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public final class BatteryOptimizeFragment extends Fragment {
    private View root;
    ImageView icon;
    CircleProgressBar progressBar;
    private TextView currentNum;
    private TextView totalNum;
    /**
     * Raw list whose entries are cast to GrayscaleIconItem; onActivityCreated replaces this empty
     * list with the activity's own list.
     */
    private List items = new ArrayList();
    private BatteryActivity activity;
    Context context;
    /**
     * Position of the item to show; showNextItem reads it but does not change it.
     */
    int index = 0;
    ValueAnimator progressAnimator;
    /**
     * Shows items.get(index) and sets the counter to index + 1, so with three items and index 0 it
     * shows "1" beside "/3". When the list is empty or index has reached its size, it calls
     * showExtendedResult instead.
     */
    final void showNextItem() {
        if (this.items.size() > 0 && index < this.items.size()) {
            GrayscaleIconItem item = (GrayscaleIconItem) this.items.get(index);
            this.icon.setImageDrawable(item.getIcon());
            this.currentNum.setText(String.valueOf(index + 1));
            Animation transIn = AnimationUtils.loadAnimation(this.context, R.anim.trans_in);
            // The listener receives both this fragment and the item, so the code that runs when
            // the slide-in ends knows which item was shown.
            transIn.setAnimationListener(new ReduceAnimationListener(this, item));
            // The icon is made visible before its animation starts, so the slide-in can be seen.
            this.icon.setVisibility(View.VISIBLE);
            this.icon.startAnimation(transIn);
        } else {
            this.activity.showExtendedResult();
        }
    }



    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = this.getActivity();
        this.activity = ((BatteryActivity)this.getActivity());
        FontManager.applyFont(this.context, new TextView[]{this.currentNum, this.totalNum}, FontType.CM_FONT);
        this.items = this.activity.getItems();
        // For example, five items show as "/5" next to the current number.
        this.totalNum.setText("/"+items.size());
        // The animator counts from 0 to 100 over 2000 ms and reports each value to
        // ProgressUpdateListener2; it is built here but not started here.
        this.progressAnimator = ValueAnimator.ofInt(0, 100);
        this.progressAnimator.addUpdateListener(new ProgressUpdateListener2(this));
        this.progressAnimator.setDuration(2000L);
        this.showNextItem();
        this.getView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.fragment_battery_optimize,container, false);
        this.progressBar = (CircleProgressBar)this.root.findViewById(R.id.circleProgressBar);
        this.icon = (ImageView)this.root.findViewById(R.id.imgIcon);
        this.currentNum = (TextView)this.root.findViewById(R.id.txtCurrentNum);
        this.totalNum = (TextView) this.root.findViewById(R.id.txtTotalNum);
        return this.root;
    }
}
