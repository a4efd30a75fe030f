// Stands in for the push SDK's protobuf payload of command 14: a list of entries.
package cn.jpush.proto.message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Command14Payload extends com.google.protobuf.jpush.GeneratedMessageLite {
    private final List<Command14Entry> entries_;

    Command14Payload(final List<Command14Entry> entries_) {
        super((byte) 0);
        this.entries_ = Collections.unmodifiableList(entries_);
    }

    public static Command14PayloadBuilder newBuilder() {
        return new Command14PayloadBuilder();
    }

    // reads one length-delimited Command14Payload
    static Command14Payload parse(final com.google.protobuf.jpush.CodedInputStream input) {
        final int oldLimit = input.pushLimit(input.readRawVarint32());
        final Command14PayloadBuilder builder = newBuilder();
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 10) {
                builder.addEntries(Command14Entry.parse(input));
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        input.popLimit(oldLimit);
        return builder.build();
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        for (final Command14Entry entry : this.entries_) {
            output.writeMessage(1, entry);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        for (final Command14Entry entry : this.entries_) {
            size += com.google.protobuf.jpush.CodedOutputStream.computeMessageSize(1, entry);
        }
        return size;
    }

    public final List<Command14Entry> getEntries() {
        return this.entries_;
    }
}
