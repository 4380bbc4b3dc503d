/*
 * Uses the battery recommendation's address and title resources with the app-lock listener's click
 * handling.
 */
package booster.cleaner.coolermaster.screen;

import booster.cleaner.coolermaster.R;

/**
 * Opens the recommended battery app's page.
 */
final class BatteryRecClickListener extends AppLockClickListener {
    BatteryRecClickListener(ResultFragment fragment) {
        super(fragment, R.string.rec_battery_url, R.string.rec_battery);
    }
}
