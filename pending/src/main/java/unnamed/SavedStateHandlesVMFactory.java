package unnamed;

import androidx.lifecycle.SavedStateHandlesVM;

public final class SavedStateHandlesVMFactory implements ViewModelFactory {
    @Override
    public final CloseableHolder create(Class modelClass, TypedMap extras) {
        return new SavedStateHandlesVM();
    }
}
