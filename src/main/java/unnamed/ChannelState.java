/*
 * Five constants, PENDING through CLOSED; ENTRIES wraps values() in declaration order.
 */
package unnamed;

public enum ChannelState {
  PENDING,

  CREATING,

  CREATED,

  CLOSING,

  CLOSED;

  private static final EnumEntries ENTRIES = new EnumEntriesList(values());
}
