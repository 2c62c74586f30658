/*
 * Indexed accessor over a MultiValueMap. kind picks what elementAt returns for slot i: the key for
 * 0, a live MapEntryView for 1, or the stored value for any other kind.
 */
package unnamed;

public final class IndexedElementAccessor extends AbstractIndexedAccessor {
    public final int kind;
    public final MultiValueMap source;

    public IndexedElementAccessor(MultiValueMap source, int kind) {
        super(source, (byte) 0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object elementAt(int i) {
        MultiValueMap s = this.source;
        switch (this.kind) {
            case 0: {
                Object sentinel = MultiValueMap.SENTINEL;
                return s.keysArray()[i];
            }
            case 1:
                // The entry view reads and writes through to the same map.
                return new MapEntryView(s, i);
            default: {
                Object sentinel = MultiValueMap.SENTINEL;
                return s.valuesArray()[i];
            }
        }
    }
}
