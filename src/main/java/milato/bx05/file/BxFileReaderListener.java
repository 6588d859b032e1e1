package milato.bx05.file;

import milato.bx05.Bx5GException;

/**
 * Follows the files a BxFileReader reads; owner is the reader's context object.
 */
public interface BxFileReaderListener<C> {

	void progressChanged(C owner, String fileName, int read, int total);

	void done(C owner, String fileName, byte[] data);

	void saved(C owner, String fileName, String savePath, Bx5GException ex);

	void cancel(C owner, String fileName, Bx5GException ex);
}
