// Stands in for the push SDK's JSON packet of command 2.
package cn.jpush.protocol.message;

final class Command2Packet extends CommandPacket {
	Command2Packet() {
		super(2);
	}
}
