/*
 * Runs the CPU-cooler screen with scan, cooling and result fragments in frmContainer. onCreate
 * sets cached when cpu_cooler was optimized recently; otherwise it starts a CoolerTemperatureTask
 * thread, and then it shows ScanFragment. showCoolerPage moves to the optimize fragment.
 * showResultPage shows the cached summary or CoolerFragment. coolDown turns the stored temperature
 * into a reported drop, records cpu_cooler and refreshes the result.
 */
package booster.cleaner.coolermaster.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.screen.CoolerFragment;
import booster.cleaner.coolermaster.screen.CoolerOptimizeFragment;
import booster.cleaner.coolermaster.screen.ScanFragment;
import booster.cleaner.coolermaster.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

public class CoolerActivity extends BaseActivity2
{
  boolean cooled = false;
  List coolingApps = new ArrayList();

  int temperature = 0;

  /**
   * Static setter for cooled, which together with cached decides isFinished.
   */
  static void setFinished(CoolerActivity activity, boolean finished)
  {
    activity.cooled = finished;
  }

  /**
   * Stays 0 until set; coolDown reads it to size the reported drop.
   */
  public final int getTemperature()
  {
    return this.temperature;
  }

  public final List getCoolingApps() {
    return this.coolingApps;
  }

  public final boolean isFinished()
  {
    return (this.cached) || (this.cooled);
  }

  public final void showResultPage()
  {
    // A cached run relabels the result as CPU / Optimized without swapping fragments.
    if (this.cached) {
      this.title = "CPU";
      this.subtitle = "Optimized";
      refreshResult();
      return;
    }
    try {
      CoolerFragment fragment = new CoolerFragment();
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
  public final void showCoolerPage()
  {
    try
    {
      this.topBar.setVisibility(View.GONE);

      CoolerOptimizeFragment fragment = new CoolerOptimizeFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();

      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void coolDown()
  {
    this.title = "Dropped";
    // The drop is 10% of temperature plus a random value from 0 up to but not including 5, plus 1,
    // then truncated; at temperature 40 that is 4 + r + 1, so 5 to 9.
    int drop = (int)(0.1D * this.temperature + 5.0D * Math.random() + 1.0D);
    // When getTempType returns 1 the subtitle ends in "°C"; any other value shows only "°". The
    // number is the same either way.
    if (SystemInfo.getTempType() == 1)
      this.subtitle = String.format("%d °C", drop);
    else {
      this.subtitle = String.format("%d °", drop);
    }

    // Stores cpu_cooler, the key that onCreate checks.
    SystemInfo.saveOptimizedItem("cpu_cooler");
    refreshResult();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Set before super.onCreate so the key is in place while the base class initializes.
    this.featureKey = "cpu_cooler";
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cooler);

    this.topBar = ((LinearLayout)findViewById(R.id.topBar));
    this.backButton = ((ImageView)findViewById(R.id.btnBack));
    this.backButton.setOnClickListener(new CoolerBackClickListener(this));
    if (SystemInfo.wasRecentlyOptimized(this.featureKey))
    {
      this.cached = true;
    }
    else {
      this.cached = false;
      // The temperature task only runs when there was no recent optimization.
      new Thread(new CoolerTemperatureTask(this)).start();
    }
    try
    {
      ScanFragment fragment = new ScanFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

    AdManager.showInterstitial();
  }
}
