/*
 * Lists the server regions a node can report, each paired with the number that
 * NodeInfo.getAreaType looks up in its areaType field. The numbers have gaps (13–19, 28–39,
 * 48–99), and any number not listed, such as 30, maps to UNRECOGNIZED.
 */
package app.vpn.proto;

import com.google.protobuf.Internal;

public enum Region
        implements Internal.EnumLite {
    US(0),
    US_Dallas(1),
    US_Fremont(2),
    US_Newark(3),
    US_Atlanta(4),
    CA(5),
    CA_Toronto(6),
    US_Chicago(7),
    US_Washington(8),
    US_Miami(9),
    US_Seattle(10),
    BR_SaoPaulo(11),
    US_LosAngeles(12),
    UK_London(20),
    DE_Frankfurt(21),
    NL(22),
    FR_Paris(23),
    SE_Stockholm(24),
    NL_Amsterdam(25),
    IT_Milan(26),
    ES_Madrid(27),
    SG(40),
    JP_Tokyo(41),
    IN_Mumbai(42),
    AU_Sydney(43),
    JP_Osaka(44),
    IN_Chennai(45),
    ID_Jakarta(46),
    AU_Melbourne(47),
    GLOBAL(100),
    UNRECOGNIZED(-1);

    public final int value;

    private Region(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED so that its -1 never leaks out as a region number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
