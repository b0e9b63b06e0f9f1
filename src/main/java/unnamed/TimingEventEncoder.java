/*
 * Stateless encoder exposed as one shared INSTANCE. When the class loads, its static initializer
 * builds one field descriptor for tag 1, with default encoding.
 */
package unnamed;

public final class TimingEventEncoder implements Encoder {
    public static final TimingEventEncoder INSTANCE = new TimingEventEncoder();

    static {
        // field descriptor for tag 1
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
