package unnamed;

public final class CoroutineBlock extends Continuation3 {
    public int state;
    public final TwoArgSuspendFunction block;
    public final Object argument;

    public CoroutineBlock(Continuation2 completion, CoroutineContextLike ctx, TwoArgSuspendFunction block, Object receiver) {
        super(completion, ctx);
        this.block = block;
        this.argument = receiver;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // State 0 starts the block, state 1 returns the value it resumed with, and any later
        // resume throws. The state advances before the call, so a resume during it lands in the
        // next step.
        switch (state) {
            case 0:
                state = 1;
                InlineUtil.throwOnFailure(arg);
                TwoArgSuspendFunction function = this.block;
                // The block must take exactly two arguments.
                TypeChecks.checkFunctionArity(2, function);
                return function.invoke(this.argument, this);
            case 1:
                state = 2;
                InlineUtil.throwOnFailure(arg);
                return arg;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
