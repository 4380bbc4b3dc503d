/*
 * Flips the saved notification setting on the settings screen. The current state is read back from
 * SystemInfo, not from the switch image. The image, the saved flag and the NotificationService are
 * then changed together, so all three stay in step. SettingToggleResetTask later re-enables the
 * toggle.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.service.NotificationService;

final class SettingToggleListener implements View.OnClickListener {
   final SettingActivity activity;

   SettingToggleListener(final SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      /*
         Disable the button until the reset task re-enables it after 500 ms.
      */
      this.activity.notificationToggle.setEnabled(false);

      // Example: if the saved setting is on, the switch shows setting_off, false is saved and the
      // service is stopped. A second tap within 500 ms is ignored because the toggle is disabled.
      if (SystemInfo.isNotificationEnabled()) {
         this.activity.notificationSwitch.setImageResource(R.drawable.setting_off);
         SystemInfo.saveNotificationToggle(false);
         NotificationService.stop(this.activity);
      }
      else {
         this.activity.notificationSwitch.setImageResource(R.drawable.setting_on);
         SystemInfo.saveNotificationToggle(true);
         NotificationService.start(this.activity);
      }
      this.activity.notificationToggle.postDelayed(new SettingToggleResetTask(this), 500);
   }
}
