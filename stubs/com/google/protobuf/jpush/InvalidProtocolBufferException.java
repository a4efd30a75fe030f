// Stands in for the shaded protobuf runtime's InvalidProtocolBufferException, handing on to protobuf-java's.
package com.google.protobuf.jpush;

import java.io.IOException;

public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {
    InvalidProtocolBufferException(final IOException cause) {
        super(cause);
    }
}
