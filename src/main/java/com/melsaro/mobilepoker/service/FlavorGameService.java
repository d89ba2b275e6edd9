/*
 * Empty subclass of GameService that adds no behaviour of its own.
 */
package com.melsaro.mobilepoker.service;

import com.melsaro.mobilepoker.ui.service.GameService;

public class FlavorGameService extends GameService {
}
