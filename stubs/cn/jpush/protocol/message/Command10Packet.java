// Stands in for the push SDK's JSON packet of command 10.
package cn.jpush.protocol.message;

final class Command10Packet extends CommandPacket {
	Command10Packet() {
		super(10);
	}
}
