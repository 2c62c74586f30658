// MediaPlayerSourceLoader's branch for hymn sources: no caller builds a PlayableTrack with a Hymn (SongCatalog builds AssetPath ones, the music screen's library UriSource ones) and it names classes no file declares (HymnEntry, HymnAudioEncoder), so it can't compile.
package unnamed;

final class MediaPlayerSourceLoaderUnreached {
    final void setHymnOrUriSource() {
            // Only Hymn sources are handled. For any other source type the player's data source is
            // left untouched.
            if (trackSource instanceof Hymn) {
                // A linear search for the first entry whose id equals the source's hymnId. If none
                // matches, found stays null and the code below throws IllegalStateException.
                Iterator iterator = ((Iterable) HymnLibrary.HYMNS).iterator();
                Object found = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    if (((HymnEntry) next).id.equals(((Hymn) trackSource).hymnId)) {
                        found = next;
                        break;
                    }
                }
                HymnEntry hymnEntry = (HymnEntry) found;
                if (hymnEntry == null) {
                    throw new IllegalStateException("Unknown hymn");
                }
                File hymnDir = new File(this.context.getCacheDir(), "hymns");
                hymnDir.mkdirs();
                File wavFile = new File(hymnDir, hymnEntry.id + "-v1.wav");
                // The cached file is reused only when it exists and is larger than 10000 bytes. A
                // missing or short file, for example 4000 bytes left by an interrupted write, is
                // generated again.
                if (!wavFile.exists() || wavFile.length() <= 10000) {
                    // The audio goes to a temp file first and is renamed afterwards, so a partial
                    // write never carries the .wav name that the size check above relies on.
                    File tmpFile = new File(hymnDir, hymnEntry.id + "-v1.tmp");

                    FileOutputStream fosRaw = new FileOutputStream(tmpFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fosRaw, 8192);
                    try {
                        BufferedOutputStream bufferedOutputStream = bos;
                        byte[] audio = HymnAudioEncoder.encode(hymnEntry);
                        HymnAudioEncoder.write(bufferedOutputStream, audio);
                    } catch (Throwable th) {
                        // On failure the stream is closed with the error attached as suppressed,
                        // and the error is rethrown, so the rename and setDataSource never run.
                        try {
                            throw th;
                        } finally {
                            CloseableUtils.closeWithSuppressed(bos, th);
                        }
                    }
                    CloseableUtils.closeWithSuppressed(bos, null);
                    // If the plain rename fails, FileIo.moveFile is tried, and then any temp file
                    // left behind is deleted.
                    if (!tmpFile.renameTo(wavFile)) {
                        FileIo.moveFile(tmpFile, wavFile, true, 4);
                        tmpFile.delete();
                    }
                }
                // Whether the file was cached or just written, the player receives its absolute
                // path.
                this.player.setDataSource(wavFile.getAbsolutePath());
            }
    }
}
