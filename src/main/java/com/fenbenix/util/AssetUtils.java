package com.fenbenix.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 assets 下的文本文件
 */
public class AssetUtils {

    /**
     * 按行读取；文件不存在或读取失败时返回已读到的行（可能为空）
     */
    public static List<String> readLines(Context context, String fileName) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            // Files are read as UTF-8 whatever the device default charset is.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // reader stays null if open failed, so only an opened stream is closed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lines;
    }
}
