package unnamed;

/**
 * A value that can be copied under a new name.
 */
public abstract class ValueHolder {
    public abstract Object getValue();

    /**
     * This holder when isPreserved accepts the value, else a copy of it named newName.
     */
    public abstract ValueHolder copyWith(String newName, ValueFunction isPreserved);
}
