// Written for the first commit's copy of Firebase datatransport's CCT network info (NetworkConnectionInfo): the base its equals checks against.
package unnamed;

public abstract class NetworkInfo {
}
