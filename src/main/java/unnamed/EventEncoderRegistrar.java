package unnamed;

public final class EventEncoderRegistrar implements Encoder {
  /**
   * Single shared instance, created before the static registrations run.
   */
  public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

  static {
    {
      // Registers field numbers 1 and 2 of EncodableEvent with default style, once per class load.
      ProtoRegistry.register(
          ProtoRegistry.configEntryFor(
              EncodableEvent.class, new EncoderEntry(1, EncodingStyle.DEFAULT)));
    }
    {
      ProtoRegistry.register(
          ProtoRegistry.configEntryFor(
              EncodableEvent.class, new EncoderEntry(2, EncodingStyle.DEFAULT)));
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
