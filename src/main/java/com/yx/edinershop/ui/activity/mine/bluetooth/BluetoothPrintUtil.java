package com.yx.edinershop.ui.activity.mine.bluetooth;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.yx.edinershop.ShopApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Bluetooth printer helpers: the output stream of the connected printer and bitmap printing.
 */
public class BluetoothPrintUtil {

    /**
     * The output stream of ShopApplication.bluetoothSocket, or null when no printer socket is open.
     */
    public static OutputStream getBluetoothOs() throws IOException {
        if (ShopApplication.bluetoothSocket == null) {
            return null;
        }
        return ShopApplication.bluetoothSocket.getOutputStream();
    }

    /**
     * The bitmap as ESC/POS raster commands (GS v 0), one command per pixel row. A pixel prints
     * black when its brightness is below half.
     */
    public static ArrayList<byte[]> getImageByte(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        ArrayList<byte[]> lines = new ArrayList<>();
        for (int y = 0; y < height; y++) {
            byte[] line = new byte[8 + widthBytes];
            line[0] = 0x1D;
            line[1] = 0x76;
            line[2] = 0x30;
            line[3] = 0x00;
            line[4] = (byte) (widthBytes % 256);
            line[5] = (byte) (widthBytes / 256);
            line[6] = 0x01;
            line[7] = 0x00;
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && gray < 128) {
                    line[8 + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
