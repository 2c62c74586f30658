/*
 * Writes one Int into the view model's preferences DataStore by running an IntPreferenceEdit block
 * through PreferencesKt.edit. The first run sets label to 1 and starts the edit. If the edit
 * suspends, the resume only rethrows a failure and returns Unit, so each invocation writes once.
 */
package unnamed

import androidx.datastore.preferences.core.PreferencesKt
import com.alvalio.app.data.AppViewModel

class PreferenceWriter2(
    val value: Int,
    continuation: Continuation2<*>?,
    val viewModel: AppViewModel
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(obj: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        // value and viewModel carry over into the new instance; obj is ignored.
        return PreferenceWriter2(value, continuation, viewModel)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation2<*>) as PreferenceWriter2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed write is rethrown here; nothing in this class catches it.
            ResultKt.throwOnFailure(obj)
        } else {
            ResultKt.throwOnFailure(obj)
            val dataStore = viewModel.dataStore
            val edit = IntPreferenceEdit(value, null)
            // Set before edit so a resume after a suspended write does not start it again.
            label = 1
            if (PreferencesKt.edit(dataStore, edit, this) === coroutineSingletons) return coroutineSingletons
        }
        return Unit
    }
}
