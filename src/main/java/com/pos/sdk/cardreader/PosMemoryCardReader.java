package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

/**
 * {@code PosMemoryCardReader} is an public class which provides an interface to
 * manage various of operations on a Memory Card.
 * Now, this interface supports AT24C01/02/04/08/16/32/64/128/256/512, AT88SC101,
 * AT88SC102, AT88SC153, AT88SC1604, AT88SC1608, SLE4428 and SLE4442.
 */
public class PosMemoryCardReader {
    /**
     * OPERATION FLAG for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_OP_FLAG_SL1 = 0;
    /**
     * OPERATION FLAG for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_OP_FLAG_SL2 = 1;

    /**
     * SPECIFY FLAG for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_SP_FLAG_LSB = 0;
    /**
     * SPECIFY FLAG for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_SP_FLAG_MSB = 1;

    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_FZ = 0x00;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_IZ = 0x01;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_SC = 0x02;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_SCAC = 0x03;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_CPZ = 0x04;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_SC1 = 0x05;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_S1AC = 0x06;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_EZ1 = 0x07;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_E1AC = 0x08;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_AZ1 = 0x09;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_SC2 = 0x0A;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_EZ2 = 0x0B;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_E2AC = 0x0C;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_AZ2 = 0x0D;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_SC3 = 0x0E;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_EZ3 = 0x0F;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_E3AC = 0x10;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_AZ3 = 0x11;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_SC4 = 0x12;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_EZ4 = 0x13;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_E4AC = 0x14;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_AZ4 = 0x15;
    /**
     * ZONE for AT88SC1604.
     * @exclude
     */
    public static final int AT88SC1604_ZONE_TYPE_MTZ = 0x16;
    /**
     * Represents a memory card type that can not be identified.
     */
    public static final int MEMORY_CARD_TYPE_UNKNOW = 0x00;
    /**
     * Represents a memory card type AT88SC101.
     */
    public static final int MEMORY_CARD_TYPE_AT88SC101 = 0x01;
    /**
     * Represents a memory card type AT88SC102.
     */
    public static final int MEMORY_CARD_TYPE_AT88SC102 = 0x02;
    /**
     * Represents a memory card type AT88SC1604.
     */
    public static final int MEMORY_CARD_TYPE_AT88SC1604 = 0x03;
    /**
     * Represents a memory card type AT88SC153.
     */
    public static final int MEMORY_CARD_TYPE_AT88SC153 = 0x04;
    /**
     * Represents a memory card type AT88SC1608.
     */
    public static final int MEMORY_CARD_TYPE_AT88SC1608 = 0x05;
    /**
     * Represents a memory card type SLE4428.
     */
    public static final int MEMORY_CARD_TYPE_SLE4428 = 0x06;
    /**
     * Represents a memory card type SLE4442.
     */
    public static final int MEMORY_CARD_TYPE_SLE4442 = 0x07;
    /**
     * Represents a memory card type AT24C01.
     */
    public static final int MEMORY_CARD_TYPE_AT24C01 = 0x10;
    /**
     * Represents a memory card type AT24C02.
     */
    public static final int MEMORY_CARD_TYPE_AT24C02 = 0x11;
    /**
     * Represents a memory card type AT24C04.
     */
    public static final int MEMORY_CARD_TYPE_AT24C04 = 0x12;
    /**
     * Represents a memory card type AT24C08.
     */
    public static final int MEMORY_CARD_TYPE_AT24C08 = 0x13;
    /**
     * Represents a memory card type AT24C16.
     */
    public static final int MEMORY_CARD_TYPE_AT24C16 = 0x14;
    /**
     * Represents a memory card type AT24C32.
     */
    public static final int MEMORY_CARD_TYPE_AT24C32 = 0x15;
    /**
     * Represents a memory card type AT24C64.
     */
    public static final int MEMORY_CARD_TYPE_AT24C64 = 0x16;
    /**
     * Represents a memory card type AT24C128.
     */
    public static final int MEMORY_CARD_TYPE_AT24C128 = 0x17;
    /**
     * Represents a memory card type AT24C256.
     */
    public static final int MEMORY_CARD_TYPE_AT24C256 = 0x18;
    /**
     * Represents a memory card type AT24C512.
     */
    public static final int MEMORY_CARD_TYPE_AT24C512 = 0x19;
    /**
     * OPERATION FLAG for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_OP_FLAG_SL1 = 0;
    /**
     * OPERATION FLAG for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_OP_FLAG_SL2 = 1;

    /**
     * SPECIFY FLAG for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_SP_FLAG_LSB = 0;
    /**
     * SPECIFY FLAG for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_SP_FLAG_MSB = 1;

    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_FZ = 0x00;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_IZ = 0x01;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_SC = 0x02;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_SCAC = 0x03;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_CPZ = 0x04;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_AZ1 = 0x05;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_EZ1 = 0x06;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_AZ2 = 0x07;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_EZ2 = 0x08;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_EC = 0x09;
    /**
     * ZONE for AT88SC102.
     * @exclude
     */
    public static final int AT88SC102_ZONE_TYPE_MTZ = 0x0a;


