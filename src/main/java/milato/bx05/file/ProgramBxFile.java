/*
 * Builds one display program: program-level play settings (priority, play count, time span,
 * weekday mask, start and end date, play periods and a border frame) plus an ordered list of
 * display areas. generate turns them into a ProgramFile, serializes it to bytes and writes a
 * trailing CRC32. An instance starts either from a program name or id with defaults, or from a
 * decoded ProgramFile whose area records are deserialized back into area objects. The screen
 * profile given at construction is shared by area rebuilding, frame encoding, validation, preview
 * and serialization. Frame data is encoded into the ScreenFrame only while its display flag is 1,
 * so the order of setFrameShow and loadFrameImage calls decides whether encoded frame data exists.
 */
package milato.bx05.file;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.BxArea;
import milato.bx05.area.DefaultTimeClockBxArea;
import milato.bx05.area.HumidityBxArea;
import milato.bx05.area.NoiseBxArea;
import milato.bx05.area.TemperatureBxArea;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.CRC;
import milato.bx05.message.area.AbstractArea;
import milato.bx05.message.area.HumidityArea;
import milato.bx05.message.area.NoiseArea;
import milato.bx05.message.area.TemperatureArea;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.AreaInfo;
import milato.bx05.message.file.PlayPeriodSetting;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.file.ScreenFrame;
import milato.bx05.res.Resources;
import milato.bx05.utils.ImageBinary;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

public final class ProgramBxFile implements BxFile {
	/**
	 * Kept as an int, but generate writes only 1 for any positive value and 0 otherwise.
	 */
	private int priority;
	private ProgramWeek programWeek;

	/**
	 * Last loaded frame image, built-in or scaled custom. Turning the frame off does not clear it,
	 * so a later setFrameShow(true) re-encodes it without loading it again.
	 */
	private BufferedImage frameImage;
	/**
	 * Height of the encoded frame image in pixels, or 0 while no frame is encoded; validate passes
	 * it to every area together with the screen size.
	 */
	private int frameWidth;

	private final String programName;
	private int programPlayTimes;
	private int programTimeSpan;

	private int startYear;
	private int startMonth;
	private int startDay;

	private int endYear;
	private int endMonth;
	private int endDay;

	/**
	 * getPlayPeriodSettings returns this same list and generate hands it to the ProgramFile, so
	 * edits made through the getter reach the next generate.
	 */
	private final ArrayList<PlayPeriodSetting> playPeriodSettings;
	/**
	 * Holds the frame display flag, unit width, encoded unit data, style, speed and move step;
	 * generate passes this object to the ProgramFile.
	 */
	private final ScreenFrame screenFrame;

	/**
	 * No setters exist for these two; they come from a decoded file or start as 0 and an empty
	 * array, and generate writes them out unchanged.
	 */
	private int proTFlag;
	private byte[] proTData;

	private final ArrayList<BxArea> areas;

	private Bx5GScreenProfile screenProfile;

	public ProgramBxFile(int id, Bx5GScreenProfile info) {
		// The name built from the id still goes through the format check of the name constructor.
		this(FileType.PROGRAM.create(id), info);
	}

	public ProgramBxFile(String fn, Bx5GScreenProfile info) {
		// Names that FileType.PROGRAM rejects throw; the message describes the expected form as P
		// followed by three digits.
		if (!FileType.PROGRAM.validate(fn)) {
			throw new IllegalArgumentException("节目名称格式错误，格式须为 PXXX，" + "其中 XXX 为三位数字。");
		}

		Calendar c = Calendar.getInstance();

		this.areas = new ArrayList<BxArea>();
		this.programName = fn;
		this.programPlayTimes = 1;
		this.programTimeSpan = 0;
		this.programWeek = new ProgramWeek();

		// -1 is the lowest value setStartYear allows.
		this.startYear = -1;
		// Calendar.MONTH is zero-based, so adding 1 gives 1–12; for example MONTH 0 gives
		// startMonth 1. Start month and day default to today.
		this.startMonth = c.get(Calendar.MONTH) + 1;
		this.startDay = c.get(Calendar.DAY_OF_MONTH);

		// The end date defaults to the setters' upper bounds for year, month and day.
		this.endYear = 2099;
		this.endMonth = 12;
		this.endDay = 31;

		this.playPeriodSettings = new ArrayList<PlayPeriodSetting>();
		this.screenFrame = new ScreenFrame();
		this.proTFlag = 0;
		this.proTData = new byte[0];

		this.screenProfile = info;
	}

