// Stands in for the push SDK's JSON packet of command 12.
package cn.jpush.protocol.message;

final class Command12Packet extends CommandPacket {
	Command12Packet() {
		super(12);
	}
}
