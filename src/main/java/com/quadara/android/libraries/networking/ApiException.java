/*
 * Checked exception with no message, cause or fields of its own.
 */
package com.quadara.android.libraries.networking;

public final class ApiException extends Exception { }
