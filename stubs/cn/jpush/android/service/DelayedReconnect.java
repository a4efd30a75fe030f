// Stand-in for the push SDK's delayed task: after its delay (in seconds) it asks PushService to reconnect if needed.
package cn.jpush.android.service;

final class DelayedReconnect implements Runnable {
	private final PushService service;
	private final long delaySeconds;

	DelayedReconnect(PushService service, long delaySeconds) {
		this.service = service;
		this.delaySeconds = delaySeconds;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(delaySeconds * 1000L);
		} catch (InterruptedException e) {
			return;
		}
		service.handler.sendEmptyMessage(1011);
	}
}
