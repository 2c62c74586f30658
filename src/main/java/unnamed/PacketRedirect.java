package unnamed;

/** The lookup is blocked, for the given category. */
public final class PacketRedirect implements PacketAction {
    public final BlockCategory category;

    public PacketRedirect(BlockCategory category) {
        this.category = category;
    }
}