	/**
	 * Copies program-level fields straight from pf, so the setters' clamping is not applied.
	 * frameImage and frameWidth are not restored, so frameWidth stays 0 until a frame image is
	 * loaded or setFrameShow is called.
	 */
	public ProgramBxFile(ProgramFile pf, Bx5GScreenProfile info)
			throws BlockCodecException {
		this.areas = new ArrayList<BxArea>();

		this.screenProfile = info;

		this.programName = pf.getProgramName();
		this.priority = pf.getProgramPriority();
		this.programPlayTimes = pf.getProgramPlayTimes();
		this.programTimeSpan = pf.getProgramTimeSpan();

		this.startYear = pf.getStartYear();
		this.startMonth = pf.getStartMonth();
		this.startDay = pf.getStartDay();

		this.endYear = pf.getEndYear();
		this.endMonth = pf.getEndMonth();
		this.endDay = pf.getEndDay();

		this.proTFlag = pf.getProTFlag();
		this.proTData = pf.getProTData();

		this.screenFrame = pf.getScreenFrame();
		this.playPeriodSettings = pf.getPlayPeriodSettings();
		// The weekday mask byte is decoded by ProgramWeek(byte).
		this.programWeek = new ProgramWeek(pf.getProgramWeek());

		// Each area's bytes are deserialized by its own type using the profile's message
		// constants, then wrapped in the matching area class. Area types not listed in the switch
		// are not added.
		for (AreaInfo ai : pf.getAreas()) {
			byte[] data = ai.getData();
			AbstractArea area = ai.getType().deserialize(data,
					info.createMessageConst());

			switch (area.getAreaType()) {
			case TEXT_CAPTION:
				this.addArea(new TextCaptionBxArea((TextCaptionArea) area,
						this.screenProfile));
				break;

			case TIME_CLOCK:
				this.addArea(new DefaultTimeClockBxArea((TimeClockArea) area,
						this.screenProfile));
				break;

			case TEMPERATURE:
				this.addArea(new TemperatureBxArea((TemperatureArea) area,
						this.screenProfile));
				break;

			case HUMIDITY:
				this.addArea(new HumidityBxArea((HumidityArea) area,
						this.screenProfile));
				break;

			case NOISE:
				this.addArea(new NoiseBxArea((NoiseArea) area,
						this.screenProfile));
				break;
			}
		}
	}

	/**
	 * 获得节目名称
	 * 
	 * @return 返回设定的节目名称
	 */
	@Override
	public String getFileName() {
		return this.programName;
	}

	/**
	 * 获得节目优先级
	 * 
	 * @return 节目优先级
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * 设置节目优先级，0:非优先 大于零：优先
	 * 
	 * @param priority
	 *            0:非优先 大于零：优先
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * 获得节目播放次数
	 * 
	 * @return 节目播放次数
	 */
	public int getProgramPlayTimes() {
		return programPlayTimes;
	}

	/**
	 * 设置节目播放次数
	 * 
	 * @param times
	 *            节目播放次数
	 */
	public void setProgramPlayTimes(int times) {
		this.programPlayTimes = times;
	}

	/**
	 * 获得节目播放时长
	 * 
	 * @return 节目播放时长
	 */
	public int getProgramTimeSpan() {
		return programTimeSpan;
	}

	/**
	 * 设置节目播放时长
	 * 
	 * @param timeSpan
	 *            节目播放时长，最小为0
	 */
	public void setProgramTimeSpan(int timeSpan) {
		// Negative spans are raised to 0, e.g. -5 becomes 0.
		this.programTimeSpan = Math.max(0, timeSpan);
	}

	/**
	 * 获得节目播放星期设置
	 * 
	 * @return 节目播放星期设置
	 */
	public ProgramWeek getProgramWeek() {
		return programWeek;
	}

