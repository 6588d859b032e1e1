package milato.bx06.message.file;

import java.util.ArrayList;
import java.util.Calendar;

import milato.bx06.message.common.FileType;

/**
 * Program file model; size() gives its serialized length from the current lists and screen frame.
 */
public class ProgramFile {
	
	public static final String ID="file.ProgramFile";
	
	protected FileType fileType;
	protected String programName;	
	protected int programStyle;
	protected int programPriority;
	protected int programPlayTimes;
	protected int programTimeSpan;
	protected byte specialFlag;	
	protected int speedAdjust;
	
	protected byte programWeek;
	protected int startYear;
	protected int startMonth;
	protected int startDay;
	protected int endYear;
	protected int endMonth;
	protected int endDay;
		
	protected ArrayList<PlayPeriodSetting> playPeriodSettings;
	protected ScreenFrame screenFrame;
	protected int proTFlag;
	protected ArrayList<AreaInfo> areas;
	protected byte[] crc32;
	
	public ProgramFile(){
		// Start and end dates both default to today, so the default play window is the single
		// current day.
		Calendar cal=Calendar.getInstance();
		
		this.fileType=FileType.PROGRAM;
		// The default name follows the "P" plus three digits rule described on setProgramName.
		this.programName="P000";
		this.programStyle=0;
		this.programPriority=0;
		this.programPlayTimes=1;
		this.programTimeSpan=0;
		this.specialFlag=0;
		this.speedAdjust=0;
		
		// 0xff plays the program on every weekday; see setProgramWeek.
		this.programWeek=(byte)0xff;
		
		this.startYear=cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12.
		this.startMonth=cal.get(Calendar.MONTH)+1;
		this.startDay=cal.get(Calendar.DAY_OF_MONTH);
		this.endYear=cal.get(Calendar.YEAR);
		this.endMonth=cal.get(Calendar.MONTH)+1;
		this.endDay=cal.get(Calendar.DAY_OF_MONTH);
		
		this.playPeriodSettings=new ArrayList<PlayPeriodSetting>();
		this.screenFrame=new ScreenFrame();
		this.proTFlag=0;
		this.areas=new ArrayList<AreaInfo>();
		// Four zero bytes until setCrc32 supplies the checksum.
		this.crc32=new byte[4];
	}
	
