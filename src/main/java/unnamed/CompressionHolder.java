/*
 * Wraps a single messaging client event, set once in the constructor and never changed afterwards.
 */
package unnamed;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class CompressionHolder {
    public final MessagingClientEvent value;

    public CompressionHolder(MessagingClientEvent compressionMethod) {
        this.value = compressionMethod;
    }
}
