/*
 * Models a path as an ordered list of string segments and gives it ordering, equality and derived
 * paths. Operations that build a new path copy or slice the segments and hand them to
 * withSegments, so each subclass decides the concrete type returned. popFirst is the exception and
 * always builds a ListPath. compareTo and equals both go through compareSegments, and toString
 * delegates to render.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SegmentPath implements Comparable, Iterable {
    public final List segments;

    public SegmentPath(List list) {
        this.segments = list;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareSegments((SegmentPath) obj);
    }

    /**
     * Copies this path's segments into a new list before adding the other's, so neither operand
     * changes; for example, [a] concat [b, c] gives [a, b, c].
     */
    public final SegmentPath concat(SegmentPath segmentPath) {
        ArrayList arrayList = new ArrayList(this.segments);
        arrayList.addAll(segmentPath.segments);
        return withSegments(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SegmentPath) && compareSegments((SegmentPath) obj) == 0;
    }

    public final SegmentPath append(String str) {
        ArrayList arrayList = new ArrayList(this.segments);
        arrayList.add(str);
        return withSegments(arrayList);
    }

    /**
     * Compares segment by segment up to the shorter length. If all shared segments tie, the
     * shorter path sorts first, so [a] comes before [a, b].
     */
    public final int compareSegments(SegmentPath segmentPath) {
        int iSize = this.segments.size();
        int iSize2 = segmentPath.segments.size();
        int iMin = Math.min(iSize, iSize2);
        for (int i = 0; i < iMin; i++) {
            String strSegmentAt = segmentAt(i);
            String strSegmentAt2 = segmentPath.segmentAt(i);
            boolean zStartsWith = strSegmentAt.startsWith("");
            boolean z = zStartsWith && strSegmentAt.endsWith("__");
            boolean z2 = strSegmentAt2.startsWith("") && strSegmentAt2.endsWith("__");
            // Segments that match the marker checks sort before ordinary ones. Two marker segments
            // compare as longs parsed from index 4 up to the last two characters, and two ordinary
            // ones go to StringOrder.compareText. A marker whose middle part is not a number makes
            // parseLong throw NumberFormatException.
            int iCompare = (z && !z2) ? -1 : (z || !z2) ? (z && z2) ? Long.compare(Long.parseLong(strSegmentAt.substring(4, strSegmentAt.length() - 2)), Long.parseLong(strSegmentAt2.substring(4, strSegmentAt2.length() - 2))) : StringOrder.compareText(strSegmentAt, strSegmentAt2) : 1;
            if (iCompare != 0) {
                return iCompare;
            }
        }
        return Integer.compare(iSize, iSize2);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode() + ((getClass().hashCode() + 37) * 37);
    }

    public final boolean isEmpty() {
        return this.segments.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.segments.iterator();
    }

    /**
     * An empty path makes get throw IndexOutOfBoundsException.
     */
    public final String lastSegment() {
        List list = this.segments;
        return (String) list.get(list.size() - 1);
    }

    public final String segmentAt(int i) {
        return (String) this.segments.get(i);
    }

    /**
     * True when every segment of this path equals, by String.equals, the segment at the same index
     * of the other. An empty path is therefore a prefix of every path, and every path is a prefix
     * of itself.
     */
    public final boolean isPrefixOf(SegmentPath segmentPath) {
        if (this.segments.size() > segmentPath.segments.size()) {
            return false;
        }
        for (int i = 0; i < this.segments.size(); i++) {
            if (!segmentAt(i).equals(segmentPath.segmentAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops the first five segments. checkArgument rejects paths with fewer than five, and a path
     * of exactly five gives an empty ListPath built on a subList view.
     */
    public final SegmentPath popFirst() {
        int iSize = this.segments.size();
        ArgumentChecks.checkArgument(iSize >= 5, "Can't call popFirst with count > length() (%d > %d)", 5, iSize);
        return new ListPath(this.segments.subList(5, iSize));
    }

    /**
     * Passes a subList view of all but the last segment rather than a copy; on an empty path
     * subList throws.
     */
    public final SegmentPath parent() {
        List list = this.segments;
        return withSegments(list.subList(0, list.size() - 1));
    }

    @Override
    public final String toString() {
        return render();
    }

    public abstract String render();

    public abstract SegmentPath withSegments(List list);
}
