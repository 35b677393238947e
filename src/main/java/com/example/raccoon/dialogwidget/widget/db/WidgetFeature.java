package com.example.raccoon.dialogwidget.widget.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

import unnamed.UidGenerator;

/**
 * LitePal row holding one widget's content settings (texts, city, feed links, list ids, the other
 * chat party), as opposed to WidgetStyle's looks. AppWidget.save() creates one per widget, and
 * AppWidget parcels it, so it is Parcelable too.
 */
public class WidgetFeature extends LitePalSupport implements Parcelable {

    /**
     * LitePal's primary key: 0 until the first save, then the row id. It is sent in the parcel, so
     * a rebuilt copy still refers to the same row.
     */
    public long         id;

    /**
     * Bubble text. The views supply their own placeholder when it is empty.
     */
    public String       chatContent;
    /**
     * Own nick in the chat widget; an empty nick hides the name.
     */
    public String       nick;
    /**
     * The other chat party's message, nick, avatar and colours. Associated row: filled in only by
     * eager queries, created by save() so every feature has one.
     */
    public LeftChatData otherChatData;

    /**
     * Weather city. Weather.getWeather looks rows up by cityId first, then by city.
     */
    public String       city;
    public String       cityId;

    /**
     * Packages opened by a tap on the weather, date and time parts of a widget.
     */
    public String       weatherAppPkgName;
    /**
     * No setter exists for this one, so it is assigned through the field.
     */
    public String       dateAppPkgName;
    public String       timeAppPkgName;

    /**
     * Count-down/up target, in milliseconds, and the String.format pattern that gets the day count
     * as its one long argument. A null pattern shows the error text.
     */
    public long         timeTargetDate;
    /**
     * Used as String.format(timeFormatText, days): a pattern such as "%d days left" with 3 days
     * gives "3 days left".
     */
    public String       timeFormatText;

    /**
     * 0 shows the RSS title, any other value hides it.
     */
    public int          rssTitleShow;
    /**
     * Code of RSSView.UpdateRate; 0 is half an hour.
     */
    public int          rssUpdateRate;
    /** RSS rows: 0 show the summary, 1 hide it (editor: RssContentItem). */
    public int rssContentShow;
    /** RSS rows: 0 show the date, 1 hide it (editor: RssDateItem). */
    public int rssDateShow;
    /** RSS widget: 1 adds the Weibo hot list to the feeds (editor: HotWeiboItem). */
    public int hotWeiboShow;
    /** Title of the clipboard widget (editor: ClipboardTitleItem). */
    public String clipboardTitle;
    /** What a tap on the widget does: 0 edit it, 1 refresh it, 2 open the chosen app (editor: ActionOptionItem). */
    public int clickAction;
    /** Chat widget text: 0 the user's own text, 1 a Hitokoto sentence (editor: ContentSourceItem). */
    public int chatContentSource;
    /** Music widget: 0 show the cover, 1 hide it (editor: MusicOptionItem). */
    public int musicCoverShow;
    /** Express chip: 0 show the last update time, 1 hide it (editor: TimeItem). */
    public int timeShow;
    /** Quick-start widget: its shortcut ids (AppShortcuts), comma-joined; null shows them all (editor: QuickStartAppsItem). */
    public String quickIds;
    /**
     * 0 downloads the feed's preview images, any other value skips them.
     */
    public int          rssLoadImg;
    /**
     * Feed URLs, several joined by "/#,,#/".
     */
    public String       rssLink;

    /**
     * Shared guid of this widget's to-dos and targets. ToDoItem.guid and TargetItem.guid are
     * required, so both are set when the object is built; loads and parcels replace them.
     */
    public String       todoId   = UidGenerator.generate("todo");
    /**
     * The widget's saved to-do and target rows are found by these values, so changing either one
     * leaves rows saved under the old value behind.
     */
    public String       targetId = UidGenerator.generate("target");

    /**
     * Clock pattern of the chip clock. Its editor falls back to "MM/dd HH:mm" when empty.
     */
    public String       clockFormat;
    /**
     * 0 shows the count button, 1 the expand button.
     */
    public int          countBtnShow;
    /**
     * Usage text pattern; null reads as "%s", the value the editor resets to.
     */
    public String       appUsageFormat;
    /**
     * Neither bound is checked here; each setter passes 0 through setToDefault like the other int
     * settings.
     */
    public int          randomStart;
    public int          randomEnd;
    /**
     * The count of the counter widgets; their buttons add to it, take from it and reset it.
     */
    public int          countNumber;
    /**
     * Left text of the site logo.
     */
    public String       pSiteLeftText;
    /**
     * Author line of the sentence widget.
     */
    public String       hitokotoAnother;
    /**
     * The sign whose horoscope the constellation widget shows, e.g. 白羊座.
     */
    public String       constellation;

    /**
     * No-argument constructor for LitePal, which creates instances when it loads rows; the field
     * initializers still run.
     */
    public WidgetFeature() {
    }

