// A stand-in for the app's own web services, which no machine here reaches: an HTTPS server on this
// machine that serves the content under files/ and keeps the state its callers send. The app's URLs
// stay as they are; `hosts` (the JDK's jdk.net.hosts.file) points their hosts at 127.0.0.1, and
// trust.p12 trusts the server's self-signed certificate (server.p12).
package webservices

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.json.JSONArray
import org.json.JSONObject

/** One request as a handler sees it. */
class Request(val method: String, val host: String, val path: String, val query: Map<String, String>, val token: String?, val bytes: ByteArray) {
    val body: String = bytes.toString(Charsets.UTF_8)
    fun json(): JSONObject = runCatching { JSONObject(body) }.getOrDefault(JSONObject())
}

/** A handler's answer: status, content type and bytes. */
class Reply(val status: Int, val type: String, val bytes: ByteArray) {
    companion object {
        fun json(value: Any, status: Int = 200) = Reply(status, "application/json", value.toString().toByteArray())
        fun status(status: Int) = Reply(status, "text/plain", ByteArray(0))
    }
}

object WebServices {
    private const val PASSWORD = "webservices"
    private var server: HttpsServer? = null

    /** This folder: stubs/webservices, found from the working directory up. */
    val dir: File by lazy {
        generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/webservices") }.first { File(it, "hosts").isFile }
    }

    /** Handlers of the stateful and refusing services, by host and path. */
    private val handlers = LinkedHashMap<String, (Request) -> Reply>()

    fun on(host: String, path: String, handler: (Request) -> Reply) {
        handlers["$host$path"] = handler
    }

    /** Handlers of every path under a folder (a path ending in "/"). */
    private val folderHandlers = LinkedHashMap<String, (Request) -> Reply?>()

    /** [handler] answers paths under [folder]; a null answer falls through to the files. */
    fun under(host: String, folder: String, handler: (Request) -> Reply?) {
        folderHandlers["$host$folder"] = handler
    }

    /**
     * Points the app's hosts at this machine, trusts the server's certificate and starts the
     * server on 127.0.0.1:443, once a process. Call it before the first network call of the run.
     */
    @Synchronized
    fun start() {
        if (server != null) return
        System.setProperty("jdk.net.hosts.file", File(dir, "hosts").path)
        val trust = File(dir, "trust.p12")
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val trustStore = KeyStore.getInstance("PKCS12").apply { trust.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val client = SSLContext.getInstance("TLS")
        client.init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore) }.trustManagers, null)
        SSLContext.setDefault(client)
        HttpsURLConnection.setDefaultSSLSocketFactory(client.socketFactory)

        val keyStore = KeyStore.getInstance("PKCS12").apply { File(dir, "server.p12").inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        Services.register()
        ContentServices.register()
        StateServices.register()
        PlaceServices.register()
        server = try {
            HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
                httpsConfigurator = HttpsConfigurator(tls)
                createContext("/") { exchange -> exchange.use { serve(it) } }
                executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "webservices").apply { isDaemon = true } }
                start()
            }
        } catch (e: java.io.IOException) {
            println("webservices: 127.0.0.1:443 is not free ($e)")
            null
        }
    }

    private fun serve(exchange: HttpExchange) {
        val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val request = Request(
            exchange.requestMethod, host, uri.path, query,
            exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim(),
            exchange.requestBody.readBytes(),
        )
        val reply = try {
            handlers["$host${uri.path}"]?.invoke(request)
                ?: folderHandlers.entries.firstOrNull { "$host${uri.path}".startsWith(it.key) }?.value?.invoke(request)
                ?: file(request)
        } catch (e: Exception) {
            println("webservices: $e")
            Reply.json(JSONObject().put("error", e.toString()), 500)
        }
        println("webservices: ${request.method} https://$host${uri.path} -> ${reply.status}")
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        if (reply.bytes.isNotEmpty()) exchange.responseBody.use { it.write(reply.bytes) }
    }

    /** A GET of a file under files/<host>/ (X.gz is X gzipped); 404 when there is none. */
    private fun file(request: Request): Reply {
        if (request.method != "GET") return Reply.status(404)
        val bytes = bytes(request.host, request.path) ?: return Reply.status(404)
        val f = File(request.path)
        val type = when (f.extension) {
            "gz" -> "application/gzip"
            "json", "" -> "application/json"
            "mp3" -> "audio/mpeg"
            "wav" -> "audio/wav"
            "png" -> "image/png"
            else -> "application/octet-stream"
        }
        return Reply(200, type, bytes)
    }

    /** The bytes of files/<host><path>; a name ending in .gz that no file has is the file without it, gzipped. */
    fun bytes(host: String, path: String): ByteArray? {
        val root = File(dir, "files/$host").canonicalFile
        val f = File(root, path).canonicalFile
        if (!f.path.startsWith(root.path + File.separator)) return null
        if (f.isFile) return f.readBytes()
        val plain = File(f.path.removeSuffix(".gz"))
        if (f.name.endsWith(".gz") && plain.isFile) {
            val out = java.io.ByteArrayOutputStream()
            java.util.zip.GZIPOutputStream(out).use { it.write(plain.readBytes()) }
            return out.toByteArray()
        }
        return null
    }

    /** The SHA-256 of files/<host><path> in lower-case hex, as the app's download checks compute it. */
    fun sha256(host: String, path: String): String =
        java.security.MessageDigest.getInstance("SHA-256").digest(bytes(host, path)!!).joinToString("") { "%02x".format(it) }

    /** A JSON file under files/, for handlers that answer from content. */
    fun content(path: String): String = File(dir, "files/$path").readText()

    fun array(list: List<JSONObject>) = JSONArray().apply { list.forEach { put(it) } }
}
