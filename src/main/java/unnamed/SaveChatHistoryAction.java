/*
 * Coroutine body run against DataStore MutablePreferences to save a chat transcript. create makes
 * a fresh copy holding the captured view model, messages, premium flag and state plus the
 * preferences it is given, and invoke runs that copy's invokeSuspend at once. The body writes the
 * messages as a JSON array string under one of two history keys, chosen by the app flags. It
 * lowers the free AI query count for users without premium or unlimited access, then applies the
 * daily chat reward.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveChatHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final AppViewModel viewModel;
    public final List messages;
    public final boolean isPremium;
    public final AppState userState;

    public SaveChatHistoryAction(AppViewModel viewModel, List messages, boolean isPremium, AppState userState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.messages = messages;
        this.isPremium = isPremium;
        this.userState = userState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        boolean premium = this.isPremium;
        AppState state = this.userState;
        SaveChatHistoryAction action = new SaveChatHistoryAction(
            this.viewModel,
            this.messages,
            premium,
            state,
            continuation
        );
        // preferences is set only here, so invokeSuspend must run on an instance produced by
        // create.
        action.preferences = object;
        return (Continuation)action;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        SaveChatHistoryAction action = (SaveChatHistoryAction)create((MutablePreferences)firstArg, (Continuation)secondArg);
        Unit unit = Unit.INSTANCE;
        // The value the body returns is not used; invoke returns Unit itself.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            MutablePreferences prefs = (MutablePreferences)this.preferences;
            // Rethrows a failure passed in from the resumed step before any preference is written.
            ResultKt.throwOnFailure(result);
            Preferences.Key historyKey;
            if (AppFlagsKt.appFlags(prefs).isFaith()) {
                historyKey = PrefKeys.INSTANCE.getCHAT_HISTORY();
            } else {
                historyKey = PrefKeys.INSTANCE.getWELLNESS_CHAT_HISTORY();
            }

            JSONArray json = new JSONArray();
            // The stored history is replaced by the current list as a whole. Each message becomes
            // an object with id, role, content and ts.
            for (ChatMessage msg : (List<ChatMessage>) this.messages) {
                JSONObject obj = new JSONObject();
                obj.put("id", msg.id);
                obj.put("role", msg.role);
                obj.put("content", msg.content);
                obj.put("ts", msg.timestamp);
                json.put(obj);
            }
            prefs.set(historyKey, json.toString());
            if (!this.isPremium && !PlanAccess.isAccessibleNow(this.userState.user, AiQuota.AI_UNLIMITED)) {
                PrefKeys keys = PrefKeys.INSTANCE;
                Integer current = prefs.get(keys.getFREE_AI_QUERIES());
                Integer capped = current;
                // A missing counter is treated as 3, so the first save stores 2. The count then
                // stops at 0 instead of going negative.
                if (capped == null) {
                    capped = Integer.valueOf(3);
                }
                int updated = capped.intValue() - 1;
                int final_value;
                if (updated < 0) {
                    final_value = 0;
                } else {
                    final_value = updated;
                }

                ComposeNodeUpdater.setInt(final_value, prefs, keys.getFREE_AI_QUERIES());
            }

            // Runs on every save, whatever the plan.
            StreakRewards.awardDailyOnce(prefs, "chat", 5, 2);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
