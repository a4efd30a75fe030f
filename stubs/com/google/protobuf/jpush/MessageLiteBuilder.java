// Stands in for the shaded protobuf runtime's MessageLite.Builder.
package com.google.protobuf.jpush;

public interface MessageLiteBuilder {
    // MessageLite.Builder's mergeFrom(CodedInputStream, ExtensionRegistryLite); AbstractMessageLiteBuilder.mergeFrom is its covariant twin
    MessageLiteBuilder internalMergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
