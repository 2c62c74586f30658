// ActionLambda3's kind 3, moved line for line out of ActionLambda3.invoke: no caller constructs kind 3 (callers build 0, 1, 4 and 6) and its line names a class no file declares (MindScreens), so it can't compile.
package unnamed;

final class ActionLambda3Unreached {
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                MindScreens.navigateToSanctuary((AppState) first, (MindItem) second, (Function1) context);
                return unit;
        }
    }
}
