package milato.bx06.message.dyn;

import java.util.ArrayList;

/**
 * <p>
 * 该命令是动态刷新指定的动态区，格式如下： 
 * +---------+---------+---------+-------------+--------------+
 *  | 保留字节0 | 分区个数m | 分区信息s1 |    分区数据	|
 *  +---------+---------+---------+-------------+--------------+
 *  |分区信息s2...分区信息s(m) |分区数据	|
 *  +-------------------------+--------------+
 * 动态区信息
 * +---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+
 * | unitID  |  xPos   | yPos    |  width  | height  | FID	 | Flag    |  watchTime      | display         |
 * +---------+--------+--------+---------+--------+--------+-------+----------------+-------+--------+-----------+--------------+
 * | playTime| borderID| bBold   | fontWeight  |          save   | timeFlag | reserved | area | delayTime |    text/num       |
 * +---------+---------+---------+-------------+--------------+-------+----------+----------+-------+-----------+---------------+
 *
 * 2字节 		每个分区的显示ID  unitID
 * 2字节 	   	每个分区的显示的左位置  x
 * 2字节 		每个分区的显示上位置 y
 * 2字节 		每个分区的显示宽度   w
 * 2字节		每个分区的显示的高度   h
 * 2字节		每个分区显示时通过FID访问文件系统中对应的区域（区域类型：字库或图片） FID
 * 2字节 	    每个分区显示的标志 Flag
 * 4字节		时间分区信息的填充字节，作为时间分区和普通数字分区的区分标记  watchtime
 * 4字节        每个分区显示的模式（纯显示，移动显示，停顿显示等等） dimode
 * 17字节		暂不用，置为0 reserved
 * 1字节		byte 15时间分区的播放时刻 playtime 
 * 1字节	    byte 14 边框风格(纯显示风格不为0)： 0x00-不带边框；0x01-1#；0x02-2#；0x03-3#；0x04-4#；0x05-5#；0x06-6#；0x07-7#； borderID
 * 1字节		byte 13  0-非粗体；1-粗体 Bold
 * 1字节		byte 12  字体浓淡，0-正常，1- 实心,2-空心(纯显示风格不为0)
 * 4字节		byte 11-8  预留 
 * 1字节		byte 7  保存标记：1-保存到flash，0-不保存到flash  save
 * 1字节		byte 6  时间播放标志  timeflag
 * 2字节		byte 5-4 预留   reserved
 * 1字节		byte 3 动态区分区号(位置)  area
 * 1字节		byte 2 分区停顿效果的时间延迟，单位是0.1秒 101ms停顿(如果显示模式不为停顿，该项无效) delaytime
 * o字节		byte 1-N 时间分区存时间索引的位置；其他分区存内容参数。  context
 * <br>
 * 刷新的分区的实际个数（若只刷新1个分区，为1字节的1；刷新3个分区为1字节的3；）
 * <br>
 * 分区个数m=1时的请求示例
 * <pre>
 * +----------------------------------------------------------------------+
 * | 2字节分区一ID号 | 2字节x  | 2字节y |2字节w | 2字节h | 2字节分区一FID号|2字节分区一标记...|.............|
 * +----------------------------------------------------------------------+
 * <p>							
 * 2字节分区一停顿效果  |2字节reserved| i字节分区2数据          |
 * +----------------------------------------------------------------------+
 * </pre>
 * <p>
 * 分区个数m=2时的请求示例	
 * <pre>		
 * +----------------------------------------------------------------------+
 * | 2字节分区一ID号 | 2字节x  | 2字节y |2字节w | 2字节h | 2字节分区一FID号|2字节分区一标记...|
 * +----------------------------------------------------------------------+			
 * +----------------------------------------------------------------------+
 * |.............|2字节分区一停顿效果 | 2字节reserved|i字节分区1数据..........												|
 * +----------------------------------------------------------------------+
 * +----------------------------------------------------------------------+
 * |.................................................|i字节分区1数据.........|
 * +----------------------------------------------------------------------+
 * +----------------------------------------------------------------------+
 * |.................................................|
 * +-------------------------------------------------+
 * +---------------------------------------------------------+
 * | 2字节分区二ID号 |2字节x  | 2字节y | 2字节w | 2字节h |2字节分区二FID号 | 2字节reserved |
 * +---------------------------------------------------------+
 * +----------------------------------------------------------------------+
 * |2字节分区二标记...|.............|2字节分区一停顿效果   | 2字节reserved|i字节分区2数据|..
 * +----------------------------------------------------------------------+
 * +-------------------------------------------------+
 * |i字节........| ..............................................................
 * +----------------------------------------------------------------+
 * </pre>
 * 关于分区的数据格式，详细参考《4.文件内容》部分的分区章节，其中只刷新分区的文件内容，其他字段置0。
 *
 */
public class UpdateDynamicArea extends AbstractDynReq {
	
	/**
	 * Identifier string for this message type.
	 */
	public static final String ID="dyn.UpdateDynamicArea";
	
	protected ArrayList<DynamicAreaInfo> areas;
	
	protected byte[] dynamicData;
	
	public UpdateDynamicArea() {
		// Command 0x00 within the dynamic-area group.
		super((byte) 0x00);
		this.areas=new ArrayList<DynamicAreaInfo>();
		// Starts with no areas and empty data, so getDataLen returns 2 before anything is set. A
		// null passed to setAreas or setDynamicData makes getDataLen throw.
		this.dynamicData=new byte[0];
	}
	
	
	/**
	 * 获取动态区域个数。
	 * <p>
	 * 相关字节序号：1.
	 * ,字节数：1。
	 * @return 要刷新的动态区域个数。
	 * @see #getAreas()
	 */
	public int getAreaNum(){
		// The count comes from the list. The layout gives it one byte, so more than 255 areas
		// cannot be represented.
		return this.areas.size();
	}

	/**
	 * 获取动态区域信息。
	 * <p>
	 * 相关字节序号：2,
	 * 字节数：areaNum * DynamicAreaInfo.SIZE。
	 * @return 动态区域信息列表
	 * @see milato.bx06.message.dyn.DynamicAreaInfo
	 */
	public ArrayList<DynamicAreaInfo> getAreas() {
		return this.areas;
	}
	

	/**
	 * Keeps the caller's list rather than a copy, so later edits to it change getAreaNum and
	 * getDataLen.
	 */
	public void setAreas(ArrayList<DynamicAreaInfo> areas) {
		this.areas = areas;
	}


	/**
	 * 获取所有动态区域数据的组合
	 * <p>
	 * 相关字节序号：2 + areaNum * DynamicAreaInfo.SIZE,
	 * 字节数：剩余
	 * @return 需要刷新的动态数据
	 */
	public byte[] getDynamicData() {
		return this.dynamicData;
	}

	public void setDynamicData(byte[] dynamicData) {
		this.dynamicData = dynamicData;
	}


	/**
	 * Returns a fresh zero-filled array on every call; the reserved field holds no state.
	 */
	public byte[] getReserved0() {
		return new byte[2];
	}

	@Override
	public int getDataLen() {
		// Recomputed on every call from the current areas and data, so it always follows the
		// setters.
		int len=0;
		for (DynamicAreaInfo a:this.areas){
			len+=a.size();
		}
		// Two fixed bytes precede the area list. Example: areas of 30 and 40 bytes plus 10 data
		// bytes give 30+40+2+10 = 82.
		len+=2;
		len+=dynamicData.length;
		return len;
	}	
}
