// Stands in for the push SDK's JSON packet of command 35.
package cn.jpush.protocol.message;

final class Command35Packet extends CommandPacket {
	Command35Packet() {
		super(35);
	}
}
