// Stands in for the push SDK's JSON packet of command 6.
package cn.jpush.protocol.message;

final class Command6Packet extends CommandPacket {
	Command6Packet() {
		super(6);
	}
}
