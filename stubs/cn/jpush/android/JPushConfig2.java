// Stand-in for the push SDK's stored settings (JPushConfig2, also named a_2), held in memory for the process.
package cn.jpush.android;

import android.content.Context;

import cn.jpush.android.util.Logger;

public final class JPushConfig2 {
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
		Logger.info("JPushConfig2", "report code " + code);
	}

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static String y() {
		return appKey;
	}

	public static void setChannel(String name) {
		channel = name;
	}

	public static long k() {
		return uid;
	}

	public static int i() {
		return sid;
	}

	public static long t() {
		return serverTime;
	}

	/** Forgets the registration, which belongs to another app key. */
	public static void v() {
		uid = 0;
		sid = 0;
		serverTime = 0;
	}

	/** The heartbeat interval, in seconds. */
	public static int n() {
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
	public static int c(Context context) {
		return stopState;
	}

	public static void b(Context context, int state) {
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
