package unnamed;

public final class CallbackInvoker2 implements NoArgFunction {
    public final int kind;
    public final OneArgFunction callback;
    public final String value;

    public CallbackInvoker2(int kind, String value, OneArgFunction callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String startStep = this.value;
                this.callback.invoke(startStep);
                return Unit2.INSTANCE;
            case 1:
                String selectedPlanId = this.value;
                this.callback.invoke(selectedPlanId);
                return Unit2.INSTANCE;
            default:
                String id = this.value;
                this.callback.invoke(id);
                return Unit2.INSTANCE;
        }
    }
}
