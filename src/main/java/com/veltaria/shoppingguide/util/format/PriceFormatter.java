package com.veltaria.shoppingguide.util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceFormatter {

    /**
     * Up to two decimals, without trailing zeros: 9.90 gives "9.9", 10.0 gives "10".
     */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
