/*
 * A PairBase built from two strings, passed unchanged to the superclass.
 */
package unnamed;

public final class StringPairHolder extends PairBase {
    public StringPairHolder(String str, String str2) {
        super(str, str2);
    }
}
