/*
 * Holds the suspended state of a loadCommentary call: its result, its resume label, and the mutex,
 * key, verse id and context it needs after resuming. invokeSuspend stores the incoming result and
 * re-enters loadCommentary with this object.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for CommentaryCache.loadCommentary
public final class SyncContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;

    public Mutex mutex;
    public String key;
    public int verseId;
    public Context context;
    public final CommentaryCache owner;


    public SyncContinuation3(CommentaryCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the high bit of label marks the continuation as resuming and leaves the lower
        // bits of the saved state unchanged.
        label |= Integer.MIN_VALUE;
        // Re-enters loadCommentary with this continuation, whose saved fields hold the call's
        // state between suspensions.
        return owner.loadCommentary(null, null, 0, this);
    }
}
