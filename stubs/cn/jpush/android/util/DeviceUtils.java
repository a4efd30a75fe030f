// Stand-in for the push SDK's device utilities: init reads the device's id into the stored settings.
package cn.jpush.android.util;

import android.content.Context;
import android.provider.Settings;

import cn.jpush.android.JPushPreferences;

public final class DeviceUtils {
	public static void init(Context context) {
		JPushPreferences.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}
}
