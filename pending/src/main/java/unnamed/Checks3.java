package unnamed;

public abstract class Checks3 {
    public static void require(Object obj, String str, boolean z) {
        if (!z) {
            throw new IllegalStateFailure(MessageFormatter.format(str, obj), 9);
        }
    }
}
