/*
 * Loads city entries from an in-memory ResultCityData into an AsyncListUtil in pages of pageSize,
 * and ties that loading to the RecyclerView's scroll position. The data callback counts and copies
 * entries from cityData. The view callback reports the layout manager's visible range and tells
 * the RecyclerView's adapter to redraw rows once they are loaded. A scroll listener asks for a new
 * range on each scroll. The RecyclerView must already have its adapter set when items load, since
 * both refresh callbacks call getAdapter().
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.bean.ResultCityData;

/**
 * 城市列表加载.
 */
public class CityListAdapter extends AsyncListUtil<ResultCityData.DataBean> {
    public CityListAdapter(final int pageSize,
                           final RecyclerView recyclerView,
                           final LinearLayoutManager manager,
                           final ResultCityData cityData) {
        super(ResultCityData.DataBean.class, pageSize, new AsyncListUtil.DataCallback<ResultCityData.DataBean>() {
            /**
             * 返回DataList中的总条目数.
             */
            @Override
            public int refreshData() {
                return cityData.getData().size();
            }

            /**
             * 加载一批数据到buffer中.
             *
             * @param page  装载数据的数组
             * @param start 起始数据索引
             * @param count 要加载的条目数
             */
            @Override
            public void fillData(ResultCityData.DataBean[] page, int start, int count) {
                // Copies count entries starting at start; an index past the list end is caught and
                // left null, e.g. start 40 and count 20 on 45 cities fills slots 0 to 4 with
                // cities 40 to 44 and sets the last 15 slots to null.
                for (int i = 0; i < count; i++) {
                    try {
                        page[i] = cityData.getData().get(i + start);
                    } catch (Exception ignore) {
                        page[i] = null;
                    }
                }
            }
        }, new AsyncListUtil.ViewCallback() {
            /**
             * 返回需要加载的索引范围数组.
             *
             */
            @Override
            public void getItemRangeInto(int[] outRange) {
                // 返回需要加载的索引范围数组：index 0 表示开始索引，index 1 表示终止索引
                // The visible viewport range
                outRange[0] = manager.findFirstVisibleItemPosition();
                outRange[1] = manager.findLastVisibleItemPosition();
            }

            /**
             * 局部刷新.
             */
            @Override
            public void onItemLoaded(int pos) {
                recyclerView.getAdapter().notifyItemRangeChanged(pos, 1, null);
            }

            /**
             * 全局刷新.
             */
            @Override
            public void onDataRefresh() {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll makes AsyncListUtil read the visible range again and load the pages
                // it does not yet hold.
                onRangeChanged();
            }
        });
    }
}
