// Stands in for the push SDK's JSON packet of command 11.
package cn.jpush.protocol.message;

final class Command11Packet extends CommandPacket {
	Command11Packet() {
		super(11);
	}
}
