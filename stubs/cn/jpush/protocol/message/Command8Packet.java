// Stands in for the push SDK's JSON packet of command 8.
package cn.jpush.protocol.message;

final class Command8Packet extends CommandPacket {
	Command8Packet() {
		super(8);
	}
}
