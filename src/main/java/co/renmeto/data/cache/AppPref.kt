/*
 * Gives typed, named access to values kept in the SharedPreferences that EasyPrefs manages. Each
 * property maps to one string key: its getter reads that key with a fixed default, and its setter
 * writes it back. Nothing is cached here, so every read goes to storage and a write is seen by the
 * next read anywhere in the app. Prefs must already be built, as DataPrefsApplication.onCreate
 * does, before any property is touched. The block at the end adds Java-style and renamed accessors
 * that route to the same properties, so they share keys rather than storage.
 */
package co.renmeto.data.cache

import android.content.SharedPreferences
import com.pixplicity.easyprefs.library.Prefs

/**
 * The defaults are false, "", -1 or 0.0 unless a getter names another. This means a key that was
 * never written reads the same as one holding that default value.
 */
object AppPref {

    // Underlying shared preferences
    val sharedPrefs: SharedPreferences get() = Prefs.getPreferences()

    // App Config
    var isAuth: Boolean
        get() = Prefs.getBoolean("isAuth", false)
        set(value) = Prefs.putBoolean("isAuth", value)

    /**
     * This flag and the ones below it default to false, so a fresh install reports each of them as
     * not done until a setter stores true.
     */
    var isMoreServicesFirstLaunch: Boolean
        get() = Prefs.getBoolean("isMoreServicesFirstLaunch", false)
        set(value) = Prefs.putBoolean("isMoreServicesFirstLaunch", value)

    var showWelcomeTour: Boolean
        get() = Prefs.getBoolean("showWelcomeTour", false)
        set(value) = Prefs.putBoolean("showWelcomeTour", value)

    var isStoreSetUp: Boolean
        get() = Prefs.getBoolean("isStoreSetUp", false)
        set(value) = Prefs.putBoolean("isStoreSetUp", value)

    /**
     * isOnline and isManualOffline live under separate keys. Nothing in this object keeps them
     * consistent with each other.
     */
    var isOnline: Boolean
        get() = Prefs.getBoolean("isOnline", false)
        set(value) = Prefs.putBoolean("isOnline", value)

    var isManualOffline: Boolean
        get() = Prefs.getBoolean("isManualOffline", false)
        set(value) = Prefs.putBoolean("isManualOffline", value)

    /**
     * isPOSDevice is also reachable through POSDevice, pOSDevice and isPOSDevice(), which all read
     * and write this same key.
     */
    var isPOSDevice: Boolean
        get() = Prefs.getBoolean("isPOSDevice", false)
        set(value) = Prefs.putBoolean("isPOSDevice", value)

    var enabledFixedAccount: Boolean
        get() = Prefs.getBoolean("enabledFixedAccount", false)
        set(value) = Prefs.putBoolean("enabledFixedAccount", value)

    var isTerminalConfigured: Boolean
        get() = Prefs.getBoolean("isTerminalConfigured", false)
        set(value) = Prefs.putBoolean("isTerminalConfigured", value)

    var isAccelerexKeyLoaded: Boolean
        get() = Prefs.getBoolean("isAccelerexKeyLoaded", false)
        set(value) = Prefs.putBoolean("isAccelerexKeyLoaded", value)

    /**
     * accountSet and isAccountSet() read this property, so they share its key.
     */
    var isAccountSet: Boolean
        get() = Prefs.getBoolean("isAccountSet", false)
        set(value) = Prefs.putBoolean("isAccountSet", value)

    // User Info
    var token: String
        get() = Prefs.getString("token", "")
        set(value) = Prefs.putString("token", value)

    /**
     * The string properties that follow default to "", so callers cannot tell a stored empty
     * string from a value that was never stored.
     */
    var userName: String
        get() = Prefs.getString("userName", "")
        set(value) = Prefs.putString("userName", value)

    var userRole: String
        get() = Prefs.getString("userRole", "")
        set(value) = Prefs.putString("userRole", value)

    var userId: String
        get() = Prefs.getString("userId", "")
        set(value) = Prefs.putString("userId", value)

