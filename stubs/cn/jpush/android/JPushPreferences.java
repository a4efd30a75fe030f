// Stand-in for the push SDK's stored settings, held in memory for the process.
package cn.jpush.android;

import android.content.Context;

import cn.jpush.android.util.Logger;

public final class JPushPreferences {
	private static long startTime;
	private static String deviceId;
	private static String appKey;
	private static String channel;
	// The registration (user id, session id, server time) and the flags below come from the push server.
	private static long uid;
	private static int sid;
	private static long serverTime;
	private static boolean flagA, flagB, flagC, flagJ;
	private static int heartbeatSeconds = 300;
	private static int stopState;
	// What PushService's settings intent stores under its codes 1 to 5 (their meaning is hidden with the extras' names).
	private static String setting1a, setting1b, setting3, setting4;
	private static int setting2;
	private static boolean setting5;

	public static void setStartTime(long time) {
		if (startTime == 0) {
			startTime = time;
		}
	}

	public static long getStartTime() {
		return startTime;
	}

	public static void setDeviceId(String id) {
		deviceId = id;
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void reportCode(Context context, int code) {
		Logger.info("JPushPreferences", "report code " + code);
	}

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static void setChannel(String name) {
		channel = name;
	}

	public static long getUid() {
		return uid;
	}

	public static int getSid() {
		return sid;
	}

	public static long getServerTime() {
		return serverTime;
	}

	/** Forgets the registration, which belongs to another app key. */
	public static void clearRegistration() {
		uid = 0;
		sid = 0;
		serverTime = 0;
	}

	/** The heartbeat interval, in seconds. */
	public static int getHeartbeatInterval() {
		return heartbeatSeconds;
	}

	public static boolean a() {
		return flagA;
	}

	public static boolean b() {
		return flagB;
	}

	public static boolean c() {
		return flagC;
	}

	public static boolean j(Context context) {
		return flagJ;
	}

	/** 0 when push is resumed, 1 when it is stopped. */
	public static int getStopState(Context context) {
		return stopState;
	}

	public static void setStopState(Context context, int state) {
		stopState = state;
	}

	public static void a(Context context, String first, String second) {
		setting1a = first;
		setting1b = second;
	}

	public static void a(Context context, int value) {
		setting2 = value;
	}

	public static void b(Context context, String value) {
		setting3 = value;
	}

	public static void a(Context context, String value) {
		setting4 = value;
	}

	public static void a(Context context, boolean value) {
		setting5 = value;
	}
}
