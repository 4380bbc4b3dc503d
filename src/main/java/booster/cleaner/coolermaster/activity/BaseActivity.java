/*
 * Base for the app's activities: each creation calls SystemInfo.verifyPackageName and then stores
 * the current time under last_active_time in the shared preferences that MyApp provides.
 */
package booster.cleaner.coolermaster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import booster.cleaner.coolermaster.MyApp;
import booster.cleaner.coolermaster.SystemInfo;

public class BaseActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SystemInfo.verifyPackageName(this);
		SharedPreferences.Editor editor = MyApp.getPreferences().edit();
        editor.putLong("last_active_time", System.currentTimeMillis());
        // apply writes in the background, so onCreate does not wait on disk.
        editor.apply();
    }
}
