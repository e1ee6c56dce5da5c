package cache.key;

import keys.Key;

import java.security.MessageDigest;

/** A {@link Key} that adds nothing to the digest. */
public final class EmptySignature implements Key {
  /**
   * One shared instance is enough: the key adds no bytes, so every instance digests identically.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Update with nothing to create an invariant empty key.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
