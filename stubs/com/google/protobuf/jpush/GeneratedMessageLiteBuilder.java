// Stands in for the shaded protobuf runtime's GeneratedMessageLite.Builder.
package com.google.protobuf.jpush;

public abstract class GeneratedMessageLiteBuilder extends AbstractMessageLiteBuilder {
    protected GeneratedMessageLiteBuilder() {
    }

    // clone() typed as this builder; AbstractMessageLiteBuilder.cloneAbstractBuilder() is the same clone typed as that one
    public abstract GeneratedMessageLiteBuilder cloneGeneratedBuilder();
}
