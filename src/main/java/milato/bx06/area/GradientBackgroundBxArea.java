/*
 * Builds a gradient background area message. Position, size and frame are copied and transparency
 * is fixed at 100. Each page, in list order, is passed the message and the program data file, and
 * the result is serialized without a message context.
 */
package milato.bx06.area;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.page.BxPage;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.GradientBackgroundArea;
import milato.bx06.message.file.AreaInfo;

import uia.message.DataExFactory;

public final class GradientBackgroundBxArea extends AbstractTextCaptionBxArea {
    public GradientBackgroundBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);
    }

    public GradientBackgroundBxArea(AreaInfo areaInfo, Bx6GScreenProfile screenProfile) {
        super(areaInfo.getX(), areaInfo.getY(), areaInfo.getWidth(), areaInfo.getHeight(), screenProfile);
    }

    @Override
    public byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException {
        try {
            GradientBackgroundArea area = new GradientBackgroundArea();
            area.setX(getX());
            area.setY(getY());
            area.setWidth(getWidth());
            area.setHeight(getHeight());
            area.setFrameSetting(getFrameSetting());
            // Fixed value, since there is no setter for it here.
            area.setTransparency(100);

            int size = this.pages.size();
            for (int i=0; i<size; i++) {
                BxPage page = this.pages.get(i);

                // All pages share one message object. With an empty list no page content is added,
                // but the area is still serialized.
                page.accept(area, this.getScreenProfile(), programDataBxFile);
            }

            return DataExFactory.serialize(
                    "BXG6FAU",
                    "area.GradientBackgroundArea", area);
        } catch(Exception e) {
            // Failures from the pages and from the serializer are both wrapped, and the cause is
            // kept.
            throw new Bx6GException("GradientBackgroundArea serialize failed", e);
        }
    }
}
