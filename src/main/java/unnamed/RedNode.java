/*
 * Red node of the persistent red-black tree. create builds a new red node and fills each null
 * argument from this node, so callers pass only the parts they change.
 */
package unnamed;

/**
 * A red node of a red-black tree.
 */
public final class RedNode extends RedBlackNode {

    public RedNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }

    @Override
    public RedBlackNode create(Object key, Object value, TreeNode left, TreeNode right) {
        return new RedNode(key == null ? this.key : key, value == null ? this.value : value,
                left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override
    public NodeColor getColor() {
        return NodeColor.RED;
    }

    @Override
    public boolean isRed() {
        return true;
    }
}
