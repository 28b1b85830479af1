/*
 * Backs the prayer request form. Description and category are ObservableFields for two-way
 * binding, and the category names are built once from the Category enum. validate posts an EnumMap
 * from each invalid field to a string resource id, and reset or clearErrors post an empty map.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.pibmontenegro.R
import java.util.EnumMap

class LiveDetailAskForPrayerModel {

    enum class FieldType {
        DESCRIPTION,
        CATEGORY
    }

    /**
     * categoryName is the text shown and matched against the selected value, and index is the
     * number the ViewModel sends with the request.
     */
    enum class Category(val categoryName: String, val index: Int) {
        AREA_ESPIRITUAL("Área Espiritual", 0),
        CASAMENTO("Casamento", 1),
        FAMILIA("Família", 2),
        SAUDE("Saúde", 3),
        TRABALHO("Trabalho", 4),
        VIDA_FINANCEIRA("Vida Financeira", 5),
        VIDA_MINISTERIAL("Vida Ministerial", 6),
        OUTROS("Outros", 7),
    }

    val fieldErrors: MutableLiveData<EnumMap<FieldType, Int>> = MutableLiveData()

    private val name = ObservableField<String>("")
    private val email = ObservableField<String>("")
    val description = ObservableField<String>("")
    val categoryNames = MutableLiveData<List<String>>()
    val category = ObservableField<String>()

    init {
        categoryNames.value = Category.values().map { it.categoryName }
    }

    fun validate(): Boolean {
        val errors = EnumMap<FieldType, Int>(FieldType::class.java)

        // isNullOrBlank treats null, empty and whitespace-only text as missing.
        description.get().isNullOrBlank()
            .apply {
                if (this)
                    errors[FieldType.DESCRIPTION] =
                        R.string.live_detail_ask_for_prayer_msg_description_required
            }

        category.get().isNullOrBlank()
            .apply {
                if (this)
                    errors[FieldType.CATEGORY] =
                        R.string.live_detail_ask_for_prayer_msg_category_required
            }

        // A new map is posted even when it is empty, so observers also clear errors that were
        // shown before.
        fieldErrors.value = errors

        return errors.isEmpty()
    }

    fun reset() {
        name.set("")
        email.set("")
        description.set("")
        // Category is reset to an empty string rather than null; validate treats both as missing.
        category.set("")
        clearErrors()
    }

    fun clearErrors() {
        fieldErrors.value = EnumMap(FieldType::class.java)
    }
}
