package com.alvalio.app.blocker

import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import com.alvalio.app.MainActivity
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.SecureRandom
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppSettings
import unnamed.AppStore
import unnamed.BlockCategory
import unnamed.BlockLogEntry
import unnamed.DnsPacket
import unnamed.PacketHolder
import unnamed.PlatformApiHelper
import unnamed.QuestionInfo
import unnamed.ResolverKind
import unnamed.SiteBlockCheck
import unnamed.SiteBlockWatchdog
import unnamed.SafetyFilter
import unnamed.DnsVpnServiceRunner
import unnamed.DnsVpnStopJob
import unnamed.dnsVpnStartCoroutine

/**
 * Local DNS VPN for site blocking.
 *
 * Only the virtual DNS server's /32 is routed through the TUN device. UDP
 * queries to port 53 are checked against the block list; blocked names get a
 * forged answer, the others are forwarded to an upstream resolver. TCP packets
 * to the DNS address are answered with a reset.
 */
class DnsVpnService : VpnService() {

    /**
     * Under a SupervisorJob, one failing child coroutine doesn't cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /*
     * Worker pool for answering queries. DiscardPolicy drops a query when the
     * queue is full (the client resends), so the read loop never blocks.
     */
    private val executor = ThreadPoolExecutor(
        2,
        6,
        30L,
        TimeUnit.SECONDS,
        ArrayBlockingQueue(128),
        ThreadPoolExecutor.DiscardPolicy(),
    )

    // Query log entries recorded off the hot path and flushed in the background.
    private val recentQueries = ConcurrentLinkedQueue<BlockLogEntry>()
    // Domain -> last-recorded time, to debounce repeat queries (see recordDomain).
    private val recentDomains = ConcurrentHashMap<String, Long>()
    // Caches resolved answers (type/domain -> expiry + rdata) so repeat lookups
    // skip the upstream round-trip.
    private val answerCache = ConcurrentHashMap<String, Pair<Long, List<ByteArray>>>()
    // Serialises every write to the TUN device from the read loop and workers.
    private val writeLock = Any()

    // Settings snapshot read by the packet path; kept current by observeSettings().
    @Volatile private var config: AppSettings = AppSettings()

    @Volatile private var tunnelInterface: ParcelFileDescriptor? = null
    @Volatile private var tunnelOutput: FileOutputStream? = null
    private var readerThread: Thread? = null

