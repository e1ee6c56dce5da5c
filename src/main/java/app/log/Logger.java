/*
 * Logs one message object at each of five fixed levels.
 */
package app.log;

public interface Logger {
    void debug(Object message);

    void info(Object message);

    void error(Object message);

    void warn(Object message);

    void trace(Object message);
}
