/*
 * Holds one widget's appearance settings as a LitePal row that can also be passed in a Parcel.
 * Many int fields start at -1 as an unset marker, and their getters swap it (for some fields also
 * 0) for a built-in default and store the result. Reading a value can therefore change the object
 * before it is saved or parcelled. Colour and background-image values sit in field pairs: the
 * getter prefers one field and falls back to the other, and the setter clears the fallback.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.sdk.app.PayResultActivity;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class WidgetStyle extends LitePalSupport
        implements Parcelable
{
    public long id; // 主键
    public String bubbleColor;
    /**
     * LitePal stores this value AES-encrypted. getBubbleColor prefers it over bubbleColor, and
     * setBubbleColor writes only here.
     */
    @Encrypt(algorithm = "AES")
    public String bgColor; // 背景色
    public String fontColor; // 字体颜色
    /**
     * Encrypted like bgColor. getFontColor prefers it over fontColor, and setFontColor writes only
     * here.
     */
    @Encrypt(algorithm = "AES")
    public String textColor; // 文字颜色
    public String notificationIconColor;
    public int fontSize; // 字体大小
    /**
     * -1 marks unset here and in the other -1 fields below; the matching getter turns it into its
     * default on first read.
     */
    public int fontType = -1;
    public int doraemonFontSize = -1;
    public int doraemonPadding = -1;
    public int pSiteFontSize = -1;
    public int clockFontSize; // 时钟控件字体大小
    /**
     * Starts at 36 rather than 0, so setTimeClockFontSize treats 36 as the value update() would
     * skip.
     */
    public int timeClockFontSize = 36;
    public int quickIconSize = -1;
    public int quickIconShow;
    /**
     * The database column defaults to 8, while a new Java instance starts at 0 and
     * getQuickTopPadding returns the field unchanged.
     */
    @Column(defaultValue = "8")
    public int quickTopPadding;
    public int progressBarColor = -1;
    public String imgBgPath;
    /**
     * Preferred over imgBgPath by getImgBgPath; setImgBgPath writes only here.
     */
    @Encrypt(algorithm = "AES")
    public String bgImagePath; // 背景图片path
    public String imgPath; // 图片路径
    public int imgPadding;
    /**
     * Holds an ImageView.ScaleType ordinal, not the enum itself.
     */
    public int imgScaleType = -1;
    public int imgShapeType = -1;
    public int imgShow = -1;
    public int roundRadius = -1;
    public int chatNickShow;
    public int appListShowType = -1;
    public int quickStartColNum = -1; // 常用应用列表显示的列数
    public int usageColNum; // 我的应用显示列数
    public int showLunar = -1;
    public String clockFormat;
    public String payIconColor;
    public String iconPkgName; // 通知app icon背景图片的包名
    public int marquee;
    public int direction;
    public int gravity = -1;
    @Column(defaultValue = "1")
    public int textGravity;
    @Column(defaultValue = "5")
    public int authorGravity;
    /** Text shadow: 0 none, 1 shadowed (editor: ShadowItem). */
    public int textShadow;
    /** Card size: 0 small, 1 large (editor: CardSizeItem). */
    public int cardSize;
    /** Rows a list widget shows; 0 means all (editor: WidgetSizeItem). */
    public int listSize;
    /**
     * Set when the instance is built; the Parcel constructor overwrites it with the sender's
     * value.
     */
    public long createTime = StringUtils.currentTime(); // 该sytle的创建时间

    /**
     * Turns the -1 marker into 0 and keeps it, so later saves and parcels carry 0 instead of -1.
     */
    public int getAppListShowType() {
        if (this.appListShowType == -1) {
            this.appListShowType = 0;
        }
        return this.appListShowType;
    }

    /**
     * 0 is both the fresh value and the unset marker, so a stored 0 becomes 5, matching the column
     * default. This getter never returns 0.
     */
    public int getAuthorGravity() {
        if (authorGravity == 0)
            authorGravity = 5;
        return this.authorGravity;
    }

    /**
     * Returns bgColor when it is non-empty. Otherwise it returns bubbleColor, which may be empty
     * or null, and may first copy it into bgColor.
     */
    public String getBubbleColor() {
        if (TextUtils.isEmpty(this.bgColor))
        {
            // The copy happens only when this static check accepts bubbleColor. The fallback is
            // returned whether the check passes or not.
            if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(this.bubbleColor))
                this.bgColor = this.bubbleColor;
            return this.bubbleColor;
        }
        return this.bgColor;
    }

    public int getChatNickShow() {
        return this.chatNickShow;
    }

    /**
     * 0 means unset and becomes 20. Any other stored value, negative included, is returned as is.
     */
    public int getClockFontSize() {
        if (clockFontSize == 0) {
            clockFontSize = 20;
        }
        return clockFontSize;
    }

    public String getClockFormat() {
        return this.clockFormat;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getDirection() {
        return this.direction;
    }

    /**
     * Only -1 becomes 26; an explicit 0 is kept.
     */
    public int getDoraemonFontSize() {
        if (this.doraemonFontSize == -1) {
            this.doraemonFontSize = 26;
        }
        return this.doraemonFontSize;
    }

    public int getDoraemonPadding() {
        if (this.doraemonPadding == -1) {
            this.doraemonPadding = 0;
        }
        return this.doraemonPadding;
    }

    /**
     * Same order as getBubbleColor: textColor wins when non-empty, otherwise fontColor is returned
     * and copied forward only if the check accepts it.
     */
    public String getFontColor() {
        if (TextUtils.isEmpty(this.textColor)) {
            if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(this.fontColor)) {
                this.textColor = this.fontColor;
            }
            return this.fontColor;
        }
        return this.textColor;
    }

    /**
     * 0 becomes 14, so a font size of 0 can never be returned.
     */
    public int getFontSize() {
        if (this.fontSize == 0) {
            this.fontSize = 14;
        }
        return this.fontSize;
    }

    public int getFontType() {
        if (this.fontType == -1) {
            this.fontType = 0;
        }
        return fontType;
    }

    public int getGravity() {
        return this.gravity;
    }

    public String getIconPkgName() {
        return this.iconPkgName;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Unlike the colour getters, the copy needs only a non-empty imgBgPath. For example,
     * bgImagePath empty and imgBgPath "a.png" copies "a.png" across and returns it.
     */
    public String getImgBgPath() {
        if (TextUtils.isEmpty(this.bgImagePath)) {
            if (!TextUtils.isEmpty(this.imgBgPath)) {
                this.bgImagePath = this.imgBgPath;
            }
            return this.imgBgPath;
        }
        return this.bgImagePath;
    }

    public int getImgPadding() {
        return this.imgPadding;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    /**
     * Stores CENTER_INSIDE's ordinal, so the meaning of every stored value depends on ScaleType's
     * declaration order.
     */
    public int getImgScaleType() {
        if (this.imgScaleType == -1) {
            this.imgScaleType = ImageView.ScaleType.CENTER_INSIDE.ordinal();
        }
        return this.imgScaleType;
    }

    public int getImgShapeType() {
        if (this.imgShapeType == -1) {
            this.imgShapeType = 0;
        }
        return this.imgShapeType;
    }

    public int getImgShow() {
        if (this.imgShow == -1) {
            this.imgShow = 0;
        }
        return this.imgShow;
    }

    public int getMarquee() {
        return this.marquee;
    }

    public String getNotificationIconColor() {
        return this.notificationIconColor;
    }

    public String getPayIconColor() {
        // Color.parseColor serves only as a validator. Any exception it throws falls through to
        // white, so "#FF0000" is returned unchanged and "12345" yields "#FFFFFF". The field itself
        // is never rewritten.
        try {
            Color.parseColor(this.payIconColor);
            return this.payIconColor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "#FFFFFF";
    }

    public int getProgressBarColor() {
        if (this.progressBarColor == -1) {
            this.progressBarColor = 0;
        }
        return this.progressBarColor;
    }

    public int getQuickIconShow() {
        return this.quickIconShow;
    }

    /**
     * Both -1 and 0 become 4, so a stored 0 is replaced on the first read.
     */
    public int getQuickIconSize() {
        if ((this.quickIconSize == -1) || (this.quickIconSize == 0)) {
            this.quickIconSize = 4;
        }
        return this.quickIconSize;
    }

    public int getQuickStartColNum() {
        if (this.quickStartColNum == -1) {
            this.quickStartColNum = 0;
        }
        return this.quickStartColNum;
    }

    public int getQuickTopPadding() {
        return this.quickTopPadding;
    }

    /**
     * Same rule as getQuickIconSize: -1 or 0 becomes a radius of 4.
     */
    public int getRoundRadius() {
        if ((this.roundRadius == -1) || (this.roundRadius == 0)) {
            this.roundRadius = 4;
        }
        return this.roundRadius;
    }

    public int getShowLunar() {
        if (this.showLunar == -1) {
            this.showLunar = 0;
        }
        return this.showLunar;
    }

    /**
     * 0 becomes 1, matching the column default, so 0 is never returned.
     */
    public int getTextGravity() {
        if (this.textGravity == 0)
            this.textGravity = 1;
        return this.textGravity;
    }

    /**
     * Guards against a stored 0; a fresh instance already holds 36.
     */
    public int getTimeClockFontSize() {
        if (this.timeClockFontSize == 0) {
            this.timeClockFontSize = 36;
        }
        return this.timeClockFontSize;
    }

    public int getTextShadow() {
        return textShadow;
    }

    public void setTextShadow(int textShadow) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (textShadow == 0) {
            setToDefault("textShadow");
        }
        this.textShadow = textShadow;
    }

    public int getCardSize() {
        return cardSize;
    }

    public void setCardSize(int cardSize) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (cardSize == 0) {
            setToDefault("cardSize");
        }
        this.cardSize = cardSize;
    }

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        // 0 is the fresh-instance value, which update() would skip; setToDefault makes it write 0.
        if (listSize == 0) {
            setToDefault("listSize");
        }
        this.listSize = listSize;
    }

    public int getUsageColNum() {
        return this.usageColNum;
    }

    /**
     * Either 0 or -1 becomes 20.
     */
    public int getpSiteFontSize() {
        if ((this.pSiteFontSize == 0) || (this.pSiteFontSize == -1)) {
            this.pSiteFontSize = 20;
        }
        return this.pSiteFontSize;
    }

    public void setAppListShowType(int appListShowType) {
        this.appListShowType = appListShowType;
    }

    public WidgetStyle setAuthorGravity(int authorGravity) {
        this.authorGravity = authorGravity;
        return this;
    }

    /**
     * Empties the fallback field, so getBubbleColor afterwards reads only bgColor. Passing an
     * empty or null bgColor makes the getter return "".
     */
    public void setBubbleColor(String bgColor) {
        this.bubbleColor = "";
        this.bgColor = bgColor;
    }

    public void setChatNickShow(int chatNickShow) {
        // Same as setTextShadow: 0 is the fresh value update() would skip, so setToDefault is
        // needed to persist it.
        if (chatNickShow == 0) {
            setToDefault("chatNickShow");
        }
        this.chatNickShow = chatNickShow;
    }

    public void setClockFontSize(int clockFontSize) {
        // No guard here. Setting 0 lets getClockFontSize turn it back into 20 on the next read.
        this.clockFontSize = clockFontSize;
    }

    public WidgetStyle setClockFormat(String clockFormat) {
        this.clockFormat = clockFormat;
        return this;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDirection(int direction) {
        // setToDefault lets update() write the value 0.
        if (direction == 0) {
            setToDefault("direction");
        }
        this.direction = direction;
    }

    public void setDoraemonFontSize(int doraemonFontSize) {
        this.doraemonFontSize = doraemonFontSize;
    }

    public void setDoraemonPadding(int doraemonPadding) {
        this.doraemonPadding = doraemonPadding;
    }

    /**
     * Empties fontColor so getFontColor returns textColor from now on.
     */
    public void setFontColor(String textColor) {
        this.fontColor = "";
        this.textColor = textColor;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setIconPkgName(String iconPkgName) {
        this.iconPkgName = iconPkgName;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Empties imgBgPath so getImgBgPath reads only bgImagePath afterwards.
     */
    public void setImgBgPath(String bgImagePath) {
        this.imgBgPath = "";
        this.bgImagePath = bgImagePath;
    }

    public void setImgPadding(int imgPadding) {
        this.imgPadding = imgPadding;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgScaleType(int imgScaleType) {
        this.imgScaleType = imgScaleType;
    }

    public void setImgShapeType(int imgShapeType) {
        this.imgShapeType = imgShapeType;
    }

    public void setImgShow(int imgShow) {
        this.imgShow = imgShow;
    }

    public WidgetStyle setMarquee(int marquee) {
        // setToDefault lets update() write the value 0. Returns this so calls can be chained.
        if (marquee == 0) {
            setToDefault("marquee");
        }
        this.marquee = marquee;
        return this;
    }

    public void setNotificationIconColor(String notificationIconColor) {
        this.notificationIconColor = notificationIconColor;
    }

    public void setPayIconColor(String payIconColor) {
        this.payIconColor = payIconColor;
    }

    public void setProgressBarColor(int progressBarColor) {
        this.progressBarColor = progressBarColor;
    }

    public void setQuickIconShow(int quickIconShow) {
        // setToDefault lets update() write the value 0.
        if (quickIconShow == 0) {
            setToDefault("quickIconShow");
        }
        this.quickIconShow = quickIconShow;
    }

    public void setQuickIconSize(int quickIconSize) {
        this.quickIconSize = quickIconSize;
    }

    public void setQuickStartColNum(int quickStartColNum) {
        this.quickStartColNum = quickStartColNum;
    }

    public void setQuickTopPadding(int quickTopPadding) {
        // Forces 0 through update(), even though the database column default is 8.
        if (quickTopPadding == 0) {
            setToDefault("quickTopPadding");
        }
        this.quickTopPadding = quickTopPadding;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setShowLunar(int showLunar) {
        this.showLunar = showLunar;
    }

    public WidgetStyle setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        return this;
    }

    public void setTimeClockFontSize(int timeClockFontSize) {
        // 36 is this field's fresh value, so it takes the setToDefault path that 0 takes
        // elsewhere.
        if (timeClockFontSize == 36) {
            setToDefault("timeClockFontSize");
        }
        this.timeClockFontSize = timeClockFontSize;
    }

    public void setUsageColNum(int usageColNum) {
        // setToDefault lets update() write the value 0.
        if (usageColNum == 0) {
            setToDefault("usageColNum");
        }
        this.usageColNum = usageColNum;
    }

    public void setpSiteFontSize(int pSiteFontSize) {
        this.pSiteFontSize = pSiteFontSize;
    }


    /**
     * Kept out of LitePal's table mapping.
     */
    @Column(ignore = true)
    public static final String TAG = WidgetStyle.class.getSimpleName();

    @Override
    public int describeContents() {
        // The parcel holds only plain values and strings, with no file descriptors.
        return 0;
    }

    /**
     * Writes raw fields, not getter results, so unset -1 markers and empty fallbacks reach the
     * receiver unchanged. Any field added here must be read at the same position in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.bubbleColor);
        dest.writeString(this.bgColor);
        dest.writeString(this.fontColor);
        dest.writeString(this.textColor);
        dest.writeString(this.notificationIconColor);
        dest.writeInt(this.fontSize);
        dest.writeInt(this.fontType);
        dest.writeInt(this.doraemonFontSize);
        dest.writeInt(this.doraemonPadding);
        dest.writeInt(this.pSiteFontSize);
        dest.writeInt(this.clockFontSize);
        dest.writeInt(this.timeClockFontSize);
        dest.writeInt(this.quickIconSize);
        dest.writeInt(this.quickIconShow);
        dest.writeInt(this.quickTopPadding);
        dest.writeInt(this.progressBarColor);
        dest.writeString(this.imgBgPath);
        dest.writeString(this.bgImagePath);
        dest.writeString(this.imgPath);
        dest.writeInt(this.imgPadding);
        dest.writeInt(this.imgScaleType);
        dest.writeInt(this.imgShapeType);
        dest.writeInt(this.imgShow);
        dest.writeInt(this.chatNickShow);
        dest.writeInt(this.roundRadius);
        dest.writeInt(this.appListShowType);
        dest.writeInt(this.quickStartColNum);
        dest.writeInt(this.usageColNum);
        dest.writeInt(this.showLunar);
        dest.writeString(this.clockFormat);
        dest.writeString(this.payIconColor);
        dest.writeString(this.iconPkgName);
        dest.writeInt(this.marquee);
        dest.writeInt(this.direction);
        dest.writeInt(this.gravity);
        dest.writeInt(this.textGravity);
        dest.writeInt(this.authorGravity);
        dest.writeLong(this.createTime);
    }

    /**
     * 自定义序列化器
     */
    public static final Parcelable.Creator<WidgetStyle> CREATOR = new Parcelable.Creator<WidgetStyle>() {

        // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
        public WidgetStyle createFromParcel(Parcel source) {
            return new WidgetStyle(source);
        }

        @Override
        public WidgetStyle[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new WidgetStyle[size];
        }
    };

    /**
     * 构造函数,通过parcel源生成对象
     * @param in parcel源
     */
    public WidgetStyle(Parcel in){
        // Field initializers have already run, and each read overwrites one of them. For example,
        // the initial 36 in timeClockFontSize becomes whatever the sender wrote.
        id = in.readLong();
        bubbleColor = in.readString();
        bgColor = in.readString();
        fontColor = in.readString();
        textColor = in.readString();
        notificationIconColor = in.readString();
        fontSize = in.readInt();
        fontType = in.readInt();
        doraemonFontSize = in.readInt();
        doraemonPadding = in.readInt();
        pSiteFontSize = in.readInt();
        clockFontSize = in.readInt();
        timeClockFontSize = in.readInt();
        quickIconSize = in.readInt();
        quickIconShow = in.readInt();
        quickTopPadding = in.readInt();
        progressBarColor = in.readInt();
        imgBgPath = in.readString();
        bgImagePath = in.readString();
        imgPath = in.readString();
        imgPadding = in.readInt();
        imgScaleType = in.readInt();
        imgShapeType = in.readInt();
        imgShow = in.readInt();
        chatNickShow = in.readInt();
        roundRadius = in.readInt();
        appListShowType = in.readInt();
        quickStartColNum = in.readInt();
        usageColNum = in.readInt();
        showLunar = in.readInt();
        clockFormat = in.readString();
        payIconColor = in.readString();
        iconPkgName = in.readString();
        marquee = in.readInt();
        direction = in.readInt();
        gravity = in.readInt();
        textGravity = in.readInt();
        authorGravity = in.readInt();
        createTime = in.readLong();
    }

    /**
     * Field initializers give a new instance its -1 markers, the 36 clock size and the current
     * time as createTime.
     */
    public WidgetStyle() {
    }
}
