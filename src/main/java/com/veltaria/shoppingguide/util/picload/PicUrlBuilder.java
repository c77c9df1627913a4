package com.veltaria.shoppingguide.util.picload;

public class PicUrlBuilder {

    /**
     * The image's URL at the size that sizeCode names (40001: a list picture); other codes give
     * the image as it is.
     */
    public static String buildUrl(String image, int sizeCode) {
        if (sizeCode == 40001) {
            return image + "?size=310";
        }
        return image;
    }
}
