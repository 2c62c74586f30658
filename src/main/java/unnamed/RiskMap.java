/*
 * A value class pairing a grid of per-row lists with a total. equals and hashCode use both fields,
 * and maxCellRisk reduces the rows' maxima to one value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Rows of cell risk values together with their combined total.
 */
public final class RiskMap {

    /** Risk values per cell, one list per row. */
    public final ArrayList cells;

    /** Combined risk total. */
    public final int total;

    public RiskMap(int total, ArrayList cells) {
        this.cells = cells;
        this.total = total;
    }

    /**
     * The single highest risk value anywhere in the grid.
     */
    public final int maxCellRisk() {
        // An empty grid throws NoSuchElementException. Otherwise the first row's maximum is the
        // seed and each later row's maximum replaces it if larger, so rows [1, 4] and [7, 2] give
        // 7.
        Iterator it = cells.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        int max = ((Number) ListUtils.maxOfList((Iterable) (List) it.next())).intValue();
        while (it.hasNext()) {
            int rowMax = ((Number) ListUtils.maxOfList((Iterable) (List) it.next())).intValue();
            if (max < rowMax) {
                max = rowMax;
            }
        }
        return max;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RiskMap)) return false;
        RiskMap riskMap = (RiskMap) obj;
        if (!cells.equals(riskMap.cells)) return false;
        return this.total == riskMap.total;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, matching equals: the cells hash times 31 plus the hash of
        // total.
        return Integer.hashCode(this.total) + (this.cells.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RiskMap(cells=");
        sb.append(this.cells);
        sb.append(", total=");
        return ComposeHelpers.appendIntString(sb, this.total, ")");
    }
}
