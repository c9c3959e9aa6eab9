/*
 * Small file-system helpers that make directories, copy a stream into a file, delete recursively
 * and read an extension.
 */
package com.dralaren.jay.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作
 */
public class FileUtils {

    public static boolean createDirs(String dirPath) {
        File dir = new File(dirPath);
        // True when the directory already exists or was just created, and false if a plain file
        // sits at the path or mkdirs fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 创建文件所在的目录
     */
    public static boolean createParentDirs(String filePath) {
        File parent = new File(filePath).getParentFile();
        // A bare name such as "a.txt" has no parent, needs no directory and counts as success.
        return parent == null || createDirs(parent.getPath());
    }

    /**
     * 把输入流写入文件 (覆盖), 写完后关闭输入流
     */
    public static void copyToFile(File file, InputStream in) throws IOException {
        // try-with-resources closes both streams even when a read or write throws, and the target
        // file is truncated first.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /**
     * 删除文件或目录 (连同其内容)
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        // listFiles is null for a plain file, so only directories recurse. A directory whose
        // children could not all be removed fails its own delete, so the return value still shows
        // overall success.
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 扩展名, 不含点; 如 "/a/b.jpg" 为 "jpg", 没有扩展名时为 ""
     */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        // The dot must come after the last separator, so "/a.b/c" gives "" and not "b/c".
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(dot + 1) : "";
    }
}
