// ActionRunnable's ids that no caller constructs (nothing constructs ActionRunnable) and whose lines name what no file declares (HapticHelper, SafeRouterHolder): they can't compile.
package unnamed

import android.content.Context

class ActionRunnableUnreached(val context: Context, val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        when (actionId) {
            1 -> HapticHelper.trigger(context, 0L)
            16 -> SafeRouterHolder.openUrl(context, "https://wayfarer.example/recovery")
        }
        return Unit
    }
}
