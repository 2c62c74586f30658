/*
 * Resumes a suspended call to AppViewModel.loadActiveCategories: each resume records the incoming
 * result, flags the frame and re-enters that method with this object as its continuation,
 * returning whatever that call returns.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;

import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppViewModelContinuation5 extends ContinuationImpl {
    public Context context;
    public Preferences prefs;
    public LinkedHashSet keys;
    public Object result;
    public int label;
    public final AppViewModel viewModel;

    public AppViewModelContinuation5(AppViewModel viewModel, Continuation frame) {
        super(frame);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Object result = input;

        this.result = result;

        int flag = Integer.MIN_VALUE;

        // Setting the sign bit in label marks this frame as being resumed rather than freshly
        // created.
        this.label |= flag;

        AppViewModel instance = this.viewModel;

        Object categories = AppViewModel.loadActiveCategories(instance, this);

        return categories;
    }
}
