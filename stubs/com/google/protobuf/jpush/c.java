// Stands in for the shaded protobuf runtime's ByteString (immutable bytes), handing on to protobuf-java's.
package com.google.protobuf.jpush;

import com.google.protobuf.ByteString;

public final class c {
    public static final c a = new c(ByteString.EMPTY);
    final ByteString bytes;

    c(final ByteString bytes) {
        this.bytes = bytes;
    }

    public static c copyFromUtf8(final String text) {
        return new c(ByteString.copyFromUtf8(text));
    }

    public String toStringUtf8() {
        return this.bytes.toStringUtf8();
    }
}
