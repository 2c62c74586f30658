/*
 * Immutable description of one walk segment: its kind, its length in seconds, its target pace zone
 * and its cue text.
 */
package unnamed;

public final class WalkPhase {
    public final WalkPhase2 kind;
    public final int seconds;
    public final PaceZone target;
    public final String cue;

    public WalkPhase(WalkPhase2 kind, int seconds, PaceZone target, String cue) {
        this.kind = kind;
        this.seconds = seconds;
        this.target = target;
        this.cue = cue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkPhase)) {
            return false;
        }
        WalkPhase walkPhase = (WalkPhase)obj;
        // kind and target are compared by identity, while cue uses equals; a null cue throws
        // NullPointerException in equals and in hashCode.
        if (this.kind != walkPhase.kind) {
            return false;
        }
        if (this.seconds != walkPhase.seconds) {
            return false;
        }
        if (this.target != walkPhase.target) {
            return false;
        }
        if (!this.cue.equals(walkPhase.cue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds kind, seconds, target and cue in that order with multiplier 31, so phases that are
        // equal hash alike.
        return this.cue.hashCode() + ((this.target.hashCode() + CubicMath.combine(this.seconds, this.kind.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // Builds the text up to "cue=" and hands the cue and the closing parenthesis to
        // appendTwoStrings.
        return ComposeHelpers.appendTwoStrings(new StringBuilder("WalkPhase(kind="+this.kind+", seconds="+this.seconds+", target="+this.target+", cue="), this.cue, ")");
    }
}
