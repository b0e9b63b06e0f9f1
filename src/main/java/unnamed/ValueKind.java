/*
 * Four kinds of value: scalar, vector, packed vector and map.
 */
package unnamed;

public enum ValueKind {
    SCALAR,
    VECTOR,
    PACKED_VECTOR,
    MAP;
}
