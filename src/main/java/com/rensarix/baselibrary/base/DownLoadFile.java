/*
 * Downloads a URL into a local file and reports either the saved path or a failure through
 * OnDownLoadCallback. The shorter DownFile overload builds a folder called configdir beside the
 * app's files directory and passes it to the overload that takes a save directory. That overload
 * checks its inputs, then inside a Runnable opens the HTTP connection, creates the target through
 * createFile and judeDirExists, and copies the response body into it. Bad input is reported at
 * once on the calling thread; every later callback is made from inside the Runnable rather than on
 * the caller's thread.
 */
package com.rensarix.baselibrary.base;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.rennoria.sdk.agent.engine.external.HttpInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Instrumented
public class DownLoadFile  extends Base implements NoProguard{
    
    public static final String TAG = "DownLoadFile";
    
    /**
     * Folder name appended to the parent of the files directory by the shorter DownFile;
     * CityHelper's downloads land here.
     */
    public static final String FilePath = "configdir";
    
    public interface OnDownLoadCallback{
        /**
         * Receives the save directory and the file name joined with "/", for example
         * <directory>/configdir/city.json.
         */
        void onSuccess(String path);
        void onFailure();
    }
    
    /**
     * Example: a files directory of /a/b/files is cut at its last "/" to /a/b, so the file is
     * saved in /a/b/configdir.
     */
    public void DownFile(Context context, String url, String FileName, OnDownLoadCallback callback) {
        if(context==null||StringUtils.isEmptyText(url)||StringUtils.isEmptyText(FileName)){
            if(callback!=null){
                callback.onFailure();
            }
            return;
        }
        try {
            String fileDir = context.getFilesDir().getPath();
            fileDir = fileDir.substring(0, fileDir.lastIndexOf("/"));
            DownFile(context,url, fileDir + "/"+FilePath, FileName,callback);
        }catch (Exception e){
            // Any exception here ends in onFailure on the caller's thread. That includes a files
            // path with no "/", where lastIndexOf gives -1 and substring throws.
            if(callback!=null){
                callback.onFailure();
            }
        }
    }
    
    /**
     * Download file
     * 
     * @param url url to download
     * @param fileSavePath directory to save file
     */
    public void DownFile(Context context, String url, String fileSavePath, String FileName, final OnDownLoadCallback callback) {
        // A missing context, URL, folder or name fails synchronously, and no thread is started.
        if(context==null||StringUtils.isEmptyText(url)||StringUtils.isEmptyText(fileSavePath)||StringUtils.isEmptyText(FileName)){
            if(callback!=null){
                callback.onFailure();
            }
            return;
        }
        Logger.i(TAG, "DownFile  : "+url);
        Logger.i(TAG, "DownFile  : "+fileSavePath);
        Logger.i(TAG, "DownFile  : "+FileName);
        // Final copies so the anonymous Runnable can capture them.
        final String fileUrl = url;
        final String filePath = fileSavePath;
        final String fileName = FileName;
        AsynchronousInstrumentation.  threadStart(new Thread(new Runnable() {
            @Override
            public void run() {
                OutputStream outputStream = null;
                InputStream inputStream = null;
                HttpURLConnection httpURLConnection = null;
                // Set only after the whole body has been written and flushed; the finally block
                // uses it to pick onSuccess or onFailure.
                boolean complete = false;
                try {
                    try {
                        URL url = new URL(fileUrl);
                        httpURLConnection = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
                        // Only the connect phase is limited, to 6000 ms; no read timeout is set
                        // here.
                        httpURLConnection.setConnectTimeout(6000);
                        // linkFileUrl is fixed at false, so only an HTTP 200 response leads to a
                        // file being written; getResponseCode is the call that sends the request.
                        boolean linkFileUrl = false;
                        Logger.i(TAG, "run  : " + linkFileUrl);
                        if (linkFileUrl || httpURLConnection.getResponseCode() == 200) {
                            inputStream = httpURLConnection.getInputStream();
                            File file = createFile(fileSavePath, fileName);
                            // FileOutputStream opens without append, so a file left by an earlier
                            // download is truncated and replaced.
                            outputStream = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            if (inputStream != null) {
                                int len;
                                // read returns -1 at end of stream; writing only len bytes keeps
                                // the last, partial chunk from carrying stale buffer data.
                                while ((len = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, len);
                                }
                            }
                            outputStream.flush();
                            inputStream.close();
                            complete = true;
                        } else {
                            // For a non-200 status nothing is created on disk, and outputStream
                            // stays null.
                            Logger.i(TAG, "run  : " + httpURLConnection.getResponseCode());
                        }
                    } catch (Exception e) {
                        // Connect and copy errors are swallowed here so that the finally block
                        // still cleans up; complete stays false.
                        e.printStackTrace();
                    } finally{
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                        // a stream that was never opened fails here and is reported as a failure below
                        try {
                            outputStream.close();
                            // The reported path is the save directory plus "/" plus the file name,
                            // the same location createFile used.
                            if(callback!=null && complete){
                                callback.onSuccess(filePath+"/"+fileName);
                            } else if (callback != null) {
                                // the transfer broke off after the file was opened
                                callback.onFailure();
                            }
                        } catch (IOException e) {
                            // If closing the output stream throws IOException, neither callback is
                            // called.
                            System.out.println("fail");
                        }
                    }
                } catch (Exception e) {
                    // Catches whatever escapes the finally block; the caller is told of the
                    // failure and the message is logged.
                    if(callback!=null){
                        callback.onFailure();
                    }
                    Logger.e(TAG, "DownFile  : "+e.getMessage());
                }
            }
        }));
    }
    
    /**
     * Create file to verify existance of files in directories and create if it is absent
     *
     * @param fileFolderName file directory
     * @param fileName name of the file
     * @return Created file
     */
    public File createFile(String fileFolderName, String fileName) {
        File file = null;
        try {
            // Decide whether folder is existing and create if absent
            judeDirExists(fileFolderName);
            file = new File(fileFolderName  + "/"+ fileName);
            // An existing file is reused rather than recreated.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            // Even on IOException the File object is still returned, because it is built before
            // createNewFile runs; the caller finds out when it opens the stream.
            Logger.e(TAG, "createFile  : "+e.getMessage());
        }
        return file;
    }
    
    /**
     * Decide whether folder is existing and create if absent
     *
     * @param fileFolderPath file folder path
     */
    public void judeDirExists(String fileFolderPath) {
        File file = new File(fileFolderPath);
        try {
            if (!file.exists()) {
                // mkdir creates only the last folder of the path, so its parent must already
                // exist. For configdir, that parent is the folder holding the files directory.
                file.mkdir();
            }
        }catch (Exception e){
            Logger.e(TAG, "judeDirExists  : "+e.getMessage());
        }
    }
}
