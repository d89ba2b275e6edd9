/*
 * Overrides no handler; every routed message ends in DefaultController's empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public class AntiBotController extends DefaultController<Callback> {
}
