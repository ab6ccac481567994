package com.dratevex.apebase.util;

import java.io.File;

/**
 * Sizes of files on disk. getFileOrFilesSize gives the size of a file, or of a folder with all it
 * holds, in the unit asked for: 1 B, 2 KB, 3 MB, 4 GB (1024 each step).
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = filePath == null ? 0 : sizeOf(new File(filePath));
        switch (sizeType) {
            case 2:
                return size / 1024.0;
            case 3:
                return size / (1024.0 * 1024.0);
            case 4:
                return size / (1024.0 * 1024.0 * 1024.0);
            default:
                return size;
        }
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