	/**
	 * 开始/结束时间，为空则不更新
	 * 
	 * @param startDate
	 * @param endDate
	 */
	public void setupStartEndDate(Date startDate, Date endDate) {
		// One Calendar is reused for both dates. Values go through the setters, so clamping
		// applies; an end date in 2150 stores endYear 2099.
		Calendar c = Calendar.getInstance();
		if (startDate != null) {
			c.setTime(startDate);
			setStartYear(c.get(Calendar.YEAR));
			setStartMonth(c.get(Calendar.MONTH) + 1);
			setStartDay(c.get(Calendar.DAY_OF_MONTH));
		}
		if (endDate != null) {
			c.setTime(endDate);
			setEndYear(c.get(Calendar.YEAR));
			setEndMonth(c.get(Calendar.MONTH) + 1);
			setEndDay(c.get(Calendar.DAY_OF_MONTH));
		}
	}

	/**
	 * 获得节目开始年
	 * 
	 * @return 节目开始年
	 */
	public int getStartYear() {
		return startYear;
	}

	/**
	 * 设置节目开始年，默认为-1
	 * 
	 * @param year
	 *            为-1或者开始年，最小-1
	 */
	public void setStartYear(int year) {
		// Values below -1 become -1, e.g. -7 becomes -1; 2020 is kept.
		this.startYear = Math.max(-1, year);
	}

	/**
	 * 获得开始月
	 * 
	 * @return 月，1-12
	 */
	public int getStartMonth() {
		return startMonth;
	}

	/**
	 * 设置开始月
	 * 
	 * @param month
	 *            月，最小为1 最大为 12
	 */
	public void setStartMonth(int month) {
		// Clamped to 1–12: 0 becomes 1 and 13 becomes 12.
		this.startMonth = Math.min(12, Math.max(1, month));
	}

	/**
	 * 获得开始日
	 * 
	 * @return 日， 1-31
	 */
	public int getStartDay() {
		return startDay;
	}

	/**
	 * 设置开始日
	 * 
	 * @param day
	 *            日，最小为1 最大为 31
	 */
	public void setStartDay(int day) {
		// Clamped to 1–31 with no check against the month, so day 31 is stored even when the month
		// is 2.
		this.startDay = Math.min(31, Math.max(1, day));
	}

	/**
	 * 获得结束年
	 * 
	 * @return 结束年，2016-2099
	 */
	public int getEndYear() {
		return endYear;
	}

	/**
	 * 设置结束年，最小为2016，最大为2099
	 * 
	 * @param year
	 *            最小为2016，最大为2099
	 */
	public void setEndYear(int year) {
		// Clamped to 2016–2099: 2010 becomes 2016 and 2150 becomes 2099.
		this.endYear = Math.min(2099, Math.max(2016, year));
	}

	/**
	 * 获得结束月份
	 * 
	 * @return 结束月份，1-12
	 */
	public int getEndMonth() {
		return endMonth;
	}

	/**
	 * 设置结束月，最小为 1，最大为12
	 * 
	 * @param month
	 *            结束月，最小为 1，最大为12
	 */
	public void setEndMonth(int month) {
		this.endMonth = Math.min(12, Math.max(1, month));
	}

	/**
	 * 获得结束日
	 * 
	 * @return 结束日，1 - 31
	 */
	public int getEndDay() {
		return endDay;
	}

	/**
	 * 设置结束日，最小为1，最大为31
	 * 
	 * @param day
	 *            结束日，最小为1，最大为31
	 */
	public void setEndDay(int day) {
		this.endDay = Math.min(31, Math.max(1, day));
	}

	/**
	 * 获得播放时段对象
	 * 
	 * @return 播放时段对象
	 */
	public ArrayList<PlayPeriodSetting> getPlayPeriodSettings() {
		return this.playPeriodSettings;
	}

	/**
	 * 增加播放时段对象
	 * 
	 * @param startH
	 *            开始小时
	 * @param startM
	 *            开始分钟
	 * @param startS
	 *            开始秒
	 * @param endH
	 *            结束小时
	 * @param endM
	 *            结束分钟
	 * @param endS
	 *            结束秒
	 */
	public void addPlayPeriodSetting(int startH, int startM, int startS,
			int endH, int endM, int endS) {
		// Values go to PlayPeriodSetting unchecked and the period is appended; overlapping or
		// duplicate periods are all kept.
		PlayPeriodSetting pps = new PlayPeriodSetting();
		pps.setStartHour(startH);
		pps.setStartMinute(startM);
		pps.setStartSecond(startS);

		pps.setEndHour(endH);
		pps.setEndMinute(endM);
		pps.setEndSecond(endS);

		this.playPeriodSettings.add(pps);
	}

