// TaskLambda's kinds 0, 1, 4, 7, 8, 12 and its default kind (14), with the imports only they use: no file
// constructs them (only the pending StatementPoolLibraryParts builds kind 14), and their lines name library
// internals no file declares: LiveKit's data channel holder and packet pump (kinds 0, 1), navigation's back
// stack entry and its view-model factory (4, 7), protobuf's byte-array serialization (8), okio's class-path
// roots and zip reader (12: ResourceFileSystem, ZipFileSystem, EocdRecord, ZipEntry, ZipFilesKt) and Room's
// shared statement (14: DatabaseTaskRunner is StatementPool's Room kind, id() its getSessionKey(), database
// its serialExecutor), so they can't compile.
package unnamed;

import android.app.Application;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.work.impl.WorkDatabase;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import okio.BufferedSource;
import okio.Okio;
import livekit.org.webrtc.DataChannel;
import livekit.org.webrtc.JniCommon;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries out several kinds of work on one payload, picked by kind: closing a data channel and
 * releasing its native reference, draining queued packets into an open data channel, making a
 * view-model factory for a back stack entry, keeping only composable entries from a back stack
 * state, serializing a message to an exact-size byte array, building file system roots from a
 * class loader's directories and jars, and compiling a SQL statement on a work database. Each case
 * casts the payload to its own type, so a payload of the wrong type for the kind fails with
 * ClassCastException. Jar roots come from reading each archive's central directory into an index.
 */
