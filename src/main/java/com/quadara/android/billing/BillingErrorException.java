/*
 * Checked exception carrying no state or message; callers must catch or declare it.
 */
package com.quadara.android.billing;

public final class BillingErrorException extends Exception {
}
