/*
 * Implements many unrelated one-argument functions in one class, chosen by kind in a single when.
 * The companion holds one shared instance per used kind, so callers can pass them as plain (Any?)
 * -> Any? values. Each branch casts its argument to the type it expects, so passing a different
 * type throws ClassCastException. Kinds 1, 2 and 8 have no branch, and like any kind above 28 they
 * fall into the else fade-out.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.PermissionProto
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import io.livekit.ffi.UniffiLib
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonPrimitive

// Shared single-argument function; kind selects the behaviour.
class ContextTypes(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Several kinds share identical bodies (0 and 22, 3 to 6, 10, 12 and 14, 23 and 24) and differ
     * only by the companion instance that selects them.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val context = o as Context
                // Unwraps one layer only, and that baseContext may itself be a wrapper; a
                // non-wrapper Context gives null, so repeated calls walk inward until null.
                return if (context is ContextWrapper) context.baseContext else null
            }
            // A null string becomes JsonNull, a non-null one a string primitive.
            3 -> return JsonPrimitive(o as String?)
            4 -> return JsonPrimitive(o as String?)
            5 -> return JsonPrimitive(o as String?)
            6 -> return JsonPrimitive(o as String?)
            // Only exact lowercase "true" and "false" map to booleans; other text such as "TRUE"
            // or "1" becomes JsonNull, while a null input returns plain null.
            7 -> return (o as String?)?.let { s ->
                JsonPrimitive(
                    when (s) {
                        "true" -> true
                        "false" -> false
                        else -> null
                    }
                )
            }
            9 -> {
                // The argument is a native future handle taken as a Long; it is freed through the
                // FFI and Unit is returned.
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_rust_buffer((o as Number).toLong())
                return Unit
            }
            10 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_void((o as Number).toLong())
                return Unit
            }
            // Kinds 11, 13 and 15 ignore their argument and return Unit.
            11 -> return Unit
            12 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_void((o as Number).toLong())
                return Unit
            }
            13 -> return Unit
            14 -> {
                UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_free_void((o as Number).toLong())
                return Unit
            }
            15 -> return Unit
            // Kinds 16 and 17 ignore their argument and return fixed values.
            16 -> return emptyList<Any?>()
            17 -> return 0
            18 -> {
                // Wraps a permission string in a proto and then a Permission; kind 19 reads the
                // same string back out.
                val builder = PermissionProto.Permission.newBuilder()
                builder.setPermission(o as String)
                return Permission(builder.build())
            }
            19 -> return (o as Permission).proto.permission
            20 -> {
                // Frees the handle through the livekit_net binding rather than the livekit_ffi
                // one.
                uniffi.livekit_net.UniffiLib.INSTANCE.ffi_livekit_net_rust_future_free_rust_buffer((o as Number).toLong())
                return Unit
            }
            21 -> {
                (o as JsonBuilder).ignoreUnknownKeys = true
                return Unit
            }
            22 -> {
                val context = o as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            23 -> {
                val node = o as NavDestination
                val parent = node.parent
                // Returns the parent only when this node is its start destination, e.g. node id 5
                // under a graph starting at 5 gives the graph, a start of 7 gives null, and no
                // parent gives null.
                return if (parent != null && parent.startDestinationId == node.id) parent else null
            }
            24 -> {
                val node = o as NavDestination
                val parent = node.parent
                return if (parent != null && parent.startDestinationId == node.id) parent else null
            }
            25 -> return (o as NavDestination).id
            26 -> return (o as NavDestination).parent
            27 -> {
                val node = o as NavDestination
                // For a graph, resolves its start destination id through findNodeComprehensive
                // from that graph; any other destination gives null.
                return if (node is NavGraph) node.findNodeComprehensive(node.startDestinationId, node, false) else null
            }
            // 700 ms fade-in; the else branch gives the matching 700 ms fade-out used by kind 29.
            28 -> return fadeIn(tween(700))
            else -> return fadeOut(tween(700))
        }
    }

    companion object {
        /**
         * Every constant is built once with arity 1 and reused, and its kind picks the branch of
         * invoke it runs.
         */
        @JvmField val BASE_CONTEXT = ContextTypes(1, 0)
        @JvmField val JSON_STRING = ContextTypes(1, 3)
        @JvmField val JSON_STRING_SECOND = ContextTypes(1, 4)
        @JvmField val JSON_STRING_THIRD = ContextTypes(1, 5)
        @JvmField val JSON_STRING_FOURTH = ContextTypes(1, 6)
        @JvmField val JSON_BOOLEAN = ContextTypes(1, 7)
        @JvmField val FREE_RUST_BUFFER = ContextTypes(1, 9)
        @JvmField val FREE_VOID_FUTURE = ContextTypes(1, 10)
        @JvmField val IGNORE_UNIT = ContextTypes(1, 11)
        @JvmField val FREE_VOID_FUTURE_SECOND = ContextTypes(1, 12)
        @JvmField val IGNORE_UNIT_SECOND = ContextTypes(1, 13)
        @JvmField val FREE_VOID_FUTURE_THIRD = ContextTypes(1, 14)
        @JvmField val IGNORE_UNIT_THIRD = ContextTypes(1, 15)
        @JvmField val EMPTY_LIST = ContextTypes(1, 16)
        @JvmField val ZERO = ContextTypes(1, 17)
        @JvmField val PERMISSION_FROM_STRING = ContextTypes(1, 18)
        @JvmField val PERMISSION_NAME = ContextTypes(1, 19)
        @JvmField val FREE_NET_RUST_BUFFER = ContextTypes(1, 20)
        @JvmField val CONFIGURE_JSON_SECOND = ContextTypes(1, 21)
        @JvmField val BASE_CONTEXT_SECOND = ContextTypes(1, 22)
        @JvmField val PARENT_IF_START = ContextTypes(1, 23)
        @JvmField val PARENT_IF_START_SECOND = ContextTypes(1, 24)
        @JvmField val NODE_KEY = ContextTypes(1, 25)
        @JvmField val PARENT = ContextTypes(1, 26)
        @JvmField val START_NODE = ContextTypes(1, 27)
        @JvmField val FADE_IN = ContextTypes(1, 28)
        @JvmField val FADE_OUT = ContextTypes(1, 29)
    }
}
