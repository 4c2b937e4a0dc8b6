// Part of the replacement shop API server (ShopApiServer): writes the PNG images it serves, the sign-in
// code picture (the code's digits drawn as seven-segment figures) and a plain one-colour placeholder for
// the shop and dish pictures. Pure Java (java.util.zip), no AWT.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class CodeImage {
    // Segments a..g of each digit 0-9.
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
    private static final int W = 16, H = 30, T = 3, CELL = 24, PAD = 8;

    static byte[] digits(String code) throws IOException {
        int width = PAD * 2 + CELL * Math.max(code.length(), 1), height = H + PAD * 2;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xF2F2F2);
        for (int i = 0; i < code.length(); i++) {
            int x = PAD + i * CELL, y = PAD;
            for (char s : SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                switch (s) {
                    case 'a': fill(pixels, width, x, y, W, T); break;
                    case 'b': fill(pixels, width, x + W - T, y, T, H / 2); break;
                    case 'c': fill(pixels, width, x + W - T, y + H / 2, T, H / 2); break;
                    case 'd': fill(pixels, width, x, y + H - T, W, T); break;
                    case 'e': fill(pixels, width, x, y + H / 2, T, H / 2); break;
                    case 'f': fill(pixels, width, x, y, T, H / 2); break;
                    default: fill(pixels, width, x, y + H / 2 - T / 2, W, T); break;
                }
            }
        }
        return png(width, height, pixels);
    }

    static byte[] plain() throws IOException {
        int[] pixels = new int[100 * 100];
        java.util.Arrays.fill(pixels, 0x9EC5E8);
        return png(100, 100, pixels);
    }

    private static void fill(int[] pixels, int width, int x, int y, int w, int h) {
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                pixels[j * width + i] = 0x1F4E8C;
            }
        }
    }

    private static byte[] png(int width, int height, int[] rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    int c = rgb[y * width + x];
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        byte[] name = type.getBytes("US-ASCII");
        d.write(name);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
