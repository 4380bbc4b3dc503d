/*
 * Drives the phone-boost screen through scan, progress and result fragments in frmContainer.
 * onCreate sets cached when phone_booster was optimized recently; otherwise it starts a
 * BoostLoadTask thread. It then requests the interstitial and shows the scan fragment. isFinished
 * becomes true once cached is set or ramFreed is set through setFinished. showResultPage then
 * shows either the cached summary or BoostMainFragment, and showFreedResult records the run and
 * refreshes the result.
 */
package booster.cleaner.coolermaster.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.screen.BoostMainFragment;
import booster.cleaner.coolermaster.screen.BoostOptimizeFragment;
import booster.cleaner.coolermaster.screen.BoostScanFragment;
import booster.cleaner.coolermaster.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

public class BoostActivity extends BaseActivity2
{
  boolean ramFreed = false;
  List processes = new ArrayList();

  /**
   * Static setter for ramFreed, which together with cached decides isFinished.
   */
  static void setFinished(BoostActivity activity, boolean finished)
  {
    activity.ramFreed = finished;
  }

  public final List getProcesses()
  {
    // Returns the live list, not a copy.
    return this.processes;
  }

  public final boolean isFinished()
  {
    return (this.cached) || (this.ramFreed);
  }

  public final void showResultPage()
  {
    // Cached runs skip the fragment swap and only relabel the result as RAM / Freed.
    if (this.cached) {
      this.title = "RAM";
      this.subtitle = "Freed";
      refreshResult();
      return;
    }
    // Transaction failures are printed and swallowed, leaving the current fragment in place.
    try {
      BoostMainFragment fragment = new BoostMainFragment();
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
  public final void showProgressPage()
  {
    try
    {
      this.topBar.setVisibility(View.GONE);

      BoostOptimizeFragment fragment = new BoostOptimizeFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();

      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void showFreedResult()
  {
    this.title = "Freed";
    // Stores phone_booster, the key that onCreate checks. The subtitle is left as it was.
    SystemInfo.saveOptimizedItem("phone_booster");
    refreshResult();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Set before super.onCreate so the key exists while the base class initializes.
    this.featureKey = "phone_booster";
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_boost);

    this.topBar = ((LinearLayout)findViewById(R.id.topBar));
    this.backButton = ((ImageView)findViewById(R.id.btnBack));
    this.backButton.setOnClickListener(new BoostBackClickListener(this));

    SystemInfo.verifyPackageName(this);
    if (SystemInfo.wasRecentlyOptimized(this.featureKey))
    {
      this.cached = true;
    }
    else {
      this.cached = false;
      new Thread(new BoostLoadTask(this)).start();
    }

    // Unlike the battery, clean and cooler screens, this one requests the interstitial before the
    // scan fragment is committed.
    AdManager.showInterstitial();
    try
    {
      BoostScanFragment fragment = new BoostScanFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
