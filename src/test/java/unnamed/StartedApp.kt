package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.alvalio.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app as the start command starts it, past onboarding, for tests that run several jobs through their routes: the
 * app's singletons stay bound to the first Application of the process, so each such test class runs one test method.
 */
internal class StartedApp {
    val context = RuntimeEnvironment.getApplication()
    val controller = run {
        initWorkManager(context)
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().also {
            idle()
            finishOnboarding(it.get())
            idle()
        }
    }
    private val failures = mutableListOf<String>()

    fun root(): View = controller.get().window.decorView

    fun open(route: String) {
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("open_route", route))
        idle()
    }

    /** True once a shown text passes [check], waiting up to 5 s for screens that draw after a read on another thread. */
    fun waits(check: (String) -> Boolean): Boolean {
        repeat(50) { idle(); if (texts(root()).any(check)) return true; Thread.sleep(100) }
        return false
    }

    fun shows(text: String): Boolean = waits { it == text }

    fun press(label: String): Boolean = press(root(), label)

    fun type(label: String, value: String): Boolean = type(root(), label, value)

    /** Runs one job's check, keeping its failure (with what the screen shows) for [assertAll]. */
    fun case(name: String, check: () -> Boolean) {
        runCatching(check).fold({ if (!it) failures += "$name (shows ${texts(root())})" }, { failures += "$name: $it" })
    }

    fun assertAll() = assertTrue(failures.joinToString("\n"), failures.isEmpty())
}

/** Types [value] into the (merged) text field labelled [label], or into the first text field when [label] is null; false when none is. */
internal fun type(view: View, label: String?, value: String): Boolean = when (view) {
    is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
        SemanticsActions.SetText in node.config && (label == null || node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label })
    }?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) } == true
    is ViewGroup -> (0 until view.childCount).any { type(view.getChildAt(it), label, value) }
    else -> false
}

/** Runs [block] on an IO thread while the main looper runs, as the app's own calls run; up to 30 s. */
internal fun <T> io(block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async { block() }
    repeat(300) { if (!job.isCompleted) { idle(); Thread.sleep(100) } }
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    return job.getCompleted()
}
