/*
 * Stateless encoder, used through one shared INSTANCE. Its static initializer builds a field
 * descriptor for each of tags 1 through 11, in ascending order, each with default tag encoding.
 * Each descriptor comes from FieldDescriptors.describe over FieldTag.class with a FieldTagValue,
 * then passes to FieldDescriptors.build. The initializer runs once, when the class loads. That is
 * no later than the first access to INSTANCE, so the descriptors exist before encode is called.
 */
package unnamed;

public final class PlatformEventEncoder implements Encoder {
    public static final PlatformEventEncoder INSTANCE = new PlatformEventEncoder();

    static {
        // field descriptors for tags 1 to 11
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        // The same describe-then-build pattern repeats for each tag number.
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(7, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(8, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(9, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(10, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(11, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
