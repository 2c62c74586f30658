/*
 * UI tile model holding an icon, a packed color long, a title, a subtitle, an optional badge, an
 * optional locked label and a click callback. equals, hashCode and toString cover all seven
 * fields, and the color goes through Color's helpers on the raw long. The two shorter constructors
 * forward to the full one with lockedLabel set to null.
 */
package unnamed;

import unnamed.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToolItem {
    public final ImageVector icon;
    public final Function0 onClick;
    public final long color;
    public final String title;
    public final String subtitle;
    public final String badge;
    public final String lockedLabel;

    /**
     * icon and onClick must be non-null because hashCode calls their hashCode directly; badge and
     * lockedLabel may be null.
     */
    public ToolItem(ImageVector imageVector, long j, String str, String str2, String str3, String str4, Function0 function0) {
        this.icon = imageVector;
        this.color = j;
        this.title = str;
        this.subtitle = str2;
        this.badge = str3;
        this.lockedLabel = str4;
        this.onClick = function0;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolItem)) {
            return false;
        }
        ToolItem toolItem = (ToolItem) obj;
        // color is compared through Color.equals_impl0 on the raw long values.
        if (!Intrinsics.areEqual(this.icon, toolItem.icon) || !Color.equals_impl0(this.color, toolItem.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, toolItem.title) || !Intrinsics.areEqual(this.subtitle, toolItem.subtitle) || !Intrinsics.areEqual(this.badge, toolItem.badge) || !Intrinsics.areEqual(this.lockedLabel, toolItem.lockedLabel)) {
            return false;
        }
        // Equality includes onClick, so two items that differ only in their callback object are
        // unequal unless that callback's equals says otherwise.
        return Intrinsics.areEqual(this.onClick, toolItem.onClick);
    }

    @Override 
    public final int hashCode() {
        // Folds icon, color, title and subtitle with multiplier 31, then badge and lockedLabel,
        // which add 0 when null, and finally adds the onClick hash.
        int h = UiHelpers2.hashString(UiHelpers2.hashString(ComposeUtils.hashLong(this.icon.hashCode() * 31, 31, this.color), 31, this.title), 31, this.subtitle);
        String str = this.badge;
        int hashCode = (h + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.lockedLabel;
        return this.onClick.hashCode() + ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override 
    public final String toString() {
        // The color is printed through Color.toString_impl rather than as the raw long.
        String m = Color.toString_impl(this.color);
        StringBuilder sb = new StringBuilder("ToolItem(icon=");
        sb.append(this.icon);
        sb.append(", color=");
        sb.append(m);
        sb.append(", title=");
        sb.append(this.title);
        // The printed labels sub and locked differ from the field names subtitle and lockedLabel.
        sb.append(", sub=");
        sb.append(this.subtitle);
        sb.append(", badge=");
        sb.append(this.badge);
        sb.append(", locked=");
        sb.append(this.lockedLabel);
        sb.append(", onClick=");
        sb.append(this.onClick);
        sb.append(")");
        return sb.toString();
    }

    /**
     * When bit value 16 of the mask is set, str3 is dropped and badge is null; lockedLabel is
     * always null here. For example, mask 16 gives a null badge even if str3 was given, while mask
     * 0 keeps str3 as the badge.
     */
    public ToolItem(ImageVector imageVector, long j, String str, String str2, String str3, Function0 function0, int i) {
        this(imageVector, j, str, str2, (i & 16) != 0 ? null : str3, null, function0);
    }

    /**
     * Keeps the given badge and sets lockedLabel to null.
     */
    public ToolItem(ImageVector imageVector, long j, String str, String str2, String str3, Function0 function0) {
        this(imageVector, j, str, str2, str3, null, function0);
    }
}
