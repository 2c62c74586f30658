// VideoPlayerState's retry task field: no code reads it (retry() prepares again directly) and it names a class no file declares (VideoPlayerTask), so it can't compile.
package unnamed;

final class VideoPlayerStateUnreached {
    public final VideoPlayerTask retryTask = new VideoPlayerTask(this, 0);
}
