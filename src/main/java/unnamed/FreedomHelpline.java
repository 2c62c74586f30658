/*
 * Holds one helpline entry: a name, a detail and optional call, text and web contacts. equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FreedomHelpline {
    public final String call;
    public final String detail;
    public final String name;
    public final String text;
    public final String web;

    /**
     * Constructor driven by a bit mask. Bit 4 drops str3, leaving call null, and bit 16 drops
     * str4, leaving web null. text is always null through this path. Example: i = 20 (16 + 4)
     * leaves call and web both null.
     */
    public FreedomHelpline(int i, String str, String str2, String str3, String str4) {
        this(str, str2, (i & 4) != 0 ? null : str3, null, (i & 16) != 0 ? null : str4);
    }

    public final String getCall() {
        return this.call;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreedomHelpline)) {
            return false;
        }
        FreedomHelpline freedomHelpline = (FreedomHelpline) obj;
        // All five fields are compared with Intrinsics.areEqual, so two null contacts count as
        // equal.
        if (!Intrinsics.areEqual(this.name, freedomHelpline.name) || !Intrinsics.areEqual(this.detail, freedomHelpline.detail) || !Intrinsics.areEqual(this.call, freedomHelpline.call) || !Intrinsics.areEqual(this.text, freedomHelpline.text) || !Intrinsics.areEqual(this.web, freedomHelpline.web)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name.hashCode is called directly, so name must be non-null. The three contact fields
        // below add 0 when null.
        int m = UiHelpers2.hashString(this.name.hashCode() * 31, 31, this.detail);
        String str = this.call;
        int hashCode = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.text;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.web;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("FreedomHelpline(name=");
        m.append(this.name);
        m.append(", detail=");
        m.append(this.detail);
        m.append(", call=");
        m.append(this.call);
        m.append(", text=");
        m.append(this.text);
        m.append(", web=");
        return StringHelpers.appendAndClose(m, this.web, ")");
    }

    public FreedomHelpline(String name, String detail, String call, String text, String web) {
        this.name = name;
        this.detail = detail;
        this.call = call;
        this.text = text;
        this.web = web;
    }
}
