// The initial value of a lazily built table, by kind: 21 is CellParser's book lookup (a book name as normalize makes it -> the name in BookNames.all).
package unnamed;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                LinkedHashMap books = new LinkedHashMap();
                for (String name : BookNames.all) {
                    books.put(CellParser.normalize(name), name);
                }
                return books;
            default:
                throw new IllegalArgumentException("No lazy value of kind " + kind);
        }
    }
}
