/*
 * Holds the arguments captured for a composable call and, when invoked with a Composer, calls
 * OnboardingScreenKt.genderCard again with exactly those stored values, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContentRenderer implements TwoArgSuspendFunction {
    public final boolean $busy;
    public final int $$changed;
    public final Function0 $continueLabel;
    public final long $cycle;
    public final List $options;
    public final String $resultClass;
    public final String $subjectLine;
    public final String $title;

    public ContentRenderer(String str, String str2, String str3, boolean z, List list, long j, Function0 function0, int i) {
        this.$title = str;
        this.$subjectLine = str2;
        this.$resultClass = str3;
        this.$busy = z;
        this.$options = list;
        this.$cycle = j;
        this.$continueLabel = function0;
        // Passed through unchanged as the last argument of genderCard on every invocation.
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, cast to Composer; the second argument is ignored.
        OnboardingScreenKt.genderCard(this.$title, this.$subjectLine, this.$resultClass, this.$busy, this.$options, this.$cycle, this.$continueLabel, (Composer) obj, this.$$changed);
        return Unit.INSTANCE;
    }
}
