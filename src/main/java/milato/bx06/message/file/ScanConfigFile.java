package milato.bx06.message.file;

import milato.bx06.message.common.FileType;

/**
 * Scan configuration file model; the byte offset of each field is given on its getter.
 */
public class ScanConfigFile {
	public static final String ID="file.ScanConfigFile";
	
	protected FileType fileType;
	protected int fileVersion;
	protected int confNumber;
	protected int moudleWidth;
	protected byte[] chipID;
	protected int decoderUnen;
	protected int empPointNum;
	protected int routeSeq;
	protected int da;
	protected int oe;
	protected int rgbMux;
	protected int rowsPerData;
	protected int foldNum;
	protected int conTableLen;
	
	protected byte[] conTableData;
	protected int empPointTableLen;
	protected byte[] empPointTableData;
	protected int extendParaLen;
	protected int fullColorFlag;
	protected byte[] extendPara;
	protected byte[] crc16;
	
	public ScanConfigFile(){
		this.fileType=FileType.SCAN_CONFIG;
		this.fileVersion=0;
		this.confNumber=0;
		this.moudleWidth=0;
		// Empty by default, although the layout gives the chip ID 8 bytes; callers set it before
		// encoding.
		this.chipID=new byte[0];
		this.decoderUnen=1;
		this.empPointNum=0;	
		this.routeSeq=1;
		this.da=0;
		this.oe=0;
		this.rgbMux=24;
		this.rowsPerData=10;
		this.foldNum=1;
		this.conTableLen=0;
		
		this.conTableData=new byte[0];
		this.empPointTableLen=0;
		this.empPointTableData=new byte[0];
		this.extendParaLen=0;
		// 1 marks full colour, per getFullColorFlag.
		this.fullColorFlag=1;
		this.extendPara=new byte[0];
		// Two zero bytes until setCrc16 supplies the checksum.
		this.crc16=new byte[2];
	}

	/**
	 * 获取文件类型。
	 * <p>
	 * 相关字节序号：0,
	 * 字节数：1。
	 * @return 文件类型
	 */
	public FileType getFileType() {
		return this.fileType;
	}
	

	/**
	 * 获取文件版本。
	 * <p>
	 * 相关字节序号：1,
	 * 字节数：1。
	 * @return 文件版本
	 */
	public int getFileVersion() {
		return this.fileVersion;
	}

	public void setFileVersion(int fileVersion) {
		this.fileVersion = fileVersion;
	}

	/**
	 * 获取配置编号。
	 * <p>
	 * 相关字节序号：2,
	 * 字节数：1。
	 * @return 配置编号
	 */
	public int getConfNumber() {
		return this.confNumber;
	}
	
	/**
	 * 设置配置编号。
	 * <p>
	 * 相关字节序号：2,
	 * 字节数：1。
	 * @param confNumber 配置编号
	 */
	public void setConfNumber(int confNumber){
		this.confNumber=confNumber;
	}
	
	/**
	 * 获取模组宽度。
	 * <p>
	 * 相关字节序号：3,
	 * 字节数：1。
	 * @return  模组宽度
	 */
	public int getMoudleWidth() {
		return this.moudleWidth;
	}
	

	/**
	 * 设置模组宽度。
	 * <p>
	 * 相关字节序号：3,
	 * 字节数：1。
	 * @param  moudleWidth 模组宽度
	 */
	public void setMoudleWidth(int moudleWidth) {
		this.moudleWidth=moudleWidth;
	}
	
	/**
	 * 获取芯片型号。
	 * <p>
	 * 相关字节序号：4,
	 * 字节数：8。
	 * @return  芯片型号。
	 */
	public byte[] getChipID() {
		return this.chipID;
	}	

	
	/**
	 * 设置芯片型号。
	 * <p>
	 * 相关字节序号：4,
	 * 字节数：8。
	 * @param  chipID 芯片型号。
	 */
	public void setChipID(byte[] chipID) {
		// Keeps the caller's array, so later changes to it show through getChipID.
		this.chipID=chipID;
	}
	
	/**
	 * 获取解码芯片使能状态。
	 * <p>
	 * 相关字节序号：12,
	 * 字节数：1。
	 * @return  解码芯片使能状态
	 */
	public int getDecoderUnen() {
		return this.decoderUnen;
	}
	

	/**
	 * 设置解码芯片使能状态。
	 * <p>
	 * 相关字节序号：12,
	 * 字节数：1。
	 * @param  decoderUnen 解码芯片使能状态
	 */
	public void setDecoderUnen(int decoderUnen) {
		this.decoderUnen=decoderUnen;
	}

	
	/**
	 * 获取解码芯片空点数。
	 * <p>
	 * 相关字节序号：14,
	 * 字节数：1。
	 * @return  解码芯片空点数
	 */
	public int getEmpPointNum() {
		return this.empPointNum;
	}
	