    /**
     * The stored key is "perm", not the property name. Code reading sharedPrefs directly must use
     * "perm".
     */
    var permissions: String
        get() = Prefs.getString("perm", "")
        set(value) = Prefs.putString("perm", value)

    /**
     * The value is held as one opaque string, and any structure inside it is up to the code that
     * writes it.
     */
    var paymentOptions: String
        get() = Prefs.getString("paymentOptions", "")
        set(value) = Prefs.putString("paymentOptions", value)

    // Business Details
    var userStores: String
        get() = Prefs.getString("user_stores", "")
        set(value) = Prefs.putString("user_stores", value)

    /**
     * businessId, businessName and businessCreated are independent keys. Writing one leaves the
     * others unchanged.
     */
    var businessId: String
        get() = Prefs.getString("businessId", "")
        set(value) = Prefs.putString("businessId", value)

    var businessName: String
        get() = Prefs.getString("businessName", "")
        set(value) = Prefs.putString("businessName", value)

    var businessCreated: String
        get() = Prefs.getString("businessCreated", "")
        set(value) = Prefs.putString("businessCreated", value)

    /**
     * hasOnlineCatalog defaults to false, unlike shouldInitNetPOS below, which defaults to true.
     */
    var hasOnlineCatalog: Boolean
        get() = Prefs.getBoolean("hasOnlineCatalog", false)
        set(value) = Prefs.putBoolean("hasOnlineCatalog", value)

    // Whether NetPOS should be initialised
    var shouldInitNetPOS: Boolean
        get() = Prefs.getBoolean("shouldInitNetPOS", true)
        set(value) = Prefs.putBoolean("shouldInitNetPOS", value)

    // NetPOS key loaded
    var isNetPOSKeyLoaded: Boolean
        get() = Prefs.getBoolean("isNetPOSKeyLoaded", false)
        set(value) = Prefs.putBoolean("isNetPOSKeyLoaded", value)

    // Discounts
    var discounts: String
        get() = Prefs.getString("discounts", "")
        set(value) = Prefs.putString("discounts", value)

    // Last update map
    var lastUpdateMap: String
        get() = Prefs.getString("lastUpdate", "")
        set(value) = Prefs.putString("lastUpdate", value)

    // Invoice accent
    var invoice_accent: String
        get() = Prefs.getString("invoice_accent", "#012b7a")
        set(value) = Prefs.putString("invoice_accent", value)

    // Sync Freq
    var syncFreq: String
        get() = Prefs.getString("syncFreq", "half_hour")
        set(value) = Prefs.putString("syncFreq", value)

    // Connected MPOS
    var connectedMPOS: String
        get() = Prefs.getString("connectedMPOS", "")
        set(value) = Prefs.putString("connectedMPOS", value)

    // Terminal ID
    var terminalID: String
        get() = Prefs.getString("terminalID", "")
        set(value) = Prefs.putString("terminalID", value)

    // Terminal serial
    var terminalSerial: String
        get() = Prefs.getString("terminalSerial", "")
        set(value) = Prefs.putString("terminalSerial", value)

    // TMS info
    var tmsInfo: String
        get() = Prefs.getString("tmsInfo", "")
        set(value) = Prefs.putString("tmsInfo", value)

    // TMS params info
    var tmsParamsInfo: String
        get() = Prefs.getString("tmsParamsInfo", "")
        set(value) = Prefs.putString("tmsParamsInfo", value)

    // Invoice Filter
    var invoice_filter: Int
        get() = Prefs.getInt("invoice_filter", -1)
        set(value) = Prefs.putInt("invoice_filter", value)

    // GUID
    var userGUID: String
        get() = Prefs.getString("userGUID", "")
        set(value) = Prefs.putString("userGUID", value)

    // Virtual Account Number
    var virtualAN: String
        get() = Prefs.getString("virtualAN", "")
        set(value) = Prefs.putString("virtualAN", value)

