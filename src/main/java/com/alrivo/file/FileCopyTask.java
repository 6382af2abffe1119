/*
 * Moves a file on an AsyncTask worker. doInBackground runs copyFile, which copies sourcePath to
 * destPath and then deletes the source. onPostExecute passes the returned string through
 * onCopyResult to the ErrorListener.
 */
package com.alrivo.file;

import android.os.AsyncTask;

import com.alrivo.callback.ErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyTask extends AsyncTask {

    private String sourcePath;
    private String destPath;
    private ErrorListener callback;

    public FileCopyTask(ErrorListener callback, String sourcePath, String destPath) {
        this.callback = callback;
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    /**
     * Returns null if nothing threw and "failed" on any caught exception. The delete comes after
     * the full copy, so a copy that throws never reaches it.
     */
    protected String copyFile(String... params) {
        String result = null;

        try {
            InputStream myInput = new FileInputStream(this.sourcePath);

            OutputStream myOutput = new FileOutputStream(this.destPath);

            byte[] buffer = new byte[1024];

            int length;

            // Writing only length bytes matters on the last read: for a 1324-byte file the second
            // read fills 300 bytes, and the other 724 bytes in the buffer are stale.
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myInput.close();
            myOutput.flush();
            myOutput.close();

            // remove source file
            File fd = new File(this.sourcePath);
            fd.delete();

        } catch (FileNotFoundException e) {
            result = "failed";
            e.printStackTrace();
        } catch (Exception e) {
            result = "failed";
            e.printStackTrace();
        }

        return result;
    }

    protected void onCopyResult(String result) {
        this.callback.onError(result);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return copyFile();
    }

    @Override
    protected void onPostExecute(Object o) {
        onCopyResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
