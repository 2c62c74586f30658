/*
 * Resumes ResultSource.query: each invokeSuspend stores the incoming result, sets the sign bit of
 * label and re-enters query with null arguments and this frame, returning query's result
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation3 extends ContinuationImpl {
    public ResultSource owner;
    public String name;
    public QueryCursor cursor;
    public String path;
    public long timestamp;
    public Object result;
    public int label;
    /**
     * The ResultSource whose query is re-entered; unlike owner, it is fixed at construction.
     */
    public final ResultSource repository;

    public LoadContinuation3(ResultSource repository, Continuation frame) {
        super(frame);

        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.label |= Integer.MIN_VALUE;

        Object b = this.repository.query(null, null, this);

        return b;
    }
}
