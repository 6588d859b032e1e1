package milato.bx05.message.ofs;

import java.util.ArrayList;

import milato.bx05.message.Response;
import milato.bx05.message.common.FileType;

/**
 * Reply to ofs.ReadDirBlock: the offset after these entries, whether they are the last, the
 * entries.
 */
public class ReturnDirBlock extends Response {

	public static final String ID = "ofs.ReturnDirBlock";

	protected int dirOffset;
	protected byte lastBlockFlag;
	protected ArrayList<FileInfo> files = new ArrayList<FileInfo>();

	public ReturnDirBlock() {
		super(0xA1, 0x85);
	}

	public int getDirOffset() {
		return dirOffset;
	}

	public void setDirOffset(int dirOffset) {
		this.dirOffset = dirOffset;
	}

	public byte getLastBlockFlag() {
		return lastBlockFlag;
	}

	public void setLastBlockFlag(byte lastBlockFlag) {
		this.lastBlockFlag = lastBlockFlag;
	}

	public int getFileNum() {
		return files.size();
	}

	public ArrayList<FileInfo> getFiles() {
		return files;
	}

	public static class FileInfo {
		protected String fileName;
		protected FileType fileType;
		protected int fileLen;

		public FileInfo() {
		}

		public FileInfo(String fileName, FileType fileType, int fileLen) {
			this.fileName = fileName;
			this.fileType = fileType;
			this.fileLen = fileLen;
		}

		public String getFileName() {
			return fileName;
		}

		public FileType getFileType() {
			return fileType;
		}

		public int getFileLen() {
			return fileLen;
		}
	}
}
