/*
 * Builds the content of one intro dialog page, chosen by an IntroFeatureEnum value. The page has a
 * message text, a spacer, one icon row for each string in the value's optional string-array
 * resource, and an optional closing text. The WELCOME page inserts the stored user name into its
 * message. Only APP_TOUR centres the message.
 */
package co.renmeto.traction.factory.pageFactory

import android.content.Context
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.IconTextOnlyHorizontalField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.main.pages.home.enums.IntroFeatureEnum

object WelcomeDialogFactory {

    private fun getAppString(res: Int) = DataPrefsApplication.renmeTo.getString(res).orEmpty()

    private fun getAppContext(): Context = DataPrefsApplication.renmeTo.applicationContext

    fun buildWelcomeFeatures(featureEnum: IntroFeatureEnum): List<UIField> {
        val uiFields = mutableListOf<UIField>()

        // For WELCOME the message resource is treated as a format string, and AppPref.userName
        // fills its placeholder. Every other value uses the resource text unchanged.
        val message = if (featureEnum == IntroFeatureEnum.WELCOME)
            String.format(getAppString(featureEnum.textRes), AppPref.userName)
        else getAppString(featureEnum.textRes)
        uiFields.add(TextOnlyField(
            text = message,
            textSize = 12f,
            textColorRes = R.color.textTitleColor,
            typeface = TractionTypefaceEnum.REGULAR,
            gravity = if (featureEnum == IntroFeatureEnum.APP_TOUR)Gravity.CENTER else Gravity.START,
            backgroundColor = android.R.color.transparent,
        ))
        uiFields.add(
            SpaceItemField()
        )

        var features = featureEnum.featureListRes
        // featureListRes may be null, in which case the page has no feature rows and goes straight
        // from the spacer to the optional extra text.
        features?.let {
            // The array is read from the application context's resources, and each string becomes
            // one row with the same square icon.
            val array: Array<String> = getAppContext().resources.getStringArray(it)
            array.toList()
                .forEach { s ->
                    uiFields.add(
                        IconTextOnlyHorizontalField(
                            iconRes = R.drawable.ic_traction_square,
                            label = s,
                            typefaceEnum = TractionTypefaceEnum.SEMIBOLD,
                        )
                    )
                }
        }

        val extraText = featureEnum.extraTextRes
        // The closing text is added only when extraTextRes is non-null. No textColorRes is passed
        // here, unlike the message field.
        extraText?.let {
            uiFields.add(TextOnlyField(
                text = getAppString(it),
                typeface = TractionTypefaceEnum.REGULAR,
                gravity = Gravity.START,
                textSize = 12f,
                backgroundColor = android.R.color.transparent
            ))
        }

        return uiFields
    }
}
