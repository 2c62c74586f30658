/*
 * Packs the arguments of one of three composable render calls so they can be run later as a
 * two-argument block. Each constructor records a variant number and spreads its parameters over
 * the same Object fields. invoke switches on that number, casts the first argument to a Composer
 * and the fields back to their real types, and forwards them with the stored flag words to the
 * matching render function, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;

public final class ComposableCall implements TwoArgSuspendFunction {
    public final long rawValue;
    public final int changedFlags;
    public final int defaultFlags;
    public final Object callback;
    /**
     * The Object fields change type with the variant: first is an ArticleEntry for 0, a String for
     * 1 and a List for 2, so the variant must be known before casting any of them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set to 0, 1 or 2 by whichever constructor ran, and final after that; invoke relies on it to
     * pick both the target function and the casts.
     */
    public final int variant;

    public ComposableCall(final ArticleEntry articleEntry, final AppState second, final long rawValue, final ActionCallback2 callback, final ActionCallback2 third, final int changedFlags, final int defaultFlags) {
        super();
        this.variant = 0;
        this.first = articleEntry;
        this.second = second;
        this.rawValue = rawValue;
        this.callback = callback;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposableCall(final String first, final String s, final String second, final long rawValue, final ActionCallback2 callback, final int changedFlags, final int defaultFlags) {
        super();
        this.variant = 1;
        this.first = first;
        this.second = s;
        this.third = second;
        this.rawValue = rawValue;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Unlike the other two constructors, this one puts the Float in callback and the Modifier in
     * third, and the default branch of invoke casts them in exactly that layout.
     */
    public ComposableCall(final List first, final List second, final Float callback, final long rawValue, final Modifier third, final int changedFlags, final int defaultFlags) {
        super();
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.rawValue = rawValue;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // unnamed.ComposeBlock
    public Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0:
                final Composer p = (Composer)o;
                ((Integer)o2).intValue();
                // Both flag words are forwarded unchanged in this branch, as in the other two.
                MindScreens.showMindRow((ArticleEntry)this.first, (AppState)this.second, this.rawValue, (ActionCallback2)this.callback, (ActionCallback2)this.third, p, this.changedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                final Composer p2 = (Composer)o;
                ((Integer)o2).intValue();
                RedeemCodeDialogKt.settingsItem((String)this.first, (String)this.second, (String)this.third, this.rawValue, (ActionCallback2)this.callback, p2, this.changedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                final Composer p3 = (Composer)o;
                ((Integer)o2).intValue();
                WalkSummaryScreens.showBarChart((List)this.first, (List)this.second, (Float)this.callback, this.rawValue, (Modifier)this.third, p3, this.changedFlags, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
