/*
 * Renders one row of a lazy challenge list. The generic invoke unboxes the item scope, row index,
 * composer and change flags and forwards them to the typed invoke. The typed invoke reads the
 * challenge at that index, keeps one remembered click task for the view model and challenge, and
 * hands both to the challenge row renderer.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LazyItemContent extends Lambda implements Function4 {
    public final List items;
    public final AppViewModel viewModel;

    public LazyItemContent(AppViewModel viewModel, List list) {
        super(4);
        this.items = list;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        invoke((LazyItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // Bits 4 or 2 record whether the item scope changed, and bits 32 or 16 below do the same
        // for the index, but only when the caller left those bits unset.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // When the masked flags equal 146 and the composer may skip, the whole row is skipped and
        // no item is read.
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        Challenge challenge = (Challenge) this.items.get(i);
        composer.startReplaceGroup(359316953);
        AppViewModel appViewModel = this.viewModel;
        // The task is rebuilt only if the view model or challenge instance changed or the slot is
        // still empty, so recompositions with the same challenge reuse one click handler.
        boolean changedInstance = composer.changedInstance(appViewModel) | composer.changedInstance(challenge);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ViewModelLaunchTask(appViewModel, challenge, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        ChallengesScreenKt.renderChallengeItem(challenge, (Function0) rememberedValue, composer);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
