/*
 * Protobuf-lite builder that starts from the message given to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ViewModelAdapter extends GeneratedMessageLite.Builder {

    public ViewModelAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
