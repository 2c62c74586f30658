package unnamed

/**
 * Delivers the packets an OutgoingDataStreamManager produces; Rust holds it by the handle that
 * DataStreamSenderConverter gives out.
 */
interface PacketSender
