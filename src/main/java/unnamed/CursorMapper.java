/*
 * Maps one input object to one output object, with both types left open.
 */
package unnamed;

public interface CursorMapper {

    Object apply(Object input);
}
