/*
 * Holds a category's values, fixed at construction; the getters only hand them back.
 */
package com.ixmera.onlinegallery.sample.models;

import com.ixmera.onlinegallery.model.Category;
import com.ixmera.onlinegallery.model.Image;

import java.util.ArrayList;

public class CategoryItem implements Category {
    private String name;
    private int drawable;
    private String description;
    private int id;
    private ArrayList<Image> images;

    public CategoryItem(String name, int drawable, String description, int id, ArrayList<Image> images) {
        this.name = name;
        this.drawable = drawable;
        this.description = description;
        this.id = id;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    /**
     * Returns the same list the constructor was given, so a change made through either reference
     * is seen by both.
     */
    public ArrayList<Image> getImages() {
        return images;
    }
}
