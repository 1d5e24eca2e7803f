package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder {
    public DeviceInfoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
