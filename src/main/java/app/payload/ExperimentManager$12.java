/*
 * Sink list built with a LogSink first and the manager's tracking sink second, in that order.
 */
package app.payload;

import java.util.ArrayList;

class ExperimentManager$12 extends ArrayList<Sink> {
    final ExperimentManager manager;

    public ExperimentManager$12(ExperimentManager manager) {
        super();
        this.manager = manager;
        add(new LogSink());
        add(ExperimentManager.getTrackingSink(manager));
    }
}
