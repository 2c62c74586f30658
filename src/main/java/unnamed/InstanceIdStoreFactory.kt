// Names some pieces call, pointed at the app's classes and served libraries: the ML Kit instance-id store's factory.
package unnamed

import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** Makes the ML Kit instance-id store of InstanceIdStore.COMPONENT from the container's Context (its required dependency). */
class InstanceIdStoreFactory : ComponentFactory<InstanceIdStore> {
    override fun create(container: ComponentContainer): InstanceIdStore = InstanceIdStore(container.get(Context::class.java))
}
