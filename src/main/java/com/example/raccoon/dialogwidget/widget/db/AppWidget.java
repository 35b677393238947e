/*
 * Stores one app widget's record through LitePal, keyed by the platform's appWidgetId, and passes
 * it between components as a Parcelable. Saving first builds a WidgetStyle from the shared theme
 * preferences and an empty WidgetFeature, saves both, then saves the widget row. Static helpers
 * look rows up by appWidgetId and build an or-joined where clause from a list of ids.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ThemeActivity;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.util.BaseUtility;

import unnamed.RemoteCardType;
import unnamed.StringUtils;

public class AppWidget extends LitePalSupport implements Parcelable {

    @Column(ignore = true)
    public static final String TAG = AppWidget.class.getSimpleName();

    /**
     * SQLite compares column names case-insensitively, so this lowercase text matches the
     * appWidgetId column; ignore = true stops LitePal from mapping the constant as a column.
     */
    @Column(ignore = true)
    public static final String APP_WIDGET_ID_FIELD = "appwidgetid";

    public long            id;
    /**
     * Declared unique, so storing a second row with an appWidgetId already in the table fails at
     * the database.
     */
    @Column(nullable = false, unique = true)
    public int             appWidgetId;
    public int             appWidgetType = RemoteCardType.NULL.typeId;
    /**
     * Field initializers run at construction, so createTime records when the object was built, not
     * when it was saved.
     */
    public long            createTime    = StringUtils.currentTime();
    public long            updateTime;
    public long            clickUpdateTime;

    public WidgetStyle     widgetStyle;
    public WidgetFeature   widgetFeature;

    /**
     * 主题配置
     */
    public static SharedPreferences themeSp = App.context.getSharedPreferences("theme", Activity.MODE_PRIVATE);

    public AppWidget() {

    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getAppWidgetType() {
        return appWidgetType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public long getClickUpdateTime() {
        return clickUpdateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public WidgetFeature getWidgetFeature() {
        return widgetFeature;
    }

    public WidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    /**
     * Every call replaces widgetStyle and widgetFeature with newly saved objects, even on a row
     * that already has both. The two child rows are saved before the widget row, and the return
     * value reports only the widget row.
     */
    @Override
    public boolean save() {
        widgetStyle = new WidgetStyle();
        // Colors and radius are read as strings with these defaults when a key is absent. themeSp
        // is initialised when the class loads, so App.context must be set before AppWidget is
        // first used.
        widgetStyle.setBubbleColor(themeSp.getString("theme_color_btn", "#e0f2f1"));
        widgetStyle.setFontColor(themeSp.getString("theme_font_color_btn", "#607d8b"));
        widgetStyle.setRoundRadius(ThemeActivity.parseDp(themeSp.getString("theme_r_btn", "4dp")));
        widgetStyle.setGravity(Gravity.CENTER_VERTICAL);

        widgetStyle.save();

        widgetFeature = new WidgetFeature();
        widgetFeature.save();

        return super.save();
    }

    /**
     * Returns null when no row matches; isEager true also loads the associated WidgetStyle and
     * WidgetFeature.
     */
    public static AppWidget findByAppWidgetId(final int appWidgetId, boolean isEager) {
        return LitePal.where(AppWidget.APP_WIDGET_ID_FIELD + " = ?", appWidgetId + "").findFirst(AppWidget.class, isEager);
    }

    /**
     * For propertyName appWidgetId and ids 3 and 7 the text is appWidgetId = 3 or appWidgetId = 7
     * before changeCase; keepOr keeps the separator off the first term, and an empty list gives an
     * empty string.
     */
    public static String getWhereOfIdsWithOr(String propertyName, List<Integer> ids){
        StringBuilder where = new StringBuilder();
        boolean keepOr = false;
        for (int id : ids) {
            if (keepOr) {
                where.append(" or ");
            }
            where.append(propertyName).append(" = ").append(id);
            keepOr = true;
        }
        return BaseUtility.changeCase(where.toString());
    }

    public static boolean isExistByAppWidgetId(final int appWidgetId) {
        return LitePal.isExist(AppWidget.class, AppWidget.APP_WIDGET_ID_FIELD + " = ?", appWidgetId + "");
    }



    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setAppWidgetType(int appWidgetType) {
        this.appWidgetType = appWidgetType;
    }

    public void setClickUpdateTime(long clickUpdateTime) {
        this.clickUpdateTime = clickUpdateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWidgetFeature(WidgetFeature widgetFeature) {
        this.widgetFeature = widgetFeature;
    }

    public void setWidgetStyle(WidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringUtils.newBuilder("AppWidget{id=");
        sb.append(id);
        sb.append(", appWidgetId=").append(appWidgetId);
        sb.append(", widgetTypeEnum=").append(appWidgetType);
        sb.append(", createTime=").append(createTime);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", clickUpdateTime=").append(clickUpdateTime);
        sb.append(", widgetStyle=").append(widgetStyle);
        sb.append(", widgetFeature=").append(widgetFeature);
        sb.append('}');
        return sb.toString();
    }


    /**
     * Must read in exactly the order writeToParcel writes; the parceled values overwrite the
     * initializer defaults.
     */
    public AppWidget(Parcel in) {
        id = in.readLong();
        appWidgetId = in.readInt();
        appWidgetType = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        clickUpdateTime = in.readLong();
        widgetStyle = in.readParcelable(WidgetStyle.class.getClassLoader());
        widgetFeature = in.readParcelable(WidgetFeature.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(appWidgetId);
        dest.writeInt(appWidgetType);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeLong(clickUpdateTime);
        // writeParcelable records the class name first, which is why the reader passes each type's
        // class loader; a null reference comes back as null.
        dest.writeParcelable(widgetStyle, flags);
        dest.writeParcelable(widgetFeature, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppWidget> CREATOR = new Creator<AppWidget>() {
        @Override
        public AppWidget createFromParcel(Parcel in) {
            return new AppWidget(in);
        }

        @Override
        public AppWidget[] newArray(int size) {
            return new AppWidget[size];
        }
    };
}
