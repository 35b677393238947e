/*
 * Horizontal picker of the pictures in StoragePaths.imgDir. bindView collects the plain files in
 * that folder into paths and sets an adapter whose square cells show each file's decoded bitmap. A
 * tap goes to ImagePathClickListener with the cell's holder and that file's PathSource.
 */
package unnamed;

import android.graphics.BitmapFactory;
import com.alipay.sdk.app.PayResultActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Row listing the pictures stored in the app's picture folder; tapping one makes it the widget's
 * picture (WidgetStyle.imgPath).
 */
public class ImagePathPanel extends BaseDialogItem {
    /**
     * Filled in bindView and read by the adapter by position.
     */
    public List<PathSource> paths = new ArrayList<>();

    public ImagePathPanel(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_option_list;
    }

    @Override
    public void bindView(View view) {
        // No folder set, or a folder that cannot be listed, gives null and an empty list; the
        // order is whatever listFiles returns, which is not sorted.
        File[] files = StoragePaths.imgDir == null ? null : new File(StoragePaths.imgDir).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders and other non-files are skipped.
                if (file.isFile()) paths.add(new PathSource(file.getAbsolutePath()));
            }
        }
        RecyclerView list = view.findViewById(R.id.option_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // One size serves as both width and height, so every cell is square, and
                // CENTER_CROP fills it without distortion.
                int size = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(parent.getContext(), 64);
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new Holder(image, ImagePathPanel.this);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                PathSource source = paths.get(position);
                ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(source.path));
                holder.itemView.setOnClickListener(new ImagePathClickListener(holder, source));
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
    }

    public static class PathSource {
        public final String path;

        public PathSource(String path) {
            this.path = path;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImagePathPanel outer;

        public Holder(View itemView, ImagePathPanel outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
