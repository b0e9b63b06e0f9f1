/*
 * Immutable holder of a value together with its name, context and type. copyWith asks the
 * predicate about the value: when it answers true, this same holder is returned; otherwise the
 * result is a new holder that keeps everything except the name.
 */
package unnamed;

/**
 * A value held under a given name.
 */
public final class RenamedValue extends ValueHolder {
    public final Object value;

    public final String name;

    public final ValueContext context;

    public final ValueType type;

    public RenamedValue(Object value, String name, ValueContext context, ValueType type) {
        this.value = value;
        this.name = name;
        this.context = context;
        this.type = type;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ValueHolder copyWith(String newName, ValueFunction isPreserved) {
        if ((Boolean) isPreserved.invoke(this.value)) {
            return this;
        }
        return new RenamedValue(this.value, newName, this.context, this.type);
    }
}
