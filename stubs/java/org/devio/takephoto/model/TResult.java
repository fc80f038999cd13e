/*
 * Stand-in replacement of TakePhoto's result (no registry serves the library). Written from this
 * project's callers.
 */
package org.devio.takephoto.model;

import java.util.ArrayList;

/**
 * The images of one pick, in the order they were picked.
 */
public class TResult {
    private ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
