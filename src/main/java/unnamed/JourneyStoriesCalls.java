// JourneyStoriesKt's composables for Kotlin callers that pass the composer themselves (a Kotlin call to a Java @Composable gets a second composer added).
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class JourneyStoriesCalls {
    public static void stopReachedDialog(Milestone milestone, BackupController speaker, Function0 onRead, Function0 onDismiss, Composer composer, int flags) {
        JourneyStoriesKt.StopReachedDialog(milestone, speaker, onRead, onDismiss, composer, flags);
    }

    public static BackupController rememberStorySpeaker(Composer composer, int flags) {
        return JourneyStoriesKt.rememberStorySpeaker(composer, flags);
    }
}
