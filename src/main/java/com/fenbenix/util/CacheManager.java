package com.fenbenix.util;

import java.io.File;

/**
 * 本地缓存目录的大小统计和清除。
 */
public class CacheManager {

    /**
     * 目录下所有文件的大小之和（字节）
     */
    public long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // A plain file, or a folder that cannot be listed, counts as its own length.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 删除目录下的所有文件，deleteThisPath 为 true 时连目录本身一起删除
     */
    public void deleteFolder(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are always removed, folders with their contents, before the parent.
                    deleteFolder(f.getAbsolutePath(), true);
                }
            }
        }
        // With deleteThisPath false a folder is kept but emptied; a plain file is deleted either
        // way.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}
