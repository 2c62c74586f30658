/*
 * Four shared constants are created once in the static initializer, and each holds only a name,
 * which toString returns. The constructor is public, so further instances can exist, and equals is
 * not overridden, so comparisons go by identity.
 */
package unnamed;

public final class NistCurve {
    public static final NistCurve P256;
    public static final NistCurve P384;
    public static final NistCurve P521;
    public static final NistCurve NONE;
    public final String name;

    static {
        NistCurve curve = new NistCurve("NIST_P256");
        NistCurve curve2 = new NistCurve("NIST_P384");
        NistCurve curve3 = new NistCurve("NIST_P521");
        NistCurve curve4 = new NistCurve("");
        P256 = curve;
        P384 = curve2;
        P521 = curve3;
        NONE = curve4;
    }

    public NistCurve(String str) {
        super();
        this.name = str;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
