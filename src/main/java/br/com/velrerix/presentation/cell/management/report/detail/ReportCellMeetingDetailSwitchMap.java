/*
 * Maps each ReportCellMeetingDetailNavigationOption constant, by its ordinal(), to a switch case
 * number, filled once when the class loads.
 */
package br.com.velrerix.presentation.cell.management.report.detail;

// Ordinal-to-case table for switches over ReportCellMeetingDetailNavigationOption.
public final class ReportCellMeetingDetailSwitchMap {
    /**
     * Slots for unlisted constants stay 0; BACK, EDIT_REPORT and VIEW_MATERIAL get 1, 2 and 3.
     */
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$report$detail$ReportCellMeetingDetailNavigationOption = new int[ReportCellMeetingDetailNavigationOption.values().length];

    static {
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$detail$ReportCellMeetingDetailNavigationOption[ReportCellMeetingDetailNavigationOption.BACK.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$detail$ReportCellMeetingDetailNavigationOption[ReportCellMeetingDetailNavigationOption.EDIT_REPORT.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$detail$ReportCellMeetingDetailNavigationOption[ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL.ordinal()] = 3;
    }
}
