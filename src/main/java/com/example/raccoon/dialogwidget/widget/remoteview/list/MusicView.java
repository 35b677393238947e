/*
 * Shows the chosen player's current track. updateContent registers the player's media session
 * through MusicListenerService, reads title, artist, album art and playback state from its
 * controller, and draws defaults for anything missing. Taps are only handled once a player package
 * is stored; without one a toast asks for it and the editor opens. The previous, play and next
 * buttons send commands 0, 1 and 2, and any other tap launches the player. Forced, click and plain
 * updates all redraw the widget, so the view is rebuilt from the session each time.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.widget.MusicListenerService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The track the chosen player (feature.weatherAppPkgName, picked on the editor's "选取音乐APP"
 * row) is playing, with previous, play/pause and next buttons that go through
 * MusicListenerService.sendCommand. The cover shows while musicCoverShow is 0.
 */
public class MusicView extends WidgetRemoteViews {
    public MusicView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_music);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        String pkg = widget.getWidgetFeature().getWeatherAppPkgName();
        // This guard runs before the switch, so with no package even the transport buttons open
        // the editor instead of sending a command.
        if (TextUtils.isEmpty(pkg)) {
            FrameWorkWidget.showToast("请先选取音乐APP");
            editWidget(widget);
            return;
        }
        switch (viewId) {
            case R.id.ivMusicPrev:
                MusicListenerService.sendCommand(pkg, 0, widget);
                break;
            case R.id.ivMusicPlay:
                MusicListenerService.sendCommand(pkg, 1, widget);
                break;
            case R.id.ivMusicNext:
                MusicListenerService.sendCommand(pkg, 2, widget);
                break;
            default:
                DrawboardActivity.launchApp(pkg);
                break;
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setStyleBackground();

        // All four keep these empty values when no package is stored, no session is found or the
        // session has no metadata, and the defaults below take over.
        String title = null;
        String artist = null;
        Bitmap cover = null;
        boolean playing = false;
        String pkg = widgetFeature.getWeatherAppPkgName();
        // The player's session, when the listener runs and the player has one; registering it
        // also refreshes this widget on each track or state change.
        MediaController controller = TextUtils.isEmpty(pkg) ? null : MusicListenerService.registerSession(pkg, widget);
        if (controller != null) {
            MediaMetadata metadata = controller.getMetadata();
            if (metadata != null) {
                title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                cover = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
            }
            PlaybackState state = controller.getPlaybackState();
            // Only STATE_PLAYING counts; paused, buffering or a null state all draw the play icon.
            playing = state != null && state.getState() == PlaybackState.STATE_PLAYING;
        }
        // With no title the feature's chat content is shown, or "音乐小部件" when that is empty too.
        setTextOrDefault(R.id.tvMusicTitle, title, TextUtils.isEmpty(widgetFeature.getChatContent()) ? "音乐小部件" : widgetFeature.getChatContent());
        // With no artist the line reads "点击选取音乐APP" when no player is chosen, else "未在播放", so a
        // chosen player that has no session or metadata reads as not playing.
        setTextOrDefault(R.id.tvMusicArtist, artist, TextUtils.isEmpty(pkg) ? "点击选取音乐APP" : "未在播放");
        setTextColorFromHex(R.id.tvMusicTitle, widgetStyle.getFontColor());
        setTextColorFromHex(R.id.tvMusicArtist, widgetStyle.getFontColor());

        // Any value other than 0, such as 1, hides the cover; a null album art falls back to the
        // music vector.
        if (widgetFeature.getMusicCoverShow() == 0) {
            setViewVisibility(R.id.ivMusicCover, View.VISIBLE);
            setBitmapOrDefault(R.id.ivMusicCover, cover, R.drawable.vector_music);
        } else {
            setViewVisibility(R.id.ivMusicCover, View.GONE);
        }
        setImageTint(R.id.ivMusicPrev, R.drawable.vector_skip_previous, widgetStyle.getFontColor());
        setImageTint(R.id.ivMusicPlay, playing ? R.drawable.vector_pause : R.drawable.vector_play, widgetStyle.getFontColor());
        setImageTint(R.id.ivMusicNext, R.drawable.vector_skip_next, widgetStyle.getFontColor());

        setClickIntent(R.id.ivMusicPrev, new Intent());
        setClickIntent(R.id.ivMusicPlay, new Intent());
        setClickIntent(R.id.ivMusicNext, new Intent());
        setClickIntent(R.id.ivMusicCover, new Intent());
        // Each tappable view gets an empty intent, and the view id alone tells onClickAction which
        // action to run.
        setClickIntent(R.id.llRoot, new Intent());
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
