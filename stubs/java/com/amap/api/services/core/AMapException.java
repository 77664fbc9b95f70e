/*
 * Stand-in for the AMap SDK search status (map vendor's server): the answer's code, 1000 when the
 * search found something.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    private final int errorCode;

    public AMapException(int errorCode) {
        super("errorCode " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
