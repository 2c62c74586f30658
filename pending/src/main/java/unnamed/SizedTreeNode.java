/*
 * A tree node that works out its subtree size once, on demand, and caches it. After that its left
 * child can no longer be replaced, since the cached count would go stale.
 */
package unnamed;

public final class SizedTreeNode extends TreeNode {
    public int cachedSize = -1;

    public SizedTreeNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }

    /**
     * A null argument keeps this node's own key, value or child, so a copy cannot set any of them
     * to null.
     */
    @Override
    public final TreeNode createCopy(Object key, Object value, TreeNode left, TreeNode right) {
        if (key == null) {
            key = this.key;
        }
        if (value == null) {
            value = this.value;
        }
        if (left == null) {
            left = this.left;
        }
        if (right == null) {
            right = this.right;
        }
        return new SizedTreeNode(key, value, left, right);
    }

    @Override
    public final int getKind() {
        return 2;
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final void setLeft(TreeNode left) {
        if (this.cachedSize != -1) {
            throw new IllegalStateException("Can't set left after using size");
        }
        this.left = left;
    }

    @Override
    public final int size() {
        // Both children must be non-null here. Two children of size 1 give 3.
        if (this.cachedSize == -1) {
            this.cachedSize = this.right.size() + this.left.size() + 1;
        }
        return this.cachedSize;
    }
}
