package java.awt;

public interface Stroke {

    /**
     * Line width in pixels, handed to Paint.setStrokeWidth.
     */
    float _width();
}
