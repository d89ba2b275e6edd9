/*
 * Field-less payload; it holds no values, so its class alone distinguishes it.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUpdateFilterData extends BaseObject {
}
