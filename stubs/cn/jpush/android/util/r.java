// Stand-in for a push SDK utility (util.r), called after a heartbeat reply when its stored flag is set: what it does is hidden with the SDK's strings, so here it does nothing.
package cn.jpush.android.util;

import android.content.Context;

public final class r {
	public static void a(Context context) {
	}
}
