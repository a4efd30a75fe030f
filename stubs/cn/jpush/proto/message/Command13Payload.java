// Stands in for the push SDK's protobuf payload of command 13: a message's id, type, flag and content.
package cn.jpush.proto.message;

import java.io.IOException;

public final class Command13Payload extends com.google.protobuf.jpush.h {
    private final long id_;
    private final int type_;
    private final int flag_;
    private final com.google.protobuf.jpush.c content_;

    Command13Payload(final long id_, final int type_, final int flag_, final com.google.protobuf.jpush.c content_) {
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
    static Command13Payload parse(final com.google.protobuf.jpush.d input) {
        final int oldLimit = input.c(input.f());
        final Command13PayloadBuilder builder = newBuilder();
        for (int tag = input.a(); tag != 0; tag = input.a()) {
            if (tag == 8) {
                builder.setId(input.b());
            } else if (tag == 16) {
                builder.setType(input.c());
            } else if (tag == 24) {
                builder.setFlag(input.c());
            } else if (tag == 34) {
                builder.setContent(input.d());
            } else if (!input.b(tag)) {
                break;
            }
        }
        input.d(oldLimit);
        return builder.build();
    }

    @Override
    public final void a(final com.google.protobuf.jpush.e output) throws IOException {
        output.a(1, this.id_);
        output.a(2, this.type_);
        output.a(3, this.flag_);
        output.a(4, this.content_);
    }

    @Override
    public final int c() {
        return com.google.protobuf.jpush.e.b(1, this.id_) + 1 + com.google.protobuf.jpush.e.a(this.type_)
                + 1 + com.google.protobuf.jpush.e.a(this.flag_) + com.google.protobuf.jpush.e.b(4, this.content_);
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

    public final com.google.protobuf.jpush.c getContent() {
        return this.content_;
    }
}
