package milato.bx05.message.ofs;

import milato.bx05.message.Response;

/**
 * Reply to ofs.GetMemVolume: free bytes.
 */
public class ReturnMemVolume extends Response {

	public static final String ID = "ofs.ReturnMemVolume";

	protected long availableMemVolume;

	public ReturnMemVolume() {
		super(0xA1, 0x87);
	}

	public void setAvailableMemVolume(long availableMemVolume) {
		this.availableMemVolume = availableMemVolume;
	}

	public int getAvailableMemVolume() {
		return (int) Math.min(Integer.MAX_VALUE, availableMemVolume);
	}

	public long getAvailableMemVolumeLong() {
		return availableMemVolume;
	}
}
