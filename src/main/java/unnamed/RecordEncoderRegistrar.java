package unnamed;

/**
 * Builds the FieldTag descriptors of field numbers 1 to 4 with the default encoding once, when this
 * class is first loaded.
 */
public final class RecordEncoderRegistrar implements Encoder {
  /**
   * Single shared instance, created before the static registrations run.
   */
  public static final RecordEncoderRegistrar INSTANCE = new RecordEncoderRegistrar();

  static {
    {
      // Each block builds one field descriptor, so each field number is described exactly once.
      FieldDescriptors.build(
          FieldDescriptors.describe(
              FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
    }
    {
      FieldDescriptors.build(
          FieldDescriptors.describe(
              FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
    }
    {
      FieldDescriptors.build(
          FieldDescriptors.describe(
              FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
    }
    {
      FieldDescriptors.build(
          FieldDescriptors.describe(
              FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
    }
  }

  @Override
  public void encode(Object value, Object context) {
    if (value == null) {
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
