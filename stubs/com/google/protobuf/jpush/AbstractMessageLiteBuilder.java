// Stands in for the shaded protobuf runtime's AbstractMessageLite.Builder: merges a message from bytes.
package com.google.protobuf.jpush;

import java.io.UncheckedIOException;

public abstract class AbstractMessageLiteBuilder implements MessageLiteBuilder {
    public abstract AbstractMessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

    public abstract AbstractMessageLiteBuilder cloneAbstractBuilder();

    public final AbstractMessageLiteBuilder mergeFrom(final byte[] data, final int off, final int len) throws InvalidProtocolBufferException {
        try {
            return this.mergeFrom(new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data, off, len)), null);
        } catch (UncheckedIOException e) {
            throw new InvalidProtocolBufferException(e.getCause());
        }
    }
}
