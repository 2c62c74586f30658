package unnamed;

/**
 * The Flogger copy's comparator class of many kinds, kind picking the comparison. The Tags copy
 * (WrappedList) only builds kind 9 and never compares with it, so it holds only the kind.
 */
public final class ByDateComparator {
    public final int kind;

    public ByDateComparator(int kind) {
        this.kind = kind;
    }
}
