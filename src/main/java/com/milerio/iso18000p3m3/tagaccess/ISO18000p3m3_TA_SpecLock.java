/*
 * Describes a lock tag access: mask and action start at zero, and the inherited access code is set
 * to 13.
 */
package com.milerio.iso18000p3m3.tagaccess;

import com.milerio.spec.SpecTagAccess;

public class ISO18000p3m3_TA_SpecLock extends SpecTagAccess {
	
	public char m_mask;
	public char m_action;
	
	
	public ISO18000p3m3_TA_SpecLock() { 
		m_mask = 0; 
		m_action = 0; 
		// Lock access code
		m_AccessCode = 13L; 
	}
	
	public static ISO18000p3m3_TA_SpecLock Create() {return new ISO18000p3m3_TA_SpecLock();}
}
