package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

public final class CheckoutEmailWriter extends Js1 implements TwoArgSuspendFunction {
    public final String email;
    public Object preferences;

    public CheckoutEmailWriter(String str, Continuation2 continuation) {
        super(2, continuation);
        this.email = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        CheckoutEmailWriter checkoutEmailWriter = new CheckoutEmailWriter(this.email, continuation);
        checkoutEmailWriter.preferences = obj;
        return checkoutEmailWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Eq2.a(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getCHECKOUT_EMAIL(), this.email);
        return Unit2.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckoutEmailWriter) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }
}
