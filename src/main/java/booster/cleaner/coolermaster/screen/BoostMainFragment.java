/*
 * Shows the running apps from BoostActivity with their total memory, lets the user tick apps, and
 * wires the boost button. onActivityCreated loads the list. A total of 5 MB or less sends the
 * activity straight to its freed result. Otherwise it fills the counters and sets up the list
 * adapter and click listener. RunningAppClickListener and BoostClickListener read boostButtonText,
 * activity and getSelectedMemory, so onCreateView must bind the views first.
 */
package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.adapter.CleanItemAdapter;
import booster.cleaner.coolermaster.model.AppItem;
import booster.cleaner.coolermaster.utils.AdManager;
import booster.cleaner.coolermaster.utils.FontManager;
import booster.cleaner.coolermaster.utils.FontType;

import java.util.List;

public final class BoostMainFragment extends Fragment {
    Context context;
    TextView boostButtonText;
    BoostActivity activity;
    private View rootView;
    private TextView sumMemNum;
    private TextView sumMemNumNote;
    private TextView sumMemNumUnit;
    private TextView appsNumText;
    private ListView runningAppsList;
    private LinearLayout boostButton;
    /**
     * Raw list of AppItem from BoostActivity, also handed to the list adapter; getSelectedMemory
     * walks it.
     */
    private List processes;

    /**
     * Sums the byte sizes of checked items only; an empty list or no checked items gives 0.
     */
    public final long getSelectedMemory() {
        long total = 0;
        for (AppItem appItem : (List<AppItem>) this.processes) {
            total = appItem.isChecked() ? appItem.getSize() + total : total;
        }
        return total;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BoostActivity) getActivity();
        // Fonts are applied before the try, so they are set even if loading the list fails.
        FontManager.applyFont(this.context, new TextView[]{this.sumMemNum, this.sumMemNumNote, this.sumMemNumUnit},
                FontType.CM_FONT);
        try {
            this.processes = this.activity.getProcesses();
            long totalSize = 0;
            for (AppItem appItem : (List<AppItem>) this.processes) {
                totalSize += appItem.getSize();
            }
            // Truncating division, so 5,767,168 bytes (5.5 MB) gives 5 and takes the freed branch
            // below.
            int memoryMb = (int) ((totalSize / 1024) / 1024);
            if (memoryMb <= 5) {
                this.activity.setResultTitle("RAM");
                this.activity.setResultText("Freed");
                this.activity.refreshResult();
            } else {
                this.sumMemNum.setText(memoryMb + "");
                this.appsNumText.setText(String.format(getResources().getString(R.string.running_apps_num_format), this.processes.size()));
                // The button starts with the total of all items, not only the checked ones; item
                // clicks later replace it with the checked sum.
                this.boostButtonText.setText(String.format(getResources().getString(R.string.boost_memory_format), memoryMb));
                CleanItemAdapter cleanItemAdapter = new CleanItemAdapter(this.context, R.layout.clean_item, this.processes);
                this.runningAppsList.setAdapter(cleanItemAdapter);
                this.runningAppsList.setOnItemClickListener(new RunningAppClickListener(this, cleanItemAdapter));
            }
        } catch (Exception e) {
            // Any failure, such as a null list, is only logged, and the button listener and banner
            // below are still set up.
            e.printStackTrace();
        }
        // Set on both branches, so the button also responds on the freed path.
        this.boostButton.setOnClickListener(new BoostClickListener(this));
        AdManager.loadBannerAd(getView());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_boost_main, viewGroup, false);
        this.rootView.findViewById(R.id.topArea);
        this.sumMemNum = (TextView) this.rootView.findViewById(R.id.sumMemNum);
        this.sumMemNumNote = (TextView) this.rootView.findViewById(R.id.sumMemNumNote);
        this.sumMemNumUnit = (TextView) this.rootView.findViewById(R.id.sumMemNumUnit);
        this.appsNumText = (TextView) this.rootView.findViewById(R.id.txtAppsNum);
        this.runningAppsList = (ListView) this.rootView.findViewById(R.id.runningAppsList);
        this.boostButton = (LinearLayout) this.rootView.findViewById(R.id.btnBoost);
        this.boostButtonText = (TextView) this.rootView.findViewById(R.id.btnBoostTxt);
        return this.rootView;
    }
}
