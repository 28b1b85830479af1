/*
 * Gives each LiveType constant, indexed by ordinal, a case number: MULTIPLIER 1, YOUTUBE 2,
 * UNKNOWN 3; any other constant keeps the array default 0.
 */
package br.com.velrerix.mapper.live;

import br.com.velrerix.domain.model.live.LiveType;

public final class LiveTypeSwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$domain$model$live$LiveType = new int[LiveType.values().length];

    static {
        $SwitchMap$br$com$velrerix$domain$model$live$LiveType[LiveType.MULTIPLIER.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$domain$model$live$LiveType[LiveType.YOUTUBE.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$domain$model$live$LiveType[LiveType.UNKNOWN.ordinal()] = 3;
    }
}
