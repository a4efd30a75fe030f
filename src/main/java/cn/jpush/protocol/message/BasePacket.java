/*
 * Turns a JSON description of a command into a typed packet object, then into a wrapped binary
 * packet. create picks a concrete class from the numeric type and lets the shared Gson instance
 * fill only the fields marked with Expose. It returns null for types it has no class for.
 * toEnvelope then asks the subclass to build a Packet from its own fields and pairs that Packet
 * with msgId.
 */
package cn.jpush.protocol.message;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.annotations.Expose;

import cn.jpush.network.protocol.transport.PacketWrapper;

public abstract class BasePacket {
	private static final String unknownTypePrefix;
	@Expose
	protected long msgId = 0;
	/**
	 * toEnvelope passes offset to decode as its random argument.
	 */
	@Expose
	protected long offset = 0;
	protected static Gson gson;

	
	/**
	 * Types 13 to 17, 20 to 22, 24 to 30 and any number outside the listed cases fall to the
	 * default branch and yield null.
	 */
	public static BasePacket create(String json, int type) {
		Class<?> cls = null;
		switch (type) {
		case 1:
			cls = Command1Packet.class;
			break;
		case 2:
			cls = Command2Packet.class;
			break;
		case 3:
			cls = Command3Packet.class;
			break;
		case 4:
			cls = Command4Packet.class;
			break;
		case 5:
			cls = Command5Packet.class;
			break;
		case 6:
			cls = Command6Packet.class;
			break;
		case 7:
			cls = Command7Packet.class;
			break;
		case 8:
			cls = Command8Packet.class;
			break;
		case 9:
			cls = Command9Packet.class;
			break;
		case 10:
			cls = Command10Packet.class;
			break;
		case 11:
			cls = Command11Packet.class;
			break;
		case 12:
			cls = Command12Packet.class;
			break;
		case 18:
			cls = Command18Packet.class;
			break;
		case 19:
			cls = Command19Packet.class;
			break;
		case 23:
			cls = Command23Packet.class;
			break;
		case 31:
			cls = Command31Packet.class;
			break;
		case 32:
			cls = Command32Packet.class;
			break;
		case 33:
			cls = Command33Packet.class;
			break;
		case 34:
			cls = Command34Packet.class;
			break;
		case 35:
			cls = Command35Packet.class;
			break;
		case 36:
			cls = Command36Packet.class;
			break;
		default:
			cls = null;
			break;
		}
		if (cls != null) {
			// gson is set in the static block, which runs when the class is initialized, so it is
			// ready before any call here can run.
			return (BasePacket) gson.fromJson(json, cls);
		} else {
			System.out.println(unknownTypePrefix+type);
			return null;
		}
	}

	abstract Packet decode(long random, String encryptKey);

	public final PacketWrapper toEnvelope(String encryptKey) {
		// The subclass receives offset as the random value along with the caller's key, and the
		// resulting Packet is wrapped together with msgId.
		Packet packet = decode(offset, encryptKey);
		PacketWrapper env = new PacketWrapper(this.msgId, packet);
		return env;
	}

	// XOR-decodes the prefix string, then builds the shared Gson instance
	static {
		char[] arr = "".toCharArray();
		for (int i = 0; i < arr.length; i++) {
			char key;
			switch (i % 5) {
			case 0:
				key = (char) 103;
				break;
			case 1:
				key = (char) 46;
				break;
			case 2:
				key = (char) 113;
				break;
			case 3:
				key = (char) 63;
				break;
			default:
				key = (char) 119;
				break;
			}
			arr[i] = (char) (arr[i] ^ key);
		}
		unknownTypePrefix = new String(arr).intern();
		// This instance reads and writes only fields carrying Expose, such as msgId and offset
		// here.
		gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}

}
