// A value built on first use, by kind (the copies' initializer lambdas): 2 is SessionData's
// processDataMap serializer, a map of process name to Firebase Sessions' ProcessData.
package unnamed;

import com.google.firebase.sessions.ProcessData;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ProcessData.Companion.serializer());
            default:
                throw new IllegalArgumentException("No value of kind " + kind);
        }
    }
}
