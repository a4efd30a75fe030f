// Stands in for the shaded protobuf runtime's ExtensionRegistryLite (no message here has extensions).
package com.google.protobuf.jpush;

public final class ExtensionRegistryLite {
}
