package unnamed

/**
 * A UDP datagram read from the tunnel, copied out of the read buffer: its ports, the sender's IPv4
 * address and the UDP payload.
 */
class PacketHolder(
    @JvmField val sourcePort: Int,
    @JvmField val destinationPort: Int,
    @JvmField val sourceAddress: ByteArray,
    @JvmField val payload: ByteArray,
)
