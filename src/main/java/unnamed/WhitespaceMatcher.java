/*
 * A NamedMatcher shared as WHITESPACE and described as "CharMatcher.whitespace()". SHIFT is
 * numberOfLeadingZeros(31), which is 27.
 */
package unnamed;

public final class WhitespaceMatcher extends NamedMatcher {
    public static final int SHIFT = Integer.numberOfLeadingZeros(31);

	public static final WhitespaceMatcher WHITESPACE = new WhitespaceMatcher("CharMatcher.whitespace()", 0);

	public WhitespaceMatcher(String string, int i) {
		super(string, i);
	}
}
