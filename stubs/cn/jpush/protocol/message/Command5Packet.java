// Stands in for the push SDK's JSON packet of command 5.
package cn.jpush.protocol.message;

final class Command5Packet extends CommandPacket {
	Command5Packet() {
		super(5);
	}
}
