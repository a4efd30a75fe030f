// Stands in for the push SDK's JSON packet of command 23.
package cn.jpush.protocol.message;

final class Command23Packet extends CommandPacket {
	Command23Packet() {
		super(23);
	}
}
