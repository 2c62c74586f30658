/*
 * Acts as a parameterless callback whose action is chosen by an integer kind, with three untyped
 * slots that each kind casts to its own types. The public constructors only reorder their
 * arguments into those slots. Each caller must therefore pass objects that match what its kind
 * expects, or invoke fails with a ClassCastException. Any kind other than 2, 4, 5, 7 and 9 does
 * nothing.
 */
package unnamed

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.launch

internal class MultiActionCallback2 private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : () -> Unit {

    /**
     * Stores state as primary, o as secondary and state1 as tertiary, which matches the layout
     * kind 4 reads (age state, age group, site state).
     */
    constructor(o: Any?, state: MutableState<*>, state1: MutableState<*>, i: Int) :
        this(i, state, o, state1)

    /**
     * Stores o2 as primary, o as secondary and o1 as tertiary, so the last object passed becomes
     * primary.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) :
        this(i, o2, o, o1)

    /**
     * Fixes the kind at 7: b is set true, c false, and d receives 1.
     */
    constructor(b: MutableState<Boolean>, c: MutableState<Boolean>, d: MutableIntState) : this(7, b, c, d)

    override fun invoke() {
        when (this.kind) {
            2 -> {
                val context = this.secondary as Context
                val file = this.tertiary as File
                val launcher = this.primary as ActivityResultLauncher<Any?>
                try {
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // if no provider with that authority covers the file, and the catch below
                    // swallows that.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                    launcher.launch(uri)
                } catch (ignored: Throwable) {
                    // Sharing is best effort; failures are ignored
                }
            }
            4 -> {
                val state = this.primary as MutableState<AgeGroup?>
                val ageGroup = this.secondary as AgeGroup
                state.value = ageGroup
                // ADULT and Y2_PLUS default to ORAL and every other group to RECTAL, so picking an
                // age group also resets the measure site.
                val site = if (ageGroup == AgeGroup.ADULT || ageGroup == AgeGroup.Y2_PLUS) {
                    MeasureSite.ORAL
                } else {
                    MeasureSite.RECTAL
                }
                (this.tertiary as MutableState<MeasureSite?>).value = site
            }
            5 -> {
                val selection = Pair(this.secondary as String, this.tertiary as SermonDoc)
                (this.primary as MutableState<Pair<String, SermonDoc>?>).value = selection
            }
            7 -> {
                (this.primary as MutableState<Boolean>).value = true
                (this.secondary as MutableState<Boolean>).value = false
                // Runs only after both flags are flipped, setting the int state to 1.
                ComposeNodeUpdater.setIntValue(this.tertiary as MutableIntState, 1)
            }
            9 -> {
                // The flag in primary is raised only after setText returns, so a throwing
                // clipboard leaves it unchanged.
                val text = AnnotatedString((this.tertiary as WebCheckoutCode).code)
                (this.secondary as ClipboardManager).setText(text)
                (this.primary as MutableState<Boolean>).value = true
            }
        }
    }
}
