package com.brabebex.androidapp2.handlers;

/** The picture of an order's line (the home page's orders to track): the catalogue image that the line names. */
public final class OrderImageHelper {

    public static final Companion Companion = new Companion();

    private OrderImageHelper() {
    }

    public static final class Companion {

        private Companion() {
        }

        /** The line's image address (prdImgCtg holds the image's path and name), "" when it names none. */
        public String getImageUrl(String imagePath) {
            return imagePath == null ? "" : imagePath.trim();
        }
    }
}
