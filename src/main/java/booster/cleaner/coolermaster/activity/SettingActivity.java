/*
 * Settings screen that shows the temperature unit and notification state read from SystemInfo. The
 * back button goes to SettingFinishListener, the notification row to SettingToggleListener, and
 * the unit row to SettingDialogClickListener, which opens TempUnitDialog. The dialog's Celsius and
 * Fahrenheit buttons only rewrite tempTypeText. An interstitial is requested through AdManager on
 * each creation.
 */
package booster.cleaner.coolermaster.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.dialog.TempUnitDialog;
import booster.cleaner.coolermaster.dialog.TempUnitDialogBuilder;
import booster.cleaner.coolermaster.utils.AdManager;

public class SettingActivity extends BaseActivity
{
	private ImageView backButton;
	/**
	 * Package-private so the Celsius and Fahrenheit listeners can rewrite it.
	 */
	TextView tempTypeText;
	private LinearLayout tempUnitRow;
	LinearLayout notificationToggle;
	ImageView notificationSwitch;

	/**
	 * Builds the dialog, makes it cancelable by back or a touch outside, attaches the two unit
	 * listeners to the builder, and shows it. It returns true whether or not this succeeds,
	 * printing any error.
	 */
	final Boolean showTempUnitDialog()
	{
		try
		{
			TempUnitDialogBuilder dialogBuilder = new TempUnitDialogBuilder(this);
			TempUnitDialog dialog = dialogBuilder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialogBuilder.setCelsiusListener(new CelsiusClickListener(this));
			dialogBuilder.setFahrenheitListener(new FahrenheitClickListener(this));
			dialog.show();
		}
		catch (Exception e)
		{
            e.printStackTrace();
            return true;
        }
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		this.backButton = (ImageView) findViewById(R.id.btnBack);
		this.tempUnitRow = (LinearLayout) findViewById(R.id.settingTempUnit);
		this.tempTypeText = (TextView) findViewById(R.id.tempType);
		// Type 1 is shown as Celsius; any other value is shown as Fahrenheit.
		if (SystemInfo.getTempType() == 1)
		{
			this.tempTypeText.setText(getResources().getString(R.string.temp_type_celsius));
		}
		else
		{
			this.tempTypeText.setText(getResources().getString(R.string.temp_type_fahrenheit));
		}
		this.notificationToggle = (LinearLayout) findViewById(R.id.settingNotificationToggle);
		this.notificationSwitch = (ImageView) findViewById(R.id.switchNotificationToggle);
		// The switch image only reflects the stored state; changing it is left to
		// SettingToggleListener.
		if (SystemInfo.isNotificationEnabled())
		{
			this.notificationSwitch.setImageResource(R.drawable.setting_on);
		}
		else
		{
			this.notificationSwitch.setImageResource(R.drawable.setting_off);
		}
		this.backButton.setOnClickListener(new SettingFinishListener(this));
		this.notificationToggle.setOnClickListener(new SettingToggleListener(this));
		this.tempUnitRow.setOnClickListener(new SettingDialogClickListener(this));
		AdManager.showInterstitial();
	}

    @Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
