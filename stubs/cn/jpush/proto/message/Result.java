// Stands in for the push SDK's protobuf message Result: the code a reply carries.
package cn.jpush.proto.message;

import java.io.IOException;

public final class Result extends com.google.protobuf.jpush.h {
    private final int code_;

    Result(final int code_) {
        super((byte) 0);
        this.code_ = code_;
    }

    // reads one length-delimited Result
    static Result parse(final com.google.protobuf.jpush.d input) {
        final int oldLimit = input.c(input.f());
        int code = 0;
        for (int tag = input.a(); tag != 0; tag = input.a()) {
            if (tag == 8) {
                code = input.c();
            } else if (!input.b(tag)) {
                break;
            }
        }
        input.d(oldLimit);
        return new Result(code);
    }

    @Override
    public final void a(final com.google.protobuf.jpush.e output) throws IOException {
        output.a(1, this.code_);
    }

    @Override
    public final int c() {
        return 1 + com.google.protobuf.jpush.e.a(this.code_);
    }

    public final int getCode() {
        return this.code_;
    }
}
