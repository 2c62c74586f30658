/*
 * A no-argument callback that writes into a Compose MutableState depending on variant. Variant 0
 * stores the highlight itself, and any other value stores a ShareContent built from it. The share
 * path looks up the translation record that matches the highlight's translation id to get its
 * attribution. Every call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSelectionAction implements Function0 {
    public final int variant;
    public final Highlight highlight;
    public final MutableState selectionState;

    public UpdateSelectionAction(Highlight highlight, MutableState mutableState, int variant) {
        this.variant = variant;
        this.highlight = highlight;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState selectionState = this.selectionState;
        Highlight highlight = this.highlight;
        switch (this.variant) {
            case 0: {
                selectionState.setValue(highlight);
                return unit;
            }
            default: {
                String str2 = highlight.text;
                String displayReference = highlight.getDisplayReference();
                // Linear search over BibleRepository.translations: the first record whose
                // translationId equals the highlight's translation wins, and obj ends as null if
                // none matches.
                Iterator it = ((Iterable) BibleRepository.translations).iterator();
                String str;
                Object obj;
                while (true) {
                    boolean hasNext = it.hasNext();
                    str = highlight.translation;
                    if (!hasNext) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((ItemRecord) obj).translationId, str)) {
                        break;
                    }
                }
                ItemRecord itemRecord = (ItemRecord) obj;
                String attribution;
                // A missing record and a null attribution both become an empty attribution.
                if (itemRecord == null || (attribution = itemRecord.attribution) == null) {
                    attribution = "";
                }
                // ShareContent receives the text, display reference, translation id and
                // attribution, in that order.
                ShareContent shareContent = new ShareContent(str2, displayReference, str, attribution);
                selectionState.setValue(shareContent);
                return unit;
            }
        }
    }
}
