// Stands in for the push SDK's JSON packet of command 1.
package cn.jpush.protocol.message;

final class Command1Packet extends CommandPacket {
	Command1Packet() {
		super(1);
	}
}
