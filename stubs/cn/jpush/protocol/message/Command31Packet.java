// Stands in for the push SDK's JSON packet of command 31.
package cn.jpush.protocol.message;

final class Command31Packet extends CommandPacket {
	Command31Packet() {
		super(31);
	}
}
