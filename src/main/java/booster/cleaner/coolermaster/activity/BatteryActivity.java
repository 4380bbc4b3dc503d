/*
 * Runs the battery-saver screen by swapping fragments into frmContainer as the flow moves from
 * scan to result. onCreate sets cached when battery_saver was optimized recently; otherwise it
 * starts a BatteryInfoTask thread. Either way it shows the scan fragment first. showSaverPage
 * moves to the optimize fragment. showSaverResult shows either a short summary for the cached case
 * or the BatteryFragment, and showExtendedResult records the run and shows the time gained. The
 * getters hand out the percent, time text and item list held here.
 */
package booster.cleaner.coolermaster.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.screen.BatteryFragment;
import booster.cleaner.coolermaster.screen.BatteryOptimizeFragment;
import booster.cleaner.coolermaster.screen.BatteryScanFragment;
import booster.cleaner.coolermaster.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

public class BatteryActivity extends BaseActivity2
{
  boolean extendedOn = false;
  List items = new ArrayList();
  int percent = 0;
  double batteryHours = 0.0D;
  String timeLeftText = "";

  /**
   * Static setter that lets other code in this package set extendedOn, after which isSaverActive
   * reports true.
   */
  static void setExtendedOn(BatteryActivity activity, boolean extendedOn)
  {
    activity.extendedOn = extendedOn;
  }

  public final int getPercent()
  {
    return this.percent;
  }

  public final String getTimeLeft() {
    return this.timeLeftText;
  }

  public final List getItems() {
    // Returns the list itself, not a copy, so a caller that changes it changes this activity's
    // state.
    return this.items;
  }

  public final boolean isSaverActive()
  {
    // Either a recent optimization or a set extendedOn counts as active.
    return (this.cached) || (this.extendedOn);
  }

  public final void showSaverResult()
  {
    // A cached run swaps in no fragment; only the title and subtitle change, and refreshResult
    // redraws.
    if (this.cached) {
      this.title = "Battery";
      this.subtitle = "Saved";
      refreshResult();
      return;
    }
    // A failing transaction is printed and swallowed, and the current fragment stays on screen.
    try {
      BatteryFragment fragment = new BatteryFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides the top bar while the optimize fragment is shown.
   */
  public final void showSaverPage()
  {
    try
    {
      this.topBar.setVisibility(View.GONE);

      BatteryOptimizeFragment fragment = new BatteryOptimizeFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();

      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void showExtendedResult()
  {
    this.title = "Extended";

    // The extra time is 20% of batteryHours, split into whole hours and leftover minutes: for
    // batteryHours 12.5 that is 2.5, so hours 2, minutes 30 and the subtitle "2H30Min".
    int hours = (int)(0.2D * this.batteryHours);
    int minutes = (int)(60.0D * (0.2D * this.batteryHours - hours));

    this.subtitle = String.format("%dH%dMin", hours, minutes);
    // Stores battery_saver, the same key that onCreate passes to wasRecentlyOptimized.
    SystemInfo.saveOptimizedItem("battery_saver");
    refreshResult();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // featureKey is set before super.onCreate, so it is already in place while the base class's
    // onCreate runs.
    this.featureKey = "battery_saver";
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_battery);

    this.topBar = ((LinearLayout)findViewById(R.id.topBar));
    this.backButton = ((ImageView)findViewById(R.id.btnBack));
    this.backButton.setOnClickListener(new BatteryBackClickListener(this));

    SystemInfo.verifyPackageName(this);
    // On a recent optimization no BatteryInfoTask runs, and cached later sends showSaverResult to
    // the short summary.
    if (SystemInfo.wasRecentlyOptimized(this.featureKey))
    {
      this.cached = true;
    }
    else {
      this.cached = false;
      new Thread(new BatteryInfoTask(this)).start();
    }
    try
    {
      // The scan fragment is shown on both the cached and the uncached path.
      BatteryScanFragment fragment = new BatteryScanFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

    AdManager.showInterstitial();
  }
}
