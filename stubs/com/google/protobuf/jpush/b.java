// Stands in for the shaded protobuf runtime's AbstractMessageLite.Builder: merges a message from bytes.
package com.google.protobuf.jpush;

import com.google.protobuf.CodedInputStream;

import java.io.UncheckedIOException;

public abstract class b implements l {
    public abstract b a(d input, g extensionRegistry);

    public abstract b d();

    public final b a(final byte[] data, final int off, final int len) throws j {
        try {
            return this.a(new d(CodedInputStream.newInstance(data, off, len)), null);
        } catch (UncheckedIOException e) {
            throw new j(e.getCause());
        }
    }
}
