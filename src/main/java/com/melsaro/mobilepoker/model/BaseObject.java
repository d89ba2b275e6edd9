/*
 * Empty serializable base; subclasses gain Java serialization by extending it.
 */
package com.melsaro.mobilepoker.model;

import java.io.Serializable;

public class BaseObject implements Serializable {
}
