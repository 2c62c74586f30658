/*
 * Draws one row of a lazy list. It takes the key and post stored at the given index, works out
 * whether the key is selected and whether the current UI state lists it as praying, and hands the
 * post to drawTestimonyCard along with six callbacks. The constructor captures the list, the
 * selection set, the view model and the shared states once, and the lazy list then calls invoke
 * for each visible index. Each callback is cached in the composer's slot table and is rebuilt only
 * when the inputs it captures change.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Pair;

public final class ItemRowContent extends Lambda implements QuadFunction {

    public final List items;
    public final Set selectedKeys;
    public final AppViewModel viewModel;
    public final State uiState;
    public final MutableState expandedState;
    public final MutableState pinnedState;

    public ItemRowContent(List items, Set selectedKeys, AppViewModel model, State state, MutableState expandedState, MutableState pinnedState) {
        super(4);
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.viewModel = model;
        this.uiState = state;
        this.expandedState = expandedState;
        this.pinnedState = pinnedState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changedFlags) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    @Composable

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changedFlags) {
        int dirty;
        // Bits 1–2 carry the scope's change state; when the caller left them zero, the composer is
        // asked and sets 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            // The index gets the same treatment in bits 4–5, with 32 for changed and 16 for
            // unchanged.
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs scope and index marked unchanged, bit 0x80 set, bit 0 clear and a
        // composer that allows it: dirty 146 skips, while 148 (scope changed) recomposes.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // The index must be within the items list; each element is a pair of a string key and
            // a post.
            Pair pair = (Pair) this.items.get(index);
            composer.startReplaceGroup(676836112);
            String key = (String) pair.getFirst();
            TestimonyPostDoc post = (TestimonyPostDoc) pair.getSecond();
            boolean isSelected = this.selectedKeys.contains(key);
            // Reading the State value during composition makes this row recompose when that state
            // changes.
            boolean isPraying = ((TestimonyUiState) this.uiState.getValue()).prayingIds.contains(key);
            AppViewModel viewModel = this.viewModel;
            // Remembered values are read from consecutive slots, so these six blocks must keep
            // their order; a block rebuilds its callback when the view model instance or the key
            // changed, or when its slot is still empty.
            boolean changed = composer.changedInstance(viewModel) | composer.changed(key);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // The three view model callbacks differ only in their trailing int, which is 4, 5
                // or 6.
                rememberedValue = new ViewModelActions2(viewModel, key, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 action0 = (Function0) rememberedValue;
            boolean changed1 = composer.changedInstance(viewModel) | composer.changed(key);
            Object rememberedValue1 = composer.rememberedValue();
            if (changed1 || rememberedValue1 == Composer.Companion.getEmpty()) {
                rememberedValue1 = new ViewModelActions2(viewModel, key, 5);
                composer.updateRememberedValue(rememberedValue1);
            }
            Function0 action1 = (Function0) rememberedValue1;
            boolean changed2 = composer.changedInstance(viewModel) | composer.changed(key);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ViewModelActions2(viewModel, key, 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 action2 = (Function0) rememberedValue2;
            // This callback captures the post and the expanded state, so it is keyed on the key
            // and the post instead of the view model.
            boolean changed3 = composer.changed(key) | composer.changedInstance(post);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ActionLambda3(key, post, this.expandedState, 6);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 action3 = (Function0) rememberedValue3;
            // Keyed on the post alone, since only the post and the pinned state are captured.
            boolean changed4 = composer.changedInstance(post);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new DeferredAction3(17, post, this.pinnedState);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 action4 = (Function0) rememberedValue4;
            // The last callback takes one argument and is passed on as a Function1.
            boolean changed5 = composer.changedInstance(viewModel) | composer.changed(key);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new ActionCallback(3, viewModel, key);
                composer.updateRememberedValue(rememberedValue5);
            }
            // TestimonyPostDoc.$stable is passed as the card's changed flags.
            TestimonyWallScreenKt.drawTestimonyCard(post, isSelected, isPraying, action0, action1, action2, action3, action4, (Function1) rememberedValue5, composer, TestimonyPostDoc.$stable);
            // Closes the replaceable group opened before the remembers; the two calls must stay
            // paired.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
