// Stands in for the push SDK's protobuf builder of Command14Payload.
package cn.jpush.proto.message;

import java.util.ArrayList;
import java.util.List;

public final class Command14PayloadBuilder {
    private final List<Command14Entry> entries_ = new ArrayList<>();

    /**
     * Null entries are accepted here, unlike generated protobuf.
     */
    public final Command14PayloadBuilder addEntries(final Command14Entry entry) {
        this.entries_.add(entry);
        return this;
    }

    public final Command14Payload build() {
        return new Command14Payload(new ArrayList<>(this.entries_));
    }
}
