/*
 * Immutable value holding a title, a hint and two ints, with equality, hashing and text form over
 * all four fields.
 */
package unnamed;

public final class Step {
    public final int bit;
    public final int byDay;
    public final String hint;
    public final String title;

    public Step(String title, int bit, int byDay, String hint) {
        this.bit = bit;
        this.title = title;
        this.hint = hint;
        this.byDay = byDay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Step)) {
            return false;
        }
        Step step = (Step) other;
        if (this.bit != step.bit) {
            return false;
        }
        // title and hint are compared with equals on this object's fields, so both are expected to
        // be non-null.
        if (!this.title.equals(step.title)) {
            return false;
        }
        if (this.hint.equals(step.hint)) {
            return this.byDay == step.byDay;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // bit's hash times 31 is passed through UiHelpers2.hashString with title and then with
        // hint, each time with 31, and byDay's hash is added last. Every field that equals
        // compares feeds in.
        return Integer.hashCode(this.byDay) + UiHelpers2.hashString(UiHelpers2.hashString(Integer.hashCode(this.bit) * 31, 31, this.title), 31, this.hint);
    }

    @Override
    public final String toString() {
        // Produces for example "Step(bit=1, title=Walk, hint=Slow, byDay=3)"; appendIntString adds
        // the final int and the closing parenthesis.
        StringBuilder builder = new StringBuilder("Step(bit=");
        builder.append(this.bit);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", hint=");
        builder.append(this.hint);
        builder.append(", byDay=");
        return ComposeHelpers.appendIntString(builder, this.byDay, ")");
    }
}
