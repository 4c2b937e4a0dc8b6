/*
 * Lays out an order receipt as ESC/POS commands and GBK text and writes it over a Bluetooth
 * printer stream. The caller installs one shared OutputStream with setOutputStream or
 * checkBluetoothPrinterState; every later write goes through printText or selectCommand, which
 * notify observers with "sendPrintMessage" when the stream is missing or a write fails. printOrder
 * resets the printer and then prints the user, shop and delivery sections in that order, each as a
 * separate cut slip. Each section turns its items' x/y coordinates into horizontal positions and
 * paper feeds. After printing, printOrder records the order number and appends the order id to a
 * persisted JSON list.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer.ObserverBluetoothManager;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.PrintTxtWriteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrintUtils {

    /**
     * Shared by every print method; while it is null each write only notifies observers and
     * nothing reaches the printer.
     */
    private static OutputStream outputStream;

    /**
     * Byte width of one line for printTwoData; LEFT_LENGTH plus RIGHT_LENGTH also add up to 32.
     */
    private final static int LINE_BYTE_SIZE = 32;
    private final static int LEFT_LENGTH = 20;
    private final static int RIGHT_LENGTH = 12;
    private final static int MEAL_NAME_MAX_LENGTH = 8;
    private final static int LEFT_TEXT_MAX_LENGTH = 8;


    /**
     * Set to true at the start of printOrder.
     */
    public static boolean isPrinting =true;

    private static OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * Must be called before any printing, since every write reads this one static stream.
     */
    public static void setOutputStream(OutputStream outputStream) {
        PrintUtils.outputStream = outputStream;
    }


    /**
     * 打印文字
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static void printText(String text) {
        // A null stream or any IOException, including an unsupported charset, ends in the same
        // observer notification rather than an exception to the caller.
        try {
            if (getOutputStream() != null) {
                outputStream = getOutputStream();
                // GBK gives one byte per ASCII character and two per Chinese character, matching
                // getBytesLength.
                byte[] data = text.getBytes("GBK");
                outputStream.write(data, 0, data.length);
            } else {
                sendPrintMessage();
            }
        } catch (IOException e) {

            e.printStackTrace();
            sendPrintMessage();
        }
    }


    /**
     * 选择命令
     *
     * @param command 命令
     */


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void selectCommand(byte[] command) {

        // Same failure handling as printText: a missing stream or a failed write notifies
        // observers, and the command is dropped.
        try {
            if (getOutputStream() != null) {
                outputStream.write(command);
            } else {
                sendPrintMessage();
            }
        } catch (IOException e) {
            e.printStackTrace();
            sendPrintMessage();
        }

    }

    /**
     * The single failure signal for all print writes; observers get only the fixed string, not the
     * cause.
     */
    private static void sendPrintMessage() {
        ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
    }


    /**
     * 选择命令
     *
     * @param command 命令
     */

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void selectCommand(byte[] command, boolean sent) {
        // Same as the one-argument form, but it can flush so the command leaves the buffer before
        // the next write; failures are not logged here.
        try {
            if (getOutputStream() != null) {
                outputStream.write(command);
                if (sent) {

                    outputStream.flush();
                }
            } else {
                sendPrintMessage();
            }
        } catch (IOException e) {
            sendPrintMessage();
        }

    }

    /**
     * 选择命令
     *
     * @param command 命令
     */

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void selectTextCommand(byte[] command) throws IOException {

        // Unlike selectCommand, a write failure is thrown to the caller, and a null stream is
        // skipped without notifying observers.
        if (getOutputStream() != null) {

            outputStream.write(command);
        }


    }


    /**
     * 打印两列
     */
    @SuppressLint("NewApi")
    public static String printTwoData(String title, String price) {
        // Pads the gap with spaces so title and price fill 32 bytes, e.g. "合计" (4 bytes) and
        // "25.00" (5 bytes) get 23 spaces; if the two already fill 32 bytes or more, no spaces are
        // added.
        StringBuilder sb = new StringBuilder();
        int leftLength = getBytesLength(title);
        int rightLength = getBytesLength(price);

        sb.append(title);

        int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - leftLength - rightLength;

        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }
        sb.append(price);

        return sb.toString();
    }

    /**
     * 打印三列
     *
     * @param leftText   左侧文字
     * @param middleText 中间文字
     * @param rightText  右侧文字
     * @return 一行文字
     */
    @SuppressLint("NewApi")
    public static String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder();

        // Truncation counts characters, not bytes: a name over 8 characters keeps its first 8 and
        // gains "..".
        int leftTextLength = leftText.length();
        if (leftTextLength > MEAL_NAME_MAX_LENGTH) {
            leftText = leftText.substring(0, LEFT_TEXT_MAX_LENGTH) + "..";
        }

        leftTextLength = getBytesLength(leftText);
        int middleTextLength = getBytesLength(middleText);
        int rightTextLength = getBytesLength(rightText);

        sb.append(leftText);

        // The middle text is centred around byte 20, so half its width is taken from each side;
        // e.g. left "鸡腿饭" (6 bytes), middle "x2" (2) gives 20 - 6 - 1 = 13 spaces.
        int marginBetweenLeftAndMiddle = LEFT_LENGTH - leftTextLength - middleTextLength / 2;

        for (int i = 0; i < marginBetweenLeftAndMiddle; i++) {
            sb.append(" ");
        }
        sb.append(middleText);

        // Continuing the example with right "12.00" (5 bytes): 12 - 1 - 5 = 6 spaces, one removed
        // by the delete below, for 31 bytes in all. When this margin is zero or negative no spaces
        // are added, so the delete removes the last character of the middle text instead.
        int marginBetweenMiddleAndRight = RIGHT_LENGTH - middleTextLength / 2 - rightTextLength;

        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }

        // The delete takes back the last of these spaces.
        sb.delete(sb.length() - 1, sb.length()).append(rightText);
        return sb.toString();
    }

    /**
     * 获取数据长度
     */
    @SuppressLint("NewApi")
    private static int getBytesLength(String msg) {
        // A null msg throws NullPointerException; callers must pass non-null text.
        return msg.getBytes(Charset.forName("GBK")).length;
    }

    public static String formatMealName(String mealName) {

        if (TextUtils.isEmpty(mealName)) {
            return mealName;
        }
        // Null or empty names come back unchanged; longer names are cut by character count, e.g. a
        // 9-character name keeps 8 characters plus "..".
        int textLength = mealName.length();
        if (textLength > MEAL_NAME_MAX_LENGTH) {
            mealName = mealName.substring(0, MEAL_NAME_MAX_LENGTH) + "..";
        }
        return mealName;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void printOrder(XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean orderBean, Bitmap bitmap) {

        // A value of 1 keeps template x coordinates as given; any other value halves them in the
        // section printers.
        int printWidth = PreferencesHelper.getIntData("SET_PRINT_BLUETOOTH_WIDTH");


        isPrinting = true;
        // ESC @ clears styles left by an earlier job, such as the centring set by printQRCode.
        PrintUtils.selectCommand(PrintUtils.RESET);
        PrintUtils.selectCommand(PrintUtils.STATE);


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");


        if (orderBean != null) {

            // A missing content block stops here, after reset has already been sent, so the order
            // is neither printed nor recorded.
            if (orderBean.getContent() == null) {
                return;
            }
            if (orderBean.getContent() != null) {

                //第一个
                if (orderBean.getContent().getUserContent() != null) {

                    List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.ContentBean.UserContentBean.DrawStringBeanX> dataX = orderBean.getContent().getUserContent().getDrawString();


                    if (dataX != null && dataX.size() > 0) {
                        printUserContent(dataX, format, printWidth, bitmap);
                    }
                }

                //第二个
                if (orderBean.getContent().getShopContent() != null) {

                    List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.ContentBean.ShopContentBean.DrawStringBeanXX> dataX = orderBean.getContent().getShopContent().getDrawString();

                    if (dataX != null && dataX.size() > 0) {
                        printShopContent(dataX, format, printWidth, bitmap);
                    }


                }

                //第三个
                if (orderBean.getContent().getDeliveryContent() != null) {

                    List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.ContentBean.DeliveryContentBean.DrawStringBean> data = orderBean.getContent().getDeliveryContent().getDrawString();
                    if (data != null && data.size() > 0) {
                        printDeliveryContent(data, format, printWidth, bitmap);
                    }
                }
            }

            // printDay must be non-null. The comparison uses the "yyyy-MM-dd HH:mm" format, so it
            // only matches when the print day string equals the current time to the minute.
            String printDay = orderBean.getPrintDay();
            String currentDate = format.format(new Date());

            if (printDay.equals(currentDate)) {

                // getNumber must hold a plain integer, otherwise parseInt throws and the order id
                // below is not recorded.
                PrintTxtWriteUtil.saveAutoPrintNumber(Integer.parseInt(orderBean.getNumber()));

            }

            List<String> dataQueues = null;
            // The stored state is a JSON array of order ids; an empty store starts a new list, and
            // the id is appended even if already present.
            String queuesContent = PrintTxtWriteUtil.getPrintStateContent();
            if (!TextUtils.isEmpty(queuesContent)) {

                dataQueues = JSON.parseArray(queuesContent, String.class);


            } else {
                dataQueues = new ArrayList<>();
            }
            dataQueues.add(orderBean.getOrderId());


            String jsonArray = JSON.toJSONString(dataQueues);

            PrintTxtWriteUtil.initPrintStateData(jsonArray);
        }
    }

    private static void moveHorizontalAbslute(int x) {
        // Scales x by 180 / 25.4 and then by 1/3, rounding; e.g. x = 50 gives 50 / 25.4 * 180 / 3
        // = 118.1, so 118.
        int xx = (int) Math.round((((float) x) / 25.4) * 180 / 3D);
        // ESC $ takes the position as a low byte then a high byte; here they come from
        // parseToByteX.
        byte[] byteX = parseToByteX(xx);

        PrintUtils.selectCommand(new byte[]{0x1b, 0x24, byteX[0], byteX[1]});
    }


    // 将纵向坐标换算为走纸点数
    private static int parseToXy(int y) {
        // Each band of y uses its own divisor: y = 15 gives 1.5 / 7.5 * 180 = 36 dots, y = 10
        // gives 36, y = 8 gives 72, y = 6 gives 50.
        int byteXy = 0;

        if (y >= 13 && y <= 21) {
            Log.e("", y + "");

            byteXy = (int) (((float) y) / 10 / 7.5 * 180);


        } else if (y >= 9 && y < 13) {
            Log.e("", y + "");

            byteXy = (int) (((float) y) / 10 / 5 * 180);


        } else if (y >= 8 && y < 9) {

            Log.e("", y + "");
            byteXy = (int) (((float) y) / 10 / 2 * 180);


        } else if (y >= 6 && y < 8) {
            Log.e("", y + "");

            byteXy = (int) (((float) y) / 10 / 2.15 * 180);
        }

        // Any y outside 6 to 21, including large gaps, stays 0, so moveVerticalRelative feeds
        // nothing.
        return byteXy;
    }


    private static byte[] parseToByteX(int x) {

        byte[] bytes = new byte[2];

        // Splits x with 255 as the base, e.g. 300 becomes low 45 and high 1; values reach only the
        // low byte below 255.
        bytes[0] = (byte) (x % 255);

        bytes[1] = (byte) (x / 255);

        return bytes;
    }


    private static void moveVerticalRelative(int y) {
        int yy = parseToXy(y);
        // ESC J feeds at most 255 dots per command, so larger distances are sent in pieces, e.g.
        // 300 dots as 255 then 45.
        while (yy > 0) {
            int i;
            if (yy >= 0xff)
                i = 0xff;
            else {
                i = yy;
            }
            PrintUtils.selectCommand(new byte[]{0x1b, 0x4a, (byte) i});
            yy -= i;
        }
    }

    private static String formatContent(String content, int printWidth) {

        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(content)) {

            // A content string holding the long dashed rule is replaced by a separator sized from
            // its length: 70 or more characters gives 48 dashes, 40 to 69 gives 30, and shorter
            // gives an empty string. Other content passes through unchanged, and null or empty
            // content yields "".
            if (content.contains("-----------------------------")) {

                int number = 0;
                if (content.length() >= 70) {
                    number = 24;
                } else if (content.length() >= 40  && content.length() < 70){
                    number = 15;
                }

                for (int i = 0; i < number; i++) {
                    sb.append("--");
                }
            } else {
                sb = new StringBuilder(content);
            }
        }

        return sb.toString();
    }


    /**
     * 收款方信息
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static void printUserContent(List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.ContentBean.UserContentBean.DrawStringBeanX> list, SimpleDateFormat format, int printWidth, Bitmap bitmap) {


        // The y of the last printed item; each new item's feed is measured from it, not from the
        // top of the slip.
        int y_level = 0;


        for (int i = 0; i < list.size(); i++) {
            int isTime = 0;

            String content = list.get(i).getContent();

            // Coordinates arrive as decimal strings and are truncated toward zero, e.g. "12.7"
            // becomes 12; non-numeric values throw NumberFormatException.
            int y = (int) Float.parseFloat(list.get(i).getY());
            int x = (int) Float.parseFloat(list.get(i).getX());
            int fontSize = Integer.parseInt(list.get(i).getFontSize());


            // Font size 10 or less prints normal size, 11 to 13 prints bold, and above 13 prints
            // double height and width.
            if (fontSize <= 10) {
                PrintUtils.selectCommand(PrintUtils.NORMAL);
            } else if (fontSize > 10 && fontSize <= 13) {

                if (content.contains("") || content.contains("") || content.contains("")) {
                    PrintUtils.selectCommand(new byte[]{0x1D, 0x21, 0x01, 0x1B, 0x45, 0x01});
                } else {
                    PrintUtils.selectCommand(new byte[]{0x1D, 0x21, 0x00, 0x1B, 0x45, 0x01});
                }

            } else {

                PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);

            }

            String printOutPutTime = list.get(i).getIsOutputTime();

            if (!TextUtils.isEmpty(printOutPutTime)) {
                isTime = Integer.parseInt(printOutPutTime);
            }

            if (isTime == 1 && content.contains("")) {

                content = content.replace("", format.format(new Date()));

            }


            Point point = new Point();

            // With any width setting other than 1, x is halved, e.g. x = 100 is placed at 50.
            if (printWidth == 1) {
                point.set(x, y);
            } else {
                point.set(x / 2, y);
            }


            // Only downward moves feed paper: a gap of 15 from y_level 10 to y 25 feeds 36 dots
            // via parseToXy. An item above y_level just resets y_level without feeding, and an
            // item on the same y is printed on the current line at its new x.
            if (point.y > y_level) {

                int derta = point.y - y_level;

                moveVerticalRelative(derta);
                y_level += derta;

                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));

            } else if (point.y < y_level) {

                int derta = y_level - point.y;
                y_level -= derta;

                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));

            } else {
                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));
            }


            // Only the 11 to 13 branch turns bold on, so only it needs bold turned off before the
            // next item.
            if (fontSize > 10 && fontSize <= 13) {
                PrintUtils.selectCommand(PrintUtils.BOLD_CANCEL);
            }

        }

        // The image is printed at the end of this section, so with a bitmap each section slip ends
        // with it.
        printQRCode(bitmap);

        printText("\n");
        printText("\n");
        printText("\n");
        printText("\n");
        printText("\n");
        // GS V with function B feeds the paper and cuts it, so this section becomes its own slip.
        PrintUtils.selectCommand(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }


    /**
     * 商品信息
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static void printShopContent(List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.ContentBean.ShopContentBean.DrawStringBeanXX> list, SimpleDateFormat format, int printWidth, Bitmap bitmap) {
        // Same placement rules as printUserContent; this section ends with two blank lines before
        // the cut instead of five.
        int y_level = 0;
        for (int i = 0; i < list.size(); i++) {
            int isTime = 0;


            String content = list.get(i).getContent();

            int y = (int) Float.parseFloat(list.get(i).getY());
            int x = (int) Float.parseFloat(list.get(i).getX());
            int fontSize = Integer.parseInt(list.get(i).getFontSize());


            if (fontSize <= 10) {
                PrintUtils.selectCommand(PrintUtils.NORMAL);
            } else if (fontSize > 10 && fontSize <= 13) {

                if (content.contains("") || content.contains("") || content.contains("")) {
                    PrintUtils.selectCommand(new byte[]{0x1D, 0x21, 0x01, 0x1B, 0x45, 0x01});
                } else {
                    PrintUtils.selectCommand(new byte[]{0x1D, 0x21, 0x00, 0x1B, 0x45, 0x01});
                }

            } else {

                PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);

            }
            String printOutPutTime = list.get(i).getIsOutputTime();
            if (!TextUtils.isEmpty(printOutPutTime)) {
                isTime = Integer.parseInt(printOutPutTime);
            }

            if (isTime == 1 && content.contains("")) {

                content = content.replace("", format.format(new Date()));

            }


            Point point = new Point();

            if (printWidth == 1) {
                point.set(x, y);
            } else {
                point.set(x / 2, y);
            }

            if (point.y > y_level) {

                int derta = point.y - y_level;

                moveVerticalRelative(derta);
                y_level += derta;

                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));

            } else if (point.y < y_level) {

                int derta = y_level - point.y;
                y_level -= derta;

                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));

            } else {
                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));
            }


            if (fontSize > 10 && fontSize <= 13) {
                PrintUtils.selectCommand(PrintUtils.BOLD_CANCEL);


            }

        }

        printQRCode(bitmap);

        printText("\n");
        printText("\n");

        // Cuts the shop slip before the delivery section starts.
        PrintUtils.selectCommand(new byte[]{0x1D, 0x56, 0x42, 0x00});

    }


    /**
     * 配送方信息
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static void printDeliveryContent(List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.ContentBean.DeliveryContentBean.DrawStringBean> list, SimpleDateFormat format, int printWidth, Bitmap bitmap) {


        // Same placement rules as printUserContent, ending with five blank lines and a cut.
        int y_level = 0;


        for (int i = 0; i < list.size(); i++) {
            int isTime = 0;

            String content = list.get(i).getContent();

            int y = (int) Float.parseFloat(list.get(i).getY());
            int x = (int) Float.parseFloat(list.get(i).getX());

            int fontSize = Integer.parseInt(list.get(i).getFontSize());

            if (fontSize <= 10) {
                PrintUtils.selectCommand(PrintUtils.NORMAL);
            } else if (fontSize > 10 && fontSize <= 13) {

                if (content.contains("") || content.contains("") || content.contains("")) {
                    PrintUtils.selectCommand(new byte[]{0x1D, 0x21, 0x01, 0x1B, 0x45, 0x01});
                } else {
                    PrintUtils.selectCommand(new byte[]{0x1D, 0x21, 0x00, 0x1B, 0x45, 0x01});
                }

            } else {

                PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);

            }

            String printOutPutTime = list.get(i).getIsOutputTime();

            if (!TextUtils.isEmpty(printOutPutTime)) {
                isTime = Integer.parseInt(printOutPutTime);
            }

            if (isTime == 1 && content.contains("")) {

                content = content.replace("", format.format(new Date()));

            }


            Point point = new Point();

            if (printWidth == 1) {
                point.set(x, y);
            } else {
                point.set(x / 2, y);
            }


            if (point.y > y_level) {

                int derta = point.y - y_level;

                moveVerticalRelative(derta);
                y_level += derta;

                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));

            } else if (point.y < y_level) {

                int derta = y_level - point.y;
                y_level -= derta;

                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));

            } else {
                moveHorizontalAbslute(point.x);
                printText(formatContent(content, printWidth));
            }


            if (fontSize > 10 && fontSize <= 13) {
                PrintUtils.selectCommand(PrintUtils.BOLD_CANCEL);
            }

        }

        printQRCode(bitmap);

        printText("\n");
        printText("\n");
        printText("\n");
        printText("\n");
        printText("\n");


        PrintUtils.selectCommand(new byte[]{0x1D, 0x56, 0x42, 0x00});


    }


    //    微信二维码
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void printQRCode(Bitmap bitmap) {


        // A null bitmap prints nothing, not even the caption.
        if (bitmap != null) {

            PrintUtils.printText("\n");
            ArrayList<byte[]> picDataArray = BluetoothPrintUtil.getImageByte(bitmap);
            if (picDataArray != null) {
                for (int i = 0; i < picDataArray.size(); i++) {
                    if (i == 0) {
                        // Centring is flushed once before the first image chunk so the whole image
                        // prints centred.
                        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER, true);
                    }
                    PrintUtils.selectCommand(picDataArray.get(i));
                }
            }
            PrintUtils.printText("\n");
            // Normal size and centring stay set after the caption; the next section's items reset
            // only the size.
            PrintUtils.selectCommand(PrintUtils.NORMAL);
            PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
            PrintUtils.printText("微信扫码开票");
        }


    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void checkBluetoothPrinterState(final Handler handler) throws IOException {


        // Replaces the shared stream with the current Bluetooth one, so later prints use this
        // connection.
        setOutputStream(BluetoothPrintUtil.getBluetoothOs());

        OutputStream outputStream = getOutputStream();
        if (outputStream != null) {
            // DLE EOT 1 asks the printer for its real-time status byte.
            byte[] command = new byte[]{0x10, 0x04, 0x01};
            outputStream.write(command);
        }
        if (ShopApplication.bluetoothSocket != null) {

            // read blocks until the printer answers, the stream ends, or an IOException is thrown
            // to the caller.
            InputStream inputStream = ShopApplication.bluetoothSocket.getInputStream();

            byte[] buffer = new byte[4];
            if (inputStream != null) {
                // Left open: closing a Bluetooth socket's stream closes the shared socket itself.
                inputStream.read(buffer);
            }
        }
    }


    /**
     * ESC @ initialises the printer and clears earlier formatting.
     */
    private static final byte[] RESET = new byte[]{0x1B, 0x40};

    /**
     * FS & selects double-byte character mode on printers with Chinese fonts, so GBK text prints
     * as Chinese rather than as pairs of single-byte characters.
     */
    public static final byte[] STATE = new byte[]{0x1C, 0x26};

    public static final byte[] ALIGN_LEFT = new byte[]{0x1B, 0x61, 0x00};//居左
    public static final byte[] ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};//居中
    public static final byte[] ALIGN_RIGHT = new byte[]{0x1B, 0x61, 0x02};//居右

    /**
     * ESC E with 1 turns emphasised printing on; BOLD_CANCEL sends 0 to turn it off.
     */
    public static final byte[] BOLD = new byte[]{0x1B, 0x45, 0x01};// 加粗命令
    private static final byte[] BOLD_CANCEL = new byte[]{0x1B, 0x45, 0x00};// 取消加粗命令

    /**
     * ESC G selects double-strike printing, a second way to darken text.
     */
    public static final byte[] BOLD1 = new byte[]{0x1B, 0x47, 0x01};// 加粗命令
    public static final byte[] BOLD1_CANCEL = new byte[]{0x1B, 0x47, 0x00};// 取消加粗命令

    /**
     * ESC ! bit 0x10 doubles character height while keeping normal width.
     */
    public static final byte[] DOUBLE_HEIGHT_NOMAl = new byte[]{0x1B, 0x21, 0x10};// 字体变高两倍
    public static final byte[] DOUBLE_HEIGHT_WIDTH = new byte[]{0x1D, 0x21, 0x11};// 宽高加倍
    /**
     * In GS ! the high nibble is the width multiplier minus one and the low nibble the height
     * multiplier minus one, so 0x22 is triple and 0x33 quadruple size.
     */
    public static final byte[] THREE_HEIGHT_WIDTH = new byte[]{0x1D, 0x21, 0x22};
    public static final byte[] THFIVE_HEIGHT_WIDTH = new byte[]{0x1D, 0x21, 0x33};//宽高
    public static final byte[] DOUBLE_WIDTH = new byte[]{0x1D, 0x21, 0x10};// 宽加倍
    public static final byte[] DOUBLE_HEIGHT = new byte[]{0x1D, 0x21, 0x01};// 高加倍
    public static final byte[] NORMAL = new byte[]{0x1D, 0x21, 0x00};// 字体不放大


    public static final byte[] LINE_SPACING_DEFAULT = new byte[]{0x1B, 0x27};


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void printTest() {

        // Sends the same sample line at four sizes for comparing them, then cuts the paper.
        PrintUtils.selectCommand(PrintUtils.RESET);

        PrintUtils.printText("\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_NOMAl);
        PrintUtils.printText("2017年3月14日 - 小店通订单正在打印，请耐心的等待！");

        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);
        PrintUtils.printText("2017年3月14日 - 小店通订单正在打印，请耐心的等待！");

        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.THREE_HEIGHT_WIDTH);
        PrintUtils.printText("2017年3月14日 - 小店通订单正在打印，请耐心的等待！");


        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.THFIVE_HEIGHT_WIDTH);
        PrintUtils.printText("2017年3月14日 - 小店通订单正在打印，请耐心的等待！");


        PrintUtils.printText("\n");

        PrintUtils.selectCommand(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }
}
