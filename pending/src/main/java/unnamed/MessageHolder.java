/*
 * Immutable message wrapper that rejects a null text and pairs it with the fixed default kind, so
 * equality and hashing both rest on kind plus text.
 */
package unnamed;

public final class MessageHolder {
    public final MessageKind kind = DefaultMessageKind.INSTANCE;
    public final String message;

    public MessageHolder(String str) {
        Checks2.checkNotNull(str, "message");
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof MessageHolder) {
            MessageHolder messageHolder = (MessageHolder) obj;
            if (this.kind.equals(messageHolder.kind) && this.message.equals(messageHolder.message)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // XOR of the kind and message hashes, which matches equals comparing exactly these two
        // fields.
        return this.kind.hashCode() ^ this.message.hashCode();
    }
}
