// StepperActions' kinds 21 and 22: no caller constructs them (the one caller uses 0) and their lines name a class no file declares (SessionTimer), so they can't compile.
package unnamed;

final class StepperActionsUnreached {
  public final Object invoke() {
    switch (kind) {
      case 21: {
        MutableIntState counter = this.counter;
        SessionTimer.resetRequested = true;
        SessionTimer.startTime = 0L;
        IntStateSteps.add(counter, 1);
        return Unit.INSTANCE;
      }
      case 22: {
        MutableIntState counter = this.counter;
        SessionTimer.resetRequested = true;
        SessionTimer.startTime = 0L;
        IntStateSteps.add(counter, 1);
        return Unit.INSTANCE;
      }
    }
    throw new IllegalArgumentException("Unknown kind: " + kind);
  }
}
