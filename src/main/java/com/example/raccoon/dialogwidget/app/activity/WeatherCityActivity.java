/*
 * Lets the user type a place name and lists matching cities fetched from a weather city endpoint.
 * initView sets up the edge-to-edge window, a status bar spacer and the RecyclerView, and initData
 * then calls search with null so the screen starts on the empty view. The search box built in
 * onCreateOptionsMenu calls search from its submit button. search runs the HTTP request and
 * parsing off the UI thread through CallbackAsyncTask, then installs a new CityListPage adapter
 * with whatever result came back.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.ResultCityData;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiUrls;
import unnamed.CallbackAsyncTask;
import unnamed.CityListAdapter;
import unnamed.CityListPage;

public class WeatherCityActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener, CityListPage.Host {

    /**
     * Assigned in initView and shown only when search has a non-empty name.
     */
    public RecyclerView recyclerView;
    /**
     * Shown instead of recyclerView when the query is empty or the task reports an error.
     */
    public TextView emptyView;

    public LinearLayoutManager layoutManager;

    @Override
    public void initView() {
        //沉浸式状态栏设置
        Window window = getWindow();
        // Layout flags let content draw under the status bar, so the spacer set up below keeps the
        // toolbar from sitting beneath it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //需要设置这个才能设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        FrameLayout layoutStatusBarSpace = findViewById(R.id.layout_status_bar_space);
        ViewGroup.LayoutParams params = layoutStatusBarSpace.getLayoutParams();
        // The spacer's height is taken from the helper given this activity, replacing the height
        // from the layout.
        params.height = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllll(this);
        layoutStatusBarSpace.setLayoutParams(params);
        toolbar.setOnMenuItemClickListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_weather;
    }

    @Override
    public void initData() {
        // A null name takes the empty branch of search, so no request is made at startup.
        search(null);
    }

    public final void search(final String name) {
        // Null and "" both count as empty: the list is hidden and no task is started.
        if (TextUtils.isEmpty(name)) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        new CallbackAsyncTask<Void, Void, ResultCityData>(new CallbackAsyncTask.Callback<Void, ResultCityData>() {
            @Override
            public ResultCityData call(Void[] objects) {
                ResultCityData cityData = null;
                try {
                    // The name is appended to the base URL exactly as typed.
                    Request request = new Request.Builder().url(ApiUrls.weatherCityUrl + name).method("GET", null).build();
                    Response response = new OkHttpClient().newBuilder().build().newCall(request).execute();
                    String data = response.body().string();
                    // The response text is parsed into ResultCityData by the helper's fromJson.
                    ResultCityData result = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(data, ResultCityData.class);
                    // A result with an empty data list is dropped, so cityData stays null. Any
                    // exception here, including a null body or a null data list, is caught and
                    // also gives null.
                    if (result.getData().size() != 0) {
                        cityData = result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cityData;
            }

            @Override
            public void onError(Exception e) {
                // Restores the same empty state as an empty query.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                showLoading("查询中...");
            }

            @Override
            public void onFinish(ResultCityData result) {
                // A fresh CityListPage replaces any earlier adapter on each search. result may be
                // null when nothing was found or the request failed. This activity is passed in as
                // the page's Host.
                recyclerView.setAdapter(new CityListPage(new CityListAdapter(8, recyclerView, layoutManager, result), WeatherCityActivity.this));
            }
        }).execute();
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_city, menu);
        // Needs the inflated R.menu.menu_city to contain an item with id search whose action view
        // is a SearchView, or the cast fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSubmitButtonEnabled(true);
        final SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextColor(Color.WHITE);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setHint("输入地名");
        //搜索图标
        ImageView magImage = searchView.findViewById(R.id.search_mag_icon);
        magImage.setColorFilter(Color.WHITE);
        //提交按钮图标
        ImageView goButton = searchView.findViewById(R.id.search_go_btn);
        goButton.setImageResource(R.drawable.ic_magnifier);
        goButton.setColorFilter(Color.WHITE);
        // This listener replaces the go button's own click handling, so a search runs from the
        // field's current text on each press.
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchAutoComplete.getText().toString());
            }
        });
        //取消按钮图标
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(Color.WHITE);
        //语音按钮图标
        ImageView voiceButton = searchView.findViewById(R.id.search_voice_btn);
        voiceButton.setColorFilter(Color.WHITE);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves toolbar menu clicks unconsumed.
        return false;
    }

    @Override
    public void onBtnClick(View view) {

    }
}
