// ComposeLambdaDispatcher's kind that no caller constructs (callers use 10-20, 24-26, 28) and whose lines name a class no file declares (MissionViews): it can't compile.
package unnamed

internal class ComposeLambdaDispatcherUnreached(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> { val imp = p1 as String
        MissionViews.idleFlags
        return Unit }
        }
        return Unit
    }
}
