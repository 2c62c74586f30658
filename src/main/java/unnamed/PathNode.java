/*
 * Builds a trie keyed by code points: insert goes down one level per code point from index i
 * through i2, adding child nodes where none exist, and stores the rasterizer on the final node.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

import android.util.SparseArray;

public final class PathNode {
    public final SparseArray children;
    public TypefaceEmojiRasterizer value;

    public PathNode(int i) {
        this.children = new SparseArray(i);
    }

    public final void insert(TypefaceEmojiRasterizer matchContext, int i, int i2) {
        int key = matchContext.getCodepointAt(i);
        SparseArray sparseArray = this.children;
        PathNode pathNode = sparseArray == null ? null : (PathNode) sparseArray.get(key);
        if (pathNode == null) {
            pathNode = new PathNode(1);
            sparseArray.put(matchContext.getCodepointAt(i), pathNode);
        }
        // The end index is inclusive, so insert(m, 0, 2) adds or reuses three levels below this
        // node and sets value on the third.
        if (i2 > i) {
            pathNode.insert(matchContext, i + 1, i2);
        } else {
            pathNode.value = matchContext;
        }
    }
}
