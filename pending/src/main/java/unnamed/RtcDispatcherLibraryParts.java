// RtcDispatcher's runOnRtcThread: a copy of LiveKit's RTCThreadUtilsKt.executeOnRTCThread. Nothing
// calls it, and the task it queues is DispatchTask's flag-gated kind 16; DispatchTask holds
// Firestore client internals and cannot be made to compile.
package unnamed;

import kotlin.jvm.functions.Function0;

final class RtcDispatcherLibraryParts {
    // Runs the block directly when already on the RTC thread, otherwise queues it there.
    public static final void runOnRtcThread(FlagHolder2 featureFlagsApi, Function0 block) {
        // An enabled flag drops the block entirely; it is neither run nor queued.
        if (featureFlagsApi.isEnabled()) {
            return;
        }
        if (NumberParser.contains(Thread.currentThread().getName(), "LK_RTC_THREAD", false)) {
            block.invoke();
        } else {
            // The queued task checks the flag again when it runs, so enabling it after queuing
            // still skips the block.
            DispatchTask task = new DispatchTask(featureFlagsApi, block);
            executor.submit(task);
        }
    }
}
