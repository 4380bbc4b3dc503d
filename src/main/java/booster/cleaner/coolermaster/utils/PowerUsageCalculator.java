package booster.cleaner.coolermaster.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Computes battery life remaining.
 */
public final class PowerUsageCalculator {

    /**
     * instance of the class.
     */
    private static PowerUsageCalculator instance;
    /**
     * Application's context.
     */
    private static Context appContext;

    /**
     * device variable to get state of a device.
     */
    private DeviceState deviceState;
    private int batteryCapacity;
    private double wifiOnPower;
    private double cpuAwakePower;
    private double screenOnPower, screenFullPower;
    private double radioOnPower;
    private double gpsOnPower;
    private double bluetoothOnPower;

    /**
     * Constructor of the class.
     *
     * @param context context of the application.
     */
    private PowerUsageCalculator(Context context) {
        deviceState = DeviceState.getInstance(context);
        // Every lookup yields 0.0 when the profile or key cannot be read. With a capacity of 0
        // every estimate is zero or negative.
        batteryCapacity = (int) getAveragePower("battery.capacity");
        getAveragePower("wifi.active");
        wifiOnPower = getAveragePower("wifi.on");
        getAveragePower("cpu.active");
        cpuAwakePower = getAveragePower("cpu.awake");
        getAveragePower("cpu.idle");
        screenOnPower = getAveragePower("screen.on");
        screenFullPower = getAveragePower("screen.full");
        radioOnPower = getAveragePower("radio.on");
        getAveragePower("radio.active");
        gpsOnPower = getAveragePower("gps.on");
        bluetoothOnPower = getAveragePower("bluetooth.on");
        getAveragePower("bluetooth.active");
        getAveragePower("dsp.audio");
        getAveragePower("dsp.video");
    }

    /***
     * Get drain power
     * @param typeName power profile key
     * @return power
     */
    private static double getAveragePower(String typeName) {
        Object powerProfile = null;
        try {
            // A new profile is built on every lookup from appContext, which getInstance sets
            // before construction.
            Class powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");

            Constructor<?> ctor = powerProfileClass.getConstructor(Context.class);
            powerProfile = ctor.newInstance(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double powerValue = 0.0;
        try {
            Class cls = Class.forName("com.android.internal.os.PowerProfile");
            Method method = cls.getMethod("getAveragePower", String.class);
            // If construction failed, powerProfile is null, the instance call throws, and 0.0 is
            // returned.
            powerValue = (Double) method.invoke(powerProfile, typeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return powerValue;
    }

    /**
     * Constructor creates only one instance. This method should be called instead constructor.
     *
     * @param context context of the application
     * @return instance of the class.
     */
    public static PowerUsageCalculator getInstance(Context context) {
        // Overwritten on every call, but only read while the single instance is being built.
        appContext = context;
        if (instance == null) {
            instance = new PowerUsageCalculator(appContext);
        }
        return instance;
    }

    /**
     * Calculates remaining battery life.
     *
     * @param chargeLevel device remaining charge level
     * @return remaining battery life
     */
    public final double estimateRemainingHours(int chargeLevel) {
        // chargeLevel is a percentage. Example: capacity 3000 at level 50 gives 1500.
        final double dischargedCapacity = batteryCapacity * chargeLevel / 100f;

        // CPU, wifi and bluetooth are always counted. Radio and GPS are counted only while
        // enabled.
        double systemPower = cpuAwakePower
                + wifiOnPower
                + ((deviceState.isMobileDataEnabled()) ? radioOnPower : 0)
                + ((deviceState.isGpsEnabled()) ? gpsOnPower : 0)
                + bluetoothOnPower;

        // timeout is reduced to whole seconds before scaling
        double screenTime = (deviceState.getScreenBrightness() / 255d) * screenFullPower * (deviceState.getScreenTimeout() / 1000) / 3600d;
        // Example: brightness 255, screen.full 200 and a 30000 ms timeout give 1*200*30/3600 ≈
        // 1.67. Then (1500 - 1.67)/300 ≈ 4.99, and the return is ≈ 3.75. When every power reads 0
        // the division yields Infinity or NaN instead of throwing.
        double timePower = (dischargedCapacity - screenTime) / (systemPower + screenOnPower);

        return timePower * 0.75;
    }
}
