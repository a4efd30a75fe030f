// Stand-in for the push SDK's push receiver: a tapped message notification comes here and opens the message.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.IntentUtils;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PushMessage pms = (PushMessage) intent.getSerializableExtra(DownloadService.STRINGS[17]);
		if (pms != null) {
			context.startActivity(IntentUtils.buildIntent(context, pms, false));
		}
	}
}
