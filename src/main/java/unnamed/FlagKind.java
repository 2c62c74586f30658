package unnamed;

/** The content flags a ContentFlag edit switches, kept as int codes 1-5 in this order. */
final class FlagKind {
    private static final java.util.List<String> NAMES = java.util.Arrays.asList("ADULT", "GAMBLING", "SAFE_SEARCH", "YOUTUBE", "LOOPHOLES");

    private FlagKind() {
    }

    /** The code of the flag with this name, as Enum.valueOf finds a constant: an unknown name throws. */
    static int valueOf(String name) {
        int index = NAMES.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("No flag " + name);
        }
        return index + 1;
    }
}
