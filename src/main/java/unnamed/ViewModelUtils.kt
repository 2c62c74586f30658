/*
 * Holds shared helpers for view model code: a lock object, access to the view model's coroutine
 * scope, and a formatter that fills %s placeholders without failing on a bad argument.
 * lenientFormat first turns every argument into text, then fills placeholders from left to right,
 * and appends any leftover arguments in brackets.
 */
package unnamed

import java.util.logging.Level
import java.util.logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object ViewModelUtils {
    @JvmField
    val LOCK = SyncLock(17)

    /**
     * Returns the view model's coroutine scope (androidx.lifecycle's viewModelScope): one scope
     * per view model, on the main dispatcher with a SupervisorJob, cancelled when it is cleared.
     */
    @JvmStatic
    fun getViewModelScope(holder: ViewModel): CoroutineScope = holder.viewModelScope

    /**
     * Only the exact text %s is a placeholder, and any other % sequence is copied as it is.
     * Examples: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
     */
    @JvmStatic
    fun lenientFormat(
        s: String,
        vararg objArr: Any?,
    ): String {
        val objArr2 = objArr as Array<Any?>
        var i = 0
        var i2 = 0
        while (true) {
            if (i2 >= objArr2.size) {
                break
            }
            val obj = objArr2[i2]
            val str: String
            if (obj == null) {
                str = "null"
            } else {
                str =
                    try {
                        obj.toString()
                    } catch (e: Exception) {
                        // A toString that throws is replaced by the class name and identity hash,
                        // and a warning is logged, so one bad argument never stops the message.
                        val str2 = obj.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for ".plus(str2),
                            e,
                        )
                        "<$str2 threw ${e.javaClass.name}>"
                    }
            }
            // The argument array is overwritten with the strings, so the second loop only appends
            // text.
            objArr2[i2] = str
            i2++
        }
        val length = s.length
        // Capacity guess of the template length plus 16 characters per argument; it only avoids
        // regrowth.
        val sb = StringBuilder(objArr2.size * 16 + length)
        var i4 = 0
        while (true) {
            if (i >= objArr2.size) {
                break
            }
            val indexOf = s.indexOf("%s", i4)
            if (indexOf == -1) {
                break
            }
            sb.append(s, i4, indexOf)
            sb.append(objArr2[i])
            i4 = indexOf + 2
            i++
        }
        // Copies the rest of the template after the last filled placeholder.
        sb.append(s, i4, s.length)
        if (i < objArr2.size) {
            sb.append(" [")
            sb.append(objArr2[i])
            for (i5 in i + 1 until objArr2.size) {
                sb.append(", ")
                sb.append(objArr2[i5])
            }
            sb.append(']')
        }
        val sb2 = sb.toString()
        return sb2
    }
}
