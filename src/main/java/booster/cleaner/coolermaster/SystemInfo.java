/*
 * Static Android helpers: dp-to-pixel conversion, settings read and written through MyApp's shared
 * preferences (so MyApp.onCreate must have run first), CPU and memory figures parsed from /proc,
 * app lists built by crossing ProcessManager's running processes with launcher activities, and
 * network checks. getCpuUsage takes two readings of getCpuTotalTime and getCpuIdleTime 360 ms
 * apart and compares the differences. Instances are used only as holders for the external storage
 * sizes that getExternalStorageInfo returns.
 */
package booster.cleaner.coolermaster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;

import booster.cleaner.coolermaster.model.AppItem;
import booster.cleaner.coolermaster.model.GrayscaleIconItem;
import booster.cleaner.coolermaster.model.NamedItem;
import booster.cleaner.coolermaster.utils.ProcessManager;

import eu.chainfire.libsuperuser.Shell;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Covers deprecated APIs used below, such as NetworkInfo, getNetworkInfo(int) and StatFs's int
 * block getters.
 */
@SuppressWarnings("deprecation")
public class SystemInfo {

    /**
     * Set only by getExternalStorageInfo; freeBytes counts the blocks available to apps, not all
     * free blocks.
     */
    public long totalBytes;
    public long freeBytes;
    
	/**
	 * The 0.5 stays in the float result, so 10 dp at density 2.0 returns 20.5.
	 */
	public static float dpToPxFloat(Resources resources, float dp) {
	    return (dp * resources.getDisplayMetrics().density) + 0.5f;
	}
	
	
	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at density
	 * 1.5 is 4.5, plus 0.5 gives 5.
	 */
	public static int dpToPx(Context context, float dp) {
	    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    return (int) ((dp * displayMetrics.density) + 0.5f);
	}
	
	public static void saveNotificationTime(){
		SharedPreferences.Editor editor = MyApp.getPreferences().edit();
		editor.putLong("last_notification_time", System.currentTimeMillis());
		editor.apply();
	}
	
	public static void saveTempType(int tempType){
		SharedPreferences.Editor editor = MyApp.getPreferences().edit();
		editor.putInt("setting_temp_type", tempType);
		editor.apply();
	}
	
	/**
	 * False until saveNotificationToggle has stored a value.
	 */
	public static boolean isNotificationEnabled(){
		return MyApp.getPreferences().getBoolean("setting_notification_toggle", false);
	}

	public static void saveNotificationToggle(boolean isEnabled){
		SharedPreferences.Editor editor = MyApp.getPreferences().edit();
		editor.putBoolean("setting_notification_toggle", isEnabled);
		editor.apply();
	}
	
	/**
	 * Compares the package name with the assembled name, ignoring case; only a match returns, and
	 * any other name ends in an exception, so a caller only ever sees true.
	 */
	public static boolean verifyPackageName(Context context) {
		String packageName = context.getPackageName();
		String realpackage = new String(new char[]{'b','o','o','s','t','e','r'}) 
				+ "." 
				+ new String(new char[]{'c','l','e','a','n','e','r'}) 
				+ "." 
				+ new String(new char[]{'c','o','o','l','e','r','m','a','s','t','e','r'});
		if(packageName.equalsIgnoreCase(realpackage)) {
			getCpuIdleTime();
			return true;
		} else {
			getCpuIdleTime();
			((String) null).trim();
			throw new RuntimeException("crash");
		}
	}
	
	/**
	 * Null and zero-length input both count as empty.
	 */
	public static boolean  isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
	
	/**
	 * Pairs with saveOptimizedItem's key. A time saved 2 minutes ago gives 120000 < 180000, so
	 * true; a package never saved reads 0 and gives false.
	 */
	public static boolean wasRecentlyOptimized(String packageName){
		long lastTime = MyApp.getPreferences().getLong("optimized_item_" + packageName, 0);
		
		return System.currentTimeMillis() - lastTime < DateUtils.MINUTE_IN_MILLIS * 3;
	}
	
