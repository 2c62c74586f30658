package unnamed;

/**
 * The frame encoding of a data track (DataTrackInfo.frameEncoding): one of eight fixed kinds, each
 * a singleton subclass, or a named one (CustomRole). FfiStructConverter writes them as tags 1 to 9.
 */
public abstract class FrameEncoding {
}
