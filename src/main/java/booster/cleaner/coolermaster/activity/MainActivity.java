/*
 * Hosts the home screen. Four feature buttons and a settings button launch their activities, the
 * centre button has its own listener, and a circular progress animation plays on start. onCreate
 * also loads a banner ad when the network is up and starts LocalPushService, plus
 * NotificationService when notifications are enabled. It then sends a one-time broadcast asking
 * the launcher to add a one-tap boost shortcut. onResume re-enables the buttons that onClick
 * disabled and reads memory and data-partition figures. Back is handled as press-twice-to-exit,
 * using the static exitPending flag and a timer task.
 */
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

public class MainActivity extends BaseActivity
        implements View.OnClickListener
{
    /**
     * Static, so it is shared by every instance and keeps its value across activity recreation for
     * as long as the process lives.
     */
    static Boolean exitPending;
    CircleProgressBar progressBar;
    ImageView centerRunImage;
    private ImageView settingsButton, centerButton;
    private RelativeLayout cleanButton, boostButton, coolerButton, batteryButton;

    static {
        exitPending = false;
    }

    /**
     * Every feature activity gets the same extras: a bundle under "optimize_bunlde_key" whose
     * "optimize_bunlde_field_entrance" entry is "entrance_main".
     */
    final void startFeature(Class activityClass)
    {
        Intent intent = new Intent(this, activityClass);
        Bundle bundle = new Bundle();
        bundle.putString("optimize_bunlde_field_entrance", "entrance_main");
        intent.putExtra("optimize_bunlde_key", bundle);
        startActivity(intent);
    }

    public void onBackPressed()
    {
        // A second press while the flag is still set finishes the activity, and System.exit then
        // ends the whole process.
        if (exitPending) {
            finish();
            System.exit(0);
            return;
        }
        exitPending = true;
        Toast toast = Toast.makeText(this, getText(R.string.press_2_exit), Toast.LENGTH_SHORT);
        toast.show();
        // ResetFlagTask runs 2000 ms later on the Timer's own thread, not on the UI thread.
        new Timer()
                .schedule(new ResetFlagTask(this), 2000L);
    }

    public void onClick(View view) {
        // Disabling the tapped view blocks a second launch from rapid taps; onResume turns every
        // one of these buttons back on.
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

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.settingsButton = ((ImageView)findViewById(R.id.btnSetting));
        this.cleanButton = ((RelativeLayout)findViewById(R.id.btnClean));
        this.boostButton = ((RelativeLayout)findViewById(R.id.btnBooster));
        this.coolerButton = ((RelativeLayout)findViewById(R.id.btnCooler));
        this.batteryButton = ((RelativeLayout)findViewById(R.id.btnBattery));
        this.centerRunImage = ((ImageView)findViewById(R.id.imgMainCenterRun));
        this.centerButton = ((ImageView)findViewById(R.id.imgMainCenter));
        this.progressBar = ((CircleProgressBar)findViewById(R.id.circleProgressBar));
        this.settingsButton.setOnClickListener(this);
        // The centre button has its own listener, so it never reaches onClick.
        this.centerButton.setOnClickListener(new MainCoolerClickListener(this));

        this.batteryButton.setOnClickListener(this);
        this.cleanButton.setOnClickListener(this);
        this.boostButton.setOnClickListener(this);
        this.coolerButton.setOnClickListener(this);

        // The ad view is made visible only when the network is available and the view exists.
        if (SystemInfo.isNetworkAvailable(MyApp.getInstance())) {
            AdView adView = (AdView)findViewById(R.id.adView);
            if (adView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
            }
        }
        SystemInfo.verifyPackageName(this);
        // The progress starts at 0 and the running image is hidden before the animation begins.
        this.progressBar.setProgress(0);
        this.centerRunImage.setVisibility(View.GONE);

        SystemInfo.verifyPackageName(this);

        // Counts from 0 to 100 over 1000 ms after a 500 ms delay. MainProgressListener gets each
        // value, and MainRunAnimListener gets the animation's start and end events.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(new MainProgressListener(this));
        progressAnimator.addListener(new MainRunAnimListener(this));
        progressAnimator.setDuration(1000L);
        progressAnimator.setStartDelay(500L);
        progressAnimator.start();
        // A failure here is printed and does not stop onCreate; if LocalPushService.start throws,
        // NotificationService is not started either.
        try {
            LocalPushService.start(this);

            if (SystemInfo.isNotificationEnabled()) {
                NotificationService.start(this);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences preferences = MyApp.getPreferences();
        boolean hasShortcut = preferences.getBoolean("has_add_boost_shortcut", false);

        // The flag is saved before the broadcast, so the shortcut request is sent at most once for
        // these preferences, even if the launcher ignores it.
        if (!hasShortcut) {
            SharedPreferences.Editor editor = MyApp.getPreferences().edit();
            editor.putBoolean("has_add_boost_shortcut", true);
            editor.apply();

            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_boost_shortcut);
            // The "duplicate" extra set to false asks the launcher not to add a second copy of the
            // shortcut.
            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.one_tap_boost));
            // The shortcut opens OneTapBoostActivity with ACTION_MAIN.
            Intent launchIntent = new Intent();
            launchIntent.setClass(this, OneTapBoostActivity.class);
            launchIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
            sendBroadcast(shortcutIntent);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Undoes the disabling done in onClick, so the buttons work again after returning from the
        // launched screen.
        this.settingsButton.setEnabled(true);
        this.cleanButton.setEnabled(true);
        this.boostButton.setEnabled(true);
        this.coolerButton.setEnabled(true);
        this.batteryButton.setEnabled(true);
        SystemInfo.verifyPackageName(this);

        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableMemory = memoryInfo.availMem;
        SystemInfo.getTotalMemory();

        SystemInfo.getExternalStorageInfo();

        // The block counts come from the data partition.
        StatFs dataStat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = dataStat.getBlockSize();
        // blockSize is a long, so these products are computed in long arithmetic and do not
        // overflow int.
        long totalBytes = dataStat.getBlockCount() * blockSize;
        long freeBytes = dataStat.getAvailableBlocks() * blockSize;

        // The data partition's totals are written into a new SystemInfo instance's fields.
        SystemInfo dataInfo = new SystemInfo();
        dataInfo.totalBytes = totalBytes;
        dataInfo.freeBytes = freeBytes;
        SystemInfo.verifyPackageName(this);

        SystemInfo.wasRecentlyOptimized("junk_files");
    }
}
