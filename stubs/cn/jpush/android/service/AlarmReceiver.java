// Stand-in for the push SDK's alarm receiver: the repeating heartbeat alarm starts PushService.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, PushService.class));
	}
}
