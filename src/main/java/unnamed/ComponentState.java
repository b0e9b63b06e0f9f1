package unnamed;

/**
 * The life states of a component.
 */
public enum ComponentState {
    ENABLED,
    DESTROYED,
    DISABLED;
}
