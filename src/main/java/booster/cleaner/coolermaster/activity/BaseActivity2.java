/*
 * Holds the texts and the feature key that a feature screen hands to its result page. When the
 * feature ends, it swaps that result page into the screen's fragment container.
 */
package booster.cleaner.coolermaster.activity;

import android.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.screen.ResultFragment;

/**
 * A feature screen that ends on the result page. featureKey names the feature (its optimized-item
 * key and the result page's entrance); title and subtitle are what the result page shows.
 */
public class BaseActivity2 extends BaseActivity
{
  String featureKey;
  boolean cached = false;
  String title = "";
  String subtitle = "";
  LinearLayout topBar;
  ImageView backButton;

  public final void setResultTitle(String title)
  {
    this.title = title;
  }

  public final void setResultText(String text)
  {
    this.subtitle = text;
  }

  public final String getResultTitle()
  {
    return this.title;
  }

  public final String getDescription()
  {
    return this.subtitle;
  }

  public final String getEntrance()
  {
    return this.featureKey;
  }

  /**
   * Shows the top bar again and a new result page in the fragment container.
   */
  public final void refreshResult()
  {
    // Any failure here is caught and printed, so the old page simply stays in place. That covers a
    // topBar that is still null, or a commit made after the activity saved its state.
    try
    {
      this.topBar.setVisibility(View.VISIBLE);

      ResultFragment fragment = new ResultFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.frmContainer, fragment);
      // commit only queues the swap for the main thread, so the result page is not yet in the
      // container when this method returns.
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
