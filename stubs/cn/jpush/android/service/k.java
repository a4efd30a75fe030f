// Stand-in for the push SDK's connection task: it opens a connection on the native stand-in and hands its events to
// PushService's handler.
package cn.jpush.android.service;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

final class k implements Runnable {
	/** The open connection's id, 0 when there is none. */
	static final AtomicLong a = new AtomicLong();
	/** Set while the connection is being closed. */
	static final AtomicBoolean b = new AtomicBoolean();
	private final m handler;
	private volatile long connection;

	k(Context context, m handler, boolean flag) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		b.set(false);
		long id = PushProtocol.Open();
		connection = id;
		a.set(id);
		handler.obtainMessage(m.CONNECTED, id).sendToTarget();
		try {
			while (PushProtocol.Recv(id)) {
				handler.obtainMessage(m.HEARTBEAT_REPLY, id).sendToTarget();
			}
		} catch (InterruptedException e) {
			// Stopped with its executor: the service has moved on, so the connection closes quietly.
			PushProtocol.Close(id);
			a.compareAndSet(id, 0L);
			return;
		}
		a.compareAndSet(id, 0L);
		if (cn.jpush.android.JPushConfig.flagL) { // onDestroy clears it before it closes: a destroyed service retries nothing
			handler.obtainMessage(m.DISCONNECTED, id).sendToTarget();
		}
	}

	/** Closes the connection; the task then reports it disconnected while the service lives. */
	final void a() {
		b.set(true);
		PushProtocol.Close(connection);
	}
}
