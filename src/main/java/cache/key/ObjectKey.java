/*
 * Wraps one object as a key: equals and hashCode delegate to it, and the digest receives the bytes
 * of its string form.
 */
package cache.key;

import app.strings.StringLookup;

import checks.Preconditions;

import keys.Key;

import java.security.MessageDigest;

/** A {@link Key} implementation based on any given Object. */
public final class ObjectKey implements Key {

  public final Object key;

  public ObjectKey(Object object) {
      // Null is rejected here, so later calls can use key without checks.
      key = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Only the toString text reaches the digest, so equals does not affect these bytes.
    messageDigest.update(key.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return StringLookup.lookupStringFlagged("1833") + key + '}';
  }
}
