// Stands in for the push SDK's JSON packet of command 34.
package cn.jpush.protocol.message;

final class Command34Packet extends CommandPacket {
	Command34Packet() {
		super(34);
	}
}
