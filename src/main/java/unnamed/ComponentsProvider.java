/*
 * Contract that returns a list of components for a Firebase ComponentRegistrar, plus one shared
 * ProviderLambda.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {
    public static final ProviderLambda pool = new ProviderLambda(4);

    List getComponents(ComponentRegistrar componentRegistrar);
}
