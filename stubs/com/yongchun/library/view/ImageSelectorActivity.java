// Stand-in for the ImageSelector library's ImageSelectorActivity: a grid of the device's images; a tap returns that image.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yongchun.library.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";

    private final List<String> mPaths = new ArrayList<>();

    /** Only a single image is picked; the mode, preview and crop options are not supported. */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview,
                             boolean enableCrop) {
        // maxSelectNum and isShow are also ignored here, so this picker offers no camera tile and
        // no selection limit; the ImageSelector library instead passes every one of these
        // arguments to its picker screen in the Intent.
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        final int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        final int cellSize = (getResources().getDisplayMetrics().widthPixels - 2 * spacing) / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(ImageSelectorActivity.this);
                    image.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Glide.with(ImageSelectorActivity.this).load(new File(mPaths.get(position))).centerCrop().into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(mPaths.get(position)));
                setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, result));
                finish();
            }
        });
        setContentView(grid);
    }
}
