/*
 * Holds one play item: a media path, duration in two forms, a count, text style and layout values,
 * a validity window, volume, web-page fields and an optional list of child items. The static check
 * compares the window against the system clock. clone copies the settings field by field and
 * recurses into the children only for type 5 items.
 */
package com.cytadex.model;

import com.cytadex.viewmodel.AreaViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 通用的播放model 一个播放model对应一条播放内容
 */
public class PlayModel {
	private String path;
	private int during;
	/**
	 * Second duration field. When it is zero, clone fills the copy's value from during times 1000,
	 * so during 15 gives 15000 in the copy.
	 */
	private long duringL;
	private int count;
	/**
	 * speed, fontSize, lines, baseline, strLen and fontHeight start at -1, and the colors and
	 * content start at null. clone carries over speed, font size, colors and content but not
	 * lines, baseline, strLen, fontHeight or lineStr.
	 */
	private int speed = -1;
	private int fontSize = -1;    //字体大小
	private String fontColor = null;    //字体颜色
	private String backColor = null;    //背景色
	private String content = null;        //显示内容
	private int lines = -1;        //行数
	private float baseline = -1;
	private float strLen = -1;
	private int fontHeight = -1;
	private Vector<String> lineStr;    //每行的字符串
	private int type;
	private long invalidStartTime;
	private long invalidEndTime;
	private String coverImg;
	private String subtitleName;
	/**
	 * Child items. clone copies them deeply only when type is 5; otherwise the copy's list stays
	 * null.
	 */
	private List<PlayModel> playModelList;
	private long groupPlaySum;
	private int isExists;
	private AreaViewModel relatedAreaViewModel;
	private int volume;

	private String webTaskName;
	private String webIndexPath;

	// 有效期起止时间为 -1 表示不限制
	public static boolean checkPlayModelValidation(PlayModel playModel){
		// Returns false when the start is still in the future or the end has already passed. With
		// start -1 and end one minute ago the item fails; with both bounds -1 it always passes.
		long now = System.currentTimeMillis();
		long start=playModel.getInvalidStartTime();
		long end=playModel.getInvalidEndTime();
		if ((start>now&&start!= -1)||(end<now&&end!= -1))
			return false;
		return true;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getDuring() {
		return during;
	}

	public void setDuring(int during) {
		this.during = during;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getInvalidStartTime() {
		return invalidStartTime;
	}

	public void setInvalidStartTime(long invalidStartTime) {
		this.invalidStartTime = invalidStartTime;
	}

	public long getInvalidEndTime() {
		return invalidEndTime;
	}

	public void setInvalidEndTime(long invalidEndTime) {
		this.invalidEndTime = invalidEndTime;
	}

	public List<PlayModel> getPlayModelList() {
		return playModelList;
	}

	public void setPlayModelList(List<PlayModel> playModelList) {
		this.playModelList = playModelList;
	}

	public long getGroupPlaySum() {
		return groupPlaySum;
	}

	public void setGroupPlaySum(long groupPlaySum) {
		this.groupPlaySum = groupPlaySum;
	}

	public String getWebIndexPath() {
		return webIndexPath;
	}

	public void setWebIndexPath(String webIndexPath) {
		this.webIndexPath = webIndexPath;
	}

	public int getFontHeight() {
		return fontHeight;
	}

	public void setFontHeight(int fontHeight) {
		this.fontHeight = fontHeight;
	}

	public float getStrLen() {
		return strLen;
	}

	public void setStrLen(float strLen) {
		this.strLen = strLen;
	}

	public float getBaseline() {
		return baseline;
	}

	public void setBaseline(float baseline) {
		this.baseline = baseline;
	}

	public int getLines() {
		return lines;
	}

	public void setLines(int lines) {
		this.lines = lines;
	}

	public Vector<String> getLineStr() {
		return lineStr;
	}

	public void setLineStr(Vector<String> lineStr) {
		this.lineStr = lineStr;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public String getBackColor() {
		return backColor;
	}

	public void setBackColor(String backColor) {
		this.backColor = backColor;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWebTaskName() {
		return webTaskName;
	}

	public void setWebTaskName(String webTaskName) {
		this.webTaskName = webTaskName;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	@Override
	public PlayModel clone() {
		// groupPlaySum, isExists, the related area and the layout values are not copied, so the
		// copy keeps the defaults a fresh object starts with.
		PlayModel model = new PlayModel();
		model.setPath(this.path);
		model.setDuring(this.during);
		model.setDuringL(this.duringL==0?this.during*1000:this.duringL);
		model.setSpeed(this.speed);
		model.setCount(this.count);
		model.setType(this.type);
		model.setInvalidStartTime(this.invalidStartTime);
		model.setInvalidEndTime(this.invalidEndTime);
		model.setFontSize(this.fontSize);
		model.setFontColor(this.fontColor);
		model.setBackColor(this.backColor);
		model.setContent(this.content);
		model.setVolume(this.volume);
		model.setWebIndexPath(this.webIndexPath);
		model.setWebTaskName(this.webTaskName);
		model.setCoverImg(this.coverImg);
		model.setSubtitleName(this.subtitleName);
		// Other types, or a null list, leave the copy without children even if this object has a
		// list.
		if (this.type == 5 && this.playModelList != null) {
			List<PlayModel> nPlayModelList=new ArrayList<>();
			for(PlayModel playModel:this.playModelList){
				// Each child is cloned by this same method, so nested type 5 groups are copied at
				// every depth.
				nPlayModelList.add(playModel.clone());
			}
			model.setPlayModelList(nPlayModelList);
		}
		return model;
	}

	public String getSubtitleName() {
		return subtitleName;
	}

	public void setSubtitleName(String subtitleName) {
		this.subtitleName = subtitleName;
	}

	public long getDuringL() {
		return duringL;
	}

	public void setDuringL(long duringL) {
		this.duringL = duringL;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public int getIsExists() {
		return isExists;
	}

	public void setIsExists(int isExists) {
		this.isExists = isExists;
	}

	public AreaViewModel getRelatedAreaViewModel() {
		return relatedAreaViewModel;
	}

	public void setRelatedAreaViewModel(AreaViewModel relatedAreaViewModel) {
		this.relatedAreaViewModel = relatedAreaViewModel;
	}
}
