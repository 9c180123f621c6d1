/*
 * Wraps a remote EMV kernel service so callers can load parameter tables, set terminal
 * configuration and run a card transaction. The tables cover application IDs, keys, revocation and
 * exception lists, reader limits, and service and merchant records. The class also defines the int
 * codes and string keys those calls use. Each wrapper method looks the service up again through
 * getEmvCoreService and forwards its arguments unchanged. It turns a RemoteException into a
 * printed stack trace plus a fallback result. The only shared state is the static instance, and
 * nothing is cached between calls, so from this side every call stands on its own.
 */
package com.pos.sdk.emvcore;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.utils.PosUtils;

import java.util.List;

public class POIEmvCoreManager {

    /**
     * Created eagerly when the class loads, so the constructor's version check runs at that
     * moment. The field is public and not final, and the constructor is public, so other instances
     * can exist and this reference can be reassigned.
     */
    public static POIEmvCoreManager instance = new POIEmvCoreManager();

    /**
     * Values 1 to 9 here, with 8 declared after 9, then 16 to 20 in the next group.
     */
    public static final int EMV_CASH = 1;
    public static final int EMV_GOODS = 2;
    public static final int EMV_SERVICE = 3;
    public static final int EMV_CASH_BACK = 4;
    public static final int EMV_INQUIRY = 5;
    public static final int EMV_TRANSFER = 6;
    public static final int EMV_PAYMENT = 7;
    public static final int EMV_CASH_DEPOSIT = 9;
    public static final int EMV_ADMIN = 8;

    public static final int EMV_LOAD = 16;
    public static final int EMV_PREAUTH = 17;
    public static final int EMV_LOAD_SPEC = 18;
    public static final int EMV_LOAD_UNSPEC = 19;
    public static final int EMV_RETURN = 20;

    /**
     * 0x15 through 0x18 are 21 through 24 and continue directly after EMV_RETURN = 20, so none of
     * these codes collides with the groups above.
     */
    public static final int RUPAY_MONEY_ADD = 0x15;
    public static final int RUPAY_BALANCE_ENQUIRY = 0x16;

    public static final int RUPAY_VOID = 0x17;

    public static final int RUPAY_SERVICE_CREATION = 0x18;

    /**
     * 0x21, 0x22 and 0x23 are 33, 34 and 35, which sit clear of the 1-to-24 codes above.
     */
    public static final int PIN_TYPE_OFF_PIN = 0x21;
    public static final int PIN_TYPE_ONLINE_PIN = 0x22;
    public static final int PIN_TYPE_OFF_CIPHER_PIN = 0x23;

    /**
     * 0xdb is 219 and 0xdd is 221; 220 is left unused between them.
     */
    public static final int CMD_TRY_OTHER_APPLICATION = 0xdb;
    public static final int CMD_PAN_CONFIRM = 0xdd;

    /**
     * These numbers (0 to 9) differ from the TYPE_* numbers in the nested classes. The constant
     * with the same brand suffix is 0x02 here, 0x03 in EmvTermCfgConstraints and 0x01 in
     * EmvDrlConstraints, so a value from one group must not be passed where another is expected.
     */
    public static final int EMV_CARD_TYPE_NOT = 0x00;//Not EMV
    public static final int EMV_CARD_TYPE_EMV = 0x01;//EMV
    public static final int EMV_CARD_TYPE_VISA = 0x02;//VISA
    public static final int EMV_CARD_TYPE_QUICS = 0x03;//QUICS
    public static final int EMV_CARD_TYPE_AMEX = 0x04;//AMEX
    public static final int EMV_CARD_TYPE_DISCOVER = 0x05;//DISCOVER
    public static final int EMV_CARD_TYPE_MASTERCARD = 0x06;//MASTERCARD
    public static final int EMV_CARD_TYPE_JCB = 0x07;//JCB
    public static final int EMV_CARD_TYPE_MIR = 0x08;//MIR
    public static final int EMV_CARD_TYPE_RUPAY = 0x09;// RUPAY

    /**
     * Each value is a separate bit (1, 2, 4). If they are combined, DEV_ICC | DEV_PICC gives 5,
     * and each source can still be tested with a bitwise AND.
     */
    public static final int DEV_ICC = 0x01;
    public static final int DEV_MAG = 0x02;
    public static final int DEV_PICC = 0x04;

