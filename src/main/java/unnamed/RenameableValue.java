/*
 * Value that keeps its own name unless a predicate rejects it; otherwise copyWith builds a
 * RenamedValue with the new name.
 */
package unnamed;

public final class RenameableValue extends ValueHolder {
    public final Object value;

    public final ValueType type;

    public final ValueContext context;

    public RenameableValue(Object value, ValueType valueType, ValueContext valueContext) {
        super();
        // A null value fails here with NullPointerException.
        value.getClass();
        this.value = value;
        this.type = valueType;
        this.context = valueContext;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ValueHolder copyWith(String newName, ValueFunction isPreserved) {
        Object obj = this.value;
        // When the predicate returns true for the value, this instance is returned.
        if ((Boolean) isPreserved.invoke(obj)) {
            return this;
        }
        // RenamedValue takes the context before the type, the reverse of this constructor's order.
        return new RenamedValue(obj, newName, this.context, this.type);
    }
}
