package unnamed;

/**
 * A key made from a class name: two keys are equal when their names are.
 */
public final class ClassNameKey {
    public final String name;

    public ClassNameKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ClassNameKey && name.equals(((ClassNameKey) o).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
