/*
 * Builder type that DeviceInfo.newBuilder casts to; setDeviceId hands the device id to
 * DeviceInfo.setDeviceId for the held message.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class DeviceInfoBuilder extends com.google.protobuf.u_2 {
    public DeviceInfoBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final DeviceInfoBuilder setDeviceId(String value) {
        l();
        DeviceInfo.setDeviceId((DeviceInfo) y, value);
        // Returns itself so calls can chain.
        return this;
    }
}
