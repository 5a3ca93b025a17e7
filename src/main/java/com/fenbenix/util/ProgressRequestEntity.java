/*
 * Reports upload progress of a multipart body: writeTo wraps the destination in
 * CountingOutputStream, which passes each write through and then tells the listener the running
 * byte total.
 */
package com.fenbenix.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 * 写出时回调已写字节数的请求实体
 */
public class ProgressRequestEntity extends org.apache.http.entity.mime.MultipartEntity {
    private final ProgressListener listener; // 进度条的监听器

    public ProgressRequestEntity( ProgressListener listener){
        this.listener = listener;
    }


    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // A new counter is made per writeTo call, so the total restarts at 0 each time the body is
        // written.
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }

    public interface ProgressListener
    {

        void onProgress(long num); // 监听过程
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;

        private long bytesWritten;// 进度条上的多少进度

        /**
         * The listener must be non-null, since every write calls it.
         */
        public CountingOutputStream( OutputStream out, ProgressListener listener){
            super(out);

            this.listener = listener;
            this.bytesWritten = 0L;
        }


        @Override
        public void write( byte[] buffer, int offset, int length) throws IOException{

            // The count and callback come after the write, so a failed write is not reported.
            // FilterOutputStream routes write(byte[]) here, so an array write reports once.
            this.out.write(buffer, offset, length);

            this.bytesWritten += length;
            this.listener.onProgress(this.bytesWritten);
        }


        @Override
        public void write(int oneByte) throws IOException {
            this.out.write(oneByte);

            this.bytesWritten += 1L;
            this.listener.onProgress(this.bytesWritten);
        }
    }
}
