// Stand-in for the push SDK's tag/alias request (rid, app key, JSON body); the native stand-in reads none of it.
package cn.jpush.b.a.a;

public final class TagAliasRequest extends PushRequest {
	public TagAliasRequest(long rid, String appKey, String body) {
	}
}
