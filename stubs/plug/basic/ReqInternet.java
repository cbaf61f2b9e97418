/*
 * Replacement for the request class of the basic library, which can't be had here: a real
 * HTTP GET on a thread of its own, whose result reaches the callback on that thread.
 */
package plug.basic;

public class ReqInternet {

    private static final ReqInternet instance = new ReqInternet();

    public static ReqInternet in() {
        return instance;
    }

    public void doGet(String url, InternetCallback callback) {
        new Thread(new GetRunnable(url, callback)).start();
    }
}
