/*
 * Adapts one of two composable content builders to a three-argument function. The constructor
 * captures a session, a minute tick, a coroutine scope, a context and a baby. invoke hands these
 * to BabyScreenKt, together with the column scope, composer and int it receives. The kind value
 * fixed at construction picks which builder runs.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda3 implements Function3 {
    public final int kind;
    public final BreastfeedSession prefs;
    public final long minuteTick;
    public final CoroutineScope scope;
    public final Context summaryContext;
    public final Baby listener;

    public ContentLambda3(BreastfeedSession breastfeedSession, long j, CoroutineScope coroutineScope, Context context, Baby baby, int i) {
        this.kind = i;
        this.prefs = breastfeedSession;
        this.minuteTick = j;
        this.scope = coroutineScope;
        this.summaryContext = context;
        this.listener = baby;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // kind 0 renders todayTabItems; every other value renders breastfeedTabItems with the same
        // captured arguments.
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The casts throw ClassCastException on wrong argument types, and unboxing a null
                // third argument throws NullPointerException.
                int intValue = ((Integer) obj3).intValue();
                return BabyScreenKt.todayTabItems(this.prefs, this.minuteTick, this.scope, this.summaryContext, this.listener, columnScope, composer, intValue);
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return BabyScreenKt.breastfeedTabItems(this.prefs, this.minuteTick, this.scope, this.summaryContext, this.listener, columnScope2, composer2, intValue2);
        }
    }
}
