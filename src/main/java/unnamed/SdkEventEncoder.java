/*
 * Stateless encoder exposed as one shared INSTANCE. Its static initializer builds field
 * descriptors for tags 1 and 2, each with default encoding, when the class loads.
 */
package unnamed;

public final class SdkEventEncoder implements Encoder {
    public static final SdkEventEncoder INSTANCE = new SdkEventEncoder();

    static {
        // field descriptors for tags 1 and 2
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        // The second descriptor follows the same describe-then-build pattern as tag 1.
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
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
