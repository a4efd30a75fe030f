/*
 * Initializes the push SDK once per process and keeps the resulting app and device settings in
 * static fields that other classes read. init checks the native SDK version, reads package info
 * and manifest meta-data through loadMetaData, may register SDK settings on the Application, and
 * finally binds PushService with a shared ServiceConnection. Any failed check returns false before
 * initLock is set, so a later call repeats the whole sequence, while after a success every further
 * call returns true at once. All log tags and messages come from a string table that the static
 * initializer decodes, and the language runs that initializer before any method.
 */
package cn.jpush.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushSdkSettings;
import cn.jpush.android.helpers.JPushBootstrap;
import cn.jpush.android.service.PushProtocol;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DeviceUtils;
import cn.jpush.android.util.IntentUtils;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.Logger;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JPushConfig
{
	public static String appKey;
	public static String deviceId;
	public static int appIcon;
	public static String appLabel;
	public static long startTime;
	public static int versionCode;
	public static String versionName;
	public static boolean serviceCreated;
	public static boolean periodicReconnect;
	public static boolean flagN;
	public static JPushCallback callback;
	public static Context appContext;
	public static String packageName;
	/**
	 * Decoded at class load and read by fixed index; index 2 is the log tag in every tagged log
	 * call of this class.
	 */
	private static final String[] strings;
	public static boolean initialized;
	/**
	 * Becomes true only at the end of a successful init, just before the service bind. init reads
	 * it under the class lock, so concurrent callers wait and then see the result.
	 */
	private static AtomicBoolean initLock;
	public static boolean debugMode;
	/**
	 * The connection object handed to the PushService bind in init.
	 */
	private static ServiceConnection serviceConnection;
	
	/**
	 * Asks the native PushProtocol for its version. If the native library cannot be linked, the
	 * UnsatisfiedLinkError is logged and the version stays 0, so the check fails like any version
	 * below 200 (199 fails, 200 passes).
	 */
	private static boolean isSdkSupported()
	{
		int sdkVer = 0;
		try{
			sdkVer = PushProtocol.GetSdkVersion();
			StringBuilder sb = new StringBuilder(strings[1]);
			sb.append(sdkVer);
			Logger.trace();
		}catch(UnsatisfiedLinkError e){
			Logger.error(strings[2], strings[0]);
			e.printStackTrace();
		}
		
		if (sdkVer < 200){
			return false;
		}
		return true;
	}
	
	/**
	 * Order matters: DeviceUtils and JPushBootstrap are set up before the version check, so they
	 * run even when init then returns false, while packageName and appContext are assigned only
	 * after the check passes.
	 */
	public static synchronized boolean init(Context context)
	{
		// A completed init returns here with true, even if the caller passes a different Context.
		if (initLock.get()){
			return true;
		}
		
		Logger.begin();
		
		DeviceUtils.init(context.getApplicationContext());

		JPushBootstrap.setup(context);
		
		if (!isSdkSupported())
		{
			Logger.error(strings[2], strings[9]);
			return false;
		}
		
		packageName = context.getPackageName();
		appContext = context.getApplicationContext();
		// Start time and device id come from stored preferences and replace the 0 and empty
		// defaults set at class load.
		startTime = JPushPreferences.getStartTime();
		
        deviceId = JPushPreferences.getDeviceId();
        
        ApplicationInfo appInfo = getApplicationInfoOrNull(context);
		if(appInfo == null){
			Logger.error(strings[2], strings[8]);
			return false;
		}
		
		appIcon = appInfo.icon;
        // A missing icon (resource id 0) is logged as an error but does not stop init.
        if(appInfo.icon == 0){
	        	Logger.error(strings[2], strings[7]);
        }
        
        appLabel = context.getPackageManager().getApplicationLabel(appInfo).toString();

        try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
			// Version names longer than 30 characters are cut to their first 30. A failed lookup
			// keeps the previous versionCode and versionName and is only logged.
			if (versionName.length() > 30){
				versionName = versionName.substring(0, 30);
			}
		} catch (Exception e) {
			Logger.info(strings[2], strings[6]);
		}
                
        // Missing meta-data or a bad app key stops init here, after the package fields above are
        // already filled in.
        if (!loadMetaData(context)){
        		return false;
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	// Settings registration happens only when the caller passed the Application itself,
        	// not an Activity or other Context, and only if IntentUtils reports it enabled.
        	if (context instanceof Application) {
	            JPushSdkSettings.enabled = IntentUtils.isEnabled(context);
	            if (JPushSdkSettings.enabled) {
	                JPushSdkSettings.register((Application) context.getApplicationContext());
	            }
        	}
		}
        
        // Two system properties from the string table are set on API level 8 only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
            System.setProperty(strings[10], strings[5]);
            System.setProperty(strings[3], strings[4]);
        }

        
        // Set before the bind, and the bind's result does not change what init returns.
        initLock.set(true);
        
        Context ctx = context.getApplicationContext();
        Intent intent = new Intent();
        intent.setClass(ctx, PushService.class);
        // BIND_AUTO_CREATE starts PushService if it is not running. The application context keeps
        // the binding from being tied to a shorter-lived caller.
        ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        
        Logger.trace();
        return true;
	}
	
	/**
	 * Returns true only when the manifest meta-data holds an app key of exactly 24 characters. The
	 * key is lower-cased with the default locale and stored in preferences, and the channel is
	 * optional.
	 */
	private static boolean loadMetaData(Context context)
	{
		final String tag = strings[2];
        try{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info == null){
				Logger.info(tag, strings[11]);
				return false;
			}
			
			Bundle metaData = info.metaData;
			if (metaData == null){
				Logger.info(tag, strings[12]);
				return false;
			}
			
			appKey = metaData.getString(strings[21]);
			if (StringUtils.isEmpty(appKey)){
				Logger.error(tag, strings[16]);
				return false;
			}
			
			// Any other length, for example a 23-character key, is logged, reported with code 1008
			// and rejected.
			if (appKey.length() != 24){
				Logger.error(tag, strings[20] + appKey + strings[15]);
				JPushPreferences.reportCode(context, 1008);
				return false;
			}
			appKey = appKey.toLowerCase(Locale.getDefault());
			Logger.info(tag, strings[17] + appKey);
			JPushPreferences.setAppKey(appKey);

			String channel = metaData.getString(strings[13]);
			// The channel is normalized first, so a value that normalizes to empty counts as
			// absent: it is only logged and nothing is stored.
			channel = StringUtils.normalize(channel);
			if (StringUtils.isEmpty(channel)){
				Logger.info(tag, strings[14]);
			}else{
				Logger.info(tag, strings[18] + channel);
				JPushPreferences.setChannel(channel);
			}
			return true;
		}catch (PackageManager.NameNotFoundException e){
			Logger.warn(tag, strings[19], e);
			return false;
		}
	}
	
	
	/**
	 * Flags 0 fetch basic info without meta-data; loadMetaData makes its own lookup with
	 * GET_META_DATA.
	 */
	private static ApplicationInfo getApplicationInfoOrNull(Context context)
	{
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.infoWithCause(strings[2], strings[19], e);
            return null;
        }
    }
	
	/**
	 * Each character is XORed with a key picked by its position modulo 5 from the cycle 8, 9, 20,
	 * 55, 125; position 7 gives 7 % 5 = 2 and so key 20. XOR undoes itself, so the same cycle both
	 * encodes and decodes, and each result is interned.
	 */
	static
	{
		// String constants are kept XOR-encoded and decoded once at class load.
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int key;
				switch (pos % 5) {
					case 0:
						key = 8;
						break;
					case 1:
						key = 9;
						break;
					case 2:
						key = 20;
						break;
					case 3:
						key = 55;
						break;
					default:
						key = 125;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
			}
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
		
		// init itself does not change initialized; completion is tracked by initLock.
		initialized = false;
		initLock = new AtomicBoolean(false);
		startTime = 0;
		deviceId = "";
		
		debugMode = false;
		serviceCreated = false;
		periodicReconnect = false;
		flagN = true;
		
		serviceConnection = new PushServiceConnection();
	}

	// The login the push server confirmed (PacketHandler): the heartbeat carries it; the app hears of a new login.
	public static void setLoggedIn(boolean loggedIn) {
		cn.jpush.android.helpers.ConnectingHelper.setIMLoggedIn(loggedIn);
	}

	/**
	 * appContext stays null until init gets past its SDK check, so this needs init to have run
	 * first.
	 */
	public static void onLoggedIn() {
		cn.jpush.android.helpers.PushHelper.onLogin(appContext);
	}
}
