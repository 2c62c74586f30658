package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object invoke(Object value1, Object value2, Object value3, Object value4);
}
