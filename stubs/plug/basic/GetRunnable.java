/*
 * Part of the replacement for the basic library's requests: one GET, its body or error handed on.
 */
package plug.basic;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * One blocking GET of url; the callback then gets 50 and the body, or 0 and the IOException.
 */
final
class GetRunnable implements Runnable {

    final String url;
    final InternetCallback callback;

    GetRunnable(String url, InternetCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        int what = 50;
        Object msg;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                msg = scanner.hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            what = 0;
            msg = e;
        }
        callback.loaded(what, url, msg);
    }
}
