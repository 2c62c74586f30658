package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Looks up a key, yielding null when the lookup throws. */
public final class SuspendLookupCoroutine extends Js1 implements Sf0 {
    public final String $key;
    public Object L$0;

    public SuspendLookupCoroutine(String str, xP continuation) {
        super(2, continuation);
        this.$key = str;
    }

    @Override
    public final xP create(Object obj, xP continuation) {
        SuspendLookupCoroutine suspendLookupCoroutine = new SuspendLookupCoroutine(this.$key, continuation);
        suspendLookupCoroutine.L$0 = obj;
        return suspendLookupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendLookupCoroutine) create((CoroutineScope) obj, (xP) continuation)).invokeSuspend(rA1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Eq2.a(obj);
        Object result;
        try {
            result = KeyLookup.find(this.$key);
        } catch (Throwable e) {
            result = new cb1(e);
        }
        return result instanceof cb1 ? null : result;
    }
}
