/*
 * Protobuf-lite message builder created from a given parent message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupCallback extends GeneratedMessageLite.Builder {

    public GroupCallback(GeneratedMessageBase parent) {
        super(parent);
    }
}