    /**
     * ZONE for SLE4442.
     * @exclude
     */
    public static final int SLE4442_ZONE_TYPE_MZ = 0;
    /**
     * ZONE for SLE4442.
     * @exclude
     */
    public static final int SLE4442_ZONE_TYPE_PZ = 1;
    /**
     * ZONE for SLE4442.
     * @exclude
     */
    public static final int SLE4442_ZONE_TYPE_SZ = 2;
    /**
     * OPERATION FLAG for SLE4428.
     * @exclude
     */
    public static final int SLE4428_OP_FLAG_RW = 1;
    /**
     * OPERATION FLAG for SLE4428.
     * @exclude
     */
    public static final int SLE4428_OP_FLAG_RW_WITH_BP = 2;

    /**
     * OPERATION FLAG for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_OP_FLAG_PW_R = 0;
    /**
     * OPERATION FLAG for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_OP_FLAG_PW_W = 1;
    /**
     * ZONE for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_ZONE_TYPE_UZ0 = 0;
    /**
     * ZONE for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_ZONE_TYPE_UZ1 = 1;
    /**
     * ZONE for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_ZONE_TYPE_UZ2 = 2;
    /**
     * ZONE for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_ZONE_TYPE_CZ = 3;
    /**
     * ZONE for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_ZONE_TYPE_AZ = 4;
    /**
     * ZONE for AT88SC153.
     * @exclude
     */
    public static final int AT88SC153_ZONE_TYPE_FZ = 5;

    /**
     * OPERATION FLAG for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_OP_FLAG_PW_R = 0;
    /**
     * OPERATION FLAG for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_OP_FLAG_PW_W = 1;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ0 = 0;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ1 = 1;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ2 = 2;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ3 = 3;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ4 = 4;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ5 = 5;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ6 = 6;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_UZ7 = 7;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_CZ = 8;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_AZ = 9;
    /**
     * ZONE for AT88SC1608.
     * @exclude
     */
    public static final int AT88SC1608_ZONE_TYPE_FZ = 10;

    /**
     * SPECIFY FLAG for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_SP_FLAG_LSB = 0;
    /**
     * SPECIFY FLAG for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_SP_FLAG_MSB = 1;

    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_FZ = 0x00;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_IZ = 0x01;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_SC = 0x02;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_SCAC = 0x03;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_CPZ = 0x04;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_AZ1 = 0x05;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_EZ1 = 0x06;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_EC = 0x07;
    /**
     * ZONE for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_ZONE_TYPE_MTZ = 0x08;
    /**
     * OPERATION FLAG for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_OP_FLAG_SL1 = 0;
    /**
     * OPERATION FLAG for AT88SC101.
     * @exclude
     */
    public static final int AT88SC101_OP_FLAG_SL2 = 1;


