/*
 * Continues an interrupted download: downloadFile fills the public fields and sends the request
 * with a Range header starting at offset. The returned bytes are appended to the existing
 * .downloading file, which is renamed when done, and progress, cancel or error go through the same
 * IDeliver. Failure handling and progress throttling match the fresh-download path in OkHttpUtil.
 */
package component.net.util;

import com.alibaba.fastjson.util.IOUtils;

import component.net.callback.DownloadFileCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.deliver.IDeliver;
import component.net.dispatcher.DownLoadDispatcher;
import component.net.exception.NetWorkException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResumeDownloadCallback implements Callback{
    /**
     * Length of the partial file when the request was made; it is both the write position and the
     * starting byte count.
     */
    public long offset;
    public DownLoadDispatcher dispatcher;
    public DownloadFileCallback callback;
    public IDeliver deliver;
    /**
     * Used for logging, the response hook, pool eviction and progress arithmetic.
     */
    public OkHttpUtil okHttpUtil;

    /**
     * A cancelled call is reported as cancel; other transport failures are reported as error.
     */
    @Override
    public void onFailure( Call call, IOException e) {
        okHttpUtil.logFailure(call, e.toString());
        // 当网络异常，关闭所有链接
        okHttpUtil.evictStaleConnections(e);
        if (call.isCanceled()) {
            if (callback != null) {
                deliver.deliverCancel(callback);
            }
        } else {
            if (callback != null) {
                deliver.deliverError(callback, e);
            }
        }
    }

    @Override
    public void onResponse( Call call,  Response response) throws IOException {
        // Counting starts from offset so that progress covers the bytes already on disk.
        long curLen = offset;
        long updateTime = 0;
        long contentLength = -1;
        InputStream in = null;
        RandomAccessFile raf = null;
        try {
            if (response.isSuccessful()){
                //这里父类不做任何操作，用来给子类留出机会
                okHttpUtil.onResponseReceived(call, response);

                File dir = new File(dispatcher.url);
                File file = new File(dir, dispatcher.filePath+".downloading");
                in = response.body().byteStream();
                // In rwd mode file content is written synchronously to storage, and seeking to
                // offset puts new bytes after the partial data instead of truncating it.
                raf = new RandomAccessFile(file, "rwd");
                raf.seek(offset);
                // The server's length covers only the tail, so the total is offset plus that
                // length; for example, offset 5000 and a 3000-byte body give 8000, and after 1000
                // more bytes progress is 6000*100/8000 = 75.
                contentLength = response.body().contentLength();
                if (contentLength<=0)
                    contentLength = -1;
                else
                    contentLength = offset + contentLength;

                byte[] cache = new byte[2048];
                int len;
                updateTime = System.currentTimeMillis();
                int i = 1;
                while ((len = in.read(cache)) != -1){
                    raf.write(cache, 0, len);
                    if (callback != null && callback instanceof DownloadProgressCallback){
                        curLen += len == -1? 0: len;
                        long curTime = System.currentTimeMillis();
                        //不知道下载文件的总大小时
                        if (contentLength == -1){
                            // An unknown size falls back to the one-step-per-second counter held
                            // at 99.
                            if (curTime - updateTime > 1000){
                                if (i == 100){
                                    i = 99;
                                }
                                DownloadProgressCallback asyncCallback =
                                        (DownloadProgressCallback) callback;
                                deliver.deliverProgress(asyncCallback, curLen,contentLength, i++);
                                updateTime = curTime;
                            }
                        }else
                        if (curTime - updateTime > 300){
                            updateTime = curTime;
                            DownloadProgressCallback asyncCallback =
                                    (DownloadProgressCallback) callback;
                            okHttpUtil.notifyProgress(curLen, contentLength, deliver, asyncCallback);
                        }
                    }
                }
                // The file is renamed to its final name only after the stream ends.
                File dest = new File(dir, dispatcher.filePath);
                file.renameTo(dest);
                if (callback != null){
                    if (callback instanceof DownloadProgressCallback){
                        DownloadProgressCallback progressCallback = (DownloadProgressCallback) callback;
                        deliver.deliverProgress(progressCallback,
                                curLen, contentLength, 100);
                    }
                    deliver.deliverFinish( callback);
                }
            }else {
                okHttpUtil.logFailure(call, "");
                if (callback != null){
                    deliver.deliverError( callback, new NetWorkException(response.code(), response.message()));
                }
            }
        } catch (Exception e) {
            okHttpUtil.logFailure(call, e.toString());
            // 当网络异常，关闭所有链接
            okHttpUtil.evictStaleConnections(e);
            if (callback != null) {
                // A SocketException is reported as cancel after a final progress update.
                if (e instanceof SocketException)
                {
                    if (callback instanceof DownloadProgressCallback){
                        DownloadProgressCallback progressCallback = (DownloadProgressCallback) callback;
                        okHttpUtil.notifyProgress(curLen, contentLength, deliver, progressCallback);
                    }
                    deliver.deliverCancel(callback);
                } else {
                    deliver.deliverError(callback, e);
                }
            }
        } catch (Throwable e) {
            okHttpUtil.logFailure(call, e.toString());
            e.printStackTrace();
        } finally {
            // The file, the stream and the response are closed on every path.
            IOUtils.close(raf);
            IOUtils.close(in);
            if (response != null) {
                response.close();
            }
        }
    }
}
