/*
 * Indexes PagedAdapter.State constants by ordinal: LOADING maps to 1, ERROR to 2, and any other
 * state keeps the default 0, letting code branch on a plain int.
 */
package br.com.velrerix.ui.pagestate;

import br.com.velrerix.presentation.base.adapters.PagedAdapter;

public final class PagedStateSwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$presentation$base$adapters$PagedAdapter$State = new int[PagedAdapter.State.values().length];

    static {
        $SwitchMap$br$com$velrerix$presentation$base$adapters$PagedAdapter$State[PagedAdapter.State.LOADING.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$base$adapters$PagedAdapter$State[PagedAdapter.State.ERROR.ordinal()] = 2;
    }
}
