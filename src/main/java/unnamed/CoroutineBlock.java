/*
 * Continuation that runs a two-argument suspend block once with a stored argument, then hands back
 * the block's result when it resumes. The state field advances 0 to 1 to 2, and a third resume
 * throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineBlock extends ContinuationImpl {
    public int state;
    public final TwoArgSuspendFunction block;
    public final Object argument;

    public CoroutineBlock(Continuation completion, CoroutineContext ctx, TwoArgSuspendFunction block, Object receiver) {
        super(completion, ctx);
        this.block = block;
        this.argument = receiver;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        switch (state) {
            case 0:
                // state moves to 1 before the block runs, so a suspended block that resumes this
                // continuation lands in case 1 and returns its result.
                state = 1;
                ResultKt.throwOnFailure(arg);
                TwoArgSuspendFunction function = this.block;
                // Verifies the block really is a function of two arguments before calling it,
                // failing with a cast error otherwise.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                return function.invoke(this.argument, this);
            case 1:
                state = 2;
                ResultKt.throwOnFailure(arg);
                return arg;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