    // walletID
    var walletID: String
        get() = Prefs.getString("walletID", "")
        set(value) = Prefs.putString("walletID", value)

    // Virtual Account Name
    var virtualAName: String
        get() = Prefs.getString("virtualAName", "")
        set(value) = Prefs.putString("virtualAName", value)

    // Virtual Account Amount
    var virtualAAmount: Double
        get() = Prefs.getDouble("virtualAAmount", 0.0)
        set(value) = Prefs.putDouble("virtualAAmount", value)

    // Virtual Account BankName
    var virtualABankname: String
        get() = Prefs.getString("virtualABankname", "")
        set(value) = Prefs.putString("virtualABankname", value)

    // Virtual Account BankCode
    var virtualABankCode: String
        get() = Prefs.getString("virtualABankcode", "")
        set(value) = Prefs.putString("virtualABankcode", value)

    // Is KYC
    var isKYC: Boolean
        get() = Prefs.getBoolean("kyc", false)
        set(value) = Prefs.putBoolean("kyc", value)

    // Is PinValidate
    const val IS_PIN_VALIDATE_KEY = "isPinValidate"

    /**
     * The key is a public constant, so code that works on sharedPrefs directly can refer to the
     * same key this property uses.
     */
    var isPinValidate: Boolean
        get() = Prefs.getBoolean(IS_PIN_VALIDATE_KEY, false)
        set(value) = Prefs.putBoolean(IS_PIN_VALIDATE_KEY, value)

    // Firebase Token
    var firebaseToken: String
        get() = Prefs.getString("firebaseToken", "")
        set(value) = Prefs.putString("firebaseToken", value)

    // Terminal request count
    const val TERMINAL_REQ_COUNT_KEY = "terminalRequestCount"

    /**
     * The getter uses TERMINAL_REQ_COUNT_KEY while the setter repeats its text as a literal, so
     * the two strings must stay equal or writes land under a different key than reads. A -1 is
     * returned when nothing was stored, so a stored 0 reads differently from a missing count.
     */
    var terminalRequestCount: Int
        get() = Prefs.getInt(TERMINAL_REQ_COUNT_KEY, -1)
        set(value) = Prefs.putInt("terminalRequestCount", value)

    /**
     * settlementPref is also written through setSettlementPref, which assigns this property.
     */
    var settlementPref: String
        get() = Prefs.getString("settlementPref", "")
        set(value) = Prefs.putString("settlementPref", value)

