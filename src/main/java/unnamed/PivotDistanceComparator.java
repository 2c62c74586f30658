/*
 * Comparator for tiles, built from a tile size and the area's width and height; it compares
 * squared distances and never takes a square root.
 */
package unnamed;

import java.util.Comparator;

/** Orders tiles by the distance of their centre from the centre of the area, farthest first. */
public final class PivotDistanceComparator implements Comparator {
    public final double tileSize;
    public final double width;
    public final double height;

    public PivotDistanceComparator(double tileSize, double width, double height) {
        this.tileSize = tileSize;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compare(Object first, Object second) {
        PivotDistanceComparator pivotDistanceComparator = this;
        TileRef tileRef = (TileRef) second;
        // Computing the second tile's distance first and putting it on the left of compareTo
        // reverses the order. With tileSize 10 in a 100 by 100 area, a tile at 0,0 scores 4050 and
        // one at 40,40 scores 50, so compare(near, far) is positive.
        double dx = (tileRef.x + (pivotDistanceComparator.tileSize / 2)) - (pivotDistanceComparator.width / 2);
        double dy = (tileRef.y + (pivotDistanceComparator.tileSize / 2)) - (pivotDistanceComparator.height / 2);
        Double valueOf = Double.valueOf((dy * dy) + (dx * dx));
        TileRef tileRef2 = (TileRef) first;
        double halfTile = pivotDistanceComparator.tileSize / 2;
        double firstDx = (tileRef2.x + halfTile) - (pivotDistanceComparator.width / 2);
        double firstDy = (tileRef2.y + halfTile) - (pivotDistanceComparator.height / 2);
        return ((Comparable) valueOf).compareTo(Double.valueOf((firstDy * firstDy) + (firstDx * firstDx)));
    }
}
