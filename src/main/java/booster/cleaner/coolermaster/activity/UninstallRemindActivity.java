/*
 * Reminder screen whose title shows a randomly chosen minutes figure. The panel slides in from the
 * bottom on each resume, and UninstallAnimationListener enables the back control when that slide
 * ends. Tapping the panel opens MainActivity, tapping the clear view goes back, and the screen
 * finishes as soon as it stops.
 */
package booster.cleaner.coolermaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;

public class UninstallRemindActivity extends BaseActivity
{
	/**
	 * Inclusive bounds for the random number shown in the title.
	 */
	private static int maxValue = 147;
	private static int minValue = 68;
	View clearView;
	private LinearLayout mainLayout;
	private TextView resultText;

	/**
	 * Kept so onDestroy can cancel it.
	 */
	private Animation slideAnimation; // slide in animation

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uninstall_remind);

		Intent intent = getIntent();

		if (intent != null)
		{
			Bundle bundle = intent.getBundleExtra("bundle");
			if (bundle != null)
			{
				bundle.getString("package", "");
			}
		}
		this.clearView = findViewById(R.id.clear_view);
		this.mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		this.resultText = (TextView) findViewById(R.id.result_text);
		// Example: 147 - 68 + 1 = 80, so random * 80 added to 68 and truncated gives a value from
		// 68 to 147.
		int minutesSaved = (int)(minValue + Math.random() * (maxValue - minValue + 1));
		resultText.setText(Html.fromHtml(String.format(getResources().getString(R.string.uninstall_title), minutesSaved)));
		// Stays disabled until UninstallAnimationListener sees the slide-in end.
		clearView.setEnabled(false);
		clearView.setOnClickListener(new UninstallBackClickListener(this));
		mainLayout.setOnClickListener(new UninstallMainClickListener(this));
	}

    @Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			if (slideAnimation != null)
			{
				slideAnimation.cancel();
				slideAnimation = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloaded on each resume, replacing the previous reference, so the slide replays whenever
		// the screen comes back.
		this.slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
		slideAnimation.setAnimationListener(new UninstallAnimationListener(this));
		mainLayout.startAnimation(slideAnimation);
	}

    @Override
	protected void onStop()
	{
		try
		{
			super.onStop();
			// Finishing here closes the reminder once it is no longer visible, so it does not wait
			// on the back stack.
			finish();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
