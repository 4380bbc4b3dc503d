/*
 * Shows a web page whose address and title come from the webUriString and webTittleString intent
 * extras. While the page loads, a pulsing CircleCanvas and a tips text are shown.
 * WebViewPageClient stops the pulse and hides both when the page finishes, and
 * WebViewPulseListener recolours the circle as it repeats. Links followed inside the page go to
 * other apps through an ACTION_VIEW intent instead of loading here.
 */
package booster.cleaner.coolermaster.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.view.CircleCanvas;

public class WebViewActivity extends BaseActivity
{
	private ImageView backButton;
	CircleCanvas waitingCircle;
	private WebView browser;
	private String pageUrl = "";
	private String pageTitle = "";
	ScaleAnimation pulseAnimation;
	private TextView titleText;
	TextView tipsText;
	/**
	 * Counts pulse repeats; only incrementRepeatCount changes it.
	 */
	int repeatCount = 0;

	/**
	 * Pre-increments, so the caller sees the new count.
	 */
	static int incrementRepeatCount(WebViewActivity activity)
	{
		return ++activity.repeatCount;
	}

	/**
	 * Ignores its animation argument, sets pulseAnimation to null and returns null.
	 */
	static ScaleAnimation clearPulseAnimation(WebViewActivity activity, ScaleAnimation animation)
	{
		activity.pulseAnimation = null;
		return null;
	}

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		Intent intent = getIntent();
		if (intent == null)
		{
			finish();
		}
		this.pageUrl = intent.getStringExtra("webUriString");
		if (SystemInfo.isEmpty(pageUrl))
		{
			finish();
		}
		this.pageTitle = intent.getStringExtra("webTittleString");
		this.backButton = (ImageView) findViewById(R.id.btnBack);
		this.titleText = (TextView) findViewById(R.id.txtTitle);
		this.waitingCircle = (CircleCanvas) findViewById(R.id.circleWait);
		this.tipsText = (TextView) findViewById(R.id.txtTips);
		this.browser = (WebView) findViewById(R.id.webBrowser);
		titleText.setText(pageTitle);
		this.backButton.setOnClickListener(new WebViewBackClickListener(this));
		// Shrinks to 10% around the view centre.
		this.pulseAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Repeats forever, reversing direction on each pass. Each pass takes 1 s.
		this.pulseAnimation.setRepeatCount(Animation.INFINITE);
		this.pulseAnimation.setDuration(1000L);
		this.pulseAnimation.setRepeatMode(Animation.REVERSE);
		this.pulseAnimation.setAnimationListener(new WebViewPulseListener(this));
		this.waitingCircle.startAnimation(pulseAnimation);
		// Transparent, so the layout behind shows until the page draws.
		this.browser.setBackgroundColor(Color.TRANSPARENT);
		// Passing true also removes the disk cache, so the page is fetched fresh.
		this.browser.clearCache(true);
		WebSettings settings = this.browser.getSettings();
		if (settings != null)
		{
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			// A wide viewport with overview mode fits the page to the screen width; zoom is turned
			// off below.
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setAllowFileAccess(true);
			settings.setBuiltInZoomControls(false);
			settings.setSupportZoom(false);
		}
		// Set before loadUrl so that the first page's finish and its links reach the client.
		this.browser.setWebViewClient(new WebViewPageClient(this));
		this.browser.loadUrl(this.pageUrl);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			// Also done by WebViewPageClient when a page finishes; the null check covers a pulse
			// that was already released there.
			waitingCircle.clearAnimation();
			if (pulseAnimation != null)
			{
				pulseAnimation.cancel();
				pulseAnimation = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
