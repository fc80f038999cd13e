/*
 * Stand-in replacement of TakePhoto's options (no registry serves the library). Written from this
 * project's callers.
 */
package org.devio.takephoto.model;

/**
 * Picker options. The stand-in always uses the system picker and leaves the images' orientation as
 * decoded, so the options change nothing.
 */
public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
