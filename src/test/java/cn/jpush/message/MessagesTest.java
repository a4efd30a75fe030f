/*
 * Round-trips ConnectionInfo and IntListMessage through bytes in protobuf wire format and checks
 * the exact output. ConnectionInfo writes only the fields that were set. IntListMessage reads a
 * packed repeated field but writes it back as one tagged varint per value.
 */
package cn.jpush.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.jpush.ByteString;

import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void connectionInfoWritesTheFieldsSetAndMergesBack() throws Exception {
        byte[] bytes = ConnectionInfo.newBuilder().setTimestamp(1234567890123L)
                .setPayload(ByteString.copyFromUtf8("payload")).setSignature(ByteString.copyFromUtf8("sig")).build().toByteArray();
        ConnectionInfo back = ((ConnectionInfoBuilder) ConnectionInfo.newBuilder().mergeFrom(bytes, 0, bytes.length)).build();
        assertEquals(1234567890123L, back.getTimestamp());
        assertEquals("payload", back.getPayload().toStringUtf8());
        assertEquals("sig", back.getSignature().toStringUtf8());

        byte[] timestampOnly = ConnectionInfo.newBuilder().setTimestamp(5).build().toByteArray();
        // Tag 8 is field 1 as a varint, followed by the value 5; the unset payload and signature
        // add no bytes.
        assertArrayEquals(new byte[] {8, 5}, timestampOnly);
        // mergeFrom reads only the given range, here both bytes.
        ConnectionInfo partial = ((ConnectionInfoBuilder) ConnectionInfo.newBuilder().mergeFrom(timestampOnly, 0, 2)).build();
        assertTrue(partial.hasTimestamp());
        assertFalse(partial.hasPayload() || partial.hasSignature());
    }

    @Test
    public void intListReadsPackedAndUnpackedValues() throws Exception {
        // Tag 10 marks field 1 as length-delimited with 4 bytes, holding the varints 1, then 0x96
        // 0x01 (150), then 3.
        byte[] packed = {10, 4, 1, (byte) 0x96, 0x01, 3};
        IntListMessage fromPacked = ((IntListMessageBuilder) IntListMessage.newBuilder().mergeFrom(packed, 0, packed.length)).build();
        assertEquals(Arrays.asList(1, 150, 3), fromPacked.values_);

        byte[] unpacked = fromPacked.toByteArray();
        // Written unpacked, each value gets its own tag 8, giving seven bytes.
        assertArrayEquals(new byte[] {8, 1, 8, (byte) 0x96, 0x01, 8, 3}, unpacked);
        IntListMessage back = ((IntListMessageBuilder) IntListMessage.newBuilder().mergeFrom(unpacked, 0, unpacked.length)).build();
        // The unpacked form parses back to the same list.
        assertEquals(Arrays.asList(1, 150, 3), back.values_);
    }
}
