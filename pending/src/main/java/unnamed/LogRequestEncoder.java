package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements aP0 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final L60 LOG_REQUEST_KEY = L60.b("logRequest");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        gu request = (gu) obj;
        ((bP0) obj2).a(LOG_REQUEST_KEY, ((Ym) request).a);
    }
}