	public int size(){
		int len=0;
		// 30 fixed header bytes come before the play-period list.
		len+=30;
		
		for(@SuppressWarnings("unused") PlayPeriodSetting pps:playPeriodSettings){
			// Each play-period setting takes 6 bytes, whatever it holds.
			len+=6;
		}

		len+=screenFrame.size();		
		// Two bytes sit between the screen frame and the area list.
		len+=2;				
		for(AreaInfo ai:areas){
			len+=ai.size();
		}
		
		// Four trailing bytes hold the CRC32. Example: no periods, no frame (1 byte) and no areas
		// give 30+1+2+4 = 37.
		len+=4;

		return len;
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
	 * 获取节目名称。
	 * <p>
	 * 相关字节序号：1-2,
	 * 字节数：1。
	 * @return 节目名称
	 */
	public String getProgramName() {
		return this.programName;
	}	

	/**
	 * 设置节目名称。
	 * <p>
	 * 相关字节序号：1-2,
	 * 字节数：1。
	 * <p>
	 * 字符 P 后紧跟的 3 个数字组成的字符串，总长要小于 12。
	 * 编号只能由数字组成，比如可以是："P001","P002"等，
	 * 其它的如"PFGE"，"P0-0","P_0_0","P10a8"则是非法的编号。
	 *
	 * @param programName 节目名称
	 */
	public void setProgramName(String programName) {
		this.programName = programName;
	}	

	/**
	 * 获取节目模式。
	 * <p>
	 * 相关字节序号：3,
	 * 字节数：1。
	 * @return 节目模式
	 */
	public int getProgramStyle() {
		return this.programStyle;
	}
	

	/**
	 * 设置节目模式
	 * <p>
	 * 相关字节序号：3，
	 * 字节数：1。
	 * <p>
	 * 0 - 根据时间播放<br/>
	 * 1 - 根据播放次数播放<br/>
	 * 2 - 仅直接显示模式
	 * <p>
	 * 模式（值0）设定该节目根据时间方式播放，这个时间由字节7、8 、9决定。<br/>
	 * 模式（值1）设定该节目通过播放次数进行播放，这个次数为1-14，由字节7决定。<br/>
	 * 模式（值2）该节目仅直接通过接收到的数据显示，而不被保存在控制卡中的节目列表中。<br/>
	 *
	 * @param programStyle 节目模式
	 */
	public void setProgramStyle(int programStyle) {
		this.programStyle = programStyle;
	}	

	/**
	 * 获取节目优先级。
	 * <p>
	 * 相关字节序号：4,
	 * 字节数：1。
	 * @return 节目优先级
	 */
	public int getProgramPriority() {
		return this.programPriority;
	}
	
	/**
	 * 设置节目优先级
	 * <p>
	 * 相关字节序号：4,
	 * 字节数：1。
	 * @param priority 节目优先级
	 */
	public void setProgramPriority(int priority){
		this.programPriority=priority;
	}

	/**
	 * 获取节目播放次数。(当节目模式为0时，该字节置0)
	 * <p>
	 * 相关字节序号：5,
	 * 字节数：1。
	 * @return 节目播放次数
	 * @see #getProgramStyle()
	 */
	public int getProgramPlayTimes() {
		return this.programPlayTimes;
	}

	/**
	 * @see #getProgramPlayTimes()
	 * @see #getProgramStyle()
	 */
	public void setProgramPlayTimes(int playTimes){
		this.programPlayTimes=playTimes;
	}	

	/**
	 * 获取节目播放时间。(当节目模式为1时，该字节置0)
	 * <p>
	 * 相关字节序号：5,
	 * 字节数：1。
	 * @return 节目播放时间
	 * @see #getProgramStyle()
	 */
	public int getProgramTimeSpan() {
		return this.programTimeSpan;
	}
	
	/**
	 * @see #getProgramTimeSpan()
	 * @see #getProgramStyle()
	 */
	public void setProgramTimeSpan(int playTime){
		this.programTimeSpan=playTime;
	}	

	/**
	 * 获取特殊标志。
	 * <p>
	 * 相关字节序号：6,
	 * 字节数：1。
	 * @return 特殊标志
	 */
	public byte getSpecialFlag() {
		return this.specialFlag;
	}
	
	/**
	 * 请保持为0x00。
	 */
	public void setSpecialFlag(byte specialFlag) {
		this.specialFlag=specialFlag;
	}	

	/**
	 * 获取速度调整值，nn的取值范围-1，0，1～255。
	 * 相关字节序号：7,
	 * 字节数：1。
	 * @return 速度调整值，nn的取值范围-1，0，1～255
	 */
	public int getSpeedAdjust() {
		return this.speedAdjust;
	}
	
	/**
	 * 设置速度调整值，nn的取值范围-1，0，1～255。
	 */
	public void setSpeedAdjust(int speedAdjust) {
		this.speedAdjust=speedAdjust;
	}
	
	/**
	 * @see #setProgramWeek(byte)
	 */
	public byte getProgramWeek(){
		return this.programWeek;
	}
	
	/**
	 * 相关字节序号：8,
	 * 字节数：1。
	 * 限定节目的有效日期可用于一周中的某个指定天和多天，
		规则为RTC bit1~bit7对应星期日~星期六，
		Bit0位为0xFF节目不管星期是多少都会播放，不使用以上日历功能和日计划功能，
		日历或日计划此字节填写0xFF
		<ul>
			<li>星期日：bit0=0时播放,</li>
			<li>星期一：bit1=0时播放,</li>
			<li>星期二：bit2=0时播放,</li>
			<li>星期三：bit3=0时播放,</li>
			<li>星期四：bit4=0时播放,</li>
			<li>星期五：bit5=0时播放,</li>
			<li>星期六：bit6=0时播放,</li>
		</ul>
	 */
	public void setProgramWeek(byte pWeek){
		this.programWeek=pWeek; 
	}

	/**
	 * 获取播放日期的年。
	 * <p>
	 * 相关字节序号：9-10,
	 * 字节数：2。
	 * @return 播放日期的年
	 */
	public int getStartYear() {
		return this.startYear;
	}

	/**
	 * @see #getProgramWeek()
	 */
	public void setStartYear(int year){
		this.startYear=year; 
	}

	/**
	 * 获取播放日期的月。
	 * <p>
	 * 相关字节序号：11,
	 * 字节数：1。
	 * @return 播放日期的月
	 */
	public int getStartMonth() {
		return this.startMonth;
	}
	
	/**
	 * @see #getProgramWeek()
	 */
	public void setStartMonth(int month){
		this.startMonth=month; 
	}

	/**
	 * 获取播放日期的日。 
	 * <p>
	 * 相关字节序号：12,
	 * 字节数：1。
	 * @return 播放日期的日
	 */
	public int getStartDay() {
		return this.startDay;
	}

	/**
	 * 限定节目的有效时间，09~12字节为年月日时分秒，
		此过程主要实现的是，原先是在哪年哪月就是严格按照所设置的年限播放，
		当播放到所设年月最后一天时，如果时间段是从时到时间段则最后一小时最后一秒钟后节目不再播放，
		如果时是在0xff相当到某一2055年则节目一直播放直到重新上电则时间段失效
	 */
	public void setStartDay(int startDay) {
		this.startDay=startDay; 
	}	

	/**
	 * 获取播放日期的年。
	 * <p>
	 * 相关字节序号：13-14,
	 * 字节数：2。
	 * @return 播放日期的年
	 */
	public int getEndYear() {
		return this.endYear;
	}
	
	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}
	
