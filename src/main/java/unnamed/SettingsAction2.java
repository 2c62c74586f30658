/*
 * Runs one settings action, chosen by the action code fixed at construction, using the stored
 * Context and MutableState and always returning Unit. Toggle actions flip the Boolean in the state
 * and write it to SharedPreferences; other actions call shared singletons for backup codes, store
 * dispatch, safety-plan helpers, rhythm reminders and sleep-sound clips, then write a result back
 * into the same state. The state holds a Boolean for the toggles, a String for 3, 7 and 10 and a
 * Long for 8 and 9; where the code reads it, any other type makes the cast throw
 * ClassCastException.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.compose.runtime.MutableState;

import com.alvalio.app.data.ReminderReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;

public final class SettingsAction2 implements Function0 {
    /**
     * Codes 2, 5, 6, 12 and any value without its own case run the default branch, the
     * spoken_coaching toggle.
     */
    public final int action;
    public final Context context;
    public final MutableState state;

    public SettingsAction2(Context context, MutableState mutableState, int i) {
        this.action = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.action) {
            case 0:
                MutableState mutableState = this.state;
                // The saved flag is read back from the state after setValue rather than taken from
                // z.
                boolean z = !((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(z));
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                // Save failures are swallowed, so the flipped state stays in place even when the
                // preference is not written.
                try {
                    SharedPreferences.Editor edit = context.getApplicationContext().getSharedPreferences("breath_haptics", 0).edit();
                    edit.putBoolean("on", booleanValue);
                    edit.apply();
                } catch (Throwable unused) {
                }
                // Turning haptics off also cancels any running vibration; a missing or
                // non-Vibrator service, or a device without a vibrator, leaves nothing to cancel.
                if (!booleanValue) {
                    try {
                        Object systemService = context.getApplicationContext().getSystemService("vibrator");
                        Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
                        if (vibrator != null && vibrator.hasVibrator()) {
                            vibrator.cancel();
                        }
                    } catch (Throwable unused2) {
                    }
                }
                break;
            case 1:
                CloudBackup cloudBackup = CloudBackup.INSTANCE;
                this.state.setValue(cloudBackup.getCode(context));
                break;
            case 3:
                long currentTimeMillis = System.currentTimeMillis();
                AppStore appStore = AppStore.INSTANCE;
                // Settings are read before the dispatch, so the pending edit tested below is the
                // one that existed before the action ran.
                AppSettings appSettings = ((AppUiState) AppStore.state.getValue()).settings;
                ActionResult actionResult = (ActionResult) AppStore.dispatch(new MultiCaseFunction(currentTimeMillis, 2));
                ActionRejected errorResult2 = actionResult instanceof ActionRejected ? (ActionRejected) actionResult : null;
                // A rejection puts its message in the state; any other result writes an empty
                // string, clearing an earlier message.
                String str = errorResult2 != null ? errorResult2.message : null;
                if (str == null) {
                    str = "";
                }
                this.state.setValue(str);
                if (actionResult instanceof AppliedSettings) {
                    PendingChange pendingEdit = appSettings.pending;
                    // The VPN service is stopped only when the dispatch applied settings and the
                    // earlier pending edit equals MasterEdit(false); a null pending edit compares
                    // as null and never matches.
                    if (Intrinsics.areEqual(pendingEdit != null ? pendingEdit.edit : null, new MasterEdit(false))) {
                        SiteBlockWatchdog siteBlockWatchdog = SiteBlockWatchdog.INSTANCE;
                        siteBlockWatchdog.stopVpnService(context);
                    }
                }
                break;
            case 4:
                SiteBlockScreen.updateStatusMessage(context, this.state, new MasterEdit(false));
                break;
            case 7:
                List list3 = SafetyPlan.safetyPlanSections;
                MutableState mutableState2 = this.state;
                // Only the first 40 characters are kept, so a 55-character entry is stored as its
                // first 40.
                String clip = StringUtils.take(40, (String) mutableState2.getValue());
                if (!StringUtils.isBlank(clip)) {
                    MutableStateFlow mutableStateFlow2 = SafetyPlan.mutableHelpers;
                    Iterable iterable2 = (Iterable) mutableStateFlow2.getValue();
                    // An empty collection skips the scan; a match returns before SafetyPlan.save,
                    // so nothing is written.
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it3 = iterable2.iterator();
                        while (it3.hasNext()) {
                            // a helper with the same title (ignoring case) is not added twice
                            if (StringUtils.matches(((HeaderModel) it3.next()).name, clip, true)) {
                                mutableState2.setValue("");
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // The helper is appended with an empty set, and the flow is updated before it
                    // is persisted.
                    mutableStateFlow2.setValue(ListUtils.plus((Collection) mutableStateFlow2.getValue(), new HeaderModel(clip, EmptySet.INSTANCE)));
                    SafetyPlan.save(context);
                }
                // The input is cleared on every path, including text that StringUtils.isBlank rejected.
                mutableState2.setValue("");
                break;
            case 8:
                // The timestamp goes into the state first and is read back from it, then saved as
                // c_start in preg_tools.
                Long valueOf = Long.valueOf(System.currentTimeMillis());
                MutableState mutableState3 = this.state;
                mutableState3.setValue(valueOf);
                long longValue = ((Number) mutableState3.getValue()).longValue();
                ComposeHelpers.editSharedPreferences(0, context, "preg_tools").putLong("c_start", longValue).apply();
                break;
            case 9:
                // Removes both keys and sets the state to 0L so the screen matches the stored
                // values.
                context.getApplicationContext().getSharedPreferences("preg_tools", 0).edit().remove("k_start").remove("k_count").apply();
                this.state.setValue(0L);
                break;
            case 10:
                ScriptureWidget scriptureWidget = ScriptureWidget.INSTANCE;
                // The message is set only when a pin request cannot be made; otherwise the state
                // is left unchanged.
                if (!ScriptureWidget.canRequestPinWidget(context)) {
                    this.state.setValue("To add it: touch and hold an empty spot on your home screen, tap Widgets, and choose AlvaLio.");
                }
                break;
            case 11:
                // Alarms are cancelled first, one per reminder key from loadSettings, and only
                // then are the rhythms preferences cleared and the cached events emptied.
                for (String str3 : (Set<String>) RhythmReminderManager.loadSettings(context).reminders.keySet()) {
                    RhythmReminderManager.cancelAlarm(context, str3);
                }
                SharedPreferences.Editor edit6 = context.getApplicationContext().getSharedPreferences("rhythms", 0).edit();
                edit6.clear();
                edit6.apply();
                RhythmReminderManager.events = EmptyList.INSTANCE;
                MutableStateFlow mutableStateFlow3 = RhythmReminderManager.mutableVersion;
                // Raising mutableVersion by one, e.g. from 4 to 5, gives collectors a new value
                // even when nothing else they watch has changed.
                mutableStateFlow3.setValue(Integer.valueOf(((Number) mutableStateFlow3.getValue()).intValue() + 1));
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                MutableState mutableState4 = this.state;
                boolean z2 = !((Boolean) mutableState4.getValue()).booleanValue();
                // The expression is non-null only when z2 is false, so clips are cleared only when
                // the flag goes from true to false; from false to true just the flag changes.
                if ((!z2 ? Boolean.FALSE : null) != null) {
                    SleepSoundsStore sleepSoundsStore = SleepSoundsStore.INSTANCE;
                    // While holding the SleepSoundsStore monitor, the clip files are deleted
                    // first, then each night is rewritten with an empty clip list, saved as JSON
                    // and pushed to nightsState.
                    synchronized (sleepSoundsStore) {
                        try {
                            File[] listFiles = SleepSoundsStore.getClipsDirectory(context).listFiles();
                            // listFiles returns null when the directory is missing or unreadable,
                            // which is handled as no files.
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    file.delete();
                                }
                            }
                        } catch (Throwable unused4) {
                        }
                        Iterable iterable3 = (Iterable) SleepSoundsStore.getNights(context);
                        ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable3, 10));
                        Iterator it4 = iterable3.iterator();
                        while (it4.hasNext()) {
                            arrayList2.add(DailyRecord.withClips((DailyRecord) it4.next(), EmptyList.INSTANCE));
                        }
                        SharedPreferences.Editor edit7 = context.getSharedPreferences("sleep_sounds", 0).edit();
                        edit7.putString("nights", AudioMetrics.toJson(arrayList2));
                        edit7.apply();
                        SleepSoundsStore.nightsState.setValue(arrayList2);
                    }
                }
                mutableState4.setValue(Boolean.valueOf(z2));
                break;
            case 14:
                MutableState mutableState5 = this.state;
                boolean z3 = !((Boolean) mutableState5.getValue()).booleanValue();
                // Same true-to-false rule as case 13, but the nights entry is removed outright and
                // nightsState becomes an empty list.
                if ((!z3 ? Boolean.FALSE : null) != null) {
                    SleepSoundsStore sleepSoundsStore2 = SleepSoundsStore.INSTANCE;
                    try {
                        File[] listFiles2 = SleepSoundsStore.getClipsDirectory(context).listFiles();
                        if (listFiles2 != null) {
                            for (File file2 : listFiles2) {
                                file2.delete();
                            }
                        }
                    } catch (Throwable unused5) {
                    }
                    SharedPreferences.Editor edit8 = context.getSharedPreferences("sleep_sounds", 0).edit();
                    edit8.remove("nights");
                    edit8.apply();
                    SleepSoundsStore.nightsState.setValue(EmptyList.INSTANCE);
                }
                mutableState5.setValue(Boolean.valueOf(z3));
                break;
            case 15:
                // The state is set to false before the settings screen is opened; below API level
                // 31 nothing else happens, and a failed launch is ignored.
                this.state.setValue(Boolean.FALSE);
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.getPackageName())).addFlags(268435456));
                    } catch (Throwable unused6) {
                    }
                }
                break;
            // Same flip-and-save pattern as case 0, writing spoken_coaching in training_voice.
            default:
                MutableState mutableState6 = this.state;
                boolean z4 = !((Boolean) mutableState6.getValue()).booleanValue();
                mutableState6.setValue(Boolean.valueOf(z4));
                boolean booleanValue2 = ((Boolean) mutableState6.getValue()).booleanValue();
                try {
                    SharedPreferences.Editor edit9 = context.getApplicationContext().getSharedPreferences("training_voice", 0).edit();
                    edit9.putBoolean("spoken_coaching", booleanValue2);
                    edit9.apply();
                    break;
                } catch (Throwable unused7) {
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes the action to 15 and takes the state before the context, the reverse of the other
     * constructor.
     */
    public SettingsAction2(MutableState mutableState, Context context) {
        this.action = 15;
        this.state = mutableState;
        this.context = context;
    }
}
