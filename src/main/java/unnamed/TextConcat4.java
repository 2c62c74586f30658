package unnamed;

/** Four texts joined into one string, in the order given. */
public final class TextConcat4 {

    private TextConcat4() {
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }
}
