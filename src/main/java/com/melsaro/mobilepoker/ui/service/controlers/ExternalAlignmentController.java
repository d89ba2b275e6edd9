/*
 * A DefaultController over plain Callback listeners that inherits all of its handling unchanged.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public class ExternalAlignmentController extends DefaultController<Callback> {
}
