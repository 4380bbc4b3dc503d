/*
 * Uses the speed-test recommendation's address and title resources with the app-lock listener's
 * click handling.
 */
package booster.cleaner.coolermaster.screen;

import booster.cleaner.coolermaster.R;

/**
 * Opens the recommended speed-test app's page.
 */
final class SpeedTestClickListener extends AppLockClickListener {
    SpeedTestClickListener(ResultFragment fragment) {
        super(fragment, R.string.rec_speed_test_url, R.string.rec_speed_test);
    }
}
