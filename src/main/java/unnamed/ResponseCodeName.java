// Play Billing's package-private response-code enum (names keyed by code) that the ResponseStatus copy prints.
package unnamed;

import com.google.common.collect.ImmutableMap;

public enum ResponseCodeName {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    EXPIRED_OFFER_TOKEN(11),
    NETWORK_ERROR(12);

    /**
     * Maps each code to its constant. A code with no constant, such as 9 or 10, looks up as null.
     */
    public static final ImmutableMap<Integer, ResponseCodeName> byCode;

    static {
        ImmutableMap.Builder<Integer, ResponseCodeName> builder = ImmutableMap.builder();
        // The static block runs after the constants are built, so values() already holds all
        // fifteen here.
        for (ResponseCodeName name : values()) {
            builder.put(name.code, name);
        }
        // buildOrThrow throws on a repeated key, so two constants sharing a code would fail class
        // initialization.
        byCode = builder.buildOrThrow();
    }

    /**
     * Read only by the static block, which keys byCode by it.
     */
    private final int code;

    ResponseCodeName(int code) {
        this.code = code;
    }
}
