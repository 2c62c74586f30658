/*
 * Captures the inputs and shared state holders of the commentary dialog, so
 * commentaryDialogContent can be composed again with a fresh composer and flag. The scope,
 * visibility, loading, chapter and count holders are the caller's own MutableState objects, so
 * writes made by the dialog content are seen by whoever created them. invoke returns whatever
 * commentaryDialogContent returns and does not substitute Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class StudyScreenContent implements TwoArgSuspendFunction {
    public final Context $context;
    public final MutableState $countStates;
    public final MutableIntState $currentChapterState;
    public final MutableState $loadingStates;
    public final MutableState $selectedScope;
    public final int $startChapter;
    public final String $translationId;
    public final MutableState $visibleScopeState;
    public final String $works;

    public StudyScreenContent(int startChapter, MutableState selectedScope, MutableState visibleScopeState, Context context, String works, String translationId, MutableState loadingStates, MutableIntState currentChapterState, MutableState countStates) {
        this.$startChapter = startChapter;
        this.$selectedScope = selectedScope;
        this.$visibleScopeState = visibleScopeState;
        this.$context = context;
        this.$works = works;
        this.$translationId = translationId;
        this.$loadingStates = loadingStates;
        this.$currentChapterState = currentChapterState;
        this.$countStates = countStates;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming flag is forwarded as the final argument; a null obj2 throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        MutableIntState mutableIntState = this.$currentChapterState;
        MutableState mutableState = this.$countStates;
        return BibleReaderDialogs.commentaryDialogContent(this.$startChapter, this.$selectedScope, this.$visibleScopeState, this.$context, this.$works, this.$translationId, this.$loadingStates, mutableIntState, mutableState, composer, intValue);
    }
}
