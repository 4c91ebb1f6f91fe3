/*
 * Checked exception that only forwards a message and a cause to Exception.
 */
package com.quadara.android.libraries.networking;

public final class JsonParseException extends Exception {
    public JsonParseException(final String message, final Throwable cause){
        super(message, cause);
    }
}
