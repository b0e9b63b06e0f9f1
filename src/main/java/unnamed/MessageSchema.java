/*
 * Declares operations on messages passed in as arguments: create, merge, freeze, check fields,
 * size, read, write, hash and compare. Reading and writing may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {

    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    SchemaMessage newInstance();

    int computeSerializedSize(SchemaMessage message);

    void readFrom(Object message, MessageReader reader, ExtensionLookup extensions) throws IOException;

    void writeTo(Object message, MessageWriter writer) throws IOException;

    int computeHash(SchemaMessage message);

    boolean messagesEqual(SchemaMessage message, SchemaMessage other);
}
