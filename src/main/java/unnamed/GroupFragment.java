/*
 * Builds, at creation, the list of RemoteCardType values in the same group as the type found for
 * the groupId argument. It also keeps the widget passed in the arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseRecyclerFragment {

    public List<RemoteCardType> matchingItems;
    public RecyclerView recyclerView;
    public AppWidget widget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be set before onCreate, or this throws NullPointerException.
        int groupId = getArguments().getInt("groupId");
        widget = getArguments().getParcelable("designAppWidget");

        int groupCode = RemoteCardType.getTypeFromGroup(groupId).group;
        List<RemoteCardType> items = new ArrayList<>();
        // Matches keep the order of values(), and the looked-up type itself is always among them.
        for (RemoteCardType item : RemoteCardType.values()) {
            if (item.group == groupCode) {
                items.add(item);
            }
        }

        this.matchingItems = items;
    }
}
