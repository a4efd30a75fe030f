// Stands in for the push SDK's protobuf message Header: a reply's Result and the payload of each command.
package cn.jpush.message;

import java.io.IOException;

import cn.jpush.proto.message.*;

public final class Header extends com.google.protobuf.jpush.GeneratedMessageLite {
    // field N holds the payload of command N (12: ConnectionInfo), field RESULT the Result; unset fields are null
    public static final int RESULT = 37;
    private static final Header defaultInstance = new Header(new com.google.protobuf.jpush.GeneratedMessageLite[Header.RESULT + 1]);
    private final com.google.protobuf.jpush.GeneratedMessageLite[] fields;

    public Header(final com.google.protobuf.jpush.GeneratedMessageLite[] fields) {
        super((byte) 0);
        this.fields = fields;
    }

    public static Header getDefaultInstance() {
        return Header.defaultInstance;
    }

    public static HeaderBuilder newBuilder() {
        return new HeaderBuilder();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        for (int field = 1; field < this.fields.length; ++field) {
            if (this.fields[field] != null) {
                output.writeMessage(field, this.fields[field]);
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        for (int field = 1; field < this.fields.length; ++field) {
            if (this.fields[field] != null) {
                size += com.google.protobuf.jpush.CodedOutputStream.computeMessageSize(field, this.fields[field]);
            }
        }
        return size;
    }

    /**
     * Every getter here gives null for an unset field, while generated protobuf getters give the
     * field type's default instance, so callers of this stub must check for null.
     */
    public final Result getResult() {
        return (Result) this.fields[Header.RESULT];
    }

    public final ConnectionInfo getConnectionInfo() {
        return (ConnectionInfo) this.fields[12];
    }

    public final Command1Payload getCommand1Payload() {
        return (Command1Payload) this.fields[1];
    }

    public final Command2Payload getCommand2Payload() {
        return (Command2Payload) this.fields[2];
    }

    public final Command3Payload getCommand3Payload() {
        return (Command3Payload) this.fields[3];
    }

    public final Command4Payload getCommand4Payload() {
        return (Command4Payload) this.fields[4];
    }

    public final Command5Payload getCommand5Payload() {
        return (Command5Payload) this.fields[5];
    }

    public final Command6Payload getCommand6Payload() {
        return (Command6Payload) this.fields[6];
    }

    public final Command7Payload getCommand7Payload() {
        return (Command7Payload) this.fields[7];
    }

    public final Command8Payload getCommand8Payload() {
        return (Command8Payload) this.fields[8];
    }

    public final Command9Payload getCommand9Payload() {
        return (Command9Payload) this.fields[9];
    }

    public final Command10Payload getCommand10Payload() {
        return (Command10Payload) this.fields[10];
    }

    public final Command11Payload getCommand11Payload() {
        return (Command11Payload) this.fields[11];
    }

    public final Command13Payload getCommand13Payload() {
        return (Command13Payload) this.fields[13];
    }

    public final Command14Payload getCommand14Payload() {
        return (Command14Payload) this.fields[14];
    }

    public final Command15Payload getCommand15Payload() {
        return (Command15Payload) this.fields[15];
    }

    public final Command16Payload getCommand16Payload() {
        return (Command16Payload) this.fields[16];
    }

    public final Command18Payload getCommand18Payload() {
        return (Command18Payload) this.fields[18];
    }

    public final Command19Payload getCommand19Payload() {
        return (Command19Payload) this.fields[19];
    }

    public final Command23Payload getCommand23Payload() {
        return (Command23Payload) this.fields[23];
    }

    public final Command31Payload getCommand31Payload() {
        return (Command31Payload) this.fields[31];
    }

    public final Command32Payload getCommand32Payload() {
        return (Command32Payload) this.fields[32];
    }

    public final Command33Payload getCommand33Payload() {
        return (Command33Payload) this.fields[33];
    }

    public final Command34Payload getCommand34Payload() {
        return (Command34Payload) this.fields[34];
    }

    public final Command35Payload getCommand35Payload() {
        return (Command35Payload) this.fields[35];
    }

    public final Command36Payload getCommand36Payload() {
        return (Command36Payload) this.fields[36];
    }
}
