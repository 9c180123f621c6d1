/*
 * Builds the field lists for the support screen and the tour-guide menu. buildSupport wraps three
 * keyed rows (tour guide, email support, call support), separated by dividers, into one
 * RecyclerCardField. buildTourGuide lists tour entries from TourGuideEnum, filtered by a
 * permission map that the caller supplies. Labels are read from string resources through
 * appString.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.traction.R
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum

object SupportFactory {

    object Keys {
        val tourGuideKey = "TourGuideKey"
        val emailSupportKey = "EmailSupportKey"
        val callSupportKey = "CallSupportKey"
        val productGuideKey = "ProductGuideKey"
        val categoryTourKey = "CategoryTourKey"
        val invoiceTourKey = "InvoiceTourKey"
        val employeeTourKey = "EmployeeTourKey"
        val storeTourKey = "StoreTourKey"
    }

    /**
     * The elvis gives an empty string when getString yields null.
     */
    private val appString = { resources: Int -> DataPrefsApplication.renmeTo.getString(resources) ?: "" }

    fun buildSupport(): MutableList<UIField> {
        val fields = mutableListOf<UIField>()
        fields.add(RecyclerCardField(buildSupportList()))

        return fields
    }

    /**
     * Row order is tour guide, email, call, with a divider between rows and none after the last.
     */
    private fun buildSupportList() : MutableList<UIField> {
        val fields = mutableListOf<UIField>()

        fields.add(
            EmployeeInfoField(
                header = appString(R.string.tour_guide),
                info = appString(R.string.learn_how_to_use_the_app),
                typefaceEnum = TractionTypefaceEnum.SEMIBOLD
            ).withKey(Keys.tourGuideKey)
        )

        fields.add(LineDividerField())

        fields.add(
            EmployeeInfoField(
                header = appString(R.string.email_support),
                info = appString(R.string.send_email_to_our_support_team),
                typefaceEnum = TractionTypefaceEnum.SEMIBOLD
            ).withKey(Keys.emailSupportKey)
        )

        fields.add(LineDividerField())

        fields.add(
            EmployeeInfoField(
                header = appString(R.string.call_support),
                info = appString(R.string.call_our_hotline),
                typefaceEnum = TractionTypefaceEnum.SEMIBOLD
            ).withKey(Keys.callSupportKey)
        )

        return fields
    }

    /**
     * Only the first five TourGuideEnum constants, in declaration order, are considered. Each one
     * is kept only when permissionMap holds true for its menuKey. getValue throws
     * NoSuchElementException for a missing key, so the map must contain the menuKey of all five.
     * Rows are keyed by the constant's name and carry the constant itself as the data source.
     */
    fun buildTourGuide(permissionMap: Map<String, Boolean>) : MutableList<UIField> {
        val fields = mutableListOf<UIField>()

        TourGuideEnum.values().take(5)
            .filter { permissionMap.getValue(it.menuKey) }
            .forEach {
                fields.add(
                    EmployeeInfoField(
                        header = appString(it.label),
                        info = appString(it.text),
                        typefaceEnum = TractionTypefaceEnum.SEMIBOLD
                    ).withKey(it.name).withDataSource(it)
                )
            }

        return fields
    }

}
