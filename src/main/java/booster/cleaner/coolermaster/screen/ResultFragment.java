package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.BaseActivity2;
import booster.cleaner.coolermaster.utils.AdManager;

/**
 * Builds the result screen: an animation page followed by a scrolling list of shortcuts and
 * recommendations. onActivityCreated fills both title and description pairs from the host
 * BaseActivity2 and hides the shortcut for the feature the user came from. It then wires the click
 * listeners and starts the light animation. Each animation's end listener starts the next step,
 * from translate to rotate to twinkle to fade-out, ending with ResultListShowRunnable, which
 * replaces the animation page with the list page. The package-visible fields are the views and
 * context those listeners reach into, so onCreateView must have bound them before
 * onActivityCreated runs.
 */
public final class ResultFragment extends Fragment {
    private RelativeLayout btnLikeLayout;
    private RelativeLayout recAppLockLayout;
    private RelativeLayout recBatteryLayout;
    private RelativeLayout recSpeedTestLayout;
    private TextView txtTitle;
    private TextView txtDesc;
    private TextView txtTitle2;
    private TextView txtDesc2;
    LinearLayout txtResultContainer;
    private LinearLayout btnClean;
    private LinearLayout btnBooster;
    private LinearLayout btnCooler;
    private LinearLayout btnBattery;
    LinearLayout recOpenNotification;
    Context context;
    View root;
    private BaseActivity2 resultHost;
    LinearLayout resultAnimationPage;
    ScrollView resultListPage;
    View translateLight;
    View rotationLight;
    View twinkle;
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = this.getActivity();
        this.resultHost = ((BaseActivity2)this.getActivity());

        // Both title views and both description views get the same host text, so either page shows
        // the same result.
        txtTitle.setText(resultHost.getResultTitle());
        txtTitle2.setText(resultHost.getResultTitle());
        txtDesc.setText(resultHost.getDescription());
        txtDesc2.setText(resultHost.getDescription());

        // getEntrance must not return null here, because a switch on a null String throws
        // NullPointerException.
        String entrance = this.resultHost.getEntrance();
        this.getView();

        // The banner ad is loaded into this fragment's root view.
        AdManager.loadBannerAd(this.getView());

        // The shortcut matching the entrance is hidden, so "cpu_cooler" hides only the cooler
        // button; an unknown entrance hides none.
        switch(entrance) {
            case "junk_files":
                this.btnClean.setVisibility(View.GONE);
                break;
            case "phone_booster":
                this.btnBooster.setVisibility(View.GONE);
                break;
            case "cpu_cooler":
                this.btnCooler.setVisibility(View.GONE);
                break;
            case "battery_saver":
                this.btnBattery.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Listeners are also set on hidden buttons, but a GONE view receives no clicks.
        this.btnClean.setOnClickListener(new OpenCleanListener(this));
        this.btnBooster.setOnClickListener(new OpenBoostListener(this));
        this.btnCooler.setOnClickListener(new OpenCoolerListener(this));
        this.btnBattery.setOnClickListener(new OpenBatteryListener(this));
        this.recOpenNotification.setOnClickListener(new DismissNotificationListener(this));
        this.btnLikeLayout.setOnClickListener(new LikeClickListener(this));
        this.recAppLockLayout.setOnClickListener(new AppLockClickListener(this));
        this.recBatteryLayout.setOnClickListener(new BatteryRecClickListener(this));
        this.recSpeedTestLayout.setOnClickListener(new SpeedTestClickListener(this));
        // The card that asks the user to turn notifications on is hidden once they are already
        // enabled.
        if (SystemInfo.isNotificationEnabled()) {
            this.recOpenNotification.setVisibility(View.GONE);
        }

        Resources res = this.context.getResources();
        // The negative sign moves the light upward; at a density of 2.0, 208 dp becomes -416 px.
        float distance = -1.0F * SystemInfo.dpToPxFloat(res, 208.0F);
        TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, distance);
        anim.setDuration(500L);
        // One repeat in reverse mode makes the light go up and come back, in two 500 ms legs.
        anim.setRepeatCount(1);
        // The end listener fires after the 200 ms delay plus two 500 ms legs, so about 1200 ms
        // after the start.
        anim.setStartOffset(200L);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new ResultTranslateEndListener(this));
        this.translateLight.setVisibility(View.VISIBLE);
        this.translateLight.startAnimation(anim);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.fragment_result, container, false);
        this.resultAnimationPage = (LinearLayout)this.root.findViewById(R.id.resultAnimationPage);
        this.translateLight = this.root.findViewById(R.id.translateLight);
        this.rotationLight = this.root.findViewById(R.id.rotationLight);
        this.twinkle = this.root.findViewById(R.id.twinkle);
        this.txtResultContainer =(LinearLayout)this.root.findViewById(R.id.txtResultContainer);
        this.txtTitle = (TextView)this.root.findViewById(R.id.txtTitle);
        this.txtDesc = (TextView)this.root.findViewById(R.id.txtDesc);
        this.resultListPage = (ScrollView)this.root.findViewById(R.id.resultListPage);
        this.txtTitle2 = (TextView)this.root.findViewById(R.id.txtTitle2);
        this.txtDesc2 = (TextView)this.root.findViewById(R.id.txtDesc2);
        this.btnLikeLayout = (RelativeLayout)this.root.findViewById(R.id.btnLikeLayout);
        this.root.findViewById(R.id.nativeAdContainer);
        this.recOpenNotification = (LinearLayout)this.root.findViewById(R.id.recOpenNotification);
        this.btnClean = (LinearLayout)this.root.findViewById(R.id.btnClean);
        this.btnBooster = (LinearLayout)this.root.findViewById(R.id.btnBooster);
        this.btnCooler = (LinearLayout)this.root.findViewById(R.id.btnCooler);
        this.btnBattery = (LinearLayout)this.root.findViewById(R.id.btnBattery);
        this.recAppLockLayout = (RelativeLayout)this.root.findViewById(R.id.recAppLockLayout);
        this.recBatteryLayout = (RelativeLayout)this.root.findViewById(R.id.recBatteryLayout);
        this.recSpeedTestLayout = (RelativeLayout)this.root.findViewById(R.id.recSpeedTestLayout);
        return this.root;
    }
}
