/*
 * States of a keepalive manager's ping cycle, from idle to disconnected.
 */
package unnamed;

public enum KeepAliveState {
    IDLE,
    PING_SCHEDULED,
    PING_DELAYED,
    PING_SENT,
    IDLE_AND_PING_SENT,
    DISCONNECTED;
}
