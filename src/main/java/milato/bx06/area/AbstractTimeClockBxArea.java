/*
 * Holds the settings shared by time-clock areas and turns them into a serialized TimeClockArea
 * message. The settings are a background flag, start date and time fields, a time difference and a
 * transparency. generate copies the geometry, frame and these fields into a new message, then
 * calls the subclass hook apply, and serializes last so whatever apply added is included.
 * createBackgroundPic gives subclasses an image sized to the inside of the frame.
 */
package milato.bx06.area;

import java.awt.image.BufferedImage;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;

import uia.message.DataExFactory;

public abstract class AbstractTimeClockBxArea extends BxArea {
    private boolean backgroundFlag;
    private int battleStartDay;
    private int battleStartHour;
    private int battleStartMinute;
    private int battleStartMonth;
    private int battleStartSecond;
    private int battleStartWeek;
    private int battleStartYear;
    private byte battleStartupMode;
    private int timeDifferent;
    private int transparency;

    public AbstractTimeClockBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);
        // The default of 101 is the same value that overlayWithBackground sets.
        this.transparency = 101;
    }

    public boolean isBackgroundFlag() {
        return this.backgroundFlag;
    }

    public void setBackgroundFlag(boolean backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public int getBattleStartYear() {
        return this.battleStartYear;
    }

    public void setBattleStartYear(int battleStartYear) {
        this.battleStartYear = battleStartYear;
    }

    public int getBattleStartMonth() {
        return this.battleStartMonth;
    }

    public void setBattleStartMonth(int battleStartMonth) {
        this.battleStartMonth = battleStartMonth;
    }

    public int getBattleStartDay() {
        return this.battleStartDay;
    }

    public void setBattleStartDay(int battleStartDay) {
        this.battleStartDay = battleStartDay;
    }

    public int getBattleStartHour() {
        return this.battleStartHour;
    }

    public void setBattleStartHour(int battleStartHour) {
        this.battleStartHour = battleStartHour;
    }

    public int getBattleStartMinute() {
        return this.battleStartMinute;
    }

    public void setBattleStartMinute(int battleStartMinute) {
        this.battleStartMinute = battleStartMinute;
    }

    public int getBattleStartSecond() {
        return this.battleStartSecond;
    }

    public void setBattleStartSecond(int battleStartSecond) {
        this.battleStartSecond = battleStartSecond;
    }

    public int getBattleStartWeek() {
        return this.battleStartWeek;
    }

    public void setBattleStartWeek(int battleStartWeek) {
        this.battleStartWeek = battleStartWeek;
    }

    public byte getBattleStartupMode() {
        return this.battleStartupMode;
    }

    public void setBattleStartupMode(byte battleStartupMode) {
        this.battleStartupMode = battleStartupMode;
    }

    public int getTransparency() {
        return this.transparency;
    }

    public void setTransparency(int transparency) {
        // Clamped to 0..102, so 150 becomes 102 and -5 becomes 0, and the values 101 and 102 used
        // by the two methods below stay reachable.
        this.transparency = Math.min(102, Math.max(0, transparency));
    }

    public void overlayWithBackground() {
        setBackgroundFlag(true);
        this.transparency = 101;
    }

    /**
     * Both this method and overlayWithBackground turn the flag on, because generate replaces the
     * transparency with 101 whenever the flag is off.
     */
    public void maskByBackground() {
        setBackgroundFlag(true);
        this.transparency = 102;
    }

    public int getTimeDifferent() {
        return this.timeDifferent;
    }

    public void setTimeDifferent(int timeDifferent) {
        this.timeDifferent = timeDifferent;
    }

    @Override
    public byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException {
        try {
            TimeClockArea area = new TimeClockArea();
            area.setX(getX());
            area.setY(getY());
            area.setWidth(getWidth());
            area.setHeight(getHeight());
            area.setFrameSetting(getFrameSetting());
            // The message takes the flag as a byte: 1 for true, 0 for false.
            area.setBackgroundFlag((byte)(this.backgroundFlag?1:0));
            area.setBattleStartYear(this.battleStartYear);
            area.setBattleStartMonth(this.battleStartMonth);
            area.setBattleStartDay(this.battleStartDay);
            area.setBattleStartHour(this.battleStartHour);
            area.setBattleStartMinute(this.battleStartMinute);
            area.setBattleStartSecond(this.battleStartSecond);
            area.setBattleStartWeek(this.battleStartWeek);
            area.setBattleStartupMode(this.battleStartupMode);
            area.setTimeDifferent(this.timeDifferent);
            area.setTransparency(this.transparency);

            // With the flag off, the stored transparency is ignored and 101 is sent instead, so
            // the 102 from maskByBackground reaches the message only while the flag is set.
            if (!this.backgroundFlag) {
                area.setTransparency(101);
            }

            // Runs after all base fields are set, so the hook sees the final position and frame
            // setting, and before serialization, so its additions are written.
            apply(area, programDataBxFile);

            // Serialized with the message context of the screen profile.
            return DataExFactory.serialize(
                    "BXG6FAU",
                    "area.TimeClockArea", area,
                    getScreenProfile().createMessageContext());
        } catch(Exception e) {
            // Any failure, including one thrown by apply, is wrapped in Bx6GException with the
            // cause kept.
            throw new Bx6GException("TimeClockArea serialize failed", e);
        }
    }

    protected BufferedImage createBackgroundPic() {
        // The border counts only when the frame is displayed; a display flag of 0 means nothing is
        // subtracted.
        int borderWidth = (this.getFrameSetting().getDisplayFlag() == 0)?0:this.getFrameSetting().getUnitWidth();
        // For example, a 64x32 area with a shown 2-pixel frame gives a 60x28 image. If the border
        // uses up the whole size, a side is 0 or less and the BufferedImage constructor throws
        // IllegalArgumentException.
        return new BufferedImage(
                /*width*/getWidth()-borderWidth*2, /*height*/getHeight()-borderWidth*2, 
                BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * Subclass hook that adds type-specific content to the message and may append bytes to
     * programDataBxFile.
     */
    protected abstract void apply(TimeClockArea area, ProgramDataBxFile programDataBxFile);
}
