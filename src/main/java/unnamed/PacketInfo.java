package unnamed;

/**
 * The question of a DNS query as PacketCodec.parseQuestion reads it: the query id, the header flags,
 * the query type, the offset just past the question section, and the name, lowercased and joined
 * with dots.
 */
public final class PacketInfo {
    public final int id;
    public final int flags;
    public final int type;
    public final int endOffset;
    public final String name;

    public PacketInfo(int id, int flags, int type, int endOffset, String name) {
        this.id = id;
        this.flags = flags;
        this.type = type;
        this.endOffset = endOffset;
        this.name = name;
    }
}
