/*
 * Drives a PBOC/EMV debit or credit card through ISO 7816 APDUs sent via the static cardInterface
 * callback. Each flow powers on, selects the payment directory and reads its first record for an
 * AID, selects that AID for its PDOL, sends GET PROCESSING OPTIONS and reads the records it lists.
 * readCardInfo and readTrack2Data stop there apart from two GET DATA calls, while readCardData and
 * runOnlineTransaction go on to a first GENERATE AC and pack the reply into a TLV block.
 * processIssuerScripts later finishes an online transaction from static state left by one of those
 * two in the same process. All state is in static fields shared by every call, so calls must not
 * overlap, and int results are 0 on success.
 */
package com.lanmemex.pboc;

import android.text.format.Time;
import android.util.Log;

import com.lanmemex.callback.CallBackInterface;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;

/**
 * PBOC 借贷记卡读卡及交易处理
 */
final class PbocCardReader {
	 
	 /**
	  * Returns 0, the same value the other int methods here use to signal success.
	  */
	 public static int getDefaultStatus(){
		 
		 return 0;
		 
	 }
	/**
	 * Generic failure code returned by selectAid and processIssuerScripts; other methods return a
	 * literal -1 with the same meaning.
	 */
	private static int errorCode = -1;
	private static String logTag = "pboc";

	/**
	 * One-byte tags below are found by findTag's single-byte scan and the two-byte ones (9F36,
	 * 9F38) by its two-byte scan, which is why all are stored as ints.
	 */
	private static int aidTag = 0x4F; // Application Identifier (AID)
	
	private static int responseTemplateTag = 0x80; // Response Message Template Format 1
	private static int issuerScriptTag = 0x86; // Issuer Script Command
	private static int sfiTag = 0x88; // Short File Identifier (SFI)
	private static int cdol1Tag = 0x8c; // Card Risk Management Data Object List 1 (CDOL1)
	private static int cdol2Tag = 0x8d; // Card Risk Management Data Object List 2 (CDOL2)
	private static int issuerAuthTag = 0x91; // Issuer Authentication Data
	private static int atcTag = 0x9F36; // Application Transaction Counter (ATC)
	private static int pdolTag = 0x9F38; // Processing Options Data Object List (PDOL)
	
	/**
	 * Must be set before any public method runs, since sendApdu, powerOn and processIssuerScripts
	 * call it directly.
	 */
	public static CallBackInterface cardInterface;

	/**
	 * Written by each entry point (0x60 for the read-only ones) and sent by fillTlvData when a
	 * data object list asks for tag 9C.
	 */
	private static byte transactionType;
	/**
	 * Holds the total size of the first GENERATE AC command, header included, so
	 * processIssuerScripts can replay its data bytes from gacData.
	 */
	private static int  gpoLength;
	private static int  idLength;
	private static int  cardholderNameLength;
	private static int  cardholderNameExtLength;
	/**
	 * Set by parseCdol; processIssuerScripts compares the two lengths to choose how the second
	 * GENERATE AC is laid out.
	 */
	private static byte cdol1Length;
	private static byte cdol2Length;
	private static int  track2Length;
	/**
	 * Length of the issuer application data in the first GENERATE AC reply; both the 9F10 element
	 * and the 89-plus-this length reported to callers depend on it.
	 */
	private static int  issuerDataLength;

	/**
	 * BCD year, month and day captured by fillTlvData when a list asks for tag 9A, later emitted
	 * by buildCommandData.
	 */
	private static byte[] currentDate           = new byte[3];
	/**
	 * Rewritten with these same five bytes every time fillTlvData meets tag 95, so this is what
	 * the card always receives for that tag.
	 */
	private static byte[] 	defaultTvr          = {(byte) 0x80, 0x00, 0x04, (byte) 0xE8, 0x00};
	/**
	 * CDOL lists copied by parseCdol; cdol1Data is what fillTlvData fills for the first GENERATE
	 * AC.
	 */
	private static byte[] 	cdol1Data           = new byte[100];
	private static byte[] 	cdol2Data           = new byte[100];
	private static byte[] 	gpoAip              = new byte[4];
	/**
	 * Only the first four bytes are used: readApplicationData refreshes them, fillTlvData sends
	 * them for 9F37 and buildCommandData copies them into its output.
	 */
	private static byte[] 	randomNumber        = new byte[10];
	/**
	 * Receives the first two value bytes of the GPO reply; getProcessingOptions hands the bytes
	 * after them to readApplicationData as the record list.
	 */
	private static byte[] 	afl                 = new byte[2];
	private static byte[] 	track2Data          = new byte[100];
	/**
	 * Six-byte amount copied from the caller's dateAmount by the transaction entry points and
	 * zeroed by the read-only ones; fillTlvData sends it for 9F02.
	 */
	private static byte[] 	amount              = new byte[20];
	/**
	 * Full first GENERATE AC command, header and data, kept so the second one can reuse its data
	 * bytes.
	 */
	private static byte[] 	gacData             = new byte[200];
	private static byte[] 	cardId              = new byte[100];
	private static byte[] 	idType              = new byte[2];
	private static byte[] 	cardholderName      = new byte[100];
	private static byte[] 	cardholderNameExt   = new byte[100];
	/**
	 * These fields are set at the end of buildCommandData and read back by processIssuerScripts,
	 * which re-emits them in its own TLV block.
	 */
	private static byte[] 	terminalCapabilities= new byte[3];
	private static byte[] 	tvr                 = new byte[5];
	private static byte[] 	atc                 = new byte[2];
	private static byte[] 	aip                 = new byte[2];
	private static byte[] 	terminalCountryCode = new byte[2];
	private static byte[] 	transactionDate     = new byte[3];
	private static byte[] 	amountAuthorized    = new byte[6];
	private static byte[] 	terminalCurrencyCode= new byte[2];
	private static byte[] 	amountOther         = new byte[6];
	private static byte[] 	unpredictableNumber = new byte[4];
	/**
	 * Filled from record tags 5F34 and 5F24 in parseRecordTlv.
	 */
	private static byte[]   panSequenceNumber   = new byte[10];
	private static byte[]   expiryDate          = new byte[10];
	private static int sequenceNumber;

	/*
	 * 第一次 GENERATE AC
	 */
	private static int generateAc(final byte referenceControl, byte[] acDataOut, byte[] responseDataOut) {
		// Sends GENERATE AC with the CDOL1 list filled by fillTlvData and keeps the whole command
		// in gacData. On a 90 00 reply of at least 20 bytes it fills acDataOut with the first 29
		// data bytes sent, fixed bytes 7C 00, reply bytes 3-4 and 16-19, and copies the 0x80
		// template value into responseDataOut. That value starts with CID, two ATC bytes and the
		// eight-byte cryptogram, so issuerDataLength is its length minus 11: a template length of
		// 0x1D (29) leaves 18.
		byte[] recvbuffer = new byte[1024];
		byte[] sndbuffer = new byte[1024];
		byte[] tlvBuffer = new byte[1024];
		byte[] getResponseBuffer = new byte[1024];
		byte[] cryptogram = new byte[80];
		byte[] cidBuffer = new byte[100];
		int[] sLength = new int[2];
		int[] tlvLength = new int[2];
		int iRet;
		int length;

		// CLA 80, INS AE is GENERATE AC; P1 0x80 asks the card for an ARQC, and no Le byte follows
		// the data.
		sndbuffer[0] = (byte) 0x80;
		sndbuffer[1] = (byte) 0xAE;
		sndbuffer[2] = (byte) 0x80;
		sndbuffer[3] = 0x00;
		fillTlvData(cdol1Data, cdol1Length, tlvBuffer, tlvLength);
		length = tlvLength[0];
		sndbuffer[4] = (byte) length;
		copyBytes(sndbuffer, 5, tlvBuffer, 0, length);
		copyBytes(gacData, 0, sndbuffer, 0, tlvLength[0] + 5);
		length = tlvLength[0];
		// Header plus data; processIssuerScripts subtracts the 5 again to get the data size.
		gpoLength = length + 5;
		iRet = sendApdu(length + 5, sndbuffer, recvbuffer, sLength);
		if (iRet != 0) {
			return iRet;
		}

		// A two-byte 61 xx reply means xx bytes are waiting, so GET RESPONSE (00 C0) with Le xx
		// fetches them into the same buffer before the status check.
		if ((sLength[0] == 2) && (recvbuffer[0] == 0x61)) {
			getResponseBuffer[0] = 0x00;
			getResponseBuffer[1] = (byte) 0xC0;
			getResponseBuffer[2] = 0x00;
			getResponseBuffer[3] = 0x00;
			getResponseBuffer[4] = recvbuffer[1];
			iRet = sendApdu(5, getResponseBuffer, recvbuffer, sLength);
			if (iRet != 0) {
				return iRet;
			}
		}
		// Bytes are signed, so adding 256 turns 0x90 read as -112 back into 0x90; the reply must
		// end in 90 00.
		if ((recvbuffer[sLength[0] - 2] + 256 == 0x90)
				&& (recvbuffer[sLength[0] - 1] == 0x00)) {
			// A shorter reply could not hold bytes 16-19 copied into acDataOut below.
			if (sLength[0] < 20) {
				return -1;
			}
			copyBytes(cryptogram, 0, recvbuffer, 5, 8);
			copyBytes(cidBuffer, 0, recvbuffer, 2, 1);
			copyBytes(acDataOut, 0, sndbuffer, 5, 29);
			acDataOut[29] = 0x7C;
			acDataOut[30] = 0x00;
			copyBytes(acDataOut, 31, recvbuffer, 3, 2);
			copyBytes(acDataOut, 33, recvbuffer, 16, 4);
			iRet = findTag(recvbuffer, sLength[0], responseTemplateTag, responseDataOut, tlvLength);
			issuerDataLength = tlvLength[0] - 11;
			if (iRet != 0) {
				return iRet;
			}
			return 0;
		}
		return -1;
	}
	
