/*
 * Summary type built on TableSummariesData, passing itself as the type argument and adding
 * nothing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

public class RingSummariesData extends TableSummariesData<RingSummariesData> {
}
