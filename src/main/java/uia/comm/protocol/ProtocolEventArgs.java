package uia.comm.protocol;

public class ProtocolEventArgs {

    public enum ErrorCode {
        OK,
        /** A new message began before the current one ended. */
        ERR_BROKEN
    }

    private final byte[] data;

    private final ErrorCode errorCode;

    public ProtocolEventArgs(byte[] data) {
        this(data, ErrorCode.OK);
    }

    public ProtocolEventArgs(byte[] data, ErrorCode errorCode) {
        this.data = data;
        this.errorCode = errorCode;
    }

    public byte[] getData() {
        return data;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