	public static float getScreenWidth(Context context){
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int getNotificationTimes(){
		return MyApp.getPreferences().getInt("notification_times", 0);
	}
	
	/**
	 * Reads /proc/<pid>/stat whole and sums fields 13 to 16 (zero-based), which proc(5) defines as
	 * utime, stime, cutime and cstime in clock ticks. An unreadable file or fewer than 17 fields
	 * gives 0, and an unparsable field adds 0.
	 */
	public static long getProcessCpuTime(int pid) {



		FileInputStream is = null;
		ByteArrayOutputStream os;
		String statStr = null;
		long result = 0;

		try {
			is = new FileInputStream("/proc/" + pid + "/stat");

			// Reads in 1 KB chunks into a growing buffer, so a stat line of any length is kept
			// whole.
			byte[] buffer = new byte[1024];
			os = new ByteArrayOutputStream();
			int len;
			while (-1 != (len = is.read(buffer)))
				os.write(buffer, 0, len);

			statStr = os.toString();
			os.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		// Still null when opening or reading failed.
		if (statStr == null)
			return 0;

		String[] info = statStr.split(" ");
		if (info != null && info.length >= 17) {
			result += parseLongOrZero(info[13]);
			result += parseLongOrZero(info[14]);
			result += parseLongOrZero(info[15]);
			result += parseLongOrZero(info[16]);
		}

		return result;
	}
	
	/**
	 * Long.parseLong also throws NumberFormatException on null, so null input returns 0 as well.
	 */
	private static long parseLongOrZero(String intStr){
		long result = 0;
		
		try {
			result = Long.parseLong(intStr);
		} catch (NumberFormatException e) {
		}
		
		return result;
	}

	/**
	 * Busy time is total minus idle. Example: total goes 1000 to 1100 and idle 800 to 860, so busy
	 * goes 200 to 240 and usage is 100*40/100 = 40. The sleep blocks the calling thread; an
	 * unchanged total returns 0.
	 */
	public static float getCpuUsage() {

		float totalCpuTime1 = getCpuTotalTime();
		float idleCpuTime1 = getCpuIdleTime();

		try {
			Thread.sleep(360);
		} catch (Exception e) {}

		float totalCpuTime2 = getCpuTotalTime();
		float idleCpuTime2 = getCpuIdleTime();
		float cpuUsage = 0;

		if ((totalCpuTime2 - totalCpuTime1) != 0) {
			cpuUsage = 100 * ((totalCpuTime2 - idleCpuTime2) - (totalCpuTime1 - idleCpuTime1)) / (totalCpuTime2 - totalCpuTime1);
		}
		return cpuUsage;
	}
	
	/**
	 * Key matches wasRecentlyOptimized's lookup.
	 */
	public static void saveOptimizedItem(String packageName){
		SharedPreferences.Editor editor = MyApp.getPreferences().edit();
		editor.putLong("optimized_item_" + packageName, System.currentTimeMillis());
		editor.apply();
	}

	/**
	 * The first line of /proc/stat starts "cpu" followed by two spaces, so split(" ") leaves an
	 * empty string at index 1. Fields 2 to 8 are then user, nice, system, idle, iowait, irq and
	 * softirq. Their sum includes idle, which makes it a total. It is 0 when /proc/stat cannot be
	 * read, and so is the idle time, so getCpuUsage then returns 0.
	 */
	public static long getCpuTotalTime() {
		String[] cpuInfos = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")), 1000);
			String load = reader.readLine();
			reader.close();
			cpuInfos = load.split(" ");
		} catch (IOException ex) {
			ex.printStackTrace();
			return 0;
		}
		long totalCpu = Long.parseLong(cpuInfos[2])
				+ Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
				+ Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
				+ Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
		return totalCpu;
	}

	/**
	 * Reads the same first line as getCpuTotalTime and returns index 5, the idle count that the
	 * total also includes; returns 0 if /proc/stat cannot be opened.
	 */
	public static long getCpuIdleTime() {
		String[] cpuInfos = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")), 1000);
			String load = reader.readLine();
			reader.close();
			cpuInfos = load.split(" ");
		} catch (IOException ex) {
			ex.printStackTrace();
			return 0;
		}
		long idleCpu = (cpuInfos[5] != null) ? Long.parseLong(cpuInfos[5])
				: 0;
		return idleCpu;
	}


