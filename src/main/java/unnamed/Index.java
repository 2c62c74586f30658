/*
 * Describes a table index by name, uniqueness flag, column list and per-column order strings. The
 * constructor fills missing orders with one empty string per column. equals and hashCode treat
 * every name starting with "index_" as interchangeable, so such indexes compare by flag, columns
 * and orders alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Index {
    public final String name;
    public final boolean unique;

    public final List<String> columns;

    /**
     * Not final because the constructor may swap in a filled list; when the caller passed an empty
     * list, it ends up with one entry per column.
     */
    public List<String> orders;

    public Index(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        Collection list = orders;
        // An empty orders list becomes one "" per column, so columns [a, b, c] give orders ["",
        // "", ""]; a non-empty list is kept as passed, whatever its length.
        if (orders.isEmpty()) {
            int size = columns.size();
            Collection tempList = new ArrayList(size);
            for(int i = 0; i < size; ++i) {
                tempList.add("");
            }
            list = (List)tempList;
        }
        this.orders = (List)list;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Index)) return false;

        Index that = (Index) other;
        if (this.unique != that.unique) return false;

        if (!Intrinsics.areEqual(this.columns, that.columns)) return false;

        if (!Intrinsics.areEqual(this.orders, that.orders)) return false;

        // If this name starts with "index_", the other name only needs the same prefix; otherwise
        // the two names must match exactly.
        return NumberParser.startsWith(this.name, "index_", false)
                ? NumberParser.startsWith(that.name, "index_", false)
                : this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Every "index_" name hashes to the same fixed constant, which keeps hashCode consistent
        // with equals treating those names as equal.
        int result = NumberParser.startsWith(this.name, "index_", false) 
                ? -1184239155 
                : this.name.hashCode();
        
        result = 31 * result + (this.unique ? 1 : 0);
        result = StringFormats.hashWith(this.columns, 31 * result, 31);
        
        return this.orders.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringHelpers.appendAndClose(new StringBuilder("Index{name='").append(this.name).append("', unique=")
                .append(this.unique).append(", columns=").append(this.columns).append(", orders="),
                this.orders, "'}");
    }
}
