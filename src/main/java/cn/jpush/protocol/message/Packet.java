/*
 * Holds one protocol command in plain fields and converts it to and from the protobuf Envelope
 * message. The byte constructor parses an Envelope, copies the body fields, and takes the header
 * payload that matches the command number. toProto runs the same mapping in reverse, rebuilding
 * the Body and a Header that holds the Result and the typed payload. The type field chooses the
 * payload slot in both directions, so it must agree with the class of payload. The strings table
 * is filled once when the class loads and supplies text for logging and toString.
 */
package cn.jpush.protocol.message;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

import cn.jpush.network.protocol.util.ProtocolLog;
import cn.jpush.message.Body;
import cn.jpush.proto.message.BodyBuilder;
import cn.jpush.proto.message.Command10Payload;
import cn.jpush.proto.message.Command11Payload;
import cn.jpush.proto.message.Command13Payload;
import cn.jpush.proto.message.Command14Payload;
import cn.jpush.proto.message.Command15Payload;
import cn.jpush.proto.message.Command16Payload;
import cn.jpush.proto.message.Command18Payload;
import cn.jpush.proto.message.Command19Payload;
import cn.jpush.proto.message.Command1Payload;
import cn.jpush.proto.message.Command23Payload;
import cn.jpush.proto.message.Command2Payload;
import cn.jpush.proto.message.Command31Payload;
import cn.jpush.proto.message.Command32Payload;
import cn.jpush.proto.message.Command33Payload;
import cn.jpush.proto.message.Command34Payload;
import cn.jpush.proto.message.Command35Payload;
import cn.jpush.proto.message.Command36Payload;
import cn.jpush.proto.message.Command3Payload;
import cn.jpush.proto.message.Command4Payload;
import cn.jpush.proto.message.Command5Payload;
import cn.jpush.proto.message.Command6Payload;
import cn.jpush.proto.message.Command7Payload;
import cn.jpush.proto.message.Command8Payload;
import cn.jpush.proto.message.Command9Payload;
import cn.jpush.message.ConnectionInfo;
import cn.jpush.message.Envelope;
import cn.jpush.message.EnvelopeBuilder;
import cn.jpush.message.Header;
import cn.jpush.proto.message.HeaderBuilder;
import cn.jpush.proto.message.Result;

public final class Packet {
	private static final String[] strings;
	int type, version;
	long timestamp;
	/**
	 * Stays -1 unless set elsewhere; toString prints sequence, and extra, only when it is zero or
	 * more.
	 */
	int sequence = -1;
	String content,extra;
	/**
	 * Result taken from the envelope header; the first constructor leaves it null, so toProto then
	 * builds a header without a Result.
	 */
	Result header;
	/**
	 * Typed protobuf message whose class depends on type; type 12 maps to ConnectionInfo rather
	 * than a numbered payload class.
	 */
	Object payload;
	
	public Packet(int type, int length, long timestamp, String content, Object payload) {
		this.type = type;
		// Version is fixed at 1 for packets built locally, while parsed packets take the version
		// from the body.
		this.version = 1;
		this.timestamp = timestamp;
		this.content = content;
		this.payload = payload;
	}

	public Packet(byte[] bytes) throws InvalidProtocolBufferException {
		// Throws InvalidProtocolBufferException when bytes are not a valid Envelope, so no Packet
		// is created.
		Envelope envelope = Envelope.parseFrom(bytes);
		Body body = envelope.getBody();
		Header header = envelope.getHeader();
		this.type = body.getCommand();
		this.version = body.getVersion();
		this.timestamp = body.getTimestamp();
		if (body.getContent() != null)
			this.content = body.getContent().toStringUtf8();
		this.header = header.getResult();
		com.google.protobuf.jpush.GeneratedMessageLite headerObj = null;
		// Each supported command reads its own header field. Types 17, 20 to 22, 24 to 30 and any
		// other unlisted number print a message to standard output and leave payload null.
		switch (this.type) {
		case 1:
			headerObj = header.getCommand1Payload();
			break;
		case 2:
			headerObj = header.getCommand2Payload();
			break;
		case 3:
			headerObj = header.getCommand3Payload();
			break;
		case 4:
			headerObj = header.getCommand4Payload();
			break;
		case 5:
			headerObj = header.getCommand5Payload();
			break;
		case 6:
			headerObj = header.getCommand6Payload();
			break;
		case 7:
			headerObj = header.getCommand7Payload();
			break;
		case 8:
			headerObj = header.getCommand8Payload();
			break;
		case 9:
			headerObj = header.getCommand9Payload();
			break;
		case 10:
			headerObj = header.getCommand10Payload();
			break;
		case 11:
			headerObj = header.getCommand11Payload();
			break;
		case 12:
			headerObj = header.getConnectionInfo();
			break;
		case 13:
			headerObj = header.getCommand13Payload();
			break;
		case 14:
			headerObj = header.getCommand14Payload();
			break;
		case 15:
			headerObj = header.getCommand15Payload();
			break;
		case 16:
			headerObj = header.getCommand16Payload();
			break;
		case 18:
			headerObj = header.getCommand18Payload();
			break;
		case 19:
			headerObj = header.getCommand19Payload();
			break;
		case 23:
			headerObj = header.getCommand23Payload();
			break;
		case 31:
			headerObj = header.getCommand31Payload();
			break;
		case 32:
			headerObj = header.getCommand32Payload();
			break;
		case 33:
			headerObj = header.getCommand33Payload();
			break;
		case 34:
			headerObj = header.getCommand34Payload();
			break;
		case 35:
			headerObj = header.getCommand35Payload();
			break;
		case 36:
			headerObj = header.getCommand36Payload();
			break;
		default:
			String prefix = strings[8];
			prefix += type;
			System.out.println(strings[9] + prefix);
			break;
		}
		this.payload = headerObj;
	}

