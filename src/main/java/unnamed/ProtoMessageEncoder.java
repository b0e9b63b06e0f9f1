package unnamed;

public final class ProtoMessageEncoder implements Encoder {

    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        SharedHelpers.descriptorOf(SharedHelpers.propertyOf(ProtoTag.class, new ProtoTagImpl(1, TagEncoding.DEFAULT)));
        SharedHelpers.descriptorOf(SharedHelpers.propertyOf(ProtoTag.class, new ProtoTagImpl(2, TagEncoding.DEFAULT)));
        SharedHelpers.descriptorOf(SharedHelpers.propertyOf(ProtoTag.class, new ProtoTagImpl(3, TagEncoding.DEFAULT)));
        SharedHelpers.descriptorOf(SharedHelpers.propertyOf(ProtoTag.class, new ProtoTagImpl(4, TagEncoding.DEFAULT)));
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
