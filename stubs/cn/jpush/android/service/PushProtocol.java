// Stand-in for the push SDK's native library and the push server behind it: no network and no decoding; a connection
// opens locally and gets an id, each heartbeat on it is acknowledged, and requests get no answer.
package cn.jpush.android.service;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class PushProtocol {
	/** The library version this stand-in reports. */
	public static int sdkVersion = 300;
	private static final AtomicLong lastId = new AtomicLong();
	// Per open connection, its replies in order: true for a heartbeat's acknowledgement, false once it is closed.
	private static final Map<Long, BlockingQueue<Boolean>> replies = new ConcurrentHashMap<>();

	public static int GetSdkVersion() {
		return sdkVersion;
	}

	static long Open() {
		long id = lastId.incrementAndGet();
		replies.put(id, new LinkedBlockingQueue<Boolean>());
		return id;
	}

	public static void HbJPush(long connection, long uid, int sid, long time, short imLoginFlag) {
		BlockingQueue<Boolean> queue = replies.get(connection);
		if (queue != null) {
			queue.add(true);
		}
	}

	static void Send(long connection, cn.jpush.b.a.a.PushRequest request) {
	}

	/** Waits for the connection's next reply: true for a heartbeat's acknowledgement, false once it is closed. */
	static boolean Recv(long connection) throws InterruptedException {
		BlockingQueue<Boolean> queue = replies.get(connection);
		return queue != null && queue.take();
	}

	static void Close(long connection) {
		BlockingQueue<Boolean> queue = replies.remove(connection);
		if (queue != null) {
			queue.add(false);
		}
	}
}
