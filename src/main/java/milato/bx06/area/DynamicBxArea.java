/*
 * Represents a dynamic area whose pages supply the shown content and which can also carry speech
 * settings. Setters clamp every numeric voice setting into a fixed range and replace a null
 * charset or null content with defaults, so generate copies them without checks. generate fills a
 * DynamicArea message with geometry, frame, background flag and transparency. It adds the sound
 * block only when voice is on, then lets every page add itself before serializing.
 */
package milato.bx06.area;

import java.nio.charset.Charset;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.page.BxPage;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.file.VoiceBxFile;
import milato.bx06.message.area.DynamicArea;

import uia.message.DataExFactory;

public final class DynamicBxArea extends AbstractTextCaptionBxArea {
    private boolean backgroundFlag;
    /**
     * Starts at 101 from the constructor, while setTransparency can only store 0..100.
     */
    private int transparency;

    //Sound info.
    private boolean voiceFlag;
    private int voicePerson;
    private int voiceVolume;
    private int voiceSpeed;
    private int voiceReplayTimes;
    private int voiceReplayDelay;

    //Optional extra parameters
    private boolean voiceExtraInfo;
    private int voiceNumDeal;
    private int voiceSymbolStyle;
    private int voiceWordStyle;

    //Voice content
    private VoiceBxFile.CharsetType voiceContentCharset;
    private String voiceContent;

