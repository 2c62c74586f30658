/*
 * Coroutine body that records the user's setup in CheckupRepo. It saves the birth year if it is
 * positive, turns on the "women" flag if it is not already set, and calls scheduleMonthlyAlarm on
 * every run. create builds a new instance with the same settings and context for each launch.
 * invoke creates that instance and runs its body immediately, returning Unit.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WomenPrefsInitializer extends SuspendLambda implements TwoArgSuspendFunction {
    public final AppState settings;
    public final Context context;

    public WomenPrefsInitializer(AppState settings, Continuation continuation2, Context context) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation2);
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new WomenPrefsInitializer(this.settings, continuation2, this.context);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (WomenPrefsInitializer)this.create((CoroutineScope)object, (Continuation)object2);
        object2 = Unit.INSTANCE;
        ((WomenPrefsInitializer)((Object)object)).invokeSuspend((Object)object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure, before any preference is touched.
        ResultKt.throwOnFailure(object);
        int n = this.settings.user.birthYear;
        object = this.context;
        // A birth year of 0 or below counts as unset and is not saved.
        if (n > 0) {
            MutableStateFlow mutableStateFlow = CheckupRepo.revisionFlow;
            CheckupRepo.saveBirthYear((Context)object, n);
        }
        MutableStateFlow mutableStateFlow = CheckupRepo.revisionFlow;
        // The flag is written only when it reads false, so repeated runs make no further write.
        if (!CheckupRepo.getBooleanFlag((Context)object, "women")) {
            CheckupRepo.setBooleanFlag((Context)object, "women", true);
        }
        CheckupRepo.scheduleMonthlyAlarm((Context)object);
        return Unit.INSTANCE;
    }
}
