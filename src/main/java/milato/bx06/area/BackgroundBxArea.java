/*
 * Builds a background area message. Position, size and frame are copied and transparency is fixed
 * at 100. Then each page, in the order it was added, is handed the message and the program data
 * file before the result is serialized.
 */
package milato.bx06.area;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.page.BxPage;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.BackgroundArea;
import milato.bx06.message.file.AreaInfo;

import uia.message.DataExFactory;

public final class BackgroundBxArea extends AbstractTextCaptionBxArea {
    public BackgroundBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);
    }

    public BackgroundBxArea(AreaInfo areaInfo, Bx6GScreenProfile screenProfile) {
        super(areaInfo.getX(), areaInfo.getY(), areaInfo.getWidth(), areaInfo.getHeight(), screenProfile);
    }

    @Override
    public byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException {
        try {
            BackgroundArea area = new BackgroundArea();
            area.setX(getX());
            area.setY(getY());
            area.setWidth(getWidth());
            area.setHeight(getHeight());
            area.setFrameSetting(getFrameSetting());
            // Fixed value, since this class has no transparency setter.
            area.setTransparency(100);

            int size = this.pages.size();
            for (int i=0; i<size; i++) {
                BxPage page = this.pages.get(i);

                // Every page writes into the same message object and may append to
                // programDataBxFile. Pages are visited strictly in list order.
                page.accept(area, this.getScreenProfile(), programDataBxFile);
            }

            // Unlike the time-clock and dynamic areas, no message context is passed here.
            return DataExFactory.serialize(
                    "BXG6FAU",
                    "area.BackgroundArea", area);
        } catch(Exception e) {
            throw new Bx6GException("BackgroundArea serialize failed", e);
        }
    }
}