    /**
     * The other chat party is saved first, so it exists when this row records the association.
     * Its save result is ignored; only this row's result is returned.
     */
    @Override
    public boolean save() {
        if (otherChatData == null) {
            otherChatData = new LeftChatData();
        }
        otherChatData.save();
        // The result is LitePal's answer for this row alone.
        return super.save();
    }

    public String getAppUsageFormat() {
        // Only null is replaced; an empty pattern comes back as it is.
        if (appUsageFormat == null) {
            return "%s";
        }
        return appUsageFormat;
    }

    public String getChatContent() {
        return chatContent;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getClockFormat() {
        return clockFormat;
    }

    public int getCountBtnShow() {
        return countBtnShow;
    }

    public String getDateAppPkgName() {
        return dateAppPkgName;
    }

    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public LeftChatData getOtherChatData() {
        return otherChatData;
    }

    public int getRandomEnd() {
        return randomEnd;
    }

    public int getRandomStart() {
        return randomStart;
    }

    public String getRssLink() {
        return rssLink;
    }

    public int getRssLoadImg() {
        return rssLoadImg;
    }

    public int getRssTitleShow() {
        return rssTitleShow;
    }

    public int getRssContentShow() {
        return rssContentShow;
    }

    public void setRssContentShow(int rssContentShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (rssContentShow == 0) {
            setToDefault("rssContentShow");
        }
        this.rssContentShow = rssContentShow;
    }

    public int getRssDateShow() {
        return rssDateShow;
    }

    public void setRssDateShow(int rssDateShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (rssDateShow == 0) {
            setToDefault("rssDateShow");
        }
        this.rssDateShow = rssDateShow;
    }

    public int getHotWeiboShow() {
        return hotWeiboShow;
    }

    public void setHotWeiboShow(int hotWeiboShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (hotWeiboShow == 0) {
            setToDefault("hotWeiboShow");
        }
        this.hotWeiboShow = hotWeiboShow;
    }

    public String getClipboardTitle() {
        return clipboardTitle;
    }

    public void setClipboardTitle(String clipboardTitle) {
        this.clipboardTitle = clipboardTitle;
    }

    public int getClickAction() {
        return clickAction;
    }

    public void setClickAction(int clickAction) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (clickAction == 0) {
            setToDefault("clickAction");
        }
        this.clickAction = clickAction;
    }

    public int getChatContentSource() {
        return chatContentSource;
    }

