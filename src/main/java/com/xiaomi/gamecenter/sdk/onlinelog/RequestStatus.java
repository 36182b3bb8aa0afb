/*
 * Enumerates the outcome states a request result can carry.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

public enum RequestStatus {
    FIRST_REQUEST,
    OK,
    RESULT_EMPTY_ERROR,
    NO_ANYMORE,
    IO_ERROR
}
