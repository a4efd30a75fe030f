/*
 * Protobuf-lite message that wraps a Body as field 1 and a Header as field 2, each sent as a
 * nested, length-delimited message. Bits 0x1 and 0x2 of bitField0 mark which one is present, and
 * only present ones are sized and written. parseFrom turns a byte array into an instance through
 * EnvelopeBuilder, and the serialized size is cached on first use.
 */
package cn.jpush.message;

import java.io.IOException;

public final class Envelope extends com.google.protobuf.jpush.GeneratedMessageLite {
    /**
     * Default instance holding the default Body and Header, so getBody and getHeader on it do not
     * return null.
     */
    private static final Envelope defaultInstance = new Envelope();
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    Body body_;
    Header header_;
    int bitField0;

    static {
        Envelope.defaultInstance.body_ = Body.getDefaultInstance();
        Envelope.defaultInstance.header_ = Header.getDefaultInstance();
    }

    private Envelope() {
        super();
    }

    private Envelope(final EnvelopeBuilder builder) {
        super((byte) 0);
    }

    Envelope(final EnvelopeBuilder builder, final byte marker) {
        this(builder);
    }

    public static Envelope getDefaultInstance() {
        return Envelope.defaultInstance;
    }

    /**
     * Parses the whole array from offset 0 and passes the filled builder to
     * EnvelopeBuilder.buildParsed; a null array fails at array.length.
     */
    public static Envelope parseFrom(final byte[] array) throws com.google.protobuf.jpush.InvalidProtocolBufferException {
        return EnvelopeBuilder.buildParsed((EnvelopeBuilder) EnvelopeBuilder.create().mergeFrom(array, 0, array.length));
    }

    public static EnvelopeBuilder newBuilder() {
        return EnvelopeBuilder.create();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeMessage(1, this.body_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeMessage(2, this.header_);
        }
    }

    public final boolean hasBody() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size = com.google.protobuf.jpush.CodedOutputStream.computeMessageSize(1, this.body_) + 0;
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += com.google.protobuf.jpush.CodedOutputStream.computeMessageSize(2, this.header_);
        }
        return this.memoizedSize = size;
    }

    public final Body getBody() {
        return this.body_;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final Header getHeader() {
        return this.header_;
    }

    /**
     * Always true: this message does not check its nested Body or Header.
     */
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
}
