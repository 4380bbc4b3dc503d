/*
 * Handles the boost button: it starts killing background apps on a new thread, then shows the
 * checked memory in MB and moves BoostActivity to its progress page without waiting for the kill
 * to finish.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;

final class BoostClickListener implements View.OnClickListener {

    final BoostMainFragment fragment;

    BoostClickListener(BoostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new BoostStarter(this)).start();
        try {
            // Two truncating divisions turn bytes into MB, so 3,500,000 bytes shows as 3MB.
            this.fragment.activity.setResultText(((int) ((this.fragment.getSelectedMemory() / 1024) / 1024)) + "MB");
            this.fragment.activity.showProgressPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
