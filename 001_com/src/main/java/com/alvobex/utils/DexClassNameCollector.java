/*
 * Collects every class name in one dex file or zip archive that starts with prefix, adding them to
 * classNames and counting down latch when done. The fields path, prefix, classNames and latch must
 * all be set before run.
 */
package com.alvobex.utils;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

class DexClassNameCollector implements Runnable {
    public String path;
    public String prefix;
    public Set classNames;
    public CountDownLatch latch;

    @Override
    public void run() {
        DexFile dexFile = null;
        try {
            // A zip path is loaded with its optimized output written beside it at path plus
            // ".tmp"; other paths are opened directly.
            if (path.endsWith(".zip")) {
                dexFile = DexFile.loadDex(path, path + ".tmp", 0);
            } else {
                dexFile = new DexFile(path);
            }
            Enumeration<String> dexEntries = dexFile.entries();
            while (dexEntries.hasMoreElements()) {
                String className = dexEntries.nextElement();
                if (className.startsWith(prefix)) {
                    classNames.add(className);
                }
            }
        } catch (Throwable ignore) {
        } finally {
            if (null != dexFile) {
                try {
                    dexFile.close();
                } catch (Throwable ignore) {
                }
            }
            // Counted down in finally so a waiting caller is released even after a load or
            // enumeration error; the set then keeps only the names added before it.
            latch.countDown();
        }
    }
}
