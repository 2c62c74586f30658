/*
 * Renders and converts query parts whose concrete type is SelectSource or TargetWrapper; describe
 * and toPath both branch on that type and throw IllegalStateFailure for any other subclass. A
 * SelectSource is described by joining its argument items with a pipe. A TargetWrapper's
 * QueryState is assembled piece by piece into one string, which is then stored back on that state.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class QueryPart {

    public final String describe() {
        if (this instanceof SelectSource) {
            return ListUtils.join$default((Iterable) ((SelectSource) this).args.items(), "|", null, null, new ValueMapper(1), 30);
        }
        if (!(this instanceof TargetWrapper)) {
            throw new IllegalStateFailure(false);
        }
        // A non-null rendered value is returned as is, so a later change to the target's fields
        // shows up only once rendered is cleared.
        QueryState target = ((TargetWrapper) this).target;
        String rendered = target.rendered;
        if (rendered != null) {
            return rendered;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(target.path.render());
        String suffix = target.suffix;
        if (suffix != null) {
            sb.append("");
            sb.append(suffix);
        }
        sb.append("");
        // Filter labels and then order terms are appended in list order; each order term adds its
        // path and a desc marker when it is not ascending.
        Iterator<AbstractCatalog> it = ((List<AbstractCatalog>) target.filters).iterator();
        while (it.hasNext()) {
            sb.append(it.next().getLabel());
        }
        sb.append("");
        Iterator<OrderTerm> it2 = ((List<OrderTerm>) target.orderTerms).iterator();
        while (it2.hasNext()) {
            OrderTerm next = it2.next();
            sb.append(next.path.render());
            sb.append(ActionMapper.isAscending(next.direction, 1) ? "" : "desc");
        }
        // The limit is appended only when hasLimit is true, and each of the two filters follows
        // only when present.
        if (target.hasLimit()) {
            sb.append("");
            sb.append(target.limit);
        }
        QueryFilter queryFilter = target.first;
        if (queryFilter != null) {
            sb.append("");
            sb.append(queryFilter.negated ? "" : "");
            sb.append(queryFilter.text());
        }
        QueryFilter queryFilter2 = target.second;
        if (queryFilter2 != null) {
            sb.append("");
            sb.append(!queryFilter2.negated ? "" : "");
            sb.append(queryFilter2.text());
        }
        String string = sb.toString();
        // cache the rendered form for later calls
        target.rendered = string;
        return string;
    }

    /**
     * Yields a ListPath only when the part names exactly one path: either a TargetWrapper whose
     * target has a single path, or a SelectSource of kind 4 holding exactly one value. In every
     * other case it returns null.
     */
    public ListPath toPath() {
        if (!(this instanceof SelectSource)) {
            if (this instanceof TargetWrapper) {
                QueryState target = ((TargetWrapper) this).target;
                if (target.hasSinglePath()) {
                    return target.path;
                }
                return null;
            }
            throw new IllegalStateFailure(false);
        }
        SelectArgs selectArgs = ((SelectSource) this).args;
        String[] strArrValuesOf = SelectUtils.kindOf(selectArgs) == 4 ? SelectUtils.valuesOf(selectArgs) : null;
        // A missing value array and arrays of zero or several values all give null.
        if (strArrValuesOf == null || strArrValuesOf.length != 1) {
            return null;
        }
        return ListPath.of(strArrValuesOf[0]);
    }
}
