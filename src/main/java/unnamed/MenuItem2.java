/*
 * Immutable menu entry holding a title, subtitle, route, emoji, kind code, keywords and two
 * optional flags, with value-style equals, hashCode and toString. The constructor's last argument
 * is a bit mask that swaps selected arguments for defaults before anything is stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {
    public final String title;
    public final String subtitle;
    public final String route;
    public final String emoji;
    public final int kind;
    public final String keywords;
    public final Boolean faith;
    public final Boolean female;

    @Override
    public final String toString() {
        String kindName;
        // Kind codes 1, 2 and 3 print as FEATURE, SESSION and SETTING; any other code prints as
        // null.
        switch (this.kind) {
            case 1:
                kindName = "FEATURE";
                break;
            case 2:
                kindName = "SESSION";
                break;
            case 3:
                kindName = "SETTING";
                break;
            default:
                kindName = "null";
                break;
        }
        return "Item(title=" + this.title + ", subtitle=" + this.subtitle + ", route=" + this.route + ", emoji=" + this.emoji + ", kind=" + kindName + ", keywords=" + this.keywords + ", faith=" + this.faith + ", female=" + this.female + ")";
    }

    @Override
    public final int hashCode() {
        // The hash folds in the fields one by one, multiplying by 31 in between, in the same order
        // equals compares them. title.hashCode() is called directly, so title must be non-null to
        // hash, while null flags add 0.
        int hash = UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(this.title.hashCode() * 31, 31, this.subtitle), 31, this.route), 31, this.emoji);
        hash = UiHelpers2.hashString(IntHasher.hashInt(this.kind, hash, 31), 31, this.keywords);
        Boolean faith = this.faith;
        hash = (hash + (faith == null ? 0 : faith.hashCode())) * 31;
        Boolean female = this.female;
        return hash + (female != null ? female.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MenuItem2)) {
            return false;
        } else {
            MenuItem2 other = (MenuItem2) obj;
            // title, subtitle, route, keywords and the flags are compared null-tolerantly through
            // areEqual. emoji is compared with equals on this object's value, so it must be
            // non-null.
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.route, other.route)) {
                return false;
            } else if (!this.emoji.equals(other.emoji)) {
                return false;
            } else if (this.kind != other.kind) {
                return false;
            } else if (!Intrinsics.areEqual(this.keywords, other.keywords)) {
                return false;
            } else if (!Intrinsics.areEqual(this.faith, other.faith)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.female, other.female);
            }
        }
    }

    // Bits 0x10, 0x20, 0x40 and 0x80 of defaultsMask replace kind, keywords, faith and female with their defaults.
    public MenuItem2(String title, String subtitle, String route, String emoji, int kind, String keywords, Boolean faith, Boolean female, int defaultsMask) {
        // Example: defaultsMask 0x30 gives kind 1 (FEATURE) and empty keywords, while faith and
        // female keep the passed values. Bits below 0x10 are not read.
        int kindValue = (defaultsMask & 0x10) != 0 ? 1 : kind;
        String keywordsValue = (defaultsMask & 0x20) != 0 ? "" : keywords;
        Boolean faithValue = (defaultsMask & 0x40) != 0 ? null : faith;
        Boolean femaleValue = (defaultsMask & 0x80) != 0 ? null : female;
        this.title = title;
        this.subtitle = subtitle;
        this.route = route;
        this.emoji = emoji;
        this.kind = kindValue;
        this.keywords = keywordsValue;
        this.faith = faithValue;
        this.female = femaleValue;
    }
}
