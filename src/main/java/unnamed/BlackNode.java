/*
 * Black node of the red-black tree that reports BLACK and is never red; create builds a changed
 * black copy.
 */
package unnamed;

/**
 * A black node of a red-black tree.
 */
public final class BlackNode extends RedBlackNode {

    public BlackNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }

    @Override
    public RedBlackNode create(Object key, Object value, TreeNode left, TreeNode right) {
        // A null argument keeps this node's own field, so callers pass only the parts that change.
        return new BlackNode(key == null ? this.key : key, value == null ? this.value : value,
                left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override
    public NodeColor getColor() {
        return NodeColor.BLACK;
    }

    @Override
    public boolean isRed() {
        return false;
    }
}
