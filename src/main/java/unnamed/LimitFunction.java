/*
 * A pipeline stage named limit that keeps a slice of its input list chosen by count and sign.
 */
package unnamed;

import com.google.firebase.firestore.RealtimePipeline;
import com.google.firebase.firestore.pipeline.Stage;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class LimitFunction extends Stage {
    public final int limit;

    public LimitFunction(int i) {
        super("limit", Collections.emptyMap());
        this.limit = i;
    }

    /**
     * Renders as the stage name with the limit in parentheses, for example limit(5).
     */
    public final String describe() {
        return ComposeHelpers.appendIntChar(new StringBuilder().append(this.name).append('('), this.limit, ')');
    }

    @Override
    public final List evaluate(RealtimePipeline callback2, List list) {
        int i = this.limit;
        // A positive limit keeps the first n items, a negative one keeps the last -n, and zero
        // yields an empty list; for example, -2 on [a, b, c] gives [b, c].
        return i > 0 ? ListUtils.take((Iterable) list, i) : i < 0 ? ListUtils.takeLast(-i, list) : EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LimitFunction) && this.limit == ((LimitFunction) obj).limit && Intrinsics.areEqual(this.options, ((LimitFunction) obj).options);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.limit * 31;
        // getClass throws NullPointerException if options is null, before the hash is formed from
        // the limit times 31.
        this.options.getClass();
        return Collections.emptyMap().hashCode() + iHashCode;
    }
}
