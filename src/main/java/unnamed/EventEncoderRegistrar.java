/*
 * A singleton Encoder whose static initializer builds two field descriptors. encode never returns
 * normally: null raises NullPointerException through throw null, and any other value raises
 * ClassCastException.
 */
package unnamed;

public final class EventEncoderRegistrar implements Encoder {
  public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

  static {
    {
      // Describes field numbers 1 and 2 by FieldTag with the default encoding, once per class load.
      FieldDescriptors.build(
          FieldDescriptors.describe(
              FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
    }
    {
      FieldDescriptors.build(
          FieldDescriptors.describe(
              FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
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