    public DynamicBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);
        // These voice defaults are sent only if voiceFlag is later turned on, since the
        // constructor leaves it off.
        this.transparency = 101;
        this.voiceFlag = false;
        this.voicePerson = 1;
        this.voiceVolume = 5;
        this.voiceSpeed = 5;
        // A replay count of -1 is the lowest value setVoiceReplayTimes accepts.
        this.voiceReplayTimes = -1;
        this.voiceReplayDelay = 100;
        this.voiceExtraInfo = false;
        this.voiceContentCharset = VoiceBxFile.CharsetType.GB2312;
        this.voiceContent = "";
    }

    public boolean isBackgroundFlag() {
        return this.backgroundFlag;
    }

    public void setBackgroundFlag(boolean backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public int getTransparency() {
        return this.transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = Math.min(100, Math.max(0, transparency));
    }

    public boolean isVoiceFlag() {
        return this.voiceFlag;
    }

    public void setVoiceFlag(boolean voiceFlag) {
        this.voiceFlag = voiceFlag;
    }

    public int getVoicePerson() {
        return this.voicePerson;
    }

    public void setVoicePerson(int voicePerson) {
        // Clamped to 0..5, so 9 becomes 5.
        this.voicePerson = Math.max(Math.min(voicePerson, 5), 0);
    }

    public int getVoiceVolume() {
        return this.voiceVolume;
    }

    public void setVoiceVolume(int voiceVolume) {
        // Volume and speed share the range 0..10, so -3 becomes 0.
        this.voiceVolume = Math.max(Math.min(voiceVolume, 10), 0);
    }

    public int getVoiceSpeed() {
        return this.voiceSpeed;
    }

    public void setVoiceSpeed(int voiceSpeed) {
        this.voiceSpeed = Math.max(Math.min(voiceSpeed, 10), 0);
    }

    public int getVoiceReplayTimes() {
        return this.voiceReplayTimes;
    }

    public void setVoiceReplayTimes(int voiceReplayTimes) {
        // Anything below -1 is raised to -1, and there is no upper bound.
        this.voiceReplayTimes = Math.max(voiceReplayTimes, -1);
    }

    public int getVoiceReplayDelay() {
        return this.voiceReplayDelay;
    }

    public void setVoiceReplayDelay(int voiceReplayDelay) {
        // Negative delays become 0.
        this.voiceReplayDelay = Math.max(voiceReplayDelay, 0);
    }

    public boolean isVoiceExtraInfo() {
        return this.voiceExtraInfo;
    }

    public void setVoiceExtraInfo(boolean voiceExtraInfo) {
        this.voiceExtraInfo = voiceExtraInfo;
    }

    public int getVoiceNumDeal() {
        return this.voiceNumDeal;
    }

    public void setVoiceNumDeal(int voiceNumDeal) {
        // The number, symbol and word settings are each clamped to 0..2 and are written only when
        // voiceExtraInfo is true.
        this.voiceNumDeal = Math.max(Math.min(voiceNumDeal, 2), 0);
    }

    public int getVoiceSymbolStyle() {
        return this.voiceSymbolStyle;
    }

    public void setVoiceSymbolStyle(int voiceSymbolStyle) {
        this.voiceSymbolStyle = Math.max(Math.min(voiceSymbolStyle, 2), 0);
    }

    public int getVoiceWordStyle() {
        return this.voiceWordStyle;
    }

    public void setVoiceWordStyle(int voiceWordStyle) {
        this.voiceWordStyle = Math.max(Math.min(voiceWordStyle, 2), 0);
    }

    public VoiceBxFile.CharsetType getVoiceContentCharset() {
        return this.voiceContentCharset;
    }

    public void setVoiceContentCharset(VoiceBxFile.CharsetType voiceContentCharset) {
        // Null falls back to GB2312, so the switch in generate never sees null.
        this.voiceContentCharset = (voiceContentCharset==null)?VoiceBxFile.CharsetType.GB2312:voiceContentCharset;
    }

    public String getVoiceContent() {
        return this.voiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        // Null becomes the empty string, so getBytes in generate is never called on null.
        this.voiceContent = (voiceContent==null)?"":voiceContent;
    }

    @Override
    public byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException {
        try {
            DynamicArea area = new DynamicArea();
            area.setX(getX());
            area.setY(getY());
            area.setWidth(getWidth());
            area.setHeight(getHeight());
            area.setFrameSetting(getFrameSetting());
            area.setBackgroundFlag((byte)(this.backgroundFlag?1:0));
            area.setTransparency(this.transparency);

            // With voice off, the sound block stays as DynamicArea created it and the sound flag
            // is not set.
            if (this.voiceFlag) {
                area.setSoundFlag(1);
                area.getSoundInfo().setPerson(this.voicePerson);
                area.getSoundInfo().setVolume(this.voiceVolume);
                area.getSoundInfo().setSpeed(this.voiceSpeed);
                area.getSoundInfo().setReplayTimes(this.voiceReplayTimes);
                area.getSoundInfo().setReplayDelay(this.voiceReplayDelay);

                // The reserved length is 3 when the three extra settings follow and 0 when none
                // do.
                area.getSoundInfo().setReservedParaLen(this.voiceExtraInfo?3:0);
                if (this.voiceExtraInfo) {
                    area.getSoundInfo().setNumDeal(this.voiceNumDeal);
                    area.getSoundInfo().setSymbolStyle(this.voiceSymbolStyle);
                    area.getSoundInfo().setWordStyle(this.voiceWordStyle);
                }

                // Each charset picks a data mode number and encodes the content with the matching
                // Java charset; the UNICODE case encodes as UTF-8.
                switch (this.voiceContentCharset) {
                    case GBK:
                        area.getSoundInfo().setDataMode(1);
                        area.getSoundInfo().setData(this.voiceContent.getBytes(Charset.forName("GBK")));
                        break;

                    case BIG5:
                        area.getSoundInfo().setDataMode(2);
                        area.getSoundInfo().setData(this.voiceContent.getBytes(Charset.forName("BIG5")));
                        break;

                    case UNICODE:
                        area.getSoundInfo().setDataMode(3);
                        area.getSoundInfo().setData(this.voiceContent.getBytes(Charset.forName("UTF8")));
                        break;

                    // GB2312, and any value not listed above, ends up in mode 0.
                    case GB2312:
                    default:
                        area.getSoundInfo().setDataMode(0);
                        area.getSoundInfo().setData(this.voiceContent.getBytes(Charset.forName("GB2312")));
                        break;
                }
            }

            // Pages are visited in the order they were added, after the sound block is set, and
            // all of them write into the same message.
            int size = this.pages.size();
            for (int i=0; i<size; i++) {
                BxPage page = this.pages.get(i);

                page.accept(area, this.getScreenProfile(), programDataBxFile);
            }

            // The message type name comes from DynamicArea.ID, and the message context of the
            // screen profile is passed.
            return DataExFactory.serialize(
                    "BXG6FAU",
                    DynamicArea.ID, area,
                    getScreenProfile().createMessageContext());
        } catch(Exception e) {
            // Any failure, such as an unsupported charset or an error from a page, is wrapped with
            // the cause kept.
            throw new Bx6GException("DynamicArea serialize failed", e);
        }
    }
}
