// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// lists the files of a folder that a filter accepts, and reads a path's extension.
package com.blankj.utilcode.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The files under dirPath that the filter accepts (each asked with its folder and name);
     * with isRecursive, sub-folders are searched too. An unreadable or missing folder gives an
     * empty list.
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FilenameFilter filter, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        if (dirPath == null) {
            return list;
        }
        collect(new File(dirPath), filter, isRecursive, list);
        return list;
    }

    private static void collect(File dir, FilenameFilter filter, boolean isRecursive, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (filter == null || filter.accept(file.getParentFile(), file.getName())) {
                out.add(file);
            }
            if (isRecursive && file.isDirectory()) {
                collect(file, filter, true, out);
            }
        }
    }

    /** The text after the last dot of the file name, or null when the name has no extension. */
    public static String getFileExtension(String filePath) {
        if (filePath == null) {
            return null;
        }
        int dot = filePath.lastIndexOf('.');
        int sep = filePath.lastIndexOf(File.separatorChar);
        if (dot == -1 || sep >= dot || dot == filePath.length() - 1) {
            return null;
        }
        return filePath.substring(dot + 1);
    }
}
