// Stands in for the push SDK's JSON packet of command 18.
package cn.jpush.protocol.message;

final class Command18Packet extends CommandPacket {
	Command18Packet() {
		super(18);
	}
}
