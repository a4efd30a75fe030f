package cn.jpush.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListMessageBuilder extends com.google.protobuf.jpush.i
{
    private int bitField0_;
    private List<Integer> values_;
    
    IntListMessageBuilder() {
        super();
        this.values_ = Collections.emptyList();
    }
    
    static IntListMessageBuilder create() {
        return new IntListMessageBuilder();
    }
    
    private IntListMessageBuilder mergeFields(final com.google.protobuf.jpush.d input, final com.google.protobuf.jpush.g extensionRegistry) {
        while (true) {
            final int tag = input.a();
            switch (tag) {
                default: {
                    if (input.b(tag)) {
                        continue;
                    }
                    break;
                }
                case 0: {
                    break;
                }
                case 8: {
                    this.ensureValuesMutable();
                    this.values_.add(input.c());
                    continue;
                }
                case 10: {
                    // packed encoding
                    final int limit = input.c(input.f());
                    while (input.g() > 0) {
                        int value = input.c();
                        this.ensureValuesMutable();
                        this.values_.add(value);
                    }
                    input.d(limit);
                    continue;
                }
            }
            break;
        }
        return this;
    }
    
    private IntListMessageBuilder cloneBuilder() {
        return new IntListMessageBuilder().mergeFrom(this.build());
    }
    
    private void ensureValuesMutable() {
        if ((this.bitField0_ & 0x1) != 0x1) {
            this.values_ = new ArrayList<Integer>(this.values_);
            this.bitField0_ |= 0x1;
        }
    }
    
    public final IntListMessage build() {
        final IntListMessage list = new IntListMessage(this, (byte)0);
        if ((this.bitField0_ & 0x1) == 0x1) {
            this.values_ = Collections.unmodifiableList(this.values_);
            this.bitField0_ &= 0xFFFFFFFE;
        }
        list.values_ = this.values_;
        return list;
    }
    
    public final IntListMessageBuilder mergeFrom(final IntListMessage list) {
        if (list == IntListMessage.getDefaultInstance()) {
            return this;
        }
        if (!list.values_.isEmpty()) {
            if (this.values_.isEmpty()) {
                this.values_ = list.values_;
                this.bitField0_ &= 0xFFFFFFFE;
            }
            else {
                this.ensureValuesMutable();
                this.values_.addAll(list.values_);
            }
        }
        return this;
    }
    
    @Override
    public final com.google.protobuf.jpush.b a(final com.google.protobuf.jpush.d input, final com.google.protobuf.jpush.g extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }
    
    @Override
    public final com.google.protobuf.jpush.l b(final com.google.protobuf.jpush.d input, final com.google.protobuf.jpush.g extensionRegistry) {
        return this.mergeFields(input, extensionRegistry);
    }
    
    @Override
    public final com.google.protobuf.jpush.i c() {
        return this.cloneBuilder();
    }
    
    @Override
    public final com.google.protobuf.jpush.b d() {
        return this.cloneBuilder();
    }
    
    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }
}
