package unnamed

/** The domain suffixes of a host name, longest first: "m.example.com", "example.com", "com". */
object HostSuffixes {
    @JvmStatic
    fun of(host: String): Iterator<String> = iterator {
        var suffix = host
        while (true) {
            yield(suffix)
            val dot = suffix.indexOf('.')
            if (dot < 0) break
            suffix = suffix.substring(dot + 1)
        }
    }
}
