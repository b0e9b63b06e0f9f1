package unnamed;

/**
 * Registers field numbers 1 to 4 of EncodableRecord with the default encoding mode once, when this
 * class is first loaded.
 */
public final class RecordEncoderRegistrar implements Encoder {
  /**
   * Single shared instance, created before the static registrations run.
   */
  public static final RecordEncoderRegistrar INSTANCE = new RecordEncoderRegistrar();

  static {
    {
      // Each block adds one field config, so each field number is registered exactly once.
      ProtoRegistry.register(
          ProtoRegistry.configFor(
              EncodableRecord.class, new EncoderConfig(1, EncodingMode.DEFAULT)));
    }
    {
      ProtoRegistry.register(
          ProtoRegistry.configFor(
              EncodableRecord.class, new EncoderConfig(2, EncodingMode.DEFAULT)));
    }
    {
      ProtoRegistry.register(
          ProtoRegistry.configFor(
              EncodableRecord.class, new EncoderConfig(3, EncodingMode.DEFAULT)));
    }
    {
      ProtoRegistry.register(
          ProtoRegistry.configFor(
              EncodableRecord.class, new EncoderConfig(4, EncodingMode.DEFAULT)));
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