	/**
	 * 设置解码芯片空点数。
	 * <p>
	 * 相关字节序号：14,
	 * 字节数：1。
	 * @param  empPointNum 解码芯片空点数
	 */
	public void setEmpPointNum(int empPointNum) {
		this.empPointNum=empPointNum;
	}

	/**
	 * 获取芯片扫描线路数目。
	 * <p>
	 * 相关字节序号：15,
	 * 字节数：1。
	 * @return  芯片扫描线路数目
	 */
	public int getRouteSeq() {
		return this.routeSeq;
	}
	
	/**
	 * 设置芯片扫描线路数目。
	 * <p>
	 * 相关字节序号：15,
	 * 字节数：1。
	 * @param routeSeq 芯片扫描线路数目
	 */
	public void setRouteSeq(int routeSeq) {
		this.routeSeq = routeSeq;
	}	

	/**
	 * 获取DA 缺省值。
	 * <p>
	 * 相关字节序号：16,
	 * 字节数：1。
	 * @return  DA 缺省值。
	 */
	public int getDa() {
		return this.da;
	}
	
	/**
	 * 设置DA 缺省值。
	 * <p>
	 * 相关字节序号：16,
	 * 字节数：1。
	 * @param da DA 缺省值。
	 */
	public void setDa(int da) {
		this.da = da;
	}

	/**
	 * 获取OE PWM缺省值。
	 * <p>
	 * 相关字节序号：17,
	 * 字节数：1。
	 * @return  OE PWM缺省值
	 */
	public int getOe() {
		return this.oe;
	}

	/**
	 * 设置OE PWM缺省值。
	 * <p>
	 * 相关字节序号：17,
	 * 字节数：1。
	 * @param oe OE PWM缺省值
	 */
	public void setOe(int oe) {
		this.oe = oe;
	}
	
	/**
	 * 获取RGB 数据通道复用模式。
	 * <p>
	 * 相关字节序号：18,
	 * 字节数：1。
	 * @return  RGB 数据通道复用模式
	 * @see #getFoldNum()
	 * @see #setFoldNum(int)
	 * @see #setRowsPerData(int)
	 */
	public int getRgbMux() {
		return this.rgbMux;
	}
	

	/**
	 * 设置RGB 数据通道复用模式。
	 * <p>
	 * 相关字节序号：18,
	 * 字节数：1。
	 * @param rgbMux RGB 数据通道复用模式。
	 * @see #setFoldNum(int)
	 * @see #setRowsPerData(int)
	 */
	public void setRgbMux(int rgbMux) {
		this.rgbMux=rgbMux;
	}
	
	/**
	 * 获取每路数据控制的像素行数,0-1/4,1-1/8,2-1/12,3-1/16。
	 * <p>
	 * 相关字节序号：19,
	 * 字节数：1。
	 * @return  每路数据控制的像素行数,0-1/4,1-1/8,2-1/12,3-1/16
	 * @see #getFoldNum()
	 * @see #getRgbMux()
	 * @see #setFoldNum(int)
	 * @see #setRgbMux(int)
	 */
	public int getRowsPerData() {
		return this.rowsPerData;
	}
	

	/**
	 * 设置每路数据控制的像素行数，0-1/4,1-1/8,2-1/12,3-1/16。
	 * <p>
	 * 相关字节序号：19,
	 * 字节数：1。
	 * @param rowsPerData 每路数据控制的像素行数，0-1/4,1-1/8,2-1/12,3-1/16
	 * @see #setFoldNum(int)
	 * @see #setRgbMux(int)
	 */
	public void setRowsPerData(int rowsPerData) {
		this.rowsPerData=rowsPerData;
	}
	
	
	/**
	 * 获取纵向折行扫描折行个数。
	 * <p>
	 * 相关字节序号：20,
	 * 字节数：1。
	 * @return  纵向折行扫描折行个数
	 * @see #getRgbMux()
	 * @see #getRowsPerData()
	 * @see #setRgbMux(int)
	 * @see #setRowsPerData(int)
	 */
	public int getFoldNum() {
		return this.foldNum;
	}
	

	
	/**
	 * 设置纵向折行扫描折行个数。
	 * <p>
	 * 相关字节序号：20,
	 * 字节数：1。
	 * @param foldNum 纵向折行扫描折行个数
	 * @see #setRgbMux(int)
	 * @see #setRowsPerData(int)
	 */
	public void setFoldNum(int foldNum) {
		this.foldNum=foldNum;
	}
	
