/*
 * Checks that a Packet survives a trip through its protobuf bytes, and that BasePacket.create
 * builds typed packets from JSON. roundTrip rebuilds a packet from toProto().toByteArray(), checks
 * the shared header fields and returns the copy so each caller can inspect the decoded payload.
 * The create test goes through every listed type, then checks one unlisted type.
 */
package cn.jpush.protocol.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.jpush.message.ConnectionInfo;
import cn.jpush.network.protocol.transport.PacketWrapper;
import cn.jpush.proto.message.Command5Payload;

import com.google.protobuf.jpush.ByteString;

import org.junit.Test;

public class PacketTest {
    /**
     * The copy is parsed only from the bytes, so every field checked here and every payload check
     * at the call sites tests both encoding and decoding. The version must read 1 whatever the
     * constructor was given.
     */
    private static Packet roundTrip(Packet packet, int type, long timestamp, String content) throws Exception {
        Packet back = new Packet(packet.toProto().toByteArray());
        assertEquals(type, back.getType());
        assertEquals(1, back.version);
        assertEquals(timestamp, back.timestamp);
        assertEquals(content, back.content);
        return back;
    }

    @Test
    public void envelopeBytesReadBackToTheSamePacket() throws Exception {
        ConnectionInfo info = ConnectionInfo.newBuilder().setTimestamp(42).setSignature(ByteString.copyFromUtf8("sig")).build();
        // The payload type follows the packet type: type 12 decodes back to a ConnectionInfo whose
        // timestamp and signature match the ones written.
        ConnectionInfo infoBack = (ConnectionInfo) roundTrip(new Packet(12, 0, 1000L, "hello", info), 12, 1000L, "hello").payload;
        assertEquals(42, infoBack.getTimestamp());
        assertEquals("sig", infoBack.getSignature().toStringUtf8());

        assertTrue(roundTrip(new Packet(5, 0, 7L, "five", new Command5Payload()), 5, 7L, "five").payload instanceof Command5Payload);
        // Type 5 decodes to a Command5Payload, while type 99 comes back with no payload at all.
        assertNull(roundTrip(new Packet(99, 0, 9L, "unknown", null), 99, 9L, "unknown").payload);
    }

    @Test
    public void createMakesThePacketOfEachListedTypeFromItsExposedFields() {
        // Each number here maps to a class named Command plus that number plus Packet; 13 is left
        // out and gives null below.
        for (int type : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 18, 19, 23, 31, 32, 33, 34, 35, 36}) {
            BasePacket packet = BasePacket.create("{\"msgId\":7,\"timestamp\":11,\"content\":\"hi\",\"command\":99}", type);
            assertEquals("Command" + type + "Packet", packet.getClass().getSimpleName());
            // The message id is read from the wrapper that toEnvelope builds, while type,
            // timestamp and content come from the packet it wraps.
            PacketWrapper wrapper = packet.toEnvelope("key");
            assertEquals(7, wrapper.getMessageId());
            // "command" names no @Expose field: the packet keeps its own
            assertEquals(type, wrapper.getPacket().getType());
            assertEquals(11, wrapper.getPacket().timestamp);
            assertEquals("hi", wrapper.getPacket().content);
        }
        assertNull(BasePacket.create("{}", 13));
    }
}
