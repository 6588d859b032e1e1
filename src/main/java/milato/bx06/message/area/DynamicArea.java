package milato.bx06.message.area;

import milato.bx06.message.common.AreaType;

/**
 * 动态区域: pages updated at run time, with optional speech (soundFlag 1, soundInfo).
 */
public class DynamicArea extends AbstractTextCaptionArea {

	public static final String ID = "area.DynamicArea";

	protected byte backgroundFlag;
	protected int transparency;
	protected int soundFlag;
	protected SoundInfo soundInfo = new SoundInfo();

	@Override
	public AreaType getAreaType() {
		return AreaType.DYNAMIC;
	}

	public void setBackgroundFlag(byte backgroundFlag) {
		this.backgroundFlag = backgroundFlag;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public int getSoundFlag() {
		return soundFlag;
	}

	public void setSoundFlag(int soundFlag) {
		this.soundFlag = soundFlag;
	}

	public SoundInfo getSoundInfo() {
		return soundInfo;
	}

	/**
	 * Speech of the area: voice, volume, speed, repeats, the delay between them; reservedParaLen
	 * 3 adds the number, symbol and word styles; data is the text in the charset of dataMode.
	 */
	public static class SoundInfo {
		protected int person;
		protected int volume;
		protected int speed;
		protected int replayTimes;
		protected int replayDelay;
		protected int reservedParaLen;
		protected int numDeal;
		protected int symbolStyle;
		protected int wordStyle;
		protected int dataMode;
		protected byte[] data = new byte[0];

		public void setPerson(int person) {
			this.person = person;
		}

		public void setVolume(int volume) {
			this.volume = volume;
		}

		public void setSpeed(int speed) {
			this.speed = speed;
		}

		public void setReplayTimes(int replayTimes) {
			this.replayTimes = replayTimes;
		}

		public void setReplayDelay(int replayDelay) {
			this.replayDelay = replayDelay;
		}

		public void setReservedParaLen(int reservedParaLen) {
			this.reservedParaLen = reservedParaLen;
		}

		public void setNumDeal(int numDeal) {
			this.numDeal = numDeal;
		}

		public void setSymbolStyle(int symbolStyle) {
			this.symbolStyle = symbolStyle;
		}

		public void setWordStyle(int wordStyle) {
			this.wordStyle = wordStyle;
		}

		public void setDataMode(int dataMode) {
			this.dataMode = dataMode;
		}

		public void setData(byte[] data) {
			this.data = data;
		}

		public int getDataLen() {
			return data.length;
		}
	}
}
