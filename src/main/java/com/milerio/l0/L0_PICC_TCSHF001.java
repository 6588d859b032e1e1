/*
 * Variant of L0_PICC_ICODESLI with its own id of 16, its own name and a capacity of 28 blocks,
 * while block size and identification stay with the parent.
 */
package com.milerio.l0;

public abstract class L0_PICC_TCSHF001 extends L0_PICC_ICODESLI {
	public L0_PICC_TCSHF001() {
	}
	
	@Override
	public long GetId() { return 16L; };

	@Override
	public String GetName() { return "TCSHF001"; }

	@Override
	public String GetDesc() { return "TCSHF001"; }

	@Override
	public long GetBlocksCapacity() { return 28; }

	@Override
	public long GetBlockSize() { return super.GetBlockSize(); }

	@Override
	public boolean Identify(L0_IdentifyData idData) { return super.Identify(idData); }
}