	/**
	 * 节目是否使用外框
	 * 
	 * @return 是，否
	 */
	public boolean isFrameShow() {
		// Only a flag of exactly 1 counts as shown.
		return this.screenFrame.getDisplayFlag() == 1;
	}

	/**
	 * 设置节目外框
	 * 
	 * @param used
	 *            false，不使用，true，使用
	 */
	public void setFrameShow(boolean used) {
		if (!used) {
			// Turning the frame off resets flag, unit width, unit data and frameWidth, but keeps
			// frameImage.
			this.screenFrame.setDisplayFlag((byte) 0);
			this.screenFrame.setUnitWidth(0);
			this.screenFrame.setUnitData(new byte[0]);
			this.frameWidth = 0;
		} else {
			this.screenFrame.setDisplayFlag((byte) 1);

			try {
				if (this.frameImage == null) {
					// The flag is already 1 here, so loading built-in frame 13 also encodes it and
					// sets frameWidth.
					this.frameWidth = loadFrameImage(13);
				} else {
					Bx5GScreenProfile.ScreenColorType colorType = this.screenProfile
							.getColorType();

					// Unit width and frameWidth both take the image height, and the image is
					// encoded for the profile's current color and matrix type.
					this.screenFrame.setUnitWidth(frameImage.getHeight());
					this.screenFrame.setUnitData(ImageBinary.encodeFrame(
							frameImage, colorType, this.screenProfile
									.getMatrixType()));
					this.frameWidth = frameImage.getHeight();
				}
			} catch (IOException e) {
				// A failed load falls back to the same state as turning the frame off.
				this.screenFrame.setDisplayFlag((byte) 0);
				this.screenFrame.setUnitWidth(0);
				this.screenFrame.setUnitData(new byte[0]);
				this.frameWidth = 0;
			}
		}
	}

	/**
	 * 获得节目外框宽度，如果未开启外框或者错误，则返回0
	 * 
	 * @return 节目外框宽度，为0则未开启外框或错误
	 */
	public int getFrameWidth() {
		return frameWidth;
	}

	/**
	 * 获得外框显示方式
	 * 
	 * @return 外框显示方式
	 */
	public int getFrameStyle() {
		return this.screenFrame.getDisplayStyle();
	}

	/**
	 * 设置方框显示方式
	 * 
	 * @param style
	 *            方框显示方式
	 */
	public void setFrameStyle(int style) {
		this.screenFrame.setDisplayStyle(style);
	}

	/**
	 * 获得方框显示速度
	 * 
	 * @return 方框显示速度
	 */
	public int getFrameSpeed() {
		return this.screenFrame.getDisplaySpeed();
	}

	/**
	 * 设置方框显示速度
	 * 
	 * @param speed
	 *            方框显示速度
	 */
	public void setFrameSpeed(int speed) {
		this.screenFrame.setDisplaySpeed(speed);
	}

	/**
	 * 获得边框移动步长
	 * 
	 * @return 移动步长
	 */
	public int getFrameMoveStep() {
		return this.screenFrame.getMoveStep();
	}

	/**
	 * 设置边框移动步长
	 * 
	 * @param step
	 *            移动步长
	 */
	public void setFrameMoveStep(int step) {
		this.screenFrame.setMoveStep(step);
	}

	/**
	 * 导入内置边框图片
	 * 
	 * @param index
	 *            内置边框编号
	 * @return 边框宽度
	 * @throws java.io.IOException
	 */
	public int loadFrameImage(int index) throws IOException {
		Bx5GScreenProfile.ScreenColorType colorType = this.screenProfile
				.getColorType();

		// COLOR and COLOR_GRAY share the full-color set; a color type not listed leaves frameImage
		// as it was.
		switch (colorType) {
		case SINGLE:
			this.frameImage = Resources.singleColor(index);
			break;

		case DOUBLE:
			this.frameImage = Resources.doubleColor(index);
			break;

		case COLOR:
		case COLOR_GRAY:
			this.frameImage = Resources.fullColor(index);
			break;
		}

		// Encodes only while the frame is shown and an image was found. Otherwise
		// setFrameShow(false) clears the encoded data and the method returns 0, though frameImage
		// keeps the loaded image.
		if (this.screenFrame.getDisplayFlag() == 1 && frameImage != null) {
			this.screenFrame.setUnitWidth(frameImage.getHeight());
			this.screenFrame.setUnitData(ImageBinary.encodeFrame(frameImage,
					colorType, this.screenProfile.getMatrixType()));
			this.frameWidth = frameImage.getHeight();
		} else {
			setFrameShow(false);
		}
		return this.frameWidth;
	}

