package app.keys;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

import app.strings.StringLookup;

public final class KeyPayload extends
	com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
		KeyPayload, KeyPayload.Builder> implements
	MessageLiteOrBuilder {
  /**
   * Starts key_value as an empty ByteString so getKeyValue never returns null on a fresh message;
   * version_ starts at 0 and params_ at null.
   */
  public KeyPayload() {
	keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * <code>int32 version = 1;</code>
   * @return The version.
   */
  public int getVersion() {
	return version_;
  }
  /**
   * <code>int32 version = 1;</code>
   * @param value The version to set.
   */
  public final void setVersion(int value) {

	version_ = value;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
  /**
   * <code>bytes key_value = 2;</code>
   * @return The keyValue.
   */
  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
	return keyValue_;
  }
  /**
   * <code>bytes key_value = 2;</code>
   * @param value The keyValue to set.
   */
  public final void setKeyValue(
	  com.google.crypto.tink.shaded.protobuf.ByteString value) {
	// The getClass call throws NullPointerException on a null argument before assignment, so
	// keyValue_ can never become null.
	value.getClass();

	keyValue_ = value;
  }

  public static final int PARAMS_FIELD_NUMBER = 3;
  private KeyParams params_;
  /**
   * <code>KeyParams params = 3;</code>
   */
  public KeyParams getParams() {
	// A null params_ means the field is unset; callers then get the shared default KeyParams, so
	// this getter cannot tell an unset field from a default one.
	return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }
  /**
   * <code>KeyParams params = 3;</code>
   */
  public final void setParams(KeyParams value) {
	// Same null guard as setKeyValue, so only a non-null KeyParams is ever stored.
	value.getClass();
	params_ = value;

  }

  /**
   * These static helpers let the nested Builder write fields on the message instance it holds.
   */
  public static void setVersionOn(KeyPayload message, int value) {
	message.setVersion(value);
  }

  public static void setKeyValueOn(KeyPayload message,
	  com.google.crypto.tink.shaded.protobuf.ByteString value) {
	message.setKeyValue(value);
  }

  public static void setParamsOn(KeyPayload message, KeyParams value) {
	message.setParams(value);
  }

  public static KeyPayload parseFromBytes(com.google.crypto.tink.shaded.protobuf.ByteString data,
	  com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
	  throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
	// DEFAULT_INSTANCE serves as the prototype for the parsed result; malformed bytes raise
	// InvalidProtocolBufferException.
	return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyPayload getDefaultInstance() {
	return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
	return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
	  com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
		  KeyPayload, Builder> implements
	  MessageLiteOrBuilder {
	public Builder() {
	  super(DEFAULT_INSTANCE);
	}

	/**
	 * <code>int32 version = 1;</code>
	 * @param value The version to set.
	 * @return This builder for chaining.
	 */
	public Builder setVersion(int value) {
	  // copyOnWrite gives the builder its own copy before the change, so messages already built
	  // from this builder keep their values.
	  copyOnWrite();
	  KeyPayload.setVersionOn(instance, value);
	  return this;
	}

	/**
	 * <code>bytes key_value = 2;</code>
	 * @param value The keyValue to set.
	 * @return This builder for chaining.
	 */
	public Builder setKeyValue(
		com.google.crypto.tink.shaded.protobuf.ByteString value) {
	  copyOnWrite();
	  KeyPayload.setKeyValueOn(instance, value);
	  return this;
	}

	/**
	 * <code>KeyParams params = 3;</code>
	 */
	public Builder setParams(KeyParams value) {
	  copyOnWrite();
	  KeyPayload.setParamsOn(instance, value);
	  return this;
	}
  }
  @Override
  public final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
	  Object arg0, Object arg1) {
	// The protobuf lite runtime calls here to obtain instances, builders, schema data and the
	// parser.
	switch (method) {
	  case NEW_MUTABLE_INSTANCE: {
		return new KeyPayload();
	  }
	  case NEW_BUILDER: {
		return new Builder();
	  }
	  case BUILD_MESSAGE_INFO: {
		  // Field storage names are listed in field-number order and passed with the info string
		  // to newMessageInfo, which uses them to reach the fields.
		  Object[] objects = new Object[]{
			  StringLookup.get("15764"), "keyValue_", "params_"};
		String info = "";
		return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
	  }
	  case GET_DEFAULT_INSTANCE: {
		return DEFAULT_INSTANCE;
	  }
	  case GET_PARSER: {
		// Double-checked locking: the volatile PARSER is read once, then checked again under the
		// class lock, so only one parser is ever stored.
		Parser<KeyPayload> parser = PARSER;
		if (parser == null) {
		  synchronized (KeyPayload.class) {
			parser = PARSER;
			if (parser == null) {
			  parser =
				  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<KeyPayload>(DEFAULT_INSTANCE);
			  PARSER = parser;
			}
		  }
		}
		return parser;
	  }
	  case GET_MEMOIZED_IS_INITIALIZED: {
		// Always reports the message as initialized; the matching set request is ignored and
		// returns null.
		return (byte) 1;
	  }
	  case SET_MEMOIZED_IS_INITIALIZED: {
		return null;
	  }
	}
	// Reached for any method value not handled above.
	throw new UnsupportedOperationException();
  }


  private static final KeyPayload DEFAULT_INSTANCE;

  static {
	// The default instance is built and registered with the runtime when the class loads, before
	// any parse or newBuilder call can use it.
	KeyPayload defaultInstance = new KeyPayload();
	DEFAULT_INSTANCE = defaultInstance;
	com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
		KeyPayload.class, defaultInstance);
  }

  /**
   * Volatile so a parser stored by one thread is seen fully built by others reading it without the
   * lock.
   */
  private static volatile Parser<KeyPayload> PARSER;

}
