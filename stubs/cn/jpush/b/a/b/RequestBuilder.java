// Stand-in for the push SDK's request builder: RequestBuilder.create(content, type).build(appKey) makes a request for the request thread.
package cn.jpush.b.a.b;

import cn.jpush.b.a.a.PushRequest;

public final class RequestBuilder {
	public static RequestBuilder create(String content, int type) {
		return new RequestBuilder();
	}

	public PushRequest build(String appKey) {
		return new PushRequest();
	}
}
