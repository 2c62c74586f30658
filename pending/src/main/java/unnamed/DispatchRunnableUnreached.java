// DispatchRunnable's kinds 26 and 27 (with the imports only they use): no file constructs them, and they read the app's DnsVpnService members that the built DnsVpnService keeps private or lacks (tunnelAddress, handleTunnelPacket, config, forwardQuery, recordDomain, resolveQuery, sendUdpResponse) and DnsPacket, which no file declares, so they can't compile.
package unnamed;

import android.os.ParcelFileDescriptor;
import com.alvalio.app.blocker.DnsVpnService;
import java.io.FileDescriptor;
import java.io.FileInputStream;

final class DispatchRunnableUnreached {
    public final void run() {
        switch (kind) {
            // Kind 26 pumps the tunnel. It reads packets from the file descriptor of the
            // ParcelFileDescriptor in second, and hands each non-empty read to the service until
            // the stream ends or a read fails.
            case 26:
                {
                    byte[] address = DnsVpnService.tunnelAddress;
                    DnsVpnService dnsVpnService = (DnsVpnService) first;
                    // getClass() makes a null first throw a NullPointerException here, before the
                    // descriptor is opened.
                    dnsVpnService.getClass();
                    FileDescriptor fd = ((ParcelFileDescriptor) second).getFileDescriptor();
                    FileInputStream fis = new FileInputStream(fd);
                    // One buffer is reused for every read, so handleTunnelPacket has to finish
                    // with the bytes before it returns, because the next read overwrites them.
                    byte[] packet = new byte[32767];
                    try {
                        while (true) {
                            int read = fis.read(packet);
                            // A negative count means end of stream, which ends the loop and the
                            // runnable.
                            if (read < 0) {
                                return;
                            }
                            // A zero-length read is skipped, and the loop reads again.
                            if (read != 0) {
                                // Only the first read bytes of packet belong to this packet; the
                                // bytes after them still hold older data.
                                dnsVpnService.handleTunnelPacket(read, packet);
                            }
                        }
                    } catch (Exception e) {
                        // a failed read ends the tunnel loop
                    }
                    return;
                }

            // Kind 27 answers the one query held in the PacketHolder in second. It parses the
            // question, classifies its domain against the service's config and sends back a single
            // response picked by the type of action.
            case 27:
                {
                    DnsVpnService dnsVpnService = (DnsVpnService) first;
                    PacketHolder packetHolder = (PacketHolder) second;
                    byte[] address = DnsVpnService.tunnelAddress;
                    dnsVpnService.getClass();
                    try {
                        PacketInfo info = DnsPacket.parseQuestion((byte[]) packetHolder.data);
                        // A packet whose question doesn't parse gets no reply at all.
                        if (info != null) {
                            String domain = info.domain;
                            PacketAction action = SafetyFilter.classify(dnsVpnService.config, domain);
                            byte[] resp;
                            // On PacketDrop the query is forwarded, and when forwardQuery yields
                            // null an empty response built with argument 2 is sent in its place.
                            if (action instanceof PacketDrop) {
                                resp = dnsVpnService.forwardQuery((byte[]) packetHolder.data);
                                if (resp == null) {
                                    resp = DnsPacket.buildEmptyResponse((byte[]) packetHolder.data, info, 2);
                                }
                            } else if (action instanceof PacketRedirect) {
                                // On PacketRedirect the domain and the action's address are
                                // recorded, and the reply is an empty response built with argument
                                // 3, which doesn't carry that address.
                                dnsVpnService.recordDomain(info.domain, ((PacketRedirect) action).address);
                                resp = DnsPacket.buildEmptyResponse((byte[]) packetHolder.data, info, 3);
                            } else {
                                // An action of any other type throws, so no response is sent for
                                // it.
                                if (!(action instanceof RewriteTarget)) {
                                    throw new IllegalStateError(false);
                                }
                                // On RewriteTarget the reply comes from resolveQuery, given the
                                // target's address.
                                resp = dnsVpnService.resolveQuery((byte[]) packetHolder.data, info,
                                        ((RewriteTarget) action).address);
                            }
                            // Each branch that gets here sends exactly one response for the
                            // packet, through the same holder the packet came in.
                            dnsVpnService.sendUdpResponse(packetHolder, resp);
                        }
                    } catch (Exception e) {
                        // packets that fail to process are dropped
                    }
                    return;
                }
        }
    }
}
