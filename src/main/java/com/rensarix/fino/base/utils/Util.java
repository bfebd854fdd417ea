/*
 * Copies object graphs by serializing them to an in-memory byte array and reading them back. Also
 * throttles repeated actions with a shared static timestamp. Everything reachable from a copied
 * object must be Serializable.
 */
package com.rensarix.fino.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class Util {

    /**
     * 拷贝对象
     *
     * @param src
     * @param <T>
     * @return
     * @throws RuntimeException
     */
    public static <T> T deepCopy(T src) throws RuntimeException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        // Any failure, including NotSerializableException or ClassNotFoundException, is wrapped in
        // a RuntimeException.
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            out.flush();
            in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            return (T) in.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // A close failure is thrown from finally, so it replaces the return value even after a
            // successful read.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 拷贝List<T>对象
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> List<T> deepCopyList(final List<T> list) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // Unlike deepCopy, I/O and class-lookup failures are printed and turned into a null
        // result, so callers must check for null.
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(list);
            ByteArrayInputStream bai = new ByteArrayInputStream(bao.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bai);
            List<T> result = (List<T>) ois.readObject();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 点击事件间隔时间（ms）判断
     */
    private static final int THROTTLE_INTERVAL_MS = 1000;
    /**
     * 记录点击时间
     */
    private static long lastCallTime = 0;

    /**
     * 距上次调用是否已超过间隔时间
     *
     * @return
     */
    public static boolean isIntervalElapsed() {
        // Every call moves lastCallTime, rejected ones too. With calls at 10000, 10500, 11000 and
        // 12100 ms the results are true, false, false, true, since each gap is measured from the
        // previous call. The first call is true because lastCallTime starts at 0.
        long currentTime = System.currentTimeMillis();
        boolean isElapsed = (currentTime - lastCallTime) >= THROTTLE_INTERVAL_MS;
        lastCallTime = currentTime;
        return isElapsed;
    }

}
