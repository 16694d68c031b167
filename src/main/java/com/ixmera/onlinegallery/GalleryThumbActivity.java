/*
 * Shows one category's images as a grid of named cells, each later topped by a cover fetched from
 * the image's path. onCreate takes the category, theme and title from the launching intent and
 * sets the theme's layout before looking up views. It then builds every cell and starts each
 * cell's fetch at once.
 */
package com.ixmera.onlinegallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;
import com.ixmera.onlinegallery.themes.Themes;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class GalleryThumbActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry this extra; with none, category is null and the loop below throws.
        Category category = (Category) getIntent().getSerializableExtra(getString(R.string.category));
        // Without a theme extra the screen falls back to THEME1.
        int theme = getIntent().getIntExtra(getString(R.string.THEME), Themes.THEME1);
        Typeface font = Typeface.createFromAsset(getAssets(), Themes.getFont(theme));
        setContentView(Themes.getGridLayout(theme));
        TextView title = findViewById(R.id.category_title);
        title.setTypeface(font);
        title.setText(getIntent().getStringExtra(getString(R.string.TITLE_NAME)));

        // Cells are created once and never recycled, so a late cover always lands on the cell that
        // shows its own image rather than on a reused one.
        ArrayList<TextView> cells = new ArrayList<TextView>();
        for (Image image : category.getImages()) {
            TextView cell = new TextView(this);
            cell.setTypeface(font);
            cell.setText(image.getName());
            cells.add(cell);
            load(cell, image.getPath());
        }
        GridView grid = findViewById(R.id.grid);
        // Resource id 0 is never inflated because getView returns the prebuilt cell.
        grid.setAdapter(new ArrayAdapter<TextView>(this, 0, cells) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getItem(position);
            }
        });
    }

    // Fetches the cover off the main thread and shows it on the main thread; a cover that can't
    // be fetched leaves its cell with the name alone.
    private void load(final TextView cell, final String path) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(path).openStream()) {
                    // decodeStream yields null for bytes that aren't an image, which leaves the
                    // cell text-only.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The second slot is the top one, so the cover sits above the name.
                            cell.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
                        }
                    });
                } catch (Exception e) {
                    // Bad URLs, network errors and HTTP error statuses, which make openStream
                    // throw, all end here.
                    Log.w("GalleryThumbActivity", path + ": " + e);
                }
            }
        });
    }
}
