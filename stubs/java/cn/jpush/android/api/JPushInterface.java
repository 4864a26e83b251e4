// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push SDK is not served): keeps the tags
// the app gives this device; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static Set<String> tags = Collections.emptySet();

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags == null
                ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
