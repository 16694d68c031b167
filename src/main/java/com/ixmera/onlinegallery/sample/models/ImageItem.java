/*
 * Image filled in through setters after construction; name and path stay null until their setters
 * run.
 */
package com.ixmera.onlinegallery.sample.models;

import com.ixmera.onlinegallery.model.Image;

public class ImageItem implements Image {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