	public final int getType() {
		return this.type;
	}

	public final Envelope toProto() {
		// The body always carries command, version and timestamp, whatever the content holds.
		BodyBuilder bodyBuilder = Body.newBuilder().setCommand(type).setVersion(version).setTimestamp(timestamp);
		// Content that is null, empty or only whitespace is left out of the body rather than sent
		// as empty bytes; other content is encoded as UTF-8.
		if (content != null && !"".equalsIgnoreCase(content.trim()))
			bodyBuilder.setContent(ByteString.copyFromUtf8(content));

		EnvelopeBuilder envBuilder = Envelope.newBuilder().setBody(bodyBuilder.build());

		// The switch and the casts below read only these local copies.
		int type = this.type;
		Object payload = this.payload;
		final Result header = this.header;
		HeaderBuilder headerBuilder = Header.newBuilder();
		if (header != null)
			headerBuilder.setResult(header);
		// With a null payload the header holds at most the Result. Each cast assumes payload has
		// the class matching type; a mismatch throws ClassCastException.
		if (payload != null) {
			switch (type) {
			case 1:
				headerBuilder.setCommand1Payload((Command1Payload) payload);
				break;
			case 2:
				headerBuilder.setCommand2Payload((Command2Payload) payload);
				break;
			case 3:
				headerBuilder.setCommand3Payload((Command3Payload) payload);
				break;
			case 4:
				headerBuilder.setCommand4Payload((Command4Payload) payload);
				break;
			case 5:
				headerBuilder.setCommand5Payload((Command5Payload) payload);
				break;
			case 6:
				headerBuilder.setCommand6Payload((Command6Payload) payload);
				break;
			case 7:
				headerBuilder.setCommand7Payload((Command7Payload) payload);
				break;
			case 8:
				headerBuilder.setCommand8Payload((Command8Payload) payload);
				break;
			case 9:
				headerBuilder.setCommand9Payload((Command9Payload) payload);
				break;
			case 10:
				headerBuilder.setCommand10Payload((Command10Payload) payload);
				break;
			case 11:
				headerBuilder.setCommand11Payload((Command11Payload) payload);
				break;
			case 12:
				headerBuilder.setConnectionInfo((ConnectionInfo) payload);
				break;
			case 13:
				headerBuilder.setCommand13Payload((Command13Payload) payload);
				break;
			case 14:
				headerBuilder.setCommand14Payload((Command14Payload) payload);
				break;
			case 15:
				headerBuilder.setCommand15Payload((Command15Payload) payload);
				break;
			case 16:
				headerBuilder.setCommand16Payload((Command16Payload) payload);
				break;
			case 18:
				headerBuilder.setCommand18Payload((Command18Payload) payload);
				break;
			case 19:
				headerBuilder.setCommand19Payload((Command19Payload) payload);
				break;
			case 23:
				headerBuilder.setCommand23Payload((Command23Payload) payload);
				break;
			case 31:
				headerBuilder.setCommand31Payload((Command31Payload) payload);
				break;
			case 32:
				headerBuilder.setCommand32Payload((Command32Payload) payload);
				break;
			case 33:
				headerBuilder.setCommand33Payload((Command33Payload) payload);
				break;
			case 34:
				headerBuilder.setCommand34Payload((Command34Payload) payload);
				break;
			case 35:
				headerBuilder.setCommand35Payload((Command35Payload) payload);
				break;
			case 36:
				headerBuilder.setCommand36Payload((Command36Payload) payload);
				break;
			default:
				// An unknown type still produces an Envelope after logging, but its header carries
				// no payload.
				ProtocolLog.log(strings[0] + type);
				break;
			}
		}
		return envBuilder.setHeader(headerBuilder.build()).build();
	}

	@Override
	public final String toString() {
		// With sequence -1, both the sequence part and the extra part are skipped even when extra
		// is set. With sequence 0 and extra null, only the sequence part appears. The payload text
		// comes from the message's own toString.
		return strings[5]+type+strings[6]+version+strings[7]+timestamp+strings[2]+content+ (sequence >= 0 ? (strings[3]+sequence) : "") +(sequence >= 0 && extra != null ? (strings[4]+extra) : "")+(payload == null ? "" : (strings[1] + payload.toString()));
	}

	// XOR-decodes the string table
	static {
		// Each of the ten entries is decoded and interned, and strings is assigned only after all
		// of them are done.
		String[] encodedStrings = { "", "", "", "", "", "", "", "", "", "" };
		String[] ss = new String[10];
		for (int n = 0; n < encodedStrings.length; n++) {
			char[] arr = encodedStrings[n].toCharArray();
			for (int i = 0; i < arr.length; i++) {
				char key;
				// Each character is XORed with a key picked by its position modulo 5. Positions 3
				// and 4 share the default key, so index 8 uses the same key as index 3. Running
				// the loop a second time restores the input.
				switch (i % 5) {
				case 0 : key = (char)46; break;
				case 1 : key = (char)96; break;
				case 2 : key = (char)42; break;
				default: key = (char)55;
				}
				arr[i] = (char)(arr[i] ^ key);
			}
			ss[n] = new String(arr).intern();
		}
		strings = ss;
	}

}
