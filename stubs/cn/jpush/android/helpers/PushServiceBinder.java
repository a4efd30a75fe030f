// Stand-in for the push SDK's binder of PushService : the service's local stub.
package cn.jpush.android.helpers;

import android.app.Service;

import cn.jpush.android.RemoteServiceStub;

public final class PushServiceBinder extends RemoteServiceStub {
	public PushServiceBinder(Service service) {
	}
}
