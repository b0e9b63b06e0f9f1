/*
 * Keys an object by its runtime class's simple name; null throws.
 */
package unnamed;

public abstract class SimpleClassNames {
  public static ClassNameKey simpleNameKey(Object name) {
    return new ClassNameKey(name.getClass().getSimpleName());
  }
}
