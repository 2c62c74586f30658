// The serializer the Kotlin serialization plugin generates for SessionData (its $$serializer); its
// callers read only its descriptor: sessionDetails required, backgroundTime and processDataMap
// optional.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SessionDataSerializer {
    public static final SessionDataSerializer instance = new SessionDataSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.SessionData", null, 3);
        serialDescriptor.addElement("sessionDetails", false);
        serialDescriptor.addElement("backgroundTime", true);
        serialDescriptor.addElement("processDataMap", true);
        descriptor = serialDescriptor;
    }

    private SessionDataSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
