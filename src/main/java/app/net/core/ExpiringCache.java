package app.net.core;

import android.content.Context;

import app.strings.StringLookup;

import java.util.concurrent.TimeUnit;

/**
 * Expiring cache for {@link Payload}s with a lazily created shared instance.
 */
public class ExpiringCache {

  /**
   * An entry counts as fresh while its age is below 5 minutes (300,000 ms).
   */
  public static final long expiryMillis = TimeUnit.MINUTES.toMillis(
      5);
  public static volatile ExpiringCache instance;

  public final CacheStore store;

  public ExpiringCache(CacheStore store) {
    this.store = store;
  }

  /**
   * @return The shared instance, creating it as needed.
   */
  public static ExpiringCache getInstance(Context cnt) {
    // Double-checked locking; volatile makes a fully built instance visible. Only the first call's
    // context is used.
    if (instance == null) {
      synchronized (ExpiringCache.class) {
        if (instance == null) {
          instance = new ExpiringCache(CacheStore.getInstance(cnt));
        }
      }
    }
    return instance;
  }

  /**
   * Returns the cached value if not expired.
   *
   * @param fid The key.
   * @return The cached value or null.
   */
  public String getIfFresh(String fid) throws StorageException {
    return getIfFreshAt(fid, System.currentTimeMillis());
  }

  /**
   * Expiry check at a given time.
   */
  public String getIfFreshAt(String fid, long nowMillis) throws StorageException {
    // Must match the key format in putAt, e.g. "abc" gives "abc_timestamp".
    String timestampKey = fid + "_timestamp";
    // If not stored, return null
    if (!store.contains(timestampKey)) {
      return null;
    }
    long then = store.getLong(timestampKey);
    // Stored at 1,000: at 300,999 the age 299,999 is fresh; at 301,000 it has expired. A future
    // timestamp gives a negative age and counts as fresh.
    if (nowMillis - then < expiryMillis) {
      return store.getString(fid, StringLookup.lookupStringFlagged("2864"));
    }
    // Expired: do nothing
    return null;
  }

  /**
   * Puts a new entry with current timestamp.
   */
  public void put(Payload pld, String fid) throws StorageException {
    putAt(pld, fid, System.currentTimeMillis());
  }

  /**
   * Put with explicit timestamp.
   */
  public void putAt(Payload pld, String fid, long ts) throws StorageException {
    // Use a unique key for the timestamp, e.g. fid + "_timestamp"
    String timestampKey = String.format("%s_timestamp", fid);
    // Value and timestamp are written in one call so they are stored together. Expired entries
    // stay stored until overwritten.
    store.putStringAndLong(fid, pld.serialize(), timestampKey, ts);
  }

}
