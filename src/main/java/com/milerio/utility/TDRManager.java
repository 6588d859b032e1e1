/*
 * Keeps a lock-guarded list of tag reports, adding a report only when no stored one matches it,
 * plus an unlocked cursor for walking the list. AddNewReport is the single insertion path.
 * AddReports feeds it a snapshot array taken from another manager by GetAllReports.
 */
package com.milerio.utility;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class TDRManager {
	private Vector<TagDataReport> m_TDReports = new Vector<TagDataReport>();
	private ReentrantLock m_syncTDReports = new ReentrantLock();

	/**
	 * Matching uses IsEqual. The reentrant lock lets AddNewReport lock again; tdrmng's list is
	 * copied under its own lock first.
	 */
	public void AddReports(TDRManager tdrmng)
	{
		TagDataReport[] reports = tdrmng.GetAllReports();
		m_syncTDReports.lock();
		try {
		if (reports != null)
			for(int i=0; i<reports.length; i++)
				AddNewReport(reports[i], false);
		} finally {
		m_syncTDReports.unlock();
		}
	}

	/**
	 * When btagid is true, reports match on identifier alone; otherwise they match by IsEqual.
	 * btagid must be non-null, since it is unboxed. A stored match is overwritten from tdr only
	 * when tdr's m_rssi is strictly higher, and tdr itself is then not stored. Returns true only
	 * when tdr was appended. E.g. a stored rssi of -60 and an incoming -50 update the match and
	 * return false.
	 */
	public boolean AddNewReport(TagDataReport tdr, Boolean btagid)
	{
		boolean flag = false;

		m_syncTDReports.lock();
		try {

		if(btagid)
		{
			for (int i = 0; i < m_TDReports.size(); i++) {
				TagDataReport report = m_TDReports.get(i);
				if (report != null ) {
					if (report.IsIdentifierEqual(tdr)) {
						flag = true;
						if (tdr.m_rssi > report.m_rssi )
						{
							report.SetTagData(tdr);
						}
						break;
					}
				}
			}
		}
		else
		{
			for (int i = 0; i < m_TDReports.size(); i++) {
				TagDataReport report = m_TDReports.get(i);
				if (report != null) {
					if (report.IsEqual(tdr)) {
						flag = true;
						if (tdr.m_rssi > report.m_rssi )
						{
							report.SetTagData(tdr);
						}
						break;
					}
				}
			}
		}

		if (flag == false) {
			m_TDReports.add(tdr);
		}

		} finally {
		m_syncTDReports.unlock();
		}

		return (flag == false);

	}

	/**
	 * Same effect as TRCInit, except that the cursor is reset before the lock is taken.
	 */
	public void DeleteAllReports()
	{
		m_tagReportCursor = 0;
		m_syncTDReports.lock();
		if(!m_TDReports.isEmpty())
			m_TDReports.clear();
		m_syncTDReports.unlock();
	}


	public void TRCInit()
	{
		m_syncTDReports.lock();
		m_tagReportCursor = 0;
		if(!m_TDReports.isEmpty())
			m_TDReports.clear();
		m_syncTDReports.unlock();
	}

	/**
	 * Index into m_TDReports. It may equal the list size after TRCMoveNext passes the last report,
	 * and TRCGetReport then returns null.
	 */
	long m_tagReportCursor = 0;

	public boolean TRCMoveFirst()
	{
		if (m_TDReports.size() > 0)
		{
			m_tagReportCursor = 0;
			return true;
		}
		m_tagReportCursor = 0;
		return false;
	}

	/**
	 * With 2 reports the cursor moves 0 to 1 (true), then 1 to 2 (true, one past the end), then
	 * returns false.
	 */
	public boolean TRCMoveNext()
	{
		if(m_tagReportCursor < m_TDReports.size())
		{
			m_tagReportCursor++;
			return true;
		}
		return false;
	}

	public boolean TRCMoveLast()
	{
		if (m_TDReports.size() > 0)
		{
			m_tagReportCursor = m_TDReports.size() - 1;
			return true;
		}
		m_tagReportCursor = 0;
		return false;
	}

	public TagDataReport TRCGetReport()
	{
		// Cursor methods and GetTagReportCount take no lock.
		if ((m_tagReportCursor >= 0) && (m_tagReportCursor < m_TDReports.size()) )
			return m_TDReports.get((int) m_tagReportCursor);
		else
			return (TagDataReport) null;
	}

	/**
	 * Returns a new array holding the stored report objects themselves, or null rather than an
	 * empty array when the list is empty.
	 */
	public  TagDataReport[] GetAllReports()
	{
		TagDataReport dataRet[] = null;

		m_syncTDReports.lock();
		try {
		if ( m_TDReports.size() > 0)
		{
			dataRet = new TagDataReport[m_TDReports.size()];
			for(int i=0; i<m_TDReports.size(); i++)
				dataRet[i] = m_TDReports.get(i);
		}
		} finally {
		m_syncTDReports.unlock();
		}

		return dataRet;
	}

	public int GetTagReportCount()
	{
		return m_TDReports.size();
	}

	public boolean TagExist(String tagid)
	{
		boolean bfound = false;

		m_syncTDReports.lock();
		try {
		for(int i=0; i<m_TDReports.size(); i++)
		{
			TagDataReport report = m_TDReports.get(i);
			if (report != null)
			{
				if (m_TDReports.get(i).m_Identifier.equals(tagid))
				{
					bfound = true;
					break;
				}
			}
		}
		} finally {
		m_syncTDReports.unlock();
		}
		return bfound;
	}

}
