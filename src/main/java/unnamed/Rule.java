/*
 * Immutable rule record made of identifying text, two Function1 values, and a vaccine flag with an
 * optional note. The masked constructor clears vaccine and note for bits 128 and 256 before
 * delegating. copy rebuilds a rule, changing at most what and note. equals and hashCode cover all
 * nine fields, including the two functions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Rule {
    public final String ruleId;
    public final String category;
    public final String title;
    public final String what;
    /**
     * every and applies take part in equality and hashing through their own equals and hashCode.
     * Because hashCode dereferences both, they must be non-null.
     */
    public final Function1 every;
    public final Function1 applies;
    public final String source;
    public final boolean vaccine;
    public final String note;

    public Rule(String ruleId, String category, String title, String what, Function1 every, Function1 applies, String source, boolean vaccine, String note) {
        this.ruleId = ruleId;
        this.category = category;
        this.title = title;
        this.what = what;
        this.every = every;
        this.applies = applies;
        this.source = source;
        this.vaccine = vaccine;
        this.note = note;
    }

    // Bits set in mask keep the original value instead of the given argument.
    public static Rule copy(Rule rule, String what, String note, int mask) {
        // Bit 8 keeps the old what and bit 256 keeps the old note, and every other field is
        // carried over. Mask 264 returns a rule equal to the original, while mask 0 replaces both.
        String newWhat = (mask & 8) != 0 ? rule.what : what;
        String newNote = (mask & 256) != 0 ? rule.note : note;
        return new Rule(rule.ruleId, rule.category, rule.title, newWhat, rule.every, rule.applies, rule.source, rule.vaccine, newNote);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Rule)) {
            return false;
        }
        Rule rule = (Rule) o;
        if (!Intrinsics.areEqual(this.ruleId, rule.ruleId) || !Intrinsics.areEqual(this.category, rule.category) || !Intrinsics.areEqual(this.title, rule.title) || !Intrinsics.areEqual(this.what, rule.what) || !Intrinsics.areEqual(this.every, rule.every) || !Intrinsics.areEqual(this.applies, rule.applies) || !Intrinsics.areEqual(this.source, rule.source) || this.vaccine != rule.vaccine || !Intrinsics.areEqual(this.note, rule.note)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // ruleId, every and applies are dereferenced directly, so they must not be null; only note
        // is checked for null.
        int textHash = UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(this.ruleId.hashCode() * 31, 31, this.category), 31, this.title), 31, this.what);
        int everyHash = (this.every.hashCode() + textHash) * 31;
        int vaccineHash = UiHelpers2.hashBoolean(UiHelpers2.hashString((this.applies.hashCode() + everyHash) * 31, 31, this.source), 31, this.vaccine);
        String note = this.note;
        return vaccineHash + (note == null ? 0 : note.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Rule(id=");
        sb.append(this.ruleId);
        sb.append("");
        sb.append(this.category);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", what=");
        sb.append(this.what);
        sb.append(", every=");
        sb.append(this.every);
        sb.append(", applies=");
        sb.append(this.applies);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", vaccine=");
        sb.append(this.vaccine);
        sb.append(", note=");
        return ComposeHelpers.appendTwoStrings(sb, this.note, ")");
    }

    // Bits set in mask replace vaccine with false and note with null.
    public Rule(String ruleId, String category, String title, String what, Function1 every, Function1 applies, String source, boolean vaccine, String note, int mask) {
        // For example, mask 384 (128 | 256) yields vaccine false and a null note whatever was
        // passed, while mask 0 keeps both arguments.
        this(ruleId, category, title, what, every, applies, source, (mask & 128) != 0 ? false : vaccine, (mask & 256) != 0 ? null : note);
    }
}
