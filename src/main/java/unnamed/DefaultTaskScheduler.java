/*
 * A protobuf lite message builder that passes its argument to the GeneratedMessageLite.Builder
 * constructor and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultTaskScheduler extends GeneratedMessageLite.Builder {
    public DefaultTaskScheduler(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
