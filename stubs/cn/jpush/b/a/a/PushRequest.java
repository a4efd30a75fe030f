// Stand-in for the push SDK's request type: the request thread hands it to the native stand-in, which answers no
// request, so it carries nothing.
package cn.jpush.b.a.a;

public class PushRequest {
}
