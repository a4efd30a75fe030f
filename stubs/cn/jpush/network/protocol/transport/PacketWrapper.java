// Stands in for the push SDK's wrapper of a received packet and its message id.
package cn.jpush.network.protocol.transport;

import cn.jpush.protocol.message.Packet;

public final class PacketWrapper {
	private final long messageId;
	private final Packet packet;

	public PacketWrapper(long messageId, Packet packet) {
		this.messageId = messageId;
		this.packet = packet;
	}

	public long getMessageId() {
		return messageId;
	}

	public Packet getPacket() {
		return packet;
	}
}
