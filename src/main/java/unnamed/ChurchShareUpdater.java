/*
 * Coroutine body that adds or removes one church id in a preference holding a comma-separated id
 * list, depending on the enabled flag. create copies the id and flag into a new instance bound to
 * the preferences being edited, and invoke then runs invokeSuspend on it, which reads the stored
 * text, splits it, drops blank pieces, applies the change and writes the list back.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChurchShareUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final boolean enabled;
    public final String churchId;

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        // A missing preference is treated as an empty string, which yields no ids.
        String str = (String) mutablePreferences.get(PrefKeys.INSTANCE.getCHURCH_SHARE_IDS());
        Iterable parts = (Iterable) StringUtils.split(str == null ? "" : str, new char[]{','}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : parts) {
            // Blank pieces, as from "a,,b" or a trailing comma, are dropped, so each write also
            // tidies the stored text.
            if (!StringUtils.isBlank((String) obj2)) {
                arrayList.add(obj2);
            }
        }
        Collection ids = ListUtils.toMutableList(arrayList);
        if (this.enabled) {
            // The id is appended only if it is not already present.
            if (!ids.contains(this.churchId)) {
                ids.add(this.churchId);
            }
        } else {
            // Every matching id is removed.
            while (ids.remove(this.churchId)) {
            }
        }
        // Example: stored "a,,b", enabling "c" writes "a,b,c"; disabling "a" on the same text
        // writes "b".
        mutablePreferences.set(PrefKeys.INSTANCE.getCHURCH_SHARE_IDS(), ListUtils.joinToString(ids, ",", null, null, null, 62));
        return Unit.INSTANCE;
    }

    public ChurchShareUpdater(String str, Continuation continuation, boolean z) {
        super(2, continuation);
        this.enabled = z;
        this.churchId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChurchShareUpdater churchShareUpdater = new ChurchShareUpdater(this.churchId, continuation, this.enabled);
        // invokeSuspend reads this field first, so it must be set before the body runs; invoke
        // does this through create.
        churchShareUpdater.preferences = obj;
        return churchShareUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChurchShareUpdater) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
