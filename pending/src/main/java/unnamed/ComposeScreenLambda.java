/*
 * Bundles the captured values of two different screen-content functions into one three-argument
 * function class, with variant choosing which one runs. Each constructor stores its arguments in
 * shared, loosely typed fields. invoke casts those fields back to the types the target takes and
 * appends the three call-time arguments: a scope or padding value, the Composer and an int.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ComposeScreenLambda implements Function3 {
    /**
     * Set to 0 or 1 by the two constructors and never changed, so invoke always takes the branch
     * that matches how the fields were filled.
     */
    public final int variant;
    public final Object appContext;
    public final Object callbacks;
    public final Object contentState;
    public final MutableState expandedState;
    public final List items;
    public final Object pendingState;
    public final Object sessionState;
    public final State stateHolder;
    public final String title;
    public final AppViewModel viewModel;

    /**
     * Variant 0 stores its values for buildNavigation. Each parameter must land in the field that
     * case 0 of invoke casts back, or the call fails with ClassCastException.
     */
    public ComposeScreenLambda(AppViewModel appViewModel, ExplainerContent explainerContent, List list, ContextBridge contextBridge, String str, State isPlaying, Function1 onTryApp, State filter, MutableState showConfirm, State canUpdateLibrary) {
        this.variant = 0;
        this.viewModel = appViewModel;
        this.contentState = explainerContent;
        this.items = list;
        this.callbacks = contextBridge;
        this.title = str;
        this.stateHolder = isPlaying;
        this.pendingState = onTryApp;
        this.sessionState = filter;
        this.expandedState = showConfirm;
        this.appContext = canUpdateLibrary;
    }

    /**
     * Variant 1 fills the same fields in a different pattern. For example, the Map goes into
     * callbacks and the ReadingGroupDoc into sessionState, and the default branch of invoke reads
     * them back from there.
     */
    public ComposeScreenLambda(MutableState isCreatingGroup, AppViewModel viewModel, MutableState cachedSettingsJson, State observedRunningJobIds, Map installedJobIds, String activeJobId, ReadingGroupDoc resumeDate, Context installButtonColor, List titleColor, MutableState context) {
        this.variant = 1;
        this.expandedState = isCreatingGroup;
        this.viewModel = viewModel;
        this.contentState = cachedSettingsJson;
        this.stateHolder = observedRunningJobIds;
        this.callbacks = installedJobIds;
        this.title = activeJobId;
        this.sessionState = resumeDate;
        this.appContext = installButtonColor;
        this.items = titleColor;
        this.pendingState = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p0 is cast to PaddingValues here but to ColumnScope in the default branch, so
                // the caller must pass whichever argument the stored variant expects.
                return NavigationKt.buildNavigation(this.viewModel, (ExplainerContent) this.contentState, this.items, (ContextBridge) this.callbacks, this.title, this.stateHolder, (Function1) this.pendingState, (State) this.sessionState, this.expandedState, (State) this.appContext, (PaddingValues) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached only for variant 1, because only the second constructor sets that value.
                return TogetherScreensKt.readingGroupContent(this.expandedState, this.viewModel, (MutableState) this.contentState, this.stateHolder, (Map) this.callbacks, this.title, (ReadingGroupDoc) this.sessionState, (Context) this.appContext, this.items, (MutableState) this.pendingState, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