	/**
	 * 载入自定边框图片
	 * 
	 * @param img
	 *            自定义边框图片
	 * @return 返回经过缩放后的宽度
	 * @throws java.io.IOException
	 */
	public int loadFrameImage(BufferedImage img) throws IOException {
		Bx5GScreenProfile.ScreenColorType colorType = screenProfile
				.getColorType();
		// The custom image is passed through ImageBinary.scale with 32 before encoding; the
		// returned width is the height of the scaled image.
		this.frameImage = ImageBinary.scale(img, 32);
		if (this.screenFrame.getDisplayFlag() == 1 && frameImage != null) {
			this.screenFrame.setUnitWidth(frameImage.getHeight());
			this.screenFrame.setUnitData(ImageBinary.encodeFrame(frameImage,
					colorType, this.screenProfile.getMatrixType()));
			this.frameWidth = frameImage.getHeight();
		} else {
			setFrameShow(false);
		}
		return frameWidth;
	}

	/**
	 * 校验区域合法性
	 * 
	 * @return 第一个不合法的区域，全部合法则返回 null
	 */
	public BxArea validate() {
		// Areas are checked in insertion order against screen width, height and the current frame
		// width. Returns the first failing area, or null when all pass or there are no areas.
		for (BxArea a : areas) {
			if (!a.validate(screenProfile.getWidth(),
					screenProfile.getHeight(), getFrameWidth())) {
				return a;
			}
		}
		return null;
	}

	/**
	 * 预览节目画面
	 * 
	 * @return 预览图片
	 */
	public BufferedImage preview() {
		// Canvas matches the screen size and starts black; areas draw in insertion order, so later
		// areas paint over earlier ones.
		BufferedImage bi = new BufferedImage(screenProfile.getWidth(),
				screenProfile.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, screenProfile.getWidth(), screenProfile.getHeight());

		for (BxArea a : areas) {
			a.preview(g);
		}
		return bi;
	}

	/***
	 * 获得所有区域
	 * 
	 * @return 所有区域
	 */
	public BxArea[] getAreas() {
		// Returns a new array each call; changing it does not change the area list.
		return areas.toArray(new BxArea[0]);
	}

	/***
	 * 增加区域对象
	 * 
	 * @param area
	 *            区域对象
	 */
	public void addArea(BxArea area) {
		// Not checked for null, bounds or overlap here; list order sets both serialization and
		// preview drawing order.
		areas.add(area);
	}

	/***
	 * 获得节目区域个数
	 * 
	 * @return 节目区域个数
	 */
	public int getAreaCount() {
		return areas.size();
	}

