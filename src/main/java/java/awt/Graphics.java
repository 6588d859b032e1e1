package java.awt;

import java.awt.image.ImageObserver;

public abstract class Graphics {

    public abstract void dispose();

    public abstract boolean drawImage(Image img, int x, int y, ImageObserver observer);
}
