/*
 * Final, empty implementation of AesCtrKeyProto with no members of its own.
 */
package unnamed;

public final class AesCtrKeyProtoImpl implements AesCtrKeyProto {}
