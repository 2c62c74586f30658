/*
 * Runs matcher.find from index i, which resets the matcher first, and wraps a hit together with
 * the input in a MatchOutcome; it returns null when nothing matches.
 */
package unnamed;

import java.util.regex.Matcher;

public abstract class RegexFinder {
    public static final MatchOutcome findMatch(Matcher matcher, int i, CharSequence charSequence) {
        if (!matcher.find(i)) {
            return null;
        }
        return new MatchOutcome(matcher, charSequence);
    }
}
