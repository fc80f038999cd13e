/*
 * Stand-in replacement of TakePhoto's picked image (no registry serves the library). Written from
 * this project's callers.
 */
package org.devio.takephoto.model;

/**
 * One picked image, by the path of its compressed copy.
 */
public class TImage {
    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed JPEG file in the app's cache directory. */
    public String getCompressPath() {
        return compressPath;
    }
}
