// Stand-in for the push SDK's request thread: it keeps requests while the connection is down and hands them to the
// native stand-in once it is up; a request still waiting when its time runs out is dropped.
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

final class RequestThread extends HandlerThread {
	private final List<cn.jpush.b.a.a.PushRequest> pending = new ArrayList<>();
	private final Handler queue;
	private boolean online;

	RequestThread(Context context, ServiceHandler handler) {
		super("PushRequests");
		start();
		queue = new Handler(getLooper());
	}

	/** The connection is up. */
	final void onConnected() {
		queue.post(() -> {
			online = true;
			for (cn.jpush.b.a.a.PushRequest request : pending) {
				PushProtocol.Send(ConnectionTask.connectionId.get(), request);
			}
			pending.clear();
		});
	}

	/** The connection is down. */
	final void onDisconnected() {
		queue.post(() -> online = false);
	}

	final void send(cn.jpush.b.a.a.PushRequest request, int timeout) {
		queue.post(() -> {
			if (online) {
				PushProtocol.Send(ConnectionTask.connectionId.get(), request);
			} else {
				pending.add(request);
			}
		});
		queue.postDelayed(() -> pending.remove(request), timeout);
	}
}
