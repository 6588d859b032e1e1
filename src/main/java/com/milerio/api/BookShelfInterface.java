/*
 * Static helpers that move bookshelf-reader data between loosely typed Object parameters and the
 * spec and api classes, and report status as int codes: 0 for success and -3 when the argument is
 * null or of the wrong type. Tag parsing copies a BookShelfReport into a caller-supplied
 * BookShelfTag. The other three helpers fill an inventory or initialisation parameter set that the
 * caller builds and then passes on.
 */
package com.milerio.api;

import com.milerio.spec.BookShelfInitParam;
import com.milerio.spec.SpecBookShelf_WriteAFIEas;
import com.milerio.spec.SpecInvenParamSet;

public class BookShelfInterface {
    public static int BookShelf_ParseTagDataReport(Object reportData, com.milerio.api.BookShelfTag curTag) {

        if(reportData == null)
            return -3;

        BookShelfReport report = null;
        if(reportData instanceof BookShelfReport)
            report = (BookShelfReport)reportData;

        if(report == null)
            return -3;

        // report.uid must hold at least 8 bytes, and only the first 8 are copied. The copy, not
        // report.uid, is passed to BytesReverse, so the report's own array is left as received.
        curTag.uid = new byte[8];
        System.arraycopy(report.uid, 0, curTag.uid, 0, 8);
        GFunction.BytesReverse(curTag.uid, 8);
        curTag.uidLen = 8;
        curTag.blkLen = report.blkLen;
        // Assigned by reference, so the tag and the report share one block array.
        curTag.blkData = report.blkData;

        curTag.m_rssi = report.m_rssi;
        curTag.layerid = report.layerid;

        return 0;
    }

    public static int BookShelf_CreateInvenParam(Object invenParam, byte option, short pos, byte bytNum) {

        SpecInvenParamSet tmp = (SpecInvenParamSet)invenParam;
        if(tmp == null)
            return -3;

        tmp.m_bookshelf.m_opt = option;
        tmp.m_bookshelf.m_startPos = pos;
        tmp.m_bookshelf.m_bytNum = bytNum;

        return 0;
    }

    public static int BookShelf_SetInitParam(Object initParam, byte paramType ,byte paramIndex, int paramVal){

        BookShelfInitParam param = null;
        if(initParam instanceof BookShelfInitParam)
            param = (BookShelfInitParam)initParam;

        if(param == null)
            return -3;

        // Types 1 to 6 and 8 each pick a sub-structure. A type of 7, or any other value, changes
        // nothing but still returns 0.
        switch(paramType)
        {
            case 1:
                param.bookShelf_InitServer.SetValue(paramIndex, paramVal);
                break;

            case 2:
                param.shelfController.SetValue(paramIndex, paramVal);
                break;

            case 3:
                param.layerController.SetValue(paramIndex, paramVal);
                break;

            case 4:
                param.invenParam.SetValue(paramIndex, paramVal);
                break;

            case 5:
                param.antiTheft.SetValue(paramIndex, paramVal);
                break;

            case 6:
                param.screen.SetValue(paramIndex, paramVal);
                break;

            case 8:
                param.inputPort.SetValue(paramIndex, paramVal);
                break;

            default:
                break;
        }

        return 0;
    }

    public static int BookShelf_AddUid2ChangeAFIEas(Object invenParam, byte[] uid) {

        SpecInvenParamSet tmp = (SpecInvenParamSet)invenParam;
        if(tmp == null)
            return -3;

        // The uid array is stored by reference, not copied.
        SpecBookShelf_WriteAFIEas writeAFIEas = new SpecBookShelf_WriteAFIEas();
        writeAFIEas.uid = uid;
        tmp.m_readWriteAFIEas.AddUidSet(writeAFIEas);
        // m_count is kept apart from the set, so it is raised here to stay in step with each
        // AddUidSet call.
        tmp.m_readWriteAFIEas.m_count += 1;

        return 0;
    }
}
