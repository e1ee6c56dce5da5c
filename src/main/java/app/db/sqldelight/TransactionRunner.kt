/*
 * Declares a callable that runs a block and returns its result.
 */
package app.db.sqldelight

public interface TransactionRunner {
  public operator fun <T> invoke(block: () -> T): T
}
