// Stands in for the push SDK's protobuf builder of Command13Payload.
package cn.jpush.proto.message;

public final class Command13PayloadBuilder {
    private long id_;
    private int type_;
    private int flag_;
    private com.google.protobuf.jpush.ByteString content_ = com.google.protobuf.jpush.ByteString.EMPTY;

    public final Command13PayloadBuilder setId(final long id_) {
        this.id_ = id_;
        return this;
    }

    public final Command13PayloadBuilder setType(final int type_) {
        this.type_ = type_;
        return this;
    }

    public final Command13PayloadBuilder setFlag(final int flag_) {
        this.flag_ = flag_;
        return this;
    }

    public final Command13PayloadBuilder setContent(final com.google.protobuf.jpush.ByteString content_) {
        // There is no null check here, unlike generated protobuf setters, which throw
        // NullPointerException.
        this.content_ = content_;
        return this;
    }

    public final Command13Payload build() {
        return new Command13Payload(this.id_, this.type_, this.flag_, this.content_);
    }
}
