// Guava's CharMatcher.FastMatcher, which it keeps package-private; its copies' subclasses (NoneCharMatcher, UnicodeEscapeMatcher) only override toString.
package unnamed;

public abstract class FastMatcher {}
