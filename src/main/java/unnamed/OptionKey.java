package unnamed;

/**
 * Names one option of a configuration; keys compare by identity.
 */
public final class OptionKey {
}
