/*
 * Base class for sending requests of one type T; WebSocketMessageSender extends it.
 */
package com.melsaro.mobilepoker.ui.service;

public abstract class MessageSender<T> {

    public abstract void sendMessage(T request);
}