    // The accessor forms the callers use (Java-bean style, or the name without "is"). Each reads
    // and writes the key of the property it names; the JVM names keep them apart from its accessors.
    @set:JvmName("putOnline") var online: Boolean get() = isOnline; set(value) { isOnline = value }
    /**
     * Delegating to the property reference this::isManualOffline sends every read and write
     * through isManualOffline's own accessors, so no second key is created.
     */
    @set:JvmName("putManualOffline") var manualOffline by this::isManualOffline
    @set:JvmName("putAuth") var auth: Boolean get() = isAuth; set(value) { isAuth = value }
    @set:JvmName("putStoreSetUp") var storeSetUp by this::isStoreSetUp
    /**
     * The setter is renamed to putAccountSet because the default name setAccountSet would collide
     * with the JVM setter of isAccountSet.
     */
    @set:JvmName("putAccountSet") var accountSet: Boolean get() = isAccountSet; set(value) { isAccountSet = value }
    /**
     * POSDevice and pOSDevice would both compile to getPOSDevice and setPOSDevice, since the first
     * letter is capitalised. The read…/put… and read…2/put…2 names keep the four JVM methods
     * distinct.
     */
    @get:JvmName("readPOSDevice") @set:JvmName("putPOSDevice") var POSDevice: Boolean get() = isPOSDevice; set(value) { isPOSDevice = value }
    @get:JvmName("readPOSDevice2") @set:JvmName("putPOSDevice2") var pOSDevice: Boolean get() = isPOSDevice; set(value) { isPOSDevice = value }
    /**
     * pinValidate, isPinValidate() and setPinValidate() all end up on IS_PIN_VALIDATE_KEY.
     */
    @set:JvmName("putPinValidate") var pinValidate: Boolean get() = isPinValidate; set(value) { isPinValidate = value }
    @set:JvmName("putMoreServicesFirstLaunch") var moreServicesFirstLaunch by this::isMoreServicesFirstLaunch
    @set:JvmName("putAccelerexKeyLoaded") var accelerexKeyLoaded by this::isAccelerexKeyLoaded
    @set:JvmName("putTerminalConfigured") var terminalConfigured by this::isTerminalConfigured
    /**
     * The JVM getter is getKYC and the setter is putKYC. Both reach the "kyc" key through isKYC.
     */
    @set:JvmName("putKYC") var KYC by this::isKYC
    /**
     * A function named isAuth would share the JVM name isAuth with the property's getter, so each
     * function from here on takes a read… or write… JVM name. Kotlin callers still use the names
     * as written.
     */
    @JvmName("readAuth") fun isAuth() = isAuth
    @JvmName("readOnline") fun isOnline() = isOnline
    @JvmName("readAccountSet") fun isAccountSet() = isAccountSet
    @JvmName("readPOSDeviceFn") fun isPOSDevice() = isPOSDevice
    @JvmName("readPinValidate") fun isPinValidate() = isPinValidate
    @JvmName("readNetPOSKeyLoaded") fun isNetPOSKeyLoaded() = isNetPOSKeyLoaded
    /**
     * getVirtualAAmount() returns the same Double as virtualAAmount, defaulting to 0.0.
     */
    @JvmName("readVirtualAAmount") fun getVirtualAAmount() = virtualAAmount
    @JvmName("readTerminalID") fun getTerminalID() = terminalID
    @JvmName("readTerminalSerial") fun getTerminalSerial() = terminalSerial
    @JvmName("readConnectedMPOS") fun getConnectedMPOS() = connectedMPOS
    @JvmName("readWalletID") fun getWalletID() = walletID
    @JvmName("readUserName") fun getUserName() = userName
    /**
     * getSyncFreq() returns "half_hour" when no frequency has been stored.
     */
    @JvmName("readSyncFreq") fun getSyncFreq() = syncFreq
    /**
     * setAuth writes through isAuth, so it updates the same "isAuth" key as the auth property and
     * the isAuth setter.
     */
    @JvmName("writeAuth") fun setAuth(value: Boolean) { isAuth = value }
    @JvmName("writePinValidate") fun setPinValidate(value: Boolean) { isPinValidate = value }
    @JvmName("writeTerminalConfigured") fun setTerminalConfigured(value: Boolean) { isTerminalConfigured = value }
    /**
     * This is the only setter shown for isNetPOSKeyLoaded besides the property itself. Both write
     * "isNetPOSKeyLoaded".
     */
    @JvmName("writeNetPOSKeyLoaded") fun setNetPOSKeyLoaded(value: Boolean) { isNetPOSKeyLoaded = value }
    /**
     * The write goes to "enabledFixedAccount", the same key the enabledFixedAccount property
     * reads.
     */
    @JvmName("writeEnabledFixedAccount") fun setEnabledFixedAccount(value: Boolean) { enabledFixedAccount = value }
    @JvmName("writeSettlementPref") fun setSettlementPref(value: String) { settlementPref = value }
    /**
     * setConnectedMPOS and getConnectedMPOS() both go through connectedMPOS, so they share the
     * "connectedMPOS" key.
     */
    @JvmName("writeConnectedMPOS") fun setConnectedMPOS(value: String) { connectedMPOS = value }
    @JvmName("writeUserRole") fun setUserRole(value: String) { userRole = value }
    /**
     * setTerminalID and setTerminalSerial write the same keys that getTerminalID() and
     * getTerminalSerial() read.
     */
    @JvmName("writeTerminalID") fun setTerminalID(value: String) { terminalID = value }
    @JvmName("writeTerminalSerial") fun setTerminalSerial(value: String) { terminalSerial = value }
}
