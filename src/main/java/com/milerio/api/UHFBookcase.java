/*
 * Holds one grid of a bookcase as a list of tag reports, keyed by the EPC string from getEpcStr.
 * Lookup, RSSI update and removal each scan the list linearly and act on the first match. AddBook
 * rejects duplicate EPCs. UHFBookcaseSet chains grids through the link fields and matches them by
 * gridNum.
 */
package com.milerio.api;

import com.milerio.utility.TagDataReport;

import com.milerio.spec.ISO18000p6CTagDataReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UHFBookcase extends TagDataReport {
    public List<ISO18000p6CTagDataReport> bookList = new ArrayList<>();
    /**
     * Defaults to 1; UHFBookcaseSet finds grids by this value.
     */
    public int gridNum = 1;
    /**
     * Read only through GetBookCnt; 0 or less means the list size is used.
     */
    public int bookCnt = 0;
    public byte lockSta = 0;
    public byte IRSta;
    // neighbours in the set's list of grids
    public UHFBookcase m_next;
    /**
     * UHFBookcaseSet links and walks only m_next.
     */
    public UHFBookcase m_prev;

    // falls back to the list size when no explicit count is set
    public int GetBookCnt() {
        return this.bookCnt > 0 ? this.bookCnt : (this.bookList == null ? 0 : this.bookList.size());
    }

    /**
     * Returns the RSSI of the first report whose EPC equals epc, or 0 when none matches or the
     * list is empty, so a stored RSSI of 0 looks the same as no match. epc must be non-null when
     * the list has entries.
     */
    public byte GetRSSI(String epc) {
        if (this.bookList != null && this.bookList.size() > 0) {
            Iterator iterator = this.bookList.iterator();

            ISO18000p6CTagDataReport report;
            do {
                if (!iterator.hasNext()) {
                    return 0;
                }

                report = (ISO18000p6CTagDataReport)iterator.next();
            } while(!epc.equals(report.getEpcStr()));

            return report.m_RSSI;
        } else {
            return 0;
        }
    }

    /**
     * Updates only the first matching report and returns whether one was found.
     */
    public boolean SetRSSI(String epc, byte rssi) {
        if (this.bookList != null && this.bookList.size() > 0) {
            Iterator iterator = this.bookList.iterator();

            ISO18000p6CTagDataReport report;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                report = (ISO18000p6CTagDataReport)iterator.next();
            } while(!epc.equals(report.getEpcStr()));

            report.m_RSSI = rssi;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same scan as GetRSSI; it only reports whether a match exists.
     */
    public boolean CheckTagExist(String epc) {
        if (this.bookList != null && this.bookList.size() > 0) {
            Iterator iterator = this.bookList.iterator();

            ISO18000p6CTagDataReport report;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                report = (ISO18000p6CTagDataReport)iterator.next();
            } while(!epc.equals(report.getEpcStr()));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the first report whose EPC matches and returns true; it returns false when none
     * matches.
     */
    public boolean RemoveTag(String epc) {
        if (this.bookList != null && this.bookList.size() > 0) {
            Iterator iterator = this.bookList.iterator();

            ISO18000p6CTagDataReport report;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                report = (ISO18000p6CTagDataReport)iterator.next();
            } while(!epc.equals(report.getEpcStr()));

            this.bookList.remove(report);
            return true;
        } else {
            return false;
        }
    }

    public void SetIRSta(byte irSta) {
        this.IRSta = irSta;
    }

    public byte GetIRSta() {
        return this.IRSta;
    }

    /**
     * Returns -3 when a report with the same EPC string is already stored. Otherwise it sets the
     * book's m_metaFlags to 13, appends it and returns 0. Unlike the other methods, it requires
     * bookList to be non-null.
     */
    public byte AddBook(ISO18000p6CTagDataReport book) {
        boolean exists = false;
        Iterator iterator = this.bookList.iterator();

        while(iterator.hasNext()) {
            ISO18000p6CTagDataReport report = (ISO18000p6CTagDataReport)iterator.next();
            if (report.getEpcStr().equals(book.getEpcStr())) {
                exists = true;
                break;
            }
        }

        if (exists) {
            return -3;
        } else {
            book.m_metaFlags = 13;
            this.bookList.add(book);
            return 0;
        }
    }
}
