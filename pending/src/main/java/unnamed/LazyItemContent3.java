/*
 * Renders one row of a lazy list of sessions as a tile inside a Box, greying and locking premium
 * sessions that the user's plan cannot reach right now. The list runtime calls the four-argument
 * invoke with the item scope, index, composer and change flags. The typed overload decodes those
 * flags and skips the row when nothing changed. Otherwise it builds a Box node holding a kidTile,
 * whose click handler is remembered per lock state, callback and session. The items list, profile
 * and selection callback are captured at construction and read on every call.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemContent3 extends Lambda implements Function4 {
    public final List items;
    public final AppState profile;
    public final Function1 onSelect;

    public LazyItemContent3(AppState profile, Function1 onSelect, List items) {
        super(4);
        this.items = items;
        this.profile = profile;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and flag arguments; a non-Number argument throws ClassCastException
        // before any composition work starts.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope LazyColumn, int i, Composer composer, int i2) {
        int i3;
        boolean z;
        // When the caller left the scope's change bits unset (0), they are filled from the
        // composer: 4 means changed and 2 means unchanged.
        if ((i2 & 6) == 0) {
            if (composer.changed(LazyColumn)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 |= i3;
        }
        // The index gets the same treatment in the next bit pair: 32 when it changed, 16 when it
        // is the same.
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // Under mask 147 the value 146 is the combination in which the tracked inputs report no
        // change; only then, and only if the composer allows skipping, is the body bypassed
        // through skipToGroupEnd.
        if ((i2 & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // The index must lie within the list the lazy column was sized from; get throws
            // IndexOutOfBoundsException otherwise.
            Session item = (Session) this.items.get(i);
            composer.startReplaceGroup(-1261322212);
            // z (locked) is true only for a premium session whose profile user lacks
            // SANCTUARY_FULL access at this moment, so free sessions are never locked.
            if (!item.premium || PlanAccess.isAccessibleNow(this.profile.user, AiQuota.SANCTUARY_FULL)) {
                z = false;
            } else {
                z = true;
            }
            Modifier.Companion companion = Modifier.Companion;
            // Locked rows wrap the plain Modifier with disabledModifier, and unlocked rows use the
            // plain Modifier unchanged.
            Modifier disabledModifier = z ? ToolGridKt.disabledModifier(companion) : companion;
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, disabledModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new Box node is created on the first composition, and the existing node is reused
            // on recomposition.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            TwoArgSuspendFunction updateNodeParams = UiHelpers.updateNodeParams(companion2, nodeComposer, maybeCachedBoxMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written again when inserting, or when the remembered hash
            // differs from the current one.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeNodeUpdater.update(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, updateNodeParams);
            }
            Updater.set_impl_2(nodeComposer, materializeModifier, companion2.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            String string = item.title;
            // A locked row appends two spaces and a lock emoji to the title, and it shows the lock
            // label for SANCTUARY_FULL in place of the session's own subtitle.
            if (z) {
                string = IconPathBuilders.concat(string, "  \ud83d\udd12");
            }
            String subtitle = z ? PlanAccess.getLockLabel(AiQuota.SANCTUARY_FULL, true) : item.getSubtitle();
            // The non-short-circuit | ensures that all three changed checks run every time, so the
            // composer records the same slots on each recomposition.
            boolean changed = composer.changed(z) | composer.changed(this.onSelect) | composer.changedInstance(item);
            Object rememberedValue = composer.rememberedValue();
            // The click action is rebuilt when any input changed or on the first composition (the
            // Empty sentinel); otherwise the same instance is reused, so the tile receives a
            // stable handler.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DeferredSanctuaryAction(z, this.onSelect, item);
                composer.updateRememberedValue(rememberedValue);
            }
            KidsScreensKt.kidTile(string, subtitle, "\ud83e\uddf8", (Function0) rememberedValue, composer, 384);
            // Closes the Box node; the trace event is ended only when the helper reports that a
            // trace is in progress.
            if (VectorPathUtils.endNodeAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when the inputs are unchanged and skipping is allowed, so the previous
        // output of the row is kept.
        composer.skipToGroupEnd();
    }
}
