// Stands in for the shaded protobuf runtime's CodedInputStream, handing on to protobuf-java's.
package com.google.protobuf.jpush;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class CodedInputStream {
    private final com.google.protobuf.CodedInputStream in;

    CodedInputStream(final com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    // the generated parsers declare no exceptions: a read error goes up unchecked, AbstractMessageLiteBuilder.mergeFrom(byte[], int, int) makes it an InvalidProtocolBufferException
    private static <T> T read(final Read<T> op) {
        try {
            return op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readTag() {
        return read(this.in::readTag);
    }

    public boolean skipField(final int tag) {
        return read(() -> this.in.skipField(tag));
    }

    public long readInt64() {
        return read(this.in::readInt64);
    }

    public int readInt32() {
        return read(this.in::readInt32);
    }

    public ByteString readBytes() {
        return new ByteString(read(this.in::readBytes));
    }

    public int readRawVarint32() {
        return read(this.in::readRawVarint32);
    }

    public int pushLimit(final int byteLimit) {
        return read(() -> this.in.pushLimit(byteLimit));
    }

    public int getBytesUntilLimit() {
        return this.in.getBytesUntilLimit();
    }

    public void popLimit(final int oldLimit) {
        this.in.popLimit(oldLimit);
    }

    public void readMessage(final MessageLiteBuilder builder, final ExtensionRegistryLite extensionRegistry) {
        final int oldLimit = this.pushLimit(this.readRawVarint32());
        builder.internalMergeFrom(this, extensionRegistry);
        this.popLimit(oldLimit);
    }
}
