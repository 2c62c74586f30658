/*
 * A DataStore edit block that stores a checkout email under its preference key. `create` binds a
 * copy to the `MutablePreferences` being edited, and `invokeSuspend` writes the captured email.
 * The write overwrites any earlier value.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CheckoutEmailWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public final String email;
    /**
     * The edit receiver set by `create` and read back in `invokeSuspend`.
     */
    public Object preferences;

    public CheckoutEmailWriter(String str, Continuation continuation) {
        super(2, continuation);
        this.email = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckoutEmailWriter checkoutEmailWriter = new CheckoutEmailWriter(this.email, continuation);
        checkoutEmailWriter.preferences = obj;
        return checkoutEmailWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows a failed resume value before the write.
        ResultKt.throwOnFailure(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getCHECKOUT_EMAIL(), this.email);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds to the given preferences and runs at once with `Unit` as the resume value.
        return ((CheckoutEmailWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
