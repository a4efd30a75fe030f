// Stands in for the push SDK's protobuf builder of Body.
package cn.jpush.proto.message;

import cn.jpush.message.Body;

public final class BodyBuilder extends com.google.protobuf.jpush.GeneratedMessageLiteBuilder {
    private int bitField0_;
    private int command_;
    private int version_;
    private long timestamp_;
    /**
     * This stays null until setContent is called, so a Body built without content has a null
     * getContent(). Generated builders start from ByteString.EMPTY instead.
     */
    private com.google.protobuf.jpush.ByteString content_;

    private BodyBuilder mergeFields(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (tag) {
                case 8:
                    this.setCommand(input.readInt32());
                    break;
                case 16:
                    this.setVersion(input.readInt32());
                    break;
                case 24:
                    this.setTimestamp(input.readInt64());
                    break;
                case 34:
                    this.setContent(input.readBytes());
                    break;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
        return this;
    }

    public final BodyBuilder setCommand(final int command_) {
        this.bitField0_ |= 0x1;
        this.command_ = command_;
        return this;
    }

    public final BodyBuilder setVersion(final int version_) {
        this.bitField0_ |= 0x2;
        this.version_ = version_;
        return this;
    }

    public final BodyBuilder setTimestamp(final long timestamp_) {
        this.bitField0_ |= 0x4;
        this.timestamp_ = timestamp_;
        return this;
    }

    public final BodyBuilder setContent(final com.google.protobuf.jpush.ByteString content_) {
        if (content_ == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x8;
        this.content_ = content_;
        return this;
    }

    public final Body build() {
        return new Body(this.bitField0_, this.command_, this.version_, this.timestamp_, this.content_);
    }

    @Override
    public final com.google.protobuf.jpush.AbstractMessageLiteBuilder mergeFrom(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }

    @Override
    public final com.google.protobuf.jpush.MessageLiteBuilder internalMergeFrom(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }

    @Override
    public final com.google.protobuf.jpush.GeneratedMessageLiteBuilder cloneGeneratedBuilder() {
        return this.cloneBuilder();
    }

    @Override
    public final com.google.protobuf.jpush.AbstractMessageLiteBuilder cloneAbstractBuilder() {
        return this.cloneBuilder();
    }

    private BodyBuilder cloneBuilder() {
        final BodyBuilder copy = new BodyBuilder();
        copy.bitField0_ = this.bitField0_;
        copy.command_ = this.command_;
        copy.version_ = this.version_;
        copy.timestamp_ = this.timestamp_;
        copy.content_ = this.content_;
        return copy;
    }
}
