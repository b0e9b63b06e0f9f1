package unnamed;

public final class ProtoMessageEncoder implements Encoder {

    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.describe(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoder) {
        // Always fails: a null value with a NullPointerException, any other value with a ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) objectEncoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
