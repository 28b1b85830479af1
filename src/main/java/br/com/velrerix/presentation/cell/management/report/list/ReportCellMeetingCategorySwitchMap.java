/*
 * Maps ReportCellMeetingCategoryUI constants, by ordinal(), to switch case numbers, filled once
 * when the class loads.
 */
package br.com.velrerix.presentation.cell.management.report.list;

// Ordinal-to-case table for switches over ReportCellMeetingCategoryUI.
public final class ReportCellMeetingCategorySwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$report$list$ReportCellMeetingCategoryUI = new int[ReportCellMeetingCategoryUI.values().length];

    static {
        // PENDING becomes 1 and FILLED 2; any other constant reads 0.
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$list$ReportCellMeetingCategoryUI[ReportCellMeetingCategoryUI.PENDING.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$list$ReportCellMeetingCategoryUI[ReportCellMeetingCategoryUI.FILLED.ordinal()] = 2;
    }
}