	/**
	 * 获取播放日期的月。
	 * <p>
	 * 相关字节序号：15,
	 * 字节数：1。
	 * @return 播放日期的月。
	 */	
	public int getEndMonth() {
		return this.endMonth;
	}

	public void setEndMonth(int month) {
		this.endMonth = month;
	}
	
	/**
	 * 获取播放日期的日。
	 * <p>
	 * 相关字节序号：16,
	 * 字节数：1。
	 * @return 播放日期的日。
	 */		
	public int getEndDay() {
		return this.endDay;
	}

	public void setEndDay(int day) {
		this.endDay = day;
	}
	
	/**
	 * 获取播放时段组数。
	 * <p>
	 * 相关字节序号：17,
	 * 字节数：1。
	 * @return 播放时段组数
	 */
	public int getPlayPeriodGrpNum() {
		// Derived from the list, so it always matches the entries that are sized.
		return this.playPeriodSettings.size();
	}
		
	/**
	 * 获取播放时段设置
	 * <p>
	 * 相关字节序号：18,
	 * 字节数：PlayPeriodSetting.SIZE * playPeriodGrpNum。
	 * @return 播放时段设置
	 */
	public ArrayList<PlayPeriodSetting> getPlayPeriodSettings() {
		return this.playPeriodSettings;
	}
	

	public void setPlayPeriodSettings(ArrayList<PlayPeriodSetting> pps) {
		// Keeps the caller's list, so later edits change size() and getPlayPeriodGrpNum. A null
		// list makes both throw.
		this.playPeriodSettings=pps;
	}

	/**
	 * 获取屏幕框设置。
	 * @return 屏幕框设置
	 */
	public ScreenFrame getScreenFrame() {
		return this.screenFrame;
	}
	

	public void setScreenFrame(ScreenFrame sf) {
		// size() calls screenFrame.size(), so passing null makes size() throw.
		this.screenFrame=sf;
	}

	/**
	 * 获取是否临时节目标记 。
	 * <p>
	 * 相关字节序号：ScreenFrame.getEndPos()+2,
	 * 字节数：1。
	 * 此标志一般只能有用户软件设置的时候设置为2，在下载的时候也不能进行改变。
		1为放在临时节目区0.BMP，否则至少是1号节目。
	 * @return 是否临时节目标记。1-临时节目；2-此节目不被显示
	 */
	public int getProTFlag() {
		return this.proTFlag;
	}	
	

	/**
	 * 设置是否临时节目标记 。
	 * 此标志一般只能有用户软件设置的时候设置为2，在下载的时候也不能进行改变。
		1为放在临时节目区0.BMP，否则至少是1号节目。
	 * @param proTFlag 是否临时节目标记 。1-临时节目；2-此节目不被显示
	 */
	public void setProTFlag(int proTFlag) {
		this.proTFlag = proTFlag;
	}

	/**
	 * 获取分区个数。
	 * <p>
	 * 相关字节序号：ScreenFrame.getEndPos()+2,
	 * 字节数：1。
	 * @return 分区个数
	 */
	public int getAreaNum() {
		// Derived from the list, like getPlayPeriodGrpNum.
		return this.areas.size();
	}
	
	/**
	 * 获取分区列表。
	 * <p>
	 * 相关字节序号：ScreenFrame.getEndPos()+3,
	 * 字节数：AreaInfo.SIZE * areaNum。
	 * @return 分区信息列表
	 */
	public ArrayList<AreaInfo> getAreas() {
		return this.areas;
	}
	

	/**
	 * 设置分区列表。
	 * <p>
	 * 相关字节序号：ScreenFrame.getEndPos()+3,
	 * 字节数：AreaInfo.SIZE * areaNum。
	 * @param areas 分区信息列表
	 */
	public void setAreas(ArrayList<AreaInfo> areas) {
		// Keeps the caller's list; a null list makes size() and getAreaNum throw.
		this.areas=areas;
	}
	
	/**
	 * 获取校验和。
	 * @return 校验和
	 */
	public byte[] getCrc32() {
		return this.crc32;
	}
	
	/**
	 * 该链表用于检验文件的准确性，CRC校验数据流结构如下，
	 * <p>
	 * 实时可读写区:CRC+节目+临时节目；<br>
	 * 只读区文件下载+节目表+节目<br>
	 * @param crc32 节目配置文件校验和
	 */
	public void setCrc32(byte[] crc32) {
		this.crc32=crc32;
	}
	

	/**
	 * 获取保留字节。
	 * <p>
	 * 相关字节序号：34-40,
	 * 字节数：7。
	 * @return 保留字节
	 */
	public byte[] getReserved1() {
		// Returns a fresh zero-filled array on every call.
		return new byte[7];
	}	
}
