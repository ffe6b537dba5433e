/*
 * Stream helpers for copying bytes and characters between streams, reading a stream whole into
 * bytes or text, and opening file or asset streams. The copy loops use an 8192-byte buffer, or
 * 4096 chars for readers, unless the caller passes a size. The text readers build on the character
 * copy loop, and readAndClose and toByteArray build on the byte copy loops. A wrapper serializes
 * writes to a shared output stream behind one lock. XMLToStringMap pulls name/text pairs from
 * string elements of an XML stream into a caller's map.
 */
package com.telneria.lib.network.xxp.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StreamUtil {
   public static final String CLASS_NAME = "StreamUtil";

   /**
    * Byte buffer size for the copy loops; the Reader/Writer loop halves it to 4096 chars.
    */
   private static final int DEFAULT_BUFFER_SIZE = 8192;

   /**
    * 通过文件路径创建FileInputStream
    */
   public static InputStream createInputStream(String path) throws Exception {
      return new FileInputStream(path);
   }

   /**
    * 通过文件路径创建FileOuputSteam
    */
   public static OutputStream createOutputStream(String path, boolean append) throws Exception {
      // With append true, bytes go after the existing file content; with false, the file is
      // truncated first.
      return new FileOutputStream(path, append);
   }

   /**
    * A null stream is ignored and an IOException from close is only logged, so this can sit in a
    * finally block without its own try.
    */
   public static void close(Closeable stream) {
      try {
         if (stream != null) {
            stream.close();
         }
      } catch (IOException e) {
         Log.e(CLASS_NAME, "io流关闭异常 ", e);
      }
   }

   /**
    * Passing -1 selects the default 8192-byte buffer.
    */
   public static void io(InputStream in, OutputStream out) throws IOException {
      io(in, out, -1);
   }

   /**
    * Neither stream is closed or flushed here. bufferSize must be -1 or positive: 0 gives an empty
    * buffer and other negatives throw NegativeArraySizeException.
    */
   public static void io(InputStream in, OutputStream out, int bufferSize) throws IOException {
      byte[] buffer;
      if (bufferSize == -1) {
         buffer = new byte[DEFAULT_BUFFER_SIZE];
      } else {
         buffer = new byte[bufferSize];
      }

      int amountRead;
      // The loop ends on the first read that returns 0 or less, not only on -1.
      while ((amountRead = in.read(buffer)) > 0) {
         out.write(buffer, 0, amountRead);
      }
   }

   /**
    * Copies in 8192-byte chunks and passes each chunk's byte count to the callback, which must not
    * be null. A true from the callback stops the copy early. Both an early stop and reaching the
    * end return true; only an IOException returns false.
    */
   public static boolean io(OutputStream out, InputStream in, SerialCallback callback) {
      byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
      int count;
      try {
         while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
            if (callback.onWrite(count)) {
               return true;
            }
         }

         return true;
      } catch (IOException e) {
         return false;
      }
   }

   public static void io(Reader in, Writer out) throws IOException {
      io(in, out, -1);
   }

   /**
    * Like the byte version, this closes nothing. With -1 the buffer holds 8192 >> 1 = 4096 chars.
    */
   public static void io(Reader in, Writer out, int bufferSize) throws IOException {
      char[] buffer;
      if (bufferSize == -1) {
         buffer = new char[DEFAULT_BUFFER_SIZE >> 1];
      } else {
         buffer = new char[bufferSize];
      }

      int amountRead;
      // Loops while read returns 0 or more, so only -1 ends the copy.
      while ((amountRead = in.read(buffer)) >= 0) {
         out.write(buffer, 0, amountRead);
      }
   }

   /**
    * 返回 OutputStream 使用 OutputStream 作为锁 <br/>
    * 并发写请确保使用此方法返回结果
    */
   public static OutputStream synchronizedOutputStream(OutputStream outputStream) {
      return new SynchronizedOutputStream(outputStream);
   }

   /**
    * 返回 OutputStream 使用 externalLock 作为锁 <br/>
    * 并发写请确保使用此方法返回结果
    */
   public static OutputStream synchronizedOutputStream(OutputStream outputStream, Object externalLock) {
      return new SynchronizedOutputStream(outputStream, externalLock);
   }

   /**
    * 同步 OutputStream，也可以防止在同一个 FileChannel 上进行并发写FileChannel
    */
   private static class SynchronizedOutputStream extends OutputStream {
      private OutputStream out;
      private Object lock;

      /**
       * Uses the wrapped stream itself as the lock, so callers that synchronize on that stream are
       * serialized with this wrapper.
       */
      SynchronizedOutputStream(OutputStream out) {
         this(out, out);
      }

      SynchronizedOutputStream(OutputStream out, Object mutex) {
         this.out = out;
         this.lock = mutex;
      }

      @Override
      public void write(int i) throws IOException {
         synchronized (lock) {
            this.out.write(i);
         }
      }

      @Override
      public void write(byte[] data) throws IOException {
         synchronized (lock) {
            this.out.write(data);
         }
      }

      @Override
      public void write(byte[] data, int offset, int length) throws IOException {
         synchronized (lock) {
            this.out.write(data, offset, length);
         }
      }

      @Override
      public void flush() throws IOException {
         synchronized (lock) {
            this.out.flush();
         }
      }

      @Override
      public void close() throws IOException {
         synchronized (lock) {
            this.out.close();
         }
      }
   }

   /**
    * 每次写入后回调，返回 true 则结束写入
    */
   public interface SerialCallback {
      /**
       * count is the byte count of the chunk just written, not a running total.
       */
      boolean onWrite(int count);
   }


   /**
    * 读取并关闭 inputStream
    *
    * @param inputStream 输入流
    * @return 如果出现任何异常，则返回null
    */
   public static byte[] readAndClose(InputStream inputStream) {
      // Returns null for null input, for a stream with no bytes, or on any exception. The finally
      // block closes the stream in each case where the stream is not null.
      if (inputStream == null) return null;
      try {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         io(inputStream, output);
         // An empty stream gives null rather than a zero-length array.
         if (output.size() > 0) {
            return output.toByteArray();
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         close(inputStream);
      }
      return null;
   }


   /**
    * 读取文本文件。<br/>
    *
    * @param in 输入流
    * @return 该文件文本
    */
   public static String readText(InputStream in) throws IOException {
      return readText(in, null, -1);
   }

   public static String readText(InputStream in, String encoding) throws IOException {
      return readText(in, encoding, -1);
   }

   /**
    * A null encoding uses the platform default charset, and bufferSize -1 selects 4096 chars.
    * Closing the reader after a successful read also closes in.
    */
   public static String readText(InputStream in, String encoding, int bufferSize) throws IOException {

      InputStreamReader reader;
      if (encoding == null) {
         reader = new InputStreamReader(in);
      } else {
         reader = new InputStreamReader(in, encoding);
      }
      String string = readText(reader, bufferSize);
      close(reader);
      return string;
   }

   public static String readText(Reader in) throws IOException {
      return readText(in, -1);
   }

   public static String readText(Reader in, int bufferSize) throws IOException {
      StringWriter writer = new StringWriter();

      io(in, writer, bufferSize);
      return writer.toString();
   }

   /**
    * Reads input to the end without closing it.
    */
   public static byte[] toByteArray(InputStream input) throws IOException {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      copy(input, output);
      return output.toByteArray();
   }

   /**
    * Returns -1 once more than Integer.MAX_VALUE bytes were copied, for example a 3 GB stream, and
    * otherwise returns the exact count.
    */
   public static int copy(InputStream input, OutputStream output) throws IOException {
      long count = copyLarge(input, output);
      if (count > Integer.MAX_VALUE) {
         return -1;
      }
      return (int) count;
   }

   /**
    * For a FileInputStream, a file smaller than 8 KB shrinks the buffer to the file size: a
    * 100-byte file gets a 100-byte buffer. Reads continue until -1 and the byte total is returned;
    * neither stream is closed.
    */
   public static long copyLarge(InputStream input, OutputStream output) throws IOException {
      int buffersize = 8 * 1024;
      if (input instanceof FileInputStream) {
         FileChannel channel = ((FileInputStream) input).getChannel();
         // 空文件时保留默认大小，避免零长度缓冲区
         if (channel.size() > 0 && channel.size() < buffersize) {
            buffersize = (int) channel.size();
         }
      }
      byte[] buffer = new byte[buffersize];
      long count = 0;
      int n = 0;
      while (-1 != (n = input.read(buffer))) {
         output.write(buffer, 0, n);
         count += n;
      }
      return count;
   }

   /**
    * @param path 文件绝对路径
    */
   public static InputStream inputStreamFromFile(String path) {
      // Any failure to open the file is printed and leaves null, so callers must check the result.
      InputStream inputStream = null;
      try {
         inputStream = new FileInputStream(path);
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
      return inputStream;
   }

   /**
    * @param path 文件相对路径
    */
   public static InputStream inputStreamFromAssets(Context context, String path) {
      InputStream inputStream = null;
      try {
         // path is resolved inside the app's assets; any failure is printed and null is returned.
         inputStream = context.getAssets().open(path);
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
      return inputStream;
   }

   /**
    * 向Map中添加XML内容
    *
    * @param stringMap 要添加的Map
    * @param inputStream xml文件输入流
    */
   public static boolean XMLToStringMap(Map<String, String> stringMap, InputStream inputStream) {
      // Returns false for null input or on an IO or parse error. Entries put into the map before
      // an error stay there, and a repeated name overwrites the earlier value.
      boolean success = false;
      try {
         if (inputStream == null) return success;
         String currTag;
         int parseEvent;
         XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
         factory.setValidating(false);
         XmlPullParser parser = factory.newPullParser();
         // A null encoding lets the parser work out the encoding from the document.
         parser.setInput(inputStream, null);
         parseEvent = parser.next();
         String name, value;
         while (true) {
            switch (parseEvent) {
               case XmlPullParser.START_TAG:
                  currTag = parser.getName();
                  if ("string".equals(currTag)) {
                     name = parser.getAttributeValue(null, "name");
                     // nextText reads the element's text and moves the parser to its end tag. A
                     // missing name attribute gives a null key.
                     value = parser.nextText();
                     stringMap.put(name, value);
                  }
               // START_TAG has no break, so a start tag also runs this case and sets success.
               // Since the catches reset it to false, the result is true only if the loop reaches
               // END_DOCUMENT without an exception.
               case XmlPullParser.END_DOCUMENT:
                  success = true;
                  break;
            }
            if (parseEvent == XmlPullParser.END_DOCUMENT) {
               break;
            }
            parseEvent = parser.next();
         }
      } catch (IOException e) {
         success = false;
         e.printStackTrace();
      } catch (XmlPullParserException e) {
         success = false;
         e.printStackTrace();
      }
      return success;
   }
}
