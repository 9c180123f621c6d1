/*
 * Loads a payment terminal's EMV kernel, reached through POIEmvCoreManager.getDefault(), with
 * fixed settings: terminal data, application IDs, certification authority public keys, revocation
 * entries, exception-file cards, per-scheme contactless settings, Rupay services and DRL entries.
 * Each loader builds kernel objects or a BER-TLV byte payload and passes it to the kernel in one
 * or more calls. The list-based loaders (AIDs, CAPKs, revocations, exception files, Rupay services
 * and both DRL lists) delete the kernel's existing entries first, so a repeat call starts from an
 * empty list. createAid, createCapk, buildRupayServiceData and buildDrlData are helpers that turn
 * hex text or flags into those objects or nested TLV bytes. No state is kept in this code; all of
 * it lives in the kernel, and the caller chooses the order of loading.
 */
package com.garnedor.netpossdk.emv.param;

import android.os.Bundle;

import com.garnedor.netpossdk.utils.TerminalParameters;
import com.garnedor.netpossdk.utils.tlv.BerTag;
import com.garnedor.netpossdk.utils.tlv.BerTlv;
import com.garnedor.netpossdk.utils.tlv.BerTlvBuilder;
import com.garnedor.netpossdk.utils.tlv.HexUtil;
import com.pos.sdk.accessory.POIGeneralAPI;
import com.pos.sdk.emvcore.POIEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvAid;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvExceptionFile;
import com.pos.sdk.emvcore.PosEmvRevocList;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and two nested data classes, with no fields of its own. Every call
 * reads its arguments and constants and writes only into the kernel singleton. Running
 * clearEmvParam and then the individual load methods gives a known starting point, because several
 * loaders add without clearing.
 */
public class EmvParam {


    /**
     * 清空参数
     */
    public static void clearEmvParam() {
        // Removes every AID and then every CAPK; this method reloads neither, so the kernel holds
        // none of either until loadAddAids and loadAddCapks run again.
        POIEmvCoreManager.getDefault().EmvDelAllAid();
        // Revocation entries and exception-file entries are not deleted here. loadAddRevoc and
        // loadAddExceptionFile clear their own lists when they run, so calling only this method
        // leaves those two lists as they were.
        POIEmvCoreManager.getDefault().EmvDelAllCapk();
        // 清空VISA默认DRL
        POIEmvCoreManager.getDefault().EmvDelAllDRL(1);
        // 清空AEMX默认DRL
        POIEmvCoreManager.getDefault().EmvDelAllDRL(2);
        // Rupay支持空
        POIEmvCoreManager.getDefault().EmvDelAllRupayService();
    }


    /**
     * 终端其他参数
     * */
    public static void loadTerminalParam(TerminalParameters param) {
        // One Bundle collects every terminal setting and goes to the kernel in a single
        // EmvSetTerminal call at the end, so if any getter below returns null and getBytes throws,
        // nothing from this call reaches the kernel.
        Bundle bundle = new Bundle();

        //merchant
        bundle.putByteArray("MerchantId", param.getMerchantId().getBytes());
        // Each TerminalParameters string is stored as the bytes of its characters via
        // String.getBytes() in the platform default charset, not parsed as hex or BCD. A value
        // "12" becomes the two bytes 0x31 0x32, and a null getter result throws
        // NullPointerException right here.
        bundle.putByteArray("MerchantCateCode", param.getMerchantCode().getBytes());
        // The merchant name is copied the same way, with no length limit or padding applied in
        // this method.
        bundle.putByteArray("MerchantName", param.getMerchantName().getBytes());

        //terminal
        bundle.putByteArray("TerminalId", param.getTerminalId().getBytes());
        // Country code, transaction currency code and currency exponent follow the same
        // character-byte rule, so each value's length equals the length of the string the caller
        // supplies; no length check or padding happens here.
        bundle.putByteArray("TerminalCountryCode", param.getTerminalCountryCode().getBytes());
        bundle.putByteArray("TransCurrCode", param.getTerminalCurrencyCode().getBytes());
        // The exponent is also text: an exponent string "2" is stored as the single byte 0x32, not
        // 0x02.
        bundle.putByteArray("TransCurrExp", param.getTransCurrExp().getBytes());
        // Reference currency code and exponent are copied the same way. Nothing here compares them
        // with the transaction currency values above.
        bundle.putByteArray("ReferCurrCode", param.getReferCurrCode().getBytes());
        // Past the reference currency, the remaining entries ignore the param object. The device
        // serial comes from POIGeneralAPI.getVersion(7), and every boolean flag is a constant, so
        // changing a flag means editing this method rather than TerminalParameters. The final
        // EmvSetTerminal call uses selector 1 and no "ConfigParam" key, unlike the scheme loaders
        // below.
        bundle.putByteArray("ReferCurrExp", param.getReferCurrExp().getBytes());

        //设备类型
        bundle.putByteArray("TerminalType", param.getTerminalType().getBytes());
        //Terminal Capability
        bundle.putByteArray("TerminalCapability", param.getTerminalCapability().getBytes());
        //ext Capability
        bundle.putByteArray("TerminalExCapability", param.getTerminalExCapability().getBytes());
        //设备序列号
        bundle.putByteArray("IfdSerialNumber", POIGeneralAPI.getDefault().getVersion(7).getBytes());
        //终端手动输入
        bundle.putByteArray("TerminalEntryMode", param.getTerminalEntryMode().getBytes());
        //PSE
        bundle.putBoolean("Pse", true);
        // Cardholder Confirm Data
        bundle.putBoolean("CardHolderConfirm", true);
        //AID Order Type
        bundle.putBoolean("PreferredOrder", false);
        //SupportLanguage
        bundle.putBoolean("LanguageSelect", true);
        // Revocation of Issuer Public Key
        bundle.putBoolean("RevocationOfIssuerPublicKey", true);
        //use default ddol
        bundle.putBoolean("DefaultDDOL", true);
        //use default tdol
        bundle.putBoolean("DefaultTDOL", true);
        //Bypass PIN Entry
        bundle.putBoolean("BypassPINEntry", true);
        //Get Data for PIN Try Counter
        bundle.putBoolean("GetDataForPINCounter", true);
        //Subsequent bypass PIN Entry
        bundle.putBoolean("SubsequentBypassPINEntry", true);
        //Random Transaction Selection
        bundle.putBoolean("RandomTransactionSelection", true);
        //Velocity Checking
        bundle.putBoolean("VelocityChecking", true);
        //Transaction Log
        bundle.putBoolean("TransactionLog", true);
        //Exception File
        bundle.putBoolean("ExceptionFile", true);
        //Issuer Referral
        bundle.putBoolean("IssuerReferral", false);
        //Floor Limit Checking
        bundle.putBoolean("FloorLimitChecking", true);
        //unable to go online
        bundle.putBoolean("UnableToGoOnline", false);
        //force online
        bundle.putBoolean("ForcedOnline", false);
        //force acceptance
        bundle.putBoolean("ForcedAcceptance", false);

        //load terminal param to emv
        POIEmvCoreManager.getDefault().EmvSetTerminal(1, bundle);

    }

    /**
     * Load aids into emv engine, the kernel will select in this order
     */
    public static void loadAddAids() {
        // Fetches the kernel singleton once and reuses it for the delete and for every add below.
        POIEmvCoreManager emvCoreManager = POIEmvCoreManager.getDefault();
        // Clearing first means the kernel list afterwards holds only the AIDs added below, in this
        // order, however many times the method runs.
        emvCoreManager.EmvDelAllAid();

        // This first entry keeps every createAid default, including dDOL 9F0206 and both
        // contactless limits at 200000. It is the only AID in this method that changes nothing
        // after createAid returns.
        emvCoreManager.EmvAddAid(createAid("A0000005241010", "0064", true));
        // This AID and the next three raise ContactlessTransMoneyLimit and TermDoCvmMoneyLimit
        // from the default 200000 to 200001 and keep the default DOLs and TACs. The fields must be
        // set before EmvAddAid, which receives the object as it stands at that call.
        PosEmvAid aid = createAid("A0000003710001", "008C", true);
        aid.ContactlessTransMoneyLimit = 200001;
        aid.TermDoCvmMoneyLimit = 200001;
        emvCoreManager.EmvAddAid(aid);

        //load a0000000031010 Aid visa
        PosEmvAid visaAidTemp= createAid("A0000000031010", "008C", true);
        visaAidTemp.ContactlessTransMoneyLimit = 200001;
        visaAidTemp.TermDoCvmMoneyLimit = 200001;
        emvCoreManager.EmvAddAid(visaAidTemp);

        //load a0000000032010 aid
        PosEmvAid amexTemp= createAid("A0000000032010", "008C", true);
        amexTemp.ContactlessTransMoneyLimit = 200001;
        amexTemp.TermDoCvmMoneyLimit = 200001;
        emvCoreManager.EmvAddAid(amexTemp);

        //load a0000000033010 aid
        PosEmvAid visaTemp= createAid("A0000000033010", "008C", true);
        visaTemp.ContactlessTransMoneyLimit = 200001;
        visaTemp.TermDoCvmMoneyLimit = 200001;
        emvCoreManager.EmvAddAid(visaTemp);


        //master card
        PosEmvAid aid2 = createAid("A0000000041010", "0002", true);
        // From here on, each AID replaces the createAid dDOL 9F0206 with 9F3704, so dDOL and tDOL
        // become the same one-entry list. Because tDOL already defaults to 9F3704, the tDOL lines
        // only restate the default.
        aid2.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid2.tDOL = PosUtils.hexStringToBytes("9F3704");
        // TACDenial, TACOnline and TACDefault are each five bytes parsed from ten hex digits. They
        // replace the createAid defaults wholesale, so a string of a different length here changes
        // the length the kernel receives.
        aid2.TACDenial = PosUtils.hexStringToBytes("0000000000");
        aid2.TACOnline = PosUtils.hexStringToBytes("fc50808800");
        aid2.TACDefault = PosUtils.hexStringToBytes("fc50b8a000");
        // TerminalRiskManagementData is eight bytes from sixteen hex digits. Only aid2, aid3,
        // aid30 and aid31 set it; the other AIDs keep whatever value a new PosEmvAid starts with,
        // because createAid does not touch this field.
        aid2.TerminalRiskManagementData = PosUtils.hexStringToBytes("6C00000000000000");
        emvCoreManager.EmvAddAid(aid2);

        //master card
        PosEmvAid aid3 = createAid("A00000000410", "0002", true);
        aid3.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid3.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid3.TACDenial = PosUtils.hexStringToBytes("0400000000");
        aid3.TACOnline = PosUtils.hexStringToBytes("f850acf800");
        aid3.TACDefault = PosUtils.hexStringToBytes("fc50aca000");
        aid3.TerminalRiskManagementData = PosUtils.hexStringToBytes("6C00000000000000");
        emvCoreManager.EmvAddAid(aid3);

        //master card
        PosEmvAid aid30 = createAid("A00000000430", "0002", true);
        aid30.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid30.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid30.TACDenial = PosUtils.hexStringToBytes("0400000000");
        aid30.TACOnline = PosUtils.hexStringToBytes("f850acf800");
        aid30.TACDefault = PosUtils.hexStringToBytes("fc50aca000");
        // aid30 and aid31 lower TermDoCvmMoneyLimit to 50000, a quarter of the 200000 default, and
        // leave ContactlessTransMoneyLimit at 200000. They also use risk-management bytes that
        // differ from those of aid2 and aid3.
        aid30.TermDoCvmMoneyLimit = 50000;
        aid30.TerminalRiskManagementData = PosUtils.hexStringToBytes("4C00800000000000");
        emvCoreManager.EmvAddAid(aid30);
        //master card
        PosEmvAid aid31 = createAid("A0000000043060", "0002", true);
        // aid31 shares its DOLs, CVM limit and risk data with aid30 and differs only in its AID
        // and its three TAC values.
        aid31.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid31.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid31.TACDenial = PosUtils.hexStringToBytes("0000800000");
        aid31.TACOnline = PosUtils.hexStringToBytes("fc50bcf800");
        aid31.TACDefault = PosUtils.hexStringToBytes("fc50bca000");
        aid31.TermDoCvmMoneyLimit = 50000;
        aid31.TerminalRiskManagementData = PosUtils.hexStringToBytes("4C00800000000000");
        emvCoreManager.EmvAddAid(aid31);

        //AMEX
        PosEmvAid aid5 = createAid("A00000002501", "0001", true);
        // aid5 sets no risk-management data and keeps the default limits. Its TACOnline and
        // TACDefault strings are equal, so both fields carry the same five-byte mask.
        aid5.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid5.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid5.TACDenial = PosUtils.hexStringToBytes("0000000000");
        aid5.TACOnline = PosUtils.hexStringToBytes("c800000000");
        aid5.TACDefault = PosUtils.hexStringToBytes("c800000000");
        emvCoreManager.EmvAddAid(aid5);

        //Discover
        PosEmvAid aid6 = createAid("A0000001523010", "0001", true);
        // aid6 and aid7 differ only in their AID bytes; every other value is identical, so a
        // change meant for both has to be made in two places.
        aid6.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid6.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid6.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid6.TACOnline = PosUtils.hexStringToBytes("fce09cf800");
        aid6.TACDefault = PosUtils.hexStringToBytes("dc00002000");
        emvCoreManager.EmvAddAid(aid6);
        //Discover
        PosEmvAid aid7 = createAid("A0000001524010", "0001", true);
        aid7.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid7.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid7.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid7.TACOnline = PosUtils.hexStringToBytes("fce09cf800");
        aid7.TACDefault = PosUtils.hexStringToBytes("dc00002000");
        emvCoreManager.EmvAddAid(aid7);

        // aid8 has no label comment. Besides the DOLs it overrides only the three TACs, and its
        // TACDenial string equals the createAid default, so that line restates the default.
        PosEmvAid aid8 = createAid("A0000000651010", "0021", true);
        aid8.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid8.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid8.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid8.TACOnline = PosUtils.hexStringToBytes("fc60acf800");
        aid8.TACDefault = PosUtils.hexStringToBytes("fc60242800");
        emvCoreManager.EmvAddAid(aid8);

        // aid9 through aid12 share version 0020 and have identical DOLs and TACs. They differ only
        // in the last byte of their eight-byte AIDs (01, 02, 03 and 06); their TACDenial also
        // matches the createAid default.
        PosEmvAid aid9 = createAid("A000000333010101", "0020", true);
        aid9.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid9.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid9.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid9.TACOnline = PosUtils.hexStringToBytes("d84004f800");
        aid9.TACDefault = PosUtils.hexStringToBytes("084000a800");
        emvCoreManager.EmvAddAid(aid9);

        PosEmvAid aid10 = createAid("A000000333010102", "0020", true);
        aid10.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid10.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid10.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid10.TACOnline = PosUtils.hexStringToBytes("d84004f800");
        aid10.TACDefault = PosUtils.hexStringToBytes("084000a800");
        emvCoreManager.EmvAddAid(aid10);

        PosEmvAid aid11 = createAid("A000000333010103", "0020", true);
        aid11.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid11.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid11.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid11.TACOnline = PosUtils.hexStringToBytes("d84004f800");
        aid11.TACDefault = PosUtils.hexStringToBytes("084000a800");
        emvCoreManager.EmvAddAid(aid11);

        PosEmvAid aid12 = createAid("A000000333010106", "0020", true);
        aid12.dDOL = PosUtils.hexStringToBytes("9F3704");
        aid12.tDOL = PosUtils.hexStringToBytes("9F3704");
        aid12.TACDenial = PosUtils.hexStringToBytes("0010000000");
        aid12.TACOnline = PosUtils.hexStringToBytes("d84004f800");
        aid12.TACDefault = PosUtils.hexStringToBytes("084000a800");
        // This is the last AID added, so it ends the list in the order that loadAddAids builds.
        emvCoreManager.EmvAddAid(aid12);
    }

