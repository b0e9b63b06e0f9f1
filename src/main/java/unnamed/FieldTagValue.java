/*
 * Runtime implementation of the FieldTag annotation interface that returns the tag and encoding
 * passed to its constructor.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * A FieldTag made at run time.
 */
public final class FieldTagValue implements FieldTag {

    private final int tag;
    private final TagEncoding intEncoding;

    public FieldTagValue(int tag, TagEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public TagEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports FieldTag as its type so it can be stored under FieldTag.class like a real
        // annotation.
        return FieldTag.class;
    }
}
