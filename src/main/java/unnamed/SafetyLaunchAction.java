/*
 * Acts as a no-argument callback whose behavior is chosen by kind at construction. The
 * context-only constructor produces a callback that calls BirthControlReminder.markTaken, and the
 * constructor taking a RowScopeInstance produces one that opens the phone dialer with 988 filled
 * in. Both paths return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.RowScopeInstance;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SafetyLaunchAction implements Function0 {
    public final int kind;
    public final Context context;

    /**
     * The row scope is not stored; it only selects kind 1.
     */
    public SafetyLaunchAction(RowScopeInstance rowScopeInstance, Context context) {
        this.kind = 1;
        this.context = context;
    }

    public SafetyLaunchAction(Context context) {
        this.kind = 0;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object object = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow = BirthControlReminder.refreshCounter;
                BirthControlReminder.markTaken(context);

                return object;
            default:
                try {
                    // ACTION_DIAL only fills in the number and leaves placing the call to the
                    // user. Failures such as having no dialer app are swallowed, so the tap does
                    // nothing instead of crashing.
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:988")));
                } catch (Throwable unused) {
                    // Ignore failures to open the dialer
                }

                return object;
        }
    }
}
