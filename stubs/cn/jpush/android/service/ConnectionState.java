// Stand-in for the push SDK's connection state (its values' names go out in broadcasts): a = connected, b = disconnected.
package cn.jpush.android.service;

public enum ConnectionState {
	a, b
}
