// SessionConfigs' companion as the Kotlin serialization plugin makes it: it hands out the class's
// generated serializer.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SessionConfigsCompanion {
    public final KSerializer serializer() {
        return SessionConfigsSerializer.INSTANCE;
    }
}
