/*
 * List adapter that shows one row per cursor row, each titled with the bucket display name and the
 * long in column 0 as an image count. The cursor is shared state: getView moves it to each row it
 * draws, and changeCursor swaps it and notifies the list. Building the adapter also creates a
 * test_dir folder under external storage when it is missing.
 */
package unnamed;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import java.io.File;

public class GalleryDirAdapter extends BaseAdapter {

    public class ViewHolder {
        public TextView titleView;
    }

    public Cursor cursor;

    /**
     * A null cursor is accepted and gives an empty list; a non-null one is rewound to its first
     * row.
     */
    public GalleryDirAdapter(Cursor cursor, ListView listView) {
        this.cursor = cursor;
        if (cursor != null) {
            cursor.moveToFirst();
        }

        File gallery = new File(StringUtils.joinPath(new StringBuilder()
                .append(Environment.getExternalStorageDirectory()), File.separator, "test_dir"));//欲检查的目录路径
        if (!gallery.exists()) { //如有没有
            gallery.mkdirs(); //创建
        }
    }

    @Override
    public int getCount() {
        // A null cursor counts as zero rows, so getView is never asked for a row.
        return this.cursor == null ? 0 : this.cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // No row object is exposed; callers must work from the position and the cursor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across cursor swaps.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A recycled row already carries its ViewHolder in the tag, so inflating and looking up
        // the title view happen only for new rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(parent.getContext(), R.layout.item_layout_gallery_dir, null);
            viewHolder.titleView = view.findViewById(R.id.dir_title);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Every row repositions the shared cursor before reading, because rows can be drawn in any
        // order.
        cursor.moveToPosition(position);
        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

        int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        // Column 0 is read as a long and shown as the image total, so the cursor's first column
        // must hold that count.
        long total = cursor.getLong(0);

        // With bucket name "Camera" and a total of 12, the title is "Camera(共12张图片)".
        String title = String.format("%s(共%s张图片)", cursor.getString(nameColumn), total);
        viewHolder.titleView.setText(title);

        return view;
    }

    /**
     * Passing null empties the list; the new cursor is rewound and observers are notified so
     * visible rows are rebuilt from it.
     */
    public void changeCursor(Cursor cursor) {
        this.cursor = cursor;
        if (cursor != null) {
            cursor.moveToFirst();
        }
        super.notifyDataSetChanged();
    }
}
