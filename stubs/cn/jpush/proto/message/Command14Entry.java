// Stands in for the push SDK's protobuf entry of a command 14 list: its key, content, id and type.
package cn.jpush.proto.message;

import java.io.IOException;

public final class Command14Entry extends com.google.protobuf.jpush.GeneratedMessageLite {
    private final com.google.protobuf.jpush.ByteString key_;
    private final com.google.protobuf.jpush.ByteString content_;
    private final long id_;
    private final int type_;

    Command14Entry(final com.google.protobuf.jpush.ByteString key_, final com.google.protobuf.jpush.ByteString content_, final long id_,
            final int type_) {
        super((byte) 0);
        this.key_ = key_;
        this.content_ = content_;
        this.id_ = id_;
        this.type_ = type_;
    }

    public static Command14EntryBuilder newBuilder() {
        return new Command14EntryBuilder();
    }

    // reads one length-delimited Command14Entry
    static Command14Entry parse(final com.google.protobuf.jpush.CodedInputStream input) {
        final int oldLimit = input.pushLimit(input.readRawVarint32());
        final Command14EntryBuilder builder = newBuilder();
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                builder.setKey(input.readBytes());
            } else if (tag == 18) {
                builder.setContent(input.readBytes());
            } else if (tag == 24) {
                builder.setId(input.readInt64());
            } else if (tag == 32) {
                builder.setType(input.readInt32());
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        input.popLimit(oldLimit);
        return builder.build();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        // Every field is written, even one never set and still empty or zero, whereas protobuf's
        // generated code writes only fields that were set.
        output.writeBytes(1, this.key_);
        output.writeBytes(2, this.content_);
        output.writeInt64(3, this.id_);
        output.writeInt32(4, this.type_);
    }

    @Override
    public final int getSerializedSize() {
        return com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(1, this.key_) + com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(2, this.content_)
                + com.google.protobuf.jpush.CodedOutputStream.computeInt64Size(3, this.id_) + 1 + com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag(this.type_);
    }

    public final com.google.protobuf.jpush.ByteString getKey() {
        return this.key_;
    }

    public final com.google.protobuf.jpush.ByteString getContent() {
        return this.content_;
    }

    public final long getId() {
        return this.id_;
    }

    public final int getType() {
        return this.type_;
    }
}
