/*
 * Click handler that writes the path from its PathSource into the shared widget style, saves the
 * style and refreshes the preview through the holder's outer panel.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class ImagePathClickListener implements View.OnClickListener
{
    private final ImagePathPanel.Holder holder;
    private final ImagePathPanel.PathSource pathSource;

    public ImagePathClickListener(ImagePathPanel.Holder holder, ImagePathPanel.PathSource pathSource)
    {
        this.holder = holder;
        this.pathSource = pathSource;
    }

    @Override
    public void onClick(View v)
    {
        if (holder.outer == null)
        {
            throw new NullPointerException();
        }
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        // The path is read at click time, so a change to pathSource.path made after construction
        // is the one saved.
        widgetStyle.setImgPath(pathSource.path);
        widgetStyle.update(widgetStyle.getId());
        holder.outer.refreshPreview();
    }
}