	/**
	 * Runs the flow up to the first GENERATE AC: stores the amount, powers on, selects directory
	 * and AID, sends GPO, reads records, copies track 2 and the PAN sequence byte out, then
	 * requests the cryptogram and packs it with buildCommandData. cardDataLengthOut is 89 plus the
	 * issuer data length, the fixed TLV overhead buildCommandData writes; with 18 issuer bytes it
	 * is 107. Any step's non-zero code is returned at once, leaving later outputs untouched.
	 */
	public static int readCardData(final byte processType, final byte[] dateAmount, byte[] panSequenceOut, byte[] track2DataOut, int[] track2LengthOut, byte[] cardDataOut, int[] cardDataLengthOut){
		
		byte[] recvbuffer = new byte[1024];
		byte[] physicalBuf = new byte[100];
		byte[] acData = new byte[100];
		byte[] gacResponse = new byte[100];
		byte[] cardCdolParseBuf = new byte[100];
		byte[] cardData = new byte[30];
		int[] cdolLength = new int[2];
		int[] physicalLength = new int[2];
		byte[] handleStatusBuf = new byte[2];
		int iRet;
		
		//送CDOL授权金额
		copyBytes(amount, 0, dateAmount, 0, 6);
		transactionType=processType;
		
		//上电
		iRet = powerOn(recvbuffer, handleStatusBuf);
		if(iRet != 0){
			return iRet;
		}
		
		//选择支付环境，取得AID
		iRet = selectPaymentDirectory(physicalBuf,physicalLength);
		if(iRet != 0){
			return iRet;
		}
		copyBytes(cardData, 0, physicalBuf, 0, physicalLength[0]);
		
		// The AID read from the directory record is selected here and its PDOL lands in
		// cardCdolParseBuf; physicalLength is then reused for the record-list length.
		iRet = extractPdol(physicalBuf, physicalLength[0], cardCdolParseBuf, cdolLength);
		if(iRet != 0){
			return iRet;
		}
		
		//处理读卡
		clearBuffer(recvbuffer);
		iRet = getProcessingOptions(cardCdolParseBuf, cdolLength[0], recvbuffer, physicalLength);
		if (iRet != 0) {
			return iRet;
		}
		// Reading the records also finds CDOL1, which generateAc needs, and refreshes the random
		// bytes used for 9F37.
		iRet = readApplicationData(recvbuffer, physicalLength[0]);
		if(iRet!=0){
			return iRet;
		}
		
		// track2Data and track2Length are not cleared by this method, so if no acceptable tag 57
		// was read they still hold an earlier card's values.
		copyBytes(track2DataOut, 0, track2Data, 0, track2Length);
		panSequenceOut[0] = panSequenceNumber[0];
		track2LengthOut[0] = track2Length;
		
		clearBuffer(physicalBuf);
		clearBuffer(acData);
		clearBuffer(gacResponse);
		
		iRet = generateAc((byte) 0x80, acData, gacResponse);
		if(iRet != 0)
			return iRet;
		
		//CardData
		buildCommandData(acData, gacResponse, cardDataOut);
		
		cardDataLengthOut[0] = 89 + issuerDataLength;
		return 0;
	}

	/*
	 * 发送apdu
	 */
	private static int sendApdu(final int i, final byte[] sndbuffer, byte[] recvbuffer,
			  final int[] sLength) {
		 // Every command except power on and off reaches the card here; the leading 0 goes
		 // straight to Apdu_Command, i is the command length and sLength[0] receives the reply
		 // length, which callers treat as including the two status bytes. Only byte counts are
		 // logged, never contents.
		 int iret;
		
		iret = cardInterface.Apdu_Command(0, i, sndbuffer, recvbuffer, sLength);
		Log.e(logTag, "Send:" + i + " bytes");
		Log.e(logTag, "Recv:" + sLength[0] + " bytes");
		
		return iret;			
	}

	/*
	 * 读取数据
	 */
	public static int readRecord(final int tag, byte[] physicalReadVersionOut, int[] physicalReadLengthOut) {
		
		// Public entry to readRecordData: tag is a two-byte GET DATA tag such as 0x9F79, and its
		// value lands in physicalReadVersionOut.
		return readRecordData(tag, physicalReadVersionOut, physicalReadLengthOut);
	}
	
	public static int runOnlineTransaction(byte[] dateAmount, byte procType, 
			byte[] cardtlvOut, int[] cardtlvLenOut){
		// Same sequence as readCardData without returning track 2 or the PAN sequence; it leaves
		// gacData, gpoLength, the CDOL lengths and buildCommandData's saved fields ready for
		// processIssuerScripts.
		byte[] recvbuffer = new byte[1024];
		byte[] physicalBuf = new byte[100];
		byte[] acData = new byte[100];
		byte[] gacResponse = new byte[100];
		byte[] cardCdolParseBuf = new byte[100];
		byte[] cardData = new byte[30];
		int[] cdolLength = new int[2];
		int[] physicalLength=new int[2];
		byte[] handleStatusBuf = new byte[2];
		int iRet;
		
		//送CDOL授权金额
		copyBytes(amount, 0, dateAmount, 0, 6);
		transactionType=procType;
		
		//上电
		iRet = powerOn(recvbuffer, handleStatusBuf);
		if(iRet != 0){
			return iRet;
		}
		
		//选择支付环境，取得AID
		iRet = selectPaymentDirectory(physicalBuf,physicalLength);
		if(iRet != 0){
			return iRet;
		}
		copyBytes(cardData, 0, physicalBuf, 0, physicalLength[0]);
		
		iRet = extractPdol(physicalBuf, physicalLength[0], cardCdolParseBuf, cdolLength);
		if(iRet != 0){
			return iRet;
		}
		
		//处理读卡
		clearBuffer(recvbuffer);
		iRet = getProcessingOptions(cardCdolParseBuf, cdolLength[0], recvbuffer, physicalLength);
		if (iRet != 0) {
			return iRet;
		}
		iRet = readApplicationData(recvbuffer, physicalLength[0]);
		if(iRet!=0){
			return iRet;
		}
		
		clearBuffer(physicalBuf);
		clearBuffer(acData);
		clearBuffer(gacResponse);
		
		iRet = generateAc((byte) 0x80, acData, gacResponse);
		if(iRet != 0){
			return iRet;
		}
		
		buildCommandData(acData, gacResponse, cardtlvOut);

		cardtlvLenOut[0] = 89 + issuerDataLength;
		return 0;
	
	}

