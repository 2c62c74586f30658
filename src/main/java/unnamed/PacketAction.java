package unnamed;

/**
 * What SafetyFilter decides for a looked-up name: leave it alone (PacketDrop), answer it as blocked
 * (PacketRedirect), or resolve a safe-search host in its place (RewriteTarget).
 */
public interface PacketAction {
}
