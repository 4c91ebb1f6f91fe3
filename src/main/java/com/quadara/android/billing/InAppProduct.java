/*
 * Pairs each of three constants with a fixed string, which callers can read through the public
 * field or the getter.
 */
package com.quadara.android.billing;

public enum InAppProduct {
    ONE_MONTH("1_month_subscription"),
    SIX_MONTHS("6_months_subscription"),
    TWELVE_MONTHS("12_months_subscription");

    public final String sku;

    InAppProduct(String sku) {
        this.sku = sku;
    }

    public final String getSku() {
        return sku;
    }
}
