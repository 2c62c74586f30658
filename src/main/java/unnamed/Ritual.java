/*
 * Value record of an emoji, title and hint, with field-wise equality, a combined hash and a string
 * form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Ritual {
    
    public final String emoji;
    public final String title;
    public final String hint;
    
    /**
     * Arguments go straight into the fields in the same order, without checks.
     */
    public Ritual(String emoji2, String title2, String hint2) {
        super();
        this.emoji = emoji2;
        this.title = title2;
        this.hint = hint2;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that)return true;
        
        if (!(that instanceof Ritual))return false;
        
        Ritual practiceItem = (Ritual)that;
        return (Intrinsics.areEqual(this.emoji, practiceItem.emoji)) && (Intrinsics.areEqual(this.title, practiceItem.title)) && (Intrinsics.areEqual(this.hint, practiceItem.hint));
    }

    @Override
    public final int hashCode() {
        // The emoji and hint must be non-null, since their hashCode is called directly, while
        // equals accepts nulls.
        return this.hint.hashCode() + DataClassSupport.addString(this.emoji.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        // The string form labels the type PracticeItem rather than Ritual, so searches of logged
        // output must use that name.
        final StringBuilder sb = new StringBuilder("PracticeItem(emoji=");
        sb.append(this.emoji);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", hint=");
        return ComposeHelpers.appendTwoStrings(sb, this.hint, ")");
    }
}
