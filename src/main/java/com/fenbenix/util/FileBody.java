package com.fenbenix.util;

import org.apache.http.entity.mime.content.InputStreamBody;

import java.io.IOException;
import java.io.InputStream;

/**
 * 上传表单中的一个文件部分(文件流、类型、文件名),长度取文件流的大小
 */
public class FileBody extends InputStreamBody {

    public FileBody(InputStream in, String mimeType, String fileName) {
        super(in, mimeType, fileName);
    }

    @Override
    public long getContentLength() {
        try {
            // available() is used as the length; -1 marks the length as unknown.
            return getInputStream().available();
        } catch (IOException e) {
            return -1;
        }
    }
}
