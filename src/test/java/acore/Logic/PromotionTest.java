/*
 * Robolectric tests of the promotion path and the cache cleaner. The test class is also the
 * handler of a local HTTP server on a free port. setConfig puts a JSON config into the
 * randPromotionConfig system property, holding the server URL, a replaceArray and a flag keyed by
 * the home page's class name. The tests check that a launch fetches once and saves the text, that
 * a later home page with flag "2" copies it, that bad loads keep the saved file, and that the
 * cache goes only past its limit.
 */
package acore.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import acore.tools.FileManager;

import amodule.activity.main.Main;
import amodule.activity.main.MainHomePageNew;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest implements HttpHandler {

    final Application app = RuntimeEnvironment.getApplication();
    final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    HttpServer server;
    int hits;

    static String base64(String text) {
        // NO_WRAP keeps the encoding on a single line, so the "ZZ" inserted at offset 8 lands
        // inside the Base64 text.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /** Serves the promotion list with "ZZ" inside its Base64, as the config's replaceArray says. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Counts requests, so a test can tell whether a fetch happened at all.
        hits++;
        String body = base64("[{\"sign\":\"#\",\"text\":\"Tofu\",\"weight\":\"3\"}]");
        // Offset 8 splits the Base64 text; the saved result shows the fetcher drops the "ZZ"
        // before decoding.
        byte[] bytes = (body.substring(0, 8) + "ZZ" + body.substring(8)).getBytes();
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    void setConfig(String url, String flag) {
        // url is spliced straight into the braces, so it must carry its trailing comma or be
        // empty. For example setConfig("", "1") gives {"replaceArray":["ZZ"],"<home page
        // class>":"1"}.
        System.setProperty("randPromotionConfig", "{" + url + "\"replaceArray\":[\"ZZ\"],\"" + MainHomePageNew.class.getName() + "\":\"" + flag + "\"}");
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p", this);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that the next test starts without a config.
        System.clearProperty("randPromotionConfig");
    }

    @Test
    public void startFetchesSavesAndHomePageCopiesPromotion() throws Exception {
        setConfig("\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/p\",", "2");
        Robolectric.buildActivity(Main.class).setup();
        // Polls up to 250 times at 20 ms, about five seconds, for the fetch thread to save the
        // file.
        for (int i = 0; i < 250 && AppCommon.loadRandPromotionData().isEmpty(); i++) Thread.sleep(20);
        // The saved text is the item's sign around its text: sign # and text Tofu give #Tofu#.
        assertEquals("#Tofu#", AppCommon.loadRandPromotionData());
        assertEquals(1, hits);

        clipboard.clearPrimaryClip();
        // A second launch reads the saved text, and because the flag is 2 its home page copies it
        // to the clipboard without fetching again.
        Robolectric.buildActivity(Main.class).setup();
        assertEquals("#Tofu#", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void badListsKeepTheSavedPromotionAndOtherFlagsCopyNothing() throws Exception {
        FileManager.init(app);
        String saved = FileManager.getDataDir() + "randPromotionConfig";
        // Saved text that each bad load must leave untouched.
        FileManager.scynSaveFile(saved, "#old#", false);
        PromotionCallback callback = new PromotionCallback(null, app, new java.util.ArrayList());
        // Three failing loads: an item of weight 0, text that is not Base64, and an IOException in
        // place of a body.
        callback.loaded(50, "u", base64("[{\"sign\":\"s\",\"text\":\"t\",\"weight\":\"0\"}]"));
        callback.loaded(50, "u", "%%not base64%%");
        callback.loaded(0, "u", new IOException());
        assertEquals("#old#", AppCommon.loadRandPromotionData());

        // With no url and flag 1, the fetcher makes no request and the home page leaves the
        // clipboard empty.
        setConfig("", "1");
        new PromotionFetcher(app).run();
        Robolectric.buildActivity(MainHomePageNew.class).setup();
        assertEquals(0, hits);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void cacheOverItsLimitIsDeletedUnderItStays() throws Exception {
        FileManager.init(app);
        File cache = new File(FileManager.getSDDir() + "cache");
        File big = new File(cache, "images/big");
        big.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // Sets the file's length to 149 MB without writing content; at that size the cleaner
            // leaves it.
            file.setLength(149L * 1024 * 1024);
            new CacheCleaner().run();
            assertTrue(big.exists());
            // Grown to 151 MB through the same handle before the handle is closed.
            file.setLength(151L * 1024 * 1024);
        }
        // Over the limit, the cleaner removes the whole cache folder, not just the large file.
        new CacheCleaner().run();
        assertFalse(cache.exists());
    }
}
