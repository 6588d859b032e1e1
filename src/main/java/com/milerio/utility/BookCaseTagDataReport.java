package com.milerio.utility;

/**
 * A book (EPC) found in a bookcase: its case, and the strongest and weakest reads (RSSI, antenna,
 * frequency).
 */
public class BookCaseTagDataReport {
    private int caseNo;
    private String epc;
    private byte maxRSSI;
    private byte minRSSI;
    private long maxRSSIAnt;
    private long minRSSIAnt;
    private long maxRSSIFrc;
    private long minRSSIFrc;

    public int getCaseNo() { return caseNo; }

    public void setCaseNo(int caseNo) { this.caseNo = caseNo; }

    public String getEpc() { return epc; }

    public void setEpc(String epc) { this.epc = epc; }

    public byte getMaxRSSI() { return maxRSSI; }

    public void setMaxRSSI(byte maxRSSI) { this.maxRSSI = maxRSSI; }

    public void setMinRSSI(byte minRSSI) { this.minRSSI = minRSSI; }

    public void setMaxRSSIAnt(long maxRSSIAnt) { this.maxRSSIAnt = maxRSSIAnt; }

    public void setMinRSSIAnt(long minRSSIAnt) { this.minRSSIAnt = minRSSIAnt; }

    public void setMaxRSSIFrc(long maxRSSIFrc) { this.maxRSSIFrc = maxRSSIFrc; }

    public void setMinRSSIFrc(long minRSSIFrc) { this.minRSSIFrc = minRSSIFrc; }
}
