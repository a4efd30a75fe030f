// Stands in for the push SDK's protobuf message Body: a packet's command, version, timestamp and content.
package cn.jpush.message;

import java.io.IOException;

import cn.jpush.proto.message.BodyBuilder;

public final class Body extends com.google.protobuf.jpush.GeneratedMessageLite {
    private static final Body defaultInstance = new Body(0, 0, 0, 0L, null);
    private final int bitField0;
    private final int command_;
    private final int version_;
    private final long timestamp_;
    private final com.google.protobuf.jpush.ByteString content_;

    public Body(final int bitField0, final int command_, final int version_, final long timestamp_,
            final com.google.protobuf.jpush.ByteString content_) {
        super((byte) 0);
        this.bitField0 = bitField0;
        this.command_ = command_;
        this.version_ = version_;
        this.timestamp_ = timestamp_;
        this.content_ = content_;
    }

    public static Body getDefaultInstance() {
        return Body.defaultInstance;
    }

    public static BodyBuilder newBuilder() {
        return new BodyBuilder();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt32(1, this.command_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeInt32(2, this.version_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeInt64(3, this.timestamp_);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeBytes(4, this.content_);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // one tag byte and the value
        if ((this.bitField0 & 0x1) == 0x1) {
            size += 1 + com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag(this.command_);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += 1 + com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag(this.version_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += com.google.protobuf.jpush.CodedOutputStream.computeInt64Size(3, this.timestamp_);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(4, this.content_);
        }
        return size;
    }

    public final int getCommand() {
        return this.command_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    // null when no content was set
    public final com.google.protobuf.jpush.ByteString getContent() {
        // Generated protobuf code gives ByteString.EMPTY for an unset bytes field; this stub gives
        // null, also from getDefaultInstance().
        return this.content_;
    }
}
