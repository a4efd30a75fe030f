// Stands in for the shaded protobuf runtime's CodedInputStream, handing on to protobuf-java's.
package com.google.protobuf.jpush;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class d {
    private final CodedInputStream in;

    d(final CodedInputStream in) {
        this.in = in;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    // the generated parsers declare no exceptions: a read error goes up unchecked, b.a(byte[], int, int) makes it a j
    private static <T> T read(final Read<T> op) {
        try {
            return op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int a() {
        return read(this.in::readTag);
    }

    public boolean b(final int tag) {
        return read(() -> this.in.skipField(tag));
    }

    public long b() {
        return read(this.in::readInt64);
    }

    public int c() {
        return read(this.in::readInt32);
    }

    public c d() {
        return new c(read(this.in::readBytes));
    }

    public int f() {
        return read(this.in::readRawVarint32);
    }

    public int c(final int byteLimit) {
        return read(() -> this.in.pushLimit(byteLimit));
    }

    public int g() {
        return this.in.getBytesUntilLimit();
    }

    public void d(final int oldLimit) {
        this.in.popLimit(oldLimit);
    }

    public void readMessage(final l builder, final g extensionRegistry) {
        final int oldLimit = this.c(this.f());
        builder.b(this, extensionRegistry);
        this.d(oldLimit);
    }
}
