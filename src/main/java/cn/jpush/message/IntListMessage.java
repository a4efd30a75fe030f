/*
 * Protobuf-lite message holding one repeated int32 field, field 1, as a list that
 * IntListMessageBuilder.build fills in. writeTo emits every element on its own with its own tag
 * (unpacked form), and getSerializedSize matches that layout and caches the result.
 */
package cn.jpush.message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IntListMessage extends com.google.protobuf.jpush.GeneratedMessageLite {
    private static final IntListMessage defaultInstance = new IntListMessage();
    /**
     * Set by the builder after construction, either to the shared empty list or to a list the
     * builder has wrapped as unmodifiable.
     */
    List<Integer> values_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        IntListMessage.defaultInstance.values_ = Collections.emptyList();
    }

    private IntListMessage() {
        super();
    }

    private IntListMessage(final IntListMessageBuilder builder) {
        super((byte) 0);
    }

    IntListMessage(final IntListMessageBuilder builder, final byte marker) {
        this(builder);
    }

    public static IntListMessage getDefaultInstance() {
        return IntListMessage.defaultInstance;
    }

    public static IntListMessageBuilder newBuilder(final IntListMessage list) {
        return IntListMessageBuilder.create().mergeFrom(list);
    }

    public static IntListMessageBuilder newBuilder() {
        return IntListMessageBuilder.create();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        for (int i = 0; i < this.values_.size(); ++i) {
            // Writes field 1's tag before each value, so a list of three ints writes three tags.
            output.writeInt32(1, (int)this.values_.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // For the values 1 and 300 the data takes 1 + 2 = 3 bytes, and 2 tag bytes make 5 in all.
        int dataSize = 0;
        for (int i = 0; i < this.values_.size(); ++i) {
            // Varint size without the tag: 1 byte for 0 to 127, 2 bytes for 300, and 10 bytes for
            // any negative value, which int32 encoding sign-extends.
            dataSize += com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag((int)this.values_.get(i));
        }
        // one tag byte per element
        return this.memoizedSize = 0 + dataSize + 1 * this.values_.size();
    }
}
