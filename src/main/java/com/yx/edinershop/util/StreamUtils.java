/*
 * Turns input streams into byte arrays or strings and copies a stream into a file, reading in
 * 1024-byte chunks. readData(InputStream) returns whatever it managed to read even after an error,
 * while parseJSON and save pass IOExceptions on to the caller. save opens the target file, hands
 * the copying to the private readData overload, which closes both streams, and deletes the file
 * when the copy fails. buildJson only fills a local array.
 */
package com.yx.edinershop.util;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamUtils
{

    /**
     * 将一个输入流转换为字节数组
     * @param in 输入流，可为 null
     * @return 字节数组，in 为 null 时为空数组
     */
    public static byte[] readData(InputStream in)
    {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();

        // output was just created and is never null, so only a null in leads to the empty array.
        if( in == null || output == null )
        {
            return output.toByteArray();
        }

        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;

        try
        {
            bin = new BufferedInputStream(in);
            bout = new BufferedOutputStream(output);

            final byte[] buffer = new byte[1024];
            int len;
            while( ( len = bin.read( buffer )) != -1 )
            {
                bout.write(buffer,0,len);
                // Flushing each chunk is what makes the toByteArray below complete, since that
                // call runs before finally closes bout.
                bout.flush();
            }

            return output.toByteArray();
        } catch ( IOException e){
            e.printStackTrace();
        } finally{
            // Closing bin closes the caller's stream too.
            try{
                if( bin != null )
                    bin.close();
                if( bout != null )
                    bout.close();

            } catch ( IOException e){
                Log.i("info_io", "io");
                e.printStackTrace();
            }
        }
        // Reached only after an IOException, returning the bytes flushed before the failure.
        return output.toByteArray();
    }


    /**
     * 将输入流读取为字符串
     */
    public static String parseJSON(InputStream is) throws Exception {
        byte[] data = null;
        data = read(is);
        // Decodes with the platform charset, UTF-8 on Android.
        String json = new String(data);
        return json;
    }

    /**
     * Leaves is open, and parseJSON does not close it either, so the caller owns the stream.
     */
    private static byte[] read(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len = -1;
        while ((len = is.read(buff)) != -1) {
            os.write(buff, 0, len);
        }
        return os.toByteArray();
    }

    /**
     * 写流转换
     *
     * @param in
     * @param out
     */
    private static void readData(InputStream in, OutputStream out,
                                 Handler handler) throws IOException {

        // Neither stream is closed on this early return.
        if (in == null || out == null) {
            return;
        }

        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;

        try {
            bin = new BufferedInputStream(in);
            bout = new BufferedOutputStream(out);

            final byte[] buffer = new byte[1024];
            int len;

            while ((len = bin.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
                bout.flush();
            }

        } finally {
            // Closes the wrappers and then the underlying streams; a second close on an already
            // closed stream has no effect.
            try {
                if (bin != null)
                    bin.close();
                in.close();

                if (bout != null)
                    bout.close();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将输入流保存到文件
     */
    public static void save(InputStream in, File file, Handler handler)
            throws IOException {

        if (in == null || file == null) {
            return;
        }

        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        // Creates or truncates the file before copying; readData closes this stream when done.
        OutputStream out = new FileOutputStream(file);

        try {
            readData(in, out, handler);
        } catch (IOException e) {
            // A partial file would count as already downloaded next time.
            file.delete();
            // The same exception is passed on so the caller still sees the failure.
            throw e;
        }

    }

    public void buildJson() throws JSONException {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        // object is created once, outside the loop, so both passes set the same keys and the array
        // ends holding that one object twice.
        for (int i = 0; i < 2; i++) {
            object.put("id", "001");
            object.put("age", "20");
            object.put("name", "snoanw");
            array.put(object);
        }
    }

}
