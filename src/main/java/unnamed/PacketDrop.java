package unnamed;

/** The lookup is left alone and forwarded as asked. */
public final class PacketDrop implements PacketAction {
    public static final PacketDrop INSTANCE = new PacketDrop();

    private PacketDrop() {
    }
}
