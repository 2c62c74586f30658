// ScreenReducer's kind 0 (a stake result copied into a Challenge): no caller constructs ScreenReducer with kind 0 (callers use 1 and the avatar kind) and its lines name OkStakeResult, which no file declares;: it can't compile.
package unnamed

class ScreenReducerUnreached(
    val payload: Any?,
    val argument: Long,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cf = p1 as Challenge
                val stake = (payload as OkStakeResult).stake
                return cf.copy(
                    stakeId = stake.first,
                    stakeStatus = stake.second,
                    realStakeCents = argument
                )
            }
        }
    }
}
