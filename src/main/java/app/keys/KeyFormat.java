/*
 * Holds a small message with a version and a key size on top of the shaded protobuf runtime.
 * Callers get instances from the shared default instance, from parseFrom, or from a Builder, whose
 * setKeySize reaches the private field through the static setKeySizeOf. The runtime reaches the
 * class through s, which returns fresh instances, builders, the field-name array with its info
 * string, and one parser created lazily and shared by all threads.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.google.crypto.tink.shaded.protobuf.q0_2;
import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

import app.strings.StringLookup;

import java.io.IOException;

public final class KeyFormat extends x_2<KeyFormat, KeyFormat.Builder> 
								implements q0_2 {

	public static final int VERSION_FIELD_NUMBER = 1;
	// Read by name through the message info.
	private int version_;
	public static final int KEY_SIZE_FIELD_NUMBER = 2;
  /**
   * Stays 0 until set through the Builder or setKeySizeOf, so a default or freshly built message
   * reports a key size of 0.
   */
  private int keySize_;
  /**
   * Kept private so that outside code changes the key size only through the Builder or
   * setKeySizeOf.
   */
  private void setKeySize(int value) {
    keySize_ = value;
  }
  public int getKeySize() {
    return keySize_;
  }
	
  public static KeyFormat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public p0_2 getDefaultInstanceForType() {
    return super.v();
  }
  
  public static KeyFormat parseFrom(
      h_2 data,
      o_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return x_2.H(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyFormat.Builder newBuilder() {
    return (KeyFormat.Builder) DEFAULT_INSTANCE.p();
  }

  public static final class Builder extends
      x_2.a_2 implements
      q0_2 {
    public Builder() {
      super(getDefaultInstance());
    }

    @Override
    public p0_2.a_2 Q0(i_2 input, o_2 extensionRegistry)
        throws IOException {
      return super.r(input, extensionRegistry);
    }

    @Override
    public p0_2 build() {
      return super.k();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.m();
    }

    @Override
    public p0_2 d() {
      return super.l();
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.a_2.a_3 g(com.google.crypto.tink.shaded.protobuf.a_2 message) {
      return super.q((x_2) message);
    }

    @Override
    public p0_2 getDefaultInstanceForType() {
      return super.p();
    }

    @Override
    public p0_2.a_2 j1(p0_2 other) {
      return super.i(other);
    }

    /**
     * Calls n() first and then writes into the message held by the builder through the static
     * helper, because the instance setter is private. Returns this so calls can be chained.
     */
    public Builder setKeySize(int value) {
      n();
      setKeySizeOf((KeyFormat) b, value);
      return this;
    }
  }

  @Override
  public p0_2.a_2 newBuilderForType() {
    return super.E();
  }

  // Answers the message runtime's requests: new instances, builders, message info and the parser.
  @Override
  public final Object s(
      f_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyFormat();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // These strings must match the declared field names exactly, so renaming version_ or
        // keySize_ without updating them breaks the message info.
        Object[] objects = new Object[] {
          "version_",
          "keySize_",
        };
        String info =
            StringLookup.lookupStringFlagged("15619");
        return x_2.F(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case g: {
        x0_2<KeyFormat> parser = PARSER;
        // Double-checked creation. The unsynchronized read makes the common case lock-free, and
        // the second read under the class lock stops two racing threads from each building and
        // publishing their own parser.
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new b_2<
                      KeyFormat>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, because the message checks no required fields.
      return (byte) 1;
    }
    case b: {
      return null;
    }
    }
    // Any method value not handled above ends here, so a new request kind fails loudly instead of
    // returning null.
    throw new UnsupportedOperationException();
  }

  @Override
  public p0_2.a_2 toBuilder() {
    return super.P();
  }

  private static final KeyFormat DEFAULT_INSTANCE;

  static {
    // Built once when the class loads. getDefaultInstance, parseFrom, newBuilder and the Builder
    // constructor all depend on this instance being in place first.
    KeyFormat defaultInstance = new KeyFormat();
    DEFAULT_INSTANCE = defaultInstance;
    x_2.N(
        KeyFormat.class, defaultInstance);
  }

  public static void setKeySizeOf(KeyFormat self, int value) {
    self.setKeySize(value);
  }

  /**
   * volatile lets a thread that sees a non-null PARSER outside the lock also see a fully
   * constructed parser.
   */
  private static volatile x0_2<KeyFormat> PARSER;

}
