/*
 * Handles a back press by a kind code fixed at construction, casting the stored target to the type
 * that kind expects and passing the press on to it.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeTask extends OnBackPressedCallback {
    
    public final int kind;
    
    public final Object target;
    
    /**
     * Starts disabled; the target's runtime type must match the kind, since handleOnBackPressed
     * casts it without checking.
     */
    public ModeTask(Object object, int kind2) {
        super(false);
        this.kind = kind2;
        this.target = object;
    }
    
    public ModeTask(boolean enabled_, Function1 callback) {
        super(enabled_);
        // This constructor always selects the default branch, which invokes the function with this
        // callback as its argument.
        this.kind = 2;
        this.target = (Lambda)callback;
    }
    
    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                androidx.fragment.app.c manager = (androidx.fragment.app.c)this.target;
                manager.t(true);
                if (manager.h.a) {
                    manager.G();
                    return;
                }
                manager.g.c();
                return;
            }
            case 1: {
                ((BackPressTarget)this.target).handleBack();
                return;
            }
            default: {
                ((Function1)((Lambda)this.target)).invoke((Object)this);
            }
        }
    }
}
