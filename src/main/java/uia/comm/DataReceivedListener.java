package uia.comm;

import java.io.InputStream;

public interface DataReceivedListener {

    /**
     * size bytes are ready to be read from in.
     */
    void onDataReceived(InputStream in, int size);
}
