/*
 * Carries three MutableStates and a flag into a two-argument function. In mode 0, invoke passes
 * them along with its Composer and Integer arguments to
 * ChallengesScreensKt.newChallengeDialogContent and returns that result. Every other mode returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ComposableLambda4 implements TwoArgSuspendFunction {
    public final int mode;
    public final MutableState state;
    public final boolean flag;
    public final MutableState stateOne;
    public final MutableState stateTwo;

    /**
     * The mode parameter decides what invoke does. The parameter order differs from the other
     * constructor, which takes the flag first.
     */
    public ComposableLambda4(MutableState stateParam, boolean flagParam, MutableState stateParamOne, MutableState stateParamTwo, int modeParam) {
        this.mode = modeParam;
        this.state = stateParam;
        this.flag = flagParam;
        this.stateOne = stateParamOne;
        this.stateTwo = stateParamTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        boolean flag1 = this.flag;
        MutableState state1 = this.state;
        MutableState state2 = this.stateOne;
        MutableState state3 = this.stateTwo;
        switch (i) {
            case 0:
                return ChallengesScreensKt.newChallengeDialogContent(state1, flag1, state2, state3, (Composer) p1, (Integer) p2);
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets mode 1, so invoke on such an instance only returns Unit.
     */
    public ComposableLambda4(boolean flag1, MutableState mutableState1, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 1;
        this.flag = flag1;
        this.state = mutableState1;
        this.stateOne = mutableState2;
        this.stateTwo = mutableState3;
    }

}
