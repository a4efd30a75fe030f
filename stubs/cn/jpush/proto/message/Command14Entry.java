// Stands in for the push SDK's protobuf entry of a command 14 list: its key, content, id and type.
package cn.jpush.proto.message;

import java.io.IOException;

public final class Command14Entry extends com.google.protobuf.jpush.h {
    private final com.google.protobuf.jpush.c key_;
    private final com.google.protobuf.jpush.c content_;
    private final long id_;
    private final int type_;

    Command14Entry(final com.google.protobuf.jpush.c key_, final com.google.protobuf.jpush.c content_, final long id_,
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
    static Command14Entry parse(final com.google.protobuf.jpush.d input) {
        final int oldLimit = input.c(input.f());
        final Command14EntryBuilder builder = newBuilder();
        for (int tag = input.a(); tag != 0; tag = input.a()) {
            if (tag == 10) {
                builder.setKey(input.d());
            } else if (tag == 18) {
                builder.setContent(input.d());
            } else if (tag == 24) {
                builder.setId(input.b());
            } else if (tag == 32) {
                builder.setType(input.c());
            } else if (!input.b(tag)) {
                break;
            }
        }
        input.d(oldLimit);
        return builder.build();
    }

    @Override
    public final void a(final com.google.protobuf.jpush.e output) throws IOException {
        output.a(1, this.key_);
        output.a(2, this.content_);
        output.a(3, this.id_);
        output.a(4, this.type_);
    }

    @Override
    public final int c() {
        return com.google.protobuf.jpush.e.b(1, this.key_) + com.google.protobuf.jpush.e.b(2, this.content_)
                + com.google.protobuf.jpush.e.b(3, this.id_) + 1 + com.google.protobuf.jpush.e.a(this.type_);
    }

    public final com.google.protobuf.jpush.c getKey() {
        return this.key_;
    }

    public final com.google.protobuf.jpush.c getContent() {
        return this.content_;
    }

    public final long getId() {
        return this.id_;
    }

    public final int getType() {
        return this.type_;
    }
}
