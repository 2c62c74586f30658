package unnamed;

public interface FivePartFunction extends ComposableFunction3 {
	Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
