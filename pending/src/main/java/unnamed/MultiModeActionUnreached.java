// MultiModeAction's kinds 1, 3 and the default: no caller constructs them (FaithScreenNames.kt builds kind 0 only) and their lines name classes no file declares (SemanticsLabels, Labeled, DisposeAction2, HapticHelper), so they can't compile.
package unnamed;

final class MultiModeActionUnreached {
    Object invoke(int mode, Object obj) {
        switch (mode) {
            case 1:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                List list = SemanticsLabels.labels;
                SemanticsPropertiesKt.setContentDescription(semantics, StringResources.localize(SemanticsLabels.describe(((Labeled) this.target).label) + (this.enabled ? ", done" : "")));
                return Unit.INSTANCE;
            case 3:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
                Context context = (Context) this.target;
                // Walk the wrapper chain down to the hosting activity, if any
                while (true) {
                    if (!(context instanceof ContextWrapper) || (context instanceof Activity)) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                if (this.enabled && window != null) {
                    window.addFlags(8192);
                }
                return new DisposeAction2(window, 8);
            default:
                float floatValue = (Float) obj;
                ((MutableFloatState) this.target).setFloatValue(floatValue);
                if (this.enabled) {
                    List list2 = HapticHelper.ticks;
                    HapticHelper.tick(floatValue);
                }
                return Unit.INSTANCE;
        }
    }
}
