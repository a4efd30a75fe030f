/*
 * Protobuf-lite message with three optional fields: an int64 timestamp as field 1 and the byte
 * strings payload and signature as fields 2 and 3. bitField0 records presence with bits 0x1, 0x2
 * and 0x4, and only fields whose bit is set are sized and written.
 * ConnectionInfoBuilder.buildPartial fills the package-private fields right after construction, so
 * they must not change once getSerializedSize has cached a size.
 */
package cn.jpush.message;

import java.io.IOException;

public final class ConnectionInfo extends com.google.protobuf.jpush.GeneratedMessageLite {
    /**
     * Shared empty instance with all bits clear, timestamp 0 and empty byte strings, as set in the
     * static block. mergeFrom treats it as nothing to merge.
     */
    private static final ConnectionInfo defaultInstance = new ConnectionInfo();
    /**
     * -1 means not yet computed; the same holds for memoizedSize.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    long timestamp_;
    com.google.protobuf.jpush.ByteString payload_;
    com.google.protobuf.jpush.ByteString signature_;
    int bitField0;

    static {
        ConnectionInfo.defaultInstance.timestamp_ = 0L;
        ConnectionInfo.defaultInstance.payload_ = com.google.protobuf.jpush.ByteString.EMPTY;
        ConnectionInfo.defaultInstance.signature_ = com.google.protobuf.jpush.ByteString.EMPTY;
    }

    private ConnectionInfo() {
        super();
    }

    /**
     * The builder argument is not read; buildPartial copies the values in after this returns.
     */
    private ConnectionInfo(final ConnectionInfoBuilder builder) {
        super((byte) 0);
    }

    ConnectionInfo(final ConnectionInfoBuilder builder, final byte marker) {
        this(builder);
    }

    public static ConnectionInfo getDefaultInstance() {
        return ConnectionInfo.defaultInstance;
    }

    public static ConnectionInfoBuilder newBuilder(final ConnectionInfo connectionInfo) {
        return ConnectionInfoBuilder.create().mergeFrom(connectionInfo);
    }

    public static ConnectionInfoBuilder newBuilder() {
        return ConnectionInfoBuilder.create();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        // Called first so the size is cached before any field is written, in line with protobuf's
        // practice of knowing sizes before output.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt64(1, this.timestamp_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, this.payload_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, this.signature_);
        }
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // Each present field adds its tag plus its value bytes. A timestamp of 1 adds 1 + 1 = 2
        // and a 5-byte payload adds 1 tag + 1 length + 5 = 7, for a total of 9.
        if ((this.bitField0 & 0x1) == 0x1) {
            size = com.google.protobuf.jpush.CodedOutputStream.computeInt64Size(1, this.timestamp_) + 0;
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(2, this.payload_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(3, this.signature_);
        }
        // Cached, so later calls return this value even if a field is changed afterwards.
        return this.memoizedSize = size;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasPayload() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final com.google.protobuf.jpush.ByteString getPayload() {
        return this.payload_;
    }

    public final boolean hasSignature() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final com.google.protobuf.jpush.ByteString getSignature() {
        return this.signature_;
    }

    /**
     * No field is required, so the result is always true and the first call caches 1.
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
