/*
 * Packs two deferred UI actions into one zero-argument function object, picked by an integer mode
 * set at construction. Mode 5 opens a link, or copies text to the clipboard when there is no link,
 * and then runs a completion callback. Any other mode shares text: it either stores a ShareContent
 * in Compose state or hands the text to ShareUtils. The generic fields are cast differently in
 * each branch, so each constructor must supply the types its branch expects.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ActionRunner private constructor(
    private val mode: Int,
    private val context: Any?,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : Function0<Unit> {

    /**
     * Always selects mode 5, with uri as primary, text as secondary, onDone as tertiary and inApp
     * as flag.
     */
    constructor(onDone: Function0<Unit>, context: Context, uri: Uri?, text: String, inApp: Boolean) :
        this(5, context, inApp, uri, text, onDone)

    /**
     * The mode is passed through as given, so any value other than 5 reaches the sharing branch.
     */
    constructor(flag: Boolean, primary: Any?, secondary: Any?, context: Any?, tertiary: State<*>, mode: Int) :
        this(mode, context, flag, primary, secondary, tertiary)

    override fun invoke() {
        when (this.mode) {
            5 -> {
                val chatInput = this.primary as Uri?
                val user = this.context as Context
                if (chatInput != null) {
                    val isReveal = this.flag
                    val screen = runCatching {
                        val opt = Intent("android.intent.action.VIEW", chatInput)
                        // When flag is set, the VIEW intent is limited to this app's own package;
                        // null lets any app handle it.
                        user.startActivity(opt.setPackage(if (isReveal) user.packageName else null))
                    }
                    // If the first launch throws, for example when nothing in this app handles the
                    // link, it retries unrestricted, and a second failure is swallowed.
                    if (screen.exceptionOrNull() != null) {
                        try {
                            user.startActivity(Intent("android.intent.action.VIEW", chatInput))
                        } catch (throwable: Throwable) {
                            // No activity could open the link; nothing more to try.
                        }
                    }
                } else {
                    // With no link, the secondary text is copied to the clipboard under the label
                    // "QR code".
                    val classroomContext = user.getSystemService("clipboard") as ClipboardManager
                    classroomContext.setPrimaryClip(ClipData.newPlainText("QR code", this.secondary as String))
                }
                (this.tertiary as Function0<Unit>).invoke()
            }
            else -> {
                val isMagicTeacher = this.flag
                val outlineColor = this.primary as String
                val theme = this.secondary as String
                if (isMagicTeacher) {
                    // Strips surrounding whitespace, then straight or curly double quotes, so "
                    // “Be still”  " becomes Be still.
                    val message = outlineColor.trim().trim('"', '\u201c', '\u201d')
                    val text3 = ShareContent(message, theme)
                    (this.tertiary as MutableState<ShareContent?>).value = text3
                } else {
                    // The text is shared directly, untrimmed.
                    ShareUtils.shareText(this.context as Context, outlineColor, theme)
                }
            }
        }
    }
}
