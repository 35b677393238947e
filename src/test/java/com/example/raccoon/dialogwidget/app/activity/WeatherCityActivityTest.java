/*
 * Drives WeatherCityActivity against the rule's server: it calls search() and then polls with
 * MainThreadWait.waitFor until the asynchronous reply has reached the views. The first test lays
 * the list out by hand so that a row's view holder exists, taps that row and reads the result the
 * activity set. The second test checks that the empty view appears only after the reply and that
 * the list is then hidden.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static com.example.raccoon.dialogwidget.app.activity.MainThreadWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServerRule;

/**
 * The weather city picker searching the server stand-in: a match is listed and a tap returns its
 * id and name; a place the server does not know leaves the list empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityActivityTest {
    /**
     * As a JUnit rule, the server wraps each test, and the activity's search requests go to it.
     */
    @Rule
    public final AppServerRule serverRule = new AppServerRule();

    @Test
    public void searchListsTheCityAndATapReturnsIt() throws InterruptedException {
        // visible() attaches the window, which the row tap below needs.
        WeatherCityActivity activity = Robolectric.buildActivity(WeatherCityActivity.class).setup().visible().get();
        activity.search("杭州");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates view holders only while it lays out, so the list is measured and
        // laid out at a fixed 1080 × 1920 before any row is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Layout is repeated inside the wait because the rows may bind after the first pass. The
        // condition holds once row 0 shows the searched name.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && "杭州".contentEquals(((TextView) row.itemView.findViewById(R.id.city_name_tv)).getText());
        });

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("101210101", result.getStringExtra("cityId"));
        assertEquals("杭州", result.getStringExtra("cityName"));
    }

    @Test
    public void unknownPlaceShowsTheEmptyView() throws InterruptedException {
        WeatherCityActivity activity = Robolectric.buildActivity(WeatherCityActivity.class).setup().get();
        activity.search("不存在的地方");
        // Straight after search() the empty view is still GONE, so the reply shows it; nothing
        // sets it up front.
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }
}
