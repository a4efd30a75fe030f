// Stands in for the shaded protobuf runtime's ByteString (immutable bytes), handing on to protobuf-java's.
package com.google.protobuf.jpush;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(com.google.protobuf.ByteString.EMPTY);
    final com.google.protobuf.ByteString bytes;

    ByteString(final com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFromUtf8(final String text) {
        return new ByteString(com.google.protobuf.ByteString.copyFromUtf8(text));
    }

    public String toStringUtf8() {
        return this.bytes.toStringUtf8();
    }
}
