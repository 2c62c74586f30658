/*
 * Zero-argument action whose behaviour is fixed by the constructor that built it, as recorded in
 * kind. Kind 0 shares a quiz score as plain text through the system chooser, kind 1 passes a score
 * to a callback, and kind 2 writes a score into a Compose int state. target holds the matching
 * Context, callback or state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class QuizShareAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int $correct;
    public final boolean $allThree;

    public QuizShareAction(int correct, Context target, boolean allThree) {
        this.kind = 0;
        this.target = target;
        this.$correct = correct;
        this.$allThree = allThree;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                String text = StringHelpers.concat(this.$allThree ? "I got 3 out of 3 on today's Trailmark Bible quiz! 🏆 Can you?" : StringBuilderUtil.appendAndBuild(new StringBuilder("I got "), this.$correct, " out of 3 on today's Trailmark Bible quiz. Can you beat me?"), " Same three questions for everyone today: https://trailmark.example");
                try {
                    Intent plain = new Intent("android.intent.action.SEND");
                    plain.setType("text/plain");
                    plain.putExtra("android.intent.extra.TEXT", text);
                    Intent chooser = Intent.createChooser(plain, "Share");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the chooser start
                    // from a Context that may not be an Activity. Any Throwable from the launch is
                    // swallowed, and the action still returns Unit.
                    chooser.addFlags(268435456);
                    context.startActivity(chooser);
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) this.target;
                boolean allThree3 = this.$allThree;
                // The reported value is 0 when allThree is true and correct otherwise, boxed as an
                // Integer.
                int correct3 = allThree3 ? 0 : this.$correct;
                function1.invoke(Integer.valueOf(correct3));
                return Unit.INSTANCE;
            default:
                MutableIntState mutableIntState = (MutableIntState) this.target;
                boolean allThree = this.$allThree;
                int correct = allThree ? 0 : this.$correct;
                mutableIntState.setIntValue(correct);
                return Unit.INSTANCE;
        }
    }

    public QuizShareAction(int correct, boolean allThree, Function1 target) {
        this.kind = 1;
        this.target = target;
        this.$allThree = allThree;
        this.$correct = correct;
    }

    public QuizShareAction(boolean allThree, int correct, MutableIntState target) {
        this.kind = 2;
        this.$allThree = allThree;
        this.$correct = correct;
        this.target = target;
    }
}
