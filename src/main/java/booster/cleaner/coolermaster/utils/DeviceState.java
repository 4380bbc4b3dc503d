package booster.cleaner.coolermaster.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads device settings and radio states.
 */
public final class DeviceState {
    private static DeviceState instance;

    private Context context;
    private LocationManager locationManager;

    /**
     * The context is kept for the life of the singleton. The documented argument is the
     * application context.
     */
    private DeviceState(Context context) {
        this.context = context;
        this.context.getSystemService(Context.AUDIO_SERVICE);
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * get an instance of the class.
     *
     * @param context application's context
     * @return instance of the class
     */
    public static DeviceState getInstance(Context context) {
        // Only the first context passed is used. Later arguments are ignored.
        if (instance == null) {
            instance = new DeviceState(context);
        }
        return instance;
    }

    /**
     * Checks if device has a SIM card present.
     *
     * @return true if sim card inserted and ready
     */
    private boolean hasSim() {
        // Only SIM_STATE_READY counts. An absent, locked or unknown SIM, or any exception, gives
        // false.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            return simState == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks if mobile data is enabled
     *
     * @return true if mobile data is enable, false if mobile data is disable.
     */
    public final boolean isMobileDataEnabled() {
        int airplaneMode;
        // Settings.Global exists only from API 17. Older releases keep the airplane flag in
        // Settings.System under the same key string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            airplaneMode = Settings.System.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0);
        } else {
            airplaneMode = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0);
        }
        // Airplane mode or no ready SIM means data is reported off without querying connectivity.
        if (airplaneMode != 0 || !hasSim()) {
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            try {
                Class cmClass = ConnectivityManager.class;
                // getMobileDataEnabled is not public API, so it is looked up by reflection.
                Method method = cmClass.getMethod("getMobileDataEnabled");
                return (Boolean) method.invoke(connectivityManager);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Fallback when the method is missing. It reports whether any mobile network is
                // currently connected, which can differ from the data setting.
                if (connectivityManager == null) {
                    return false;
                }
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                // A null network list falls through to the final false.
                if (networkInfo != null) {
                    for (NetworkInfo info : networkInfo) {
                        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (info.isConnected()) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // return false if something goes wrong
        return false;
    }

    /**
     * Checks the screen brightness level.
     *
     * @return an integer value between 0-255.
     */
    public final int getScreenBrightness() {
        // Stays 0 when the setting cannot be read. Read values are 0-255.
        int brightnessLevel = 0;
        try {
            brightnessLevel = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightnessLevel;
    }

    /**
     * Checks the screen timeout duration.
     *
     * @return an integer value presenting screen timeout duration in milliseconds.
     */
    public final int getScreenTimeout() {
        // Stays -1 when the setting is missing. Only SettingNotFoundException is caught; other
        // exceptions propagate.
        int duration = -1;
        try {
            duration = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Checks the gps position state.
     *
     * @return true if gps is enabled, false if is disabled
     */
    public final boolean isGpsEnabled() {
        // Any exception, including a missing location service, gives false.
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
