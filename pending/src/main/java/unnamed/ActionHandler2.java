package unnamed;

public interface ActionHandler2 extends UnaryFunction {
}
