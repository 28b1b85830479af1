/*
 * Holds two ordinal-indexed tables, one for ReportCellMeetingRegisterNavigationOption and one for
 * Status, that give the case number a switch over each enum uses. The static block fills both
 * once, when the class loads.
 */
package br.com.velrerix.presentation.cell.management.report.register;

import br.com.velrerix.presentation.model.Status;

// Ordinal-to-case tables for switches over ReportCellMeetingRegisterNavigationOption and Status.
public final class ReportCellMeetingRegisterSwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$ReportCellMeetingRegisterNavigationOption = new int[ReportCellMeetingRegisterNavigationOption.values().length];
    /**
     * Assigned in the static block rather than here, and its numbering applies only in this class:
     * LOADING is 1 here but 2 in the search-member table.
     */
    public static final int[] $SwitchMap$br$com$velrerix$presentation$model$Status;

    static {
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$ReportCellMeetingRegisterNavigationOption[ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_PARTICIPANT.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$ReportCellMeetingRegisterNavigationOption[ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_VISITOR.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$ReportCellMeetingRegisterNavigationOption[ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_PARTICIPANT.ordinal()] = 3;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$ReportCellMeetingRegisterNavigationOption[ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_VISITOR.ordinal()] = 4;
        // Sized from Status.values() so every Status constant has a slot, even the ones not
        // numbered below.
        $SwitchMap$br$com$velrerix$presentation$model$Status = new int[Status.values().length];
        // LOADING, SUCCESS and ERROR get 1 to 3; a Status such as EMPTY_RESPONSE is left at 0.
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.ERROR.ordinal()] = 3;
    }
}
