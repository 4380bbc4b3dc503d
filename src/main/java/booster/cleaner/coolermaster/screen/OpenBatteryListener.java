/*
 * Opens BatteryActivity from the result page. The intent carries an "entrance_result" marker
 * inside a nested Bundle.
 */
package booster.cleaner.coolermaster.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import booster.cleaner.coolermaster.activity.BatteryActivity;

final class OpenBatteryListener implements View.OnClickListener {
    private ResultFragment fragment;

    OpenBatteryListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        try {
            Intent intent = new Intent(this.fragment.context, BatteryActivity.class);
            Bundle bundle = new Bundle();
            // The entrance string sits inside a Bundle that is nested under the outer extra key,
            // so a reader must fetch the bundle first and then the string.
            bundle.putString("optimize_bunlde_field_entrance", "entrance_result");
            intent.putExtra("optimize_bunlde_key", bundle);
            // No history, so this activity leaves the back stack once the user moves on.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.fragment.context.startActivity(intent);
        } catch (Exception ex) {
            // If the activity cannot be started, the error is printed and the click does nothing.
            ex.printStackTrace();
        }
    }
}
