// Stand-in for the push SDK's request builder: q.a(content, type).a(appKey) makes a request for the request thread.
package cn.jpush.b.a.b;

import cn.jpush.b.a.a.b;

public final class q {
	public static q a(String content, int type) {
		return new q();
	}

	public b a(String appKey) {
		return new b();
	}
}
