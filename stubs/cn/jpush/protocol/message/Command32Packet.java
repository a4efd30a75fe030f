// Stands in for the push SDK's JSON packet of command 32.
package cn.jpush.protocol.message;

final class Command32Packet extends CommandPacket {
	Command32Packet() {
		super(32);
	}
}
