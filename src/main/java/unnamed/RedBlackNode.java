/*
 * Persistent left-leaning red-black tree node. Every operation returns new nodes made by create or
 * copy, and never recolors a node in place. insert and remove descend by comparator and rebuild
 * the path on the way back up, then call balanceRight at each level to restore the invariant.
 * removeMin and moveRedLeft push a red link down the left spine before descending. Non-empty
 * children are cast to RedBlackNode, so every non-empty TreeNode here must be one.
 */
package unnamed;

import java.util.Comparator;

public abstract class RedBlackNode implements TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    public RedBlackNode(Object obj, Object obj2, TreeNode left, TreeNode right) {
        EmptyNode leaf = EmptyNode.INSTANCE;
        this.key = obj;
        this.value = obj2;
        // A null child becomes the shared EmptyNode, so children are never null.
        this.left = left == null ? leaf : left;
        this.right = right == null ? leaf : right;
    }

    @Override
    public final TreeNode getMaxNode() {
        TreeNode rhs = this.right;
        if (rhs.isEmpty()) {
            return this;
        }
        return rhs.getMaxNode();
    }

    public final RedBlackNode flipColors() {
        TreeNode left = this.left;
        // flipColors toggles the color of this node and of both children, turning red into black
        // and black into red.
        TreeNode newLeft = left.replace(left.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null);
        TreeNode right = this.right;
        TreeNode newRight = right.replace(right.isRed() ? NodeColor.BLACK : NodeColor.RED, null, null);
        return copy(isRed() ? NodeColor.BLACK : NodeColor.RED, newLeft, newRight);
    }

    public final RedBlackNode copy(NodeColor newColor, TreeNode newLeft, TreeNode newRight) {
        // In copy and create, a null argument means keep the existing child.
        TreeNode nLeft = newLeft == null ? this.left : newLeft;
        TreeNode nRight = newRight == null ? this.right : newRight;
        // RED makes a RedNode; any other color makes a BlackNode.
        return newColor == NodeColor.RED ? new RedNode(this.key, this.value, nLeft, nRight) : new BlackNode(this.key, this.value, nLeft, nRight);
    }

    public final RedBlackNode balanceRight() {
        RedBlackNode node = this;
        TreeNode right = this.right;
        // A red right child under a non-red left child is rotated left, and the new top takes this
        // node's color. Example: inserting 2 under a black root 1 makes 2 the root, with 1 red on
        // its left.
        if (right.isRed() && !this.left.isRed()) {
            // rotate left
            RedBlackNode newLeft = copy(NodeColor.RED, null, ((RedBlackNode) right).left);
            node = (RedBlackNode) right.replace(getColor(), newLeft, null);
        }
        // Two reds in a row on the left are fixed by a right rotation.
        if (node.left.isRed() && ((RedBlackNode) node.left).left.isRed()) {
            node = node.rotateRight();
        }
        // Two red children are split by flipping colors.
        return node.left.isRed() && node.right.isRed() ? node.flipColors() : node;
    }

    public final RedBlackNode moveRedLeft() {
        RedBlackNode flipped = flipColors();
        TreeNode right = flipped.right;
        // If the right child's left is red, the right child is rotated right, the top rotated
        // left, and the colors flipped again. This moves a red link to the left side.
        if (right.getLeft().isRed()) {
            RedBlackNode rotated = flipped.create(null, null, null, ((RedBlackNode) right).rotateRight());
            TreeNode rotatedRight = rotated.right;
            RedBlackNode newLeft = rotated.copy(NodeColor.RED, null, ((RedBlackNode) rotatedRight).left);
            flipped = ((RedBlackNode) rotatedRight.replace(rotated.getColor(), newLeft, null)).flipColors();
        }
        return flipped;
    }

    public final TreeNode removeMin() {
        RedBlackNode replaced = this;
        if (this.left.isEmpty()) {
            // A node with no left child is the minimum, so it is removed by returning an empty
            // tree.
            return EmptyNode.INSTANCE;
        }
        // Before descending, make sure the left child or its left child is red, so the removal
        // never takes a node out of a 2-node.
        if (!this.left.isRed() && !this.left.getLeft().isRed()) {
            replaced = moveRedLeft();
        }
        return replaced.create(null, null, ((RedBlackNode) replaced.left).removeMin(), null).balanceRight();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final TreeNode replace(NodeColor color, RedBlackNode left, RedBlackNode right) {
        return copy(color, left, right);
    }

    @Override
    public final TreeNode getLeft() {
        return this.left;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final TreeNode insert(Object key, Object value, Comparator comparator) {
        RedBlackNode n;
        int result = comparator.compare(key, this.key);
        if (result < 0) {
            n = create(null, null, this.left.insert(key, value, comparator), null);
        } else if (result == 0) {
            // An equal key replaces both the key and the value, and keeps the node's position.
            n = create(key, value, null, null);
        } else {
            n = create(null, null, null, this.right.insert(key, value, comparator));
        }
        return n.balanceRight();
    }

    public final RedBlackNode rotateRight() {
        // The left child becomes the top, and this node becomes its red right child, taking over
        // the left child's old right subtree.
        RedBlackNode newRight = copy(NodeColor.RED, ((RedBlackNode) this.left).right, null);
        return (RedBlackNode) this.left.replace(getColor(), null, newRight);
    }

    public void setLeft(RedBlackNode left) {
        this.left = left;
    }

    @Override
    public final TreeNode getRight() {
        return this.right;
    }

    @Override
    public final TreeNode remove(Object key, Comparator comparator) {
        RedBlackNode smallest = this;
        int result = comparator.compare(key, this.key);
        TreeNode left = this.left;
        RedBlackNode removed;
        if (result < 0) {
            // On a left descent, a red link is pushed left first with moveRedLeft, as in
            // removeMin.
            if (!left.isEmpty() && !this.left.isRed() && !((RedBlackNode) this.left).left.isRed()) {
                smallest = moveRedLeft();
            }
            removed = smallest.create(null, null, smallest.left.remove(key, comparator), null);
        } else {
            if (left.isRed()) {
                // Leaning a red left link to the right, so the node being searched can be removed
                // from the right side.
                smallest = rotateRight();
            }
            TreeNode right = smallest.right;
            // If the right child is a 2-node, a red link is borrowed: flip the colors, and rotate
            // right when the left grandchild is red.
            if (!right.isEmpty() && !right.isRed() && !((RedBlackNode) right).left.isRed()) {
                smallest = smallest.flipColors();
                if (smallest.left.getLeft().isRed()) {
                    smallest = smallest.rotateRight().flipColors();
                }
            }
            TreeNode currentRight = smallest.right;
            if (comparator.compare(key, smallest.key) == 0) {
                if (currentRight.isEmpty()) {
                    // A matching node with no right subtree is a leaf at this point, so it becomes
                    // empty.
                    return EmptyNode.INSTANCE;
                }
                TreeNode minNode = currentRight.getMinNode();
                // A matching node with a right subtree takes the key and value of its successor,
                // the minimum of the right subtree, and that minimum is removed from the right.
                smallest = smallest.create(minNode.getKey(), minNode.getValue(), null, ((RedBlackNode) currentRight).removeMin());
            }
            removed = smallest.create(null, null, null, smallest.right.remove(key, comparator));
        }
        return removed.balanceRight();
    }

    @Override
    public final TreeNode getMinNode() {
        if (this.left.isEmpty()) {
            return this;
        }
        return this.left.getMinNode();
    }

    public abstract RedBlackNode create(Object obj, Object obj2, TreeNode left, TreeNode right);

    public abstract NodeColor getColor();
}
