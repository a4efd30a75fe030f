// Stands in for the push SDK's JSON packet of command 7.
package cn.jpush.protocol.message;

final class Command7Packet extends CommandPacket {
	Command7Packet() {
		super(7);
	}
}
