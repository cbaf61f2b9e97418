/*
 * Stand-in for the online-parameter service, a server that can't be had here. Each online
 * parameter is read from the system property of its name, set on this machine by a try
 * (mvn ... -DrandPromotionConfig=...) or a test; an unset one reads as "".
 */
package third.umeng;

import android.content.Context;

public class OnLineParems {

    public static String getRandPromotionConfig(Context context) {
        return System.getProperty("randPromotionConfig", "");
    }
}
