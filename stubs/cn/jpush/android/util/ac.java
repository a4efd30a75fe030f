// Stand-in for a push SDK utility (util.ac), called when the stored app key changes: what it does is hidden with the SDK's strings, so here it does nothing.
package cn.jpush.android.util;

import android.content.Context;

public final class ac {
	public static void a(Context context) {
	}
}
