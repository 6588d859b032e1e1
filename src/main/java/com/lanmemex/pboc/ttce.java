package com.lanmemex.pboc;

import com.lanmemex.callback.CallBackInterface;

/**
 * Public front of the package-private PbocCardReader: the caller registers its card channel, then
 * reads the card number (track 2) or the field-55 data through it.
 */
public class ttce {

	public void TTCE_registEvent(CallBackInterface callBack) {
		PbocCardReader.cardInterface = callBack;
	}

	public int pboc_readiccardNum(int[] track2LengthOut, byte[] track2DataOut) {
		return PbocCardReader.readTrack2Data(track2LengthOut, track2DataOut);
	}

	public int pboc_get55data(byte processType, byte[] dateAmount, byte[] panSequenceOut, byte[] track2DataOut,
			int[] track2LengthOut, byte[] cardDataOut, int[] cardDataLengthOut) {
		return PbocCardReader.readCardData(processType, dateAmount, panSequenceOut, track2DataOut, track2LengthOut,
				cardDataOut, cardDataLengthOut);
	}
}
