/*
 * Describes a kill tag access: a password and an rfu byte, both zero at first, with access code 12
 * set by the constructor.
 */
package com.milerio.iso18000p3m3.tagaccess;

import com.milerio.spec.SpecTagAccess;

public class ISO18000p3m3_TA_SpecKill extends SpecTagAccess {
	
	public long password;
	public byte rfu;
	public ISO18000p3m3_TA_SpecKill() {
		this.password = 0;
		this.rfu = 0;
		// Kill access code
		this.m_AccessCode = 12L;
	}
	
	public static ISO18000p3m3_TA_SpecKill Create() {return new ISO18000p3m3_TA_SpecKill();}
}
