// Stand-in for the uia-message library: one value block as a listener sees it.
package uia.message;

public final class BlockInfo {

    private final Object value;

    private final byte[] data;

    public BlockInfo(Object value, byte[] data) {
        this.value = value;
        this.data = data;
    }

    public Object getValue() {
        return value;
    }

    public byte[] getData() {
        return data;
    }
}
