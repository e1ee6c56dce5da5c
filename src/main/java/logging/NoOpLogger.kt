package logging

/**
 * flush has no effect, so this can stand in wherever a Logger is required.
 */
class NoOpLogger : Logger {
  override fun flush() {
    // Do nothing
  }
}
