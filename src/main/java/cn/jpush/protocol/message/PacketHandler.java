/*
 * Reacts to one received request according to its command type, then forwards the raw bytes in a
 * broadcast. Types 1 and 2 update the login flag in JPushConfig from the header's result code.
 * Types 13 and 14 rebuild their payload and post the packet to mainHandler with message codes 7501
 * and 7502. Other types skip the switch's work, and the broadcast follows the switch for every
 * request that reaches it.
 */
package cn.jpush.protocol.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.helpers.PushHelper;
import cn.jpush.android.util.IntentUtils;
import cn.jpush.android.util.Logger;
import cn.jpush.network.protocol.transport.BaseMessage;
import cn.jpush.network.protocol.transport.PacketWrapper;
import cn.jpush.network.protocol.transport.Request;
import cn.jpush.proto.message.Command13Payload;
import cn.jpush.proto.message.Command14Entry;
import cn.jpush.proto.message.Command14Payload;
import cn.jpush.proto.message.Command14PayloadBuilder;
import cn.jpush.proto.message.Result;

public final class PacketHandler {
	private static final String[] strings;

	public static void dispatch(Context context, Handler mainHandler, BaseMessage message, byte[] bytes) {
		// message must be a Request, otherwise this cast throws ClassCastException.
		Request request = (Request) message;
		Packet packet = request.getPacket();
		// Returning here also skips the broadcast, so a request without a packet sends nothing.
		if (packet == null) {
			Logger.error();
			return;
		}		
		int type = packet.getType();
		long msgId = request.getHead().getMessageId();

		Logger.d(strings[5],strings[7] + type +strings[6] + msgId);

		switch (type) {
		case 1:
			Result header = packet.header;
			// A missing header counts as failure, the same as any non-zero code.
			if (header != null && header.getCode() == 0) {
				Logger.debug();
				// The flag is set before onLoggedIn runs, so that call sees the logged-in state.
				JPushConfig.setLoggedIn(true);
				JPushConfig.onLoggedIn();
			} else {
				Logger.debug();
				JPushConfig.setLoggedIn(false);
			}
			break;
		case 2:
			header = packet.header;
			// A successful logout clears the flag before PushHelper.onLogout runs; on failure the
			// flag is left as it was.
			if (header != null && header.getCode() == 0) {
				Logger.debug();
				JPushConfig.setLoggedIn(false);
				PushHelper.onLogout(context);
			} else {
				Logger.error();
			}
			break;
		case 14:
			handleList(mainHandler, msgId, packet);
			break;
		case 13:
			Command13Payload filter = (Command13Payload) packet.payload;
			new StringBuilder(strings[8]).append(msgId).append(strings[3])
				.append(filter.getId());
			Logger.debug();
			// The payload is replaced by a new message holding only id, type, flag and content, so
			// no other field reaches the handler.
			packet.payload = Command13Payload.newBuilder()
				.setId(filter.getId())
				.setType(filter.getType())
				.setFlag(filter.getFlag())
				.setContent(filter.getContent())
				.build();
			// The handler runs on the thread of mainHandler's Looper and receives msgId together
			// with the packet.
			Message.obtain(mainHandler, 7501, new PacketWrapper(msgId, packet)).sendToTarget();
			break;
		default:
			break;
		}
		// This runs for every type that gets past the null check, including 13 and 14 after their
		// handler messages are queued.
		IntentUtils.send(context, strings[4], strings[2], bytes);
	}

	private static void handleList(Handler mainHandler, long msgId, Packet packet) {
		new StringBuilder(strings[1]).append(msgId);
		Logger.debug();
		Command14Payload notifList = (Command14Payload) packet.payload;
		Command14PayloadBuilder arb = Command14Payload.newBuilder();
		// Each entry is copied with only key, content, id and type, in the original order, so the
		// list keeps its length and order.
		for (Command14Entry notification : notifList.getEntries()) {
			new StringBuilder(strings[0]).append(notification.getKey());
			Logger.verbose();
			Command14Entry notif = Command14Entry.newBuilder()
				.setKey(notification.getKey())
				.setContent(notification.getContent())
				.setId(notification.getId())
				.setType(notification.getType())
				.build();
			arb.addEntries(notif);
		}
		packet.payload = arb.build();
		// Posted only after the whole list is rebuilt, so the handler never receives a partial
		// list.
		Message.obtain(mainHandler, 7502, new PacketWrapper(msgId, packet)).sendToTarget();
	}

	// XOR-decodes the string table
	static {
		String[] encodedStrings = { "", "", "", "", "", "", "", "", "" };
		String[] ss = new String[9];
		for (int n = 0; n < encodedStrings.length; n++) {
			char[] arr = encodedStrings[n].toCharArray();
			for (int i = 0; i < arr.length; i++) {
				char key;
				switch (i % 5) {
				case 0 : key = (char)97; break;
				case 1 : key = (char)12; break;
				case 2 : key = (char)49; break;
				case 3 : key = (char)115; break;
				default: key = (char)81;
				}
				arr[i] = (char)(arr[i] ^ key);
			}
			ss[n] = new String(arr).intern();
		}
		strings = ss;
	}

}
