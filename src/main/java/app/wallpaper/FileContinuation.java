/*
 * Holds the suspended state of VideoDownloader.download: a key, a file and the last result.
 * invokeSuspend stores the result, sets label's sign bit and re-enters download with nulls and
 * this frame.
 */
package app.wallpaper;

import java.io.File;

public final class FileContinuation extends a80.c_2 {

    public String key;
    public File file;
    public Object result;
    public int label;
    public final VideoDownloader owner;

    public FileContinuation(VideoDownloader videoDownloader, a80.c_2 completion) {
        super(completion);
        this.owner = videoDownloader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.download(null, null, this);
    }
}
