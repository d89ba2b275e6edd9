/*
 * Overrides no handler, so routed messages reach only the inherited empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public class CasinoController extends DefaultController<Callback> {
}
