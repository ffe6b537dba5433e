/*
 * Converts between Base64 text, raw bytes, bitmaps and files. decodeChars is a hand-written
 * decoder driven by the static decodeTable and backs decode. The bitmap and file methods use
 * android.util.Base64 instead, with NO_WRAP for bitmaps and DEFAULT for files.
 */
package com.obrenex.slSdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

//Base64 大小写敏感
public class Base64Utils {
    /**
     * Maps each char code 0–255 to its 6-bit value: A–Z to 0–25, a–z to 26–51, 0–9 to 52–61, '+'
     * to 62 and '/' to 63. Every other entry stays -1, and decodeChars skips those characters.
     */
    public static byte[] decodeTable = new byte[256];

    static {
        // 首先全部填充为 -1
        for (int i = 0; i < 256; i++) {
            decodeTable[i] = -1;
        }
        // 填充 A-Z
        for (int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = (byte) (i - 'A');
        }
        // 填充 a-z
        for (int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = (byte) (i + 26 - 'a');
        }
        // 填充 0-9
        for (int i = '0'; i <= '9'; i++) {
            decodeTable[i] = (byte) (i + 52 - '0');
        }
        // 填充 加号与斜线
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    public static byte[] decodeChars(char[] pArray) {
        // First pass: counts only valid characters, so '=' padding, whitespace and chars above 255
        // reduce the output length.
        int length = pArray.length;
        // 而非法字符 (array[i]>255) 或在解码表中其值为空(-1)，将被整个略去
        for (int i = 0; i < pArray.length; i++) {
            if (pArray[i] > 255 || decodeTable[pArray[i]] < 0) {
                length--;
            }
        }
        // 整数部分的长度
        int intLength = (length / 4) * 3;

        // 看一看小数部分
        int leftNum = length % 4;

        if (leftNum == 3) {
            // 剩3个字节，则拼齐为4个，空的那个字节当按00处理。
            intLength += 2;
        }

        if (leftNum == 2) {
            // 剩2个字节，则拼齐为4个，空的那个字节也当按00处理。
            intLength++;
        }

        byte[] result = new byte[intLength];
        int index = 0;
        int i = 0;
        int charOfDecode;
        int charOfDecode3 = 0;
        int numOfBits = 0;
        while (i < pArray.length) {
            // 只有合法字符才处理
            // 当前这个字符不合法，跳过当前字符
            charOfDecode = (pArray[i] > 255) ? -1 : decodeTable[pArray[i]];
            if (charOfDecode < 0) {
                // 不合法的，跳到下一个字符继续判断
                i++;
                continue;
            }
            // 继续处理合法字符
            // 放到累加值的低6位中
            numOfBits += 6;
            // Six bits enter per character, and a byte is taken from the top once 8 or more are
            // pending. numOfBits is below 8 after each take, so only low bits matter even after
            // older bits shift out of the int. With 6 characters the count runs 6, 12→4, 10→2,
            // 8→0, 6, 12→4, which writes 4 bytes.
            charOfDecode3 = (charOfDecode3 << 6) | charOfDecode;
            // 每次都要判断是否可以出去
            if (numOfBits >= 8) {
                // 取出高位的8位，放到字节中
                numOfBits -= 8;
                result[index] = (byte) ((charOfDecode3 >> numOfBits) & 0xFF);
                index++;
            }
            i++;
        }
        // If the two passes disagree, decoding stops with an Error instead of returning a partly
        // filled array.
        if (index != result.length) {
            throw new Error("Miscalculated data length (wrote " + index + " instead of " + result.length
                    + ")");
        }
        return result;
    }

    /**
     * Base64 解码
     *
     * @param s 要解码的字符串
     * @return 已解码的字符串
     */
    public static String decode(String s) {
        char[] chararr = s.toCharArray();
        // The decoded bytes become text through the platform default charset.
        return new String(decodeChars(chararr));
    }

    /**
     * Base64 转 bitmap
     *
     * @param str 转换图片字符串
     * @return 转换后的bitmap
     */
    public static Bitmap base64ToBitmap(String str) {
        // Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory returns
        // null when the bytes are not an image it can read.
        byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * bitmap 转 base64 (JPEG格式)
     *
     * @param bitmap 被转换bitmap
     * @return 转换后的Sting
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparency is lost here; bitmapToBase64PNG keeps
                // it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Reading after close works because closing a ByteArrayOutputStream has no effect.
                // A null bitmap skips this block and returns null.
                result = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * bitmap 转 base64 (PNG透明格式)
     *
     * @param bitmap 被转换bitmap
     * @return 转换后的Sting
     */
    public static String bitmapToBase64PNG(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();

                result = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 读取文件转bash64
     */
    public static String fileToBase64(String filePath) throws Exception {
        File file = new File(filePath);
        FileInputStream inputFile = new FileInputStream(file);
        // The whole file goes into one array, so its size must fit in an int. DEFAULT output
        // contains line breaks, unlike the NO_WRAP bitmap encoders.
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    public static void gcBitmap(Bitmap bitmap) {
        // Skipping null or already recycled bitmaps avoids a second recycle; System.gc is only a
        // hint to the runtime.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
    }
    public static byte[] transferImgStream(String imgSrc) throws Exception {
        FileInputStream fis = new FileInputStream(imgSrc);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count = 0;
        // Copies in 1024-byte chunks until read returns -1.
        while((count = fis.read(buffer))!=-1)
        {
            bos.write(buffer,0,count);
        }
        bos.close();
        fis.close();
        return bos.toByteArray();
    }
}
