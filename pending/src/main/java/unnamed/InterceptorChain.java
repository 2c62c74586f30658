package unnamed;

public final class InterceptorChain implements Interceptor {
	public final Handler4[] interceptors;

	public InterceptorChain(Handler4[] interceptors) {
		// Keeps the caller's array itself, so later changes to it show here.
		this.interceptors = interceptors;
	}
}
