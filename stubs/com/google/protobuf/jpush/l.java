// Stands in for the shaded protobuf runtime's MessageLite.Builder.
package com.google.protobuf.jpush;

public interface l {
    l b(d input, g extensionRegistry);
}
