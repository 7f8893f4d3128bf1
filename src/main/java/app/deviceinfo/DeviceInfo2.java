package app.deviceinfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class DeviceInfo2 extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements MessageLiteOrBuilder {
  private static final DeviceInfo2 DEFAULT_INSTANCE = new DeviceInfo2();

  public static final int DEVICEID_FIELD_NUMBER = 1;
  private String deviceId_ = "";
  private static volatile Parser<DeviceInfo2> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, DEFAULT_INSTANCE);
  }

  private DeviceInfo2() {
  }

  public static DeviceInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DeviceInfo2 parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DeviceInfo2();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "deviceId_"
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo2>(DEFAULT_INSTANCE);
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

  /**
   * <code>string deviceId = 1;</code>
   * @return The deviceId.
   */
  public String getDeviceId() {
    return deviceId_;
  }

  /**
   * <code>string deviceId = 1;</code>
   * @param value The deviceId to set.
   */
  private void setDeviceId(String value) {
    value.getClass();
    deviceId_ = value;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<DeviceInfo2, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string deviceId = 1;</code>
     * @param value The deviceId to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceId(String value) {
      copyOnWrite();
      ((DeviceInfo2) instance).setDeviceId(value);
      return this;
    }
  }

}
