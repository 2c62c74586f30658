package unnamed;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ModelStartupCoroutine extends Js1 implements Sf0 {
    public final AppViewModel viewModel;

    public ModelStartupCoroutine(xP completion, AppViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final xP create(Object value, xP completion) {
        return new ModelStartupCoroutine(completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ModelStartupCoroutine coroutine = (ModelStartupCoroutine) create((CoroutineScope) p1, (xP) p2);
        rA1 unit = rA1.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Eq2.a($result);
        viewModel.publishLeaderboard();
        return rA1.a;
    }
}
