package app.proto.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements MessageLiteOrBuilder {
  private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

  public static final int FIELDS_FIELD_NUMBER = 1;
  public static final int FLAGS_FIELD_NUMBER = 2;

  private static final class FieldsDefaultEntryHolder {
    static final MapEntryLite<
        String, String> defaultEntry =
            MapEntryLite
            .newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }

  private static final class FlagsDefaultEntryHolder {
    static final MapEntryLite<
        String, Boolean> defaultEntry =
            MapEntryLite
            .newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.BOOL,
                false);
  }
  private MapFieldLite<String, String> fields_ =
      MapFieldLite.emptyMapField();
  private MapFieldLite<String, Boolean> flags_ =
      MapFieldLite.emptyMapField();
  private static volatile Parser<ConfigMessage> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  private ConfigMessage() {
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Map<String, String> mutableFieldsMap() {
    return internalMutableFieldsMap();
  }
  private Map<String, Boolean> mutableFlagsMap() {
    return internalMutableFlagsMap();
  }

  private MapFieldLite<String, String> internalFields() {
    return fields_;
  }

  private MapFieldLite<String, Boolean> internalFlags() {
    return flags_;
  }

  private MapFieldLite<String, String> internalMutableFieldsMap() {
      if (!fields_.isMutable()) {
        fields_ = fields_.mutableCopy();
      }
      return fields_;
  }

  private MapFieldLite<String, Boolean> internalMutableFlagsMap() {
      if (!flags_.isMutable()) {
        flags_ = flags_.mutableCopy();
      }
      return flags_;
  }

  public static ConfigMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ConfigMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "fields_",
          FieldsDefaultEntryHolder.defaultEntry,
          "flags_",
          FlagsDefaultEntryHolder.defaultEntry
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0002\u0000\u0000\u00012\u00022";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ConfigMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ConfigMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public Map<String, String> getFields() {
    return Collections.unmodifiableMap(
        internalFields());
  }
  public Map<String, Boolean> getFlags() {
    return Collections.unmodifiableMap(
        internalFlags());
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ConfigMessage, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder clearFields() {
      copyOnWrite();
      ((ConfigMessage) instance).mutableFieldsMap()
          .clear();
      return this;
    }
    public Builder putAllFields(
        Map<String, String> values) {
      copyOnWrite();
      ((ConfigMessage) instance).mutableFieldsMap()
          .putAll(values);
      return this;
    }

    public Builder clearFlags() {
      copyOnWrite();
      ((ConfigMessage) instance).mutableFlagsMap()
          .clear();
      return this;
    }
    public Builder putAllFlags(
        Map<String, Boolean> values) {
      copyOnWrite();
      ((ConfigMessage) instance).mutableFlagsMap()
          .putAll(values);
      return this;
    }
  }

}
