// Stand-in for OkGo 2 (com.lzy.okgo.callback.FileCallback): streams the answer's body into
// destFileDir/destFileName, reporting progress on the main thread.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** progress is 0..1 (0 while the length is unknown), networkSpeed in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // A null destFileName fails here and the call ends in onError, whereas OkGo 2 takes the
        // file name from the answer's headers or url.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long start = System.currentTimeMillis();
        long lastReport = 0;
        long current = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100 || current == total) {
                    lastReport = now;
                    long size = current;
                    long speed = size * 1000 / Math.max(1, now - start);
                    float progress = total > 0 ? (float) size / total : 0;
                    runOnUiThread(() -> downloadProgress(size, total, progress, speed));
                }
            }
        }
        return file;
    }
}
