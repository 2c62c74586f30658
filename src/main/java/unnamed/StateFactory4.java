// For the bundled copy of the serializer lookup (SerializerFactory): the served library keeps its { typeArguments[0].classifier } lambda private.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class StateFactory4 implements Function0<Object> {
    public final int kind;
    public final List typeArguments;

    public StateFactory4(int kind, List typeArguments) {
        this.kind = kind;
        this.typeArguments = typeArguments;
    }

    @Override
    public Object invoke() {
        return ((KType) typeArguments.get(0)).getClassifier();
    }
}
