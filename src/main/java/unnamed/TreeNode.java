package unnamed;

import java.util.Comparator;

/**
 * A node of a persistent left-leaning red-black tree: changes return new nodes and leave this one as it was.
 */
public interface TreeNode {

    Object getKey();

    Object getValue();

    TreeNode getLeft();

    TreeNode getRight();

    /** The node of the smallest key below and including this one. */
    TreeNode getMinNode();

    /** The node of the largest key below and including this one. */
    TreeNode getMaxNode();

    boolean isEmpty();

    boolean isRed();

    /** The tree with the key set to the value; an equal key is replaced. */
    TreeNode insert(Object key, Object value, Comparator comparator);

    /** The tree without the key. */
    TreeNode remove(Object key, Comparator comparator);

    /** This node in the given colour, with the given children (null keeps a child). */
    TreeNode replace(NodeColor color, RedBlackNode left, RedBlackNode right);
}
