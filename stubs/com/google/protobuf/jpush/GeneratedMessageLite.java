// Stands in for the shaded protobuf runtime's GeneratedMessageLite; a message with no fields writes nothing.
package com.google.protobuf.jpush;

import java.io.IOException;

public abstract class GeneratedMessageLite {
    protected GeneratedMessageLite() {
    }

    protected GeneratedMessageLite(final byte marker) {
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
    }

    public int getSerializedSize() {
        return 0;
    }

    public final byte[] toByteArray() {
        final byte[] bytes = new byte[this.getSerializedSize()];
        final CodedOutputStream output = new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(bytes));
        try {
            this.writeTo(output);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        output.out.checkNoSpaceLeft();
        return bytes;
    }
}