final class TaskLambdaLibraryParts {
    public final Object invoke() {
            switch (this.kind) {
                case 0:
                    // Teardown order is fixed: the three channel calls run first, then the native
                    // reference is released, and finally 0 is left in the field that held it.
                    final DataChannelHolder dataChannelHolder = (DataChannelHolder) obj;
                    dataChannelHolder.channel.i();
                    DataChannel dataChannel = dataChannelHolder.channel;
                    dataChannel.c();
                    dataChannel.b();
                    JniCommon.nativeReleaseRef(dataChannel.a);
                    dataChannel.a = 0;
                    break;
                case 1:
                    final PumpOwner pumpOwner = (PumpOwner) obj;
                    PacketPump packetPump = pumpOwner.pump;
                    final ActionCallback2 actionCallback2 = (ActionCallback2) packetPump.queue;
                    // running guards against reentry: a call made while a drain is in progress
                    // does nothing and returns at once. Every way out of the block below,
                    // including a thrown error, sets it back to false.
                    if (!packetPump.running) {
                        packetPump.running = true;
                        try {
                            ChannelHolder channelHolder = (ChannelHolder) packetPump.holder;
                            // With no holder, or a channel not in the OPEN state, nothing is sent
                            // and the queue is left as it is.
                            if (channelHolder != null) {
                                DataChannelHolder dataChannelHolder2 = channelHolder.channel;
                                if (dataChannelHolder2.state() == DataChannel.State.OPEN) {
                                    // Each pass sends at most one packet. The loop stops when the
                                    // buffer is over the limit, the queue is empty, the first
                                    // element is null, or a send is rejected. Example: with
                                    // exactly 8192 buffered a packet is still sent, but with 8193
                                    // the loop stops.
                                    while (true) {
                                        DataChannel dataChannel2 = dataChannelHolder2.channel;
                                        // Sending pauses once bufferedAmount() exceeds 8192; packets not yet
                                        // sent stay queued for the next call.
                                        if (!(dataChannel2.bufferedAmount() <= 8192)) {
                                            packetPump.running = false;
                                            break;
                                        } else if (!actionCallback2.isEmpty()) {
                                            byte[] packet = (byte[]) actionCallback2.firstOrNull();
                                            if (packet != null) {
                                                // ByteBuffer.wrap shares the packet array rather
                                                // than copying it, and the buffer is sent as binary
                                                // data.
                                                if (!dataChannel2.send(new DataChannel.Buffer(ByteBuffer.wrap(packet), true))) {
                                                    // The debug line is logged only when
                                                    // StringFormats.compare(2, 7) is 0 or more; the
                                                    // queue is dropped either way.
                                                    if (StringFormats.compare(2, 7) >= 0) {
                                                        Timber.d((Throwable) null, "Data track channel rejected packet; dropping the rest of the frame");
                                                    }
                                                    // A rejected send drops the whole queue, not just
                                                    // the rejected packet, so the next call starts with
                                                    // nothing pending.
                                                    actionCallback2.clear();
                                                    packetPump.running = false;
                                                    break;
                                                } else {
                                                    // A packet leaves the queue only after send accepted
                                                    // it.
                                                    actionCallback2.removeFirst();
                                                }
                                            } else {
                                                packetPump.running = false;
                                                break;
                                            }
                                        } else {
                                            packetPump.running = false;
                                            break;
                                        }
                                    }
                                } else {
                                    packetPump.running = false;
                                }
                            } else {
                                packetPump.running = false;
                            }
                        } catch (Throwable th) {
                            packetPump.running = false;
                            throw th;
                        }
                    }
                    return unit2;
                case 4:
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                    Context context = backStackEntry.context;
                    // A null context, or an application context that is not an Application, gives
                    // the factory a null application; the entry and its arguments are passed
                    // regardless.
                    Context applicationContext = context != null ? context.getApplicationContext() : null;
                    Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                    return new EntryViewModelFactory(application, backStackEntry, backStackEntry.getArguments());
                case 7:
                    // The state's current value is read once. The result is a new list in back
                    // stack order, empty when no entry matches, and later changes to the state do
                    // not alter it.
                    Iterable iterable = (Iterable) ((State) obj).getValue();
                    ArrayList arrayList = new ArrayList();
                    for (Object entry : iterable) {
                        // The match on the navigator name "composable" is exact; entries from any
                        // other navigator are skipped.
                        if (Intrinsics.areEqual(((NavBackStackEntry) entry).destination.navigatorName, "composable")) {
                            arrayList.add(entry);
                        }
                    }
                    return arrayList;
                case 8:
                    // getClass() throws NullPointerException when the supplier returns null,
                    // before any size is computed.
                    MessageBase message = ((MessageSupplier) obj).get();
                    message.getClass();
                    try {
                        // Sizing first lets the array be allocated once at the exact length that
                        // writeTo fills; finish() runs on the writer before the array is returned.
                        int size = ((SizedMessage) message).computeSerializedSize(null);
                        byte[] bytes = new byte[size];
                        ArrayByteWriter byteWriter = new ArrayByteWriter(size, bytes);
                        message.writeTo(byteWriter);
                        byteWriter.finish();
                        return bytes;
                    } catch (IOException e) {
                        // An IOException from writing into the in-memory array is rethrown as an
                        // unchecked RuntimeException that names the message class.
                        throw new RuntimeException("Serializing " + message.getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
                    }
                case 12:
                    // Two kinds of roots are built: plain directories from the class loader's ""
                    // resources, and jar archives found through their manifests. Each root pairs a
                    // file system with a path inside it.
                    final ClassPathScanner classPathScanner = (ClassPathScanner) obj;
                    ClassLoader classLoader = classPathScanner.classLoader;
                    Iterable<URL> list = Collections.list(classLoader.getResources(""));
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url : list) {
                        // Only URLs with the file protocol become directory roots, paired with the
                        // scanner's file access; URLs with any other protocol are skipped.
                        Pair directoryRoot = url.getProtocol().equals("file")
                                ? new Pair(classPathScanner.fileAccess, KeystoreEncryptedSerializer.pathOf(new File(url.toURI()).toString(), false)) : null;
                        if (directoryRoot != null) {
                            arrayList2.add(directoryRoot);
                        }
                    }
                    // Jars are found through their manifest URLs, so an archive without
                    // META-INF/MANIFEST.MF gives no root here.
                    Iterable<URL> list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList3 = new ArrayList();
                    for (URL url2 : list2) {
                        Pair jarRoot = null;
                        String url3 = url2.toString();
                        // Only jar:file: URLs are read, and a jar URL without a "!" separator is
                        // skipped.
                        if (NumberParser.startsWith(url3, "jar:file:", false)) {
                            int separatorIndex = StringUtils.lastIndexOf(6, url3, "!");
                            if (separatorIndex != -1) {
                                // Taking characters from index 4 up to the separator drops the
                                // "jar:" prefix and the entry part. Example:
                                // "jar:file:/lib/a.jar!/META-INF/MANIFEST.MF" gives
                                // "file:/lib/a.jar", which URI and File turn into /lib/a.jar.
                                final FilePath zipPath = KeystoreEncryptedSerializer.toPath(new File(URI.create(url3.substring(4, separatorIndex))).toString(), false);
                                final okio.FileHandle zipFile = classPathScanner.fileAccess.openForRead(zipPath);
                                ArchiveFileSystem archiveFileSystem;
                                try {
                                    // 22 is the fixed length of an end of central directory
                                    // record, so it is the last offset where one can start.
                                    // Example: a 1000-byte file starts the scan at 978; 978 -
                                    // 65536 is negative, so the lowest offset tried is 0. A large
                                    // file is scanned back at most 65536 bytes, which is enough to
                                    // pass a comment of the greatest length a 16-bit field allows.
                                    long scanOffset = zipFile.size() - 22;
                                    if (scanOffset < 0) {
                                        throw new IOException("not a zip: size=" + zipFile.size());
                                    }
                                    // Scan backwards over a possible archive comment for the end of central directory record.
                                    long max = Math.max(scanOffset - 65536, 0L);
                                    BufferedSource zipBuffer;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long entryCount;
                                    long totalEntryCount;
                                    while (true) {
                                        // A new buffered source is opened at each candidate offset
                                        // and closed before moving back one byte. On a match it
                                        // stays open, so the fields after the signature can be
                                        // read from it.
                                        zipBuffer = Okio.buffer(zipFile.source(scanOffset));
                                        try {
                                            if (zipBuffer.readIntLe() == 101010256) {
                                                // Each 16-bit field is masked with 65535 so it reads
                                                // as an unsigned value from 0 to 65535.
                                                diskNumber = zipBuffer.readShortLe() & 65535;
                                                centralDirectoryDisk = zipBuffer.readShortLe() & 65535;
                                                entryCount = zipBuffer.readShortLe() & 65535;
                                                totalEntryCount = zipBuffer.readShortLe() & 65535;
                                                break;
                                            }
                                        } catch (Throwable th) {
                                            zipBuffer.close();
                                            throw th;
                                        }
                                        zipBuffer.close();
                                        scanOffset += -1;
                                        if (scanOffset < max) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    CentralDirectoryEnd centralDirectoryEnd;
                                    int commentLength;
                                    try {
                                        // Archives split over several disks are refused: both disk
                                        // numbers must be 0 and the entry count on this disk must
                                        // equal the total.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // The four skipped bytes hold the central directory size,
                                        // which is not used. Masking with 4294967295 reads the
                                        // offset as an unsigned 32-bit value.
                                        zipBuffer.skip(4L);
                                        long centralDirectoryOffset = zipBuffer.readIntLe() & 4294967295L;
                                        commentLength = zipBuffer.readShortLe() & 65535;
                                        centralDirectoryEnd = new CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentLength);
                                        // The comment is read and thrown away; only its length is
                                        // kept in the record.
                                        zipBuffer.readUtf8(commentLength);
                                    } catch (Throwable th) {
                                        zipBuffer.close();
                                        throw th;
                                    }
                                    zipBuffer.close();
                                    // A ZIP64 end of central directory locator may precede the record.
                                    long locatorOffset = scanOffset - 20;
                                    // The locator is looked for only when the 20 bytes before the
                                    // record start above offset 0. If the signature there does not
                                    // match, the 32-bit values read above stay in effect.
                                    if (locatorOffset > 0) {
                                        final BufferedSource zipBuffer2 = Okio.buffer(zipFile.source(locatorOffset));
                                        try {
                                            if (zipBuffer2.readIntLe() == 117853008) {
                                                int locatorDisk = zipBuffer2.readIntLe();
                                                long zip64EndOffset = zipBuffer2.readLongLe();
                                                // After the locator's disk number and the ZIP64
                                                // record's offset, the next field must be 1 and the
                                                // disk number must be 0, or the archive counts as
                                                // spanned.
                                                if (zipBuffer2.readIntLe() != 1 || locatorDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                final BufferedSource zipBuffer3 = Okio.buffer(zipFile.source(zip64EndOffset));
                                                try {
                                                    int signature = zipBuffer3.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipUtil.hex(101075792) + " but was " + ZipUtil.hex(signature));
                                                    }
                                                    // The 12 skipped bytes lie between the signature and
                                                    // the two disk numbers; the two 64-bit entry counts
                                                    // follow those.
                                                    zipBuffer3.skip(12L);
                                                    int diskNumber64 = zipBuffer3.readIntLe();
                                                    int centralDirectoryDisk64 = zipBuffer3.readIntLe();
                                                    long entryCount64 = zipBuffer3.readLongLe();
                                                    long totalEntryCount64 = zipBuffer3.readLongLe();
                                                    if (entryCount64 != totalEntryCount64 || diskNumber64 != 0 || centralDirectoryDisk64 != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Eight more bytes are skipped before the central
                                                    // directory offset. The 64-bit count and offset
                                                    // replace the earlier record, while the comment
                                                    // length read from that record is kept.
                                                    zipBuffer3.skip(8L);
                                                    centralDirectoryEnd = new CentralDirectoryEnd(entryCount64, zipBuffer3.readLongLe(), commentLength);
                                                } catch (Throwable th) {
                                                    CloseableUtils.closeWithSuppressed(zipBuffer3, th);
                                                    throw th;
                                                }
                                                CloseableUtils.closeWithSuppressed(zipBuffer3, null);
                                            }
                                        } catch (Throwable th) {
                                            CloseableUtils.closeWithSuppressed(zipBuffer2, th);
                                            throw th;
                                        }
                                        CloseableUtils.closeWithSuppressed(zipBuffer2, null);
                                    }
                                    // All entries are read in one pass from a single source opened
                                    // at the central directory offset.
                                    final long directoryOffset = centralDirectoryEnd.centralDirectoryOffset;
                                    final ArrayList arrayList4 = new ArrayList();
                                    final BufferedSource zipBuffer4 = Okio.buffer(zipFile.source(directoryOffset));
                                    try {
                                        long entryTotal = centralDirectoryEnd.entryCount;
                                        for (long index = 0; index < entryTotal; index++) {
                                            CentralDirectoryHeader header = ZipUtil.readEntry(zipBuffer4);
                                            // Each entry's local header must lie before the
                                            // central directory; an offset at or after it fails
                                            // the whole archive.
                                            if (header.offset >= directoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            // Entries whose path keepPath rejects are still read,
                                            // so the stream stays aligned, but they are left out
                                            // of the index.
                                            if (KeystoreEncryptedSerializer.keepPath(header.path)) {
                                                arrayList4.add(header);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        CloseableUtils.closeWithSuppressed(zipBuffer4, th);
                                        throw th;
                                    }
                                    CloseableUtils.closeWithSuppressed(zipBuffer4, null);
                                    // The archive is read fully before the handle is closed. The
                                    // resulting file system is given the archive path, the
                                    // scanner's file access and the entry index, not the open
                                    // handle.
                                    LinkedHashMap entries = ZipUtil.buildIndex(arrayList4);
                                    archiveFileSystem = new ArchiveFileSystem(zipPath, classPathScanner.fileAccess, entries);
                                } catch (Throwable th) {
                                    CloseableUtils.closeWithSuppressed(zipFile, th);
                                    throw th;
                                }
                                CloseableUtils.closeWithSuppressed(zipFile, null);
                                // Each jar root pairs the archive's file system with
                                // ClassPathScanner.ROOT.
                                jarRoot = new Pair(archiveFileSystem, ClassPathScanner.ROOT);
                            }
                        }
                        if (jarRoot != null) {
                            arrayList3.add(jarRoot);
                        }
                    }
                    // Jar roots are passed first and directory roots second to ListUtils.plus.
                    return ListUtils.plus(arrayList3, arrayList2);
                default:
                    // Any kind without a case of its own lands here and treats the payload as a
                    // DatabaseTaskRunner.
                    DatabaseTaskRunner databaseTaskRunner = (DatabaseTaskRunner) obj;
                    String id = databaseTaskRunner.id();
                    WorkDatabase workDatabase = (WorkDatabase) databaseTaskRunner.database;
                    // Both Room checks run before getWritableDatabase, so a rejected call stops
                    // before the database is opened for writing.
                    workDatabase.assertNotMainThread();
                    workDatabase.assertNotSuspendingTransaction();
                    // The id string is compiled as SQL on the writable database, and a newly
                    // compiled statement is returned on each call.
                    return workDatabase.getOpenHelper().getWritableDatabase().compileStatement(id);
            }
            return unit2;
    }
}
