package unnamed;

/**
 * Key view of a map: size comes from the map, while iteration and array copies come from the list.
 */
public final class MapKeySet extends FrozenSet {

    public final transient FrozenMap map;
    public final transient KeyList list;

    public MapKeySet(FrozenMap map, KeyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return map.size;
    }

    @Override
    public final boolean contains(Object object) {
        // Membership is a map lookup, not a list scan.
        return map.get(object) != null;
    }

    @Override
    public final FrozenList asList() {
        return list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return list.copyIntoArray(offset, dst);
    }
}
