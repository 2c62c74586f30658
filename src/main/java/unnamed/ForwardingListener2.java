/*
 * Activity listener that, once a context becomes available, calls
 * ComponentActivityLambdas.dispatch with the stored activity; the Context passed in is not used.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ForwardingListener2 implements OnContextAvailableListener {
    public final ComponentActivity target;

    public ForwardingListener2(ComponentActivity componentActivity) {
        this.target = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivityLambdas.dispatch(this.target);
    }
}
