// Stand-in for the push SDK's service binder stub.
package cn.jpush.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements IInterface {
	private static final String DESCRIPTOR = RemoteServiceStub.class.getName();

	protected RemoteServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/** The service's own stub when the binder is local, else a plain wrapper of the binder. */
	public static IInterface asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		return local != null ? local : () -> binder;
	}
}
