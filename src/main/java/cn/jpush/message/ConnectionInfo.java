package cn.jpush.message;

import java.io.IOException;

public final class ConnectionInfo extends com.google.protobuf.jpush.h {
    private static final ConnectionInfo defaultInstance = new ConnectionInfo();
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    long timestamp_;
    com.google.protobuf.jpush.c payload_;
    com.google.protobuf.jpush.c signature_;
    int bitField0;

    static {
        ConnectionInfo.defaultInstance.timestamp_ = 0L;
        ConnectionInfo.defaultInstance.payload_ = com.google.protobuf.jpush.c.a;
        ConnectionInfo.defaultInstance.signature_ = com.google.protobuf.jpush.c.a;
    }

    private ConnectionInfo() {
        super();
    }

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
    public final void a(final com.google.protobuf.jpush.e output) throws IOException {
        this.c();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.a(1, this.timestamp_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.a(2, this.payload_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.a(3, this.signature_);
        }
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    @Override
    public final int c() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size = com.google.protobuf.jpush.e.b(1, this.timestamp_) + 0;
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += com.google.protobuf.jpush.e.b(2, this.payload_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += com.google.protobuf.jpush.e.b(3, this.signature_);
        }
        return this.memoizedSize = size;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasPayload() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public final com.google.protobuf.jpush.c getPayload() {
        return this.payload_;
    }

    public final boolean hasSignature() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final com.google.protobuf.jpush.c getSignature() {
        return this.signature_;
    }

    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
}
