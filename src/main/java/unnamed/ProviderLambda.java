// For the bundled copy of ComponentsProvider: its no-op processor is the served ComponentRegistrarProcessor's lambda, which the library keeps private.
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public final class ProviderLambda implements ComponentsProvider {
    public ProviderLambda(int kind) {
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
