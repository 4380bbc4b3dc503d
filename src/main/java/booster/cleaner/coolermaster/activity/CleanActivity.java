/*
 * Runs the junk-clean screen. onCreate starts a PackageScanTask thread unless junk_files was
 * optimized recently, and the scan, cleaning and result fragments are swapped into frmContainer as
 * the flow advances. Package sizes and cache freeing go through two reflected PackageManager
 * methods held in fields. requestPackageSizes calls one of them for each name in packageNames with
 * a CacheStatsObserver, and freeStorage calls the other with a PackageRemoveObserver. Their
 * results therefore come back through those observers, not through return values. isFinished is
 * true when cached is set or scanFinished has been set through setScanFinished.
 */
package booster.cleaner.coolermaster.activity;

import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.screen.CleanFanFragment;
import booster.cleaner.coolermaster.screen.CleanMainFragment;
import booster.cleaner.coolermaster.screen.CleanScanFragment;
import booster.cleaner.coolermaster.utils.AdManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends BaseActivity2
{
  static String TAG = "CleanActivity";

  /**
   * Kept beside the private minRandomCacheMb, which is read through getMinRandomCacheMb; together
   * they form a 0 to 5 pair.
   */
  static int maxRandomCacheMb = 5;

  private static int minRandomCacheMb = 0;
  /**
   * Both methods are null until set. freeStorage and requestPackageSizes invoke them with no null
   * check, so each must be set before those run.
   */
  Method freeStorageMethod;
  Method getPackageSizeMethod;
  /**
   * The handler is built with this activity when the activity is constructed, before onCreate
   * runs.
   */
  Handler handler = new CleanMessageHandler(this);
  boolean scanFinished = false;

  List<String> packageNames = new ArrayList<>();
  int scannedCount = 0;

  List junkItems = new ArrayList();

  static int getMinRandomCacheMb()
  {
    return minRandomCacheMb;
  }

  static void setScanFinished(CleanActivity activity, boolean finished)
  {
    activity.scanFinished = finished;
  }

  // Asks for the size of every collected package through the reflected method
  static void requestPackageSizes(CleanActivity activity)
  {
    PackageManager packageManager = activity.getPackageManager();
    // The try wraps the whole loop, so an exception from one invoke stops the queries for every
    // later package.
    try {
      for (String packageName : activity.packageNames) {
        // Requires getPackageSizeMethod to be resolved first. Each package gets its own
        // CacheStatsObserver, and its sizes arrive through that callback, not in this loop.
        activity.getPackageSizeMethod.invoke(packageManager, packageName, new CacheStatsObserver(activity, packageManager));
      }
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  public final List getJunkItems()
  {
    return this.junkItems;
  }

  public final boolean isFinished()
  {
    // True for a recent optimization or once the scan has been flagged finished.
    return (this.cached) || (this.scanFinished);
  }

  public final void showResultPage()
  {
    // A cached run relabels the result as Junk / Cleaned without swapping fragments.
    if (this.cached) {
      this.title = "Junk";
      this.subtitle = "Cleaned";
      refreshResult();
      return;
    }
    // Failures are printed and swallowed; the current fragment stays.
    try {
      CleanMainFragment fragment = new CleanMainFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides the top bar while the cleaning fragment is shown.
   */
  public final void showCleaningPage()
  {
    try
    {
      this.topBar.setVisibility(View.GONE);

      CleanFanFragment fragment = new CleanFanFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();

      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void markCleaned()
  {
    this.title = "Cleaned";
    // Stores junk_files, the key that onCreate passes to wasRecentlyOptimized.
    SystemInfo.saveOptimizedItem("junk_files");
    refreshResult();
  }

  public final void freeStorage()
  {
    StatFs dataStat = new StatFs(Environment.getDataDirectory().getAbsolutePath());

    // The cast makes the product long: 2,000,000 blocks of 4096 bytes is 8,192,000,000, beyond the
    // int limit of 2,147,483,647.
    long totalBytes = (long)dataStat.getBlockCount() * dataStat.getBlockSize();
    try {
      // Asks to free the whole data partition's size, which clears every app's cache. The
      // outcome is reported to PackageRemoveObserver.
      this.freeStorageMethod.invoke(getPackageManager(), totalBytes, new PackageRemoveObserver(this));
      return;
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Set before super.onCreate so the base class sees the key.
    this.featureKey = "junk_files";
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clean);

    this.topBar = ((LinearLayout)findViewById(R.id.topBar));
    this.backButton = ((ImageView)findViewById(R.id.btnBack));
    this.backButton.setOnClickListener(new CleanBackClickListener(this));

    // A recent clean means no package scan is started; cached then routes showResultPage to the
    // short summary.
    if (SystemInfo.wasRecentlyOptimized(this.featureKey))
    {
      this.cached = true;
    }
    else {
      this.cached = false;
      new Thread(new PackageScanTask(this)).start();
    }
    try
    {
      // The scan fragment is shown whether or not the scan thread was started.
      CleanScanFragment fragment = new CleanScanFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }

    AdManager.showInterstitial();
  }
}
