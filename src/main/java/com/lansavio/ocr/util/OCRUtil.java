/*
 * Reads a whole file into a byte array, copying it through a 1024-byte buffer into an in-memory
 * stream presized to the file's length.
 */
package com.lansavio.ocr.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class OCRUtil {
    public static byte[] readFileByBytes(String filePath) throws IOException {
        File fl = new File(filePath);
        // A missing path fails early with FileNotFoundException carrying the path.
        if(!fl.exists()){
            throw new FileNotFoundException(filePath);
        }
        // The file length only sets the starting capacity; the stream still grows if more bytes
        // are read.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) fl.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(fl));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            while(-1 != (len = in.read(buffer, 0, buf_size))) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        }catch (IOException e) {
            throw e;
        }finally{
            // A failure while closing is only printed, so it never replaces the returned bytes or
            // the exception already thrown.
            if(in != null) {
                try {
                    in.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
            outputStream.close();
        }
    }
}
