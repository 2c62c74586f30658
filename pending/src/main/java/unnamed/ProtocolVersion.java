package unnamed;

public final class ProtocolVersion extends SessionField implements SerializableCloneable2 {
    public int version;

    @Override
    public String describe() {
        // Renders, for example, version 2 as "v=2" followed by CRLF.
        return ComposeHelpers.appendIntString(new StringBuilder("v="), this.version, "\r\n");
    }
}
