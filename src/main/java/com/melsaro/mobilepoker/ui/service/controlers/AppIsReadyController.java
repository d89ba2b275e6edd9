package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

public class AppIsReadyController extends DefaultController<AppIsReadyCallback> {

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        dispatchData(AppIsReadyCallback::onAppIsReady);
    }
}
