/*
 * A ClickableSpan that holds the activity and url given at construction. onClick passes only the
 * url to BuiltInWebActivity.openWebPage and does nothing to the text or dialog the span sits in.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * A link of the privacy-policy dialog's text: a tap opens the page inside the app, over the
 * dialog, which stays until the user chooses.
 */
public class UrlClickSpan extends ClickableSpan {
    public final MainActivity activity;
    public final String url;

    public UrlClickSpan(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        BuiltInWebActivity.openWebPage(url);
    }
}
