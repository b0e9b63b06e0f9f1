package unnamed;

/**
 * The colour of a red-black tree node.
 */
public enum NodeColor {
    RED,
    BLACK
}
