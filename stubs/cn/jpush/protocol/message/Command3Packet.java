// Stands in for the push SDK's JSON packet of command 3.
package cn.jpush.protocol.message;

final class Command3Packet extends CommandPacket {
	Command3Packet() {
		super(3);
	}
}
