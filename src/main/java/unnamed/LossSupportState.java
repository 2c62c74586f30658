/*
 * Holds the loss support flow's process-wide state as static fields: the message and pause flows
 * the screens collect, a volatile pause flag mirrored in the pause flow, and three fixed guidance
 * lists. reset and resumePausedState write the "loss_prefs" preferences with apply, then update
 * the in-memory copies, so the flag and its flow change together.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The pregnancy-loss support flow's saved state: its start date, the pause flag, the flows the screens watch, and its guidance lists. */
public abstract class LossSupportState {

    /**
     * _messageFlow and messageFlow are the same object, so screens given messageFlow can also set
     * it; it starts empty and reset returns it to empty.
     */
    public static final MutableStateFlow<String> _messageFlow = StateFlowKt.MutableStateFlow("");
    public static final MutableStateFlow<String> messageFlow = _messageFlow;

    /** True while the flow is paused. */
    public static volatile boolean paused = false;

    /** Live pause flag. */
    public static final MutableStateFlow<Boolean> _pausedFlow = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> pausedFlow = _pausedFlow;

    public static final List<String> postpartumTips = CollectionsKt.listOf(new String[]{"Bleeding and cramping usually ease within one to two weeks. Light spotting can come and go for a few weeks.", "Your period usually returns in four to six weeks. The first one can be heavier or different.", "You can ovulate as soon as two weeks after a loss, so pregnancy is possible before your first period.", "Tiredness, tears and mood swings are common as hormones settle. Rest, eat and drink well, and accept help."});

    public static final List<String> warningSigns = CollectionsKt.listOf(new String[]{"Soaking two large pads an hour for two hours in a row", "Fever, chills or feeling very unwell", "Severe pain in your belly or pelvis that medicine does not ease", "Discharge that smells bad", "Bleeding that is still going after two weeks, or no period after eight weeks"});

    public static final List<String> supportContacts = CollectionsKt.listOf(new String[]{"Postpartum Support International: call or text 1-800-944-4773. They help after pregnancy loss too.", "National Maternal Mental Health Hotline: call or text 1-833-852-6262, free, 24/7.", "If you ever think about harming yourself, call or text 988."});

    /** Wipes the saved state. */
    public static void reset(Context context) {
        // clear wipes every key in the file, not only the pause; apply writes in the background,
        // so the flag and flows below change without waiting for the disk.
        context.getApplicationContext().getSharedPreferences("loss_prefs", 0).edit().clear().apply();
        _messageFlow.setValue("");
        paused = false;
        _pausedFlow.setValue(false);
    }

    public static MutableStateFlow getPausedFlow() {
        return pausedFlow;
    }

    public static MutableStateFlow getMessageFlow() {
        return messageFlow;
    }

    /** Clears the pause; no-op if not paused. */
    public static void resumePausedState(Context context) {
        // Skips the write when the in-memory flag is already false, so a stored pause that was
        // never loaded into the flag stays as it was.
        if (!paused) return;
        context.getApplicationContext().getSharedPreferences("loss_prefs", 0).edit().putBoolean("paused", false).apply();
        paused = false;
        _pausedFlow.setValue(false);
    }
}
