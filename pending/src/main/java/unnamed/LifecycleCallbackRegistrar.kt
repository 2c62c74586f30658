package unnamed

import android.app.Application
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Registers [lifecycleCallbackConfig] on the application and starts a coroutine that
 * connects it to [listener].
 */
public class LifecycleCallbackRegistrar(
    val app: FirebaseApp,
    val listener: FractionFallbackPair,
    mainDispatcher: CoroutineContext,
    lifecycleCallbackConfig: AppLifecycleCallbacks)
{

  init {
    // Runs before the context check, so it happens even when registration fails.
    app.initialize()

    when (val context = app.context.applicationContext) {
      is Application -> {
        // Only an Application context can register callbacks.
        context.registerActivityLifecycleCallbacks(lifecycleCallbackConfig)

        // The scope is not stored, so nothing here cancels the launched job.
        CoroutineScope(mainDispatcher)
            .launch {
              lifecycleCallbackConfig.registerLifecycle(listener)
            }
      }

      else -> {
        // The message is built but not reported anywhere.
        "Failed to register lifecycle callbacks, unexpected context ${context::class.java}."
      }
    }
  }
}
