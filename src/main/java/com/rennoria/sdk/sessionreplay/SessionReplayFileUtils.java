/*
 * Stores and loads session replay data on disk. Images are written one per file and later joined
 * into a single byte array shaped like a bracketed, comma-separated list, with the delimiters
 * passed through ByteCodec. Events are appended to one file through a static buffered writer that
 * stays open between calls. writeSessionEvent writes the "{"msd":[" header before the first event
 * and a comma before each later one. writeSessionEventEnd then appends "]}" and requires that
 * writeSessionEvent has already opened the writer. Device info and event files are read back from
 * fixed names inside a directory.
 */
package com.rennoria.sdk.sessionreplay;

import android.text.TextUtils;

import com.rennoria.sdk.agent.business.entity.sessionReplay.SessionReplayRequestBean;
import com.rennoria.sdk.codec.ByteCodec;
import com.rennoria.sdk.common.gson.Gson;
import com.rennoria.sdk.logging.Logger2;
import com.rennoria.sdk.logging.LoggerFactory;
import com.rennoria.sdk.util.FileUtils2;
import com.rennoria.sdk.util.ReflectionChecks;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件工具类
 */
public final class SessionReplayFileUtils {

    private static final Logger2 LOGGER = LoggerFactory.getLogger();
    private static final String LOG_TAG = "SessionReplayFileUtils-";
    /**
     * readSessionEvent joins this name under the directory it is given.
     */
    private static String touchEventFile = "touchEvent";           // 用户操作事件
    /**
     * readDeviceInfo joins this name under the directory it is given.
     */
    private static String deviceInfoFile = "deviceInfo";            // 设备信息文件

    /**
     * Empty means not yet initialised; readSessionImages fills this with the encoded "[" on first
     * use.
     */
    private static byte[] openBracket = new byte[0];              // 左中括号

    private static byte[] closeBracket = new byte[0];             // 右中括号 \u005D

    private static byte[] separator = new byte[0];                // 逗号

    private static String imageSuffix = ".image";     // 图片文件名后缀

    /**
     * Shared by writeSessionEvent, writeSessionEventEnd and openEventWriter; eventWriterPath
     * records which file it appends to.
     */
    private static BufferedOutputStream eventWriter;

    private static String eventWriterPath;

    /**
     * Serialises the bean to JSON with Gson and writes the string through FileUtils2 to the given
     * path; an IOException gives false.
     */
    public static boolean writeSessionReplayBean(SessionReplayRequestBean bean, String dir) {

        boolean isSuccess;
        try {
            String reqStr = Gson.getGson().toJson(bean);
            isSuccess = FileUtils2.writeToFile(dir, reqStr);
        } catch (IOException e) {
            LOGGER.error(LOG_TAG + " writeSessionReplayBean", e);
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 读取回放图片到内存
     *
     * @param dir 图片文件目录
     * @return 以逗号分隔并以中括号包裹的图片内容
     */
    public static byte[] readSessionImages(String dir) {

        // 初始化数据
        if (openBracket.length == 0 || separator.length == 0 || closeBracket.length == 0) {
            // The delimiters are encoded once and cached. On any failure the method returns null,
            // and the next call retries because at least one array is still empty.
            try {
                separator = ByteCodec.encode(",".getBytes());
                openBracket = ByteCodec.encode("[".getBytes());
                closeBracket = ByteCodec.encode("]".getBytes());
            } catch (Throwable e) {
                LOGGER.error("readSessionImage error " + e);
                return null;
            }
        }
        List<File> fileList = new ArrayList<>();

        File instanceFolder = new File(dir);
        // A missing directory, a failed listing and a directory without image files all give null,
        // not an empty array.
        if (!instanceFolder.exists()) {
            return null;
        }

        // File.listFiles does not guarantee an order, so images are joined in whatever order the
        // file system returns.
        File[] files = instanceFolder.listFiles(new ImageFileFilter());
        if (files == null || files.length == 0) {
            return null;
        }

        fileList = Arrays.asList(files);

        byte[] result;

        if (fileList.size() > 0) {
            result = openBracket;
        } else {
            result = concatBytes(openBracket, closeBracket);
            return result;
        }

        try {
            // For a.image and b.image the result is "[" + a + "," + b + "]", using the encoded
            // delimiters. Each step allocates a new array holding everything so far.
            for (int pos = 0; pos < fileList.size(); ++pos) {
                if (pos != 0) {
                    result = concatBytes(result, separator);
                }
                // Image bytes are inserted exactly as stored, without encoding.
                byte[] dataBytes = FileUtils2.readBytes(fileList.get(pos).getAbsolutePath());
                result = concatBytes(result, dataBytes);
            }

            result = concatBytes(result, closeBracket);
            return result;
        } catch (IOException e) {
            LOGGER.error(LOG_TAG + " readSessionImage", e);
            return null;
        }
    }

    /**
     * An empty path gives "". Only the directory's existence is checked before reading its
     * deviceInfo file.
     */
    public static String readDeviceInfo(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return "";
        }

        File infoFile = new File(dir);
        if (infoFile.exists()) {
            return FileUtils2.readFileToString(dir + File.separator + deviceInfoFile);
        } else {
            return "";
        }
    }

    /**
     * 保存会话图片
     *
     * @param image   图片数据
     * @param absPath 待保存的文件完整路径【包括文件名】
     */
    public static boolean writeSessionImage(byte[] image, String absPath) {
        // An empty path returns false before the file system is touched.
        if (ReflectionChecks.isEmpty(absPath)) {
            return false;
        }
        try {
            //先创建所有父文件夹
            if (!FileUtils2.createParentDirs(absPath)) {
                return false;
            }

            String fileName = absPath;

            File file = new File(fileName);
            FileOutputStream fos = null;
            try {
                // The stream is opened without append, so an existing file at this path is
                // replaced.
                fos = new FileOutputStream(file);
                fos.write(image);
                fos.flush();
                return true;
            } finally {
                // A close failure is only logged, so the pending true still returns.
                try {
                    if (null != fos) {
                        fos.close();
                    }
                } catch (Throwable e) {
                    LoggerFactory.getLogger().error("saveByteArrayToFile error ",
                            e);
                }
            }
        } catch (Throwable t) {
            LOGGER.error(LOG_TAG + " writeSessionImage", t);
        }

        return false;
    }

    /**
     * The result holds data1 followed by data2. For lengths 1 and 3 it has length 4, with data2
     * starting at index 1.
     */
    public static byte[] concatBytes(byte[] data1, byte[] data2) {
        byte[] result = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, result, 0, data1.length);
        System.arraycopy(data2, 0, result, data1.length, data2.length);
        return result;
    }

