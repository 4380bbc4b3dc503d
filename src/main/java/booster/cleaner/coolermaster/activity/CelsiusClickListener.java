/*
 * Dialog button handler that sets SettingActivity's temperature unit label to the Celsius string;
 * it only changes the displayed text.
 */
package booster.cleaner.coolermaster.activity;

import android.content.DialogInterface;

import booster.cleaner.coolermaster.R;

final class CelsiusClickListener implements DialogInterface.OnClickListener
{
	private SettingActivity activity;

	CelsiusClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		activity.tempTypeText.setText(activity.getResources().getString(R.string.temp_type_celsius));
	}
}
