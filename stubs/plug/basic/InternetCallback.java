/*
 * Replacement for the request callback of the basic library, which can't be had here.
 * loaded gets what >= 50 with the response body on success, and what below 50 with the error.
 */
package plug.basic;

import android.content.Context;

public abstract class InternetCallback {

    protected final Context context;

    public InternetCallback(Context context) {
        this.context = context;
    }

    public abstract void loaded(int what, String url, Object msg);
}
