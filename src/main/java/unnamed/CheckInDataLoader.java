/*
 * Data for the check-in list widget. The static loadData reads every check-in item and its year
 * logs from the database into CheckInData. The instance loadData stores that list as the factory's
 * items, and newRow supplies each row view. The feature argument is not read, so the list holds
 * every item whatever the widget.
 */
package unnamed;

import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One CheckInItemView row per check-in item, oldest first.
 */
public class CheckInDataLoader extends BaseRemoteViewsFactory<CheckInData> {

    public CheckInDataLoader(Intent intent) {
        super(intent);
    }

    /**
     * Every check-in item with its log of this year, its days checked in over all years, and
     * whether today is checked in. A log has one comma-separated part per month (Calendar's
     * month index) with day d at index d.
     */
    public static List<CheckInData> loadData(WidgetFeature feature) {
        Calendar today = Calendar.getInstance();
        List<CheckInData> list = new ArrayList<>();
        // One query fetches the items, then one log query runs for each item.
        for (CheckInItem checkInItem : LitePal.where().order("createtime asc").find(CheckInItem.class)) {
            CheckInData checkInData = new CheckInData();
            checkInData.setCheckInItem(checkInItem);
            long count = 0;
            for (CheckInLog checkInLog : LitePal.where("guid = ?", checkInItem.getUid()).find(CheckInLog.class)) {
                // Every year's log adds what
                // PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkk
                // returns for it, so the total spans all years.
                count += PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkk(checkInLog.getLog());
                // Only this year's log sets the log and the today flag; an item with no log for
                // this year keeps the CheckInData defaults.
                if (checkInLog.getYear() == today.get(Calendar.YEAR)) {
                    checkInData.setCheckInLog(checkInLog);
                    // Calendar months start at 0, so on 5 March this reads part 2 of the split and
                    // then character 5 of that part.
                    String month = checkInLog.getLog().split(",")[today.get(Calendar.MONTH)];
                    checkInData.setCheckInToday(month.charAt(today.get(Calendar.DAY_OF_MONTH)) == CheckInLog.CHECK_IN);
                }
            }
            // The total is set after all logs are read, once per item, including an item with no
            // logs, which gets 0.
            checkInData.setCheckInCountDay(count);
            list.add(checkInData);
        }
        return list;
    }

    @Override
    public void loadData() {
        items = loadData(appWidget.getWidgetFeature());
    }

    @Override
    public CheckInItemView newRow() {
        return new CheckInItemView(App.context, appWidget);
    }
}
