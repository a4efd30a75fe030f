// Stands in for the shaded protobuf runtime's CodedOutputStream, handing on to protobuf-java's.
package com.google.protobuf.jpush;

import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class CodedOutputStream {
    final com.google.protobuf.CodedOutputStream out;

    CodedOutputStream(final com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public void writeInt64(final int field, final long value) throws IOException {
        this.out.writeInt64(field, value);
    }

    public void writeInt32(final int field, final int value) throws IOException {
        this.out.writeInt32(field, value);
    }

    public void writeBytes(final int field, final ByteString value) throws IOException {
        this.out.writeBytes(field, value.bytes);
    }

    public void writeMessage(final int field, final GeneratedMessageLite message) throws IOException {
        this.out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        this.out.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public static int computeInt64Size(final int field, final long value) {
        return com.google.protobuf.CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeBytesSize(final int field, final ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    public static int computeMessageSize(final int field, final GeneratedMessageLite message) {
        final int size = message.getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(field) + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int computeInt32SizeNoTag(final int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value);
    }
}
