// Stands in for the push SDK's JSON packet of command 36.
package cn.jpush.protocol.message;

final class Command36Packet extends CommandPacket {
	Command36Packet() {
		super(36);
	}
}
