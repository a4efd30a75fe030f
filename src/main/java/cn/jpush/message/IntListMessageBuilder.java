/*
 * Builder for IntListMessage that gathers int32 values by parsing or by merging other messages.
 * Bit 0x1 of bitField0_ means values_ is a private ArrayList this builder may change. When the bit
 * is clear, values_ may be shared with a built message, and ensureValuesMutable copies it before
 * any add. build freezes the list as unmodifiable and clears the bit, so the message and the
 * builder share it until the builder's next add copies it.
 */
package cn.jpush.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListMessageBuilder extends com.google.protobuf.jpush.GeneratedMessageLiteBuilder
{
    private int bitField0_;
    /**
     * Starts as the shared empty list, which cannot be added to; ensureValuesMutable replaces it
     * before the first add.
     */
    private List<Integer> values_;
    
    IntListMessageBuilder() {
        super();
        this.values_ = Collections.emptyList();
    }
    
    static IntListMessageBuilder create() {
        return new IntListMessageBuilder();
    }
    
    private IntListMessageBuilder mergeFields(final com.google.protobuf.jpush.CodedInputStream input, final com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry) {
        while (true) {
            // Both encodings of field 1 are accepted and appended in arrival order; tag 0 means
            // end of input.
            final int tag = input.readTag();
            switch (tag) {
                default: {
                    if (input.skipField(tag)) {
                        continue;
                    }
                    break;
                }
                case 0: {
                    break;
                }
                // Tag 8 carries one unpacked value.
                case 8: {
                    this.ensureValuesMutable();
                    this.values_.add(input.readInt32());
                    continue;
                }
                case 10: {
                    // packed encoding
                    final int limit = input.pushLimit(input.readRawVarint32());
                    while (input.getBytesUntilLimit() > 0) {
                        int value = input.readInt32();
                        this.ensureValuesMutable();
                        this.values_.add(value);
                    }
                    // Restores the outer limit so that later tags are read past this packed block.
                    input.popLimit(limit);
                    continue;
                }
            }
            break;
        }
        return this;
    }
    
    private IntListMessageBuilder cloneBuilder() {
        // Uses build(), which freezes this builder's list. The clone then adopts that same list,
        // and each side copies it before its next add.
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
            // The list is wrapped in place, not copied, and the bit is cleared, so the next add
            // copies it and the built message stays unchanged.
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
        // An empty source changes nothing. An empty builder adopts the source list without
        // copying; otherwise this builder's list is made mutable once and the source values are
        // appended after the existing ones.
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
    
    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }
}
