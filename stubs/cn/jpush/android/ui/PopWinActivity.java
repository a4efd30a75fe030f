// Stand-in for the push SDK's pop-up page activity, which the page's JS bridge (PushPageBridge) works on.
package cn.jpush.android.ui;

import android.app.Activity;

import cn.jpush.android.util.IntentUtils;

public class PopWinActivity extends Activity {
	/** Opens the page's link and closes the pop-up. */
	public void openLink(String url) {
		IntentUtils.openUrl(this, url);
		finish();
	}
}
