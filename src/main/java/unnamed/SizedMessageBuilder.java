/*
 * Plain builder for a GeneratedMessageLite that only passes the message it is given to the
 * superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SizedMessageBuilder extends GeneratedMessageLite.Builder {
    public SizedMessageBuilder(GeneratedMessageLite sizedMessage) {
        super(sizedMessage);
    }
}
