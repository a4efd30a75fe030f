// Stand-in for the push SDK's connection state: a = connected, b = disconnected.
package cn.jpush.android.service;

public enum a {
	a, b
}
