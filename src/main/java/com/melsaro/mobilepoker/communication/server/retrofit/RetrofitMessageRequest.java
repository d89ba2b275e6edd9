/*
 * Describes one REST call: its request type, path, body and the class that the response should be
 * read into. All four values are set once in the constructor and only read afterwards.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

public class RetrofitMessageRequest<A, B> {
    private final RetrofitRequestType type;
    private final String path;
    private final A body;
    private final Class<B> responseClass;

    /**
     * Body has type A and the response class has type B, so the class ties each request to its
     * reply type at compile time.
     */
    public RetrofitMessageRequest(RetrofitRequestType type, String path, A body, Class<B> responseClass) {
        this.type = type;
        this.path = path;
        this.body = body;
        this.responseClass = responseClass;
    }

    public RetrofitRequestType getRetrofitMessageType() { return type; }
    public String getPath() { return path; }
    public A getBody() { return body; }
    public Class<B> getResponseClass() { return responseClass; }
}
