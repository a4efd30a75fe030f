// Stands in for the shaded protobuf runtime's InvalidProtocolBufferException, handing on to protobuf-java's.
package com.google.protobuf.jpush;

import java.io.IOException;

public class j extends com.google.protobuf.InvalidProtocolBufferException {
    j(final IOException cause) {
        super(cause);
    }
}
