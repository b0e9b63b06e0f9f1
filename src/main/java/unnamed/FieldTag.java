package unnamed;

/**
 * The protobuf tag of an encoded field: its number and how an integer value in it is encoded.
 */
public @interface FieldTag {

    int tag();

    TagEncoding intEncoding();
}
