package com.melsaro.mobilepoker.model;

import java.io.Serializable;

/**
 * Base of every message payload that travels through the message handlers.
 */
public class BaseObject implements Serializable {
}
