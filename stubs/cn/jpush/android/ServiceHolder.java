// Stand-in for the push SDK's holder of the bound push service.
package cn.jpush.android;

import android.os.IInterface;

public final class ServiceHolder {
	public static IInterface remoteService;
}
