package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

/**
 * The member profile is the last answer to the login on the socket: the app then has its data.
 */
public class AppIsReadyController extends DefaultController<AppIsReadyCallback> {

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        dispatchData(AppIsReadyCallback::onAppIsReady);
    }
}
