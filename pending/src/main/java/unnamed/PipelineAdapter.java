/*
 * Puts one interface over two kinds of source, one backed by a stage pipeline and one by a query,
 * and picks the behaviour of each method by checking which subclass this is. A pipeline source
 * takes its ordering from the last sort stage, tests a match by evaluating the pipeline over a
 * single state, and wraps the pipeline in a SelectSource. A query source hands each call to its
 * query. Any other subclass makes comparator, hasMatch and createQuery throw IllegalStateError.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PipelineAdapter {
    public final Comparator comparator() {
        Comparator comparator;
        if (this instanceof PipelineSource) {
            StagePipeline pipeline = ((PipelineSource) this).pipeline;
            List stages = pipeline.stages();
            // The iterator is cast to ReverseListIterator so its underlying ListIterator can be
            // stepped with previous() on each pass of the loop below.
            Iterator it = new MatchGroups(stages).iterator();
            ValueSource stage;
            // walk the stages backwards to the last sort stage
            do {
                ListIterator reversed = ((ReverseListIterator) it).delegate;
                // If the stages run out before a SortStage turns up, the failure is reported
                // through Assertions.fail with the message below.
                if (!reversed.hasPrevious()) {
                    Assertions.fail("RealtimePipeline must contain at least one Sort stage (ensured by RewriteStages).");
                    throw null;
                }
                stage = (ValueSource) reversed.previous();
            } while (!(stage instanceof SortStage));
            SortStage sort = (SortStage) stage;
            SchemaConfig mapOpOrNull = new SchemaConfig(pipeline, 15);
            // Only the orderings of the sort stage found last are used, together with a
            // SchemaConfig built from the same pipeline.
            comparator = new MultiKeyComparator(sort.orderings, mapOpOrNull);
        } else if (this instanceof QuerySource) {
            comparator = new QueryComparator(((QuerySource) this).query.comparator());
        } else {
            throw new IllegalStateError(false);
        }
        return comparator;
    }

    public final boolean hasMatch(ExecutionState executionState) {
        boolean z;
        if (this instanceof PipelineSource) {
            // A match means the pipeline keeps the state: for example, one state in and zero
            // results out gives false.
            z = !((Collection) ((PipelineSource) this).pipeline.evaluate(Collections.singletonList(executionState))).isEmpty();
        } else if (this instanceof QuerySource) {
            z = ((QuerySource) this).query.matches(executionState);
        } else {
            throw new IllegalStateError(false);
        }
        return z;
    }

    public final QueryPart createQuery() {
        QueryPart queryPart;
        if (this instanceof PipelineSource) {
            queryPart = new SelectSource(((PipelineSource) this).pipeline);
        } else if (this instanceof QuerySource) {
            queryPart = new TargetWrapper(((QuerySource) this).query.toTarget());
        } else {
            throw new IllegalStateError(false);
        }
        return queryPart;
    }

    public abstract String toString();
}
