/*
 * Runnable that holds a list of listeners and a boolean and, when run, passes both to
 * TrackingController.notifyListeners.
 */
package tracker;

import java.util.List;

public final class ListenerNotifyTask implements Runnable {

    public final List listeners;

    public final boolean state;

    public ListenerNotifyTask(List listeners, boolean state) {
        this.listeners = listeners;
        this.state = state;
    }

    @Override
    public final void run() {
        TrackingController.notifyListeners(listeners, state);
    }
}
