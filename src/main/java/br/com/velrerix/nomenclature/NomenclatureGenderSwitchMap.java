/*
 * Indexes NomenclatureGender constants by ordinal; FEMALE maps to 1 and every other constant stays
 * at the default 0, so lookups can branch on an int.
 */
package br.com.velrerix.nomenclature;

import br.com.velrerix.domain.model.nomeclature.NomenclatureGender;

public final class NomenclatureGenderSwitchMap {
    public static final int[] $SwitchMap$br$com$velrerix$domain$model$nomeclature$NomenclatureGender = new int[NomenclatureGender.values().length];

    static {
        $SwitchMap$br$com$velrerix$domain$model$nomeclature$NomenclatureGender[NomenclatureGender.FEMALE.ordinal()] = 1;
    }
}
