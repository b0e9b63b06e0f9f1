/*
 * Provides one shared stateless encoder. Loading the class builds field descriptors for tags 1 to
 * 4 with default tag encoding, without storing them.
 */
package unnamed;

public final class ProtoMessageEncoder implements Encoder {

    /**
     * The only instance created here; the class holds no per-instance state.
     */
    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always fails: a null value with a NullPointerException, any other value with a ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
