/*
 * Posted by SettingToggleListener after each toggle. It re-enables the notification toggle through
 * the listener's activity.
 */
package booster.cleaner.coolermaster.activity;

final class SettingToggleResetTask implements Runnable {
   private SettingToggleListener toggleListener;

   SettingToggleResetTask(final SettingToggleListener toggleListener) {
      this.toggleListener = toggleListener;
   }

   @Override
   public final void run() {
      this.toggleListener.activity.notificationToggle.setEnabled(true);
   }
}
