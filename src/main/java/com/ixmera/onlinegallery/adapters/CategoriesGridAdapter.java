/*
 * Feeds a grid one text cell per category, showing the category's name in the theme's font with
 * its drawable above it.
 */
package com.ixmera.onlinegallery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.themes.Themes;

import java.util.ArrayList;

public class CategoriesGridAdapter extends ArrayAdapter<Category> {
    private Typeface font;

    public CategoriesGridAdapter(Context context, ArrayList<Category> categories, int theme) {
        super(context, 0, categories);
        // The font is loaded once per adapter and shared by every cell.
        font = Typeface.createFromAsset(context.getAssets(), Themes.getFont(theme));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a new cell.
        TextView cell = new TextView(getContext());
        cell.setTypeface(font);
        cell.setText(getItem(position).getName());
        // A drawable id of 0 shows no picture.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getDrawable(), 0, 0);
        return cell;
    }
}
