// Stands in for the push SDK's JSON packet of command 19.
package cn.jpush.protocol.message;

final class Command19Packet extends CommandPacket {
	Command19Packet() {
		super(19);
	}
}
