package com.telneria.xsz;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The JVM has no dex files, so ARouter's scan for its route tables (ClassUtils reads the APK's dex
 * entries) would find none. This shadow lets a dex file list the classes of the JVM class path
 * that lie in ARouter's route package, which is all that scan keeps.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    add(names, ROUTES + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                jar.stream().forEach(e -> {
                    if (e.getName().startsWith(ROUTES)) {
                        add(names, e.getName());
                    }
                });
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
