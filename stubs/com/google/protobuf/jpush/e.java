// Stands in for the shaded protobuf runtime's CodedOutputStream, handing on to protobuf-java's.
package com.google.protobuf.jpush;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class e {
    final CodedOutputStream out;

    e(final CodedOutputStream out) {
        this.out = out;
    }

    public void a(final int field, final long value) throws IOException {
        this.out.writeInt64(field, value);
    }

    public void a(final int field, final int value) throws IOException {
        this.out.writeInt32(field, value);
    }

    public void a(final int field, final c value) throws IOException {
        this.out.writeBytes(field, value.bytes);
    }

    public void a(final int field, final h message) throws IOException {
        this.out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        this.out.writeUInt32NoTag(message.c());
        message.a(this);
    }

    public static int b(final int field, final long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int b(final int field, final c value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    public static int b(final int field, final h message) {
        final int size = message.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int a(final int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }
}
