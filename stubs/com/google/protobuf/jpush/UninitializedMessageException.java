// Stands in for the shaded protobuf runtime's UninitializedMessageException.
package com.google.protobuf.jpush;

public class UninitializedMessageException extends RuntimeException {
}
