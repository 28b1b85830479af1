/*
 * Holds two ordinal-indexed tables, one for ReportCellMeetingRegisterSearchMemberNavigationOption
 * and one for Status, that map a constant to the case number its switch uses. Both are filled once
 * by the static block when the class loads, and they are read separately.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember;

import br.com.velrerix.presentation.model.Status;

// Ordinal-to-case tables for switches over ReportCellMeetingRegisterSearchMemberNavigationOption and Status.
public final class ReportCellMeetingRegisterSearchMemberSwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$searchmember$ReportCellMeetingRegisterSearchMemberNavigationOption = new int[ReportCellMeetingRegisterSearchMemberNavigationOption.values().length];
    /**
     * Set in the static block after the navigation table; its numbers hold only for this class.
     */
    public static final int[] $SwitchMap$br$com$velrerix$presentation$model$Status;

    static {
        // REQUEST_PROCESSING, REQUEST_PROCESSED, REQUEST_ERROR and ADD_MEMBER become 1 to 4 in
        // that order.
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$searchmember$ReportCellMeetingRegisterSearchMemberNavigationOption[ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSING.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$searchmember$ReportCellMeetingRegisterSearchMemberNavigationOption[ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_PROCESSED.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$searchmember$ReportCellMeetingRegisterSearchMemberNavigationOption[ReportCellMeetingRegisterSearchMemberNavigationOption.REQUEST_ERROR.ordinal()] = 3;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$searchmember$ReportCellMeetingRegisterSearchMemberNavigationOption[ReportCellMeetingRegisterSearchMemberNavigationOption.ADD_MEMBER.ordinal()] = 4;
        // A fresh array sized to Status.values(), so its slots are not shared with other classes'
        // Status tables.
        $SwitchMap$br$com$velrerix$presentation$model$Status = new int[Status.values().length];
        // EMPTY_RESPONSE is numbered first here, so Status gets four cases: EMPTY_RESPONSE 1,
        // LOADING 2, SUCCESS 3, ERROR 4.
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.EMPTY_RESPONSE.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.LOADING.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.SUCCESS.ordinal()] = 3;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.ERROR.ordinal()] = 4;
    }
}
