/*
 * MessageResponse tied to ResponseType.MEMBER_PROFILE with a MemberProfileMessageData payload; the
 * class adds only its no-argument constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

public class MemberProfileResponse extends MessageResponse<MemberProfileMessageData> {
    public MemberProfileResponse() {
        super(ResponseType.MEMBER_PROFILE);
    }
}
