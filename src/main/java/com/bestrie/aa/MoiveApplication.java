/*
 * Stores the running Application in a static field during onCreate, so code that has no Context
 * can reach the app context through it. getInstance returns null before onCreate has run.
 */
package com.bestrie.aa;

import android.app.Application;
import android.content.Context;

/**
 * The application that Android creates from the manifest; the rest of the app reaches it through
 * getInstance().
 */
public class MoiveApplication extends Application {

    public static MoiveApplication instance;

    public static MoiveApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
