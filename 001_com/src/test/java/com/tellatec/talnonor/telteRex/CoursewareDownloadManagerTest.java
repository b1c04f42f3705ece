/*
 * Runs CoursewareDownloadManager.prepare against zips that the signed-in backend serves, then
 * inspects the folder it returns. asciiZip builds one-entry zips and md5 gives the hex digests
 * that the params and the folder name are checked against. prepare runs the suspend call on a pool
 * thread, while the test thread waits through PassServices.await. The tests cover a good merge, a
 * refused digest, and a failed business download that a later prepare makes up for.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean;
import com.tellatec.talnonor.telteRex.util.CoursewareDownloadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CompletableFuture;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-086: the courseware's container and business zips are downloaded, checked against their
 * MD5, unzipped and merged (the business package under courseware/); a zip whose MD5 differs is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoursewareDownloadManagerTest {

    /** A one-file stored zip whose bytes are all ASCII, so the JSON backend serves it unchanged. */
    public static String asciiZip(String name, String text) throws Exception {
        // Each try appends " i" to the text, for example "text 0", then "text 1". The changed data
        // changes the CRC and the size fields, until a try yields a zip with no byte at or above
        // 0x80.
        for (int i = 0; ; i++) {
            byte[] data = (text + " " + i).getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(data);
            ZipEntry entry = new ZipEntry(name);
            // A STORED entry needs its size and CRC set before putNextEntry, so they are computed
            // from data first.
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            entry.setCrc(crc.getValue());
            // A fixed entry time makes the zip bytes depend only on the name and the data.
            entry.setTime(315532800000L);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(entry);
                zip.write(data);
                zip.closeEntry();
            }
            byte[] bytes = out.toByteArray();
            boolean ascii = true;
            // Java bytes are signed, so b >= 0 means the byte lies in 0..127.
            for (byte b : bytes) ascii &= b >= 0;
            // Inside 0..127, US-ASCII maps each byte to one char and back unchanged.
            if (ascii) return new String(bytes, StandardCharsets.US_ASCII);
        }
    }

    public static String md5(String s) throws Exception {
        // BigInteger(1, ...) reads the digest as positive, and %032x pads it to 32 hex digits, so
        // a leading zero byte still prints as "00".
        return String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.US_ASCII))));
    }

    private static String prepare(CoursewareParamsBean params) throws Exception {
        // The suspend call blocks in runBlocking on a pool thread, which leaves the test thread
        // free to loop in PassServices.await.
        CompletableFuture<String> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> CoursewareDownloadManager.INSTANCE.prepare(params, p -> Unit.INSTANCE, c));
            } catch (InterruptedException e) {
                // The lambda can't throw a checked exception, so it is wrapped. done.get()
                // rethrows any failure inside an ExecutionException.
                throw new RuntimeException(e);
            }
        });
        PassServices.await(done::isDone);
        return done.get();
    }

    @Test
    public void zipsAreCheckedUnzippedAndMergedAndABadMd5IsRefused() throws Exception {
        Backend backend = SignedIn.as("t-9");
        // utilcodex\'s own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        String container = asciiZip("index.html", "<html>container</html>");
        String business = asciiZip("page1.html", "<html>page one</html>");
        backend.answer("/zip/container.zip", container);
        backend.answer("/zip/business.zip", business);
        CoursewareParamsBean params = new CoursewareParamsBean();
        // The container package travels as businessMd5/businessZipUrl, the business one as md5/zipUrl.
        params.setBusinessMd5(md5(container));
        params.setBusinessZipUrl(backend.url() + "/zip/container.zip");
        params.setMd5(md5(business));
        params.setZipUrl(backend.url() + "/zip/business.zip");

        // prepare returns the merged folder's path, named containerMd5_businessMd5.
        File merged = new File(prepare(params));
        assertEquals(md5(container) + "_" + md5(business), merged.getName());
        // The container's files sit at the folder root.
        assertEquals(true, new String(Files.readAllBytes(new File(merged, "index.html").toPath())).startsWith("<html>container"));
        // The business files sit under courseware/.
        assertEquals(true, new File(merged, "courseware/page1.html").isFile());

        CoursewareParamsBean bad = new CoursewareParamsBean();
        // Pairs business.zip with a fixed digest in place of md5(business) and sets no business
        // fields, so prepare returns null.
        bad.setBusinessMd5("00000000000000000000000000000000");
        bad.setBusinessZipUrl(backend.url() + "/zip/business.zip");
        assertNull(prepare(bad));
    }

    /** A business package that failed once is fetched and merged on the next prepare, not left out for good. */
    @Test
    public void aBusinessPackageThatFailedOnceIsMergedOnTheNextPrepare() throws Exception {
        Backend backend = SignedIn.as("t-9b");
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        String container = asciiZip("index.html", "<html>container two</html>");
        String business = asciiZip("page2.html", "<html>page two</html>");
        backend.answer("/zip/container2.zip", container);
        // The business zip fails with status 500 on the first prepare.
        backend.answer("/zip/business2.zip", 500, "{}");
        CoursewareParamsBean params = new CoursewareParamsBean();
        params.setBusinessMd5(md5(container));
        params.setBusinessZipUrl(backend.url() + "/zip/container2.zip");
        params.setMd5(md5(business));
        params.setZipUrl(backend.url() + "/zip/business2.zip");

        // The first prepare still returns a folder, since new File(null) would throw here, but
        // without the business page.
        assertFalse(new File(prepare(params), "courseware/page2.html").exists());

        // Now the business zip is served. The same params must give the same folder, with the page
        // added.
        backend.answer("/zip/business2.zip", business);
        File merged = new File(prepare(params));
        assertEquals(md5(container) + "_" + md5(business), merged.getName());
        assertTrue(new File(merged, "courseware/page2.html").isFile());
    }
}
