/*
 * Fetches the NavControllerViewModel held by a ViewModelStoreOwner, and creates it with
 * NavControllerViewModelFactory when the store has none.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelProviderImpl;
import androidx.navigation.NavControllerViewModel;
import kotlin.reflect.KClass;

public abstract class ViewModels {
    public static NavControllerViewModel obtainViewModel(ViewModelStoreOwner viewModelStoreOwner) {
        NavControllerViewModelFactory factory = new NavControllerViewModelFactory();
        CreationExtras.Empty creationExtras = CreationExtras.Empty.INSTANCE;
        ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(viewModelStoreOwner.getViewModelStore(), factory, creationExtras);
        KClass modelClass = ClassRefs.kotlinClass(NavControllerViewModel.class);
        String canonicalName = ClassNames.getClassQualifiedName(modelClass);
        // Local and anonymous classes have no qualified name, so no stable key can be built for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the DefaultKey prefix plus the qualified name, the same form
        // ViewModelProvider.get uses, so repeated calls on one owner return the same stored
        // instance.
        return (NavControllerViewModel) viewModelProvider.getViewModel$lifecycle_viewmodel_release(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }
}
