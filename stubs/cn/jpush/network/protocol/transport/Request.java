// Stands in for the push SDK's received request: its head (the message id) and the packet read from it.
package cn.jpush.network.protocol.transport;

import cn.jpush.protocol.message.Packet;

public final class Request extends BaseMessage {
	private final Head head;
	private final Packet packet;

	public Request(long messageId, Packet packet) {
		this.head = new Head(messageId);
		this.packet = packet;
	}

	public Head getHead() {
		return head;
	}

	public Packet getPacket() {
		return packet;
	}

	public static final class Head {
		private final long messageId;

		Head(long messageId) {
			this.messageId = messageId;
		}

		public long getMessageId() {
			return messageId;
		}
	}
}
