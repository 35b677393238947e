/*
 * Application that publishes its context in the static App.context and starts LitePal, so static
 * helpers and database rows work before any screen opens.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * The application context, set in onCreate before any component runs.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
    }
}