	/**
	 * 获取灰度表长度，即灰度表数据的字节数。
	 * <p>
	 * 相关字节序号：24,
	 * 字节数：1。
	 * @return  灰度表长度
	 */
	public int getConTableLen() {
		// Read from the table data itself, so it always matches getConTableData() regardless of
		// setConTableLen.
		return this.conTableData.length;
	}
	

	/**
	 * 设置灰度表长度
	 * <p>
	 * 相关字节序号：24,
	 * 字节数：1。
	 */
	public void setConTableLen(int conTableLen) {
		this.conTableLen=conTableLen;
	}
	
	
	/**
	 * 获取灰度数据表。
	 * <p>
	 * 相关字节序号：ConTableStartPos+1,
	 * 字节数：conTableLen。
	 * @return  灰度表数据
	 */
	public byte[] getConTableData() {
		return this.conTableData;
	}	

	/**
	 * 设置灰度表数据。
	 * <p>
	 * 相关字节序号：ConTableStartPos+1,
	 * 字节数：conTableLen。
	 */
	public void setConTableData(byte[] conTableData) {
		// Keeps the caller's array; getConTableLen follows its length directly.
		this.conTableData=conTableData;
	}
	
	/**
	 * 获取空点表数据。
	 * <p>
	 * 相关字节序号：EmpPointTableStartPos+1,
	 * 字节数：empPointTableLen。
	 * @return  空点表数据
	 */
	public byte[] getEmpPointTableData() {
		return this.empPointTableData;
	}

	/**
	 * 设置空点表数据。
	 * <p>
	 * 相关字节序号：EmpPointTableStartPos+1,
	 * 字节数：empPointTableLen。
	 */
	public void setEmpPointTableData(byte[] empPointTableData) {
		// Keeps the caller's array. Its length is not tied to empPointNum or to any stored length
		// here.
		this.empPointTableData=empPointTableData;
	}
	
	/**
	 * 获取扩展参数的长度。
	 * <p>
	 * 相关字节序号：ExtendParaLenStartPos,
	 * 字节数：4。
	 * @return  扩展参数的长度
	 */
	public int getExtendParaLen() {
		// Returns the stored field rather than extendPara.length, so the two must be kept in step
		// by whoever sets them.
		return this.extendParaLen;
	}
	

	/**
	 * 设置扩展参数的长度。
	 * <p>
	 * 相关字节序号：ExtendParaLenStartPos,
	 * 字节数：4。
	 */
	public void setExtendParaLen(int extendParaLen) {
		this.extendParaLen = extendParaLen;
	}

	/**
	 * 获取真彩非真彩判断标志,1-真彩,2-非真彩。（非真彩情况下：蓝绿颜色小于2*红/3）。
	 * <p>
	 * 相关字节序号：ExtendParaStartPos,
	 * 字节数：4。
	 * @return  真彩非真彩判断标志,1-真彩,2-非真彩。（非真彩情况下：蓝绿颜色小于2*红/3）
	 */
	public int getFullColorFlag() {
		return this.fullColorFlag;
	}
	
	/**
	 * 设置真彩非真彩判断标志,1-真彩,2-非真彩。（非真彩情况下：蓝绿颜色小于2*红/3）。
	 * <p>
	 * 相关字节序号：ExtendParaStartPos,
	 * 字节数：4。
	 * 
	 */
	public void setFullColorFlag(int fullColorFlag) {
		this.fullColorFlag=fullColorFlag;
	}

	/**
	 * 获取扩展参数。
	 * <p>
	 * 相关字节序号：ExtendParaStartPos+1,
	 * 字节数：extendParaLen。
	 * @return  扩展参数
	 */
	public byte[] getExtendPara() {
		return this.extendPara;
	}
	

	/**
	 * 设置扩展参数。默认长度为0。
	 * <p>
	 * 相关字节序号：ExtendParaStartPos+1,
	 * 字节数：extendParaLen。
	 */
	public void setExtendPara(byte[] extendPara) {
		// Setting the data does not update extendParaLen; call setExtendParaLen to match.
		this.extendPara=extendPara;
	}
	
	/**
	 * 获取CRC16校验码。
	 * 
	 * @return  CRC16校验码
	 */
	public byte[] getCrc16() {
		return this.crc16;
	}
	
	/**
	 * Keeps the caller's array; the field is two bytes wide.
	 */
	public void setCrc16(byte[] crc16) {
		this.crc16=crc16;
	}	
}
