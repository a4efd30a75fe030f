/*
 * Image picker. It loads the file path of each image in external media storage, newest first, and
 * shows them in an AddPhotosGridView that allows several checks. The click listener keeps the
 * number of checked cells at or below the count extra. On done it walks the caller's "pic_list"
 * array, fills each empty slot with the next checked image in grid order, returns the array as the
 * result and finishes.
 */
package com.cytador.selectphotos;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.obmelio.chaoge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a person pick up to "count" of the device's images and returns "pic_list" with its empty
 * slots filled by the picks, in order.
 */
public class SelectPhotoActivity extends AppCompatActivity {
    private final List<String> images = new ArrayList<>();
    private AddPhotosGridView grid;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        // Defaults to 0 when the extra is absent; then every check goes over the cap and is
        // undone.
        count = getIntent().getIntExtra("count", 0);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column in the projection: the image's file path.
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        grid = (AddPhotosGridView) findViewById(R.id.gv_photos);
        grid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        grid.refreshImgsList(images);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // By the time this runs, the grid has already toggled the tapped cell. A count
                // above the cap means this tap went one over, and unchecking it brings the total
                // back to count. Taps that uncheck a cell only lower the count.
                if (grid.getCheckedItemCount() > count) {
                    grid.setItemChecked(position, false);
                    Toast.makeText(SelectPhotoActivity.this, "最多选择" + count + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller must pass this array; non-empty entries are kept, and only empty or
                // null ones are filled.
                String[] slots = getIntent().getStringArrayExtra("pic_list");
                SparseBooleanArray picked = grid.getCheckedItemPositions();
                int next = 0;
                // next carries across slots. Example: slots ["a", "", null] with positions 1 and 4
                // checked. Slot 0 is kept. Slot 1 scans 0, then 1 and takes image 1. Slot 2 scans
                // 2, 3, 4 and takes image 4. Checked images beyond the empty slots are dropped,
                // and slots stay empty when too few are checked.
                for (int i = 0; i < slots.length; i++) {
                    while (TextUtils.isEmpty(slots[i]) && next < images.size()) {
                        if (picked.get(next)) {
                            slots[i] = images.get(next);
                        }
                        next++;
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("pic_list", slots));
                finish();
            }
        });
    }
}
