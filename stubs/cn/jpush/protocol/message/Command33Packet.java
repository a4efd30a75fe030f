// Stands in for the push SDK's JSON packet of command 33.
package cn.jpush.protocol.message;

final class Command33Packet extends CommandPacket {
	Command33Packet() {
		super(33);
	}
}
