// Stands in for the push SDK's protobuf payload of command 13: a message's id, type, flag and content.
package cn.jpush.proto.message;

import java.io.IOException;

public final class Command13Payload extends com.google.protobuf.jpush.GeneratedMessageLite {
    private final long id_;
    private final int type_;
    private final int flag_;
    private final com.google.protobuf.jpush.ByteString content_;

    Command13Payload(final long id_, final int type_, final int flag_, final com.google.protobuf.jpush.ByteString content_) {
        super((byte) 0);
        this.id_ = id_;
        this.type_ = type_;
        this.flag_ = flag_;
        this.content_ = content_;
    }

    public static Command13PayloadBuilder newBuilder() {
        return new Command13PayloadBuilder();
    }

    // reads one length-delimited Command13Payload
    static Command13Payload parse(final com.google.protobuf.jpush.CodedInputStream input) {
        final int oldLimit = input.pushLimit(input.readRawVarint32());
        final Command13PayloadBuilder builder = newBuilder();
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 8) {
                builder.setId(input.readInt64());
            } else if (tag == 16) {
                builder.setType(input.readInt32());
            } else if (tag == 24) {
                builder.setFlag(input.readInt32());
            } else if (tag == 34) {
                builder.setContent(input.readBytes());
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        input.popLimit(oldLimit);
        return builder.build();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        // All four fields are written even when they are zero or empty, unlike generated protobuf
        // code, which skips fields that are unset or at their default; getSerializedSize counts
        // them the same way.
        output.writeInt64(1, this.id_);
        output.writeInt32(2, this.type_);
        output.writeInt32(3, this.flag_);
        output.writeBytes(4, this.content_);
    }

    @Override
    public final int getSerializedSize() {
        return com.google.protobuf.jpush.CodedOutputStream.computeInt64Size(1, this.id_) + 1 + com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag(this.type_)
                + 1 + com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag(this.flag_) + com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(4, this.content_);
    }

    public final long getId() {
        return this.id_;
    }

    public final int getType() {
        return this.type_;
    }

    public final int getFlag() {
        return this.flag_;
    }

    public final com.google.protobuf.jpush.ByteString getContent() {
        return this.content_;
    }
}
