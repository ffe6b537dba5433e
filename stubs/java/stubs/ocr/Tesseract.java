// Stand-in helper for the OCR services (Baidu OCR, the wallet backend's card recognition), which are outside
// services: the text on an image is read by Debian's tesseract (package tesseract-ocr, with
// tesseract-ocr-chi-sim for Chinese) where it is installed; without it every image reads as no text.
package stubs.ocr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Tesseract {
    private Tesseract() {
    }

    /** The text tesseract reads on the image file, "" when it reads none or is not installed. */
    public static String read(File image) {
        try {
            ProcessBuilder run = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout", "-l", languages());
            // one thread: on a busy machine tesseract's OpenMP threads wait on each other, a read of 1 s took 30 s
            run.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = run.redirectErrorStream(false).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p.getInputStream().transferTo(out);
            p.getErrorStream().transferTo(new ByteArrayOutputStream());
            return p.waitFor() == 0 ? out.toString(StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String read(byte[] image) {
        try {
            File f = File.createTempFile("ocr", ".img");
            Files.write(f.toPath(), image);
            try {
                return read(f);
            } finally {
                f.delete();
            }
        } catch (Exception e) {
            return "";
        }
    }

    private static String languages() {
        return new File("/usr/share/tesseract-ocr/5/tessdata/chi_sim.traineddata").exists() ? "chi_sim+eng" : "eng";
    }

    /** The first match of the regex's group 1 in the text (spaces taken out), or null. */
    public static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text.replace(" ", ""));
        return m.find() ? m.group(1).trim() : null;
    }

    public static String idNumber(String text) {
        return find(text, "(\\d{17}[\\dXx])");
    }

    public static String bankNumber(String text) {
        return find(text, "(?<!\\d)(\\d{16,19})(?!\\d)");
    }
}
