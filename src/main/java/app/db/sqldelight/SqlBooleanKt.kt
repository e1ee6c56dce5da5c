package app.db.sqldelight

/**
 * Booleans are stored as 64 bit integers.
 * 0 represents false, 1 represents true.
 */
public val Boolean.sqlValue: Long
  get() {
    // true is stored as 1 and false as 0; no other value is produced.
    return if (this) 1L else 0L
  }