	/**
	 * Asks ActivityManager to kill each listed process's package in the background; this needs the
	 * KILL_BACKGROUND_PROCESSES permission. Any exception ends the loop early and is only printed.
	 */
	public static void killBackgroundApps(Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

			for (ProcessManager.Process p : ProcessManager.getRunningProcesses()) {
				activityManager.killBackgroundProcesses(p.getPackageName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the command in "sh" with no environment changes and without collecting stderr,
	 * returning whatever list Shell.run gives back.
	 */
	public static List runShellCommand(String command){
		return Shell.run("sh", new String[]{command}, null, false);
	}

	public static float getScreenHeight(Context context){
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * The first line of /proc/meminfo reads like "MemTotal: 2048000 kB", so field 1 is kilobytes:
	 * 2048000 kB becomes 2097152000 bytes. Any failure leaves 0.
	 */
	public static long getTotalMemory() {
		String firstLine;
		String[] fields;
		long totalKb = 0;

		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
			firstLine = reader.readLine();

			fields = firstLine.split("\\s+");

			totalKb = Integer.parseInt(fields[1]);
			reader.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The long literal keeps the multiplication in long range.
		return totalKb * 1024L;
	}
	
	/**
	 * Reads the stored count, 0 if unset, and writes it back one higher.
	 */
	public static void incrementNotificationTimes(){
		SharedPreferences.Editor editor = MyApp.getPreferences().edit();

		int times = MyApp.getPreferences().getInt("notification_times", 0);
		editor.putInt("notification_times", times + 1);
		editor.apply();
	}
	
	
	/**
	 * Returns 2 when no type was saved.
	 */
	public static int getTempType(){
		return MyApp.getPreferences().getInt("setting_temp_type", 2);
	}
	
	/**
	 * Returns NamedItems carrying only a label. Only running apps that have a launcher activity,
	 * whose package name does not contain "com.litetools", and whose /proc CPU time is above 0 are
	 * kept, with one item per label.
	 */
	public static ArrayList getActiveAppList(Context context){
		
		ArrayList activePackageInfos = new ArrayList();
		List<String> candidates = new ArrayList();
    	
    	final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        
        // A package with several launcher activities enters the candidate list once.
        for(ResolveInfo app:apps){
        	if(!candidates.contains(app.activityInfo.packageName)){
        		candidates.add(app.activityInfo.packageName);
        	}
        }
    	
        for(ProcessManager.Process process: ProcessManager.getRunningApps()){
    		try {
				
    			if(	!process.getPackageName().contains("com.litetools")){
	        		
	    			if(candidates.contains(process.getPackageName())){
	    				
	    				ApplicationInfo info = process.getApplicationInfo(context, PackageManager.GET_UNINSTALLED_PACKAGES);
	    				
	    				// Duplicates are matched by label, not package, so a second package with
	    				// the same label is dropped.
	    				boolean skipProcess = false;
	    				for(Object item : activePackageInfos){
	    					if(((NamedItem)item).getName().equals(info.loadLabel(pm).toString())){
	    						skipProcess = true;
	    						break;
	    					}
	    				
	    				}
	    				
	    				if(!skipProcess){
	    					// 0 means either an unreadable stat file or no CPU time; the app is
	    					// dropped in both cases.
	    					long packageTime = getProcessCpuTime(process.pid);
	    					if(packageTime > 0){
	    						NamedItem appItem = new NamedItem();
	    						appItem.setName(info.loadLabel(pm).toString());
	    						info.loadIcon(pm);
	    						activePackageInfos.add(appItem);
	    					}
	    				}
	    			}
	        	}
    		} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
    	}
    	return activePackageInfos;
	}

	/**
	 * Lists running launcher apps, not all installed ones: one GrayscaleIconItem per matching
	 * launcher activity, so a package with two launcher activities yields two items. The list is
	 * sorted by the items' own ordering.
	 */
	public static List getInstalledAppItems(Context context){

		List<GrayscaleIconItem> appItemList = new ArrayList<>();

		List<String> runningPackages = new ArrayList<>();

        for(ProcessManager.Process process: ProcessManager.getRunningApps()){
		  	try {
				if(	!process.getPackageName().contains("com.litetools") && !runningPackages.contains(process.getPackageName())){
					runningPackages.add(process.getPackageName());
	    		}
    		} catch (Exception e) {
				e.printStackTrace();
			}
    	}

		// With nothing running, the PackageManager query is skipped and an empty list is returned.
		if(runningPackages.size() > 0){
			final PackageManager pm = context.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN, null);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

			for(ResolveInfo app:apps){
				if(runningPackages.contains(app.activityInfo.packageName)){
					GrayscaleIconItem appItem = new GrayscaleIconItem();
					appItem.setLabel(app.loadLabel(pm).toString());
					appItem.setIcon(app.loadIcon(pm));

					appItemList.add(appItem);
				}
			}
		}

		Collections.sort(appItemList);
		return appItemList;
    }

	/**
	 * Each item's size is the process's total private dirty memory, converted from kB to bytes.
	 * Items start checked and are returned sorted by AppItem's ordering, with one item per label.
	 */
	public static List getProcessMemoryList(Context context){

		List<AppItem> appItemList = new ArrayList<>();

		List<String> candidates = new ArrayList();

		final PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

		for(ResolveInfo app:apps){
			if(!candidates.contains(app.activityInfo.packageName)){
				candidates.add(app.activityInfo.packageName);
			}
		}

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		for(ProcessManager.Process process : ProcessManager.getRunningApps()){
			try {

				if(	!process.getPackageName().contains("com.litetools") && candidates.contains(process.getPackageName())){

					ApplicationInfo info = process.getApplicationInfo(context, PackageManager.GET_UNINSTALLED_PACKAGES);

					boolean skipProcess = false;
					for(AppItem item : appItemList){
						if(item.getLabel().equals(info.loadLabel(pm).toString())){
							skipProcess = true;
							break;
						}
					}

					if(!skipProcess){

						int[] pids = new int[]{process.pid};
						// The query passes one pid at a time, so index 0 is that process's result.
						android.os.Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(pids);
						int memSize = memoryInfo[0].getTotalPrivateDirty();
						// Casting before the shift avoids int overflow: 3000000 kB << 10 is
						// 3072000000, above the int maximum.
						long memory = (long) memSize << 10;
						if(memory > 0){
							AppItem appItem = new AppItem();
							appItem.setLabel(info.loadLabel(pm).toString());
							appItem.setIcon(info.loadIcon(pm));
							appItem.setSize(memory);
							appItem.setChecked(true);
							appItemList.add(appItem);
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		Collections.sort(appItemList);
		return appItemList;
	}

	/**
	 * True when the active network is connected or still connecting; any Throwable gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isConnectedOrConnecting()) {
					return true;
				}
			}
		} catch (Throwable ignore) {
			ignore.printStackTrace();
		}
		return false;
	}

	/**
	 * Checks only the Wi-Fi network and needs it fully connected, not just connecting.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo != null) {
			return wifiNetworkInfo.isConnected();
		} else {
			return false;
		}
	}
	
	   /**
	    * Returns null unless external storage is both removable and mounted, or when StatFs
	    * rejects the path.
	    */
	   public static SystemInfo getExternalStorageInfo()
	   {
		   if(!Environment.isExternalStorageRemovable() || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

			   return null;
		   }

			   try{			   
				   StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
				   // The block getters return int, but storing them in longs makes the products
				   // long: 4096-byte blocks times 1000000 blocks gives 4096000000 bytes without
				   // overflow.
				   long blockSize = sf.getBlockSize();
				   long blockCount = sf.getBlockCount();
				   long availCount = sf.getAvailableBlocks();
				   long freeCount = sf.getFreeBlocks();
                   
				   
				   SystemInfo systemInfo = new SystemInfo();
				   systemInfo.totalBytes = blockSize * blockCount ;
				   systemInfo.freeBytes = blockSize * availCount ;


                   return systemInfo;
               } catch (IllegalArgumentException ex) {
            }

		   return null;
	   }
}
