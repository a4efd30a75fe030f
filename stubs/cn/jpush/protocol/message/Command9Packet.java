// Stands in for the push SDK's JSON packet of command 9.
package cn.jpush.protocol.message;

final class Command9Packet extends CommandPacket {
	Command9Packet() {
		super(9);
	}
}
