/*
 * Sets up the music preview. setSample gives the sample widget a fixed bubble colour and a white
 * font. showSample writes a fixed title and artist into the built view and does not call the base
 * method.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview factory of MUSIC: the player card with a sample track, or a widget as it plays.
 */
public class MusicConfig extends PreviewConfig {

    @Override
    public void setSample(AppWidget widget) {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // Only the bubble and font colours change; other style fields keep what the sample already
        // had.
        widgetStyle.setBubbleColor("#ad1457");
        widgetStyle.setFontColor("#FFFFFF");
    }

    /**
     * A sample has no player session, so the sample track is written on the built views.
     */
    @Override
    public void showSample(View view, AppWidget widget) {
        ((TextView) view.findViewById(R.id.tvMusicTitle)).setText("晴天");
        ((TextView) view.findViewById(R.id.tvMusicArtist)).setText("周杰伦");
    }
}
