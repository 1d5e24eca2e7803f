/*
 * Looks up the display resources of a node area. Two independent switches on Region, one for the
 * name string and one for the flag mipmap, must be kept in step. Names are one per area, while
 * flags are grouped by country, so several areas share one flag. Any Region value not listed in a
 * switch falls to its default, the global name or the globe flag, so a newly added area shows as
 * global until a case is added to both switches.
 */
package ui;

import app.vpn.proto.Region;

import com.ixveren.v2vpn.R;

/**
 * The name (a string id) and the flag (a mipmap id) of each node area; an area without a flag of
 * its own, like GLOBAL, shows the globe.
 */
public final class RegionResources {
    /**
     * Static lookups only; never instantiated.
     */
    private RegionResources() {
    }

    /**
     * Gives the string resource id of the area's name, one distinct string per listed area.
     */
    public static int nameRes(Region region) {
        // A null region throws NullPointerException here, as any switch on a null enum does.
        switch (region) {
            case US:
                return R.string.region_us;
            case US_Dallas:
                return R.string.region_us_dallas;
            case US_Fremont:
                return R.string.region_us_fremont;
            case US_Newark:
                return R.string.region_us_newark;
            case US_Atlanta:
                return R.string.region_us_atlanta;
            case CA:
                return R.string.region_ca;
            case CA_Toronto:
                return R.string.region_ca_toronto;
            case US_Chicago:
                return R.string.region_us_chicago;
            case US_Washington:
                return R.string.region_us_washington;
            case US_Miami:
                return R.string.region_us_miami;
            case US_Seattle:
                return R.string.region_us_seattle;
            case BR_SaoPaulo:
                return R.string.region_br_saopaulo;
            case US_LosAngeles:
                return R.string.region_us_losangeles;
            case UK_London:
                return R.string.region_uk_london;
            case DE_Frankfurt:
                return R.string.region_de_frankfurt;
            case NL:
                return R.string.region_nl;
            case FR_Paris:
                return R.string.region_fr_paris;
            case SE_Stockholm:
                return R.string.region_se_stockholm;
            case NL_Amsterdam:
                return R.string.region_nl_amsterdam;
            case IT_Milan:
                return R.string.region_it_milan;
            case ES_Madrid:
                return R.string.region_es_madrid;
            case SG:
                return R.string.region_sg;
            case JP_Tokyo:
                return R.string.region_jp_tokyo;
            case IN_Mumbai:
                return R.string.region_in_mumbai;
            case AU_Sydney:
                return R.string.region_au_sydney;
            case JP_Osaka:
                return R.string.region_jp_osaka;
            case IN_Chennai:
                return R.string.region_in_chennai;
            case ID_Jakarta:
                return R.string.region_id_jakarta;
            case AU_Melbourne:
                return R.string.region_au_melbourne;
            // GLOBAL and every other unlisted value, including one added later without its own
            // case, read as the global name.
            default:
                return R.string.region_global;
        }
    }

    /**
     * Gives the mipmap id of the area's flag, chosen by country: US_Dallas, US_Seattle and every
     * other US area all give flag_us.
     */
    public static int iconRes(Region region) {
        switch (region) {
            case US:
            case US_Dallas:
            case US_Fremont:
            case US_Newark:
            case US_Atlanta:
            case US_Chicago:
            case US_Washington:
            case US_Miami:
            case US_Seattle:
            case US_LosAngeles:
                return R.mipmap.flag_us;
            // Canada's whole area and its city both show the Canadian flag.
            case CA:
            case CA_Toronto:
                return R.mipmap.flag_ca;
            case BR_SaoPaulo:
                return R.mipmap.flag_br;
            case UK_London:
                return R.mipmap.flag_gb;
            case DE_Frankfurt:
                return R.mipmap.flag_de;
            // NL and NL_Amsterdam share one flag, though their names differ.
            case NL:
            case NL_Amsterdam:
                return R.mipmap.flag_nl;
            case FR_Paris:
                return R.mipmap.flag_fr;
            case SE_Stockholm:
                return R.mipmap.flag_se;
            case IT_Milan:
                return R.mipmap.flag_it;
            case ES_Madrid:
                return R.mipmap.flag_es;
            case SG:
                return R.mipmap.flag_sg;
            case JP_Tokyo:
            case JP_Osaka:
                return R.mipmap.flag_jp;
            case IN_Mumbai:
            case IN_Chennai:
                return R.mipmap.flag_in;
            case AU_Sydney:
            case AU_Melbourne:
                return R.mipmap.flag_au;
            case ID_Jakarta:
                return R.mipmap.flag_id;
            // GLOBAL and every unlisted value show the globe flag.
            default:
                return R.mipmap.flag_global;
        }
    }
}
