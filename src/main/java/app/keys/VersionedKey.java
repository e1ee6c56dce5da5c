/*
 * Holds a message that pairs an integer version with a key value on top of the shaded protobuf
 * runtime. Instances come from the shared default instance, from parseFrom, or from a Builder
 * whose setters write through the static setVersionOf and setKeyValueOf helpers into private
 * fields. The runtime reaches the class through s, which returns new instances, builders, the
 * field-name array with its looked-up info string, and a single parser created lazily under the
 * class lock. The key value is never stored as null, because its setter rejects null before
 * assigning.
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

public final class VersionedKey extends x_2<
    VersionedKey, VersionedKey.Builder> implements
    q0_2 {
  public VersionedKey() {
    // Starts keyValue_ at the constant h_2.b rather than null, so getKeyValue on a new or default
    // message returns that constant.
    keyValue_ = h_2.b;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  private void setVersion(int value) {
    
    version_ = value;
  }
  /**
   * Field number 3 is the tag the key value uses in the encoded form. It is separate from the
   * version's tag 1.
   */
  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private h_2 keyValue_;
  private void setKeyValue(h_2 value) {
    // getClass() throws NullPointerException on a null argument before the assignment runs, so a
    // null key value is refused and the previous value stays in place.
    value.getClass();
  
    keyValue_ = value;
  }
  public h_2 getKeyValue() {
    return keyValue_;
  }
  public int getVersion() {
    return version_;
  }

  public static VersionedKey parseFrom(
      h_2 data,
      o_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return x_2.H(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.p();
  }

  public static VersionedKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public p0_2 getDefaultInstanceForType() {
    return super.v();
  }

  @Override
  public p0_2.a_2 newBuilderForType() {
    return super.E();
  }

  @Override
  public p0_2.a_2 toBuilder() {
    return super.P();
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
     * Calls n() first, then stores the key value in the builder's message through setKeyValueOf. A
     * null argument throws at that point and leaves the builder's key value unchanged.
     */
    public Builder setKeyValue(h_2 keyValue) {
      n();
      setKeyValueOf((VersionedKey) b,keyValue);
      return this;
    }


    /**
     * Follows the same order as setKeyValue: n() first, then the write through setVersionOf. Any
     * int is accepted, including negative values.
     */
    public Builder setVersion(int value) {
      n();
      setVersionOf((VersionedKey) b,value);
      return this;
    }

  }
  // Answers the message runtime's requests: new instances, builders, message info and the parser.
  @Override
  public final Object s(
      f_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKey();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // Each name must match a declared field, so renaming version_ or keyValue_ without
        // changing these strings breaks the message info.
        Object[] objects = new Object[] {
          "version_",
          "keyValue_",
        };
        String info =
            StringLookup.lookupStringFlagged("15922");
        return x_2.F(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case g: {
        x0_2<VersionedKey> parser = PARSER;
        // The second read of PARSER inside the synchronized block keeps racing threads from each
        // creating a parser. The first, unlocked read avoids taking the lock once the parser
        // exists.
        if (parser == null) {
          synchronized (VersionedKey.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new b_2<
                      VersionedKey>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always answers 1, meaning initialized, because this message checks no required fields.
      return (byte) 1;
    }
    case b: {
      return null;
    }
    }
    // Reached for any method value the switch does not handle.
    throw new UnsupportedOperationException();
  }


  private static final VersionedKey DEFAULT_INSTANCE;
  static {
    // Created when the class loads, before any call to getDefaultInstance, parseFrom or newBuilder
    // can use it.
    VersionedKey defaultInstance = new VersionedKey();
    DEFAULT_INSTANCE = defaultInstance;
    x_2.N(
        VersionedKey.class, defaultInstance);
  }

  public static void setVersionOf(VersionedKey self, int value) {
    self.setVersion(value);
  }

  /**
   * Public static route to the private setter. The Builder uses it, and it carries the same null
   * rejection as setKeyValue.
   */
  public static void setKeyValueOf(VersionedKey self, h_2 value) {
    self.setKeyValue(value);
  }

  /**
   * volatile makes the parser published under the lock fully visible to threads that read it
   * without locking.
   */
  private static volatile x0_2<VersionedKey> PARSER;


}
