/*
 * Holds a fixed set of torrent-related Android package names, filled once when the class is first
 * used and read through the static torrentPackages field.
 */
package app.vpn;

import kotlin.collections.MapsKt;

import java.util.LinkedHashSet;

public abstract class TorrentApps {
    /**
     * Insertion-ordered, so iteration follows the array order, and a name listed more than once
     * appears once, at its first position.
     */
    public static final LinkedHashSet torrentPackages;

    static {
        String[] strArr = {"com.torrentsearch.magnetsearch", "net.exampleuser1.transmissionremote.app", "com.bittorrent.client", "com.bittorrent.client.pro", "com.utorrent.client", "com.utorrent.client.pro", "co.we.torrent", "com.bittorrent.bundle", "com.delphicoder.flud", "com.frostwire.android", "intelligems.torrdroid", "com.mobilityflow.torrent", "hu.tagsoft.ttorrent.lite", "com.biglybt.android.client", "com.marutigroup.downtor", "org.exampledev1.libretorrent", "com.foossi.bitcloud", "org.btorrent.hgcor", "net.exampleuser1.transmissionremote.app", "com.akingi.torrent", "com.teeonsoft.ztorrent", "com.exampledev2.coding.muvi", "com.vuze.android.remote", "com.AndroidA.DroiDownloader", "com.mediastream.torrentdownloader", "com.exampledev3.torrnado", "org.fiveg.torrent", "com.exampledev4.nzb360", "com.akingi.torrent2", "com.exampledev5.torrent", "smartsolutions.torrent.bittorrent.torrents.torrentclient", "com.amnis", "ru.jsql.android.torrent", "com.brute.torrentolite", "torrentvillalite.romreviewer.com", "com.content.magnetsearch", "cili.niao.search.bt.ci.li", "com.torrentsearch.magnetsearch", "com.magicsearch", "com.xiajbsou.magnet.torrentsearchdownloadplay", "io.github.exampleuser2.magnetsearch", "cn.sddman.downloadllsts", "com.rikyou.bt", "com.xy.ciliwang", "com.domain.apolozh", "com.iosaber.yisou", "com.iiplayer.sunplayer", "com.exampledev6.search.bt", "com.xy.ciliwang", "idm.internet.download.manager.adm.lite", "com.dv.adm", "com.delphicoder.flud.paid", "com.exampledev4.nzb360", "com.jhp.a.st", "com.lzyfc.clzz", "com.exampledev9.torry", "com.exampleuser3.shrimplesearch", "com.frostwire.android", "com.exampledev7.aria2app", "com.logiclooper.idm", "com.vuze.android.remote", "org.transdroid.lite", "com.exampledev8.tool.bt.search", "com.foossi.bitcloud", "com.exampleuser4.torrx", "com.jhp.a.txp", "io.ionic.ytsmoviesv1", "com.marutigroup.downtor", "co.turbotorrentapp.downloader", "com.techbii.seedr"};
        // mapCapacity(70) gives 94 (70 / 0.75 + 1), so all 70 array elements can be added under
        // the default 0.75 load factor without a resize.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(70));
        // Several names occur twice in the array; add returns false for each repeat, so the set
        // ends with fewer than 70 entries.
        for (String packageName : strArr) {
            linkedHashSet.add(packageName);
        }
        torrentPackages = linkedHashSet;
    }

}
