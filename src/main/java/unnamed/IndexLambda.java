// The index lambdas of the compiled items(list, key) { } calls: a row's key or content type from list[index].
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * With a selector, the value it gives for list[index] (the row's key); without one, null (the
 * default content type of items(list), so every row shares one type). kind names the call site. A
 * Java class, so that Kotlin callers may pass it as a key ((Int) -> Any) and as a content type
 * ((Int) -> Any?) alike.
 */
public final class IndexLambda implements Function1<Integer, Object> {
    public final int kind;
    public final Function1 selector;
    public final List<?> list;

    public IndexLambda(int kind, Function1 selector, List<?> list) {
        this.kind = kind;
        this.selector = selector;
        this.list = list;
    }

    public IndexLambda(List<?> list, int kind) {
        this(kind, null, list);
    }

    public IndexLambda(int kind, List<?> list) {
        this(kind, null, list);
    }

    public IndexLambda(Function1 selector, List<?> list, int kind) {
        this(kind, selector, list);
    }

    @Override
    public Object invoke(Integer index) {
        return selector == null ? null : selector.invoke(list.get(index));
    }
}
