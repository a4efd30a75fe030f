// Stands in for the push SDK's protocol log.
package cn.jpush.network.protocol.util;

public final class ProtocolLog {
	public static void log(String message) {
		System.out.println(message);
	}
}
