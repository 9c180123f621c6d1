/*
 * Builds the onboarding question screen asking which activities the user plans to perform. It
 * contains two titles, spacing, one checkbox per TerminalUsageEnum constant, more spacing and a
 * continue button. The list is built mutably but returned as a read-only List.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.traction.R
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.ScalableSpaceItemField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.settings.enums.TerminalUsageEnum

object TerminalReasonFactory {

    /**
     * Resolves a string resource, with an empty string when getString yields null.
     */
    private val appString = { resources: Int ->
        DataPrefsApplication.renmeTo.getString(resources) ?: ""
    }

    fun buildTerminalReasonUiFields(): List<UIField> {
        val fields = mutableListOf<UIField>()

        fields.add(
            TitleField(
                text = appString(R.string.lets_help_you_choose_the_right_pos),
                textColor = R.color.black_333,
                scalableTextSize = R.dimen.text_18
            )
        )

        fields.add(
            TitleField(
                text = appString(R.string.which_of_these_activities_do_you_want_to_perform_on_traction),
                textColor = R.color.black_333,
                typeface = TractionTypefaceEnum.MEDIUM
            )
        )

        fields.add(ScalableSpaceItemField(R.dimen.margin_10))

        // Adds one checkbox per constant, in declaration order. Each checkbox's key and data
        // source (acceptableType) come from the same constant, so a checked box can be traced back
        // to its usage type.
        TerminalUsageEnum.values().forEach { terminalUsageEnum ->
            fields.add(
                CheckBoxField(
                    text = appString(terminalUsageEnum.label)
                ).withKey(terminalUsageEnum.key)
                    .withDataSource(terminalUsageEnum.acceptableType)
            )
        }

        fields.add(
            ScalableSpaceItemField(R.dimen.margin_50)
        )

        // Unlike the checkboxes, the continue button has no key attached.
        fields.add(
            ContainedButtonField(
                label = appString(R.string._continue),
                txt_color = R.color.white,
                marginHorizontal = R.dimen.margin_26,
                marginVertical = R.dimen.margin_30
            )
        )

        return fields
    }

}
