/*
 * getJson opens an asset through the application held by ContextConfig, copies it in 4096-byte
 * chunks and decodes it as UTF-8. Any IOException, including a missing file, yields an empty
 * string.
 */
package com.telneria.lib.common.module_base.utils;

import com.telneria.lib.network.xxp.config.ContextConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files shipped in the app's assets.
 */
public class AssetUtils {

    /** The asset's text; "" when it can't be read. */
    public static String getJson(String fileName) {
        // try-with-resources closes the asset stream on both the normal and the error path.
        try (InputStream in = ContextConfig.getApplication().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }
}
