/*
 * Maps a Challenge to a copy whose status comes from the held result's stake. Both kind branches
 * build the identical copy, passing the other arguments as 0, null and 6143 unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionTransform implements Function1 {
    public final int kind;
    public final OkStakeResult source;

    public ActionTransform(OkStakeResult result, int kind) {
        this.kind = kind;
        this.source = result;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Challenge.copy((Challenge) obj, 0, null, 0, null, null, this.source.stake.getStatus(), 0L, 6143);
            default:
                return Challenge.copy((Challenge) obj, 0, null, 0, null, null, this.source.stake.getStatus(), 0L, 6143);
        }
    }
}
