/*
 * Shows the junk items from CleanActivity, their size and a clean button. onActivityCreated loads
 * the list. A total of 5 MB or less sends the activity to its cleaned result. Otherwise it shows
 * the cache junk size, a residual files size picked at random and their sum, then binds the list
 * adapter and item click listener. AppSelectListener and JunkSaveClickListener use the
 * package-private fields and getSelectedSize.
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
import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.adapter.CleanItemAdapter;
import booster.cleaner.coolermaster.model.AppItem;
import booster.cleaner.coolermaster.utils.AdManager;
import booster.cleaner.coolermaster.utils.FontManager;
import booster.cleaner.coolermaster.utils.FontType;

import java.util.List;

public final class CleanMainFragment extends Fragment {
    /**
     * Bounds in MB of the random residual size; the formula in onActivityCreated makes both of
     * them reachable.
     */
    private static int maxRandomSize = 147;
    private static int minRandomSize = 68;
    CleanActivity activity;
    /**
     * Raw list of AppItem from CleanActivity, handed to the adapter and walked by getSelectedSize.
     */
    List junkItems;
    /**
     * Random residual size in MB; it stays 0 on the cleaned path.
     */
    int randomSize = 0;
    TextView cleanButtonText;
    TextView cacheJunkSize;
    private Context context;
    private View rootView;
    private TextView sumMemNum;
    private TextView sumMemNumNote;
    private TextView sumMemNumUnit;
    private ListView appsList;
    private LinearLayout cleanButton;
    private TextView residualFilesSize;

    /**
     * Sums the byte sizes of checked junk items only; randomSize is not part of it, and an empty
     * list gives 0.
     */
    static long getSelectedSize(CleanMainFragment fragment) {
        long total = 0;
        for (AppItem appItem : (List<AppItem>) fragment.junkItems) {
            total = appItem.isChecked() ? appItem.getSize() + total : total;
        }
        return total;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (CleanActivity) getActivity();
        // Fonts are applied before the try, so they are set even if loading the list fails.
        FontManager.applyFont(this.context, new TextView[]{this.sumMemNum, this.sumMemNumNote, this.sumMemNumUnit},
                FontType.CM_FONT);
        try {
            this.junkItems = this.activity.getJunkItems();
            long totalSize = 0;
            for (AppItem appItem : (List<AppItem>) this.junkItems) {
                totalSize += appItem.getSize();
            }
            // Truncating division, so 5,767,168 bytes gives 5 MB and takes the cleaned branch.
            int junkMb = (int) ((totalSize / 1024) / 1024);
            if (junkMb <= 5) {
                this.activity.setResultTitle("Junk");
                this.activity.setResultText("Cleaned");
                this.activity.refreshResult();
            } else {
                // Residual files size is a random figure between the min and max sizes
                this.randomSize = (int) (minRandomSize + Math.random() * (maxRandomSize - minRandomSize + 1));
                // Math.random times 80 lies in [0, 80), so after adding 68 and truncating, the
                // residual size is 68 to 147 MB inclusive.
                this.residualFilesSize.setText(String.format("%d MB", this.randomSize));
                this.cacheJunkSize.setText(String.format("%d MB", junkMb));
                // The headline and the button show cache junk plus residual, e.g. 12 MB + 100 MB
                // shows 112.
                this.sumMemNum.setText((junkMb + this.randomSize) + "");
                this.cleanButtonText.setText(String.format(getResources().getString(R.string.clean_junk_format), junkMb + this.randomSize));
                CleanItemAdapter cleanItemAdapter = new CleanItemAdapter(this.context, R.layout.clean_item, this.junkItems);
                this.appsList.setAdapter(cleanItemAdapter);
                this.appsList.setOnItemClickListener(new AppSelectListener(this, cleanItemAdapter));
            }
        } catch (Exception e) {
            // Failures are only logged; the clean button and banner are still set up below.
            e.printStackTrace();
        }
        // Set on both branches, so the button also responds on the cleaned path.
        this.cleanButton.setOnClickListener(new JunkSaveClickListener(this));
        AdManager.loadBannerAd(getView());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_clean_main, viewGroup, false);
        this.sumMemNum = (TextView) this.rootView.findViewById(R.id.sumMemNum);
        this.sumMemNumNote = (TextView) this.rootView.findViewById(R.id.sumMemNumNote);
        this.sumMemNumUnit = (TextView) this.rootView.findViewById(R.id.sumMemNumUnit);
        this.residualFilesSize = (TextView) this.rootView.findViewById(R.id.txtResidualFilesSize);
        this.cacheJunkSize = (TextView) this.rootView.findViewById(R.id.txtCacheJunkSize);
        this.appsList = (ListView) this.rootView.findViewById(R.id.runningAppsList);
        this.cleanButton = (LinearLayout) this.rootView.findViewById(R.id.btnClean);
        this.cleanButtonText = (TextView) this.rootView.findViewById(R.id.btnCleanTxt);
        return this.rootView;
    }
}
