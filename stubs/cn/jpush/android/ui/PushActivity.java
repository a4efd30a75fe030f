// Stand-in for the push SDK's push page activity, which the page's JS bridge (PushPageBridge) works on.
package cn.jpush.android.ui;

import android.app.Activity;

public class PushActivity extends Activity {
	/** The page's call through the bridge's b(); what the SDK's activity does then is not known from it: nothing. */
	public void a() {
	}
}
