/*
 * Parcelable carrier for an EWBS result: four ints followed by a fixed 100-entry code list.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Both always
 * move all 100 codes, whatever dataLen holds.
 */
package com.telteren.android.tvapi.dtv.dvb.isdb.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EWBS information data structure
 */
public class EwbsInfo implements Parcelable {
	public int reqAreaCode;
	public int returnCode;
	public int titleType;
	public int dataLen;
	/**
	 * Always 100 entries, so each parcel carries 104 ints.
	 */
	public int[] codeList;

	public EwbsInfo(Parcel in) {
		dataLen = 0;
		codeList = new int[100];

		reqAreaCode = in.readInt();
		returnCode = in.readInt();
		titleType = in.readInt();
		dataLen = in.readInt();
		for (int i = 0; i < codeList.length; ++i) {
			codeList[i] = in.readInt();
		}
	}

	public EwbsInfo() {
		codeList = new int[100];
		int i = 0;
		reqAreaCode =  0;
		returnCode =  0;
		titleType =  0;
		dataLen =  0;
		for (i = 0; i < codeList.length; ++i) {
			codeList[i] = 0;
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(reqAreaCode);
		out.writeInt(returnCode);
		out.writeInt(titleType);
		out.writeInt(dataLen);
		for (int i = 0; i < codeList.length; ++i) {
			out.writeInt(codeList[i]);
		}
	}

	/**
	 * Android looks up this static CREATOR field to rebuild an EwbsInfo from a parcel through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<EwbsInfo> CREATOR = new Parcelable.Creator<EwbsInfo>() {
		public EwbsInfo createFromParcel(Parcel in) {
			return new EwbsInfo(in);
		}

		public EwbsInfo[] newArray(int size) {
			return new EwbsInfo[size];
		}
	};
}
