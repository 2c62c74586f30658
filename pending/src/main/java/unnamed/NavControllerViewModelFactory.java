package unnamed;

import androidx.navigation.NavControllerViewModel;

public final class NavControllerViewModelFactory implements ViewModelFactory {
    /**
     * modelClass is ignored; every call returns a new NavControllerViewModel.
     */
    @Override
    public final CloseableHolder createViewModel(Class modelClass) {
        return new NavControllerViewModel();
    }
}
