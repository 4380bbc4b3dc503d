package booster.cleaner.coolermaster;

import android.app.Application;
import android.content.SharedPreferences;

import booster.cleaner.coolermaster.utils.AdManager;

/**
 * Application subclass holding process-wide statics; getInstance and getPreferences return null
 * until onCreate has run.
 */
public class MyApp extends Application {

	private static MyApp instance;
	private static SharedPreferences preferences;
	
	public static MyApp getInstance(){
		return instance;
	}
	
	public static SharedPreferences getPreferences(){
		return preferences;
	}
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		instance = this;
		preferences = this.getSharedPreferences("booster.cleaner.coolermaster", 0);
		
		AdManager.getInstance();
		
		// Replaces the default handler, so uncaught exceptions on any thread go first to
		// CrashHandler, which then hands them on to the handler it replaced.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}
}
