// The lists SessionCatalog makes on first use, by kind: 6 (primaryRotation, the wellness tiles) and 7 (secondaryRotation, the wellness listening candidates), both its sessions.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class IndexedInitializer implements Function0<List<Session>> {
    public IndexedInitializer(int kind) {
    }

    @Override
    public List<Session> invoke() {
        return SessionCatalog.sessions;
    }
}
