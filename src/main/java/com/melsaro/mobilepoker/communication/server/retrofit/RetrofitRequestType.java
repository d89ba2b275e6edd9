/*
 * Kinds of REST request that a RetrofitMessageRequest can carry; LOGIN is the only one defined.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

public enum RetrofitRequestType {
    LOGIN
}
