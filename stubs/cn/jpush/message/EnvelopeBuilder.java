// Stands in for the push SDK's protobuf builder of Envelope (a Body and a Header).
package cn.jpush.message;

import cn.jpush.proto.message.BodyBuilder;
import cn.jpush.proto.message.HeaderBuilder;

public final class EnvelopeBuilder extends com.google.protobuf.jpush.GeneratedMessageLiteBuilder {
    private int bitField0_;
    private Body body_ = Body.getDefaultInstance();
    private Header header_ = Header.getDefaultInstance();

    static EnvelopeBuilder create() {
        return new EnvelopeBuilder();
    }

    static Envelope buildParsed(final EnvelopeBuilder builder) {
        return builder.build();
    }

    private EnvelopeBuilder mergeFields(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // A second body (tag 10) or header (tag 18) replaces the first one here, while
            // generated protobuf code merges a repeated singular message field into the value
            // already read.
            if (tag == 10) {
                final BodyBuilder body = Body.newBuilder();
                input.readMessage(body, extensionRegistry);
                this.setBody(body.build());
            } else if (tag == 18) {
                final HeaderBuilder header = Header.newBuilder();
                input.readMessage(header, extensionRegistry);
                this.setHeader(header.build());
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    public final EnvelopeBuilder setBody(final Body body_) {
        if (body_ == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x1;
        this.body_ = body_;
        return this;
    }

    public final EnvelopeBuilder setHeader(final Header header_) {
        if (header_ == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.header_ = header_;
        return this;
    }

    public final Envelope build() {
        final Envelope envelope = new Envelope(this, (byte) 0);
        envelope.body_ = this.body_;
        envelope.header_ = this.header_;
        envelope.bitField0 = this.bitField0_;
        return envelope;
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

    private EnvelopeBuilder cloneBuilder() {
        final EnvelopeBuilder copy = new EnvelopeBuilder();
        copy.bitField0_ = this.bitField0_;
        copy.body_ = this.body_;
        copy.header_ = this.header_;
        return copy;
    }
}
