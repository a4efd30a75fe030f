// Stands in for what the push SDK's JSON packets share: each makes a Packet of its command from its JSON's timestamp and content.
package cn.jpush.protocol.message;

import com.google.gson.jpush.annotations.Expose;

abstract class CommandPacket extends BasePacket {
	private final int command;
	@Expose
	long timestamp;
	@Expose
	String content;

	CommandPacket(int command) {
		this.command = command;
	}

	@Override
	Packet decode(long random, String encryptKey) {
		return new Packet(command, 0, timestamp, content, null);
	}
}
