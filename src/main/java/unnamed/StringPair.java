/*
 * Pair of two strings, passed unchanged to PairBase.
 */
package unnamed;

public final class StringPair extends PairBase {
    public StringPair(String a, String b) {
        super(a, b);
    }
}
