/*
 * Base activity for the app's screens: a subclass supplies its layout, toolbar id, back-arrow
 * choice and click handler, and fills in the init hooks it needs. Any view that takes the activity
 * as its click listener ends up in onBtnClick. The base also owns the screen's place in
 * ActivityStack.activities, adding it in onCreate and removing it in onDestroy.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.ActivityStack;

/**
 * Base of the app's screens. onCreate sets the layout, sets up the toolbar and then runs
 * initView, loadIntentData and initData in that order. Every screen is listed in ActivityStack
 * while it lives, so ActivityStack.finishByClassName can close it.
 */
public abstract class AppBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The toolbar found by getToolbarId, or null when that id is 0 or not in the layout.
     */
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before any subclass hook runs, so a hook can already find this screen in the
        // stack.
        ActivityStack.activities.add(this);
        setContentView(getLayoutId());
        if (getToolbarId() != 0) {
            toolbar = findViewById(getToolbarId());
        }
        // Covers both a toolbar id of 0 and an id that is not in the layout.
        if (toolbar != null) {
            setupToolbar(toolbar);
        }
        initView();
        loadIntentData();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

    /**
     * Makes the toolbar the action bar, so menus inflate on it and a title set on it beforehand is
     * kept. With isShowBackIcon the back arrow is shown and closes the screen.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (isShowBackIcon() && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Set after setSupportActionBar, so it replaces the action bar's own navigation
            // handling and the arrow only finishes this screen.
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            // Through the activity, so AppCompat's own title does not replace it on start.
            setTitle(title);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user that work has started. No caller closes a loading notice, so it goes away by
     * itself and leaves the screen usable.
     */
    public void showLoading(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // Lets a subclass pass the activity to setOnClickListener for every button and handle them
        // all in one onBtnClick.
        onBtnClick(v);
    }

    public abstract int getLayoutId();

    /**
     * @return the id of the layout's Toolbar, or 0 for a screen without one
     */
    public abstract int getToolbarId();

    public abstract boolean isShowBackIcon();

    public abstract void initView();

    /**
     * Reads the screen's extras; runs after initView, so the views are there. Empty by default.
     */
    public void loadIntentData() {
    }

    /**
     * Loads the screen's data; runs last. Empty by default.
     */
    public void initData() {
    }

    public abstract void onBtnClick(View v);
}
