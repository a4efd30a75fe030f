// Stands in for the push SDK's protobuf builder of Header.
package cn.jpush.proto.message;

import cn.jpush.message.ConnectionInfo;
import cn.jpush.message.ConnectionInfoBuilder;
import cn.jpush.message.Header;

public final class HeaderBuilder extends com.google.protobuf.jpush.GeneratedMessageLiteBuilder {
    // no file reads a field of the other command payloads: each is parsed as one shared empty message
    private static final com.google.protobuf.jpush.GeneratedMessageLite[] PAYLOADS = new com.google.protobuf.jpush.GeneratedMessageLite[Header.RESULT];
    private final com.google.protobuf.jpush.GeneratedMessageLite[] fields = new com.google.protobuf.jpush.GeneratedMessageLite[Header.RESULT + 1];

    static {
        HeaderBuilder.PAYLOADS[1] = new Command1Payload();
        HeaderBuilder.PAYLOADS[2] = new Command2Payload();
        HeaderBuilder.PAYLOADS[3] = new Command3Payload();
        HeaderBuilder.PAYLOADS[4] = new Command4Payload();
        HeaderBuilder.PAYLOADS[5] = new Command5Payload();
        HeaderBuilder.PAYLOADS[6] = new Command6Payload();
        HeaderBuilder.PAYLOADS[7] = new Command7Payload();
        HeaderBuilder.PAYLOADS[8] = new Command8Payload();
        HeaderBuilder.PAYLOADS[9] = new Command9Payload();
        HeaderBuilder.PAYLOADS[10] = new Command10Payload();
        HeaderBuilder.PAYLOADS[11] = new Command11Payload();
        HeaderBuilder.PAYLOADS[15] = new Command15Payload();
        HeaderBuilder.PAYLOADS[16] = new Command16Payload();
        HeaderBuilder.PAYLOADS[18] = new Command18Payload();
        HeaderBuilder.PAYLOADS[19] = new Command19Payload();
        HeaderBuilder.PAYLOADS[23] = new Command23Payload();
        HeaderBuilder.PAYLOADS[31] = new Command31Payload();
        HeaderBuilder.PAYLOADS[32] = new Command32Payload();
        HeaderBuilder.PAYLOADS[33] = new Command33Payload();
        HeaderBuilder.PAYLOADS[34] = new Command34Payload();
        HeaderBuilder.PAYLOADS[35] = new Command35Payload();
        HeaderBuilder.PAYLOADS[36] = new Command36Payload();
    }

    private HeaderBuilder mergeFields(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        // A message field that appears twice keeps only its last value here, whereas protobuf
        // merges the two occurrences into one message.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            final int field = tag >>> 3;
            if (tag == (12 << 3 | 2)) {
                final ConnectionInfoBuilder info = ConnectionInfo.newBuilder();
                input.readMessage(info, extensionRegistry);
                this.fields[12] = info.build();
            } else if (tag == (Header.RESULT << 3 | 2)) {
                this.fields[Header.RESULT] = Result.parse(input);
            } else if (tag == (13 << 3 | 2)) {
                this.fields[13] = Command13Payload.parse(input);
            } else if (tag == (14 << 3 | 2)) {
                this.fields[14] = Command14Payload.parse(input);
            } else if (!input.skipField(tag)) {
                break;
            } else if ((tag & 0x7) == 2 && field < HeaderBuilder.PAYLOADS.length && HeaderBuilder.PAYLOADS[field] != null) {
                this.fields[field] = HeaderBuilder.PAYLOADS[field];
            }
        }
        return this;
    }

    private HeaderBuilder set(final int field, final com.google.protobuf.jpush.GeneratedMessageLite value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.fields[field] = value;
        return this;
    }

    public final HeaderBuilder setResult(final Result result) {
        return this.set(Header.RESULT, result);
    }

    public final HeaderBuilder setConnectionInfo(final ConnectionInfo info) {
        return this.set(12, info);
    }

    public final HeaderBuilder setCommand1Payload(final Command1Payload payload) {
        return this.set(1, payload);
    }

    public final HeaderBuilder setCommand2Payload(final Command2Payload payload) {
        return this.set(2, payload);
    }

    public final HeaderBuilder setCommand3Payload(final Command3Payload payload) {
        return this.set(3, payload);
    }

    public final HeaderBuilder setCommand4Payload(final Command4Payload payload) {
        return this.set(4, payload);
    }

    public final HeaderBuilder setCommand5Payload(final Command5Payload payload) {
        return this.set(5, payload);
    }

    public final HeaderBuilder setCommand6Payload(final Command6Payload payload) {
        return this.set(6, payload);
    }

    public final HeaderBuilder setCommand7Payload(final Command7Payload payload) {
        return this.set(7, payload);
    }

    public final HeaderBuilder setCommand8Payload(final Command8Payload payload) {
        return this.set(8, payload);
    }

    public final HeaderBuilder setCommand9Payload(final Command9Payload payload) {
        return this.set(9, payload);
    }

    public final HeaderBuilder setCommand10Payload(final Command10Payload payload) {
        return this.set(10, payload);
    }

    public final HeaderBuilder setCommand11Payload(final Command11Payload payload) {
        return this.set(11, payload);
    }

    public final HeaderBuilder setCommand13Payload(final Command13Payload payload) {
        return this.set(13, payload);
    }

    public final HeaderBuilder setCommand14Payload(final Command14Payload payload) {
        return this.set(14, payload);
    }

    public final HeaderBuilder setCommand15Payload(final Command15Payload payload) {
        return this.set(15, payload);
    }

    public final HeaderBuilder setCommand16Payload(final Command16Payload payload) {
        return this.set(16, payload);
    }

    public final HeaderBuilder setCommand18Payload(final Command18Payload payload) {
        return this.set(18, payload);
    }

    public final HeaderBuilder setCommand19Payload(final Command19Payload payload) {
        return this.set(19, payload);
    }

    public final HeaderBuilder setCommand23Payload(final Command23Payload payload) {
        return this.set(23, payload);
    }

    public final HeaderBuilder setCommand31Payload(final Command31Payload payload) {
        return this.set(31, payload);
    }

    public final HeaderBuilder setCommand32Payload(final Command32Payload payload) {
        return this.set(32, payload);
    }

    public final HeaderBuilder setCommand33Payload(final Command33Payload payload) {
        return this.set(33, payload);
    }

    public final HeaderBuilder setCommand34Payload(final Command34Payload payload) {
        return this.set(34, payload);
    }

    public final HeaderBuilder setCommand35Payload(final Command35Payload payload) {
        return this.set(35, payload);
    }

    public final HeaderBuilder setCommand36Payload(final Command36Payload payload) {
        return this.set(36, payload);
    }

    public final Header build() {
        return new Header(this.fields.clone());
    }

    @Override
    public final com.google.protobuf.jpush.AbstractMessageLiteBuilder mergeFrom(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }

    @Override
    public final com.google.protobuf.jpush.MessageLiteBuilder internalMergeFrom(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }

    @Override
    public final com.google.protobuf.jpush.GeneratedMessageLiteBuilder cloneGeneratedBuilder() {
        return this.cloneBuilder();
    }

    @Override
    public final com.google.protobuf.jpush.AbstractMessageLiteBuilder cloneAbstractBuilder() {
        return this.cloneBuilder();
    }

    private HeaderBuilder cloneBuilder() {
        final HeaderBuilder copy = new HeaderBuilder();
        System.arraycopy(this.fields, 0, copy.fields, 0, this.fields.length);
        return copy;
    }
}
