// Stands in for the push SDK's JSON packet of command 4.
package cn.jpush.protocol.message;

final class Command4Packet extends CommandPacket {
	Command4Packet() {
		super(4);
	}
}
