/*
 * Binds the toggle group music_option_item_group in item_music_option_item to WidgetFeature's
 * musicCoverShow getter and setter; the feature, not the style, holds this choice.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing whether the music widget shows the cover (WidgetFeature.musicCoverShow).
 */
public class MusicOptionItem extends ToggleGroupItem {
    public MusicOptionItem(PageItem.TabContainer container) {
        super(container, R.layout.item_music_option_item, R.id.music_option_item_group, "0",
                featureField(WidgetFeature::getMusicCoverShow, WidgetFeature::setMusicCoverShow));
    }
}
