// Guava's CharMatcher.FastMatcher, which it keeps package-private: written from its copies'
// callers (NoneCharMatcher, UnicodeEscapeMatcher), which only override toString.
package unnamed;

public abstract class FastMatcher {}
