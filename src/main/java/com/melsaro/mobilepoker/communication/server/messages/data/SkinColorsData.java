/*
 * BaseObject subtype that declares no fields or methods of its own.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class SkinColorsData extends BaseObject {
}
