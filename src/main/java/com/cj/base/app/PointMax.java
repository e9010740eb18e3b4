/*
 * Bundles statue, number, date and indexMax as package-visible fields that the constructor fills
 * in one call.
 */
package com.cj.base.app;

class PointMax {
    int statue;
    double number;
    long date;
    int indexMax;

    public PointMax(int statue, double number, long date, int indexMax) {
        this.statue = statue;
        this.number = number;
        this.date = date;
        this.indexMax = indexMax;
    }

}
