/*
 * Saves text to files under external storage in three EdinerShop folders, Print for print data,
 * State for the printer state and Message for the daily log, and reads them back by matching file
 * names. Each save goes through writeTxtToFile, which creates the folder and file if needed and
 * replaces any earlier content of that file. Readers list a folder, keep the files whose names
 * contain a given text, and join their lines. Names and matches depend on each other: the date
 * pattern and time_id in saved names are what getMsgContent and getOrderPrintContent search for. A
 * max-only print counter is also kept in PreferencesHelper.
 */
package com.yx.edinershop.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  保存打印数据到本地 文本
 */
public class PrintTxtWriteUtil {

    /**
     * 保存打印数据 到 本地
     */
    public static void initData(String time_id, String content_Print)
    {
        //定义文件存储路径
        String filePath = Environment.getExternalStorageDirectory() + "/EdinerShop/Print/";

        // getMsgContent rebuilds this same pattern to find today's log, so the two must stay
        // identical; with it, each print file name starts with the local date in year, month, day
        // form, followed by time_id.
        SimpleDateFormat stringDateFormat= new SimpleDateFormat("yyyy年MM月dd日");//将日期转换为字符串形式
        String stringDate=stringDateFormat.format(new Date());   //获取当前和系统时间

        //存储的文件名
        String fileName = stringDate + time_id + ".txt";

        // Because writeTxtToFile overwrites, saving twice on one day with the same time_id keeps
        // only the second content.
        writeTxtToFile(content_Print, filePath, fileName);
    }


    /**
     * 存打印机的状态
     */
    public static void initPrintStateData(String content)
    {
        //定义文件存储路径
        String filePath = Environment.getExternalStorageDirectory() + "/EdinerShop/State/";

        //存储的文件名
        String fileName = "printState.txt";

        // The name is fixed, so every call replaces the previous state and the folder holds one
        // state file.
        writeTxtToFile(content, filePath, fileName);
    }



    /**
     * 保存打印日志数据到 本地 文件中
     */
    public static void initMsgData(String content)
    {
        //定义文件存储路径
        String filePath = Environment.getExternalStorageDirectory() + "/EdinerShop/Message/";

        SimpleDateFormat stringDateFormat= new SimpleDateFormat("yyyy年MM月dd日");//将日期转换为字符串形式
        String stringDate=stringDateFormat.format(new Date());   //获取当前和系统时间

        //存储的文件名
        String fileName = stringDate + ".txt";

        // One file per day; since writes overwrite, each call replaces that day's earlier message
        // rather than adding to it.
        writeTxtToFile(content, filePath, fileName);
    }


    /**
     * 写入文件（覆盖原有内容）
     * One write at a time: two print threads (one per order tab) may save the print state at once, and
     * two open streams would leave the shorter text over the head of the longer one.
     */
    private static synchronized void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // Plain concatenation, so filePath must end with a slash, as every caller's does.
        String strFilePath = filePath + fileName;

        // 写入内容末尾加换行
        String strContent = strcontent + "\r\n";

