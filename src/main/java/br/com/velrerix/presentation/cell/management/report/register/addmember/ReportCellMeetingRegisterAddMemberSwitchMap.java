/*
 * Maps each ReportCellMeetingRegisterAddMemberNavigationOption constant, by ordinal(), to the case
 * number a switch over it uses. The static block fills the table once when the class loads.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember;

// Ordinal-to-case table for switches over ReportCellMeetingRegisterAddMemberNavigationOption.
public final class ReportCellMeetingRegisterAddMemberSwitchMap {
    /**
     * One int per enum constant; any slot not set below stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$addmember$ReportCellMeetingRegisterAddMemberNavigationOption = new int[ReportCellMeetingRegisterAddMemberNavigationOption.values().length];

    static {
        // Numbers follow case order: ADD_REQUEST_PROCESSING 1, ADD_REQUEST_PROCESSED 2,
        // ADD_REQUEST_ERROR 3, ADD_PHOTO 4, SEARCH_MEMBER 5.
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$addmember$ReportCellMeetingRegisterAddMemberNavigationOption[ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSING.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$addmember$ReportCellMeetingRegisterAddMemberNavigationOption[ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSED.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$addmember$ReportCellMeetingRegisterAddMemberNavigationOption[ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_ERROR.ordinal()] = 3;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$addmember$ReportCellMeetingRegisterAddMemberNavigationOption[ReportCellMeetingRegisterAddMemberNavigationOption.ADD_PHOTO.ordinal()] = 4;
        $SwitchMap$br$com$velrerix$presentation$cell$management$report$register$addmember$ReportCellMeetingRegisterAddMemberNavigationOption[ReportCellMeetingRegisterAddMemberNavigationOption.SEARCH_MEMBER.ordinal()] = 5;
    }
}
