/*
 * A single-argument Function1 whose behaviour is fixed at construction by caseIndex, with captured
 * holding the one object that branch works on. Kind 3 tests whether a key is absent from a held
 * Bundle. Kinds 6 and 13 render a set element as text. Kinds 7, 8 and 12 react to a throwable by
 * cancelling a call, closing a response or cancelling a job. Any other kind ends in an
 * IllegalStateException.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BranchLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object captured;

    /**
     * The kind and the captured object must match, because each branch casts captured to its own
     * type; a mismatch fails with ClassCastException only when invoke runs.
     */
    public BranchLambda(Object captured, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 3: {
                String key = (String) p1;
                Object value = ((DisplayNameHolder) this.captured).value;
                // A null held value counts as "key absent", so the result is true for every key
                // until a Bundle is present.
                return value == null || !((Bundle) value).containsKey(key);
            }
            case 6: {
                Object element = p1;
                Object self = (ObjectArraySet) this.captured;
                String text = "(this)";
                // The element is compared by identity with the owning set, so a set that contains
                // itself prints "(this)" instead of recursing into its own toString.
                if (element != self) {
                    text = String.valueOf(element);
                }
                return text;
            }
            case 7: {
                Throwable throwable = (Throwable) p1;
                RealCall call = (RealCall) this.captured;
                call.cancel();
                return UnitValue.INSTANCE;
            }
            case 8: {
                Throwable throwable1 = (Throwable) p1;
                Response closeable = (Response) this.captured;
                // The throwable argument is ignored; the response is closed whatever the cause.
                try {
                    closeable.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                Throwable t = (Throwable) p1;
                // Only a cancellation is forwarded to the job; null or any other throwable leaves
                // it running.
                if (t instanceof CancellationException) {
                    ((Job) this.captured).cancel((CancellationException) t);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                Object value4 = p1;
                Object self = (ObjectHashSet) this.captured;
                String text = "(this)";
                if (value4 != self) {
                    text = String.valueOf(value4);
                }
                return text;
            }
        }
        // Reached by every kind not handled in the switch above.
        throw new IllegalStateException("BranchLambda kind " + this.caseIndex + " stands in BranchLambdaLibraryParts.java");
    }
}
