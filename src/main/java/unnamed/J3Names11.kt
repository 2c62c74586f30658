// Names that the j3 part's pending files call, mapped to the build's pieces and served libraries.
package unnamed

import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** Makes the ML Kit instance-id store of InstanceIdStore.COMPONENT from the container's Context (its required dependency). */
class InstanceIdStoreFactory : ComponentFactory<InstanceIdStore> {
    override fun create(container: ComponentContainer): InstanceIdStore = InstanceIdStore(container.get(Context::class.java))
}
