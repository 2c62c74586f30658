package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventNameResolver {

    // Returns the selected voice if it is one of the built-in voices, else the default voice.
    public static final String resolveEventName(AppState state) {
        VoiceManager manager = VoiceManager.INSTANCE;
        Iterable allVoices = (Iterable) VoiceManager.INSTANCE.getBuiltinVoices();
        if (!(allVoices instanceof Collection) || !((Collection<?>) allVoices).isEmpty()) {
            Iterator iterator = allVoices.iterator();
            while (iterator.hasNext()) {
                String voiceId = ((VoiceOption) iterator.next()).id;
                if (Intrinsics.areEqual(voiceId, state.sanctuaryVoice)) {
                    return state.sanctuaryVoice;
                }
            }
        }
        return "af_heart";
    }
}
/* end of file */
