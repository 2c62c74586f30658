package unnamed;

public interface QuadFunction extends ComposableFunction3 {
    Object invoke(Object value1, Object value2, Object value3, Object value4);
}
