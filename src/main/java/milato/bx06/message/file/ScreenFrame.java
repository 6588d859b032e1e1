package milato.bx06.message.file;

/**
 * 屏幕边框结构。
 *
 */
public class ScreenFrame {
	
	protected byte displayFlag;
	
	protected int displayStyle;
	
	protected int displaySpeed;
	
	private byte directDisplayBit;
	
	protected int unitLength;
	
	protected int unitWidth;
	
	protected int moveStep;
	
	/**
	 * Seven reserved bytes, zero-filled by default.
	 */
	protected byte[] backup = new byte[7];	
	
	protected byte[] unitData;
	
	public ScreenFrame() {
		this.displayFlag = (byte) 0x00;
		// Default style 1 moves left, per the style table on setDisplayStyle.
		this.displayStyle = (byte) 0x01;
		// A non-zero default, since the speed byte may not be 0.
		this.displaySpeed=10;
		this.unitData = new byte[0];
		// Default at the low end of the 1 to 16 range that setMoveStep enforces; unit length and
		// width stay 0.
		this.moveStep=1;
	}
	
	public int size(){
		// With no frame, only the flag byte is counted. With a frame, 14 fixed bytes are added to
		// unitLength*unitWidth. Example: length 15 and width 4 give 15*4+14 = 74.
		return this.displayFlag==0?1:unitLength * unitWidth + 14;
	}
	
	/**
	 * 获取屏幕框标志
	 * <p>
	 * 字节数：1
	 * <p>
	 * 0-不带边框；1-有边框 
	 * <p>
	 * 该项为0时，不带边框，则显示模式、显示速度、边框尺寸、边框填充这几个字段不需要。
	 * 
	 * @return 屏幕框标志
	 */
	public byte getDisplayFlag() {
		return this.displayFlag;
	}

	/**
	 * 设置屏幕框标志
	 * <p>
	 * 字节数：1
	 * <p>
	 * 0-不带边框；1-有边框 
	 * <p>
	 * 该项为0时，不带边框，则显示模式、显示速度、边框尺寸、边框填充这几个字段不需要。
	 * 
	 * @param displayFlag 屏幕框标志
	 */
	public void setDisplayFlag(byte displayFlag) {
		this.displayFlag = displayFlag;
		
		// Clearing the flag drops the unit width and data. Turning the frame back on needs both
		// set again, but unitLength is kept.
		if (this.displayFlag==0){
			this.unitWidth=0;
			this.unitData=new byte[0];
		}			
	}
	
	/**
	 * 获取显示模式
	 * <p>
	 * 相关字节序号：1
	 * <p>
	 * 字节数：1
	 * <p>
	 * 0-静止时间,1-向左移,2-向右移,3-向上移,4-向下移,5-向左移移出,6-向右移移出,7-向上移移出,8-向下移移出
	 * ,9-分解开,10-闭合,11-动画（目前只用了0，1,2,3,4）
	 * 
	 * @return 显示模式
	 */
	public int getDisplayStyle() {
		return this.displayStyle;
	}

	/**
	 * 设置显示模式
	 * <p>
	 * 相关字节序号：1
	 * <p>
	 * 字节数：1
	 * <p>
	 * 0-静止时间,1-向左移,2-向右移,3-向上移,4-向下移,5-向左移移出,6-向右移移出,7-向上移移出,8-向下移移出
	 * ,9-分解开,10-闭合,11-动画（目前只用了0，1,2,3,4）
	 * 
	 * @param displayStyle 显示模式
	 */
	public void setDisplayStyle(int displayStyle) {
		this.displayStyle = displayStyle;
	}

	/**
	 * 获取显示速度
	 * <p>
	 * 相关字节序号：2
	 * <p>
	 * 字节数：1
	 * <p>
	 * 显示速度：值越大速度越慢。若显示模式为10或11，则该项代表显示停留时间。
	 * 若显示模式低于10并且该项为0~200，则停留时间为0~2S。若该项为201~255，则停留时间为0~54s。
	 * 不能为0。00-nn  000~254对应0.01S-2.55S(就是值乘以10ms相当于停留多少秒)
	 * 255为5.4S
	 * 
	 * @return 显示速度
	 */
	public int getDisplaySpeed() {
		return this.displaySpeed;
	}

	/**
	 * 设置显示速度
	 * <p>
	 * 相关字节序号：2
	 * <p>
	 * 字节数：1
	 * <p>
	 * 显示速度：值越大速度越慢。若显示模式为10或11，则该项代表显示停留时间。
	 * 若显示模式低于10并且该项为0~200，则停留时间为0~2S。若该项为201~255，则停留时间为0~54s。
	 * 不能为0。00-nn  000~254对应0.01S-2.55S(就是值乘以10ms相当于停留多少秒)
	 * 255为5.4S
	 * 
	 * @param displaySpeed 显示速度
	 */
	public void setDisplaySpeed(int displaySpeed) {
		this.displaySpeed = displaySpeed;
	}
	
	/**
	 * 获取移动步长
	 * <p>
	 * 相关字节序号：3
	 * <p>
	 * 字节数：1
	 * <p>
	 * The horizontal move steps each time. 
	 * <br>that is the simulator each move step nOnePack. 
	 * <br>in which the step stop 的横向移动的时候，每MOVE步走的点数，
	 * 目前的接口是横向一起走一步的固定点数如假设为5，那么走四步的
	 * <br>前4次都是单独走5个点，第5步因不足5个点，则自动取实际的点数。
	 * <br>至于停顿的时候（即那一步是实际的点数，则那一步实际上又分为两步（或几步），只是每步执行CROSSMOVESTEP个点数。步长不能超出16
	 * <p>
	 * 取值1~16，默认1
	 * 
	 * @return 移动步长
	 */
	public int getMoveStep() {
		return this.moveStep;
	}

