/*
 * A minimal continuation contract: a context getter and a resumeWith callback that takes the
 * result.
 */
package unnamed;

public interface Continuation2 {

    CoroutineContextLike getContext();

    void resumeWith(Object result);
}
