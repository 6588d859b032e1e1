package milato.bx05.file;

import milato.bx05.Bx5GException;

/**
 * Follows the files a BxFileWriter writes; owner is the writer's context object.
 */
public interface BxFileWriterListener<C> {

	void fileWriting(C owner, String fileName, int total);

	void progressChanged(C owner, String fileName, int written, int total);

	void fileFinish(C owner, String fileName, int total);

	void cancel(C owner, String fileName, Bx5GException ex);

	void done(C owner);
}
