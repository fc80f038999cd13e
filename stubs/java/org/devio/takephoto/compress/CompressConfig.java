/*
 * Stand-in replacement of TakePhoto's compression settings (no registry serves the library).
 * Written from this project's callers.
 */
package org.devio.takephoto.compress;

/**
 * Limits of a compressed image: its longest side in pixels and its file size in bytes.
 */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    private CompressConfig(int maxSize, int maxPixel) {
        this.maxSize = maxSize;
        this.maxPixel = maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;
        private int maxPixel = 1200;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        /**
         * The compressed image is always a new file and the picked one is never changed, so the
         * raw image is kept either way.
         */
        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(maxSize, maxPixel);
        }
    }
}