    public static final int GET_LIB_VERSION = 0x00;
    public static final int GET_VERSION_EMV = 0x01;
    public static final int GET_VERSION_VISA = 0x02;
    public static final int GET_VERSION_MASTERCARD = 0x03;
    public static final int GET_VERSION_DISCOVER = 0x04;
    public static final int GET_VERSION_AMEX = 0x05;
    public static final int GET_VERSION_MIR = 0x06;
    public static final int GET_VERSION_RUPAY = 0x07;
    public static final int GET_VERSION_APPEL = 0x08;

    /**
     * Runs PosUtils.checkVersion with this label on every construction, including the static
     * instance at class load.
     */
    public POIEmvCoreManager() {
        PosUtils.checkVersion("PosEmvCoreManager");
    }

    /**
     * Returns whatever the mutable static field currently holds.
     */
    public static POIEmvCoreManager getDefault() {
        return instance;
    }

    /**
     * Resolves the binder by name on every call and wraps it with the generated stub. No reference
     * is kept, so each wrapper call gets a fresh lookup.
     */
    public final IPosEmvCore getEmvCoreService() {
        return IPosEmvCore.Stub.asInterface(ServiceManager.getService("com.pos.service.emvcore"));
    }

    /**
     * Void wrappers like this one print the RemoteException and return normally, so the caller
     * gets no signal that the remote call failed.
     */
    public void EmvSetLoadParamPath(String path){
        // Only RemoteException is caught; any other runtime exception from the lookup or the
        // remote call reaches the caller.
        try {
            getEmvCoreService().EmvSetLoadParamPath(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Int wrappers return the service's own code, or PosEmvErrCode.EXCEPTION_ERR (0xaa, which is
     * 170) when the remote call throws. 170 lies outside the 0-to-4 and negative ranges in
     * PosEmvErrCode, so the two cases can be told apart.
     */
    public int EmvAddAid(PosEmvAid aid){
        try {
            return getEmvCoreService().EmvAddAid(aid);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    /**
     * List wrappers return null on a RemoteException, so callers must check for null before
     * iterating.
     */
    public List<PosEmvAid> EmvGetAllAid(){
        try {
            return getEmvCoreService().EmvGetAllAid();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    public void EmvDelAllAid(){
        try {
            getEmvCoreService().EmvDelAllAid();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * The add methods for keys, revocation entries and exception entries follow the same pattern:
     * the service's code is returned as is, and only a remote failure yields EXCEPTION_ERR.
     */
    public int EmvAddCapk(PosEmvCapk capk){
        try {
            return getEmvCoreService().EmvAddCapk(capk);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public List<PosEmvCapk> EmvGetAllCapk(){
        try {
            return getEmvCoreService().EmvGetAllCapk();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    public void EmvDelAllCapk(){
        try {
            getEmvCoreService().EmvDelAllCapk();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public int EmvAddCapkRevoc(PosEmvRevocList revocList){
        try {
            return getEmvCoreService().EmvAddCapkRevoc(revocList);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public List<PosEmvRevocList> EmvGetAllCapkRevoc(){
        try {
            return getEmvCoreService().EmvGetAllCapkRevoc();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    public void EmvDelAllCapkRevoc(){
        try {
            getEmvCoreService().EmvDelAllCapkRevoc();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public int EmvAddExceptionFile(PosEmvExceptionFile file){
        try {
            return getEmvCoreService().EmvAddExceptionFile(file);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public List<PosEmvExceptionFile> EmvGetAllExceptionFile(){
        try {
            return getEmvCoreService().EmvGetAllExceptionFile();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    public void EmvDelAllExceptionFile(){
        try {
            getEmvCoreService().EmvDelAllExceptionFile();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * brandType and the bundle go to the service untouched. EmvDrlConstraints defines TYPE_*
     * numbers and keys named for this data, and its TYPE_* values restart at 0x01.
     */
    public int EmvAddDRL(int brandType, Bundle drlData){
        try {
            return getEmvCoreService().EmvAddDRL(brandType, drlData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    /**
     * Only a status int comes back; the bundle is handed to the service as given, and anything
     * placed in it is up to the service.
     */
    public int EmvGetAllDRL(int brandType, Bundle drlData){
        try {
            return getEmvCoreService().EmvGetAllDRL(brandType, drlData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public void EmvDelAllDRL(int brandType){
        try {
            getEmvCoreService().EmvDelAllDRL(brandType);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null on a RemoteException, the same as the list getters.
     */
    public String EmvGetCheckSum(){
        try {
          return getEmvCoreService().EmvGetCheckSum();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The int is the service's status, and EXCEPTION_ERR marks a failed remote call.
     */
    public int EmvAddRupayService(Bundle bundle) {
        try {
            return getEmvCoreService().EmvAddRupayService(bundle);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public int EmvGetAllRupayService(Bundle bundle) {
        try {
            return getEmvCoreService().EmvGetAllRupayService(bundle);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public void EmvDelAllRupayService() {
        try {
            getEmvCoreService().EmvDelAllRupayService();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public int AppleVasAddMerchant(Bundle bundle) {
        try {
            return getEmvCoreService().AppleVasAddMerchant(bundle);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public int AppleVasGetAllMerchant(Bundle bundle)  {
        try {
            return getEmvCoreService().AppleVasGetAllMerchant(bundle);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    /**
     * Unlike the other delete-all wrappers, the service method takes a bundle, so a fresh empty
     * one is built and sent on each call.
     */
    public void AppleVasDelAllMerchant() {
        try {
            Bundle bundle = new Bundle();
            getEmvCoreService().AppleVasDelAllMerchant(bundle);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public int AppleVasSetTerminalConfig(Bundle bundle) {
        try {
            return getEmvCoreService().AppleVasSetTerminalConfig(bundle);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    /**
     * EmvTermCfgConstraints holds the keys and TYPE_* numbers named for this configuration. Those
     * numbers are not the EMV_CARD_TYPE_* values, which differ for the same brand suffix.
     */
    public int EmvSetTerminal(int brandType, Bundle termCfgEmv){
        try {
            return getEmvCoreService().EmvSetTerminal(brandType, termCfgEmv);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public int EmvGetTerminal(int brandType, Bundle termCfgEmv){
        try {
            return getEmvCoreService().EmvGetTerminal(brandType, termCfgEmv);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    /**
     * Returns null on a RemoteException.
     */
    public String EmvGetKernel(int kernelType){
        try {
            return getEmvCoreService().EmvGetKernel(kernelType);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hands the transaction bundle and the listener across to the service in one call.
     * EmvTransDataConstraints holds the key names for transData, and the result is the service's
     * status or EXCEPTION_ERR.
     */
    public int startTransaction(Bundle transData, IPosEmvCoreListener listener){
        try {
            return getEmvCoreService().startTransaction(transData, listener);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    public int stopTransaction(){
        try {
            return getEmvCoreService().stopTransaction();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return PosEmvErrCode.EXCEPTION_ERR;
    }

    /**
     * The onSet* methods send a single reply value or bundle to the service and return nothing, so
     * a failed delivery is only printed.
     */
    public void onSetSelAppResponse(int appSeq){
        try {
            getEmvCoreService().onSetSelAppResponse(appSeq);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * The flag is forwarded as given, with no check on this side.
     */
    public void onSetConfirmCardInfo(boolean accept){
        try {
            getEmvCoreService().onSetConfirmCardInfo(accept);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public void onSetConfirmSecondTap(Bundle requestData){
        try {
            getEmvCoreService().onSetConfirmSecondTap(requestData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public void onSetConfirmPin(Bundle pwdResponse){
        try {
            getEmvCoreService().onSetConfirmPin(pwdResponse);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public void onSetOnlineResponse(Bundle onlineRspData){
        try {
            getEmvCoreService().onSetOnlineResponse(onlineRspData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static class, but its fields are compile-time constants. They are read as
     * POIEmvCoreManager.EmvTermCfgConstraints.TERMID without any instance.
     */
    public class EmvTermCfgConstraints{
        public static final String TERMID = "TerminalId";
        public static final String MERCHID = "MerchantId";
        public static final String MERCHNAME = "MerchantName";
        public static final String MERCHCATECODE = "MerchantCateCode";
        public static final String TERMINALTYPE = "TerminalType";
        public static final String REFERCURRCODE = "ReferCurrCode";
        public static final String REFERCURREXP = "ReferCurrExp";
        public static final String PSE = "Pse";
        public static final String DEFAULTTDOL = "DefaultTDOL";
        public static final String DEFAULTDDOL = "DefaultDDOL";
        public static final String VELOCITYCHECKING = "VelocityChecking";
        public static final String RANDOMTRANSACTIONSELECTION = "RandomTransactionSelection";
        public static final String FLOORLIMITCHECKING = "FloorLimitChecking";
        public static final String FORCEDACCEPTANCE = "ForcedAcceptance";
        public static final String EXCEPTIONFILE = "ExceptionFile";
        public static final String TRANSACTIONLOG = "TransactionLog";
        public static final String UNABLETOGOONLINE = "UnableToGoOnline";
        public static final String PREFERREDORDER = "PreferredOrder";
        public static final String TERMINALCAPABILITY = "TerminalCapability";
        public static final String TERMINALEXCAPABILITY = "TerminalExCapability";
        public static final String TERMINALCOUNTRYCODE = "TerminalCountryCode";
        public static final String TERMINALENTRYMODE = "TerminalEntryMode";
        public static final String GETDATAFORPINCOUNTER = "GetDataForPINCounter";
        public static final String ISSUERREFERRAL = "IssuerReferral";
        public static final String LANGUAGESELECT = "LanguageSelect";
        public static final String CARDHOLDERCONFIRM = "CardHolderConfirm";
        public static final String BYPASSPINENTRY = "BypassPINEntry";
        public static final String SUBSEQUENTBYPASSPINENTRY = "SubsequentBypassPINEntry";
        public static final String TRANSCURRCODE = "TransCurrCode";
        public static final String TRANSCURREXP = "TransCurrExp";
        public static final String REVOCATIONOFISSUERPUBLICKEY = "RevocationOfIssuerPublicKey";
        public static final String FORCEDONLINE = "ForcedOnline";
        public static final String CONFIGPARAM = "ConfigParam";
        public static final String IFDSERIALNUMBER = "IfdSerialNumber";

        /**
         * These run 1 to 8 and share no numbering with EMV_CARD_TYPE_*.
         */
        public static final int TYPE_TERMINAL = 0x01;
        public static final int TYPE_CONFIG = 0x02;
        public static final int TYPE_VISA = 0x03;
        public static final int TYPE_MASTERCARD = 0x04;
        public static final int TYPE_AMEX = 0x05;
        public static final int TYPE_DISCOVER = 0x06;
        public static final int TYPE_QUICS = 0x07;
        public static final int TYPE_RUPAY = 0x08;

        /**
         * Several tag strings repeat across brand groups: DF30 appears under four brands, DF1B
         * under three and 9F66 under three. The string alone therefore does not tell which group a
         * value belongs to.
         */
        public static final String VISA_SET_QUALIFIERS_TAG = "9F66";
        public static final String VISA_SET_ENTRY_POINT_TAG = "DF30";
        public static final String VISA_SET_STATUS_ZERO_AMOUNT_TAG = "DF32";
        public static final String VISA_SET_KERNEL_CONFIG_TAG = "DF1B";

        public static final String AMEX_SET_ENTRY_POINT_TAG = "DF30";
        public static final String AMEX_SET_STATUS_ZERO_AMOUNT_TAG = "DF32";
        public static final String AMEX_SET_CAPABILITIES_TAG = "9F6E";
        public static final String AMEX_SET_KERNEL_CONFIG_TAG = "DF1B";

        public static final String DISCOVER_SET_QUALIFIERS_TAG = "9F66";
        public static final String DISCOVER_SET_ENTRY_POINT_TAG = "DF30";
        public static final String DISCOVER_SET_STATUS_ZERO_AMOUNT_TAG = "DF32";

        public static final String QUICS_SET_QUALIFIERS_TAG = "9F66";
        public static final String QUICS_SET_ENTRY_POINT_TAG = "DF30";
        public static final String QUICS_SET_STATUS_ZERO_AMOUNT_TAG = "DF32";

        public static final String MASTER_SET_CVM_CAPABILITIES_TAG = "DF18";
        public static final String MASTER_SET_KERNEL_CONFIG_TAG = "DF1B";
        public static final String MASTER_SET_MAGSTRIPE_AVN_TAG = "9F6D";
        public static final String MASTER_SET_KERNEL_ID_TAG = "DF0C";
        public static final String MASTER_SET_DEFAULT_UDOL_TAG = "DF1A";
        public static final String MASTER_SET_NO_CVM_CAPABILITIES_TAG = "DF19";
        public static final String MASTER_SET_MAGSTRIPE_CVM_CAPABILITIES_TAG = "DF1E";
        public static final String MASTER_SET_MAGSTRIPE_NO_CVM_CAPABILITIES_TAG = "DF2C";

        public static final String MASTER_SET_CAPDU_EXPECTED_RRP_TAG = "DF34";
        public static final String MASTER_SET_RAPDU_EXPECTED_RRP_TAG = "DF35";
        public static final String MASTER_SET_ACCURACY_THRESHOLD_RRP_TAG = "DF36";
        public static final String MASTER_SET_MISMATCH_THRESHOLD_RRP_TAG = "DF37";

        /**
         * DF32 is the same string as the status-zero-amount constants of the other brands, so its
         * meaning depends on which brand's configuration it is set in.
         */
        public static final String MASTER_SET_MIN_GRACE_RRP_TAG = "DF32";
        public static final String MASTER_SET_MAX_GRACE_RRP_TAG = "DF33";

        public static final String MASTER_SET_MOBILE_SUPPORT_INDICATOR_TAG = "9F7E";
    }

    /**
     * DF30 and DF32 from EmvTermCfgConstraints reappear here. TYPE_* restarts at 0x01, so these
     * numbers must not be mixed with EmvTermCfgConstraints.TYPE_*.
     */
    public class EmvDrlConstraints{
        public static final String DRLDATA = "drlData";

        public static final int TYPE_VISA = 0x01;
        public static final int TYPE_AMEX = 0x02;

        /**
         * DF01 is also the delimiter string in the two constraint classes that follow.
         */
        public static final String DRL_SET_DELIMITER_TAG = "DF01";
        public static final String DRL_SET_ID_TAG = "9F5A";
        public static final String DRL_SET_FLOOR_LIMIT_TAG = "DF23";
        public static final String DRL_SET_TRANSACTION_LIMIT_TAG = "DF24";
        public static final String DRL_SET_CVM_REQUIRED_LIMIT_TAG = "DF26";
        public static final String DRL_SET_ENTRY_POINT_TAG = "DF30";
        public static final String DRL_SET_STATUS_ZERO_AMOUNT_TAG = "DF32";
    }

    public class EmvServiceConstraints{
        public static final String RUPAYSERVICEDATA = "ruPayServiceData";
        public static final String RUPAYPRMISSKEY = "ruPayPRMissKey";

        /**
         * DF01 and DF02 are two distinct delimiter strings, each placed ahead of its own group of
         * tags.
         */
        public static final String SERVICE_SET_DELIMITER_TAG = "DF01";

        public static final String SERVICE_SET_ID_TAG = "DF16";
        public static final String SERVICE_SET_QUALIFIER_TAG = "DF17";
        public static final String SERVICE_SET_DATA_TAG = "DF45";

        public static final String SERVICE_SET_PRMACQ_DELIMITER_TAG = "DF02";
        public static final String SERVICE_SET_PRMACQ_KEY_TAG = "DF48";
        public static final String SERVICE_SET_PRMACQ_KCV_TAG = "DF54";
    }
    /**
     * Capability values 0 to 2 and P2 values 0 to 1 both start at zero. Their numbers overlap, and
     * only the key they are stored under keeps them apart.
     */
    public class AppleVasTerminalConstraints{

        public static final String APPLEVASDATA = "appleVasData";
        public static final String APPLEVASCAPABILITY = "appleVasCapability";
        public static final String APPLEVASP2 = "appleVasP2";

        public static final String APPLE_SET_DELIMITER_TAG = "DF01";

        public static final String APPLE_SET_MERCHANT_ID_TAG = "9F25";
        public static final String APPLE_SET_MERCHANT_URL_TAG = "9F29";
        public static final String APPLE_SET_FILTER_TAG = "9F2B";

        public static final int CAPABILITY_SINGLE_MODE = 0;
        public static final int CAPABILITY_DUAL_MODE = 1;
        public static final int CAPABILITY_VAS_ONLY = 2;

        public static final int P2_URL_ONLY = 0;
        public static final int P2_FULL_VAS = 1;

    }

    /**
     * ENCRYPT_MODE_* (1, 2) and ENCRYPT_KEY_TYPE_* (1 to 5) both start at 1. Their values overlap,
     * and only the key they are stored under tells them apart.
     */
    public class EmvTransDataConstraints{
        public static final String TRANSTYPE = "transType";
        public static final String TRANSMODE = "transMode";
        public static final String TRANSAMT = "transAmt";
        public static final String CASHBACKAMT = "cashbackAmt";
        public static final String OPENENCRYPT = "openEncrypt";
        public static final String ENCRYPTMODE = "encryptMode";
        public static final String ENCRYPTKEYTYPE = "encryptKeyType";
        public static final String ENCRYPTKEYINDEX = "encryptKeyIndex";
        public static final String ENCRYPTBASE64 = "encryptBase64";
        public static final String ENCRYPTPADDING = "encryptPadding";
        public static final String ENCRYPTVECTOR = "encryptVector";
        public static final int ENCRYPT_MODE_ECB = 0x01;
        public static final int ENCRYPT_MODE_CBC = 0x02;
        public static final int ENCRYPT_KEY_TYPE_TDK = 0x01;
        public static final int ENCRYPT_KEY_TYPE_DUKPT_MAC = 0x02;
        public static final int ENCRYPT_KEY_TYPE_DUKPT_DATA_REQUEST = 0x03;
        public static final int ENCRYPT_KEY_TYPE_DUKPT_DATA_RESPONSE = 0x04;
        public static final int ENCRYPT_KEY_TYPE_DUKPT_PIN = 0x05;
        public static final String TRANSTIMEOUTMS = "transTimeoutMs";
        public static final String TRANSFALLBACK = "transFallback";
        public static final String TRANSDATE = "transDate";
        public static final String TRANSTIME = "transTime";
    }

    /**
     * Verify results use 0 for success and -1 to -4 for failures, so any negative value is a
     * failure.
     */
    public class EmvPinConstraints{
        public static final String PINTYPE = "pinType";
        public static final String PINALLOWBYPASS = "pinAllowByPass";
        public static final String PINCARD = "pinCard";
        public static final String PINCARDRND = "pinCardRnd";
        public static final String PINOFFTRYCNT = "pinOffTryCnt";
        public static final String PINPUBMODEL = "pinPubModel";
        public static final String PINPUBEXP = "pinPubExp";
        public static final String PINENCRYPTCARD = "pinEncryptCard";

        public static final String OUTPINBLOCK = "outPinBlock";
        public static final String OUTPINOFFTRYCNT = "outPinOffTryCnt";
        public static final String OUTPINVERIFYRESULT = "outPinVerifyResult";

        public static final int EMV_VERIFY_NO_PINPAD = -1;
        public static final int EMV_VERIFY_NO_PASSWORD = -2;
        public static final int EMV_VERIFY_PIN_ERROR = -3;
        public static final int EMV_VERIFY_PIN_BLOCK = -4;
        public static final int EMV_VERIFY_SUC = 0;
    }

    /**
     * These are the same strings as EMVDATA, ENCRYPTDATA and ENCRYPTRESULT in
     * EmvProcessResultConstraints, so a bundle built with either class's constants uses identical
     * keys.
     */
    public class EmvOnlineRequestConstraints{
        public static final String EMVDATA = "emvData";
        public static final String ENCRYPTDATA = "encryptData";
        public static final String ENCRYPTRESULT = "encryptResult";
    }

    public class EmvOnlineResultConstraints{
        public static final String REQUESTSCRIPT = "requestScript";
        public static final String REQUESTAUTHCODE = "requestAuthCode";
        public static final String REQUESTAC = "requestAc";

        /**
         * Approval is 0 and the failure outcomes are -1 to -3, the same zero-for-success layout as
         * EmvPinConstraints.
         */
        public static final int EMV_ONLINE_FAIL = -1;
        public static final int EMV_ONLINE_DENIAL = -2;
        public static final int EMV_ONLINE_REFER_TO_CARD_ISSUER = -3;
        public static final int EMV_ONLINE_APPROVE = 0;
    }

    /**
     * SECOND_CLOSED (1) is the only value defined alongside the single key.
     */
    public class EmvSecondTapConstraints{
        public static final String REQUEST = "request";
        public static final int SECOND_CLOSED = 1;
    }

    public class EmvProcessResultConstraints{
        public static final String ENCRYPTRESULT = "encryptResult";
        public static final String SCRIPTRESULT = "scriptResult";
        public static final String ENCRYPTDATA = "encryptData";
        public static final String EMVDATA = "emvData";

        /**
         * CVM codes run 0 to 3, with CVM_NO_CVM as 0; they are stored under the one String key
         * CVM.
         */
        public static final String CVM = "cvm";

        public static final int CVM_SIGNATURE = 1;
        public static final int CVM_CONFIRMATION_CODE_VERIFIED = 2;
        public static final int CVM_SEE_PHONE = 3;
        public static final int CVM_NO_CVM = 0;
    }
}
