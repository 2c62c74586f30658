/*
 * Compose lambda object shared by three screens. Each constructor fixes kind and stores its
 * arguments in generic slots. invoke casts the slots back and calls the account, baby or recovery
 * enrollment content function with the composer and change flags. Which value sits in payload,
 * scope and context differs by kind, so these slots hold different types.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent3 implements TwoArgSuspendFunction {
    public final int kind;
    public final Object payload;
    public final Object scope;
    public final Callback callback;
    public final Object context;
    public final MutableState expanded;
    public final MutableState text;
    public final MutableState selection;
    public final MutableState visible;
    public final MutableState dialogState;

    /**
     * Kind 0: payload holds the text, scope and context hold the coroutine scope and Android
     * context, and the five states fill expanded, text, selection, visible and dialogState in
     * order.
     */
    public ScreenContent3(String text, CoroutineScope scope, Context context, Callback callback, MutableState expanded, MutableState path, MutableState selected, MutableState keyId, MutableState invalid) {
        this.kind = 0;
        this.payload = text;
        this.scope = scope;
        this.context = context;
        this.callback = callback;
        this.expanded = expanded;
        this.text = path;
        this.selection = selected;
        this.visible = keyId;
        this.dialogState = invalid;
    }

    /**
     * Kind 1: payload holds the config, scope holds the SimpleDateFormat and context holds the
     * data state; invoke casts them back from exactly these slots.
     */
    public ScreenContent3(ConfigModel config, Callback callback, MutableState expanded, SimpleDateFormat setDueDate, MutableState setPregnant, MutableState showSetupDialog, MutableState showDueDatePicker, MutableState showSetPregnantDialog, MutableState data) {
        this.kind = 1;
        this.payload = config;
        this.callback = callback;
        this.expanded = expanded;
        this.scope = setDueDate;
        this.text = setPregnant;
        this.selection = showSetupDialog;
        this.visible = showDueDatePicker;
        this.dialogState = showSetPregnantDialog;
        this.context = data;
    }

    /**
     * Kind 2: payload holds the enrolled state and dialogState holds the secret state, while scope
     * and context keep the coroutine scope and Android context.
     */
    public ScreenContent3(Callback callback, MutableState expanded, MutableState path, MutableState selected, MutableState error, CoroutineScope scope, Context context, MutableState secret, MutableState enrolled) {
        this.kind = 2;
        this.callback = callback;
        this.expanded = expanded;
        this.text = path;
        this.selection = selected;
        this.visible = error;
        this.scope = scope;
        this.context = context;
        this.dialogState = secret;
        this.payload = enrolled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts for each kind must match what its constructor stored; any kind other than 0
        // and 1 takes the enrollment path.
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return AccountScreenKt.accountContent((String) this.payload, (CoroutineScope) this.scope, (Context) this.context, this.callback, this.expanded, this.text, this.selection, this.visible, this.dialogState, $composer, $changed);
            case 1:
                Composer $composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;
                return BabyScreenKt.babyContent((ConfigModel) this.payload, this.callback, this.expanded, (SimpleDateFormat) this.scope, this.text, this.selection, this.visible, this.dialogState, (MutableState) this.context, $composer2, $changed2);
            default:
                Composer $composer3 = (Composer) p1;
                int $changed3 = (Integer) p2;
                return RecoveryUi.enrollDialogContent(this.callback, this.expanded, this.text, this.selection, this.visible, (CoroutineScope) this.scope, (Context) this.context, this.dialogState, (MutableState) this.payload, $composer3, $changed3);
        }
    }
}
