package com.qualelor.forestmanage;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Robolectric's application for the tests (it takes Test + the manifest's application class): the
 * real MyApp, made anew for each test of one JVM. MyApp sets Glide's tag id, which Glide allows only
 * until its first request in the process, so that mark is cleared before each test's onCreate.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
