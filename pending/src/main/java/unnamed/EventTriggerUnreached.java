// EventTrigger's kind 14: no caller constructs it (the one caller, the About you page's links in the route table, hands on its indexes 0-11) and its line names a class no file declares (EmptyEvent), so it can't compile.
package unnamed;

final class EventTriggerUnreached {
    public final Object invoke() {
        switch (this.kind) {
            case 14: {
                logger.invoke(new EmptyEvent());
                return Unit.INSTANCE;
            }
        }
        throw new IllegalArgumentException("Unknown kind: " + this.kind);
    }
}
