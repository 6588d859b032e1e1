package java.awt.image;

public interface RenderedImage {

    int getWidth();

    int getHeight();
}
