// Stand-in for com.github.esafirm:android-image-picker's Image (the served versions need AndroidX).
package com.esafirm.imagepicker.model;

/** A picked image: its file name and a readable file path. */
public class Image {
    private final String name;
    private final String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
