/*
 * Maps each ReportCellMeetingCancelNavigationOption constant, by its ordinal(), to the case number
 * a switch over that enum uses. The table is filled once by the static block when the class loads.
 */
package br.com.velrerix.presentation.cell.management.report.cancel;

// Ordinal-to-case table for switches over ReportCellMeetingCancelNavigationOption.
public final class ReportCellMeetingCancelSwitchMap {
    /**
     * The length comes from values() at run time, so a constant added to the enum gets a slot that
     * reads 0 until it is numbered below.
     */
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$report$cancel$ReportCellMeetingCancelNavigationOption = new int[ReportCellMeetingCancelNavigationOption.values().length];

    static {
        // BACK is 1, CANCEL_REQUEST_PROCESSING 2, CANCEL_REQUEST_ERROR 3 and
        // CANCEL_REQUEST_PROCESSED 4, in the order the cases are listed.
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$cancel$ReportCellMeetingCancelNavigationOption[ReportCellMeetingCancelNavigationOption.BACK.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$cancel$ReportCellMeetingCancelNavigationOption[ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$cancel$ReportCellMeetingCancelNavigationOption[ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR.ordinal()] = 3;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$cancel$ReportCellMeetingCancelNavigationOption[ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED.ordinal()] = 4;
    }
}