    /**
     * make aid
     */
    public static PosEmvAid createAid(String aid, String verson, boolean s){
        // Builds a PosEmvAid with shared defaults. loadAddAids relies on these and overwrites only
        // the fields that differ per AID, so changing a default here changes every AID that does
        // not override that field.
        PosEmvAid posEmvAid = new PosEmvAid();
        // aid and verson are hex text parsed into bytes, so a fourteen-digit AID yields seven
        // bytes. The third argument s is stored unchanged as SelFlag, and every caller in this
        // code passes true.
        posEmvAid.AID = PosUtils.hexStringToBytes(aid);
        posEmvAid.Version = PosUtils.hexStringToBytes(verson);
        posEmvAid.SelFlag = s;
        // The default dDOL is 9F0206 while tDOL is 9F3704. Twelve of the seventeen AIDs in
        // loadAddAids replace dDOL with 9F3704 after this returns.
        posEmvAid.dDOL = PosUtils.hexStringToBytes("9F0206");
        posEmvAid.tDOL = PosUtils.hexStringToBytes("9F3704");
        posEmvAid.TACDenial = PosUtils.hexStringToBytes("0010000000");
        posEmvAid.TACOnline = PosUtils.hexStringToBytes("dc4004f800");
        posEmvAid.TACDefault = PosUtils.hexStringToBytes("dc4000a800");
        // TargetPer, MaxTargetPer, FloorLimit and Threshold are plain ints set to 0, 99, 0 and
        // 10000. No caller in this code changes them, so every AID loaded here shares these four
        // values.
        posEmvAid.TargetPer = 0;
        posEmvAid.MaxTargetPer = 99;
        posEmvAid.FloorLimit = 0;
        posEmvAid.Threshold = 10000;
        // Both contactless limits default to 200000 and the offline limit to 0. loadAddAids raises
        // the first two to 200001 for four AIDs and lowers TermDoCvmMoneyLimit to 50000 for two
        // others.
        posEmvAid.ContactlessTransMoneyLimit = 200000;
        posEmvAid.TermDoCvmMoneyLimit = 200000;
        posEmvAid.ContactlessOfflineTransMoneyLimit = 0;
        return posEmvAid;
    }

    /**
     * Sends one BER-TLV payload under the bundle key "ConfigParam" with selector 7. The payload
     * holds DF30 (one byte), DF32 (one byte) and 9F66 (four bytes), added in that order. Nothing
     * is cleared first; each call submits the full set again.
     */
    public static void loadQuicsParam() {
        // The bundle carries only the single "ConfigParam" array built below.
        Bundle bundle = new Bundle();

        // The builder collects entries in the order they are added; buildArray at the end turns
        // them into one byte array.
        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        // The bitN labels count from 1 at the low end, so bit8 is 1 << 7. Setting bits 8 to 4
        // gives 0x80+0x40+0x20+0x10+0x08 = 0xF8. The |= on a byte narrows the int result
        // implicitly, so 1 << 7 lands as 0x80, which is -128 in a Java byte.
        byte[] terminalCapability = new byte[1];
        //bit8
        terminalCapability[0] |= (1 << 7);
        //bit7
        terminalCapability[0] |= (1 << 6);
        //bit6
        terminalCapability[0] |= (1 << 5);
        //bit5
        terminalCapability[0] |= (1 << 4);
        //bit4
        terminalCapability[0] |= (1 << 3);
        // new BerTag("DF30") takes the tag as hex text, and BerTlv pairs it with the raw byte
        // array as the value.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF30"), terminalCapability));

        // HexUtil.parseHex("01") produces the single binary byte 0x01, unlike the getBytes
        // conversion used for the Rupay and DRL text fields.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF32"), HexUtil.parseHex("01")));

        // 9F66 starts as four zero bytes; only byte 0 and byte 2 get bits, so bytes 1 and 3 stay
        // 0x00.
        byte[] emvTransFlag = new byte[4];
        //bit6
        emvTransFlag[0] |= (1 << 5);
        //bit5
        emvTransFlag[0] |= (1 << 4);
        //bit3
        emvTransFlag[0] = (byte) (emvTransFlag[0] | (1 << 2));
        //bit2
        emvTransFlag[0] |= (1 << 1);
        //byte3 bit7
        emvTransFlag[2] |= (1 << 6);

        // Byte 0 ends as 0x20|0x10|0x04|0x02 = 0x36 and byte 2 as 0x40, so the value sent is 36 00
        // 40 00. The (byte) cast on the bit3 step is needed only because that step uses plain
        // assignment; the |= lines narrow implicitly, so all five steps behave alike.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("9F66"), emvTransFlag));

        // buildArray serialises every entry added so far into one byte array, which is the only
        // content of the bundle.
        bundle.putByteArray("ConfigParam", berTlvBuilder.buildArray());
        // The scheme loaders in this code all use the "ConfigParam" key and differ only in the
        // selector passed here (7, 4, 3, 6 and 5), so the number decides which kernel
        // configuration receives the payload.
        POIEmvCoreManager.getDefault().EmvSetTerminal(7, bundle);
    }