	/**
	 * 设置移动步长
	 * <p>
	 * 相关字节序号：3
	 * <p>
	 * 字节数：1
	 * <p>
	 * The horizontal move steps each time. 
	 * <br>that is the simulator each move step nOnePack. 
	 * <br>in which the step stop 的横向移动的时候，每MOVE步走的点数，
	 * 目前的接口是横向一起走一步的固定点数如假设为5，那么走四步的
	 * <br>前4次都是单独走5个点，第5步因不足5个点，则自动取实际的点数。
	 * <br>至于停顿的时候（即那一步是实际的点数，则那一步实际上又分为两步（或几步），只是每步执行CROSSMOVESTEP个点数。步长不能超出16
	 * <p>
	 * 取值1~16，默认1
	 * @param step 移动步长
	 */
	public void setMoveStep(int step) {
		// Clamped into 1 to 16. For example, 0 or a negative value becomes 1, and 20 becomes 16.
		this.moveStep = Math.min(16, Math.max(1, step));
	}

	/**
	 * 获取单元格长度
	 * <p>
	 * 字节数：1
	 * <p>
	 * 对于移动FlagSet.display_mode相关的显示模式，[0,15]为有效区域, 是±分层显示的边框
	 * 对于停止FlagSet.display_mode相关的显示模式，[0,14]为有效区域 ,是水平分层显示的边框 [0,1]为有效区域 ,是垂直分层显示的边框
	 * 即边框图标默认有15个，可通过本接口动态调整到能显示的图标数目
	 * 
	 * @return 单元格长度
	 */
	public int getUnitLength() {
		return this.unitLength;
	}

	/**
	 * 设置单元格长度
	 * <p>
	 * 字节数：1
	 * <p>
	 * 对于移动FlagSet.display_mode相关的显示模式，[0,15]为有效区域, 是±分层显示的边框
	 * 对于停止FlagSet.display_mode相关的显示模式，[0,14]为有效区域 ,是水平分层显示的边框 [0,1]为有效区域 ,是垂直分层显示的边框
	 * 即边框图标默认有15个，可通过本接口动态调整到能显示的图标数目
	 * 
	 * @param unitLength 单元格长度
	 */
	public void setUnitLength(int unitLength) {
		this.unitLength = unitLength;
	}

	/**
	 * 获取每单元格宽度
	 * <p>
	 * 字节数：1
	 * <p>
	 * 最小是2像素，最大是16像素，
	 * 
	 * @return 每单元格宽度
	 */
	public int getUnitWidth() {
		return this.unitWidth;
	}

	/**
	 * 设置每单元格宽度
	 * <p>
	 * 字节数：1
	 * <p>
	 * 最小是2像素，最大是16像素，
	 * 
	 * @param unitWidth 每单元格宽度
	 */
	public void setUnitWidth(int unitWidth) {
		// Stored as given without clamping; callers keep it within 2 to 16 themselves.
		this.unitWidth = unitWidth;
	}

	/**
	 * 获取直接显示标志位
	 * 
	 * 字节序号：4, 字节数：1
	 * <p>
	 * 0000 0000   1 byte   0：静态文本是ascii直接放在下面和下面有两个空字节
	 * <p>
	 * DIRECT_DISPLAY_BIT的BIT7为1且这个单元的WIDTH为0，则在第5个字节以后的文本有效数据里有前字节一或者前后字节都为0XFF的则定为U帧文本。
	 * 
	 * @return 直接显示标志位
	 */
	public byte getDirectDisplayBit() {
		return this.directDisplayBit;
	}

	/**
	 * 设置直接显示标志位
	 * <p>
	 * 字节序号：4, 字节数：1
	 * <p>
	 * 0000 0000   1 byte   0：静态文本是ascii直接放在下面和下面有两个空字节
	 * <p>
	 * DIRECT_DISPLAY_BIT的BIT7为1且这个单元的WIDTH为0，则在第5个字节以后的文本有效数据里有前字节一或者前后字节都为0XFF的则定为U帧文本。
	 * 
	 * @param directDisplayBit 直接显示标志位
	 */
	public void setDirectDisplayBit(byte directDisplayBit) {
		this.directDisplayBit = directDisplayBit;
	}

	/**
	 * 获取备用字节
	 * <p>
	 * 字节序号：5, 字节数：7
	 * <p>
	 * 备用
	 * 
	 * @return 备用字节
	 */
	public byte[] getBackup() {
		return this.backup;
	}

	/**
	 * 设置备用字节
	 * <p>
	 * 字节序号：5, 字节数：7
	 * <p>
	 * 备用
	 * 
	 * @param backup 备用字节
	 */
	public void setBackup(byte[] backup) {
		// Keeps the caller's array; the field is seven bytes wide.
		this.backup = backup;
	}

	/**
	 * 获取每一单元的数据。
	 * <p>
	 * 字节序号：12, 字节数：0-(225*12+15*12)
	 * 
	 * @return 每一单元的数据
	 */
	public byte[] getUnitData() {
		return this.unitData;
	}

	/**
	 * 设置每一单元的数据。
	 * <p>
	 * 字节序号：12, 字节数：0-(225*12+15*12)
	 * 
	 * @param unitData
	 *            每一单元的数据
	 */
	public void setUnitData(byte[] unitData) {
		// Keeps the caller's array. size() is computed from unitLength and unitWidth, not from
		// this array's length.
		this.unitData = unitData;
	}	
}
