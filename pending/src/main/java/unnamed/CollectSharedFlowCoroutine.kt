/*
 * Collects every event from PlaybackController.events into vm.refreshFrom; the return type is
 * Nothing because collecting a SharedFlow never completes.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

private suspend fun collectSharedFlowCoroutine(vm: AppViewModel): Nothing = PlaybackController.events.collect { vm.refreshFrom(it) }
