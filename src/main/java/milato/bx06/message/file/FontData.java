/*
 * Holds a font body and serializes it as a four-byte little-endian length prefix followed by the
 * body, so size() equals getFull().length.
 */
package milato.bx06.message.file;

public class FontData{
	
	protected byte[] body;	
	
	public FontData(){		
		this.body=new byte[0];
	}
	
	/**
	 * 获取字库正文长度。
	 * 字节数：4。
	 * @return 字库正文长度
	 */
	public int getBodyLen() {
		return this.body.length;
	}
	

	/**
	 * 获取字库正文。
	 * @return 字库正文
	 */
	public byte[] getBody() {
		return this.body;
	}
	
	public void setBody(byte[] body) {
		this.body=body;
	}
	
	/**
	 * 获取此字库的完整信息，包含长度与正文。
	 * @return 字库的完整信息
	 */
	public byte[] getFull() {
		int bodyLen=this.body.length;
		int len=bodyLen+4;
		byte[] res=new byte[len];	
		
		int index=0;
		// Length goes least significant byte first, e.g. a 300-byte body gives prefix 2C 01 00 00.
		res[index++]=(byte)(bodyLen&0x000000ff);
		res[index++]=(byte)((bodyLen>>8)&0x000000ff);
		res[index++]=(byte)((bodyLen>>16)&0x000000ff);
		res[index++]=(byte)((bodyLen>>24)&0x000000ff);				
		System.arraycopy(this.body,0,res,index,bodyLen);	
		return res;
	}
	
	/**
	 * 获取字库总大小，包含长度与正文。
	 * @return 字库的总大小
	 */
	public int size() {
		// The extra 4 counts the length prefix written by getFull().
		return 4+this.body.length;
	}
}