    /**
     * Every value here comes straight from hex text with no bit assembly: six single-tag entries
     * sent with selector 4. No delete happens first.
     */
    public static void loadMasterCardParam() {
        Bundle bundle = new Bundle();

        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        // DF1A holds the three bytes 9F 6A 04, and the other five tags hold one byte each.
        // HexUtil.parseHex yields binary bytes, so "10" becomes 0x10 and not the text "10".
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF1A"), HexUtil.parseHex("9F6A04")));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF1E"), HexUtil.parseHex("10")));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF2C"), HexUtil.parseHex("00")));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF18"), HexUtil.parseHex("28")));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF19"), HexUtil.parseHex("60")));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF1B"), HexUtil.parseHex("30")));
        // The six entries go out in the order added: DF1A, DF1E, DF2C, DF18, DF19, DF1B.
        bundle.putByteArray("ConfigParam", berTlvBuilder.buildArray());

        POIEmvCoreManager.getDefault().EmvSetTerminal(4, bundle);
    }

    /**
     * Sends DF30, DF32, DF1B and 9F66 with selector 3. DF30, DF32 and 9F66 carry the same bytes as
     * in loadQuicsParam (F8, 01 and 36 00 40 00); the differences are the extra DF1B entry and the
     * selector.
     */
    public static void loadVisaParam() {
        Bundle bundle = new Bundle();

        // A fresh builder per call keeps entries from other loaders out of this payload.
        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        //DF30 - 终端功能限制
        byte[] emvTransFlag = new byte[1];
        //bit8
        emvTransFlag[0] |= (1 << 7);
        //bit7
        emvTransFlag[0] |= (1 << 6);
        //bit6
        emvTransFlag[0] |= (1 << 5);
        //bit5
        emvTransFlag[0] |= (1 << 4);
        //bit4
        emvTransFlag[0] |= (1 << 3);
        // Bits 8 to 4 give 0xF8, the same DF30 byte the other scheme loaders build.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF30"), emvTransFlag));
        //DF32
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF32"), HexUtil.parseHex("01")));
        //DF1B - no limit indicator set
        byte[] configParam2 = new byte[1];
        // configParam2 is never written after allocation, so DF1B carries one 0x00 byte.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF1B"), configParam2));
        //9F66
        byte[] emvTransFlag2 = new byte[4];
        //bit6
        emvTransFlag2[0] |= (1 << 5);
        //bit5
        emvTransFlag2[0] |= (1 << 4);
        //bit3
        emvTransFlag2[0] = (byte) (emvTransFlag2[0] | (1 << 2));
        //bit2
        emvTransFlag2[0] |= (1 << 1);
        //byte3 bit7
        emvTransFlag2[2] |= (1 << 6);
        // Byte 0 of emvTransFlag2 becomes 0x36 and byte 2 becomes 0x40, so 9F66 is 36 00 40 00.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("9F66"), emvTransFlag2));

        bundle.putByteArray("ConfigParam", berTlvBuilder.buildArray());
        // Selector 3 separates this payload from the others that share the "ConfigParam" key.
        POIEmvCoreManager.getDefault().EmvSetTerminal(3, bundle);
    }

    /**
     * Uses the same DF30 and DF32 as loadVisaParam but sends no DF1B entry. Its 9F66 also sets 1
     * << 7 in byte 0. The payload goes out with selector 6.
     */
    public static void loadDiscoverParam() {
        Bundle bundle = new Bundle();

        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        //DF30 - 终端功能限制
        byte[] emvTransFlag = new byte[1];
        //bit8
        emvTransFlag[0] |= (1 << 7);
        //bit7
        emvTransFlag[0] |= (1 << 6);
        //bit6
        emvTransFlag[0] |= (1 << 5);
        //bit5
        emvTransFlag[0] |= (1 << 4);
        //bit4
        emvTransFlag[0] |= (1 << 3);
        // DF30 is 0xF8 from bits 8 to 4, as in the other loaders.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF30"), emvTransFlag));
        //DF32
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF32"), HexUtil.parseHex("01")));
        // Working the ORs, byte 0 = 0x80|0x20|0x10|0x04|0x02 = 0xB6 and byte 2 = 0x40. So 9F66 is
        // B6 00 40 00 here, against 36 00 40 00 in loadVisaParam; 1 << 6 is not set in byte 0.
        byte[] emvTransFlag2 = new byte[4];
        emvTransFlag2[0] |= (1 << 7);
        emvTransFlag2[0] |= (1 << 5);
        emvTransFlag2[0] |= (1 << 4);
        // Plain assignment with a cast, with the same effect as the |= lines around it.
        emvTransFlag2[0] = (byte) (emvTransFlag2[0] | (1 << 2));
        emvTransFlag2[0] |= (1 << 1);
        emvTransFlag2[2] |= (1 << 6);

        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("9F66"), emvTransFlag2));

        bundle.putByteArray("ConfigParam", berTlvBuilder.buildArray());
        // Selector 6; nothing is cleared before this set call.
        POIEmvCoreManager.getDefault().EmvSetTerminal(6, bundle);
    }

    /**
     * Sends DF30, DF32, DF1B and a four-byte 9F6E entry, not 9F66, with selector 5.
     */
    public static void loadAmexParam() {
        Bundle bundle = new Bundle();

        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        //DF30 - 终端功能限制
        byte[] emvTransFlag = new byte[1];
        //bit8
        emvTransFlag[0] |= (1 << 7);
        //bit7
        emvTransFlag[0] |= (1 << 6);
        //bit6
        emvTransFlag[0] |= (1 << 5);
        //bit5
        emvTransFlag[0] |= (1 << 4);
        //bit4
        emvTransFlag[0] |= (1 << 3);
        // DF30 is 0xF8 here too.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF30"), emvTransFlag));
        //DF32
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF32"), HexUtil.parseHex("01")));
        //DF1B - no limit indicator set
        byte[] configParam2 = new byte[1];
        // DF1B is again one zero byte, matching loadVisaParam.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF1B"), configParam2));
        //9F6E
        byte[] emvTransFlag2 = new byte[4];
        //byte1 bit8
        emvTransFlag2[0] |= (1 << 7);
        //byte1 bit7
        emvTransFlag2[0] |= (1 << 6);
        //byte2 bit8
        emvTransFlag2[1] |= (1 << 7);
        //byte2 bit7
        emvTransFlag2[1] |= (1 << 6);
        //byte2 bit6
        emvTransFlag2[1] |= (1 << 5);
        // Byte 0 = 0x80|0x40 = 0xC0, byte 1 = 0x80|0x40|0x20 = 0xE0, and bytes 2 and 3 stay zero,
        // so 9F6E is C0 E0 00 00.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("9F6E"), emvTransFlag2));

        bundle.putByteArray("ConfigParam", berTlvBuilder.buildArray());
        // Selector 5 is used only by this loader.
        POIEmvCoreManager.getDefault().EmvSetTerminal(5, bundle);
    }

    /**
     * Replaces all Rupay service entries with two services. Each is built from a
     * RupayServiceConfig and wrapped in its own DF01 entry of one TLV payload, sent under the
     * bundle key "ruPayServiceData".
     */
    public static void loadRuPayService() {
        POIEmvCoreManager emvCoreManager = POIEmvCoreManager.getDefault();
        Bundle bundle = new Bundle();
        // Deleting first means EmvAddRupayService below starts from an empty set; clearEmvParam
        // performs the same delete.
        emvCoreManager.EmvDelAllRupayService();

        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();

        // buildRupayServiceData stores aidHex and tagHex as character bytes, so "1010" becomes the
        // four bytes 0x31 0x30 0x31 0x30 and not the two bytes 0x10 0x10. configHex likewise
        // becomes one byte per hex digit.
        RupayServiceConfig config = new RupayServiceConfig();
        config.aidHex = "1010";
        config.tagHex = "601010B500";
        config.configHex = "0106053005010111000002000102010206000A0101030201020304050607081122330102010215050110101000000000100001000000010203000102040100000000000000000000000000000000000000000000000000000000000000000000";
        // keys must be a non-null list before buildRupayServiceData runs, because that method
        // iterates it directly; an empty list would only produce no DF02 entries.
        config.keys = new ArrayList<>();
        RupayKeyEntry entry = new RupayKeyEntry();
        entry.keyValue = "D694705EDF0DFBB52023C134CEB954E5";
        entry.exponentValue = "A32BBA";
        config.keys.add(entry);

        // buildRupayServiceData returns the inner TLV bytes, which become the value of this DF01.
        // That gives two levels of nesting: DF01 holding DF16, DF17, DF45 and DF02, with each DF02
        // holding DF48 and DF54.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"), buildRupayServiceData(config)));

        // The second service differs from the first only in aidHex and tagHex; its configHex and
        // key strings are identical.
        RupayServiceConfig config2 = new RupayServiceConfig();
        config2.aidHex = "1011";
        config2.tagHex = "601011B500";
        config2.configHex = "0106053005010111000002000102010206000A0101030201020304050607081122330102010215050110101000000000100001000000010203000102040100000000000000000000000000000000000000000000000000000000000000000000";
        config2.keys = new ArrayList<>();

        // A new RupayKeyEntry is created rather than reusing entry, so the two configs hold
        // separate objects with equal contents.
        RupayKeyEntry entry3 = new RupayKeyEntry();
        entry3.keyValue = "D694705EDF0DFBB52023C134CEB954E5";
        entry3.exponentValue = "A32BBA";
        config2.keys.add(entry3);

        // Both services use tag DF01, so the outer payload holds two entries with the same tag in
        // the order they were added.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"), buildRupayServiceData(config2)));

        bundle.putByteArray("ruPayServiceData", berTlvBuilder.buildArray());
        // All services reach the kernel in this single EmvAddRupayService call.
        emvCoreManager.EmvAddRupayService(bundle);
    }

    /**
     * Encodes one RupayServiceConfig as a flat TLV list: DF16 from aidHex, DF17 from tagHex, DF45
     * from configHex when that is non-null, then one DF02 per key. aidHex, tagHex and both fields
     * of every key must be non-null, since getBytes is called on them without checks.
     */
    public static byte[] buildRupayServiceData(RupayServiceConfig config) {
        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF16"), config.aidHex.getBytes()));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF17"), config.tagHex.getBytes()));
        // configHex is the only optional field; when it is null, DF45 is left out instead of being
        // sent empty.
        if (config.configHex != null) {
            berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF45"), config.configHex.getBytes()));
        }

        // List order is kept, so the first key becomes the first DF02 entry.
        for (RupayKeyEntry entry : config.keys) {
            // A fresh builder per key keeps each DF02 value limited to that key's DF48 and DF54
            // pair.
            BerTlvBuilder berTlvBuilder1 = new BerTlvBuilder();
            berTlvBuilder1.addBerTlv(new BerTlv(new BerTag("DF48"), entry.keyValue.getBytes()));
            berTlvBuilder1.addBerTlv(new BerTlv(new BerTag("DF54"), entry.exponentValue.getBytes()));
            berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF02"), berTlvBuilder1.buildArray()));
        }

        // The returned bytes are the value for one outer DF01 entry in loadRuPayService.
        return berTlvBuilder.buildArray();
    }
    /**
     * Plain mutable input for buildRupayServiceData, with no constructor logic or validation.
     * Callers fill every field; keys is a list that may be empty, and configHex may be null.
     */
    public static class RupayServiceConfig {
        /**
         * Written as DF16 using its character bytes, not parsed as hex.
         */
        public String aidHex;
        /**
         * Written as DF17 with the same character-byte conversion.
         */
        public String tagHex;
        /**
         * Optional text for DF45; null omits the tag.
         */
        public String configHex;
        /**
         * Each entry produces one nested DF02; must not be null.
         */
        public List<RupayKeyEntry> keys;
    }

    /**
     * One key, encoded as a nested DF02 that holds DF48 and DF54.
     */
    public static class RupayKeyEntry {
        /**
         * Sent as DF48, as the string's character bytes.
         */
        public String keyValue;
        /**
         * Sent as DF54, with the same conversion.
         */
        public String exponentValue;
    }

    /**
     * Load capks into emv engine
     */
    public static void loadAddCapks() {
        // Reused for every key. Each createCapk call returns a new PosEmvCapk, so reassigning
        // mCapk does not alter a key object already passed to EmvAddCapk.
        PosEmvCapk mCapk;
        POIEmvCoreManager emvCoreManager = POIEmvCoreManager.getDefault();
        // Clears the kernel's CAPK list so it ends with only the keys added below, grouped by RID,
        // the five-byte first argument.
        emvCoreManager.EmvDelAllCapk();
        //visa
        mCapk = createCapk("A000000003", "01",
                "C696034213D7D8546984579D1D0F0EA519CFF8DEFFC429354CF3A871A6F7183F"
                        +"1228DA5C7470C055387100CB935A712C4E2864DF5D64BA93FE7E63E71F25B1E5"
                        +"F5298575EBE1C63AA617706917911DC2A75AC28B251C7EF40F2365912490B939"
                        +"BCA2124A30A28F54402C34AECA331AB67E1E79B285DD5771B5D9FF79EA630B75",
                "03",
                "D34A6A776011C7E7CE3AEC5F03AD2F8CFC5503CC");
        // Each key is given as five hex strings: RID, one-byte index, modulus, exponent and
        // checksum. createCapk converts them, and EmvAddCapk registers the result straight away.
        emvCoreManager.EmvAddCapk(mCapk);

        // Long moduli are split across concatenated literals only for layout; the pieces join into
        // one string before parsing, so a missing or extra digit in any piece shifts every
        // following byte.
        mCapk = createCapk("A000000003", "07",
                "A89F25A56FA6DA258C8CA8B40427D927"
                        +"B4A1EB4D7EA326BBB12F97DED70AE5E4480FC9C5E8A972177110A1CC318D06D2"
                        +"F8F5C4844AC5FA79A4DC470BB11ED635699C17081B90F1B984F12E92C1C52927"
                        +"6D8AF8EC7F28492097D8CD5BECEA16FE4088F6CFAB4A1B42328A1B996F9278B0"
                        +"B7E3311CA5EF856C2F888474B83612A82E4E00D0CD4069A6783140433D50725F",
                "03",
                "B4BC56CC4E88324932CBC643D6898F6FE593B172");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000003", "08",
                "D9FD6ED75D51D0E30664BD157023EAA1"
                        +"FFA871E4DA65672B863D255E81E137A51DE4F72BCC9E44ACE12127F87E263D3A"
                        +"F9DD9CF35CA4A7B01E907000BA85D24954C2FCA3074825DDD4C0C8F186CB020F"
                        +"683E02F2DEAD3969133F06F7845166ACEB57CA0FC2603445469811D293BFEFBA"
                        +"FAB57631B3DD91E796BF850A25012F1AE38F05AA5C4D6D03B1DC2E568612785938BBC9B3CD3A910C1DA55A5A9218ACE0F7A21287752682F15832A678D6E1ED0B",
                "03",
                "20D213126955DE205ADC2FD2822BD22DE21CF9A8");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000003", "09",
                "9D912248DE0A4E39C1A7DDE3F6D2588992C1A4095AFBD1824D1BA74847F2BC4926D2EFD904B4B54954CD189A54C5D1179654F8F9B0D2AB5F0357EB642FEDA95D3912C6576945FAB897E7062CAA44A4AA06B8FE6E3DBA18AF6AE3738E30429EE9BE03427C9D64F695FA8CAB4BFE376853EA34AD1D76BFCAD15908C077FFE6DC5521ECEF5D278A96E26F57359FFAEDA19434B937F1AD999DC5C41EB11935B44C18100E857F431A4A5A6BB65114F174C2D7B59FDF237D6BB1DD0916E644D709DED56481477C75D95CDD68254615F7740EC07F330AC5D67BCD75BF23D28A140826C026DBDE971A37CD3EF9B8DF644AC385010501EFC6509D7A41",
                "03",
                "1FF80A40173F52D7D27E0F26A146A1C8CCB29046");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000003", "99",
                "AB79FCC9520896967E776E64444E5DCD"
                        +"D6E13611874F3985722520425295EEA4BD0C2781DE7F31CD3D041F565F747306"
                        +"EED62954B17EDABA3A6C5B85A1DE1BEB9A34141AF38FCF8279C9DEA0D5A6710D"
                        +"08DB4124F041945587E20359BAB47B7575AD94262D4B25F264AF33DEDCF28E09"
                        +"615E937DE32EDC03C54445FE7E382777",
                "03",
                "4ABFFD6B1C51212D05552E431C5B17007D2F5E6D");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000003", "95",
                "BE9E1FA5E9A803852999C4AB432DB286"
                        +"00DCD9DAB76DFAAA47355A0FE37B1508AC6BF38860D3C6C2E5B12A3CAAF2A700"
                        +"5A7241EBAA7771112C74CF9A0634652FBCA0E5980C54A64761EA101A114E0F0B"
                        +"5572ADD57D010B7C9C887E104CA4EE1272DA66D997B9A90B5A6D624AB6C57E73"
                        +"C8F919000EB5F684898EF8C3DBEFB330C62660BED88EA78E909AFF05F6DA627B",
                "03",
                "EE1511CEC71020A9B90443B37B1D5F6E703030F6");
        emvCoreManager.EmvAddCapk(mCapk);


        // A single-line literal is parsed exactly like the concatenated form.
        mCapk = createCapk("A000000003", "92", "996AF56F569187D09293C14810450ED8EE3357397B18A2458EFAA92DA3B6DF6514EC060195318FD43BE9B8F0CC669E3F844057CBDDF8BDA191BB64473BC8DC9A730DB8F6B4EDE3924186FFD9B8C7735789C23A36BA0B8AF65372EB57EA5D89E7D14E9C7B6B557460F10885DA16AC923F15AF3758F0F03EBD3C5C2C949CBA306DB44E6A2C076C5F67E281D7EF56785DC4D75945E491F01918800A9E2DC66F60080566CE0DAF8D17EAD46AD8E30A247C9F", "03", "429C954A3859CEF91295F663C963E582ED6EB253");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000003", "94",
                "ACD2B12302EE644F3F835ABD1FC7A6F6" +
                        "2CCE48FFEC622AA8EF062BEF6FB8BA8BC68BBF6AB5870EED579BC3973E121303" +
                        "D34841A796D6DCBC41DBF9E52C4609795C0CCF7EE86FA1D5CB041071ED2C51D2" +
                        "202F63F1156C58A92D38BC60BDF424E1776E2BC9648078A03B36FB554375FC53" +
                        "D57C73F5160EA59F3AFC5398EC7B67758D65C9BFF7828B6B82D4BE124A416AB7" +
                        "301914311EA462C19F771F31B3B57336000DFF732D3B83DE07052D730354D297" +
                        "BEC72871DCCF0E193F171ABA27EE464C6A97690943D59BDABB2A27EB71CEEBDAFA1176046478FD62FEC452D5CA393296530AA3F41927ADFE434A2DF2AE3054F8840657A26E0FC617",
                "03", "C4A3C43CCF87327D136B804160E47D43B60E6E0F");
        emvCoreManager.EmvAddCapk(mCapk);

        // This key passes the three-byte exponent "010001" instead of the one-byte "03" that most
        // keys use; createCapk stores whatever length the string parses to.
        mCapk = createCapk("A000000003", "57",
                "942B7F2BA5EA307312B63DF77C5243618ACC2002BD7ECB74D821FE7BDC78BF28F49F74190AD9B23B9713B140FFEC1FB429D93F56BDC7ADE4AC075D75532C1E590B21874C7952F29B8C0F0C1CE3AEEDC8DA25343123E71DCF86C6998E15F756E3",
                "010001", "251A5F5DE61CF28B5C6E2B5807C0644A01D46FF5");
        emvCoreManager.EmvAddCapk(mCapk);


        //Master
        mCapk = createCapk("A000000004", "00",
                "9C6BE5ADB10B4BE3DCE2099B4B210672"+
                        "B89656EBA091204F613ECC623BEDC9C6D77B660E8BAEEA7F7CE30F1B153879A4"+
                        "E36459343D1FE47ACDBD41FCD710030C2BA1D9461597982C6E1BDD08554B726F"+
                        "5EFF7913CE59E79E357295C321E26D0B8BE270A9442345C753E2AA2ACFC9D308"+
                        "50602FE6CAC00C6DDF6B8D9D9B4879B2826B042A07F0E5AE526A3D3C4D22C72B"+
                        "9EAA52EED8893866F866387AC05A1399",
                "03",
                "EC0A59D35D19F031E9E8CBEC56DB80E22B1DE130");
        // Index values are unique within each RID but repeat across RIDs: 09 appears under
        // A000000003 and A000000065, and 99 under A000000003 and A000000025. RID and index travel
        // together in one object.
        emvCoreManager.EmvAddCapk(mCapk);
        //Master
        mCapk = createCapk("A000000004", "02",
                "A99A6D3E071889ED9E3A0C391C69B0B8" +
                        "04FC160B2B4BDD570C92DD5A0F45F53E8621F7C96C40224266735E1EE1B3C062" +
                        "38AE35046320FD8E81F8CEB3F8B4C97B940930A3AC5E790086DAD41A6A4F5117" +
                        "BA1CE2438A51AC053EB002AED866D2C458FD73359021A12029A0C043045C1166" +
                        "4FE0219EC63C10BF2155BB2784609A106421D45163799738C1C30909BB6C6FE5" +
                        "2BBB76397B9740CE064A613FF8411185F08842A423EAD20EDFFBFF1CD6C3FE0C" +
                        "9821479199C26D8572CC8AFFF087A9C3",
                "03",
                "33408B96C814742AD73536C72F0926E4471E8E47");
        emvCoreManager.EmvAddCapk(mCapk);
        //Master
        mCapk = createCapk("A000000004", "03",
                "C2490747FE17EB0584C88D47B1602704" +
                        "150ADC88C5B998BD59CE043EDEBF0FFEE3093AC7956AD3B6AD4554C6DE19A178" +
                        "D6DA295BE15D5220645E3C8131666FA4BE5B84FE131EA44B039307638B9E74A8" +
                        "C42564F892A64DF1CB15712B736E3374F1BBB6819371602D8970E97B900793C7" +
                        "C2A89A4A1649A59BE680574DD0B60145",
                "03",
                "5ADDF21D09278661141179CBEFF272EA384B13BB");
        emvCoreManager.EmvAddCapk(mCapk);
        //Master
        mCapk = createCapk("A000000004", "04",
                "A6DA428387A502D7DDFB7A74D3F412BE" +
                        "762627197B25435B7A81716A700157DDD06F7CC99D6CA28C2470527E2C03616B" +
                        "9C59217357C2674F583B3BA5C7DCF2838692D023E3562420B4615C439CA97C44" +
                        "DC9A249CFCE7B3BFB22F68228C3AF13329AA4A613CF8DD853502373D62E49AB2" +
                        "56D2BC17120E54AEDCED6D96A4287ACC5C04677D4A5A320DB8BEE2F775E5FEC5",
                "03",
                "381A035DA58B482EE2AF75F4C3F2CA469BA4AA6C");
        emvCoreManager.EmvAddCapk(mCapk);
        //Master
        mCapk = createCapk("A000000004", "05",
                "B8048ABC30C90D976336543E3FD7091C" +
                        "8FE4800DF820ED55E7E94813ED00555B573FECA3D84AF6131A651D66CFF4284F" +
                        "B13B635EDD0EE40176D8BF04B7FD1C7BACF9AC7327DFAA8AA72D10DB3B8E70B2" +
                        "DDD811CB4196525EA386ACC33C0D9D4575916469C4E4F53E8E1C912CC618CB22" +
                        "DDE7C3568E90022E6BBA770202E4522A2DD623D180E215BD1D1507FE3DC90CA3" +
                        "10D27B3EFCCD8F83DE3052CAD1E48938C68D095AAC91B5F37E28BB49EC7ED597",
                "03",
                "EBFA0D5D06D8CE702DA3EAE890701D45E274C845");
        emvCoreManager.EmvAddCapk(mCapk);
        //Master
        mCapk = createCapk("A000000004", "06",
                "CB26FC830B43785B2BCE37C81ED33462" +
                        "2F9622F4C89AAE641046B2353433883F307FB7C974162DA72F7A4EC75D9D6573" +
                        "36865B8D3023D3D645667625C9A07A6B7A137CF0C64198AE38FC238006FB2603" +
                        "F41F4F3BB9DA1347270F2F5D8C606E420958C5F7D50A71DE30142F70DE468889" +
                        "B5E3A08695B938A50FC980393A9CBCE44AD2D64F630BB33AD3F5F5FD495D31F3" +
                        "7818C1D94071342E07F1BEC2194F6035BA5DED3936500EB82DFDA6E8AFB655B1" +
                        "EF3D0D7EBF86B66DD9F29F6B1D324FE8B26CE38AB2013DD13F611E7A594D675C" +
                        "4432350EA244CC34F3873CBA06592987A1D7E852ADC22EF5A2EE28132031E48F" +
                        "74037E3B34AB747F",
                "03",
                "F910A1504D5FFB793D94F3B500765E1ABCAD72D9");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F1",
                "A0DCF4BDE19C3546B4B6F0414D174DDE" +
                        "294AABBB828C5A834D73AAE27C99B0B053A90278007239B6459FF0BBCD7B4B9C" +
                        "6C50AC02CE91368DA1BD21AAEADBC65347337D89B68F5C99A09D05BE02DD1F8C" +
                        "5BA20E2F13FB2A27C41D3F85CAD5CF6668E75851EC66EDBF98851FD4E42C44C1" +
                        "D59F5984703B27D5B9F21B8FA0D93279FBBF69E090642909C9EA27F898959541" +
                        "AA6757F5F624104F6E1D3A9532F2A6E51515AEAD1B43B3D7835088A2FAFA7BE7",
                "03",
                "D8E68DA167AB5A85D8C3D55ECB9B0517A1A5B4BB");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F3",
                "98F0C770F23864C2E766DF02D1E833DF" +
                        "F4FFE92D696E1642F0A88C5694C6479D16DB1537BFE29E4FDC6E6E8AFD1B0EB7" +
                        "EA0124723C333179BF19E93F10658B2F776E829E87DAEDA9C94A8B3382199A35" +
                        "0C077977C97AFF08FD11310AC950A72C3CA5002EF513FCCC286E646E3C538753" +
                        "5D509514B3B326E1234F9CB48C36DDD44B416D23654034A66F403BA511C5EFA3",
                "03",
                "A69AC7603DAF566E972DEDC2CB433E07E8B01A9A");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F4",
                "9E2F74BF4AB521019735BFC7E4CBC56B" +
                        "6F64AFF1ED7B79998EE5B3DFFE23DFC8E2DD0025575AF94DE814264528AF6F8" +
                        "005A538B3D6AE881B350F89595588E51F7423E711109DEC169FDD560602D80EF" +
                        "46E582C8C546C8930394BD534412A88CC9FF4DFC08AE716A595EF1AF7C32EDFC" +
                        "F996433EB3C36BCE093E44E0BDE228E0299A0E358BF28308DB4739815DD09F1E" +
                        "89654CC7CC193E2AC17C4DA335D904B8EC06ACFBDE083F76933C969672E9AFEA" +
                        "3",
                "03",
                "A69AC7603DAF566E972DEDC2CB433E07E8B01A9A");
        // HashInd is changed from createCapk's default of 1 to 0 for this key only; every other
        // key keeps 1. The change must happen before EmvAddCapk, which receives the object as it
        // stands.
        mCapk.HashInd = 0;
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F5",
                "A6E6FB72179506F860CCCA8C27F99CEC" +
                        "D94C7D4F3191D303BBEE37481C7AA15F233BA755E9E4376345A9A67E7994BDC1" +
                        "C680BB3522D8C93EB0CCC91AD31AD450DA30D337662D19AC03E2B4EF5F6EC182" +
                        "82D491E19767D7B24542DFDEFF6F62185503532069BBB369E3BB9FB19AC6F1C3" +
                        "0B97D249EEE764E0BAC97F25C873D973953E5153A42064BBFABFD06A4BB48686" +
                        "0BF6637406C9FC36813A4A75F75C31CCA9F69F8DE59ADECEF6BDE7E07800FCBE" +
                        "035D3176AF8473E23E9AA3DFEE221196D1148302677C720CFE2544A03DB553E7" +
                        "F1B8427BA1CC72B0F29B12DFEF4C081D076D353E71880AADFF386352AF0AB7B2" +
                        "8ED49E1E672D11F9",
                "010001",
                "C2239804C8098170BE52D6D5D4159E81CE8466BF");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F6",
                "A25A6BD783A5EF6B8FB6F83055C260F5" +
                        "F99EA16678F3B9053E0F6498E82C3F5D1E8C38F13588017E2B12B3D8FF6F5016" +
                        "7F46442910729E9E4D1B3739E5067C0AC7A1F4487E35F675BC16E233315165CB" +
                        "142BFDB25E301A632A54A3371EBAB6572DEEBAF370F337F057EE73B4AE46D1A8" +
                        "BC4DA853EC3CC12C8CBC2DA18322D68530C70B22BDAC351DD36068AE321E11AB" +
                        "F264F4D3569BB71214545005558DE26083C735DB776368172FE8C2F5C85E8B5B" +
                        "890CC682911D2DE71FA626B8817FCCC08922B703869F3BAEAC1459D77CD85376" +
                        "BC36182F4238314D6C4212FBDD7F23D3",
                "03",
                "502909ED545E3C8DBD00EA582D0617FEE9F6F684");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F7",
                "94EA62F6D58320E354C022ADDCF0559D" +
                        "8CF206CD92E869564905CE21D720F971B7AEA374830EBE1757115A85E088D41C" +
                        "6B77CF5EC821F30B1D890417BF2FA31E5908DED5FA677F8C7B184AD09028FDDE" +
                        "96B6A6109850AA800175EABCDBBB684A96C2EB6379DFEA08D32FE2331FE10323" +
                        "3AD58DCDB1E6E077CB9F24EAEC5C25AF",
                "010001",
                "EEB0DD9B2477BEE3209A914CDBA94C1C4A9BDED9");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F8",
                "A1F5E1C9BD8650BD43AB6EE56B891EF7" +
                        "459C0A24FA84F9127D1A6C79D4930F6DB1852E2510F18B61CD354DB83A356BD1" +
                        "90B88AB8DF04284D02A4204A7B6CB7C5551977A9B36379CA3DE1A08E69F301C9" +
                        "5CC1C20506959275F41723DD5D2925290579E5A95B0DF6323FC8E9273D6F8491" +
                        "98C4996209166D9BFC973C361CC826E1",
                "03",
                "F06ECC6D2AAEBF259B7E755A38D9A9B24E2FF3DD");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "F9",
                "A99A6D3E071889ED9E3A0C391C69B0B8" +
                        "04FC160B2B4BDD570C92DD5A0F45F53E8621F7C96C40224266735E1EE1B3C062" +
                        "38AE35046320FD8E81F8CEB3F8B4C97B940930A3AC5E790086DAD41A6A4F5117" +
                        "BA1CE2438A51AC053EB002AED866D2C458FD73359021A12029A0C043045C1166" +
                        "4FE0219EC63C10BF2155BB2784609A106421D45163799738C1C30909BB6C6FE5" +
                        "2BBB76397B9740CE064A613FF8411185F08842A423EAD20EDFFBFF1CD6C3FE0C" +
                        "9821479199C26D8572CC8AFFF087A9C3",
                "03",
                "336712DCC28554809C6AA9B02358DE6F755164DB");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "FA",
                "A90FCD55AA2D5D9963E35ED0F4401776" +
                        "99832F49C6BAB15CDAE5794BE93F934D4462D5D12762E48C38BA83D8445DEAA7" +
                        "4195A301A102B2F114EADA0D180EE5E7A5C73E0C4E11F67A43DDAB5D55683B14" +
                        "74CC0627F44B8D3088A492FFAADAD4F42422D0E7013536C3C49AD3D0FAE96459" +
                        "B0F6B1B6056538A3D6D44640F94467B108867DEC40FAAECD740C00E2B7A8852D",
                "03",
                "5BED4068D96EA16D2D77E03D6036FC7A160EA99C");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "FE",
                "A653EAC1C0F786C8724F737F172997D6" +
                        "3D1C3251C44402049B865BAE877D0F398CBFBE8A6035E24AFA086BEFDE9351E5" +
                        "4B95708EE672F0968BCD50DCE40F783322B2ABA04EF137EF18ABF03C7DBC5813" +
                        "AEAEF3AA7797BA15DF7D5BA1CBAF7FD520B5A482D8D3FEE105077871113E23A4" +
                        "9AF3926554A70FE10ED728CF793B62A1",
                "03",
                "9A295B05FB390EF7923F57618A9FDA2941FC34E0");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000004", "EF",
                "A191CB87473F29349B5D60A88B3EAEE0" +
                        "973AA6F1A082F358D849FDDFF9C091F899EDA9792CAF09EF28F5D22404B88A22" +
                        "93EEBBC1949C43BEA4D60CFD879A1539544E09E0F09F60F065B2BF2A13ECC705" +
                        "F3D468B9D33AE77AD9D3F19CA40F23DCF5EB7C04DC8F69EBA565B1EBCB4686CD" +
                        "274785530FF6F6E9EE43AA43FDB02CE00DAEC15C7B8FD6A9B394BABA419D3F6D" +
                        "C85E16569BE8E76989688EFEA2DF22FF7D35C043338DEAA982A02B866DE532851" +
                        "9EBBCD6F03CDD686673847F84DB651AB86C28CF1462562C577B853564A290C855" +
                        "6D81853126" +
                        "8D25CC98A4CC6A0BDFFFDA2DCCA3A94C998559E307FDDF915006D9A987B07DDA" +
                        "EB3B",
                "03",
                "21766EBB0EE122AFB65D7845B73DB46BAB65427A");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "0E",
                "AA94A8C6DAD24F9BA56A27C09B010208" +
                        "19568B81A026BE9FD0A3416CA9A71166ED5084ED91CED47DD457DB7E6CBCD53E" +
                        "560BC5DF48ABC380993B6D549F5196CFA77DFB20A0296188E969A2772E8C4141" +
                        "665F8BB2516BA2C7B5FC91F8DA04E8D512EB0F6411516FB86FC021CE7E969DA9" +
                        "4D33937909A53A57F907C40C22009DA7532CB3BE509AE173B39AD6A01BA5BB85",
                "03",
                "A7266ABAE64B42A3668851191D49856E17F8FBCD");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000025", "03",
                "B0C2C6E2A6386933CD17C239496BF48C" +
                        "57E389164F2A96BFF133439AE8A77B20498BD4DC6959AB0C2D05D0723AF36689" +
                        "01937B674E5A2FA92DDD5E78EA9D75D79620173CC269B35F463B3D4AAFF2794F" +
                        "92E6C7A3FB95325D8AB95960C3066BE548087BCB6CE12688144A8B4A66228AE4" +
                        "659C634C99E36011584C095082A3A3E3",
                "03",
                "8708A3E3BBC1BB0BE73EBD8D19D4E5D20166BF6C");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "0F",
                "C8D5AC27A5E1FB89978C7C6479AF993A" +
                        "B3800EB243996FBB2AE26B67B23AC482C4B746005A51AFA7D2D83E894F591A23" +
                        "57B30F85B85627FF15DA12290F70F05766552BA11AD34B7109FA49DE29DCB010" +
                        "9670875A17EA95549E92347B948AA1F045756DE56B707E3863E59A6CBE99C127" +
                        "2EF65FB66CBB4CFF070F36029DD76218B21242645B51CA752AF37E70BE1A84FF" +
                        "31079DC0048E928883EC4FADD497A719385C2BBBEBC5A66AA5E5655D18034EC5",
                "03",
                "A73472B3AB557493A9BC2179CC8014053B12BAB4");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "10",
                "CF98DFEDB3D3727965EE7797723355E0" +
                        "751C81D2D3DF4D18EBAB9FB9D49F38C8C4A826B99DC9DEA3F01043D4BF22AC35" +
                        "50E2962A59639B1332156422F788B9C16D40135EFD1BA94147750575E636B6EB" +
                        "C618734C91C1D1BF3EDC2A46A43901668E0FFC136774080E888044F6A1E65DC9" +
                        "AAA8928DACBEB0DB55EA3514686C6A732CEF55EE27CF877F110652694A0E3484" +
                        "C855D882AE191674E25C296205BBB599455176FDD7BBC549F27BA5FE35336F7E" +
                        "29E68D783973199436633C67EE5A680F05160ED12D1665EC83D1997F10FD05BB" +
                        "DBF9433E8F797AEE3E9F02A34228ACE927ABE62B8B9281AD08D3DF5C7379685" +
                        "045D7BA5FCDE58637",
                "03",
                "C729CF2FD262394ABC4CC173506502446AA9B9FD");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "04",
                "D0F543F03F2517133EF2BA4A11044867" +
                        "58630DCFE3A883C77B4E4844E39A9BD6360D23E6644E1E071F196DDF2E4A68B4" +
                        "A3D93D14268D7240F6A14F0D714C17827D279D192E88931AF7300727AE9DA80A" +
                        "3F0E366AEBA61778171737989E1EE309",
                "03",
                "FDD7139EC7E0C33167FD61AD3CADBD68D66E91C5");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "65",
                "E53EB41F839DDFB474F272CD0CBE373D" +
                        "5468EB3F50F39C95BDF4D39FA82B98DABC9476B6EA350C0DCE1CD92075D8C44D" +
                        "1E57283190F96B3537D9E632C461815EBD2BAF36891DF6BFB1D30FA0B752C43D" +
                        "CA0257D35DFF4CCFC98F84198D5152EC61D7B5F74BD09383BD0E2AA42298FFB0" +
                        "2F0D79ADB70D72243EE537F75536A8A8DF962582E9E6812F3A0BE02A4365400D",
                "03",
                "894C5D08D4EA28BB79DC46CEAD998B877322F416");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "97",
                "E178FFE834B4B767AF3C9A511F973D8E" +
                        "8505C5FCB2D3768075AB7CC946A955789955879AAF737407151521996DFA43C5" +
                        "8E6B130EB1D863B85DC9FFB4050947A2676AA6A061A4A7AE1EDB0E36A697E87E" +
                        "037517EB8923136875BA2CA1087CBA7EC7653E5E28A0C261A033AF27E3A67B64" +
                        "BBA26956307EC47E674E3F8B722B3AE0498DB16C7985310D9F3D117300D32B09",
                "03",
                "EBDA522B631B3EB4F4CBFC0679C450139D2B69CD");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "98",
                "D31A7094FB221CBA6660FB975AAFEA80" +
                        "DB7BB7EAFD7351E748827AB62D4AEECCFC1787FD47A04699A02DB00D7C382E80" +
                        "E804B35C59434C602389D691B9CCD51ED06BE67A276119C4C10E2E40FC4EDDF9" +
                        "DF39B9B0BDEE8D076E2A012E8A292AF8EFE18553470639C1A032252E0E5748B2" +
                        "5A3F9BA4CFCEE073038B061837F2AC1B04C279640F5BD110A9DC665ED2FA6828" +
                        "BD5D0FE810A892DEE6B0E74CE8863BDE08FD5FD61A0F11FA0D14978D8CED7DD3",
                "03",
                "D4DBA428CF11D45BAEB0A35CAEA8007AD8BA8D71");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "99",
                "E1740074229FA0D228A9623581D7A322" +
                        "903FB89BA7686712E601FA8AB24A9789186F15B70CCBBE7421B1CB110D4536168" +
                        "8135FFD0DB15A3F516BB291D4A123EBF5A06FBF7E1EE6311B737DABB289570A7" +
                        "959D532B25F1DA6758C84DDCCADC049BC764C05391ABD2CADEFFA7E242D5DD06" +
                        "E56001F0E68151E3388074BD9330D6AFA57CBF33946F531E51E0D4902EE235C7" +
                        "56A905FB733940E6EC897B4944A5EDC765705E2ACF76C78EAD78DD9B066DF0B2" +
                        "C88750B8AEE00C9B4D4091FA7338449DA92DBFC908FA0781C0128C492DB993C8" +
                        "8BA8BB7CADFE238D477F2517E0E7E3D2B11796A0318CE2AD4DA1DB8E54AB0D94" +
                        "F109DB9CAEEFBEF",
                "03",
                "94790D020F4F692D59289F36451872078005B63B");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "C1",
                "E69E319C34D1B4FB43AED4BD8BBA6F7A" +
                        "8B763F2F6EE5DDF7C92579A984F89C4A9C15B27037764C58AC7E45EFBC34E138" +
                        "E56BA38F76E803129A8DDEB5E1CC8C6B30CF634A9C9C1224BF1F0A9A18D79ED4" +
                        "1EBCF1BE78087AE8B7D2F896B1DE8B7E784161A138A0F2169AD33E146D1B16AB" +
                        "595F9D7D98BE671062D217F44EB68C68640C7D57465A063F6BAC776D3E2DAC61",
                "03",
                "DC79D6B5FC879362299BC5A637DAD2E0D99656B8");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "C2",
                "B875002F38BA26D61167C5D440367604" +
                        "AD38DF2E93D8EE8DA0E8D9C0CF4CC5788D11DEA689E5F41D23A3DA3E0B1FA587" +
                        "5AE25620F5A6BCCEE098C1B35C691889D7D0EF670EB8312E7123FCC5DC7D2F07" +
                        "19CC80E1A93017F944D097330EDF945762FEE62B7B0BA0348228DBF38D4216E5" +
                        "A67A7EF74F5D3111C44AA31320F623CB3C53E60966D6920067C9E082B746117E" +
                        "48E4F00E110950CA54DA3E38E5453BD5544E3A6760E3A6A42766AD2284E0C9AF",
                "03",
                "8E748296359A7428F536ADDA8E2C037E2B697EF6");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "C3",
                "B93182ABE343DFBF388C71C4D6747DCD" +
                        "EC60367FE63CFAA942D7D323E688D0832836548BF0EDFF1EDEEB882C75099FF8" +
                        "1A93FA525C32425B36023EA02A8899B9BF7D7934E86F997891823006CEAA9309" +
                        "1A73C1FDE18ABD4F87A22308640C064C8C027685F1B2DB7B741B67AB0DE05E87" +
                        "0481C5F972508C17F57E4F833D63220F6EA2CFBB878728AA5887DE407D1" +
                        "0C6B8F58D46779ECEC1E2155487D52C78A5C03897F2BB580E0A2BBDE8EA2E1C1" +
                        "8F6AAF3EB3D04C3477DEAB88F150C8810FD1EF8EB0596866336FE2C1FBC6BEC2" +
                        "2B4FE5D885647726DB59709A505F75C49E0D8D71BF51E4181212BE2142AB2A1E8" +
                        "C0D3B7136CD7B7708E4D",
                "03",
                "12F1790CB0273DC73C6E70784BC24C12E8DB71F6");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "C7",
                "CD237E34E0299DE48F1A2C94F478FE97" +
                        "2896011E1CA6AB462B68FE0F6109C9A97C2DBEEA65932CDE0625138B9F162B92" +
                        "979DAAB019D3B5561D31EB2D4F09F12F927EA8F740CE0E87154965505E2272F6" +
                        "9042B15D57CCC7F771919123978283B3CCE524D9715207BF5F5AD3691021" +
                        "76F0F7A78A6DEB2BFF0EDCE165F3B14F14D0035B2756861FE03C43396ED002C8" +
                        "94A3",
                "03",
                "6221E0C726BAC8F8AC25F8F93B811D1FFD4C131C");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "C8",
                "BF0CFCED708FB6B048E3014336EA24AA" +
                        "007D7967B8AA4E613D26D015C4FE7805D9DB131CED0D2A8ED504C3B5CCD48C33" +
                        "199E5A5BF644DA043B54DBF60276F05B1750FAB39098C7511D04BABC649482DD" +
                        "CF7CC42C8C435BAB8DD0EB1A620C31111D1AAAF9AF6571EEBD4CF5A08496D57E" +
                        "7ABDBB5180E0A42DA869AB95FB620EFF2641C3702AF3BE0B0C138EAEF202E21D",
                "03",
                "33BD7A059FAB094939B90A8F35845C9DC779BD50");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "C9",
                "B362DB5733C15B8797B8ECEE55CB1A37" +
                        "1F760E0BEDD3715BB270424FD4EA26062C38C3F4AAA3732A83D36EA8E9602F66" +
                        "83EECC6BAFF63DD2D49014BDE4D6D603CD744206B05B4BAD0C64C63AB3976B5C" +
                        "8CAAF8539549F5921C0B700D5B0F83C4E7E946068BAAAB5463544DB18C638011" +
                        "18F2182EFCC8A1E85E53C2A7AE839A5C6A3CABE73762B70D170AB64AFC6CA482" +
                        "944902611FB0061E09A67ACB77E493D998A0CCF93D81A4F6C0DC6B7DF22E62DB",
                "03",
                "8E8DFF443D78CD91DE88821D70C98F0638E51E49");
        emvCoreManager.EmvAddCapk(mCapk);

        //AMEX
        mCapk = createCapk("A000000025", "CA",
                "C23ECBD7119F479C2EE546C123A585D6" +
                        "97A7D10B55C2D28BEF0D299C01DC65420A03FE5227ECDECB8025FBC86EEBC193" +
                        "5298C1753AB849936749719591758C315FA150400789BB14FADD6EAE2AD617DA" +
                        "38163199D1BAD5D3F8F6A7A20AEF420ADFE2404D30B219359C6A4952565CCCA6" +
                        "F11EC5BE564B49B0EA5BF5B3DC8C5C6401208D0029C3957A8C5922CBDE39D3A5" +
                        "64C6DEBB6BD2AEF91FC27BB3D3892BEB9646DCE2E1EF8581EFFA712158AAEC54" +
                        "1C0BBB4B3E279D7DA54E45A0ACC3570E712C9F7CDF985CFAFD382AE13A3B214A" +
                        "9E8E1E71AB1EA707895112ABC3A97D0FCB0AE2EE5C85492B6CFD54885CDD6337" +
                        "E895CC70FB3255E3",
                "03",
                "6BDA32B1AA171444C7E8F88075A74FBFE845765F");
        emvCoreManager.EmvAddCapk(mCapk);

        // Keys under RID A000000065 carry no label line; the RID argument alone identifies the
        // group.
        mCapk = createCapk("A000000065", "09",
                "B72A8FEF5B27F2B550398FDCC256F714" +
                        "BAD497FF56094B7408328CB626AA6F0E6A9DF8388EB9887BC930170BCC1213E9" +
                        "0FC070D52C8DCD0FF9E10FAD36801FE93FC998A721705091F18BC7C98241CADC" +
                        "15A2B9DA7FB963142C0AB640D5D0135E77EBAE95AF1B4FEFADCF9C012366BDDA" +
                        "0455C1564A68810D7127676D493890BD",
                "03",
                "4410C6D51C2F83ADFD92528FA6E38A32DF048D0A");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "10",
                "99B63464EE0B4957E4FD23BF923D12B6" +
                        "1469B8FFF8814346B2ED6A780F8988EA9CF0433BC1E655F05EFA66D0C98098F2" +
                        "5B659D7A25B8478A36E489760D071F54CDF7416948ED733D816349DA2AADDA22" +
                        "7EE45936203CBF628CD033AABA5E5A6E4AE37FBACB4611B4113ED427529C636F" +
                        "6C3304F8ABDD6D9AD660516AE87F7F2DDF1D2FA44C164727E56BBC9BA23C028" +
                        "5",
                "03",
                "C75E5210CBE6E8F0594A0F1911B07418CADB5BAB");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "12",
                "ADF05CD4C5B490B087C3467B0F304375" +
                        "0438848461288BFEFD6198DD576DC3AD7A7CFA07DBA128C247A8EAB30DC3A30B" +
                        "02FCD7F1C8167965463626FEFF8AB1AA61A4B9AEF09EE12B009842A1ABA01ADB" +
                        "4A2B170668781EC92B60F605FD12B2B2A6F1FE734BE510F60DC5D189E401451B" +
                        "62B4E06851EC20EBFF4522AACC2E9CDC89BC5D8CDE5D633CFD77220FF6BBD4A9" +
                        "B441473CC3C6FEFC8D13E57C3DE97E1269FA19F655215B23563ED1D1860D8681",
                "03",
                "874B379B7F607DC1CAF87A19E400B6A9E25163E8");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "14",
                "AEED55B9EE00E1ECEB045F61D2DA9A66" +
                        "AB637B43FB5CDBDB22A2FBB25BE061E937E38244EE5132F530144A3F268907D8" +
                        "FD648863F5A96FED7E42089E93457ADC0E1BC89C58A0DB72675FBC47FEE9FF33" +
                        "C16ADE6D341936B06B6A6F5EF6F66A4EDD981DF75DA8399C3053F430ECA34243" +
                        "7C23AF423A211AC9F58EAF09B0F837DE9D86C7109DB1646561AA5AF0289AF551" +
                        "4AC64BC2D9D36A179BB8A7971E2BFA03A9E4B847FD3D63524D43A0E8003547B9" +
                        "4A8A75E519DF3177D0A60BC0B4BAB1EA59A2CBB4D2D62354E926E9C7D3BE4181" +
                        "E81BA60F8285A896D17DA8C3242481B6C405769A39D547C74ED9FF95A70A7960" +
                        "46B5EFF36682DC29",
                "03",
                "C0D15F6CD957E491DB56DCDD1CA87A03EBE06B7B");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "08",
                "B74670DAD1DC8983652000E5A7F2F8B3" +
                        "5DFD083EE593E5BA895C95729F2BADE9C8ABF3DD9CE240C451C6CEFFC768D83C" +
                        "BAC76ABB8FEA58F013C647007CFF7617BAC2AE3981816F25CC7E5238EF34C4F0" +
                        "2D0B01C24F80C2C65E7E7743A4FA8E23206A23ECE290C26EA56DB085C5C5EAE2" +
                        "6292451FC8292F9957BE8FF20FAD53E5",
                "03",
                "DD36D5896228C8C4900742F107E2F91FE50BC7EE");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "0F",
                "9EFBADDE4071D4EF98C969EB32AF8548" +
                        "64602E515D6501FDE576B310964A4F7C2CE842ABEFAFC5DC9E26A619BCF2614F" +
                        "E07375B9249BEFA09CFEE70232E75FFD647571280C76FFCA87511AD255B98A6B" +
                        "577591AF01D003BD6BF7E1FCE4DFD20D0D0297ED5ECA25DE261F37EFE9E175FB" +
                        "5F12D2503D8CFB060A63138511FE0E125CF3A643AFD7D66DCF9682BD246DDEA1",
                "03",
                "2A1B82DE00F5F0C401760ADF528228D3EDE0F403");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "11",
                "A2583AA40746E3A63C22478F576D1EFC" +
                        "5FB046135A6FC739E82B55035F71B09BEB566EDB9968DD649B94B6DEDC033899" +
                        "884E908C27BE1CD291E5436F7625532977" +
                        "63DAA3B890D778C0F01E3344CECDFB3BA70D7E055B8C760D0179A403D6B55F2B" +
                        "3B083912B183ADB7927441BED3395A199EEFE0DEBD1F5FC3264033DA856F4A8B" +
                        "93916885BD42F9C1F456AAB8CFA83AC574833EB5E87BB9D4C006A4B5346BD9E1" +
                        "7E139AB6552D9C58BC041195336485",
                "03",
                "D9FD62C9DD4E6DE7741E9A17FB1FF2C5DB948BCB");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000065", "13",
                "A3270868367E6E29349FC2743EE545AC" +
                        "53BD3029782488997650108524FD051E3B6EACA6A9A6C1441D28889A5F46413" +
                        "C8F62F3645AAEB30A1521EEF41FD4F3445BFA1AB29F9AC1A74D9A16B93293296" +
                        "CB09162B149BAC22F88AD8F322D684D6B49A12413FC1B6AC70EDEDB18EC15855" +
                        "19A89B50B3D03E14063C2CA58B7C2BA7FB22799A33BCDE6AFCBEB4A7D64911D0" +
                        "8D18C47F9BD14A9FAD8805A15DE5A38945A97919B7AB88EFA11A88C0CD92C6EE" +
                        "7DC352AB0746ABF13585913C8A4E04464B77909C6BD94341A8976C4769EA6C0D" +
                        "30A60F4EE8FA19E767B170DF4FA80312DBA61DB645D5D1560873E2674E1F6200" +
                        "83F30180BD96CA589",
                "03",
                "54CFAE617150DFA09D3F901C9123524523EBEDF3");
        emvCoreManager.EmvAddCapk(mCapk);

        //Discover
        mCapk = createCapk("A000000152", "5A",
                "EDD8252468A705614B4D07DE3211B300" +
                        "31AEDB6D33A4315F2CFF7C97DB918993C2DC02E79E2FF8A2683D5BBD0F614BC9" +
                        "AB360A448283EF8B9CF6731D71D6BE939B7C5D0B0452D660CF24C21C47CAC8E2" +
                        "6948C8EED8E3D00C016828D642816E658DC2CFC61E7E7D7740633BEFE34107C1" +
                        "FB55DEA7FAAEA2B25E85BED948893D07",
                "03",
                "CC9585E8E637191C10FCECB32B5AE1B9D410B52D");
        emvCoreManager.EmvAddCapk(mCapk);

        //Discover
        mCapk = createCapk("A000000152", "5B",
                "D3F45D065D4D900F68B2129AFA38F549" +
                        "AB9AE4619E5545814E468F382049A0B9776620DA60D62537F0705A2C926DBEA" +
                        "D4CA7CB43F0F0DD809584E9F7EFBDA3778747BC9E25C5606526FAB5E491646D4" +
                        "DD28278691C25956C8FED5E452F2442E25EDC6B0C1AA4B2E9EC4AD9B25A1B83" +
                        "6295B823EDDC5EB6E1E0A3F41B28DB8C3B7E3E9B5979CD7E079EF024095A1D1" +
                        "9DD",
                "03",
                "4DC5C6CAB6AE96974D9DC8B2435E21F526BC7A60");
        emvCoreManager.EmvAddCapk(mCapk);

        //Discover
        mCapk = createCapk("A000000152", "5C",
                "833F275FCF5CA4CB6F1BF880E54DCFEB" +
                        "721A316692CAFEB28B698CAECAFA2B2D2AD8517B1EFB59DDEFC39F9C3B33DDEE" +
                        "40E7A63C03E90A4DD261BC0F28B42EA6E7A1F307178E2D63FA1649155C3A5F92" +
                        "6B4C7D7C258BCA98EF90C7F4117C205E8E32C45D10E3D494059D2F2933891B97" +
                        "9CE4A831B301B0550CDAE9B67064B31D8B481B85A5B046BE8FFA7BDB58DC0D70" +
                        "32525297F26FF619AF7F15BCEC0C92BCDCBC4FB207D115AA65CD04C1CF982191",
                "03",
                "60154098CBBA350F5F486CA31083D1FC474E31F8");
        emvCoreManager.EmvAddCapk(mCapk);

        //Discover
        mCapk = createCapk("A000000152", "5D",
                "AD938EA9888E5155F8CD272749172B3A" +
                        "8C504C17460EFA0BED7CBC5FD32C4A80FD810312281B5A35562800CDC325358" +
                        "A9639C501A537B7AE43DF263E6D232B811ACDB6DDE979D55D6C911173483993A" +
                        "423A0A5B1E1A70237885A241B8EEBB5571E2D32B41F9CC5514DF83F0D69270E1" +
                        "09AF1422F985A52CCE04F3DF269B795155A68AD2D6B660DDCD759F0A5DA7B641" +
                        "04D22C2771ECE7A5FFD40C774E441379D1132FAF04CDF55B9504C6DCE9F61776" +
                        "D81C7C45F19B9EFB3749AC7D486A5AD2E781FA9D082FB2677665B99FA5F15531" +
                        "35A1FD2A2A9FBF625CA84A7D736521431178F13100A2516F9A43CE095B032B88" +
                        "6C7A6AB126E203BE7",
                "03",
                "B51EC5F7DE9BB6D8BCE8FB5F69BA57A04221F39B");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000333", "08",
                "B61645EDFD5498FB246444037A0FA18C" +
                        "0F101EBD8EFA54573CE6E6A7FBF63ED21D66340852B0211CF5EEF6A1CD989F66" +
                        "AF21A8EB19DBD8DBC3706D135363A0D683D046304F5A836BC1BC632821AFE7A2" +
                        "F75DA3C50AC74C545A754562204137169663CFCC0B06E67E2109EBA41BC67FF2" +
                        "0CC8AC80D7B6EE1A95465B3B2657533EA56D92D539E5064360EA4850" +
                        "FED2D1BF",
                "03",
                "EE23B616C95C02652AD18860E48787C079E8E85A");
        emvCoreManager.EmvAddCapk(mCapk);

        // This modulus is nine pieces of 32 hex digits each, so it parses to 9 × 16 = 144 bytes.
        mCapk = createCapk("A000000333", "02",
                "A3767ABD1B6AA69D7F3FBF28C092DE9E" +
                        "D1E658BA5F0909AF7A1CCD907373B721" +
                        "0FDEB16287BA8E78E1529F443976FD27" +
                        "F991EC67D95E5F4E96B127CAB2396A94" +
                        "D6E45CDA44CA4C4867570D6B07542F8D" +
                        "4BF9FF97975DB9891515E66F525D2B3C" +
                        "BEB6D662BFB6C3F338E93B02142BFC44" +
                        "173A3764C56AADD202075B26DC2F9F7D" +
                        "7AE74BD7D00FD05EE430032663D27A57",
                "03",
                "03BB335A8549A03B87AB089D006F60852E4B8060");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000333", "03",
                "B0627DEE87864F9C18C13B9A1F025448" +
                        "BF13C58380C91F4CEBA9F9BCB214FF84" +
                        "14E9B59D6ABA10F941C7331768F47B21" +
                        "27907D857FA39AAF8CE02045DD01619D" +
                        "689EE731C551159BE7EB2D51A372FF56" +
                        "B556E5CB2FDE36E23073A44CA215D6C2" +
                        "6CA68847B388E39520E0026E62294B55" +
                        "7D6470440CA0AEFC9438C923AEC9B209" +
                        "8D6D3A1AF5E8B1DE36F4B53040109D89" +
                        "B77CAFAF70C26C601ABDF59EEC0FDC8A" +
                        "99089140CD2E817E335175B03B7AA33D",
                "03",
                "87F0CD7C0E86F38F89A66F8C47071A8B88586F26");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000333", "04",
                "BC853E6B5365E89E7EE9317C94B02D0A" +
                        "BB0DBD91C05A224A2554AA29ED9FCB9D" +
                        "86EB9CCBB322A57811F86188AAC7351C" +
                        "72BD9EF196C5A01ACEF7A4EB0D2AD63D" +
                        "9E6AC2E7836547CB1595C68BCBAFD0F6" +
                        "728760F3A7CA7B97301B7E0220184EFC" +
                        "4F653008D93CE098C0D93B45201096D1" +
                        "ADFF4CF1F9FC02AF759DA27CD6DFD6D7" +
                        "89B099F16F378B6100334E63F3D35F32" +
                        "51A5EC78693731F5233519CDB380F5AB" +
                        "8C0F02728E91D469ABD0EAE0D93B1CC6" +
                        "6CE127B29C7D77441A49D09FCA5D6D97" +
                        "62FC74C31BB506C8BAE3C79AD6C2578" +
                        "775B95956B5370D1D0519E37906B3847" +
                        "36233251E8F09AD79DFBE2C6ABFADAC8" +
                        "E4D8624318C27DAF1",
                "03",
                "F527081CF371DD7E1FD4FA414A665036E0F5E6E5");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000333", "80",
                "CCDBA686E2EFB84CE2EA01209EEB53BE" +
                        "F21AB6D353274FF8391D7035D76E2156" +
                        "CAEDD07510E07DAFCACABB7CCB0950BA" +
                        "2F0A3CEC313C52EE6CD09EF00401A3D6" +
                        "CC5F68CA5FCD0AC6132141FAFD1CFA36" +
                        "A2692D02DDC27EDA4CD5BEA6FF21913B" +
                        "513CE78BF33E6877AA5B605BC69A534F" +
                        "3777CBED6376BA649C72516A7E16AF85",
                "010001",
                "A5E44BB0E1FA4F96A11709186670D0835057D35E");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000333", "09",
                "EB374DFC5A96B71D2863875EDA2EAFB9" +
                        "6B1B439D3ECE0B1826A2672EEEFA7990" +
                        "286776F8BD989A15141A75C384DFC14F" +
                        "EF9243AAB32707659BE9E4797A247C2F" +
                        "0B6D99372F384AF62FE23BC54BCDC57A" +
                        "9ACD1D5585C303F201EF4E8B806AFB80" +
                        "9DB1A3DB1CD112AC884F164A67B99C7D" +
                        "6E5A8A6DF1D3CAE6D7ED3D5BE725B2DE" +
                        "4ADE23FA679BF4EB15A93D8A6E29C7FF" +
                        "A1A70DE2E54F593D908A3BF9EBBD760B" +
                        "BFDC8DB8B54497E6C5BE0E4A4DAC29E5",
                "03",
                "A075306EAB0045BAF72CDD33B3B678779DE1F527");
        emvCoreManager.EmvAddCapk(mCapk);

        mCapk = createCapk("A000000333", "0B",
                "CF9FDF46B356378E9AF311B0F981B21A" +
                        "1F22F250FB11F55C958709E3C7241918" +
                        "293483289EAE688A094C02C344E2999F" +
                        "315A72841F489E24B1BA0056CFAB3B47" +
                        "9D0E826452375DCDBB67E97EC2AA66F4" +
                        "601D774FEAEF775ACCC621BFEB65FB00" +
                        "53FC5F392AA5E1D4C41A4DE9FFDFDF13" +
                        "27C4BB874F1F63A599EE3902FE95E729" +
                        "FD78D4234DC7E6CF1ABABAA3F6DB29B7" +
                        "F05D1D901D2E76A606A8CBFFFFECBD91" +
                        "8FA2D278BDB43B0434F5D45134BE1C27" +
                        "81D157D501FF43E5F1C470967CD57CE5" +
                        "3B64D82974C8275937C5D8502A1252A8" +
                        "A5D6088A259B694F98648D9AF2CB0EFD" +
                        "9D943C69F896D49FA39702162ACB5AF29B90BADE005BC157",
                "03",
                "BD331F9996A490B33C13441066A09AD3FEB5F66C");
        // This is the last key loaded. The method never compares a checksum against the other
        // fields; it passes all five values as given.
        emvCoreManager.EmvAddCapk(mCapk);
    }

    /**
     * make capk
     */
    public static PosEmvCapk createCapk(String rid, String keyId, String modulus, String exponent, String checkSum) {
        // Turns five hex strings into a PosEmvCapk. Each string is parsed two digits per byte, so
        // a 40-digit checksum becomes 20 bytes.
        PosEmvCapk capk = new PosEmvCapk();
        capk.RID = PosUtils.hexStringToBytes(rid);
        // Only the first parsed byte becomes KeyID, so "F1" gives 0xF1, which a Java byte holds as
        // -15. Any further digits in keyId are dropped, not rejected.
        capk.KeyID = PosUtils.hexStringToBytes(keyId)[0];
        capk.Modul = PosUtils.hexStringToBytes(modulus);
        capk.Exponent = PosUtils.hexStringToBytes(exponent);
        capk.CheckSum = PosUtils.hexStringToBytes(checkSum);
        // HashInd and ArithInd both default to 1. loadAddCapks changes HashInd to 0 for one key
        // after this returns and never changes ArithInd.
        capk.HashInd = 1;
        capk.ArithInd = 1;
        return capk;
    }

    /**
     * Rebuilds the revocation list with two entries, each holding a RID, a certificate serial and
     * an index, with one PosEmvRevocList object per entry.
     */
    public static void loadAddRevoc() {
        PosEmvRevocList revoc;
        // Cleared first so earlier entries do not remain; clearEmvParam does not touch this list.
        POIEmvCoreManager.getDefault().EmvDelAllCapkRevoc();
        revoc = new PosEmvRevocList();
        // The RID parses to five bytes and the serial to three. The serial is passed at whatever
        // length its hex string has.
        revoc.ucRid = PosUtils.hexStringToBytes("A000000124");
        revoc.ucCertSn = PosUtils.hexStringToBytes("001000");
        // CA Index:0xF8
        revoc.ucIndex = (byte) 0xF8;
        POIEmvCoreManager.getDefault().EmvAddCapkRevoc(revoc);

        // A new object is created for the second entry, so setting its fields leaves the first
        // object unchanged.
        revoc = new PosEmvRevocList();
        revoc.ucRid = PosUtils.hexStringToBytes("A000000224");
        // This serial parses to a single byte, while the first entry's serial has three.
        revoc.ucCertSn = PosUtils.hexStringToBytes("03");
        // CA Index:0xF8
        revoc.ucIndex = (byte) 0xF8;
        POIEmvCoreManager.getDefault().EmvAddCapkRevoc(revoc);
    }

    /**
     * Replaces the exception-file list with two card entries. Each holds a PAN and a one-byte
     * serial number, both parsed from hex.
     */
    public static void loadAddExceptionFile() {
        PosEmvExceptionFile exception;
        // Cleared first; like the revocation list, clearEmvParam leaves this list alone.
        POIEmvCoreManager.getDefault().EmvDelAllExceptionFile();
        // sn "00"
        exception = new PosEmvExceptionFile();
        // Sixteen hex digits pack two per byte, giving an eight-byte PAN. The two entries differ
        // only in their PAN and serial number.
        exception.ucPan = PosUtils.hexStringToBytes("5413339123401596");
        exception.ucSerialNo = PosUtils.hexStringToBytes("00");
        POIEmvCoreManager.getDefault().EmvAddExceptionFile(exception);

        // sn "01"
        exception = new PosEmvExceptionFile();
        // A separate object again, so the first entry's fields stay as they were set.
        exception.ucPan = PosUtils.hexStringToBytes("5413339123401196");
        exception.ucSerialNo = PosUtils.hexStringToBytes("01");
        POIEmvCoreManager.getDefault().EmvAddExceptionFile(exception);
    }

    /**
     * Replaces the DRL list with selector 1 by three entries from buildDrlData. Each is wrapped in
     * a DF01 TLV, and all three are sent together under the bundle key "drlData".
     */
    public static void loadVisaDrl() {
        POIEmvCoreManager emvCoreManager = POIEmvCoreManager.getDefault();
        Bundle bundle = new Bundle();
        //清除默认DRL
        emvCoreManager.EmvDelAllDRL(1);

        // All three entries use the same limits and flags (200000, 10000, 10000, every flag true)
        // and differ only in their 9F5A value.
        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        //Group1 默认
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"),
                buildDrlData("01", true, 200000, true, 10000, true, 10000, true, true, true)));

        //Group2 自定义
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"),
                buildDrlData("0113233", true, 200000, true, 10000, true, 10000, true, true, true)));

        // The 9F5A value is the character bytes of "0102030405": ten bytes, not the five bytes the
        // hex digits would parse to.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"),
                buildDrlData("0102030405", true, 200000, true, 10000, true, 10000, true, true, true)));

        bundle.putByteArray("drlData", berTlvBuilder.buildArray());
        // EmvAddDRL receives every entry in one call. Its selector 1 matches the one passed to
        // EmvDelAllDRL above, so the clear and the add target the same list.
        emvCoreManager.EmvAddDRL(1, bundle);
    }

    /**
     * Same shape as loadVisaDrl, but with selector 2 and a null aid for all three entries. No 9F5A
     * tag is written, so the three DF01 values are byte-for-byte identical.
     */
    public static void loadAemxDrl() {
        POIEmvCoreManager emvCoreManager = POIEmvCoreManager.getDefault();
        Bundle bundle = new Bundle();
        //清除默认DRL
        emvCoreManager.EmvDelAllDRL(2);

        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        //Group1 默认
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"),
                buildDrlData(null, true, 200000, true, 10000, true, 10000, true, true, true)));

        //Group2 自定义
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"),
                buildDrlData(null, true, 200000, true, 10000, true, 10000, true, true, true)));

        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF01"),
                buildDrlData(null, true, 200000, true, 10000, true, 10000, true, true, true)));

        bundle.putByteArray("drlData", berTlvBuilder.buildArray());
        // Selector 2 matches the EmvDelAllDRL call above and the second DRL delete in
        // clearEmvParam.
        emvCoreManager.EmvAddDRL(2, bundle);
    }

    /**
     * for contactless
     */
    public static byte[] buildDrlData(String aid, boolean limitA, int limitValueA, boolean limitB,
                                       int limitValueB, boolean limitC, int limitValueC, boolean cvmA, boolean cvmB,
                                       boolean cvmC) {
        // Builds one DRL entry's TLVs in this order: optional 9F5A, three limits written as
        // decimal text, then the two one-byte flag fields DF30 and DF32.
        BerTlvBuilder berTlvBuilder = new BerTlvBuilder();
        // A null aid leaves out 9F5A entirely; a non-null one is stored as its character bytes.
        if (aid != null) {
            //aid
            berTlvBuilder.addBerTlv(new BerTlv(new BerTag("9F5A"), aid.getBytes()));
        }

        // Limits are written as decimal text, so 200000 becomes the six bytes of "200000" (0x32
        // 0x30 0x30 0x30 0x30 0x30). DF24 takes limitValueA, DF23 takes limitValueC and DF26 takes
        // limitValueB, so the parameter order does not follow the tag numbers. A negative value
        // would be written with a leading '-'.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF24"), ("" + limitValueA).getBytes()));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF23"), ("" + limitValueC).getBytes()));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF26"), ("" + limitValueB).getBytes()));

        // The limit values above are written whether or not the matching limit flag is true; the
        // flags only set bits in DF30.
        byte[] drlCheckFlags3 = new byte[1];
        byte[] drlCheckFlags = new byte[1];
        // Bit layout of DF30: cvmA 0x80, cvmB 0x40, limitA 0x20, limitC 0x10, limitB 0x08. With
        // every flag true, as every caller here passes, the byte is 0xF8.
        if (cvmA) {
            drlCheckFlags[0] |= (1 << 7);
        }
        if (cvmB) {
            drlCheckFlags[0] |= (1 << 6);
        }
        if (limitA) {
            drlCheckFlags[0] |= (1 << 5);
        }
        if (limitC) {
            drlCheckFlags[0] |= (1 << 4);
        }
        if (limitB) {
            drlCheckFlags[0] |= (1 << 3);
        }
        // cvmC does not share the DF30 byte. It sets the whole DF32 value, 0x01 when true and 0x02
        // when false, so DF32 is never zero.
        if (cvmC) {
            drlCheckFlags3[0] = 1;
        } else {
            drlCheckFlags3[0] = 2;
        }

        // DF30 and then DF32 come last, after the limits, in the order added.
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF30"), drlCheckFlags));
        berTlvBuilder.addBerTlv(new BerTlv(new BerTag("DF32"), drlCheckFlags3));

        // The returned bytes become the value of one DF01 entry in loadVisaDrl or loadAemxDrl.
        return berTlvBuilder.buildArray();
    }

}