    // Set on an explicit stop request; suppresses the blocking re-check in
    // onRevoke and after a failed start.
    @Volatile private var stopRequested = false
    // Keeps startVpn from being launched more than once.
    @Volatile internal var serviceStarted = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "com.alvalio.app.blocker.STOP") {
            stopRequested = true
            stopVpn()
            stopSelf()
            return START_NOT_STICKY
        }
        // Repeated start commands must not launch startVpn twice.
        if (tunnelInterface == null && !serviceStarted) {
            serviceStarted = true
            scope.launch { DnsVpnStopJob(this@DnsVpnService).run() }
        }
        // Sticky, so the system may restart the service after killing it.
        return START_STICKY
    }

    internal suspend fun startVpn() {
        AppStore.init(applicationContext)
        // This waits at most 10 seconds for the store to report ready. A timeout stops the service
        // without establishing a VPN.
        val ready = withTimeoutOrNull(10_000) { AppStore.ready.first { it } }
        if (ready != true) {
            stopSelf()
            return
        }
        config = AppStore.state.value.settings
        if (!config.enabled) {
            // Blocking is disabled: don't bring the VPN up.
            stopSelf()
            return
        }

        val fd = try {
            val builder = Builder()
                .setSession("Lumen site blocking")
                .setMtu(1500)
                .addAddress(InetAddress.getByAddress(TUNNEL_ADDRESS), 32)
                .addDnsServer(InetAddress.getByAddress(DNS_SERVER_ADDRESS))
                .addRoute(InetAddress.getByAddress(DNS_SERVER_ADDRESS), 32)
                .setBlocking(true)
            // The helper is reached only on Android 10 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PlatformApiHelper.setNotMetered(builder)
            }
            try {
                val open = PendingIntent.getActivity(
                    this,
                    2101,
                    Intent(this, MainActivity::class.java)
                        .putExtra("open_route", "freedom_block")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                builder.setConfigureIntent(open)
            } catch (_: Throwable) {
                // The configure intent is optional.
            }
            builder.establish()
        } catch (_: Exception) {
            null
        }
        if (fd == null) {
            // The VPN could not be established: re-check site blocking unless
            // the user asked to stop.
            if (!stopRequested) {
                // Only the application context is captured, so the background check doesn't hold
                // onto this service.
                val ctx = applicationContext.applicationContext
                SiteBlockWatchdog.scope.launch(block = SiteBlockCheck(ctx))
            }
            stopSelf()
            return
        }

        tunnelInterface = fd
        // Writers read tunnelOutput at each send, so clearing it in stopVpn makes later writes a
        // no-op.
        tunnelOutput = FileOutputStream(fd.fileDescriptor)
        runningFlow.value = true
        // As a daemon thread, the reader never keeps the process alive on its own.
        readerThread = Thread({ readLoop(fd) }, "site-filter-reader").apply {
            isDaemon = true
            start()
        }
        scope.launch { DnsVpnServiceRunner(this@DnsVpnService) }
        scope.launch { dnsVpnStartCoroutine(this@DnsVpnService) }
    }

    /** Keeps `config` in sync with the stored settings for the packet path. */
    internal suspend fun observeSettings() {
        AppStore.state.collect { config = it.settings }
    }

    internal suspend fun periodicLogFlush() {
        while (scope.isActive) {
            delay(15_000)
            flushQueries()
            // Drop domain entries whose debounce window elapsed, so the
            // map only remembers domains seen in the last minute.
            val cutoff = System.currentTimeMillis() - 60_000
            recentDomains.entries.removeIf { it.value < cutoff }
        }
    }

    private fun flushQueries() {
        val batch = ArrayList<BlockLogEntry>()
        while (true) {
            val e = recentQueries.poll() ?: break
            batch.add(e)
        }
        if (batch.isEmpty()) return
        AppStore.record { it + batch }
    }

    private fun readLoop(fd: ParcelFileDescriptor) {
        val input = FileInputStream(fd.fileDescriptor)
        // 4096 bytes comfortably holds one packet at the 1500-byte MTU set on the tunnel.
        val buffer = ByteArray(4096)
        while (!Thread.currentThread().isInterrupted) {
            val length = try {
                input.read(buffer)
            } catch (_: IOException) {
                break
            }
            // End of stream or an empty read ends the loop, as does an interrupt or a read error.
            if (length <= 0) break
            handleTunnelPacket(length, buffer)
        }
    }

    private fun handleTunnelPacket(length: Int, packet: ByteArray) {
        // Anything shorter than a minimal IPv4 header is ignored.
        if (length < 20) return
        val version = (packet[0].toInt() and 0xf0) ushr 4
        if (version != 4) return
        // Only packets addressed to the virtual DNS server are handled. The destination address is
        // at bytes 16 to 19.
        if (packet[16] != DNS_SERVER_ADDRESS[0] ||
            packet[17] != DNS_SERVER_ADDRESS[1] ||
            packet[18] != DNS_SERVER_ADDRESS[2] ||
            packet[19] != DNS_SERVER_ADDRESS[3]
        ) return
        val protocol = packet[9].toInt() and 0xff

        if (protocol == 6) {
            // TCP to the DNS address is not served: answer with a reset.
            val ipHeaderLen = (packet[0].toInt() and 0x0f) * 4
            // These bounds checks make the TCP header fields read below lie inside both the packet
            // and the buffer.
            if (length < 40 || length > packet.size || ipHeaderLen < 20 || ipHeaderLen + 20 > length) return
            val totalLen = DnsPacket.readShort(2, packet)
            // Lengths come from the IP header, so any trailing bytes beyond the total length are
            // ignored.
            if (totalLen > length || totalLen < ipHeaderLen + 20) return
            val tcpHeaderLen = ((packet[ipHeaderLen + 12].toInt() and 0xf0) shr 4) * 4
            if (tcpHeaderLen < 20 || ipHeaderLen + tcpHeaderLen > totalLen) return
            val tcpFlags = packet[ipHeaderLen + 13].toInt()
            // A reset is never answered with another, which would let two endpoints bounce resets
            // forever.
            if ((tcpFlags and 4) != 0) return  // never answer a reset

            // readShort yields 16-bit values, so the 32-bit sequence and ack numbers are assembled
            // from two halves into an unsigned Long.
            val seq = (DnsPacket.readShort(ipHeaderLen + 4, packet).toLong() shl 16) or
                DnsPacket.readShort(ipHeaderLen + 6, packet).toLong()
            val ack = (DnsPacket.readShort(ipHeaderLen + 8, packet).toLong() shl 16) or
                DnsPacket.readShort(ipHeaderLen + 10, packet).toLong()
            val dataLen = totalLen - ipHeaderLen - tcpHeaderLen

            val reset = ByteArray(40)
            reset[0] = 0x45
            DnsPacket.writeShort(reset, 2, 40)
            // 0x4000 sets Don't Fragment.
            DnsPacket.writeShort(reset, 6, 0x4000)
            reset[8] = 64
            reset[9] = 6
            // Addresses are swapped so the reset appears to come from the DNS address back to the
            // client. The ports are swapped the same way below.
            System.arraycopy(packet, 16, reset, 12, 4)
            System.arraycopy(packet, 12, reset, 16, 4)
            // The header checksum is computed while its own field is still zero.
            DnsPacket.writeShort(reset, 10, DnsPacket.checksum(0L, reset, 0, 20))

            DnsPacket.writeShort(reset, 20, DnsPacket.readShort(ipHeaderLen + 2, packet))
            DnsPacket.writeShort(reset, 22, DnsPacket.readShort(ipHeaderLen, packet))
            // When the offending segment carries ACK, the reset takes its sequence number from
            // that ACK and sets no ACK of its own. Otherwise it uses sequence 0 and acknowledges
            // everything the segment occupied, so the peer accepts it.
            if ((tcpFlags and 0x10) != 0) {
                DnsPacket.writeInt(reset, ack, 24)
                DnsPacket.writeInt(reset, 0L, 28)
                reset[33] = 4   // RST
            } else {
                // SYN and FIN each take one sequence number. For example, a bare SYN with seq 1000
                // gets ack 1001, and a 30-byte segment with FIN at seq 500 gets ack 531.
                val advance = dataLen +
                    (if ((tcpFlags and 2) != 0) 1 else 0) +
                    (if ((tcpFlags and 1) != 0) 1 else 0)
                DnsPacket.writeInt(reset, 0L, 24)
                // The mask wraps the sum to 32 bits, so seq 0xFFFFFFFF plus 1 acknowledges 0.
                DnsPacket.writeInt(reset, (seq + advance) and 0xffffffffL, 28)
                reset[33] = 20  // RST | ACK
            }
            // 80 is 0x50, whose high nibble 5 means a 20-byte header with no options.
            reset[32] = 80  // data offset: 5 words
            // The TCP checksum covers a pseudo-header of addresses, protocol 6 and segment length
            // 20. It is summed while the checksum field is still zero.
            val pseudoChecksum = DnsPacket.sumWordPairs(6, 20, reset.copyOfRange(12, 16), reset.copyOfRange(16, 20))
            DnsPacket.writeShort(reset, 36, DnsPacket.checksum(pseudoChecksum, reset, 20, 20))

            val currentOutput = tunnelOutput
            if (currentOutput != null) {
                try {
                    synchronized(writeLock) {
                        currentOutput.write(reset)
                    }
                } catch (_: IOException) {
                }
            }
            return
        }

        if (protocol != 17) return  // not UDP

        // The header length is the low nibble in 32-bit words, so 0x45 gives 20 bytes.
        val ipHeaderLen = (packet[0].toInt() and 0x0f) * 4
        if (length < ipHeaderLen + 8 || length > packet.size || ipHeaderLen < 20) return

        // This drops any fragment. The 0x3fff mask keeps More Fragments and the 13-bit offset and
        // ignores Don't Fragment, so only whole datagrams are parsed.
        if ((DnsPacket.readShort(6, packet) and 0x3fff) != 0) return

        val ipPayloadLen = DnsPacket.readShort(2, packet)
        // The total length must cover the IP and UDP headers and may not exceed the bytes actually
        // read.
        if (ipPayloadLen < ipHeaderLen + 8 || ipPayloadLen > length) return

        val udpLen = DnsPacket.readShort(ipHeaderLen + 4, packet)
        // The UDP payload must lie within the IP datagram.
        if (udpLen < 8 || ipHeaderLen + udpLen > ipPayloadLen) return

        // The payload and address are copied out of the read buffer because the read loop reuses
        // that buffer for the next packet while a worker may still be handling this one.
        val packetInfo = PacketHolder(
            sourcePort = DnsPacket.readShort(ipHeaderLen, packet),
            destinationPort = DnsPacket.readShort(ipHeaderLen + 2, packet),
            sourceAddress = packet.copyOfRange(12, 16),
            payload = packet.copyOfRange(ipHeaderLen + 8, ipHeaderLen + udpLen),
        )
        if (packetInfo.destinationPort != 53) return

        try {
            executor.execute {
                handleDnsQuery(packetInfo.payload)?.let { sendUdpResponse(packetInfo, it) }
            }
        } catch (_: RejectedExecutionException) {
            // UDP loss is normal -- the client's resolver retries.
        }
    }

    private fun handleDnsQuery(payload: ByteArray): ByteArray? {
        // A query that can't be parsed gets no reply at all.
        val packet = DnsPacket.parseQuestion(payload) ?: return null
        val name = packet.name

        // The snapshot is read once so classification and forwarding for this query see the same
        // settings.
        val cached = config
        val category = (SafetyFilter.classify(cached, name) as? unnamed.PacketRedirect)?.category

        if (category != null) {
            recordDomain(name, category)
            // Blocked: A/AAAA get an unroutable answer, other types an empty NOERROR.
            return if (packet.type == 1 || packet.type == 28) {
                DnsPacket.buildResponse(payload, packet, 0, packet.type, DnsPacket.blockedAddresses(packet.type), 60L)
            } else {
                DnsPacket.buildEmptyResponse(payload, packet, 0)
            }
        }

        return resolveQuery(payload, packet, name)
    }

    private fun recordDomain(domain: String, category: BlockCategory) {
        // Loophole tools are not logged, and a domain already recorded within
        // the last minute is skipped.
        if (category == BlockCategory.LOOPHOLE) return
        val now = System.currentTimeMillis()
        // The timestamp is refreshed even when the entry is skipped. A domain queried at least
        // once a minute is therefore logged only once until it goes quiet.
        val prior = recentDomains.put(domain, now)
        if (prior != null && now - prior < 60_000) return

        recentQueries.add(BlockLogEntry(domain, category, now))
        // Ten pending entries trigger an early flush instead of waiting for the periodic one.
        if (recentQueries.size >= 10) scope.launch { flushQueries() }
    }

    private fun resolveQuery(payload: ByteArray, packet: QuestionInfo, domain: String): ByteArray {
        if (packet.type == 1 || packet.type == 28) {
            val cacheKey = "${packet.type}/$domain"
            val now = System.currentTimeMillis()
            val cached = answerCache[cacheKey]
            var upstreamCode = 2
            val answers = when {
                // Only an unexpired, non-empty entry counts as a hit.
                cached != null && cached.first > now && cached.second.isNotEmpty() -> cached.second
                else -> {
                    // Build a standalone query (fresh id, RD set) for the same
                    // name and type and fetch every matching answer record.
                    // Null if the name can't be encoded as a DNS name.
                    val id = queryIdRandom.nextInt(0x10000)
                    val labels = domain.trimEnd('.').split('.')
                    // Queries are built only for valid DNS names. Labels must be 1 to 63 bytes and
                    // the name at most 253 characters, so something like "a..b" is rejected.
                    val query = if (labels.any { it.isEmpty() || it.length > 63 } || domain.length > 253) {
                        null
                    } else {
                        // For example, "a.bc" gives (1+1)+(2+1)+1 = 6 bytes, and the whole query
                        // is 12+6+4 = 22 bytes.
                        val qnameLen = labels.sumOf { it.length + 1 } + 1   // labels + root 0x00
                        val upstream = ByteArray(12 + qnameLen + 4)
                        DnsPacket.writeShort(upstream, 0, id)
                        DnsPacket.writeShort(upstream, 2, 0x0100)  // RD
                        DnsPacket.writeShort(upstream, 4, 1)       // QDCOUNT
                        var offset = 12
                        for (label in labels) {
                            upstream[offset++] = label.length.toByte()
                            for (ch in label) upstream[offset++] = ch.code.toByte()
                        }
                        upstream[offset++] = 0
                        DnsPacket.writeShort(upstream, offset, packet.type); offset += 2
                        DnsPacket.writeShort(upstream, offset, 1)      // QCLASS IN
                        upstream
                    }
                    val out = if (query != null) {
                        // Only a NOERROR reply is used, and only records of the asked type are
                        // kept, so other record types in the answer section are dropped.
                        val fetched = forwardQuery(query)?.let { DnsPacket.parseAddressRecords(it) }
                            ?.also { upstreamCode = it.responseCode }
                            ?.takeIf { it.responseCode == 0 }
                            ?.answers?.filter { it.first == packet.type }?.map { it.second }
                        if (!fetched.isNullOrEmpty()) {
                            // Past 32 entries the whole cache is cleared rather than evicted
                            // piecemeal, which bounds memory.
                            if (answerCache.size > 32) answerCache.clear()
                            // An entry lives 60 seconds whatever the upstream TTL, matching the
                            // 60-second TTL given to clients.
                            answerCache[cacheKey] = (now + 60_000) to fetched
                        }
                        fetched
                    } else null
                    out ?: emptyList()
                }
            }
            // Answer with every address found; when there are none, pass on the upstream
            // response code, or SERVFAIL if no upstream reply arrived.
            return if (answers.isEmpty()) {
                DnsPacket.buildEmptyResponse(payload, packet, upstreamCode)
            } else {
                DnsPacket.buildResponse(payload, packet, 0, packet.type, answers, 60L)
            }
        }

        if (packet.type == 65) {
            // HTTPS records get an empty NOERROR answer, so clients fall back
            // to A/AAAA.
            return DnsPacket.buildEmptyResponse(payload, packet, 0)
        }

        // Other query types are forwarded verbatim. If every resolver fails, the client gets
        // SERVFAIL (rcode 2).
        return forwardQuery(payload) ?: DnsPacket.buildEmptyResponse(payload, packet, 2)
    }

    private fun sendUdpResponse(request: PacketHolder, response: ByteArray) {
        // The reply must come from the address the client queried, or its resolver won't match it.
        val sourceAddress = DNS_SERVER_ADDRESS
        val destinationAddress = request.sourceAddress
        // A 50-byte DNS response yields a 78-byte IP packet.
        val packetLength = 20 + 8 + response.size
        val output = ByteArray(packetLength)

        output[0] = 0x45
        DnsPacket.writeShort(output, 2, packetLength)
        DnsPacket.writeShort(output, 6, 0x4000)
        output[8] = 64
        output[9] = 17
        System.arraycopy(sourceAddress, 0, output, 12, 4)
        System.arraycopy(destinationAddress, 0, output, 16, 4)
        DnsPacket.writeShort(output, 10, DnsPacket.checksum(0L, output, 0, 20))

        DnsPacket.writeShort(output, 20, 53)
        DnsPacket.writeShort(output, 22, request.sourcePort)
        DnsPacket.writeShort(output, 24, 8 + response.size)
        System.arraycopy(response, 0, output, 28, response.size)

        val pseudoChecksum = DnsPacket.sumWordPairs(17, 8 + response.size, sourceAddress, destinationAddress)
        val checksum = DnsPacket.checksum(pseudoChecksum, output, 20, 8 + response.size)
        // A computed UDP checksum of 0 is sent as 0xffff, its ones'-complement equivalent, because
        // 0 on the wire means "no checksum".
        DnsPacket.writeShort(output, 26, if (checksum == 0) 0xffff else checksum)

        val currentOutput = tunnelOutput
        if (currentOutput != null) {
            try {
                synchronized(writeLock) {
                    currentOutput.write(output)
                }
            } catch (_: IOException) {
            }
        }
    }

    private fun forwardQuery(payload: ByteArray): ByteArray? {
        // Servers of the chosen resolver; for NETWORK, the DNS servers of the
        // device's non-VPN networks. Cloudflare is used when the list is empty.
        val resolver = config.resolver
        val picks = if (resolver == ResolverKind.NETWORK) {
            try {
                val cm = getSystemService(ConnectivityManager::class.java)
                // VPN networks are skipped so this service's own DNS address is never chosen as
                // upstream.
                cm.allNetworks.asSequence()
                    .filter { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == false }
                    .flatMap { cm.getLinkProperties(it)?.dnsServers.orEmpty() }
                    .map { it.hostAddress }
                    .filter { !it.isNullOrEmpty() }
                    .distinct()
                    .toList()
            } catch (_: Throwable) {
                emptyList()
            }
        } else {
            resolver.servers
        }
        val candidates = picks.ifEmpty { ResolverKind.CLOUDFLARE.servers }

        val resolvers = candidates
            .mapNotNull { host ->
                try {
                    InetAddress.getByName(host)
                } catch (_: Throwable) {
                    null
                }
            }
            .sortedBy { it is Inet6Address }

        // Try up to three resolvers. Each attempt is capped at 2.5s by the
        // socket timeouts, so the worst case stays bounded.
        for (target in resolvers.take(3)) {
            val udp = try {
                DatagramSocket().use { socket ->
                    protect(socket)
                    socket.soTimeout = 2500
                    socket.connect(InetSocketAddress(target, 53))
                    socket.send(DatagramPacket(payload, payload.size))
                    val response = ByteArray(4096)
                    val responsePacket = DatagramPacket(response, 4096)
                    socket.receive(responsePacket)
                    // A reply is kept only if it has a full 12-byte header and echoes the query
                    // id. Anything else moves on to the next resolver rather than waiting longer
                    // on this one.
                    if (responsePacket.length >= 12 &&
                        response[0] == payload[0] &&
                        response[1] == payload[1]
                    ) {
                        response.copyOf(responsePacket.length)
                    } else {
                        null
                    }
                }
            } catch (_: IOException) {
                null
            }
            if (udp == null) continue
            // A truncated UDP answer is re-asked over TCP (2-byte length prefix
            // both ways); if that fails the truncated reply is returned.
            val parsed = DnsPacket.parseAddressRecords(udp)
            if (parsed != null && parsed.truncated) {
                val tcp = try {
                    Socket().use { socket ->
                        protect(socket)
                        socket.soTimeout = 2500
                        socket.connect(InetSocketAddress(target, 53), 2500)
                        val out = socket.getOutputStream()
                        // This is a big-endian length prefix, so a 300-byte query is preceded by
                        // 0x01 0x2C.
                        out.write(byteArrayOf((payload.size shr 8).toByte(), payload.size.toByte()))
                        out.write(payload)
                        out.flush()

                        val input = socket.getInputStream()
                        val lenBuf = ByteArray(2)
                        var lenRead = 0
                        // Reads can return fewer bytes than asked, so the loop continues until
                        // both length bytes arrive. A closed stream aborts via IOException.
                        while (lenRead < 2) {
                            val n = input.read(lenBuf, lenRead, 2 - lenRead)
                            if (n < 0) throw IOException("closed")
                            lenRead += n
                        }
                        val length = ((lenBuf[0].toInt() and 0xff) shl 8) or (lenBuf[1].toInt() and 0xff)
                        // A TCP reply too short to hold a header yields null, and the truncated
                        // UDP reply is returned instead.
                        if (length < 12) {
                            null
                        } else {
                            val response = ByteArray(length)
                            var offset = 0
                            while (offset < length) {
                                val n = input.read(response, offset, length - offset)
                                if (n < 0) throw IOException("closed")
                                offset += n
                            }
                            response
                        }
                    }
                } catch (_: IOException) {
                    null
                }
                if (tcp != null) return tcp
            }
            // The first resolver that returns a matching reply wins, and later candidates are not
            // tried.
            return udp
        }
        return null
    }

    override fun onDestroy() {
        runningFlow.value = false
        readerThread?.interrupt()
        executor.shutdownNow()
        try {
            tunnelInterface?.close()
        } catch (_: Throwable) {
        }
        scope.cancel()
        super.onDestroy()
    }

    override fun onRevoke() {
        // Unless the user asked to stop, re-check site blocking in the background.
        if (!stopRequested) {
            val ctx = applicationContext.applicationContext
            SiteBlockWatchdog.scope.launch(block = SiteBlockCheck(ctx))
        }
        stopVpn()
        super.onRevoke()
    }

    private fun stopVpn() {
        runningFlow.value = false
        flushQueries()
        readerThread?.interrupt()
        try {
            tunnelInterface?.close()
        } catch (_: Throwable) {
        }
        // In-flight workers see null and skip their write.
        tunnelInterface = null
        tunnelOutput = null
        // Queued queries are discarded, and this executor is not started again.
        executor.shutdownNow()
        scope.cancel()
    }

    companion object {
        /**
         * Kotlin bytes are signed, so 222 must be converted explicitly and is stored as -34.
         */
        private val TUNNEL_ADDRESS = byteArrayOf(10, 111, 222.toByte(), 1)
        private val DNS_SERVER_ADDRESS = byteArrayOf(10, 111, 222.toByte(), 2)

        // Source of upstream query ids; unpredictable ids make spoofed replies harder.
        private val queryIdRandom = SecureRandom()

        /**
         * It lives in the companion so observers see the state regardless of which service
         * instance is running.
         */
        private val runningFlow = MutableStateFlow(false)

        /** Whether the local DNS VPN is currently up. */
        val runningState: StateFlow<Boolean> = runningFlow.asStateFlow()
    }
}
