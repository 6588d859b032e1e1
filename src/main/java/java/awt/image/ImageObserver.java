package java.awt.image;

public interface ImageObserver {
}
