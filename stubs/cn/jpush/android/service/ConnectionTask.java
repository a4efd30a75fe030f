// Stand-in for the push SDK's connection task: it opens a connection on the native stand-in and hands its events to
// PushService's handler.
package cn.jpush.android.service;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

final class ConnectionTask implements Runnable {
	/** The open connection's id, 0 when there is none. */
	static final AtomicLong connectionId = new AtomicLong();
	/** Set while the connection is being closed. */
	static final AtomicBoolean closing = new AtomicBoolean();
	private final ServiceHandler handler;
	private volatile long connection;

	ConnectionTask(Context context, ServiceHandler handler, boolean flag) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		closing.set(false);
		long id = PushProtocol.Open();
		connection = id;
		connectionId.set(id);
		handler.obtainMessage(ServiceHandler.CONNECTED, id).sendToTarget();
		try {
			while (PushProtocol.Recv(id)) {
				handler.obtainMessage(ServiceHandler.HEARTBEAT_REPLY, id).sendToTarget();
			}
		} catch (InterruptedException e) {
			// Stopped with its executor: the service has moved on, so the connection closes quietly.
			PushProtocol.Close(id);
			connectionId.compareAndSet(id, 0L);
			return;
		}
		connectionId.compareAndSet(id, 0L);
		if (cn.jpush.android.JPushConfig.serviceCreated) { // onDestroy clears it before it closes: a destroyed service retries nothing
			handler.obtainMessage(ServiceHandler.DISCONNECTED, id).sendToTarget();
		}
	}

	/** Closes the connection; the task then reports it disconnected while the service lives. */
	final void close() {
		closing.set(true);
		PushProtocol.Close(connection);
	}
}
