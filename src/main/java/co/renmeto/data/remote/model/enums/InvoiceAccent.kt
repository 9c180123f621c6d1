/*
 * Defines the accent colours a user can pick for invoices; each pairs a "#RRGGBB" hex code with a
 * readable name.
 */
package co.renmeto.data.remote.model.enums

/**
 * colorCode is the hex string for the colour itself, and colorName is the label shown to the user.
 */
enum class InvoiceAccent(val colorCode:String, val colorName:String) {
    Emerald("#2ECC71","Emerald"),
    Peter_River("#3498DB","Peter River"),
    Green_Sea("#16A085","Green Sea"),
    Nephritis("#27AE60","Nephritis"),
    Belize_Hole("#2980B9","Belize Hole"),
    Sun_Flower("#F1C40F","Sun Flower"),
    Carrot("#E67E22","Carrot"),
    Alizarin("#E74C3C","Alizarin"),
    Orange("#F39C12","Orange"),
    Pumpkin("#D35400","Pumpkin"),
    Pomegranate("#C0392B","Pomegranate"),
    Amethyst("#9B59B6","Amethyst"),
    Wet_Asphalt("#34495E","Wet Asphalt"),
    Clouds("#ECF0F1","Clouds")


}
