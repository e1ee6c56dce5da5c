package tracking;

import app.json.Dictionary;

/** Supplies a session dictionary. */
public interface SessionSource {
    /**
     * Single abstract method, so implementations can be given as lambdas.
     */
    Dictionary getSession();
}