	/*
	 * 提取TLV数据
	 */
	private static int findTag(final byte[] sourceBuffer, final int sourceLength,
			final int tagToSearch, final byte[] destBuffer, final int[] destBufferLength) {
		// Scans raw bytes instead of walking TLV structure: the first position whose byte, or byte
		// pair for tags 256 to 65535, equals the tag is taken, the next byte is read as an
		// unsigned length and the value after it is copied out. A match is kept only if that many
		// bytes remain from the match position; otherwise scanning continues. No match, or a tag
		// of 0, 255 or above 65535, gives -1. Example: tag 0x88 over 6F ... 88 01 01 yields the
		// single byte 01.
		int tagLen;

		if ((tagToSearch > 0) && (tagToSearch < 255)) {
			for (int number = 0; number < sourceLength; number++) {
				int tag = sourceBuffer[number];
				// Java bytes are signed; adding 256 makes 0x80-0xFF comparable with the int tag.
				if (tag < 0) {
					tag += 256;
				}
				if (tag == tagToSearch) {
					tagLen = sourceBuffer[number + 1];
					if (tagLen < 0) {
						tagLen += 256;
					}
					if (sourceLength - number >= tagLen) {
						copyBytes(destBuffer, 0, sourceBuffer, number + 2, tagLen);
						destBufferLength[0] = tagLen;
						return 0;
					}
				}
			}
		} else if ((tagToSearch > 255) && (tagToSearch < 65536)) {
			// 0x9F38 becomes 0x9F and 0x38; the byte casts keep signed forms so they compare
			// directly with buffer bytes.
			byte tagHigh = (byte) (tagToSearch / 256);
			byte tagLow = (byte) (tagToSearch % 256);

			for (int number = 0; number < sourceLength - 1; number++) {
				if ((sourceBuffer[number] == tagHigh) && (sourceBuffer[number + 1] == tagLow)) {
					tagLen = sourceBuffer[number + 2];
					if (tagLen < 0) {
						tagLen += 256;
					}
					if (sourceLength - number >= tagLen) {
						copyBytes(destBuffer, 0, sourceBuffer, number + 3, tagLen);
						destBufferLength[0] = tagLen;
						return 0;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Read-only flow: clears the cached name, ID, expiry and PAN sequence fields, runs power on
	 * through record reading with type 0x60 and a zero amount, copies card number, name, ID type
	 * and number, expiry and PAN sequence out, then fetches tags 9F79 and 9F77 with GET DATA.
	 * Outputs are written in that order, so a failing GET DATA still leaves the earlier outputs
	 * filled.
	 */
	public static int readCardInfo(final String[] cardNumberOut,
			final byte[] defaultNameOut, final byte[] nameLengthOut,
			final byte[] docTypeOut, final byte[] docNumberOut,
			final byte[] eCashBalOut, final byte[] balanceLimitOut,
			final byte[] validDateOut, final byte[] applicationSeqOut) {

		byte[] sndbuffer = new byte[1024];
		byte[] buffer = new byte[100];
		byte[] cardCdolParseData = new byte[100];
		byte[] cardData = new byte[30];
		String cardno;
		int rc;
		int[] cardLenList = new int[2];
		byte[] handleStatusBuf = new byte[2];
		int[] recordLen = new int[2];
		
		clearBuffer(amount);
		clearBuffer(cardholderName);
		cardholderNameLength = 0;
		clearBuffer(cardholderNameExt);
		cardholderNameExtLength = 0;
		clearBuffer(cardId);
		clearBuffer(idType);
		clearBuffer(expiryDate);
		clearBuffer(panSequenceNumber);

		transactionType = 0x60;

		//上电复位
		rc = powerOn(sndbuffer, handleStatusBuf);
		if(rc != 0){
			return rc;
		}
		
		//选择支付环境，取得AID
		rc = selectPaymentDirectory(buffer,recordLen);
		if(rc != 0){
			return rc;
		}
		copyBytes(cardData, 0, buffer, 0, recordLen[0]);
				
		rc = extractPdol(buffer, recordLen[0], cardCdolParseData, cardLenList);
		if(rc != 0){
			return rc;
		}
		
		/*************************** 处理读卡**************************/
		clearBuffer(sndbuffer);
		rc = getProcessingOptions(cardCdolParseData, cardLenList[0], sndbuffer, recordLen);
		if (rc != 0) {
			return rc;
		}

		rc = readApplicationData(sndbuffer,recordLen[0]);
		if(rc!=0){
			return rc;
		}

		/** ***********get card number from track 2 *************************** */
		cardno="";
		// Builds the PAN as hex digits until the separator: a byte whose low nibble is D or F adds
		// only its high nibble and stops, and one whose high nibble is D or F stops at once.
		// Example: 62 22 58 D2 gives 622258, while 45 3D gives 453.
		for(int i=0;i<track2Length;i++)
		{
			if(((track2Data[i] & 0x0D) == 0x0D)){
				cardno += Integer.toHexString(
						(255 & ((track2Data[i] & 0xF0) / 16))).toUpperCase();
				break;
			}
			if(((track2Data[i] & 0xD0) == 0xD0)){
				break;
			}
			cardno += ByteUtil.byteToHexString(track2Data[i]);
		}
		cardNumberOut[0] = cardno;
		
		/************************ get userName ******************************/
		if(cardholderNameLength>0){
			nameLengthOut[0]=(byte) cardholderNameLength;
			try{
			System.arraycopy(cardholderName, 0, defaultNameOut, 0, cardholderNameLength);
			}catch(Exception e){}
		}else{
			if(cardholderNameExtLength>0){
				nameLengthOut[0]=(byte) cardholderNameExtLength;
				try{
				System.arraycopy(cardholderNameExt, 0, defaultNameOut, 0, cardholderNameExtLength);
				}catch(Exception e){}
			}		
		}
		/**************************** idType ***********************************/
		docTypeOut[0] = idType[0];
				
		/************************** get certNo *****************************************/
		try{
			// Always 40 bytes from the 100-byte cardId, whatever idLength holds; a shorter
			// docNumberOut makes arraycopy throw before copying, so nothing is written.
			System.arraycopy(cardId, 0, docNumberOut, 0, 40);
		}catch(Exception e){}
		
		/******************* getEffDate ************************************/
		try{
			System.arraycopy(expiryDate, 0, validDateOut, 0, 3);
		}catch(Exception e){}
		
		/******************* getAPN ************************************/
		applicationSeqOut[0] = panSequenceNumber[0];

		/*********************** get nowBalance (9F79) ******************************/
		rc = readRecordData(0x9F79, eCashBalOut, recordLen);
		if (rc != 0) {
			return rc;
		}
		/***************** get limitedBalance (9F77) ********************************/
		rc = readRecordData(0x9F77, balanceLimitOut, recordLen);
		if (rc != 0) {
			return rc;
		}
		return 0;
	}
	
	public static int readTrack2Data( int[] track2LengthOut, byte[] track2DataOut){
		// Shorter read-only flow that stops after the records and returns only track 2; since
		// track2Data and track2Length are not cleared first, a card without an acceptable tag 57
		// returns what an earlier read left there.
		byte[] sndbuffer = new byte[1024];
		byte[] buffer = new byte[100];
		byte[] cardCdolParseData = new byte[100];
		byte[] cardData = new byte[30];
		int rc;
		int[] cardLenList = new int[2];
		int[] recordLen = new int[2];
		byte[] handleStatusBuf = new byte[2];
		
		clearBuffer(amount);

		transactionType = 0x60;

		//上电复位
		rc = powerOn(sndbuffer, handleStatusBuf);
		if(rc != 0){
			return rc;
		}
		
		//选择支付环境，取得AID
		rc = selectPaymentDirectory(buffer,recordLen);
		if(rc != 0){
			return rc;
		}
		copyBytes(cardData, 0, buffer, 0, recordLen[0]);
				
		rc = extractPdol(buffer, recordLen[0], cardCdolParseData, cardLenList);
		if(rc != 0){
			return rc;
		}
		
		/*************************** 处理读卡**************************/
		clearBuffer(sndbuffer);
		rc = getProcessingOptions(cardCdolParseData, cardLenList[0], sndbuffer, recordLen);
		if (rc != 0) {
			return rc;
		}

		rc = readApplicationData(sndbuffer,recordLen[0]);
		if(rc!=0){
			return rc;
		}
		copyBytes(track2DataOut, 0, track2Data, 0, track2Length);
		track2LengthOut[0]=track2Length;

		return 0;

	}

	private static void clearBuffer(byte[] buffer) {
		// Zeroes the whole array, not only a used prefix.
		for ( int i = 0; i < buffer.length; i++) {
			buffer[i] = 0;
		}
	}

	private static void copyBytes(byte[] dest,int destPos,byte[] src,int srcPos, long length){
		// Destination comes first, unlike System.arraycopy. Any exception, such as a negative
		// length or a range past either array, is swallowed; arraycopy checks bounds before
		// copying, so such a call leaves dest unchanged and the caller is not told.
		int desLength=(int)length;
		try{
		System.arraycopy(src, srcPos, dest, destPos, desLength);
		}catch(Exception e){}
	}

	private static void buildCommandData(byte[] cardBuf, byte[] gpoBuf, byte[] resultBuf) {
		// Assembles the online TLV block: gpoBuf is the GENERATE AC template value (CID at 0, ATC
		// at 1-2, cryptogram at 3-10, issuer data from 11) and cardBuf is acData, whose first 29
		// bytes are the CDOL1 data sent. Fifteen elements are written, 9F26 through 9F34, costing
		// 89 bytes plus the issuer data length. The pieces are then saved in static fields for
		// processIssuerScripts.
		byte[] junkBuf = new byte[8];
		byte[] shortBuf = new byte[2];
		byte[] tempBuf = new byte[100];
		byte[] randomBuf = new byte[4];
		byte[] atcBuf = new byte[2];
		byte[] dateBuf = new byte[5];
		byte[] dateTimeBuf = new byte[3];
		byte[] seqBuf = new byte[2];
		byte[] amountBuf = new byte[6];
		byte[] countryBuf = new byte[2];
		byte[] aipBuf = new byte[2];
		byte[] currencyBuf = new byte[8];
		byte[] otherAmountBuf = new byte[6];
		byte[] capBuf = new byte[6];
		byte[] capBuf2 = new byte[6];
		int length = 0;

		copyBytes(junkBuf, 0, gpoBuf, 3, 8);
		copyBytes(shortBuf, 0, gpoBuf, 0, 2);
		copyBytes(tempBuf, 0, gpoBuf, 11, issuerDataLength);
		copyBytes(randomBuf, 0, randomNumber, 0, 4);
		copyBytes(atcBuf, 0, gpoBuf, 1, 2);
		// Offsets assume CDOL1 starts with 9F02 (0-5), 9F03 (6-11), a two-byte item (12-13), 95
		// (14-18), another two-byte item (19-20), a three-byte item and 9C at 24.
		copyBytes(dateBuf, 0, cardBuf, 14, 5);
		copyBytes(dateTimeBuf, 0, currentDate, 0, 3);
		copyBytes(seqBuf, 0, cardBuf, 24, 1);
		copyBytes(amountBuf, 0, cardBuf, 0, 6);
		// Bytes 12-13 are emitted under 5F2A and bytes 19-20 under 9F1A; the saved fields at the
		// end keep the same pairing, so processIssuerScripts emits identical values.
		copyBytes(countryBuf, 0, cardBuf, 12, 2);
		copyBytes(aipBuf, 0, gpoAip, 0, 2);
		copyBytes(currencyBuf, 0, cardBuf, 19, 2);
		copyBytes(otherAmountBuf, 0, cardBuf, 6, 6);
		// Fixed values for 9F33 and 9F34; only the first three bytes of each buffer are written
		// out.
		capBuf[0] = 0x60;
		capBuf[1] = 0x40;
		capBuf[2] = (byte) 0xE8;
		capBuf2[0] = 0x3F;
		capBuf2[1] = 0;
		capBuf2[2] = 0;

		/** build data command */
		int index = 0;
		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = (byte) 0x26;
		++index;
		resultBuf[index] = 8;
		++index;
		copyBytes(resultBuf, index, junkBuf, 0, 8);
		index += 8;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = (byte) 0x27;
		++index;
		resultBuf[index] = 1;
		++index;
		copyBytes(resultBuf, index, shortBuf, 0, 1);
		++index;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x10;
		++index;
		length = issuerDataLength;
		// The length byte comes from issuerDataLength, cast to a byte.
		resultBuf[index] = (byte) length;
		++index;
		copyBytes(resultBuf, index, tempBuf, 0, length);
		index += length;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x37;
		++index;
		resultBuf[index] = 4;
		++index;
		copyBytes(resultBuf, index, randomBuf, 0, 4);
		index += 4;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x36;
		++index;
		resultBuf[index] = 2;
		++index;
		copyBytes(resultBuf, index, atcBuf, 0, 2);
		index += 2;

		resultBuf[index] = (byte) 0x95;
		++index;
		resultBuf[index] = 5;
		++index;
		copyBytes(resultBuf, index, dateBuf, 0, 5);
		index += 5;

		resultBuf[index] = (byte) 0x9A;
		++index;
		resultBuf[index] = 3;
		++index;
		copyBytes(resultBuf, index, dateTimeBuf, 0, 3);
		index += 3;

		resultBuf[index] = (byte) 0x9C;
		++index;
		resultBuf[index] = 1;
		++index;
		copyBytes(resultBuf, index, seqBuf, 0, 1);
		++index;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x02;
		++index;
		resultBuf[index] = 6;
		++index;
		copyBytes(resultBuf, index, amountBuf, 0, 6);
		index += 6;

		resultBuf[index] = (byte) 0x5F;
		++index;
		resultBuf[index] = 0x2A;
		++index;
		resultBuf[index] = 2;
		++index;
		copyBytes(resultBuf, index, countryBuf, 0, 2);
		index += 2;

		resultBuf[index] = (byte) 0x82;
		++index;
		resultBuf[index] = 2;
		++index;
		copyBytes(resultBuf, index, aipBuf, 0, 2);
		index += 2;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x1A;
		++index;
		resultBuf[index] = 2;
		++index;
		copyBytes(resultBuf, index, currencyBuf, 0, 2);
		index += 2;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x03;
		++index;
		resultBuf[index] = 6;
		++index;
		copyBytes(resultBuf, index, otherAmountBuf, 0, 6);
		index += 6;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x33;
		++index;
		resultBuf[index] = 3;
		++index;
		copyBytes(resultBuf, index, capBuf, 0, 3);
		index += 3;

		resultBuf[index] = (byte) 0x9F;
		++index;
		resultBuf[index] = 0x34;
		++index;
		resultBuf[index] = 3;
		++index;
		copyBytes(resultBuf, index, capBuf2, 0, 3);
		index += 3;

		// Saved for processIssuerScripts, which runs in a later call and sees only these fields.
		copyBytes(terminalCapabilities, 0, capBuf, 0, 3);
		copyBytes(tvr, 0, dateBuf, 0, 5);
		copyBytes(atc, 0, atcBuf, 0, 2);
		copyBytes(aip, 0, aipBuf, 0, 2);
		copyBytes(terminalCountryCode, 0, currencyBuf, 0, 2);
		copyBytes(transactionDate, 0, dateTimeBuf, 0, 3);
		copyBytes(amountAuthorized, 0, amountBuf, 0, 6);
		copyBytes(terminalCurrencyCode, 0, countryBuf, 0, 2);
		copyBytes(amountOther, 0, otherAmountBuf, 0, 6);
		copyBytes(unpredictableNumber, 0, randomBuf, 0, 4);
	}


	/*
	 * GET DATA 读取卡片数据
	 */
	private static int readRecordData( final int readVersion, byte[] readData,  int[] DrecvbufferLen) {

		// Sends GET DATA (80 CA) for the two-byte tag with Le 0 and copies the value, taking the
		// reply as two tag bytes, one length byte, the value and a two-byte status word: 9F 79 06,
		// six bytes, 90 00 is 11 bytes and yields six. DsndBuffer only holds the split tag;
		// DrecvBuffer is the command sent.
		byte[] DsndBuffer = new byte[2];
		byte[] DrecvBuffer = new byte[10];
		byte[] DrecvbufferTemp = new byte[30];
		int[] DsLength = new int[2];// recvbufferLen

		int iRet;
		// 0x9F79 / 256 gives 0x9F and % 256 gives 0x79.
		DsndBuffer[0] = (byte) (readVersion / 256);
		DsndBuffer[1] = (byte) (readVersion % 256);

		DrecvBuffer[0] = (byte) 0x80;
		DrecvBuffer[1] = (byte) 0xCA;
		DrecvBuffer[2] = DsndBuffer[0];
		DrecvBuffer[3] = DsndBuffer[1];
		DrecvBuffer[4] = 0x00;

		iRet = sendApdu(5, DrecvBuffer, DrecvbufferTemp, DsLength);

		if (iRet != 0) {
			return iRet;
		}
		copyBytes(readData, 0, DrecvbufferTemp, 3, DsLength[0] - 5);
		DrecvbufferLen[0] = DsLength[0] - 5;

		return 0;
	}

	/*
	 * 按AFL读取记录并解析其中的数据
	 */
	private static int readApplicationData(final byte[] aflBuf, final int aflLength) {
		// Reads the list as 4-byte entries (SFI byte, first record, last record, one more byte)
		// through parseRecordTlv, stopping on a non-zero result, where 100 counts as success; 8
		// bytes make two entries and any remainder is ignored. Afterwards it draws four random
		// bytes and sends GET DATA for the ATC into a local buffer.
		byte[] atcBuffer = new byte[200];
		byte[] aflEntry = new byte[50];
		int[] atcLength = new int[2];
		int iRet;

		// 每个AFL条目占4字节
		for (int i = 0; i < aflLength / 4; i++) {
			copyBytes(aflEntry, 0, aflBuf, i << 2, 4);
			iRet = parseRecordTlv(aflEntry);
			if (iRet != 0) {
				if (iRet == 100) {
					return 0;
				}
				return iRet;
			}
		}

		// Drawn here, before generateAc runs, so the CDOL1 data and buildCommandData both carry
		// these bytes.
		SecureRandom random = new SecureRandom();
		for (int i = 0; i < 4; i++) {
			randomNumber[i] = (byte) random.nextInt(256);
		}
		readRecordData(atcTag, atcBuffer, atcLength);
		return 0;
	}

	private static int parseRecordTlv(  final byte[] aflEntry) {

		// Reads each record with READ RECORD (00 B2), passing replies to parseCdol until CDOL1 is
		// found, and scans any reply starting with template 0x70 for track 2, PAN sequence,
		// expiry, ID number, ID type and names, storing them in static fields. A failed send ends
		// the loop quietly; the method returns 0 in every case.
		byte[] recvbuffer = new byte[1024];
		byte[] recvbufferTemp = new byte[300];
		int[] sLength = new int[2];
		byte[] sndbuffer = new byte[20];
		int m;
		int n;
		int invalidTrack = 0;

		sndbuffer[0] = 0x00;
		sndbuffer[1] = (byte) 0xB2;
		// Record count from the entry: first record 1 and last 3 give three reads.
		m = aflEntry[2] - aflEntry[1] + 1;
		n = 2;

		for (int i = 0; i < m; i++) {

			sndbuffer[2] = (byte) (aflEntry[1] + i);
			// The entry's first byte holds the SFI shifted left three bits, so adding 0x04 gives
			// the P2 that reads by record number: 0x08 becomes 0x0C for SFI 1.
			sndbuffer[3] = (byte) (aflEntry[0] + 0x04);
			sndbuffer[4] = 0x00;

			sLength[0] = 0;
			if (sendApdu(5, sndbuffer, recvbuffer, sLength) != 0) {
				break;
			}
			try{
			Thread.sleep(50);
			}catch(InterruptedException e1){
				e1.printStackTrace();
			}
			// 尚未找到CDOL时继续在记录中查找
			if (n != 0) {
				n = parseCdol(recvbuffer, sLength[0], recvbufferTemp);
			}
			// Every offset inside the template is tried as a tag start, so j walks the value one
			// byte at a time up to the template's length byte, with the tag byte at j+2 and the
			// length at j+3 or j+4.
			if ((recvbuffer[0] == 0x70)) {
				for (int j = 0; j < recvbuffer[1]; j++) {
					byte templateLength = recvbuffer[1];
					int tag = recvbuffer[j + 2];
					if ((tag == 0x57) && ((recvbuffer[j + 3] >= 0x0E) && (recvbuffer[j + 3] < 0x25))) { // 判断tag=57,长度在14-37之间
						// The value must fit inside the template measured from this offset.
						if (templateLength - j >= recvbuffer[j + 3]) {
							int valuePos = j + 4;
							// A first byte passes if it has bit 6 set, or bits 4 and 5, or bits 7
							// and 4, so 0x62 and 0x45 pass while 0x1x, 0x2x and 0x8x fail.
							if (((recvbuffer[valuePos] & 0x30) == 0x30)
									|| ((recvbuffer[valuePos] & 0x40) == 0x40)
									|| ((recvbuffer[valuePos] & 0x50) == 0x50)
									|| ((recvbuffer[valuePos] & 0x60) == 0x60)
									|| ((recvbuffer[valuePos] & 0x90) == 0x90)) {

								// The first six bytes, twelve digits, must each be two BCD digits
								// 0-9; invalidTrack stays set for the rest of this call, so later
								// tag 57 values in it are skipped as well.
								for (int k = 0; k < 6; k++) {
									if (((recvbuffer[valuePos + k] & 0xf0) > 0x90)
											|| ((recvbuffer[valuePos + k] & 0x0f) > 0x09)) {
										System.out.println("continue22:"
												+ ByteUtil.byteToHexString(recvbuffer[valuePos + k]));
										invalidTrack = 1;
										break;
									}
								}
								
								if (invalidTrack == 0) {
									copyBytes(track2Data, 0, recvbuffer, valuePos, recvbuffer[j + 3]);
									track2Length = recvbuffer[j + 3];
									System.out.println("Track_2length = "+track2Length);
									System.out.println("Track_2Data read");
								}								
							}else{
								System.out.println("continue11:"+ByteUtil.byteToHexString(recvbuffer[valuePos]));
							}
						}
					} else if ((tag == 0x5F)
							&& (recvbuffer[j + 3] == (byte) 0x34)
							&& (recvbuffer[j + 4] == (byte) 0x01)) {
						// Tag 5F34 with length 1 stores one byte.
						copyBytes(panSequenceNumber, 0, recvbuffer, j + 5,
								recvbuffer[j + 4]);
					} else if ((tag == 0x5F)
							&& (recvbuffer[j + 3] == (byte) 0x24)
							&& recvbuffer[j + 4] == 0x03) {
						// 有效期
						copyBytes(expiryDate, 0, recvbuffer, j + 5,
								recvbuffer[j + 4]);
					} else if (tag + 256 == 0x9F
							&& recvbuffer[j + 3] == 0x61) {
						// 证件号
						if (recvbuffer[j + 4] <= 40) {
							// The value is stored only when its first byte is an ASCII digit 1 to
							// 9.
							if (recvbuffer[j + 5] == 0x31
									|| recvbuffer[j + 5] == 0x32
									|| recvbuffer[j + 5] == 0x33
									|| recvbuffer[j + 5] == 0x34
									|| recvbuffer[j + 5] == 0x35
									|| recvbuffer[j + 5] == 0x36
									|| recvbuffer[j + 5] == 0x37
									|| recvbuffer[j + 5] == 0x38
									|| recvbuffer[j + 5] == 0x39) {
								copyBytes(cardId, 0, recvbuffer, j + 5,
										recvbuffer[j + 4]);
								idLength = recvbuffer[j + 4];
								Log.e(logTag, "IDlength:" + idLength);
								Log.e(logTag, "ID read");
							}
						}
					} else if (tag + 256 == 0x9F
							&& recvbuffer[j + 3] == 0x62
							&& recvbuffer[j + 4] == 1) {
						// IDType
						if (recvbuffer[j + 5] == 0x00
								|| recvbuffer[j + 5] == 0x01
								|| recvbuffer[j + 5] == 0x02
								|| recvbuffer[j + 5] == 0x03
								|| recvbuffer[j + 5] == 0x04
								|| recvbuffer[j + 5] == 0x05) {
							idType[0] = recvbuffer[j + 5];
							Log.e(logTag, "ID Type:" + recvbuffer[j + 5]);
						}
					} else if ((tag == 0x5F) && (recvbuffer[j + 3] == 0x20)) {
						// 持卡人姓名 5F20
						if (recvbuffer[j + 4] <= 0x1A) {
							// Names up to 0x1A (26) bytes are stored.
							copyBytes(cardholderName, 0, recvbuffer,
								j + 5, recvbuffer[j + 4]);
							cardholderNameLength = recvbuffer[j + 4];
							Log.e(logTag, "5F Name length:" + cardholderNameLength);
							Log.e(logTag, "5F Name:" + ByteUtil.bytesToString(cardholderName));
						}
					} else if ((tag + 256 == 0x9F) && (recvbuffer[j + 3] == 0x0B)) {
						// 持卡人姓名扩展 9F0B
						if (recvbuffer[j + 4] <= 0x1A) {
							copyBytes(cardholderNameExt, 0,	recvbuffer,j + 5, recvbuffer[j + 4]);
							cardholderNameExtLength = recvbuffer[j + 4];
							Log.e(logTag, "9F Name length:" + cardholderNameExtLength);
							Log.e(logTag, "9F Name:" + ByteUtil.bytesToString(cardholderNameExt));
						}
					}
				}
			}
		}

		return 0;
	}

	private static void fillTlvData( final byte[] resultData,int tlvDataLen, byte[] terminalTlvBufOut, int[] terminalTlvLenOut) {
		// Turns a data object list (tag and length pairs, no values) into the concatenated values
		// the card asked for. A first byte with its low five bits set starts a two-byte tag and
		// three bytes are consumed; otherwise tag and length take two. Most tags fill the listed
		// length, but several write a fixed count. Example: 9F02 06 5F2A 02 9A 03 gives six amount
		// bytes, 01 56 and three BCD date bytes, 11 in total.
		int idx = 0;
		int tagId;
		int idx_buffer = 0;
		Time time = new Time();
		System.out.println("Enter GetTLVData:");
		for (idx = 0; idx < tlvDataLen; idx++) {
			if ((resultData[idx] & 0x1f) == 0x1f) {
				tagId = (resultData[idx] + 256);

				// 9F02 is checked apart from the chain below; the chain's last branch excludes it
				// so the amount is not followed by zeros.
				if (tagId == 0x9f
						&& resultData[idx + 1] == 0x02) {
					// amount
					for (int i = 0; i < resultData[idx + 2]; i++) {
						terminalTlvBufOut[idx_buffer] = amount[i];
						idx_buffer++;
					}
				}

				tagId = resultData[idx];
				if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x03) {
					// 9f03 set amount = 00
					for (int i = 0; i < resultData[idx + 2]; i++) {
						terminalTlvBufOut[idx_buffer] = 0;
						idx_buffer++;
					}
				}

				else if (tagId == 0x5f
						&& resultData[idx + 1] == 0x2a) {
					// Two fixed bytes whatever length the list gives; 9F1A below gets the same
					// pair.
					terminalTlvBufOut[idx_buffer] = 0x01; // cnty code
					idx_buffer++;
					terminalTlvBufOut[idx_buffer] = 0x56;
					idx_buffer++;
				}

				else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x1a) {
					terminalTlvBufOut[idx_buffer] = 0x01; // cnty code
					idx_buffer++;
					terminalTlvBufOut[idx_buffer] = 0x56;
					idx_buffer++;
				} else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x37) {
					for (int i = 0; i < resultData[idx + 2]; i++) {
						terminalTlvBufOut[idx_buffer] = randomNumber[i];
						idx_buffer++;
					}
				} else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x21) {
					// Current local time as BCD: 13:05:09 becomes 13 05 09.
					time.setToNow();
					int hour = time.hour;
					int hourBCD = (byte) (hour / 10 << 4) + (hour % 10);
					terminalTlvBufOut[idx_buffer] = (byte) hourBCD;
					idx_buffer++;
					int min = time.minute;
					int minBCD = (byte) (min / 10 << 4) + (min % 10);
					terminalTlvBufOut[idx_buffer] = (byte) minBCD;
					idx_buffer++;
					int sec = time.second;
					int secBCD = (byte) (sec / 10 << 4) + (sec % 10);
					terminalTlvBufOut[idx_buffer] = (byte) secBCD;
					idx_buffer++;
				} else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x4e) {

					for (int i = 0; i < resultData[idx + 2]; i++) {
						terminalTlvBufOut[idx_buffer] = 0;
						idx_buffer++;
					}
				} else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x33) {
					terminalTlvBufOut[idx_buffer] = (byte) 0x20;
					idx_buffer++;
					terminalTlvBufOut[idx_buffer] = (byte) 0xa1;
					idx_buffer++;
					terminalTlvBufOut[idx_buffer] = (byte) 0x00;
					idx_buffer++;
				} else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x7a) {
					terminalTlvBufOut[idx_buffer] = (byte) 0;
					idx_buffer++;
				} else if (tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x66) {
					// First byte 0x54 and zeros for the rest of the listed length: a 4-byte entry
					// gives 54 00 00 00.
					terminalTlvBufOut[idx_buffer] = (byte) 0x54;
					idx_buffer++;
					for (int i = 0; i < resultData[idx + 2] - 1; i++) {
						terminalTlvBufOut[idx_buffer] = (byte) 0;
						idx_buffer++;
					}
				} else if (tagId + 256 == 0xdf
						&& resultData[idx + 1] == 0x69) {
					terminalTlvBufOut[idx_buffer] = (byte) 0;
					idx_buffer++;
				} else if (tagId + 256 == 0xdf
						&& resultData[idx + 1] == 0x60) {
					terminalTlvBufOut[idx_buffer] = (byte) 0;
					idx_buffer++;
				} else if (!(tagId + 256 == 0x9f
						&& resultData[idx + 1] == 0x02)) {
					// Any other two-byte tag is answered with zeros of the listed length.
					for (int i = 0; i < resultData[idx + 2]; i++) {
						terminalTlvBufOut[idx_buffer] = 0;
						idx_buffer++;
					}
				}
				// With the loop's own increment this steps over both tag bytes and the length
				// byte.
				idx = idx + 2;

			} else {
				// One-byte tags 95, 9A, 9C and 8A get values; any other one-byte tag adds nothing.
				if ((resultData[idx] + 256) == 0x95) {
					// 设置TVR
					defaultTvr[0] = (byte) 0x80;
					defaultTvr[1] = 0x00;
					defaultTvr[2] = 0x04;
					defaultTvr[3] = (byte) 0xe8;
					defaultTvr[4] = 0x00;
					for (int i = 0; i < 5; i++) {
						terminalTlvBufOut[idx_buffer] = defaultTvr[i];
						idx_buffer++;
					}

				} else if ((resultData[idx] + 256) == 0x9a) {

					// 设置交易日期
					String dateString = (new SimpleDateFormat("yyyy-MM-dd"))
							.format(System.currentTimeMillis());
					String[] s = dateString.split("-");

					System.out.println("Current Date: " + dateString);

					int year = Integer.parseInt(s[0]) - 2000;
					System.out.println("Current Year: " + s[0]);
					// Year 2024 gives 24, and (2 << 4) + 4 = 0x24; month and day are packed the
					// same way.
					int yearBCD = (byte) ((year / 10) << 4) + (year % 10);
					terminalTlvBufOut[idx_buffer] = (byte) yearBCD;
					idx_buffer++;

					int month = Integer.parseInt(s[1]);
					System.out.println("Current Month: " + s[1]);
					int monthBCD = (byte) ((month / 10) << 4) + (month % 10);
					terminalTlvBufOut[idx_buffer] = (byte) monthBCD;
					idx_buffer++;

					int day = Integer.parseInt(s[2]);
					System.out.println("Current Date: " + s[2]);
					int dayBCD = (byte) ((day / 10) << 4) + (day % 10);
					terminalTlvBufOut[idx_buffer] = (byte) dayBCD;
					idx_buffer++;
					// Keeps the date just written so buildCommandData can emit it under 9A.
					copyBytes(currentDate, 0, terminalTlvBufOut, idx_buffer - 3, 3);

				} else if ((resultData[idx] + 256) == 0x9c) {
					terminalTlvBufOut[idx_buffer] = transactionType;
					idx_buffer++;

				} else if ((resultData[idx] + 256) == 0x8a) {
					terminalTlvBufOut[idx_buffer] = (byte) 0x30;
					idx_buffer++;
					terminalTlvBufOut[idx_buffer] = (byte) 0x30;
					idx_buffer++;
				}
				// With the loop increment this steps over the tag and its length byte.
				idx++;
			}
		}

		terminalTlvLenOut[0] = idx_buffer;
		System.out.println("Data:"+ ByteUtil.bytearrayToHexStringWithSpace(terminalTlvBufOut, idx_buffer));
		System.out.println("Leave GetTLVData:");
	}

	/*
	 * 选择应用（失败时最多重试4次），并提取PDOL
	 */
	private static int extractPdol( final byte[] aidBuf,  final int aidLen, byte[] resultData, int[] resultDataLength) {

		// Selects the directory's AID and returns the value of its PDOL (9F38). Up to four SELECTs
		// are tried, and after each failure byte 7 of the AID is raised by n+1, so an initial x is
		// tried as x, x+1, x+3 and x+6, and aidBuf keeps the change. A SELECT reply without 9F38
		// makes this return -1, which stops every caller.
		byte[] recvbuffer = new byte[200];
		int[] sLength = new int[2];
		int iRet = 0;

		for (int n = 0; n < 4; n++) {
			iRet = selectAid(aidBuf, aidLen, recvbuffer, sLength);
			if (iRet == 0) {
				break;
			}
			aidBuf[7] = (byte) (aidBuf[7] + n + 1);
		}
		if (iRet == 0) {
			return findTag(recvbuffer, sLength[0], pdolTag, resultData,
					resultDataLength);
		}
		return iRet;
	}

	/*
	 * GET PROCESSING OPTIONS
	 */
	private static int getProcessingOptions(final byte[] pdolBuffer, final int pdolLength, byte[] cardData,
			int[] cardDataLength) {

		// Sends GET PROCESSING OPTIONS (80 A8) with the PDOL values wrapped in tag 83, fetching a
		// 61 xx reply with GET RESPONSE. It expects a format-1 reply (tag 0x80) and returns the
		// bytes after its first two value bytes in cardData, which readApplicationData reads as
		// 4-byte entries; any status other than 90 00 gives -1.
		byte[] recvbuffer = new byte[200];
		byte[] sndbuffer = new byte[200];
		byte[] getResponseBuffer = new byte[200];
		byte[] emvBuffer = new byte[100];
		int[] recvbufferlen = new int[2];
		int[] recvBufferTempLen = new int[2];
		int tlvLength;
		int iRet;

		sndbuffer[0] = (byte) 0x80;
		sndbuffer[1] = (byte) 0xA8;
		sndbuffer[2] = 0x00;// P1
		sndbuffer[3] = 0x00;// P2
		
		/** ***** 填充得到PDOL数据  */
		fillTlvData(pdolBuffer, pdolLength, emvBuffer, recvBufferTempLen);
		tlvLength = recvBufferTempLen[0];
		// Lc counts the 83 tag and its length byte: 11 PDOL bytes give Lc 13 and a 19-byte command
		// with the trailing Le 0.
		sndbuffer[4] = (byte) (tlvLength + 2);
		sndbuffer[5] = (byte) 0x83;
		sndbuffer[6] = (byte) tlvLength;
		copyBytes(sndbuffer, 7, emvBuffer, 0, tlvLength);
		sndbuffer[recvBufferTempLen[0] + 7] = 0;
		
		iRet = sendApdu(recvBufferTempLen[0] + 8, sndbuffer, recvbuffer, recvbufferlen);
		if (iRet != 0) {
			return iRet;
		}

		if ((recvbufferlen[0] == 2) && (recvbuffer[0] == 0x61)) {
			getResponseBuffer[0] = (byte) 0x00;
			getResponseBuffer[1] = (byte) 0xC0;
			getResponseBuffer[2] = 0x00;
			getResponseBuffer[3] = 0x00;
			getResponseBuffer[4] = recvbuffer[1];
			iRet = sendApdu(5, getResponseBuffer, recvbuffer, recvbufferlen);

			if (iRet != 0) {
				return iRet;
			}
		}

		if (!((recvbuffer[recvbufferlen[0] - 2] + 256 == 0x90)
			 && (recvbuffer[recvbufferlen[0]-1] == 0x00))) {
			return -1;
		}

		// Bytes 2-3 of a format-1 reply are its first two value bytes; gpoAip keeps them and
		// buildCommandData emits them as tag 82.
		copyBytes(gpoAip, 0, recvbuffer, 2, 2);

		clearBuffer(emvBuffer);
		iRet = findTag(recvbuffer, recvbufferlen[0], responseTemplateTag, emvBuffer, recvBufferTempLen);
		if(iRet != 0){
			return iRet;
		}
		copyBytes(afl, 0, emvBuffer, 0, 2);
		// A template value of 2 + 8 bytes leaves an 8-byte list, two entries.
		copyBytes(cardData, 0, emvBuffer, 2, recvBufferTempLen[0] - 2);
		
		cardDataLength[0] = (recvBufferTempLen[0] - 2);
		
		return 0;
	}
	
	
	/*
	 * 选择应用
	 */
	private static int selectAid(  final byte[] aidBuf,   final int aidLen, byte[] result, int[] resultLen) {

		// SELECT by name (00 A4 04 00) with the AID as data and no Le byte. A 61 xx reply triggers
		// GET RESPONSE through the same buffers; the full reply, status word included, stays in
		// result with its length in resultLen. Any final status other than 90 00 returns
		// errorCode.
		byte[] sndbuffer;
		int sndbufferlen;
		int[] sLength = new int[2];
		int iRet;

		sndbuffer = new byte[128];
		clearBuffer(sndbuffer);
		sndbuffer[0] = 0x00;
		sndbuffer[1] = (byte) 0xA4;
		sndbuffer[2] = 0x04;
		sndbuffer[3] = 0x00;

		sndbuffer[4] = (byte) aidLen;
		copyBytes(sndbuffer, 5, aidBuf, 0, aidLen);
		sndbufferlen = 5 + aidLen;
		
		iRet = sendApdu(sndbufferlen, sndbuffer, result, sLength);
		if (iRet != 0)
			return iRet;

		if ((result[0] == 0x61) && (sLength[0] == 2)) {
			sndbuffer[0] = 0x00;
			sndbuffer[1] = (byte) 0xC0;
			sndbuffer[2] = 0x00;
			sndbuffer[3] = 0x00;
			sndbuffer[4] = result[1];
			sndbufferlen = 5;
			iRet = sendApdu(sndbufferlen, sndbuffer, result, sLength);
			if (iRet != 0)
				return iRet;
		}
		if ((result[sLength[0] -2] + 256 == 0x90) && (result[sLength[0]-1] == 0x00)) {
			resultLen[0] = (byte) sLength[0];
			return 0;
		}

		return errorCode;
	}

	/*
	 * 上电
	 */
	private static int powerOn(final byte[] atrBuf, byte[] length) {

		// Both buffers go straight to Apdu_PowerOn, whose return code is the result.
		int iRet;
		iRet = cardInterface.Apdu_PowerOn(atrBuf, length);

		return iRet;
	}

	/*
	 * 外部认证、第二次 GENERATE AC 及发卡行脚本处理
	 */
	public static int processIssuerScripts( final byte[] scriptBuf, byte[] emvCmdBuf, int[] emvCmdBufLen) {

		// Finishes an online transaction from the host reply in scriptBuf: takes one issuer script
		// (86) and the authentication data (91), sends EXTERNAL AUTHENTICATE, then a second
		// GENERATE AC with P1 0x40, builds a TLV block in emvCmdBuf, runs the script if present
		// and powers off. It depends on gacData, gpoLength, the CDOL lengths and
		// buildCommandData's fields from an earlier generateAc in this process. Power-off happens
		// only on the full success path.
		byte[] sndbuffer; // 输入的命令
		byte[] recvbuffer; // 返回的数据
		byte[] script;// 脚本
		byte scriptLen;
		byte[] authData;// 授权数据
		int authDataLen;
		int[] sLength = new int[2];
		int sndbufferlen;
		int i;
		int iRet;

		script = new byte[100];
		authData = new byte[50];
		sndbuffer = new byte[1024];
		recvbuffer = new byte[1024];

		i = 0;
		scriptLen = 0;
		// Only offsets 0-29 are scanned; a script of length 1-31 is copied and the scan jumps past
		// it, and the loop stops at the first 91 element of length 1-31, otherwise authDataLen
		// ends as 0 and EXTERNAL AUTHENTICATE is sent with no data.
		while (true) {
			if (i >= 30) {
				authDataLen = 0;
				break;
			}
			if (scriptBuf[i] + 256 ==	issuerScriptTag) {
				if (scriptBuf[i + 1] > 0 && scriptBuf[i + 1] < 32) {
					copyBytes(script, 0, scriptBuf, i + 2, scriptBuf[i + 1]);
					scriptLen = scriptBuf[i + 1];
					i += scriptLen;
				}
			}
			if (scriptBuf[i] + 256 == issuerAuthTag) {
				if (scriptBuf[i + 1] > 0 && scriptBuf[i + 1] < 32) {
					copyBytes(authData, 0, scriptBuf, i + 2, scriptBuf[i + 1]);
					authDataLen = scriptBuf[i + 1];
					break;
				}
			}
			i += 1;
		}

		// EXTERNAL AUTHENTICATE (00 82) with the authentication data; its reply is checked as a
		// bare 90 00 at offsets 0 and 1.
		sndbuffer[0] = 0x00;
		sndbuffer[1] = (byte) 0x82;
		sndbuffer[2] = 0x00;
		sndbuffer[3] = 0x00;
		sndbuffer[4] = (byte) authDataLen;
		copyBytes(sndbuffer, 5, authData, 0, authDataLen);
		iRet = sendApdu(authDataLen + 5, sndbuffer, recvbuffer, sLength);
		if (iRet != 0) {
			return iRet;
		}

		if (recvbuffer[0] + 256 == 0x90 && recvbuffer[1] == 0x00) {

			// The second GENERATE AC reuses the first one's data: equal CDOL lengths resend it
			// unchanged, a CDOL2 two bytes longer prepends the last two authentication bytes, and
			// a CDOL1 one byte longer prepends those bytes with Lc fixed at 0x22.
			if (cdol1Length == cdol2Length) {
				sndbuffer[0] = (byte) 0x80;
				sndbuffer[1] = (byte) 0xAE;
				sndbuffer[2] = 0x40;
				sndbuffer[3] = 0x00;
				sndbuffer[4] = (byte) (gpoLength - 5);
				copyBytes(sndbuffer, 5, gacData, 5, gpoLength-5);
				sndbufferlen = gpoLength;
			} 
			else if (cdol1Length == cdol2Length - 2) {
				sndbuffer[0] = (byte) 0x80;
				sndbuffer[1] = (byte) 0xAE;
				sndbuffer[2] = 0x40;
				sndbuffer[3] = 0x00;
				sndbuffer[4] = (byte) (gpoLength - 3);
				sndbuffer[5] = authData[authDataLen - 2];
				sndbuffer[6] = authData[authDataLen - 1];
				copyBytes(sndbuffer, 7, gacData, 5, gpoLength-5);
				sndbufferlen = gpoLength + 2;
			} 
			else if (cdol1Length == cdol2Length+1) {	
				sndbuffer[0] = (byte) 0x80;
				sndbuffer[1] = (byte) 0xAE;
				sndbuffer[2] = 0x40;
				sndbuffer[3] = 0x00;
				// With gpoLength 56 (51 data bytes), 2 + 56 - 24 = 34 = 0x22 data bytes make a
				// 39-byte command, which is gpoLength - 17.
				sndbuffer[4] = 0x22;
				sndbuffer[5] = authData[authDataLen - 2];
				sndbuffer[6] = authData[authDataLen - 1];
				copyBytes(sndbuffer, 7, gacData, 5, gpoLength-5-19);
				sndbufferlen = gpoLength - 17;
			}
			else {
				// Any other length pairing returns errorCode before a second GENERATE AC is sent.
				System.out.println("CDOL1_Datalen = "+cdol1Length+", CDOL2_Datalen = "+cdol2Length);
				return errorCode;
			}
			

			iRet = sendApdu(sndbufferlen, sndbuffer, recvbuffer, sLength);
			if (iRet != 0) {
				return iRet;
			}

			// Reply offsets used below: CID at 2, cryptogram at 5-12 and issuer data at 13-31.
			if (recvbuffer[sLength[0] - 2] + 256 == 0x90
					&& recvbuffer[sLength[0] - 1] == 0x00) {

				// 组装返回的TLV数据
				int index = 0;
				// Thirteen elements with fixed lengths, so emvCmdBufLen is 99 whenever this point
				// is reached.
				emvCmdBuf[index] = (byte) 0x9f;
				++index;
				emvCmdBuf[index] = (byte) 0x33;
				++index;
				emvCmdBuf[index] = (byte) 0x03;
				++index;
				copyBytes(emvCmdBuf, index, terminalCapabilities, 0, 3);
				index += 3;

				emvCmdBuf[index] = (byte) 0x95;
				++index;
				emvCmdBuf[index] = (byte) 0x05;
				++index;
				copyBytes(emvCmdBuf, index, tvr, 0, 5);
				index += 5;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x10;
				++index;
				emvCmdBuf[index] = (byte) 0x13;
				++index;
				copyBytes(emvCmdBuf, index, recvbuffer, 13, 19);
				index += 19;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x26;
				++index;
				emvCmdBuf[index] = 8;
				++index;
				copyBytes(emvCmdBuf, index, recvbuffer, 5, 8);
				index += 8;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x36;
				++index;
				emvCmdBuf[index] = 2;
				++index;
				copyBytes(emvCmdBuf, index, atc, 0, 2);
				index += 2;

				emvCmdBuf[index] = (byte) 0x82;
				++index;
				emvCmdBuf[index] = (byte) 0x02;
				++index;
				copyBytes(emvCmdBuf, index, aip, 0, 2);
				index += 2;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x1A;
				++index;
				emvCmdBuf[index] = (byte) 0x02;
				++index;
				copyBytes(emvCmdBuf, index, terminalCountryCode, 0, 2);
				index += 2;

				emvCmdBuf[index] = (byte) 0x9A;
				++index;
				emvCmdBuf[index] = (byte) 0x03;
				++index;
				copyBytes(emvCmdBuf, index, transactionDate, 0, 3);
				index += 3;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x02;
				++index;
				emvCmdBuf[index] = (byte) 0x06;
				++index;
				copyBytes(emvCmdBuf, index, amountAuthorized, 0, 6);
				index += 6;

				emvCmdBuf[index] = (byte) 0x5F;
				++index;
				emvCmdBuf[index] = (byte) 0x2A;
				++index;
				emvCmdBuf[index] = (byte) 0x02;
				++index;
				copyBytes(emvCmdBuf, index, terminalCurrencyCode, 0, 2);
				index += 2;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x03;
				++index;
				emvCmdBuf[index] = (byte) 0x06;
				++index;
				copyBytes(emvCmdBuf, index, amountOther, 0, 6);
				index += 6;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x37;
				++index;
				emvCmdBuf[index] = (byte) 0x04;
				++index;
				copyBytes(emvCmdBuf, index, unpredictableNumber, 0, 4);
				index += 4;

				emvCmdBuf[index] = (byte) 0x9F;
				++index;
				emvCmdBuf[index] = (byte) 0x27;
				++index;
				emvCmdBuf[index] = (byte) 0x01;
				++index;
				copyBytes(emvCmdBuf, index, recvbuffer, 2, 1);
				++index;

				emvCmdBufLen[0] = index;
				if (scriptLen > 0) {

					// The script value is sent to the card as a complete command, and its reply
					// must be exactly 90 00.
					iRet = sendApdu(scriptLen, script, recvbuffer, sLength);
					if (iRet != 0) {
						return iRet;
					}
					if (recvbuffer[0] + 256 != 0x90	|| recvbuffer[1] != 0x00) {
						return errorCode;
					}
				} else {
					System.out.println("Scriptlength = 0");
				}
				//下电处理
				cardInterface.Apdu_PowerOff();
				return 0;
			}
			return errorCode;
		}
		return errorCode;
	}

	/**
	 * Selects the payment system environment, takes the SFI (tag 88) from the reply, reads record
	 * 1 of that file and returns the first AID (tag 4F) in it. READ RECORD P2 is the SFI shifted
	 * left three bits plus 4: SFI 2 gives 0x14 and SFI 6 gives 0x34, while 1 and any unlisted
	 * value use 0x0C.
	 */
	private static int selectPaymentDirectory( byte[] cardData, int[] cardDataLength) {
		byte[] aid = { 0x31, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53, 0x2E, 0x44,
				0x44, 0x46, 0x30, 0x31 }; // 1PAY.SYS.DDF01
		 
		int iRet;
		byte[] rcv_buffer = new byte[200];
		byte[] snd_buffer = new byte[200];
		byte[] rAfl = new byte[20];				
		int[] rLen = new int[2];
		int[] tmpBufLen = new int[2];
		
		iRet = selectAid(aid, 14, rcv_buffer, rLen);
		if(iRet != 0){
			return iRet;
		}
		iRet = findTag(rcv_buffer, rLen[0], sfiTag, rAfl, tmpBufLen);
		if(iRet != 0){
			return iRet;
		}
		byte SFI = rAfl[0];
		switch (SFI) {
		case 0x02:
			snd_buffer[0] = 0x00;
			snd_buffer[1] = (byte) 0xB2;
			snd_buffer[2] = 0x01;
			snd_buffer[3] = 0x14;
			snd_buffer[4] = 0x00;
			break;
		case 0x03:
			snd_buffer[0] = 0x00;
			snd_buffer[1] = (byte) 0xB2;
			snd_buffer[2] = 0x01;
			snd_buffer[3] = 0x1C;
			snd_buffer[4] = 0x00;
			break;
		case 0x04:
			snd_buffer[0] = 0x00;
			snd_buffer[1] = (byte) 0xB2;
			snd_buffer[2] = 0x01;
			snd_buffer[3] = 0x24;
			snd_buffer[4] = 0x00;
			break;
		case 0x05:
			snd_buffer[0] = 0x00;
			snd_buffer[1] = (byte) 0xB2;
			snd_buffer[2] = 0x01;
			snd_buffer[3] = 0x2C;
			snd_buffer[4] = 0x00;
			break;
		case 0x06:
			snd_buffer[0] = 0x00;
			snd_buffer[1] = (byte) 0xB2;
			snd_buffer[2] = 0x01;
			snd_buffer[3] = 0x34;
			snd_buffer[4] = 0x00;
			break;
		default:
			// SFI 为 1 或其它值
			snd_buffer[0] = 0x00;
			snd_buffer[1] = (byte) 0xB2;
			snd_buffer[2] = 0x01;
			snd_buffer[3] = 0x0C;
			snd_buffer[4] = 0x00;
			break;
		}

		clearBuffer(rcv_buffer);
		iRet = sendApdu(5, snd_buffer, rcv_buffer, rLen);
		if(iRet != 0){
			return iRet;
		}
		 
		if(!((rcv_buffer[rLen[0]-2] +256 == 0x90)
				&& (rcv_buffer[rLen[0]-1] == 0))){
			return -1;
		}
			
		iRet = findTag(rcv_buffer, rLen[0], aidTag, cardData, tmpBufLen);
		if(iRet != 0){
			return iRet;
		}
			
		cardDataLength[0] = tmpBufLen[0];

		return 0;
	}

	/*
	 * 从记录中解析CDOL1/CDOL2
	 */
	private static int parseCdol( final byte[] resultData, final int resultDataLength, byte[] cdolDataOut) {
		// Looks for a CDOL1 (tag 8C) of length 0x1B to 0x1F (27 to 31) whose first listed tag is
		// 9F02, copies it to cdolDataOut and cdol1Data, and reads a CDOL2 (tag 8D) only if it
		// starts right after. Returns 0 once found and 1 otherwise, which parseRecordTlv uses to
		// stop calling it; without a following 8D, cdol2Length keeps its earlier value.
		int rc = 1;
		int count;

		for (count = 0; count < resultDataLength; count++) {
			if ((resultData[count] + 256 == cdol1Tag)
					&& (resultData[count + 1] >= 0x1B)
					&& (resultData[count + 1] < 0x20)
					&& (resultData[count + 2] + 256 == 0x9F)
					&& (resultData[count + 3] == 0x02)) {

				copyBytes(cdolDataOut, 0, resultData, count + 2,
						resultData[count + 1]);
				cdol1Length = resultData[count + 1];
				copyBytes(cdol1Data, 0, cdolDataOut, 0,
						cdol1Length);
				System.out.println("CDOL1_Datalen:" + cdol1Length);
				System.out.println("CDOL1_Data:" + ByteUtil.bytearrayToHexStringWithSpace(cdol1Data, cdol1Length));
				// CDOL1's value runs from count+2 for cdol1Length bytes, so a 0x1B list found at
				// offset 10 puts the expected 8D at offset 39.
				if (resultData[count + 2 + cdol1Length] + 256 == cdol2Tag) {
					cdol2Length = resultData[count + 3 + cdol1Length];
					copyBytes(cdol2Data, 0, resultData, count + 4 + cdol1Length, cdol2Length);
					System.out.println("CDOL2_Datalen:" + cdol2Length);
					System.out.println("CDOL2_Data:" + ByteUtil.bytearrayToHexStringWithSpace(cdol2Data, cdol2Length));					
				}
				rc = 0;
				break;
			}
		}

		return rc;
	}

}
