// Stands in for the shaded protobuf runtime's GeneratedMessageLite; a message with no fields writes nothing.
package com.google.protobuf.jpush;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class h {
    protected h() {
    }

    protected h(final byte marker) {
    }

    public void a(final e output) throws IOException {
    }

    public int c() {
        return 0;
    }

    public final byte[] toByteArray() {
        final byte[] bytes = new byte[this.c()];
        final e output = new e(CodedOutputStream.newInstance(bytes));
        try {
            this.a(output);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        output.out.checkNoSpaceLeft();
        return bytes;
    }
}
