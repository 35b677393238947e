/*
 * Binds city search results to RecyclerView rows. Each position is read from CityListAdapter,
 * which can hold a position as null until it is loaded. The row count and the items both come from
 * that adapter, so they stay in step. A loaded row gets a CityClickListener holding this page and
 * the city, so the listener can reach host through the page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.ResultCityData;

/**
 * The rows of a city search: each shows the city and its province and country, and a tap hands
 * the city to the host screen (CityClickListener). Rows not loaded yet by the list show a loading
 * text.
 */
public class CityListPage extends RecyclerView.Adapter<CityListPage.CityHolder> {
    public final CityListAdapter cities;
    public final Host host;

    public CityListPage(CityListAdapter cities, Host host) {
        this.cities = cities;
        this.host = host;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on item_city's root view are not
        // applied.
        return new CityHolder(View.inflate(parent.getContext(), R.layout.item_city, null));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        ResultCityData.DataBean city = cities.getItem(position);
        // Rows are reused, so the placeholder also clears the detail text and the click listener.
        // Otherwise a recycled row would keep the previous city's text and still act on a tap.
        if (city == null) {
            holder.nameText.setText("加载中...");
            holder.detailText.setText("");
            holder.itemView.setOnClickListener(null);
        } else {
            holder.nameText.setText(city.getCityzh());
            // Province and country are joined by " · " into one line.
            holder.detailText.setText(city.getProvincezh() + " · " + city.getCountryzh());
            holder.itemView.setOnClickListener(new CityClickListener(this, city));
        }
    }

    @Override
    public int getItemCount() {
        // Positions 0 to count − 1 are bound, and each is passed to getItem on the same adapter.
        return cities.getItemCount();
    }

    public static class CityHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView detailText;

        public CityHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, not on every bind.
            nameText = itemView.findViewById(R.id.city_name_tv);
            detailText = itemView.findViewById(R.id.city_detail_tv);
        }
    }

    /**
     * The screen that shows the list and takes the picked city.
     */
    public interface Host {
        /**
         * Receives the clicked view only. The city itself is not passed through this method.
         */
        void onBtnClick(View view);
    }
}
