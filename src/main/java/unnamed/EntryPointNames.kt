package unnamed

// Names the entry points (services, receivers, workers, WakeAlarmActivity) call classes by, joined
// to the class that does the work.

/** The question of a DNS query (DnsVpnService's name). */
typealias QuestionInfo = PacketInfo

/** The DNS and IP packet reader and writer (DnsVpnService's name). */
typealias DnsPacket = PacketCodec