    /**
     * Set true only when the service open returns 0, and set back to false only when the service
     * close returns 0. A RemoteException changes neither.
     */
    public boolean opened;
    public IPosMemoryCardReaderImpl cardReaderService;
    /**
     * Card type used by every overload that does not take one explicitly. It starts as SLE4442. It
     * is changed only by setCardType or by a successful open(int, PosByteArray).
     */
    public int cardType;
    public IBinder token;

    public PosMemoryCardReader(IBinder binder){
        // Stub.asInterface gives null for a null binder. Every public method then throws
        // NullPointerException rather than returning an error code.
        cardReaderService = IPosMemoryCardReaderImpl.Stub.asInterface(binder);
        cardType = MEMORY_CARD_TYPE_SLE4442;
        opened = false;
        // One token per instance, passed to both open and close so the service receives the same
        // object for the pair.
        token = new Binder();
    }

    /**
     * Opens a magnetic memory card reader device.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int open(){
        // Opens with the current cardType field and no return buffer.
        return open(cardType, null);
    }

    /**
     * Opens a AT24Cxx/SLE442x/AT88SCxx magnetic memory.
     *
     * @param returnParam This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int open(PosByteArray returnParam){
        return open(cardType, returnParam);
    }

    /**
     * Opens the reader for the given card type; on success that type becomes the current one.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int open(int cardType, PosByteArray returnParam){
        // The cardType parameter shadows the field. The argument is what reaches the service.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open is refused locally. The service is not called, and the stored card type is
        // left unchanged.
        if(opened)
        {
            PosLog.e("PosMemoryCardReader", "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.open(cardType, returnParam, token);
            opened = (ret == 0 ? true : false);
            // The field takes the new type only after a 0 result. After a failed open or a
            // RemoteException, the previous type stays in place for the later overloads.
            if(opened){
                this.cardType = cardType;
            }
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Closes magnetic memory card, make the device available for other cards.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int close(){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMemoryCardReader", "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.close(token);
            // A non-zero result keeps the instance marked open so close can be called again. A
            // RemoteException also leaves it open.
            opened = (ret == 0) ? false : true;
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Detects whether a magnetic memory card is inserted.
     *
     * @return 1 if a magnetic memory card is detected.
     * 0 if no card is detected.
     * -1 if error occurs.
     */
    public int status(){
        // There is no opened check here, so card presence can be queried before open.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        int ret = -1;
        try{
            ret = cardReaderService.status();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Reads contents of a magnetic memory card with the given flags.
     *
     * @param opFlag OPERATION FLAG constants.
     * @param specFlag SPECIFY FLAG constants.
     * @param returnParam This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int read(int opFlag, int specFlag, PosByteArray returnParam){
        // Zone, destAddr and len are all 0. Only the two flags and the current card type vary.
        return read(cardType, 0, opFlag,specFlag, 0, 0, returnParam);
    }

    /**
     * Sets the card type for the card reader.
     * This function is used to deal with the memory card reader.
     * This function should be called before the {@link #open open} function is called.
     *
     * @param cardType Type of the memory card. See {@link #MEMORY_CARD_TYPE_AT24C01}.
     */
    public synchronized void setCardType(int cardType){
        // This is the only method that holds the instance lock. open and the overloads read and
        // write the field without it. A later successful open(int, PosByteArray) with another type
        // replaces the value set here.
        this.cardType = cardType;
    }

    /**
     * Reads contents of a zone in a magnetic memory card.
     *
     * @param zone Destination zone where the data should be stored after reading.
     * @param opFlag OPERATION FLAG constants.
     * By default, opFlag should be {@link #AT88SC101_OP_FLAG_SL1} for AT88SC101 card,
     * {@link #AT88SC102_OP_FLAG_SL1} for AT88SC102 card,
     * {@link #AT88SC153_OP_FLAG_PW_R} for AT88SC153 card,
     * {@link #AT88SC1604_OP_FLAG_SL1} for AT88SC1604 card,
     * {@link #AT88SC1608_OP_FLAG_PW_R} for AT88SC1608 card,
     * {@link #SLE4428_OP_FLAG_RW} for SLE4428 card.
     * @param specFlag SPECIFY FLAG constants.
     * {@link #AT88SC101_SP_FLAG_LSB} for AT88SC101 card,
     * {@link #AT88SC102_SP_FLAG_LSB} for AT88SC102 card,
     * {@link #AT88SC153_ZONE_TYPE_UZ0} for AT88SC153 card,
     * {@link #AT88SC1604_SP_FLAG_LSB} for AT88SC1604 card.
     * @param returnParam This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int read(int zone, int opFlag, int specFlag,  PosByteArray returnParam){
        // destAddr and len are 0, so the service decides how much of the zone to read.
        return read(cardType, zone, opFlag, specFlag, 0, 0, returnParam);
    }

    /**
     * Reads specific location of contents in a magnetic memory card of the current card type.
     *
     * @param destAddr Address to read from.
     * @param len Number of bytes to read.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int read(int zone, int opFlag, int specFlag, int destAddr, int len, PosByteArray returnParam){
        // In the read argument order, specFlag comes before the address. In the write argument
        // order, specFlag comes after it.
        return read(cardType, zone, opFlag, specFlag, destAddr, len, returnParam);
    }

    /**
     * Writes into a magnetic memory card with the given operation flag.
     *
     * @param opFlag OPERATION FLAG constants.
     * @param data Array of bytes to write into a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int write(int opFlag, byte[] data){
        // Zone, srcAddr and specFlag are all 0.
        return write(cardType, 0,  opFlag, 0, 0, data);
    }

    /**
     * Writes into a zone of a magnetic memory card.
     *
     * @param zone Destination zone where the data should be stored after writing.
     * @param opFlag OPERATION FLAG constants.
     * By default, opFlag should be {@link #AT88SC101_OP_FLAG_SL1} for AT88SC101 card,
     * {@link #AT88SC102_OP_FLAG_SL1} for AT88SC102 card,
     * {@link #AT88SC153_OP_FLAG_PW_R} for AT88SC153 card,
     * {@link #AT88SC1604_OP_FLAG_SL1} for AT88SC1604 card,
     * {@link #AT88SC1608_OP_FLAG_PW_R} for AT88SC1608 card,
     * {@link #SLE4428_OP_FLAG_RW} for SLE4428 card.
     * @param data Array of bytes to write into a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int write(int zone, int opFlag, byte[] data){
        // srcAddr and specFlag are 0.
        return write(cardType, zone, opFlag, 0, 0, data);
    }

    /**
     * Writes into a magnetic memory card of the current card type.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int write(int zone, int opFlag, int srcAddr, int specFlag, byte[] data){
        // Argument order is zone, opFlag, srcAddr, specFlag. This is the reverse of read, which
        // takes specFlag before the address, so the two must not be swapped when moving calls
        // between them.
        return write(cardType, zone, opFlag, srcAddr, specFlag, data);
    }

    /**
     * Update contents of a magnetic memory card; the current card type is also passed as zone.
     *
     * @param data Array of bytes to write into a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int update(byte[] data){
        // This call resolves to update(int, byte[]). The cardType field fills the zone slot, and
        // both end up in the explicit update as cardType and zone, with opFlag and srcAddr 0. For
        // example, with the default SLE4442 type the service receives cardType 0x07 and zone 0x07.
        return update(cardType, data);
    }

    /**
     * Update a zone of a magnetic memory card.
     *
     * @param zone Zone to update.
     * @param data Array of bytes to write into a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int update(int zone, byte[] data){
        // opFlag and srcAddr are 0.
        return update(cardType, zone, 0, 0, data);
    }


    /**
     * Update into specific location of a magnetic memory card.
     *
     * @param zone Destination zone where the data should be stored after updating.
     * @param opFlag OPERATION FLAG constants.
     * By default, opFlag should be {@link #AT88SC101_OP_FLAG_SL1} for AT88SC101 card,
     * {@link #AT88SC102_OP_FLAG_SL1} for AT88SC102 card,
     * {@link #AT88SC153_OP_FLAG_PW_R} for AT88SC153 card,
     * {@link #AT88SC1604_OP_FLAG_SL1} for AT88SC1604 card,
     * {@link #AT88SC1608_OP_FLAG_PW_R} for AT88SC1608 card,
     * {@link #SLE4428_OP_FLAG_RW} for SLE4428 card.
     * @param srcAddr Source address where the data should be stored.
     * @param data Array of bytes to write into a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int update(int zone, int opFlag, int srcAddr, byte[] data){
        // Same as the explicit update, with the current cardType field filled in.
        return update(cardType, zone, opFlag, srcAddr, data);
    }

    /**
     * Verify the data from a magnetic memory card; the current card type is also passed as zone.
     *
     * @param data Array of bytes to verify the data from a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int verify(byte[] data){
        // This call resolves to verify(int, byte[]). With the default SLE4442 type the service
        // receives cardType 0x07, zone 0x07, opFlag 0 and srcAddr 0.
        return verify(cardType, data);
    }

    /**
     * Verify the data from a zone of a magnetic memory card.
     *
     * @param zone Destination zone where the data should be stored after verifying.
     * @param data Array of bytes to verify the data from a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int verify(int zone, byte[] data){
        // opFlag and srcAddr are 0.
        return verify(cardType, zone, 0, 0, data);
    }

    /**
     * Verify the data from a magnetic memory card.
     *
     * @param zone Destination zone where the data should be stored after verifying.
     * @param opFlag OPERATION FLAG constants.
     * By default, opFlag should be {@link #AT88SC101_OP_FLAG_SL1} for AT88SC101 card,
     * {@link #AT88SC102_OP_FLAG_SL1} for AT88SC102 card,
     * {@link #AT88SC153_OP_FLAG_PW_R} for AT88SC153 card,
     * {@link #AT88SC1604_OP_FLAG_SL1} for AT88SC1604 card,
     * {@link #AT88SC1608_OP_FLAG_PW_R} for AT88SC1608 card,
     * {@link #SLE4428_OP_FLAG_RW} for SLE4428 card.
     * @param srcAddr Source address where the data should be stored.
     * @param data Array of bytes to verify the data from a magnetic memory card.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int verify(int zone, int opFlag, int srcAddr, byte[] data){
        // Same as the explicit verify, with the current cardType field filled in.
        return verify(cardType, zone, opFlag, srcAddr, data);
    }

    /**
     * Performs pac operation.
     *
     * @param data This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int pac(PosByteArray data){
        // Zone, opFlag and spFlag are all 0.
        return pac(cardType, 0, 0, 0, data);
    }

    /**
     * Performs pac operation.
     *
     * @param zone Zone of the card.
     * @param data This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int pac(int zone, PosByteArray data){
        // opFlag and spFlag are 0.
        return pac(cardType, zone, 0, 0, data);
    }

    /**
     * Performs pac operation.
     *
     * @param zone Destination zone where the data should be stored after verifying.
     * @param opFlag OPERATION FLAG constants.
     * By default, opFlag should be {@link #AT88SC101_OP_FLAG_SL1} for AT88SC101 card,
     * {@link #AT88SC102_OP_FLAG_SL1} for AT88SC102 card,
     * {@link #AT88SC153_OP_FLAG_PW_R} for AT88SC153 card,
     * {@link #AT88SC1604_OP_FLAG_SL1} for AT88SC1604 card,
     * {@link #AT88SC1608_OP_FLAG_PW_R} for AT88SC1608 card,
     * {@link #SLE4428_OP_FLAG_RW} for SLE4428 card.
     * @param spFlag SPECIFY FLAG constants.
     * {@link #AT88SC101_SP_FLAG_LSB} for AT88SC101 card,
     * {@link #AT88SC102_SP_FLAG_LSB} for AT88SC102 card,
     * {@link #AT88SC153_ZONE_TYPE_UZ0} for AT88SC153 card,
     * {@link #AT88SC1604_SP_FLAG_LSB} for AT88SC1604 card.
     * @param data This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int pac(int zone, int opFlag, int spFlag, PosByteArray data){
        // Same as the explicit pac, with the current cardType field filled in.
        return pac(cardType, zone, opFlag, spFlag, data);
    }

    /**
     * Transmit APDU commands.
     *
     * @param cmd Byte array pointer to the commands
     * @param rsp Information about this parameters.
     * If the return value is equal to zero, rsp.length indicates the response data length,
     * which is located in rsp.data; or rsp.length is invalid and rsp.data is not allocated.
     * If rsp.data is not allocated, there is a exception with the card, use {@link #status()}
     * for card status.
     * @return 0:Transmit APDU successfully;
     * -1:Device error;
     * -2:Command length is invalid;
     * -3:Transmit timeout;
     * Other:Initialize fail. Different values mean different causes.
     */
    public int transmitRawCmd(byte[] cmd, PosByteArray rsp){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        // Returns -1 when not opened. This is the same value documented for a device error, so
        // callers cannot tell the two apart from the result alone.
        if(!opened){
            PosLog.e("PosMemoryCardReader", "transmitRawCmd:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            // cmd and rsp go to the service as given. No length or null check is made on this
            // side.
            ret = cardReaderService.transmitRawCmd(cmd, rsp);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Gets magnetic memory card type.
     *
     * @return return the types of magnetic memory cards supported.
     * -1 if error occurs.
     */
    public int getSupportCardType()
    {
        // Requires no open, so supported types can be queried before choosing one for open.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        int ret = -1;
        try{
            ret = cardReaderService.getSupportCardType();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Checks whether a magnetic memory card is supported.
     *
     * @param index Index from the supported list
     *
     * @return true read card supported
     * false read card not supported.
     */
    public boolean isSupportCardType(int index)
    {
        // Requires no open. The index is passed to the service unchecked.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        boolean ret = false;
        try{
            ret = cardReaderService.isSupportCardType(index);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Reads from a memory card with every parameter given explicitly.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int read(int cardType, int zone, int opFlag, int specFlag, int destAddr, int len, PosByteArray returnParam){
        // The explicit forms send their cardType argument as given. They neither read nor update
        // the field, and no argument is range-checked before forwarding.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMemoryCardReader", "read:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            // ret stays -1 if the call throws RemoteException.
            ret = cardReaderService.read(cardType, zone, opFlag, specFlag, destAddr, len, returnParam);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Writes to a memory card with every parameter given explicitly.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int write(int cardType, int zone, int opFlag, int srcAddr, int specFlag, byte[] data){
        // Same guards as read: NullPointerException without a service, and -1 when not opened.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMemoryCardReader", "write:: device is not opened!");
            return -1;
        }

        int ret = -1;

        try{
            // data is forwarded as is. Null or empty arrays are not rejected here.
            ret = cardReaderService.write(cardType, zone, opFlag, srcAddr, specFlag, data);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Updates a memory card with every parameter given explicitly.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int update(int cardType, int zone, int opFlag, int srcAddr, byte[] data){
        // Same guards as read: NullPointerException without a service, and -1 when not opened.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMemoryCardReader", "update:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.update(cardType, zone, opFlag, srcAddr, data);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Verifies data of a memory card with every parameter given explicitly.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int verify(int cardType, int zone, int opFlag, int srcAddr, byte[] data){
        // Same guards as read: NullPointerException without a service, and -1 when not opened.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMemoryCardReader", "verify:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.verify(cardType, zone, opFlag, srcAddr, data);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Performs pac operation with every parameter given explicitly.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int pac(int cardType, int zone, int opFlag, int spFlag, PosByteArray data){
        // Same guards as read: NullPointerException without a service, and -1 when not opened.
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMemoryCardReader", "pac:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            // data is handed to the service, which can fill it with the operation's return data.
            ret = cardReaderService.pac(cardType, zone, opFlag, spFlag, data);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }
}
