package java.awt;

public class RenderingHints {

    public abstract static class Key {
        protected Key(int privatekey) {
        }
    }
}
