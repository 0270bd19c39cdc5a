/*
 * An IOException that carries an integer code, 0 unless set, and its own copy of the message;
 * setCode returns the same instance so a code can be chained onto construction.
 */
package ru.pelraro.portal.data.errors;

import java.io.IOException;

public class ApiException extends IOException {
    private int code = 0;
    private String message = "";
    private long timestamp = System.nanoTime();

    public ApiException(){}

    public ApiException(String message){
        super(message);
        this.message = message;
    }

    /**
     * Only the String constructor fills the stored message, so here getErrorMessage keeps its
     * default even when the cause has a message.
     */
    public ApiException(Throwable thr){
        super(thr);
    }

    public int getCode() {
        return this.code;
    }

    public ApiException setCode(int code) {
        this.code = code;
        return this;
    }

    public String getErrorMessage() {
        return this.message;
    }
}
