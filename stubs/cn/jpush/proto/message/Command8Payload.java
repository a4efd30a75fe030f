// Stands in for the push SDK's protobuf payload of command 8 (no compiled file reads a field of it, so it has none).
package cn.jpush.proto.message;

public final class Command8Payload extends com.google.protobuf.jpush.GeneratedMessageLite {
}