    public void setChatContentSource(int chatContentSource) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (chatContentSource == 0) {
            setToDefault("chatContentSource");
        }
        this.chatContentSource = chatContentSource;
    }

    public int getMusicCoverShow() {
        return musicCoverShow;
    }

    public void setMusicCoverShow(int musicCoverShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (musicCoverShow == 0) {
            setToDefault("musicCoverShow");
        }
        this.musicCoverShow = musicCoverShow;
    }

    public int getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(int timeShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (timeShow == 0) {
            setToDefault("timeShow");
        }
        this.timeShow = timeShow;
    }

    public String getQuickIds() {
        return quickIds;
    }

    public void setQuickIds(String quickIds) {
        this.quickIds = quickIds;
    }

    public int getRssUpdateRate() {
        return rssUpdateRate;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTimeAppPkgName() {
        return timeAppPkgName;
    }

    public String getTimeFormatText() {
        return timeFormatText;
    }

    public long getTimeTargetDate() {
        return timeTargetDate;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getWeatherAppPkgName() {
        return weatherAppPkgName;
    }

    public void setAppUsageFormat(String appUsageFormat) {
        this.appUsageFormat = appUsageFormat;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClockFormat(String clockFormat) {
        this.clockFormat = clockFormat;
    }

    public void setCountBtnShow(int countBtnShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (countBtnShow == 0) {
            setToDefault("countBtnShow");
        }
        this.countBtnShow = countBtnShow;
    }

    public String getHitokotoAnother() {
        return hitokotoAnother;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setHitokotoAnother(String hitokotoAnother) {
        this.hitokotoAnother = hitokotoAnother;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRandomEnd(int randomEnd) {
        // Same zero handling as the other int setters: without setToDefault, changing this from 5
        // to 0 would leave 5 in the row after update().
        if (randomEnd == 0) {
            setToDefault("randomEnd");
        }
        this.randomEnd = randomEnd;
    }

    public void setRandomStart(int randomStart) {
        // Same zero handling as randomEnd: a change to 0 reaches the row only through
        // setToDefault.
        if (randomStart == 0) {
            setToDefault("randomStart");
        }
        this.randomStart = randomStart;
    }

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (countNumber == 0) {
            setToDefault("countNumber");
        }
        this.countNumber = countNumber;
    }

    public void setRssLink(String rssLink) {
        this.rssLink = rssLink;
    }

    public void setRssLoadImg(int rssLoadImg) {
        // 0 means preview images are downloaded, and like the other flags it reaches the row on
        // update() only through setToDefault.
        if (rssLoadImg == 0) {
            setToDefault("rssLoadImg");
        }
        this.rssLoadImg = rssLoadImg;
    }

    public void setRssTitleShow(int rssTitleShow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (rssTitleShow == 0) {
            setToDefault("rssTitleShow");
        }
        this.rssTitleShow = rssTitleShow;
    }

    public void setTimeFormatText(String timeFormatText) {
        this.timeFormatText = timeFormatText;
    }

    public void setTimeTargetDate(long timeTargetDate) {
        this.timeTargetDate = timeTargetDate;
    }

    public void setWeatherAppPkgName(String weatherAppPkgName) {
        this.weatherAppPkgName = weatherAppPkgName;
    }

    public String getpSiteLeftText() {
        return pSiteLeftText;
    }

    public void setpSiteLeftText(String pSiteLeftText) {
        this.pSiteLeftText = pSiteLeftText;
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them. The other chat party is
     * written field by field behind a presence byte, since LeftChatData is not Parcelable; the
     * editor keeps working on a widget that came back as a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: a field added here must be read at the same position and
        // with the same type in the Parcel constructor, or every later read shifts and takes a
        // wrong value.
        dest.writeLong(id);
        dest.writeString(chatContent);
        dest.writeString(nick);
        // Byte 0 means no chat party follows; byte 1 means eight chat-party values follow, in
        // exactly this order.
        if (otherChatData == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The chat party's id goes along, so the rebuilt copy points at the same LeftChatData
            // row.
            dest.writeLong(otherChatData.id);
            dest.writeString(otherChatData.guid);
            dest.writeString(otherChatData.nick);
            dest.writeString(otherChatData.content);
            dest.writeLong(otherChatData.createTime);
            dest.writeString(otherChatData.imgPath);
            dest.writeString(otherChatData.fontColor);
            dest.writeString(otherChatData.bubbleColor);
        }
        dest.writeString(city);
        dest.writeString(cityId);
        dest.writeString(weatherAppPkgName);
        dest.writeString(dateAppPkgName);
        dest.writeString(timeAppPkgName);
        dest.writeLong(timeTargetDate);
        dest.writeString(timeFormatText);
        dest.writeInt(rssTitleShow);
        dest.writeInt(rssUpdateRate);
        dest.writeInt(rssLoadImg);
        dest.writeString(rssLink);
        dest.writeString(todoId);
        dest.writeString(targetId);
        dest.writeString(clockFormat);
        dest.writeInt(countBtnShow);
        dest.writeString(appUsageFormat);
        dest.writeInt(randomStart);
        dest.writeInt(randomEnd);
        dest.writeInt(countNumber);
        dest.writeString(pSiteLeftText);
        dest.writeString(hitokotoAnother);
        dest.writeString(constellation);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Field initializers have already
     * run, so todoId and targetId are overwritten with the sent values.
     */
    public WidgetFeature(Parcel in) {
        // Each read uses the same type and place as its write in writeToParcel.
        id = in.readLong();
        chatContent = in.readString();
        nick = in.readString();
        // Any byte other than 0 counts as present; otherwise otherChatData stays null, as after
        // the no-argument constructor.
        if (in.readByte() != 0) {
            otherChatData = new LeftChatData();
            otherChatData.id = in.readLong();
            otherChatData.guid = in.readString();
            otherChatData.nick = in.readString();
            otherChatData.content = in.readString();
            otherChatData.createTime = in.readLong();
            otherChatData.imgPath = in.readString();
            otherChatData.fontColor = in.readString();
            otherChatData.bubbleColor = in.readString();
        }
        city = in.readString();
        cityId = in.readString();
        weatherAppPkgName = in.readString();
        dateAppPkgName = in.readString();
        timeAppPkgName = in.readString();
        timeTargetDate = in.readLong();
        timeFormatText = in.readString();
        rssTitleShow = in.readInt();
        rssUpdateRate = in.readInt();
        rssLoadImg = in.readInt();
        rssLink = in.readString();
        todoId = in.readString();
        targetId = in.readString();
        clockFormat = in.readString();
        countBtnShow = in.readInt();
        appUsageFormat = in.readString();
        randomStart = in.readInt();
        randomEnd = in.readInt();
        countNumber = in.readInt();
        pSiteLeftText = in.readString();
        hitokotoAnother = in.readString();
        constellation = in.readString();
    }

    /**
     * Parcel finds this field by the name CREATOR when it rebuilds a WidgetFeature.
     */
    public static final Creator<WidgetFeature> CREATOR = new Creator<WidgetFeature>() {
        @Override
        public WidgetFeature createFromParcel(Parcel in) {
            return new WidgetFeature(in);
        }

        @Override
        public WidgetFeature[] newArray(int size) {
            // An array of nulls of the given size, which Parcel fills when it reads arrays.
            return new WidgetFeature[size];
        }
    };
}
