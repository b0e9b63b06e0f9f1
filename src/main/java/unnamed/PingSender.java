package unnamed;

/**
 * The transport side of a KeepAliveManager: sends pings and hears that one went unanswered.
 */
public interface PingSender {

    void ping();

    void onPingTimeout();
}
