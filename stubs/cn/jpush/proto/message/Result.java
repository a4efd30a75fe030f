// Stands in for the push SDK's protobuf message Result: the code a reply carries.
package cn.jpush.proto.message;

import java.io.IOException;

public final class Result extends com.google.protobuf.jpush.GeneratedMessageLite {
    private final int code_;

    Result(final int code_) {
        super((byte) 0);
        this.code_ = code_;
    }

    // reads one length-delimited Result
    static Result parse(final com.google.protobuf.jpush.CodedInputStream input) {
        final int oldLimit = input.pushLimit(input.readRawVarint32());
        int code = 0;
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 8) {
                code = input.readInt32();
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        input.popLimit(oldLimit);
        return new Result(code);
    }

    @Override
    public final void writeTo(final com.google.protobuf.jpush.CodedOutputStream output) throws IOException {
        // The code is written even when never set, unlike protobuf's generated code, which writes
        // only fields that were set.
        output.writeInt32(1, this.code_);
    }

    @Override
    public final int getSerializedSize() {
        return 1 + com.google.protobuf.jpush.CodedOutputStream.computeInt32SizeNoTag(this.code_);
    }

    public final int getCode() {
        return this.code_;
    }
}
