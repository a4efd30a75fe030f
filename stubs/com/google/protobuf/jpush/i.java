// Stands in for the shaded protobuf runtime's GeneratedMessageLite.Builder.
package com.google.protobuf.jpush;

public abstract class i extends b {
    protected i() {
    }

    public abstract i c();
}
