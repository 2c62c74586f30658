// Reads a platform BackEvent's fields (API 34) for BackEventCompat.
package unnamed

import android.window.BackEvent

object BackEventAccessor {
    fun getTouchX(backEvent: BackEvent): Float = backEvent.touchX
    fun getTouchY(backEvent: BackEvent): Float = backEvent.touchY
    fun getProgress(backEvent: BackEvent): Float = backEvent.progress
    fun getSwipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
