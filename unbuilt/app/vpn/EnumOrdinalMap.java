/*
 * Translates ClientStatus ordinals 0, 1 and 2 into the case labels 1, 2 and 3 used by switches
 * over that enum; any further ordinal keeps 0.
 */
package app.vpn;

import app.messages.ClientStatus;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$app$messages$ClientStatus;

    static {
        int[] ordinalMap = new int[ClientStatus.values().length];
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$messages$ClientStatus = ordinalMap;
    }
}
