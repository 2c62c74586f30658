/*
 * A view model that calls WalkForegroundService.clear with the application when it is cleared, so
 * that cleanup follows the view model's lifetime.
 */
package com.alvalio.app.data;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.AndroidViewModel;


@StabilityInferred(
        parameters = 0
)
public final class WalkSessionGuard extends AndroidViewModel {

    public WalkSessionGuard(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        WalkForegroundService.clear(getApplication());
    }
}
