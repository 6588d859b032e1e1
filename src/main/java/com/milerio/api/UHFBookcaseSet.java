/*
 * Keeps the grids of a bookcase in a singly linked list through m_next, headed by
 * m_UHFBookcaseList, with new grids pushed at the head. mCnt counts grids and mBookCnt counts
 * books. Only AddBookInfo, DelGrid, DelBookInfo and ClearBookcase change those counts, so lists
 * changed through other paths fall out of step with them.
 */
package com.milerio.api;

import android.util.Log;

import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.Spec;

import java.util.Iterator;

public class UHFBookcaseSet extends Spec {
    /**
     * Number of grids linked in the list.
     */
    public long mCnt;
    /**
     * Number of books across all grids.
     */
    public int mBookCnt;
    public UHFBookcase m_UHFBookcaseList= null;

    public static UHFBookcaseSet Create() {
        Log.d("UHFBookcaseSet","create");
        return new UHFBookcaseSet();
    }

    public long GetCount() {
        return this.mCnt;
    }

    /**
     * Returns -3 for a null bookcase, else 0. When no grid has gridNo, bookcase is pushed as is
     * and is found later by its own gridNum, not by gridNo. Otherwise its books are merged into
     * the existing grid and duplicates are skipped; e.g. merging A and C into a grid holding A and
     * B raises mBookCnt by 1.
     */
    public int AddBookInfo(int gridNo, UHFBookcase bookcase) {
        if (bookcase == null) {
            return -3;
        } else {
            UHFBookcase grid = this.GetGridInfoByGridNo(gridNo);
            if (grid == null) {
                bookcase.m_next = this.m_UHFBookcaseList;
                this.m_UHFBookcaseList = bookcase;
                ++this.mCnt;
                this.mBookCnt += bookcase.GetBookCnt();
            } else if (bookcase.bookList != null && bookcase.bookList.size() > 0) {
                Iterator iterator = bookcase.bookList.iterator();

                while(iterator.hasNext()) {
                    ISO18000p6CTagDataReport report = (ISO18000p6CTagDataReport)iterator.next();
                    // Counted only when AddBook accepts the book.
                    if (grid.AddBook(report) != -3) {
                        ++this.mBookCnt;
                    }
                }
            }

            return 0;
        }
    }

    /**
     * Checks every grid for epc. A grid with more than one book loses only that tag; a grid whose
     * only book matches is unlinked entirely, lowering both mCnt and mBookCnt by 1.
     */
    public int DelGrid(String epc) {
        UHFBookcase grid = this.m_UHFBookcaseList;
        UHFBookcase prev = null;
        while(grid != null){
            if (grid.CheckTagExist(epc)) {
                if (grid.bookList.size() > 1) {
                    grid.RemoveTag(epc);
                    --this.mBookCnt;
                } else {
                    if (prev == null) {
                        this.m_UHFBookcaseList = grid.m_next;
                    } else {
                        prev.m_next = grid.m_next;
                    }
                    --this.mCnt;
                    --this.mBookCnt;
                    // prev stays put because the unlinked grid is no longer in the chain.
                    grid = grid.m_next;
                    continue;
                }
            }
            prev = grid;
            grid = grid.m_next;
        }
        return 0;
    }

    /**
     * Removes epc from the first grid that holds it, and leaves that grid linked even if it
     * becomes empty.
     */
    public int DelBookInfo(String epc) {
        UHFBookcase grid = this.m_UHFBookcaseList;
        while(grid != null){
            if (grid.CheckTagExist(epc)) {
                grid.RemoveTag(epc);
                --this.mBookCnt;
                break;
            }
            grid = grid.m_next;
        }
        return 0;
    }

    /**
     * Only drops the head and zeroes the counts; the grid objects themselves are not changed.
     */
    public int ClearBookcase() {
        this.mCnt = 0L;
        this.mBookCnt = 0;
        this.m_UHFBookcaseList = null;
        return 0;
    }

    /**
     * Returns the first grid whose gridNum equals gridNo, or null.
     */
    public UHFBookcase GetGridInfoByGridNo(int gridNo) {
        UHFBookcase grid = this.m_UHFBookcaseList;
        while (grid != null){
            if (grid.gridNum == gridNo) {
                return grid;
            }
            grid = grid.m_next;
        }
        return null;
    }

    /**
     * Returns the first grid holding epc, or null.
     */
    public UHFBookcase GetGridInfoByEPC(String epc) {
        UHFBookcase grid = this.m_UHFBookcaseList;
        while (grid != null){
            if (grid.CheckTagExist(epc)) {
                return grid;
            }
            grid = grid.m_next;
        }

        return null;
    }
}
