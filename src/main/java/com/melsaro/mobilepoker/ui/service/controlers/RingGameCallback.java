/*
 * Listener contract that receives a refreshed list of ring-game table summaries of any summary
 * type.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public interface RingGameCallback extends Callback {
    void updateRingTables(List<TableSummariesData<?>> tables);
}
