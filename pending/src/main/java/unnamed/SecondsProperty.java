package unnamed;

import com.google.firebase.Timestamp;
public final class SecondsProperty extends t01 {
    public static final SecondsProperty INSTANCE = new SecondsProperty(Timestamp.class, "seconds", "getSeconds()J", 0);

    @Override
    public final Object get(Object obj) {
        return ((Timestamp) obj).getSeconds();
    }

    public SecondsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
