// For the bundled copy of the Kotlin library's regex match (RegexFinder, MatchGroupList): the library's MatcherMatchResult, which it keeps package-private: the matcher of one match and the input it ran over.
package unnamed;

import java.util.regex.Matcher;

public final class MatchOutcome {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchOutcome(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
