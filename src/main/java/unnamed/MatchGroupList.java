/*
 * Presents a regex match's groups as a read-only collection. Index 0 is the whole match and each
 * later index is a capture group, with groups built on demand from the wrapped Matcher.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;

public final class MatchGroupList extends kotlin.collections.AbstractCollection {
    public final MatchOutcome matchResult;

    public MatchGroupList(MatchOutcome matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public final boolean contains(Object element) {
        // Null or a MatchGroup goes to the base lookup. Any other type is false without a search.
        if (element == null ? true : element instanceof MatchGroup) {
            return super.contains((MatchGroup) element);
        }
        return false;
    }

    /**
     * Matcher.start returns -1 for a group that did not take part in the match, so such an index
     * gives null instead of a MatchGroup.
     */
    public final MatchGroup group(int index) {
        MatchOutcome outcome = this.matchResult;
        Matcher matcher = outcome.matcher;
        IntRange range = MathUtils.toRange(matcher.start(index), matcher.end(index));
        if (range.getFirst() < 0) {
            return null;
        }
        return new MatchGroup(outcome.matcher.group(index), range);
    }

    @Override
    public final int getSize() {
        // groupCount leaves out group 0, hence the +1, e.g. a pattern with two capture groups has
        // size 3.
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        // Group 0 is always counted, so the collection is never empty.
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(new TransformingIterable(new IterableHolder(ListUtils.indices(this), 1), new MultiActionFunction(this, 28)));
    }
}
