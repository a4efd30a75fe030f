// Stand-in for the push SDK's callback type: JPushConfig only holds a field of it.
package cn.jpush.android;

public interface JPushCallback {
}
