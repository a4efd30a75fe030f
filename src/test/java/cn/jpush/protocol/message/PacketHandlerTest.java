/*
 * Feeds encoded packets through PacketHandler.dispatch and checks what it does for each command
 * type. For types 1 and 2 with result code 0, it broadcasts a logged-in flag and sets or clears
 * ConnectingHelper's login flag. A refused login clears the flag, while a refused logout leaves it
 * unchanged. Types 13 and 14 go to the given main-thread handler as messages 7501 and 7502,
 * wrapping the request. The login flag and the handled list carry over between dispatch calls, so
 * their order matters.
 */
package cn.jpush.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.PushHelper;
import cn.jpush.message.Header;
import cn.jpush.network.protocol.transport.PacketWrapper;
import cn.jpush.network.protocol.transport.Request;
import cn.jpush.proto.message.Command13Payload;
import cn.jpush.proto.message.Command14Entry;
import cn.jpush.proto.message.Command14Payload;
import cn.jpush.proto.message.HeaderBuilder;

import com.google.protobuf.jpush.ByteString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PacketHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Message> handled = new ArrayList<>();
    /**
     * Copies are kept because the looper recycles each Message after handleMessage returns.
     */
    private final Handler main = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handled.add(Message.obtain(msg));
        }
    };

    /** Sends a packet's bytes through dispatch as the transport would; returns the broadcast sent before the bytes. */
    private Intent dispatch(int type, int resultCode, Object payload) throws Exception {
        Packet packet = new Packet(type, 0, 5L, null, payload);
        // The code sits in the nested message's first field (tag 8) as a single byte, so it must
        // stay below 128.
        byte[] result = {(byte) 0xAA, 2, 2, 8, (byte) resultCode}; // header field 37: Result {code}
        packet.header = ((HeaderBuilder) Header.newBuilder().mergeFrom(result, 0, result.length)).build().getResult();
        byte[] bytes = packet.toProto().toByteArray();
        // The request id 9 is what the handed-on PacketWrapper later reports as its message id.
        PacketHandler.dispatch(app, main, new Request(9L, new Packet(bytes)), bytes);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertArrayEquals(bytes, sent.get(sent.size() - 1).getByteArrayExtra(""));
        // dispatch's last broadcast must carry the raw bytes; the one sent before it, if any, is
        // returned for inspection.
        return sent.size() > 1 ? sent.get(sent.size() - 2) : null;
    }

    @Test
    public void marksLoginAndLogoutAndHandsListsAndMessagesOn() throws Exception {
        JPushConfig.appContext = app;
        assertEquals(true, dispatch(1, 0, null).getBooleanExtra(PushHelper.EXTRA_LOGGED_IN, false));
        assertEquals(1, ConnectingHelper.getIMLoginFlag());
        dispatch(2, 1, null); // a refused logout changes nothing
        assertEquals(1, ConnectingHelper.getIMLoginFlag());
        assertEquals(false, dispatch(2, 0, null).getBooleanExtra(PushHelper.EXTRA_LOGGED_IN, true));
        assertEquals(0, ConnectingHelper.getIMLoginFlag());
        dispatch(1, 0, null);
        // The login at the line above sets the flag to 1; this refused login clears it back to 0.
        dispatch(1, 3, null); // a refused login
        assertEquals(0, ConnectingHelper.getIMLoginFlag());

        Command14Entry entry = Command14Entry.newBuilder().setKey(ByteString.copyFromUtf8("k")).setContent(ByteString.copyFromUtf8("body"))
                .setId(77L).setType(2).build();
        // Two identical entries stay two entries after decoding.
        dispatch(14, 0, Command14Payload.newBuilder().addEntries(entry).addEntries(entry).build());
        dispatch(13, 0, Command13Payload.newBuilder().setId(88L).setType(1).setFlag(4).setContent(ByteString.copyFromUtf8("hi")).build());
        // Only types 13 and 14 reached the handler; the login and logout packets did not.
        assertEquals(2, handled.size());
        assertEquals(7502, handled.get(0).what);
        PacketWrapper list = (PacketWrapper) handled.get(0).obj;
        assertEquals(9L, list.getMessageId());
        List<Command14Entry> entries = ((Command14Payload) list.getPacket().payload).getEntries();
        assertEquals(2, entries.size());
        assertEquals("k", entries.get(1).getKey().toStringUtf8());
        assertEquals("body", entries.get(1).getContent().toStringUtf8());
        assertEquals(77L, entries.get(1).getId());
        assertEquals(2, entries.get(1).getType());
        assertEquals(7501, handled.get(1).what);
        Command13Payload message = (Command13Payload) ((PacketWrapper) handled.get(1).obj).getPacket().payload;
        assertEquals(88L, message.getId());
        assertEquals(1, message.getType());
        assertEquals(4, message.getFlag());
        assertEquals("hi", message.getContent().toStringUtf8());
    }
}
