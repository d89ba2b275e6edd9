// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served:
// only the members the app calls. The backend is the static publish(key, value), which a run or a
// test calls in the console's place; fetch() brings what was published, activate() makes it active
// over the defaults. Like the real SDK it finds the app's Context by itself.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> published = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public static void publish(String key, String value) {
        synchronized (published) {
            published.put(key, value);
        }
    }

    public synchronized Task<Void> reset() {
        defaults.clear();
        fetched.clear();
        active.clear();
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int xmlResId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) key = null;
                    else if ("value".equals(tag) && key != null) read.put(key, "");
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    read.put(key, read.get(key) + parser.getText());
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /**
     * minimumFetchIntervalInSeconds is ignored, and each call copies whatever is published at that
     * moment into the fetched set and returns an already completed task; the SDK instead skips the
     * network fetch while its cached values are younger than that interval, and it completes its
     * task later.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (published) {
            synchronized (this) {
                fetched.clear();
                fetched.putAll(published);
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}
