// SemanticsInvoker's kinds 2, 15, 17 and the default: no caller constructs them (callers use 5-10 and 12-14) and their lines name classes no file declares (SessionManager.Session, HashService, ScriptureReference, HealthConditionSet), so they can't compile.
package unnamed;

final class SemanticsInvokerUnreached {
    static Object invoke(int kind, Object recv) {
        switch (kind) {
            case 2:
                SessionManager.Session session = (SessionManager.Session) recv;
                return session.startMs + "~" + session.endMs + "~" + session.source + "~" + (session.confirmed ? 1 : 0);
            case 15:
                String value = (String) recv;
                int count = HashService.count;
                return unit;
            case 17:
                return ((ScriptureReference) recv).label();
            default:
                return ((HealthConditionSet) recv).id;
        }
    }
}
