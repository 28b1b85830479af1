/*
 * Holds three int tables, each sized to the number of CellMaterialCategoryUI constants and indexed
 * by a constant's ordinal(), that turn a constant into the small case number a switch over it
 * uses. The static block fills all three once, when the class is first loaded, so code that reads
 * a field sees filled tables.
 */
package br.com.velrerix.presentation.cell.management.material.list;

// Ordinal-to-case tables for switches over CellMaterialCategoryUI.
public final class CellMaterialCategorySwitchMap {
    /**
     * Ends up mapping CURRENT to 1, NEXT to 2 and PREVIOUS to 3; a constant not listed keeps
     * Java's default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI = new int[CellMaterialCategoryUI.values().length];
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$;
    public static final int[] $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$$;

    static {
        // These locals are read again when the second and third tables are filled, so each
        // constant is fetched once.
        CellMaterialCategoryUI current = CellMaterialCategoryUI.CURRENT;
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI[current.ordinal()] = 1;
        CellMaterialCategoryUI next = CellMaterialCategoryUI.NEXT;
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI[next.ordinal()] = 2;
        CellMaterialCategoryUI previous = CellMaterialCategoryUI.PREVIOUS;
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI[previous.ordinal()] = 3;
        // Indexed by ordinal() and not by a fixed slot, so the numbers stay right if the enum's
        // constants are reordered; this second table repeats the first one's numbering.
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$ = new int[CellMaterialCategoryUI.values().length];
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$[current.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$[next.ordinal()] = 2;
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$[previous.ordinal()] = 3;
        // Only NEXT and PREVIOUS are numbered here, as 1 and 2, so CURRENT's slot stays 0.
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$$ = new int[CellMaterialCategoryUI.values().length];
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$$[next.ordinal()] = 1;
        $SwitchMap$br$com$velrerix$presentation$cell$management$material$list$CellMaterialCategoryUI$$[previous.ordinal()] = 2;
    }
}