	/**
	 * 将转换好的二进制节目保存至目录
	 * 
	 * @param directory
	 *            保存至目录
	 * @throws milato.bx05.Bx5GException
	 */
	public void save(String directory) throws Bx5GException {
		// generate runs before the file is opened, so a serialization failure throws before any
		// file is created.
		BxFile.Binary b = generate();
		// The path is plain concatenation, so directory needs a trailing separator: "out/" with
		// P001 gives "out/P001.bx5", while "out" gives "outP001.bx5".
		String of = directory + programName + ".bx5";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(of);
			fos.write(b.full);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			// Any write failure is wrapped with the target path; the finally block closes the
			// stream on the failure path.
			throw new Bx5GException("failed to save to " + of, e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 获得文件类型，具体请参见 FileType
	 * 
	 * @return 文件类型
	 */
	@Override
	public FileType getFileType() {
		return FileType.PROGRAM;
	}

	/**
	 * 生成文件Bin包
	 * 
	 * @return 文件Bin包
	 */
	@Override
	public BxFile.Binary generate() throws Bx5GException {
		ProgramFile pf = new ProgramFile();
		pf.setProgramName(this.programName);
		// Priority is reduced to one byte: 5 becomes 1, and 0 or -3 become 0.
		pf.setProgramPriority(priority > 0 ? (byte) 1 : (byte) 0);
		pf.setProgramPlayTimes(this.programPlayTimes);
		pf.setProgramTimeSpan(this.programTimeSpan);
		pf.setProgramWeek(programWeek.generate());
		pf.setStartYear(this.startYear);
		pf.setStartMonth(this.startMonth);
		pf.setStartDay(this.startDay);

		pf.setEndYear(this.endYear);
		pf.setEndMonth(this.endMonth);
		pf.setEndDay(this.endDay);

		pf.setPlayPeriodSettings(this.playPeriodSettings);
		pf.setScreenFrame(this.screenFrame);
		pf.setProTFlag(this.proTFlag);
		pf.setProTData(this.proTData);

		// Each area's generated bytes become one AreaInfo, appended in list order.
		for (BxArea a : this.areas) {
			AreaInfo ai = new AreaInfo();
			ai.setData(a.generate());
			pf.getAreas().add(ai);
		}

		byte[] data;
		try {
			// The key and message class name select the layout DataExFactory uses for the
			// ProgramFile; the message constants come from the screen profile.
			String key = "BXG5FAU";
			String ctype = "file.ProgramFile";
			data = DataExFactory.serialize(key, ctype, pf,
					screenProfile.createMessageConst());

			// the last 4 bytes carry the CRC32 of the preceding data
			byte[] crc = CRC.crc32(ByteUtils.copy(data, 0, data.length - 4));
			// The serialized layout must reserve 4 trailing bytes: for 100 bytes, the CRC of bytes
			// 0–95 overwrites bytes 96–99. The same CRC is also passed to Binary.
			System.arraycopy(crc, 0, data, data.length - 4, 4);

			return new Binary(getFileName(), getFileType(), data, crc);
		} catch (Exception e) {
			// Any serialization or CRC failure is rethrown with the program name.
			throw new Bx5GException(programName + " serialize failed", e);
		}
	}

	/**
	 * Inner class bound to its ProgramBxFile. All seven day flags default to true, and the private
	 * no-argument constructor means outside code reaches an instance through getProgramWeek.
	 */
	public class ProgramWeek {
		public boolean monday = true;
		public boolean tuesday = true;
		public boolean wednesday = true;
		public boolean thursday = true;
		public boolean friday = true;
		public boolean saturday = true;
		public boolean sunday = true;

		private ProgramWeek() {
		}

		/**
		 * Bit 0 is ignored and bits 1–7 map Monday through Sunday. For example, 0x06 sets only
		 * Monday and Tuesday, and 0xFF sets all seven.
		 */
		public ProgramWeek(byte v) {
			monday = ((v & 0x02) != 0);
			tuesday = ((v & 0x04) != 0);
			wednesday = ((v & 0x08) != 0);
			thursday = ((v & 0x10) != 0);
			friday = ((v & 0x20) != 0);
			saturday = ((v & 0x40) != 0);
			sunday = ((v & 0x80) != 0);
		}

		public void all() {
			monday = true;
			tuesday = true;
			wednesday = true;
			thursday = true;
			friday = true;
			saturday = true;
			sunday = true;
		}

		public void off() {
			monday = false;
			tuesday = false;
			wednesday = false;
			thursday = false;
			friday = false;
			saturday = false;
			sunday = false;
		}

		/**
		 * Sets bits 1–7 for selected days: weekdays only gives 0x3E and no days gives 0x00. All
		 * seven give 0xFE, which is then rewritten.
		 */
		private byte generate() {
			byte v = monday ? (byte) 0x02 : (byte) 0x00;
			v |= tuesday ? (byte) 0x04 : (byte) 0x00;
			v |= wednesday ? (byte) 0x08 : (byte) 0x00;
			v |= thursday ? (byte) 0x10 : (byte) 0x00;
			v |= friday ? (byte) 0x20 : (byte) 0x00;
			v |= saturday ? (byte) 0x40 : (byte) 0x00;
			v |= sunday ? (byte) 0x80 : (byte) 0x00;
			// every day selected is encoded as 0xFF
			v = (v == (byte) 0xFE) ? (byte) 0xFF : v;
			return v;
		}
	}
}
