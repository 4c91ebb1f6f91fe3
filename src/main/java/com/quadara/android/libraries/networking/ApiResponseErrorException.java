/*
 * Checked exception that carries only one public, unchangeable int statusCode and no message or
 * cause.
 */
package com.quadara.android.libraries.networking;

public final class ApiResponseErrorException extends Exception {

    public final int statusCode;

    public ApiResponseErrorException(int statusCode){
        super();
        this.statusCode = statusCode;
    }
}
