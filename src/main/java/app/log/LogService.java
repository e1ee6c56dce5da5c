/*
 * Contract for a level-filtered log sink that also hands out tagged loggers.
 */
package app.log;

public interface LogService {
    Logger createLogger(final String identifier, final String subTag);

    int getLevel();

    void log(int level, String identifier, String subTag, Object message);
}
