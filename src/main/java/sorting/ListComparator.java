/*
 * Compares ads by a zero-padded date key, so plain text comparison follows date order.
 */
package sorting;

import java.util.Comparator;

import model.AdItem;

/**
 * Orders ads by their date, newest first. The dates are written as year/month/day.
 */
public final class ListComparator implements Comparator<AdItem> {
    public final int mode;

    public ListComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(AdItem first, AdItem second) {
        // second's key is compared with first's, which reverses the order so the newest date sorts
        // first.
        return dateKey(second.date).compareTo(dateKey(first.date));
    }

    private static String dateKey(String date) {
        StringBuilder key = new StringBuilder();
        for (String part : date.split("/")) {
            // Each part is left-padded with zeros to four characters, so "1402/3/15" becomes
            // "140200030015" and one-digit months and days sort correctly.
            key.append(String.format("%4s", part).replace(' ', '0'));
        }
        return key.toString();
    }
}
