/*
 * Shows a list of image paths as a grid of cells, each filling its column width at a fixed 96dp
 * height. The inner adapter reads the shared imgs list on every callback. refreshImgsList replaces
 * that list's contents and then notifies the adapter, so the grid rebuilds its cells. Glide loads
 * each path into a recycled or newly built ImageView.
 */
package com.cytador.addphotowithgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmelio.chaoge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures, one square thumbnail per path; a cell shows its activated (picked) state.
 */
public class AddPhotosGridView extends GridView {
    /**
     * Read directly by the adapter, so it should change only through refreshImgsList, which
     * follows each change with notifyDataSetChanged.
     */
    private final List<String> imgs = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public Object getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getView only ever returns ImageViews, so a recycled convertView can be cast; a new
            // one is built only when none is handed in.
            ImageView iv = (ImageView) convertView;
            if (iv == null) {
                // Converts 96dp to pixels. At density 2.0 this gives a height of 192 px and a
                // padding of 192 / 16 = 12 px on each side.
                int size = (int) (96 * getResources().getDisplayMetrics().density);
                iv = new ImageView(getContext());
                iv.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundResource(R.drawable.bg_photo_cell);
                iv.setPadding(size / 16, size / 16, size / 16, size / 16);
            }
            // Runs for both new and recycled cells, so a reused ImageView is given this position's
            // image instead of keeping the old one.
            Glide.with(getContext()).load(imgs.get(position)).into(iv);
            return iv;
        }
    };

    public AddPhotosGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void refreshImgsList(List<String> list) {
        // Copies the caller's entries, so later edits to that list don't reach the grid until this
        // is called again; a null list throws in addAll.
        imgs.clear();
        imgs.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
