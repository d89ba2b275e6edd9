/*
 * Listener contract for EnableChatController. Table events arrive with the active table's
 * TableData: hand start and end, bids that leave a zero balance, players leaving or changing
 * status, and table information. Member-profile updates arrive on their own, with no table, and
 * that controller always passes 0 as secondsLeft.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface EnableChatCallback extends Callback {
    void handStart(TableData tableData, int secondsLeft);

    void bidAllIn(TableData tableData, PlayerBidActionData action);

    void playerLeave(TableData tableData, PlayerData playerData);

    void playerStatus(TableData tableData, PlayerData playerData);

    void tableInformation(TableData tableData, PlayerData playerData);

    void updateMemberProfile(MemberProfileMessageData memberProfile);

    void handEnd(TableData tableData);
}
