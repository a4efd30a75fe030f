// Stand-in for the push SDK's binder of PushService (helpers.c): the service's local stub.
package cn.jpush.android.helpers;

import android.app.Service;

import cn.jpush.android.RemoteServiceStub;

public final class c extends RemoteServiceStub {
	public c(Service service) {
	}
}
