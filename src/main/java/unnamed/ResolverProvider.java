// A name-resolver provider that ResolverSelector files under "dns"; the one with the highest priority wins.
package unnamed;

public abstract class ResolverProvider {
    public abstract int priority();
}
