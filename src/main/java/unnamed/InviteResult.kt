package unnamed

/** What redeeming an invite code came to; type is the kind of group the code joins. */
sealed class InviteResult {
    data class Success(val type: String) : InviteResult()

    data class Joined(val type: String) : InviteResult()

    data class AlreadyRedeemed(val type: String) : InviteResult()

    object Revoked : InviteResult()

    object Expired : InviteResult()

    object NotFound : InviteResult()

    object Full : InviteResult()

    object WrongAccount : InviteResult()

    object Lifetime : InviteResult()

    data class Error(val message: String) : InviteResult()
}
