/*
 * Five stream states; this enum defines no transitions between them.
 */
package unnamed;

public enum StreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Backoff;
}
