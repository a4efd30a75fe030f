/*
 * Mutable builder for ConnectionInfo, filled by setters, by copying another message, or by parsing
 * wire data in mergeFields. Its own bitField0_ records which fields were set. buildPartial copies
 * the values and those bits into a new message and leaves the builder as it was, so building can
 * go on. Setters and mergeFields set a field's bit and value together, and no shown method clears
 * a bit once it is set.
 */
package cn.jpush.message;

public final class ConnectionInfoBuilder extends com.google.protobuf.jpush.GeneratedMessageLiteBuilder {
    private int bitField0_;
    private long timestamp_;
    private com.google.protobuf.jpush.ByteString payload_;
    private com.google.protobuf.jpush.ByteString signature_;

    ConnectionInfoBuilder() {
        super();
        // Unset byte fields start as EMPTY, so an unset payload or signature is copied as an empty
        // string rather than null.
        this.payload_ = com.google.protobuf.jpush.ByteString.EMPTY;
        this.signature_ = com.google.protobuf.jpush.ByteString.EMPTY;
    }

    static ConnectionInfoBuilder create() {
        return new ConnectionInfoBuilder();
    }

    /**
     * Reads tags until the stream returns 0 at its end. A tag is field number * 8 + wire type: 8
     * is field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited data. A field
     * seen twice keeps its last value.
     */
    private ConnectionInfoBuilder mergeFields(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                default:
                    // Unknown tags are skipped; if skipField returns false, the loop stops as it
                    // does at end of input.
                    if (input.skipField(tag)) {
                        continue;
                    }
                    // This leaves the switch only; the break after the switch ends the loop.
                    break;
                case 0:
                    break;
                case 8:
                    this.bitField0_ |= 0x1;
                    this.timestamp_ = input.readInt64();
                    continue;
                case 18:
                    this.bitField0_ |= 0x2;
                    this.payload_ = input.readBytes();
                    continue;
                case 26:
                    this.bitField0_ |= 0x4;
                    this.signature_ = input.readBytes();
                    continue;
            }
            break;
        }
        return this;
    }

    /**
     * Never throws for this message, because isInitialized is always true.
     */
    public final ConnectionInfo build() {
        final ConnectionInfo buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw new com.google.protobuf.jpush.UninitializedMessageException();
        }
        return buildPartial;
    }

    public final ConnectionInfoBuilder setTimestamp(final long timestamp_) {
        this.bitField0_ |= 0x1;
        this.timestamp_ = timestamp_;
        return this;
    }

    public final ConnectionInfoBuilder mergeFrom(final ConnectionInfo connectionInfo) {
        // Merging the shared default does nothing; the check is by identity.
        if (connectionInfo == ConnectionInfo.getDefaultInstance()) {
            return this;
        }
        // Only fields present in the source overwrite this builder; absent ones keep whatever was
        // set here.
        if (connectionInfo.hasTimestamp()) {
            this.setTimestamp(connectionInfo.getTimestamp());
        }
        if (connectionInfo.hasPayload()) {
            this.setPayload(connectionInfo.getPayload());
        }
        if (connectionInfo.hasSignature()) {
            this.setSignature(connectionInfo.getSignature());
        }
        return this;
    }

    public final ConnectionInfoBuilder setPayload(final com.google.protobuf.jpush.ByteString payload_) {
        // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
        if (payload_ == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.payload_ = payload_;
        return this;
    }

    @Override
    public final com.google.protobuf.jpush.AbstractMessageLiteBuilder mergeFrom(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }

    public final ConnectionInfo buildPartial() {
        int bitField0_ = 0;
        // All three values are copied whether set or not. An unset one carries the builder's
        // default (0 or EMPTY) but keeps its bit clear, so the message neither writes it nor
        // reports it present.
        final ConnectionInfo connectionInfo = new ConnectionInfo(this, (byte) 0);
        int bitField0 = this.bitField0_;
        if ((bitField0 & 0x1) == 0x1) {
            bitField0_ = 1;
        }
        connectionInfo.timestamp_ = this.timestamp_;
        if ((bitField0 & 0x2) == 0x2) {
            bitField0_ |= 0x2;
        }
        connectionInfo.payload_ = this.payload_;
        if ((bitField0 & 0x4) == 0x4) {
            bitField0_ |= 0x4;
        }
        connectionInfo.signature_ = this.signature_;
        connectionInfo.bitField0 = bitField0_;
        return connectionInfo;
    }

    public final ConnectionInfoBuilder setSignature(final com.google.protobuf.jpush.ByteString signature_) {
        if (signature_ == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.signature_ = signature_;
        return this;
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
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final com.google.protobuf.jpush.AbstractMessageLiteBuilder cloneAbstractBuilder() {
        return this.cloneBuilder();
    }

    /**
     * Copies by building a snapshot and merging it into a fresh builder. Presence survives because
     * mergeFrom copies only set fields, and ByteString references are assigned, not duplicated.
     */
    private ConnectionInfoBuilder cloneBuilder() {
        return new ConnectionInfoBuilder().mergeFrom(this.buildPartial());
    }
}
