// CallbackAdapter's kinds 3, 4, 9 and 10: no caller constructs them (the one caller, HeadacheRepository, builds kind 7) and their lines name classes and members no file declares (CoachScreens, CoachRoutine, ExceptionsConstructorKt.b, ExecutionState, ProtoValue, SchemeHolder, EmptyDelegate, OkValue, CheckoutGateway), so they can't compile.
package unnamed;

final class CallbackAdapterUnreached {
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 3:
                function1.invoke(CoachScreens.routeKey((CoachRoutine) obj));
                return unit2;
            case 4:
                return ExceptionsConstructorKt.b(function1, (Throwable) obj);
            case 9:
                ExecutionState target = (ExecutionState) obj;
                ProtoValue header = ((SchemeHolder) function1.invoke(target)).getScheme();
                SchemeHolder result;
                // A null scheme maps to EmptyDelegate. Case 9 passes the negated isEnabled flag,
                // and case 10 passes it unchanged.
                if (header == null) {
                    result = EmptyDelegate.INSTANCE;
                } else {
                    OkValue okValue = SchemeHolder.Companion;
                    result = CheckoutGateway.fromFlag(!header.isEnabled());
                }
                return result;
            case 10:
                ExecutionState target2 = (ExecutionState) obj;
                ProtoValue header2 = ((SchemeHolder) function1.invoke(target2)).getScheme();
                SchemeHolder result2;
                if (header2 == null) {
                    result2 = EmptyDelegate.INSTANCE;
                } else {
                    OkValue okValue = SchemeHolder.Companion;
                    result2 = CheckoutGateway.fromFlag(header2.isEnabled());
                }
                return result2;
        }
        throw new IllegalStateException();
    }
}
