package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Field descriptors of encoded values: a field is described by its properties, each an annotation
 * (such as its FieldTag) keyed by its annotation type.
 */
public final class FieldDescriptors {

    private FieldDescriptors() {
    }

    /** The properties of a field that carries the given annotation. */
    public static <T extends Annotation> Map<Class<?>, Object> describe(Class<T> annotationType, T annotation) {
        Map<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** The descriptor of a field: an unchangeable copy of its properties. */
    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
