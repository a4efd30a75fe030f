// Stand-in for the push SDK's service handler: it delivers PushService's own message codes, and the connection task's
// events, to PushService.
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ServiceHandler extends Handler {
	static final int CONNECTED = 1;
	static final int HEARTBEAT_REPLY = 2;
	static final int DISCONNECTED = 3;
	private final PushService service;

	ServiceHandler(PushService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case CONNECTED:
			PushService.handleConnected(service, (Long) msg.obj);
			break;
		case HEARTBEAT_REPLY:
			PushService.handleHeartbeatResponse(service, (Long) msg.obj);
			break;
		case DISCONNECTED:
			PushService.handleDisconnected(service, (Long) msg.obj);
			break;
		case 1003: // the service is disabled
			service.stopSelf();
			break;
		case 1004: // a heartbeat asked for now
		case 1006: // the network came back while connected
			PushService.sendHeartbeat(service, true);
			break;
		case 1005:
			PushService.sendHeartbeat(service, false);
			break;
		case 1011:
			service.reconnectIfNeeded();
			break;
		case 1022: // no heartbeat reply in time
			PushService.handleHeartbeatTimeout(service);
			break;
		default:
			break;
		}
	}
}
