/*
 * Runs a one-tap boost. onCreate marks the screen boosted and ready when SystemInfo reports a
 * recent phone_booster run; otherwise it starts OneTapBoostLoader on a new thread. The fan
 * animation runs either way, reported to OneTapRepeatListener. showBoostResult totals the loaded
 * processes and launches PhoneBoosterTask, while startReduceAnimation hands the shrink-out to
 * OneTapZoomListener. The static helpers let those listener and task classes change the activity's
 * fields, and the screen finishes itself in onStop.
 */
package booster.cleaner.coolermaster.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.model.AppItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for a one-tap boost. The fan spins while a loader thread gathers the running apps, unless
 * a boost ran recently.
 */
public class OneTapBoostActivity extends BaseActivity
{
    RelativeLayout cleanView;
	private ImageView fanView;
	Animation reduceAnimation;
	Animation pendingAnimation;
	TextView resultText;
	LinearLayout mainLayout;
	View clearView;

	Animation fanAnimation;

	/**
	 * When true, showBoostResult does nothing at all.
	 */
	boolean boosted = false;
	/**
	 * Set at once for a recent boost, otherwise only through setReady.
	 */
	boolean ready = false;

	/**
	 * Untyped list; showBoostResult casts each element to AppItem, so it must hold only AppItem
	 * entries.
	 */
	List processes = new ArrayList();
	/**
	 * Changed only through incrementRepeatCount.
	 */
	private int repeatCount = 0;

	/**
	 * Pre-increments, so the first call returns 1.
	 */
	static int incrementRepeatCount(OneTapBoostActivity activity)
	{
		return ++activity.repeatCount;
	}

	/**
	 * Sets ready to true and returns true whatever value is passed.
	 */
	static boolean setReady(OneTapBoostActivity activity, boolean value)
	{
		activity.ready = true;
		return true;
	}

	/**
	 * Does nothing once boosted is set. Sums the apps' memory, sets the result text if over the
	 * limit, then starts the clean task on its own thread. Errors are logged.
	 */
	static void showBoostResult(OneTapBoostActivity activity)
	{
		try
		{
			if (!activity.boosted)
			{
				Iterator iterator = activity.processes.iterator();
				long totalSize = 0L;
				while (iterator.hasNext())
				{
					totalSize = ((AppItem) iterator.next()).getSize() + totalSize;
				}
				// only report when more than 5 MB were found
				if ((int) (totalSize / 1024L / 1024L) > 5)
				{
					// Example: 7,340,032 bytes is 7 MB, which is over 5, so the text shows the
					// process count and 7. A total of 5 MB or less leaves resultText unchanged.
					int sizeMb = (int) (totalSize / 1024L / 1024L);
					activity.resultText.setText(Html.fromHtml(String.format(activity.getResources()
							.getString(R.string.shortcut_result), activity.processes.size(), sizeMb)));
				}
				// The clean task starts whether or not the result text was set.
				new Thread(new PhoneBoosterTask(activity)).start();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads reduce_out and runs it on cleanView. OneTapZoomListener handles what follows.
	 */
	static void startReduceAnimation(OneTapBoostActivity activity)
	{
		activity.reduceAnimation = AnimationUtils.loadAnimation(activity, R.anim.reduce_out);
		activity.reduceAnimation.setAnimationListener(new OneTapZoomListener(activity));
		activity.cleanView.startAnimation(activity.reduceAnimation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_tap_boost);
		this.clearView = findViewById(R.id.clear_view);
		this.mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		this.resultText = (TextView) findViewById(R.id.result_text);
		findViewById(R.id.nativeAdContainer);
		this.cleanView = (RelativeLayout) findViewById(R.id.clean_view);
		this.fanView = (ImageView) findViewById(R.id.clean_fan);
		// The clear view starts disabled; its back listener is attached below.
		this.clearView.setEnabled(false);
		// A recent phone_booster run skips the loader entirely.
		if (SystemInfo.wasRecentlyOptimized("phone_booster"))
		{
			this.boosted = true;
			this.ready = true;
		}
		else
		{
			this.boosted = false;
			new Thread(new OneTapBoostLoader(this)).start();
		}

		clearView.setOnClickListener(new OneTapBackClickListener(this));
		// Started in both branches, so the fan spins even when no loading happens.
		fanAnimation = AnimationUtils.loadAnimation(this, R.anim.fan_boost);
        fanAnimation.setAnimationListener(new OneTapRepeatListener(this));
        fanView.startAnimation(fanAnimation);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			// Clears the views first, then cancels and releases each held Animation; the null
			// checks cover reduce and pending animations that were never created.
			fanView.clearAnimation();
			cleanView.clearAnimation();
			mainLayout.clearAnimation();
			if (fanAnimation != null)
			{
				fanAnimation.cancel();
				fanAnimation = null;
			}
			if (reduceAnimation != null)
			{
				reduceAnimation.cancel();
				reduceAnimation = null;
			}
			if (pendingAnimation != null)
			{
				pendingAnimation.cancel();
				pendingAnimation = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop()
	{
		try
		{
			super.onStop();
			// Finishing in onStop means leaving the screen closes it instead of keeping it on the
			// back stack.
			finish();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
