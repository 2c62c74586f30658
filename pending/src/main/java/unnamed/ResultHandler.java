/*
 * Handler bound to a given looper that carries out pending-result work. Each message holds either
 * a callback paired with the result to hand it, or a pending result to fail on timeout.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * what 1 delivers a result, what 2 completes with Status.RESULT_TIMEOUT, and any other code is logged.
 */
public final class ResultHandler extends nJ0 {
    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            // For code 1, obj must be a Pair with the ResultCallback first and the Result second;
            // any other shape fails these casts.
            Pair pair = (Pair) message.obj;
            ResultCallback callback = (ResultCallback) pair.first;
            Result result = (Result) pair.second;
            // A failure in the callback is rethrown.
            try {
                callback.onResult(result);
            } catch (RuntimeException e) {
                Z50 resultHolder = BasePendingResult.j;
                throw e;
            }
        } else if (i != 2) {
            // Capacity 45 is the 34-character prefix plus at most 11 characters for an int such as
            // -2147483648, so the builder never grows.
            StringBuilder stringBuilder = new StringBuilder(45);
            stringBuilder.append("Don't know how to handle message: ");
            stringBuilder.append(i);
            // The new Exception gives the log entry a stack trace of this call site.
            Log.wtf("BasePendingResult", stringBuilder.toString(), new Exception());
        } else {
            ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
        }
    }

    /**
     * The looper and int go straight to nJ0.
     */
    public ResultHandler(Looper looper, int i) {
        super(looper, i);
    }
}