        try {

            File file = new File(strFilePath);
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                // mkdirs also creates missing parent folders such as EdinerShop, which the
                // single mkdir in makeRootDirectory cannot. When they were missing, makeFilePath
                // has already failed quietly.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(strContent.getBytes());
                stream.flush();
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            // Any failure, such as missing storage or permission, is only logged; callers get no
            // result or exception.
            Log.e("TestFile", "Error on write File:" + e);
        }

    }

    // 生成文件
    private static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                // If the folder is still missing this throws and the trace is printed here;
                // writeTxtToFile then tries again after mkdirs.
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    // 生成文件夹
    private static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * 返回对应的文件目录
     */
    public static File buildPrintDirPath()
    {
        // Only builds the path; the folder is not created, so callers check exists() as the
        // readers here do.
        String dirPath = Environment.getExternalStorageDirectory() + "/EdinerShop/Print/";
        File file = new File(dirPath);
        return file;
    }


    private static File buildBluetoothDirPath()
    {
        String dirPath = Environment.getExternalStorageDirectory() + "/EdinerShop/Message/";
        File file = new File(dirPath);
        return file;
    }

    private static File buildStateDirPath()
    {
        String dirPath = Environment.getExternalStorageDirectory() + "/EdinerShop/State/";
        File file = new File(dirPath);
        return file;
    }


    /**
     * 获取 打印机  日志 信息
     */
    public static String getMsgContent()
    {
        File dirPath = buildBluetoothDirPath();

        String res = "";
        StringBuilder stringBuffer = new StringBuilder(res);
        // An absent folder, or one with no matching file, gives the empty string.
        if( dirPath.exists() && dirPath.isDirectory() )
        {
            SimpleDateFormat stringDateFormat= new SimpleDateFormat("yyyy年MM月dd日");//将日期转换为字符串形式
            String stringDate=stringDateFormat.format(new Date());   //获取当前和系统时间

            File[] files = dirPath.listFiles();
            if (files.length > 0)
            {
                for( File file : files)
                {
                    // Keeps only files whose names contain today's date, so logs from earlier days
                    // in the folder are left out.
                    if (file.getName().contains(stringDate))
                    {
                        //条件满足  追加字符
                        InputStreamReader isr = null;
                        try
                        {
                            FileInputStream fis = new FileInputStream(file.getPath());
                            // Files are written with getBytes(), which uses the platform charset,
                            // UTF-8 on Android, so decoding as UTF-8 matches the writes.
                            isr = new InputStreamReader(fis, "utf8");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            isr = null;
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                            isr = null;
                        }
                        // A file that can't be opened is skipped and the remaining files are still
                        // read.
                        if( isr == null )
                        {
                            continue;
                        }

                        BufferedReader bufferedReader = new BufferedReader(isr);
                        String line;
                        try
                        {
                            // readLine drops line ends and each line gets a plain newline back, so
                            // content saved as "ok", written as "ok\r\n", reads back as "ok\n".
                            while ((line = bufferedReader.readLine()) != null)
                            {
                                stringBuffer.append(line);
                                stringBuffer.append("\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 读取 打印机状态 信息
     */
    public static String getPrintStateContent()
    {
        File dirPath = buildStateDirPath();
        String res = "";
        StringBuilder stringBuffer = new StringBuilder(res);
        if( dirPath.exists() && dirPath.isDirectory() )
        {
            File[] files = dirPath.listFiles();
            if (files.length > 0)
            {
                for( File file : files)
                {
                    // Matches the fixed name used by initPrintStateData; any other file whose name
                    // contains printState would be appended too.
                    if (file.getName().contains("printState"))
                    {
                        //条件满足  追加字符
                        InputStreamReader isr = null;
                        try
                        {
                            FileInputStream fis = new FileInputStream(file.getPath());
                            isr = new InputStreamReader(fis, "utf8");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            isr = null;
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                            isr = null;
                        }
                        if( isr == null )
                        {
                            continue;
                        }

                        BufferedReader bufferedReader = new BufferedReader(isr);
                        String line;
                        try
                        {
                            while ((line = bufferedReader.readLine()) != null)
                            {
                                stringBuffer.append(line);
                                stringBuffer.append("\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return stringBuffer.toString();
    }


    /**
     *  保存打印的次数（只保存更大的值）
     */
    public static void saveAutoPrintNumber(int auto_print_number)
    {
        // A key never set reads as 0, so only positive numbers are ever stored. Example: with 5
        // stored, saving 3 keeps 5 and saving 8 stores 8.
        int last_set = PreferencesHelper.getIntData("AUTO_SET_CACHE_PRINT_BUNBER");
        if( auto_print_number > last_set )
        {
            PreferencesHelper.setInfo("AUTO_SET_CACHE_PRINT_BUNBER",auto_print_number);
        }
    }

    /**
     * 获取 打印数据(根据 包含 字符判断)
     */
    public static String getOrderPrintContent(String order_id)
    {
        File dirPath = buildPrintDirPath();

        String res = "";
        StringBuilder stringBuffer = new StringBuilder(res);
        if( dirPath.exists() && dirPath.isDirectory() )
        {
            File[] files = dirPath.listFiles();
                for( File file : files)
                {
                    // Matching is by substring over the whole name, date part included: order_id
                    // "12" matches names ending in "12.txt" and "123.txt", and in December every
                    // name's date part; all matches are joined in whatever order listFiles returns
                    // them.
                    if (file.getName().contains(order_id))
                    {
                        //条件满足  追加字符
                        InputStreamReader isr = null;
                        try
                        {
                            FileInputStream fis = new FileInputStream(file.getPath());
                            isr = new InputStreamReader(fis, "utf8");
                        } catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                            isr = null;
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                            isr = null;
                        }
                        if( isr == null )
                        {
                            continue;
                        }

                        BufferedReader bufferedReader = new BufferedReader(isr);
                        String line;
                        try
                        {
                            while ((line = bufferedReader.readLine()) != null)
                            {
                                stringBuffer.append(line);
                                stringBuffer.append("\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        }
        return stringBuffer.toString();
    }
}
