/*
 * Variant 3 checks that a file obtained from another function has the preferences_pb extension and
 * returns V2.D_2.c of its absolute file. Any other variant treats the target as a ClassLoader and
 * builds two lists of L6.e_2 roots: one for each classpath directory on the system file system,
 * and one for each jar that has a manifest. For the jars, it parses the zip end record, an
 * optional zip64 record, and the central directory, then wraps the kept entries in a B_2. Every
 * Throwable goes through rethrowUnchecked, so checked IO and URI errors reach the caller
 * undeclared.
 */
package app.home;

import androidx.lifecycle.e0_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import x7.B_2;

/**
 * Twin of ClasspathScanner: variant 3 (DataStore file check) and the okio classpath scan (library
 * internals, no job).
 */
public final class ClasspathScanner extends Z6.i_2 implements Y6.a_2 {
    public final Object a() {
        try {
            switch (this.variant) {
                case 3:
                    // The target must be a function that yields a File; anything else fails here
                    // with ClassCastException.
                    File file = (File) ((Y6.a_2) (Z6.i_2) this.target).a();
                    Z6.h_2.e("<this>", file);
                    String name = file.getName();
                    Z6.h_2.d("getName(...)", name);
                    int lastIndex = g7.m_2.p(name);
                    int lastIndexOf = name.lastIndexOf(46, lastIndex);
                    String substring = "";
                    // With no '.' in the name the extension stays empty and is rejected just
                    // below.
                    if (lastIndexOf != -1) {
                        substring = name.substring(lastIndexOf + 1, name.length());
                        Z6.h_2.d("substring(...)", substring);
                    }
                    // The match is exact and case-sensitive, so any other spelling throws.
                    if (!substring.equals("preferences_pb")) {
                        throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                    }
                    String pathSeparator = x7.p_2.y;
                    File absoluteFile = file.getAbsoluteFile();
                    Z6.h_2.d("file.absoluteFile", absoluteFile);
                    return V2.D_2.c(absoluteFile);
                default:
                    x7.p_2 root = y7.e_2.c;
                    ClassLoader classLoader = (ClassLoader) this.target;
                    // Looking up the empty name yields the classpath roots that are directories.
                    // Only file-protocol URLs give a root; any other URL leaves null and is
                    // dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Z6.h_2.d("getResources(\"\")", resources);
                    ArrayList<URL> list = Collections.list(resources);
                    Z6.h_2.d("list(this)", list);
                    ArrayList arrayList = new ArrayList();
                    for (URL url : list) {
                        x7.p_2 root2 = y7.e_2.c;
                        Z6.h_2.d("it", url);
                        L6.e_2 directoryRoot = null;
                        if (Z6.h_2.a(url.getProtocol(), "file")) {
                            x7.m_2 systemFileSystem = x7.j.a;
                            String pathSeparator2 = x7.p_2.y;
                            // toURI can throw the checked URISyntaxException, which reaches the
                            // caller through rethrowUnchecked.
                            URI uri = url.toURI();
                            directoryRoot = new L6.e_2(systemFileSystem, V2.D_2.c(new File(uri)));
                        }
                        if (directoryRoot != null) {
                            arrayList.add(directoryRoot);
                        }
                    }
                    // Jars are found through their manifests, so a jar on the classpath without
                    // META-INF/MANIFEST.MF is never scanned.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Z6.h_2.d("getResources(\"META-INF/MANIFEST.MF\")", resources2);
                    ArrayList<URL> list2 = Collections.list(resources2);
                    Z6.h_2.d("list(this)", list2);
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url2 : list2) {
                        x7.p_2 root3 = y7.e_2.c;
                        Z6.h_2.d("it", url2);
                        String url3 = url2.toString();
                        Z6.h_2.d("toString()", url3);
                        L6.e_2 jarRoot = null;
                        // The jar's file URI lies between the 4-character "jar:" prefix and the
                        // last "!". For example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives
                        // file:/a/b.jar. A URL with no "!" is skipped.
                        if (url3.startsWith("jar:file:")) {
                            int urlLastIndex = g7.m_2.p(url3);
                            Z6.h_2.e("<this>", url3);
                            int lastIndexOf2 = url3.lastIndexOf("!", urlLastIndex);
                            if (lastIndexOf2 != -1) {
                                String pathSeparator3 = x7.p_2.y;
                                String substring2 = url3.substring(4, lastIndexOf2);
                                Z6.h_2.d("this as java.lang.String\u2026ing(startIndex, endIndex)", substring2);
                                x7.p_2 zipPath = V2.D_2.c(new File(URI.create(substring2)));
                                x7.m_2 fileSystem = x7.j.a;
                                Z6.h_2.e("fileSystem", fileSystem);
                                x7.l_2 fileHandle = fileSystem.f(zipPath);
                                B_2 zipFileSystem;
                                try {
                                    // In the zip format the end-of-central-directory record is at
                                    // least 22 bytes, so a shorter file cannot be a zip. size is
                                    // the latest offset at which that record could start.
                                    long size = fileHandle.size() - 22;
                                    if (size < 0) {
                                        throw new IOException("not a zip: size=" + fileHandle.size());
                                    }
                                    // The record's comment holds at most 65535 bytes, so the
                                    // search goes back at most 65536 bytes. For example, a
                                    // 100000-byte file scans offsets 99978 down to 34442. For
                                    // small files the lower bound is clamped to 0.
                                    long max = Math.max(size - 65536L, 0L);
                                    long scanOffset = size;
                                    int commentLength;
                                    com.google.android.gms.internal.ads.y_2 record;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        // A new reader is opened at each candidate offset and
                                        // closed in the finally block. In the worst case that is
                                        // one open per byte.
                                        x7.s_2 source = x7.b_2.b(fileHandle.b(scanOffset));
                                        try {
                                            // The value compared is the zip
                                            // end-of-central-directory signature.
                                            if (source.f() == 101010256) {
                                                // The four counts are masked to unsigned 16-bit
                                                // values. A nonzero disk number, or a per-disk entry
                                                // count that differs from the total, marks a
                                                // multi-disk archive, and that is rejected.
                                                int diskNumber = source.h() & 0xffff;
                                                int diskWithCentralDirectory = source.h() & 0xffff;
                                                long entryCount = source.h() & 0xffff;
                                                long totalEntryCount = source.h() & 0xffff;
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // In the zip layout these 4 bytes are the central
                                                // directory size, which is not kept. The offset
                                                // after them is masked so values at or above 2^31
                                                // stay positive.
                                                source.l(4L);
                                                long centralDirectoryOffset = source.f() & 0xffffffffL;
                                                commentLength = source.h() & 0xffff;
                                                record = new com.google.android.gms.internal.ads.y_2(commentLength, entryCount, centralDirectoryOffset);
                                                source.i(commentLength);
                                                break;
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        // When there is no match, the search moves one byte
                                        // earlier. On a match, scanOffset is left at the record's
                                        // start, and the zip64 check below counts back from there.
                                        scanOffset--;
                                        if (scanOffset < max) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator may precede the end of central directory record.
                                    long locatorOffset = scanOffset - 20;
                                    // A zip64 locator is 20 bytes and sits directly before the end
                                    // record, so it is checked only when that offset is positive.
                                    // If its signature differs, the 16-bit record stays in use.
                                    if (locatorOffset > 0L) {
                                        x7.s_2 locator = x7.b_2.b(fileHandle.b(locatorOffset));
                                        try {
                                            if (locator.f() == 117853008) {
                                                int zip64Disk = locator.f();
                                                long zip64RecordOffset = locator.g();
                                                // The value read last is the total disk count.
                                                // Anything but one disk, or a zip64 record on a disk
                                                // other than 0, counts as spanned.
                                                if (locator.f() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                x7.s_2 zip64Source = x7.b_2.b(fileHandle.b(zip64RecordOffset));
                                                com.google.android.gms.internal.ads.y_2 zip64Record;
                                                try {
                                                    int signature = zip64Source.f();
                                                    // The locator's offset must point at the zip64 end
                                                    // record's signature. A mismatch throws, with both
                                                    // values formatted by y7.b_2.c.
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + y7.b_2.c(101075792) + " but was " + y7.b_2.c(signature));
                                                    }
                                                    // The 12 bytes are the 8-byte record size and two
                                                    // 2-byte version fields. Skipping them lands on the
                                                    // disk numbers.
                                                    zip64Source.l(12L);
                                                    int diskNumber = zip64Source.f();
                                                    int diskWithCentralDirectory = zip64Source.f();
                                                    // Zip64 entry counts are 64-bit, so archives with
                                                    // more than 65535 entries are counted in full. The
                                                    // same rule for spanned archives applies.
                                                    long entryCount = zip64Source.g();
                                                    if (entryCount != zip64Source.g() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // This skips the 8-byte central directory size so
                                                    // the next value read is its offset. The comment
                                                    // length comes from the 16-bit record, because the
                                                    // zip64 record has none.
                                                    zip64Source.l(8L);
                                                    zip64Record = new com.google.android.gms.internal.ads.y_2(commentLength, entryCount, zip64Source.g());
                                                } catch (Throwable failure) {
                                                    // On failure the reader is handed with the error to
                                                    // H2.b_2.f before the error is rethrown. On success
                                                    // it is closed right after the block.
                                                    H2.b_2.f(zip64Source, failure);
                                                    throw failure;
                                                }
                                                zip64Source.close();
                                                record = zip64Record;
                                            }
                                        } catch (Throwable failure) {
                                            H2.b_2.f(locator, failure);
                                            throw failure;
                                        }
                                        locator.close();
                                    }
                                    long centralDirectoryOffset = record.b;
                                    ArrayList arrayList3 = new ArrayList();
                                    x7.s_2 centralDirectory = x7.b_2.b(fileHandle.b(centralDirectoryOffset));
                                    try {
                                        long entryCount = record.a;
                                        // Entries are read one after another from a single reader,
                                        // entryCount times.
                                        for (long index = 0L; index < entryCount; index++) {
                                            y7.f_2 entry = y7.b_2.d(centralDirectory);
                                            // One entry whose local header offset is at or past
                                            // the central directory start rejects the whole jar.
                                            if (entry.g >= centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            x7.p_2 root4 = y7.e_2.c;
                                            // Only entries for which V2.y_2.g(entry.a) is true are
                                            // kept; the others are read and dropped.
                                            if (V2.y_2.g(entry.a)) {
                                                arrayList3.add(entry);
                                            }
                                        }
                                    } catch (Throwable failure) {
                                        H2.b_2.f(centralDirectory, failure);
                                        throw failure;
                                    }
                                    centralDirectory.close();
                                    // The kept entries go through y7.b_2.b. The result, together
                                    // with the jar path and the system file system, builds the B_2
                                    // that becomes this jar's root.
                                    LinkedHashMap entries = y7.b_2.b(arrayList3);
                                    zipFileSystem = new B_2(zipPath, fileSystem, entries);
                                } catch (Throwable th) {
                                    // Any failure while parsing passes fileHandle with the error
                                    // to H2.b_2.f and then propagates. So one malformed jar fails
                                    // the whole scan instead of being skipped.
                                    H2.b_2.f(fileHandle, th);
                                    throw th;
                                }
                                // The handle is closed on success only after the entries are
                                // built, because every reader above was opened from it.
                                fileHandle.close();
                                x7.p_2 root5 = y7.e_2.c;
                                jarRoot = new L6.e_2(zipFileSystem, root5);
                            }
                        }
                        if (jarRoot != null) {
                            arrayList2.add(jarRoot);
                        }
                    }
                    // Directory roots are passed to M6.i_2.b0 before jar roots.
                    return M6.i_2.b0(arrayList, arrayList2);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * An instance built with this constructor always has variant 3, so it always takes the
     * preferences-file branch.
     */
    public ClasspathScanner(Y6.a_2 fileProducer) {
        super(0);
        this.variant = 3;
        this.target = (Z6.i_2) fileProducer;
    }

}
