package unnamed

/**
 * The HTTP client the net library sends its requests through (the HttpClient callback interface).
 * The headers come as one JSON text; a request without a body passes null.
 */
interface InterfaceHandle {
    suspend fun request(method: String, url: String, headersJson: String, body: ByteArray?): HttpResponse
}

/**
 * The websocket client of the net library (the WsClient callback interface): opens a connection,
 * with the headers given as one JSON text, giving up after connectTimeoutMs.
 */
interface ObjectHandle {
    suspend fun connect(url: String, headersJson: String, connectTimeoutMs: Long): HandleRecord
}

/**
 * A websocket connection as the net library passes it around (the WsConnection interface).
 * FfiObject, the connection Rust itself implements, is the one implementation here, so the entry
 * points in uniffiCallbackInterfaceWsConnection send, receive and close through it.
 */
interface WsConnectionHolder
