package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Fills the placeholders of a translation template: given a match of {k}, it gives the k-th of
 * values, the translated parts captured from the English text. The int the callers pass first (2)
 * is the case number the code gives this replacer; filling templates is its one case.
 */
public final class GroupReplacer implements Function1<MatchResult, CharSequence> {
    public final List values;

    public GroupReplacer(int kind, List values) {
        this.values = values;
    }

    @Override
    public final CharSequence invoke(MatchResult match) {
        // Group 1 of the placeholder pattern holds the digits between the braces.
        return (String) this.values.get(Integer.parseInt(match.getGroupValues().get(1)));
    }
}
