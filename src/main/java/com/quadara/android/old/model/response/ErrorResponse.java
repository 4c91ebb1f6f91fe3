package com.quadara.android.old.model.response;

/**
 * A server reply that carries an error_code; its message is the server's description.
 */
public class ErrorResponse extends Throwable {

    private final Integer errorCode;

    public ErrorResponse(Integer errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public Integer getCode() {
        return errorCode;
    }
}
