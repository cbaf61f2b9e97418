/*
 * Holds Robolectric shadows as static nested classes: four declare no @Implementation methods, so
 * they replace no behaviour of their classes, and one answers the SDK sandbox activity check with
 * a fixed value.
 */
package amodule.activity.main;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric, the app's host here, fakes tabs: these empty shadows, registered in
 * robolectric.properties, give every run the real framework's tabs and their activities.
 */
public class RealTabShadows {

    /**
     * Extending ShadowActivity keeps the shadowing Robolectric gives every Activity, while adding
     * nothing for ActivityGroup itself.
     */
    @Implements(ActivityGroup.class)
    public static class ActivityGroupShadow extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(value = TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }

    /**
     * The class is named by string and marked as not in the Android SDK, so Robolectric does not
     * look for it there.
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class SandboxAuthorityShadow {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // No intent is ever taken for an SDK sandbox activity intent, whatever context or
            // intent is passed.
            return false;
        }
    }
}
