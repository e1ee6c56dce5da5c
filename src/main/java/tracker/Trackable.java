/*
 * Interface with seven methods covering status and timing getters, listener registration and
 * start.
 */
package tracker;

public interface Trackable {

    boolean isActive();

    long getDelay();

    int getStatus();

    void addListener(StateListener observer);

    boolean isReady();

    long getTimeout();

    void start();
}
