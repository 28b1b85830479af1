/*
 * Maps Status constants, by ordinal(), to the case numbers used by switches in this class's
 * package, filled once when the class loads.
 */
package br.com.velrerix.presentation.cell.management.report.register.participants;

import br.com.velrerix.presentation.model.Status;

// Ordinal-to-case table for switches over Status.
public final class ReportCellMeetingRegisterParticipantsSwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$presentation$model$Status = new int[Status.values().length];

    static {
        // Here ERROR is 2 and SUCCESS 3, the reverse of the register table, because each table
        // follows its own switch's case order.
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$model$Status[Status.SUCCESS.ordinal()] = 3;
    }
}
