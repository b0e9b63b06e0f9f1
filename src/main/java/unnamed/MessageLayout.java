package unnamed;

/**
 * The layout of a message class: its default instance, the encoded field info and the objects the
 * info refers to (field names and types).
 */
public final class MessageLayout {

    private final ProtoMessage defaultInstance;
    private final String info;
    private final Object[] objects;

    public MessageLayout(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
