/*
 * Singleton empty leaf of the red-black tree that stands in for every missing child. Its getters
 * return null or the leaf itself rather than throwing. Inserting into it yields a new red node,
 * while removing or replacing returns it unchanged.
 */
package unnamed;

import java.util.Comparator;

/**
 * The empty leaf of a red-black tree: black, without key or value, its own child, min and max.
 */
public final class EmptyNode implements TreeNode {

    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public TreeNode getLeft() {
        return this;
    }

    @Override
    public TreeNode getRight() {
        return this;
    }

    @Override
    public TreeNode getMinNode() {
        return this;
    }

    @Override
    public TreeNode getMaxNode() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public TreeNode insert(Object key, Object value, Comparator comparator) {
        // A single new node starts red, and the comparator is not needed because there is nothing
        // to compare against.
        return new RedNode(key, value, null, null);
    }

    @Override
    public TreeNode remove(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public TreeNode replace(NodeColor color, RedBlackNode left, RedBlackNode right) {
        return this;
    }
}