    /**
     * Closes any previous writer, logging close errors, and opens the file in append mode.
     */
    private static void openEventWriter(File file) throws IOException {
        if (eventWriter != null) {
            try {
                eventWriter.close();
            } catch (IOException e) {
                LOGGER.error(LOG_TAG + " openEventWriter", e);
            }
        }
        // The fields are cleared first, so if opening throws, they hold no closed stream.
        eventWriter = null;
        eventWriterPath = null;
        eventWriter = new BufferedOutputStream(new FileOutputStream(file, true));
        eventWriterPath = file.getAbsolutePath();
    }

    /**
     * 保存Event事件
     *
     * @param dir   事件文件目录
     * @param event 一条事件
     */
    public static boolean writeSessionEvent(byte[] event, String dir) {
        // A null or empty event or an empty path is rejected.
        if (event == null || event.length == 0 || TextUtils.isEmpty(dir)) {
            return false;
        }

        try {
            //创建文件夹
            if (!FileUtils2.createParentDirs(dir)) {
                return false;
            }

            // 打开或创建文件
            File fileWriter = new File(dir);
            byte[] data;

            // 文件为空, 加文件头
            if (fileWriter.length() == 0) {
                openEventWriter(fileWriter);
                data = "{\"msd\":[".getBytes();
                data = ByteCodec.encode(data);
                eventWriter.write(data);
            } else { // 文件不为空, 加分隔逗号
                data = ",".getBytes();
                data = ByteCodec.encode(data);

                // The writer is reopened only when none is open or it belongs to another file, so
                // consecutive events to one file reuse the stream.
                if (eventWriter == null || !fileWriter.getAbsolutePath().equals(eventWriterPath)) {
                    openEventWriter(fileWriter);
                }

                eventWriter.write(data);
            }

            // Flushing on every call lets the next length check see this data. For example, three
            // events then the end marker give {"msd":[e1,e2,e3]} with encoded delimiters.
            eventWriter.write(event);
            eventWriter.flush();

            return true;
        } catch (Exception e) {
            LOGGER.error(LOG_TAG + " writeSessionEvent", e);
            return false;
        }
    }

    /**
     * 写入文件结尾
     *
     * @param dir 事件文件目录
     */
    public static boolean writeSessionEventEnd(String dir) {
        // The event file must already exist.
        if (TextUtils.isEmpty(dir) || !(new File(dir).exists())) {
            return false;
        }

        // Returns false unless a writeSessionEvent call has opened the shared writer; if that
        // writer belongs to another file, it is reopened on dir before the closing "]}" is written.
        if (eventWriter == null) {
            // Nothing is written unless a writer has been opened.
            return false;
        }

        try {
            File endFile = new File(dir);
            if (!endFile.getAbsolutePath().equals(eventWriterPath)) {
                // A different file is reopened in append mode before the marker is written.
                openEventWriter(endFile);
            }
            byte[] fileEnd = ByteCodec.encode("]}".getBytes());
            eventWriter.write(fileEnd);
            // The writer is flushed but stays open.
            eventWriter.flush();

            return true;
        } catch (Exception e) {
            LOGGER.error(LOG_TAG + " writeSessionEventEnd", e);
            return false;
        }
    }

    /**
     * 将本地缓存文件内容读取至内存
     *
     * @param dir 事件文件目录
     * @return 事件文件内容
     */
    public static byte[] readSessionEvent(String dir) {

        // The directory must exist; its touchEvent file is read.
        if (TextUtils.isEmpty(dir) || !(new File(dir).exists())) {
            return null;
        }

        try {

            String eventFileDir = dir + File.separator + touchEventFile;
            return FileUtils2.readBytes(eventFileDir);

        } catch (IOException e) {
            // A read failure gives null.
            LOGGER.error(LOG_TAG + " readSessionEvent", e);
            return null;
        }
    }
}
