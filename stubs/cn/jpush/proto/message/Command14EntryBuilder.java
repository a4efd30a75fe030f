// Stands in for the push SDK's protobuf builder of Command14Entry.
package cn.jpush.proto.message;

public final class Command14EntryBuilder {
    private com.google.protobuf.jpush.ByteString key_ = com.google.protobuf.jpush.ByteString.EMPTY;
    private com.google.protobuf.jpush.ByteString content_ = com.google.protobuf.jpush.ByteString.EMPTY;
    private long id_;
    private int type_;

    /**
     * A null key or content is stored here, unlike protobuf's generated setters, which throw
     * NullPointerException.
     */
    public final Command14EntryBuilder setKey(final com.google.protobuf.jpush.ByteString key_) {
        this.key_ = key_;
        return this;
    }

    public final Command14EntryBuilder setContent(final com.google.protobuf.jpush.ByteString content_) {
        this.content_ = content_;
        return this;
    }

    public final Command14EntryBuilder setId(final long id_) {
        this.id_ = id_;
        return this;
    }

    public final Command14EntryBuilder setType(final int type_) {
        this.type_ = type_;
        return this;
    }

    public final Command14Entry build() {
        return new Command14Entry(this.key_, this.content_, this.id_, this.type_);
    }
}
