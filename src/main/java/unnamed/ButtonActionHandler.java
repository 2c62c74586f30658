/*
 * Click handler in which the action code picks one of five behaviours over two MutableStates and a
 * Context. Code 0 adds an allowed site and code 1 adds a blocked site. Code 2 resets a start time
 * and a counter, code 3 reloads recovery state, and any other code clears a stored code. The two
 * constructors differ only in argument order, and every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ButtonActionHandler implements Function0 {
    public final int action;
    public final Context context;
    public final MutableState input;
    public final MutableState status;

    public ButtonActionHandler(Context context, MutableState input, MutableState status, int i) {
        this.action = i;
        this.context = context;
        this.input = input;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState status = this.status;
        MutableState input = this.input;
        Context context = this.context;
        switch (this.action) {
            case 0: {
                // mapKey turns the typed text into a site name or null. When it is null, the input
                // is kept and a hint is shown instead.
                String site = SiteNameParser.mapKey((String) input.getValue());
                if (site == null) {
                    status.setValue("That doesn't look like a site name. Try something like example.com.");
                } else {
                    SiteBlockScreen.updateStatusMessage(context, status, new AddAllowedRequest(site));
                    input.setValue("");
                }
                return unit;
            }
            case 1: {
                String site = SiteNameParser.mapKey((String) input.getValue());
                if (site == null) {
                    status.setValue("That doesn't look like a site name. Try something like example.com.");
                } else {
                    SiteBlockScreen.updateStatusMessage(context, status, new AddBlockedSite(site));
                    // The input is cleared only when the current AppStore settings already list
                    // the site as blocked. Otherwise the typed text stays in place.
                    if (((AppUiState) AppStore.state.getValue()).settings.blockedSites.contains(site)) {
                        input.setValue("");
                    }
                }
                return unit;
            }
            case 2: {
                // Here input holds a timestamp and status holds a count. The time is written into
                // the state first and then read back, so k_start stores the same value that is
                // shown, and k_count is reset to 0 in the same edit.
                input.setValue(System.currentTimeMillis());
                status.setValue(0);
                long longValue = ((Number) input.getValue()).longValue();
                CommonUtils.editPrefs(0, context, "preg_tools").putLong("k_start", longValue).putInt("k_count", 0).apply();
                return unit;
            }
            case 3: {
                // Input becomes false, and status receives whatever RecoveryApi.loadState returns
                // for this context.
                input.setValue(Boolean.FALSE);
                RecoveryApi recoveryApi = RecoveryApi.INSTANCE;
                status.setValue(RecoveryApi.loadState(context));
                return unit;
            }
            default: {
                // Removes the code entry from the her_cycle preferences, then empties both states:
                // input becomes null and status an empty string.
                SharedPreferences.Editor edit = context.getApplicationContext().getSharedPreferences("her_cycle", 0).edit();
                edit.remove("code");
                edit.apply();
                input.setValue(null);
                status.setValue("");
                return unit;
            }
        }
    }

    public ButtonActionHandler(MutableState input, MutableState status, Context context, int i) {
        this.action = i;
        this.input = input;
        this.status = status;
        this.context = context;
    }
}
