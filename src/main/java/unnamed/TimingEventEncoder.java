package unnamed;

public final class TimingEventEncoder implements ValueEncoder {
    public static final TimingEventEncoder INSTANCE = new TimingEventEncoder();

    static {
        // field descriptor for tag 1
        FieldDescriptors.build(FieldDescriptors.describeTag(ProtoTag.class, new ProtoTagValue(1, ProtoTagEncoding.DEFAULT)));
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
