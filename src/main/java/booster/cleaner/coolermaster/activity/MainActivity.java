package booster.cleaner.coolermaster.activity;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import booster.cleaner.coolermaster.MyApp;
import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.service.LocalPushService;
import booster.cleaner.coolermaster.service.NotificationService;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;

/**
 * Home screen with feature buttons, an intro progress animation, ad loading, background service
 * start and a one-time shortcut request.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener
{
    /**
     * Static flag for double back press to exit. It is armed on the first press and cleared by
     * ResetFlagTask.
     */
    static Boolean exitPending;
    CircleProgressBar progressBar;
    ImageView centerRunImage;
    private ImageView settingsButton, centerButton;
    private RelativeLayout cleanButton, boostButton, coolerButton, batteryButton;
    private boolean ready = false;

    static {
        exitPending = Boolean.valueOf(false);
    }

    /**
     * Every feature screen receives a bundle naming the main screen as its entrance. The keys are
     * matched exactly as spelled.
     */
    final void startFeature(Class paramClass)
    {
        Intent localIntent = new Intent(this, paramClass);
        Bundle localBundle = new Bundle();
        localBundle.putString("optimize_bunlde_field_entrance", "entrance_main");
        localIntent.putExtra("optimize_bunlde_key", localBundle);
        startActivity(localIntent);
    }

    /**
     * The first press shows a toast and arms the flag. A second press within 2 s finishes the
     * activity and ends the process with System.exit(0).
     */
    public void onBackPressed()
    {
        if (exitPending.booleanValue()) {
            finish();
            System.exit(0);
            return;
        }
        exitPending = Boolean.valueOf(true);
        Toast localToast = Toast.makeText(this, getText(R.string.press_2_exit), Toast.LENGTH_SHORT);
        localToast.show();
        // The Timer runs ResetFlagTask on its own thread after 2000 ms.
        new Timer()
                .schedule(new ResetFlagTask(this), 2000L);
    }

    /**
     * Disables the tapped view so repeated taps can't launch twice. onResume enables the buttons
     * again.
     */
    public void onClick(View view) {
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.btnSetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btnClean:
                startFeature(CleanActivity.class);
                break;
            case R.id.btnBooster:
                startFeature(BoostActivity.class);
                break;
            case R.id.btnCooler:
                startFeature(CoolerActivity.class);
                break;
            case R.id.btnBattery:
                startFeature(BatteryActivity.class);
                break;
        }
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_main);

        this.settingsButton = ((ImageView)findViewById(R.id.btnSetting));
        this.cleanButton = ((RelativeLayout)findViewById(R.id.btnClean));
        this.boostButton = ((RelativeLayout)findViewById(R.id.btnBooster));
        this.coolerButton = ((RelativeLayout)findViewById(R.id.btnCooler));
        this.batteryButton = ((RelativeLayout)findViewById(R.id.btnBattery));
        this.settingsButton = ((ImageView)findViewById(R.id.btnSetting));
        this.centerRunImage = ((ImageView)findViewById(R.id.imgMainCenterRun));
        this.centerButton = ((ImageView)findViewById(R.id.imgMainCenter));
        this.batteryButton = ((RelativeLayout)findViewById(R.id.btnBattery));
        this.progressBar = ((CircleProgressBar)findViewById(R.id.circleProgressBar));
        this.settingsButton.setOnClickListener(this);
        // The center button has its own listener, so onClick never disables it.
        this.centerButton.setOnClickListener(new MainCoolerClickListener(this));

        this.batteryButton.setOnClickListener(this);
        this.settingsButton.setOnClickListener(this);
        this.cleanButton.setOnClickListener(this);
        this.boostButton.setOnClickListener(this);
        this.coolerButton.setOnClickListener(this);

        // The ad view is made visible only when the network is available and the
        // view exists.
        if (SystemInfo.isNetworkAvailable(MyApp.getInstance())) {
            AdView localAdView = (AdView)findViewById(R.id.adView);
            if (localAdView != null) {
                AdRequest localAdRequest = new AdRequest.Builder().build();
                localAdView.loadAd(localAdRequest);
                localAdView.setVisibility(View.VISIBLE);
            }
        }
        SystemInfo.verifyPackageName(this);
        // The progress starts at 0 and the running image is hidden before the animation begins.
        this.progressBar.setProgress(0);
        this.centerRunImage.setVisibility(View.GONE);

        SystemInfo.verifyPackageName(this);

        // Counts 0 to 100 over 1 s after a 0.5 s delay. MainProgressListener gets each value and
        // MainRunAnimListener gets start and end events.
        ValueAnimator localValueAnimator = ValueAnimator.ofInt(new int[] { 0, 100 });
        localValueAnimator.addUpdateListener(new MainProgressListener(this));
        localValueAnimator.addListener(new MainRunAnimListener(this));
        localValueAnimator.setDuration(1000L);
        localValueAnimator.setStartDelay(500L);
        localValueAnimator.start();
        // A failure to start either service is only logged, and the rest of onCreate still runs.
        try {
            LocalPushService.start(this);

            if (SystemInfo.isNotificationEnabled()) {
                NotificationService.start(this);
            }
        }
        catch (Exception localException2) {
            localException2.printStackTrace();
        }

        SharedPreferences localSharedPreferences = MyApp.getPreferences();
        boolean bool = localSharedPreferences.getBoolean("has_add_boost_shortcut", false);

        // The flag is saved before the broadcast, so the shortcut request is sent at most once,
        // whatever the launcher does with it.
        if (!bool) {
            SharedPreferences.Editor localEditor = MyApp.getPreferences().edit();
            localEditor.putBoolean("has_add_boost_shortcut", true);
            localEditor.apply();

            Intent localIntent1 = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            Intent.ShortcutIconResource localShortcutIconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_boost_shortcut);
            // "duplicate" set to false asks the launcher not to add a second copy.
            localIntent1.putExtra("duplicate", false);
            localIntent1.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, localShortcutIconResource);
            localIntent1.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.one_tap_boost));
            // The shortcut opens OneTapBoostActivity as a MAIN action.
            Intent localIntent2 = new Intent();
            localIntent2.setClass(this, OneTapBoostActivity.class);
            localIntent2.setAction(Intent.ACTION_MAIN);
            localIntent1.putExtra(Intent.EXTRA_SHORTCUT_INTENT, localIntent2);
            sendBroadcast(localIntent1);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Re-enables the buttons that onClick disabled before it launched another screen.
        this.settingsButton.setEnabled(true);
        this.cleanButton.setEnabled(true);
        this.boostButton.setEnabled(true);
        this.coolerButton.setEnabled(true);
        this.batteryButton.setEnabled(true);
        SystemInfo.verifyPackageName(this);

        ActivityManager localActivityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
        localActivityManager.getMemoryInfo(localMemoryInfo);
        long l1 = localMemoryInfo.availMem;
        SystemInfo.getTotalMemory();

        SystemInfo.getExternalStorageInfo();

        StatFs localStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long l3 = localStatFs.getBlockSize();
        // l3 is a long, so these products are computed in long arithmetic and do not overflow int.
        long l4 = localStatFs.getBlockCount() * l3;
        long l5 = localStatFs.getAvailableBlocks() * l3;

        SystemInfo localSystemInfo = new SystemInfo();
        localSystemInfo.totalBytes = l4;
        localSystemInfo.freeBytes = l5;
        SystemInfo.verifyPackageName(this);

        SystemInfo.wasRecentlyOptimized("junk_files");
    }
}
