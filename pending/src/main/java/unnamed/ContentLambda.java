/*
 * Captures eighteen values at construction and, when invoked with a Composer, passes them all in
 * declaration order to WebPlansPaywallKt.offerCard, with that Composer placed after onAction, then
 * returns Unit. The fields are final, so every invocation renders with the same captured
 * arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {

    public final String contentDescription;
    public final String subtitle;
    public final String state;
    public final String badge;
    public final boolean selected;
    public final String iconUrl;
    public final List title;
    public final String footer;
    public final String caption;
    public final boolean expanded;
    public final Function0 leadingIcon;
    public final Modifier modifier;
    public final Function0 trailingIcon;
    public final GiftCodeProduct items;
    public final Function3 onAction;
    /**
     * These three ints go to offerCard as its last three arguments, in this order.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Stores each argument in the field of the same name without checks; the parameter order
     * matches the order offerCard receives them in.
     */
    public ContentLambda(String contentDescription, String subtitle, String state, String badge,
                  boolean selected, String iconUrl, List title, String footer,
                  String caption, boolean expanded, Function0 leadingIcon, Modifier modifier, Function0 trailingIcon,
                  GiftCodeProduct items, Function3 onAction, int changed, int changed1, int changed2) {
        this.contentDescription = contentDescription;
        this.subtitle = subtitle;
        this.state = state;
        this.badge = badge;
        this.selected = selected;
        this.iconUrl = iconUrl;
        this.title = title;
        this.footer = footer;
        this.caption = caption;
        this.expanded = expanded;
        this.leadingIcon = leadingIcon;
        this.modifier = modifier;
        this.trailingIcon = trailingIcon;
        this.items = items;
        this.onAction = onAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer. The second is only cast to Integer and its value
        // is not used, so a null or non-Integer second argument throws before offerCard runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        WebPlansPaywallKt.offerCard(this.contentDescription, this.subtitle, this.state, this.badge, this.selected,
                this.iconUrl, this.title, this.footer, this.caption, this.expanded, this.leadingIcon,
                this.modifier, this.trailingIcon, this.items, this.onAction, composer, this.changed,
                this.changed1, this.changed2);
        // A Function2 has to return an object, so Unit is returned after rendering.
        return Unit.INSTANCE;
    }
}
