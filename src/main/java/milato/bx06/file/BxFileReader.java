/*
 * Reads directory listings and file contents from a Bx6GController by sending a start command,
 * then block-read commands in a loop until a reply sets the last-block flag, joining the returned
 * pieces. Every public transfer reaches the synchronized browse or read methods, so one reader
 * instance runs one transfer at a time; the async variants start a thread that calls them.
 * Listeners get progress, cancel, done and saved events, each carrying the owner value.
 * Higher-level methods turn the bytes into config, program or program-data objects through
 * DataExFactory, or write them to a file.
 */
package milato.bx06.file;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import milato.bx06.Bx6GCommException;
import milato.bx06.Bx6GController;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.cmd.ofs.ReadDirBlockCmd;
import milato.bx06.cmd.ofs.ReadFileBlockCmd;
import milato.bx06.cmd.ofs.StartReadDirCmd;
import milato.bx06.cmd.ofs.StartReadFileCmd;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ControllerConfigFile;
import milato.bx06.message.file.ProgramDataFile;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.message.ofs.ReturnDirBlock;
import milato.bx06.message.ofs.ReturnDirSize;
import milato.bx06.message.ofs.ReturnFileBlock;
import milato.bx06.message.ofs.ReturnFileInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * C is the type of the owner object, which is passed unchanged to every listener event.
 */
public final class BxFileReader<C> {
	private final static Logger logger = LoggerFactory.getLogger(BxFileReader.class);
	
	private final Bx6GController controller;
	private final Bx6GScreenProfile screenProfile;
	/**
	 * Guarded by its own monitor, not the reader's, so listeners can be added or removed while a
	 * synchronized transfer is running.
	 */
	private final ArrayList<BxFileReaderListener<C>> listeners;
	private final C owner;
	
	public BxFileReader(Bx6GController controller, 
			Bx6GScreenProfile screenProfile,
			C owner) {
		this.controller = controller;
		this.screenProfile = screenProfile;
		this.listeners = new ArrayList<BxFileReaderListener<C>>();
		this.owner = owner;
	}
	
	public void addListener(BxFileReaderListener<C> listener) {
		synchronized(listeners) {
			// A listener added twice is kept once, so it gets each event once.
			if(!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}
	
	public void removeListener(BxFileReaderListener<C> listener) {
		synchronized(listeners) {
			listeners.remove(listener);
		}
	}
	
	public void clearListeners() {
		synchronized(listeners) {
			listeners.clear();
		}
	}
	
	/**
	 * Events iterate this copy outside the lock, so a listener may remove itself inside a callback
	 * without breaking the loop.
	 */
	private List<BxFileReaderListener<C>> snapshotListeners() {
		synchronized(listeners) {
			return new ArrayList<BxFileReaderListener<C>>(listeners);
		}
	}
	
	public synchronized List<ReturnDirBlock.FileInfo> browse() throws Bx6GCommException {
		return browse(null, 16);
	}
	
	public synchronized List<ReturnDirBlock.FileInfo> browse(FileType type, int dirSize) throws Bx6GCommException {
		ArrayList<ReturnDirBlock.FileInfo> list = new ArrayList<ReturnDirBlock.FileInfo>();
		
		StartReadDirCmd cmd = new StartReadDirCmd();
		// A null type is sent as 0xff in place of a type value.
		cmd.setFileType((type!=null)?type.value:(byte)0xff);
		cmd.setDirSize(dirSize);
		
		Bx6GResponseCmd startResponse = this.controller.execute(cmd);
		if(!startResponse.isOK()) {
			throw new Bx6GCommException("StartReadDir failed, " + startResponse.getMessage(), 
					startResponse.getErrorType());
		} 
		// With zero entries, no block request is sent and the empty list is returned.
		if(((ReturnDirSize)startResponse.reply).getDirNum() == 0) {
			return list;
		}
		
		boolean isLastBlock = false;
		int dirOffset = 0;
		while(!isLastBlock) {
			ReadDirBlockCmd blockCmd = new ReadDirBlockCmd();
			blockCmd.setDirOffset(dirOffset);
			Bx6GResponseCmd blockResponse = this.controller.execute(blockCmd);
			
			if(!blockResponse.isOK()) {
				throw new Bx6GCommException(String.format("ReadDirBlock %s failed, %s", 
						dirOffset, blockResponse.getMessage()), 
						blockResponse.getErrorType());
			}
			list.addAll(((ReturnDirBlock)blockResponse.reply).getFiles());
			// The reply's offset becomes the next request's offset: request 0, reply 40, so the
			// next request is at 40.
			int tmpOffset = ((ReturnDirBlock)blockResponse.reply).getDirOffset();
			isLastBlock = (((ReturnDirBlock)blockResponse.reply).getLastBlockFlag()==(byte)0x01);
			// stop when the controller no longer advances the offset
			if(tmpOffset<=dirOffset) {
				isLastBlock = true;
			} else {
				dirOffset = tmpOffset;
			}
		}
		
		return list;
	}
	
	public synchronized boolean readProgram(int index, String savePath) {
		return readProgram(FileType.PROGRAM.create(index), savePath);
	}
	
	/**
	 * Reports failure by returning false, never by throwing; success and failure both raise saved,
	 * with a null exception on success.
	 */
	public synchronized boolean readProgram(String programFile, String savePath) {
		try {
			byte[] bytes = read(programFile, true);
			if(bytes == null) {
				return false;
			}
			// Closed in finally so the file is released even if the write fails; an IOException
			// falls to the second catch and is wrapped.
			FileOutputStream fos = new FileOutputStream(savePath);
			try {
				fos.write(bytes);
			} finally {
				fos.close();
			}
			
			this.raiseSaved(programFile, savePath, null);
			
			return true;
		} catch(Bx6GException ce) {
			logger.error(programFile + "> save failed #1", ce);
			this.raiseSaved(programFile, savePath, ce);
			return false;
		} catch(Exception e) {
			logger.error(programFile + "> save failed #2", e);
			this.raiseSaved(programFile, savePath, new Bx6GException(String.format("Save %s failed", savePath), e));
			return false;
		}
	}
	
	public ControllerConfigFile readConfig(String fileName) throws Bx6GException {
		byte[] bytes = read(fileName, false);
		
		if(bytes == null) {
			return null;
		}
		
		try {
			// Decoded with the same "BXG6FAU" set as the program reads. The lock is held only
			// during read, not while decoding.
			return (ControllerConfigFile)DataExFactory.deserialize("BXG6FAU", 
					"file.ControllerConfigFile", bytes);
		} catch (BlockCodecException e) {
			throw new Bx6GException(fileName + " create instance failed", e);
		}
	}
	
	public byte[] readScan(String fileName) throws Bx6GException {
		return read(fileName, false);
	}
	
	public synchronized byte[] read(String fileName, boolean isProgram) throws Bx6GException {
		
		// isProgram is passed to both the start and the block commands, so one transfer uses a
		// single mode throughout.
		StartReadFileCmd cmd = new StartReadFileCmd(isProgram);
		cmd.setFileName(fileName);
		
		Bx6GResponseCmd startResponse = this.controller.execute(cmd);
		if(!startResponse.isOK()) {
			Bx6GCommException ce = new Bx6GCommException(String.format("StartReadFile %s failed, %s", 
					fileName, startResponse.getMessage()), 
					startResponse.getErrorType());
			logger.error(String.format("%s> StartReadFile failed", fileName), ce);
			raiseCancel(fileName, ce);
			throw ce;
		}

		// Each block copies all bytes gathered so far into a new array: three 512-byte blocks copy
		// 0, then 512, then 1024 earlier bytes.
		byte[] data = new byte[0];
		// The size only serves as the progress maximum; the loop ends on the last-block flag
		// alone.
		final int fileSize = ((ReturnFileInfo)startResponse.reply).getFileSize();
		
		boolean isLastBlock = false;
		int offset = 0;

		while(!isLastBlock) {
			// Raised before each request, so the first event reports 0 of fileSize and no event
			// reports the final offset; done follows instead.
			raiseProgressChanged(fileName, offset, fileSize);
			
			ReadFileBlockCmd blockCmd = new ReadFileBlockCmd(isProgram);
			blockCmd.setFileName(fileName);
			blockCmd.setBlockOffset(offset);
			Bx6GResponseCmd blockResponse = this.controller.execute(blockCmd);
			
			if(!blockResponse.isOK()) {
				System.gc();
				Bx6GCommException ce = new Bx6GCommException(
						String.format("ReadFileBlock %s failed, %s", 
								fileName, blockResponse.getMessage()), 
						blockResponse.getErrorType());
				logger.error(String.format("%s> ReadFileBlock failed", fileName), ce);
				raiseCancel(fileName, ce);
				throw ce;
			}
			
			byte[] block = ((ReturnFileBlock)blockResponse.reply).getData();
			
			byte[] tmp = new byte[data.length + block.length];
			System.arraycopy(data, 0, tmp, 0, data.length);
			System.arraycopy(block, 0, tmp, data.length, block.length);
			
			data = tmp;
			// The next offset comes from the reply, not a local counter: offset 1024 with a
			// 512-byte block gives 1536.
			offset = ((ReturnFileBlock)blockResponse.reply).getBlockOffset() + block.length;
			isLastBlock = (((ReturnFileBlock)blockResponse.reply).getLastBlockFlag()==(byte)0x01);
			
			logger.debug(String.format("%s> offset:%s(%s), lastBlock:%s", 
					fileName, offset, data.length, isLastBlock));
		}
		// Raised only after the last block, with the whole joined array.
		raiseFinish(fileName, data);
		
		return data;
	}
	
	public ProgramFile readProgram(int index) throws Bx6GException {
		return readProgram(FileType.PROGRAM.create(index));
	}
	
	/**
	 * Unlike the save variant, this throws on failure, and it decodes with the screen profile's
	 * message context, which readProgramData does not pass.
	 */
	public ProgramFile readProgram(String programFile) throws Bx6GException {
		byte[] data = read(programFile, true);
		
		try {
			return (ProgramFile)DataExFactory.deserialize("BXG6FAU", 
					"file.ProgramFile", data, screenProfile.createMessageContext());
		} catch (BlockCodecException e) {
			throw new Bx6GException("Deserialize program file failed", e);
		}
	}
	
	public ProgramDataFile readProgramData(String programFile) throws Bx6GException {
		byte[] data = read(programFile, true);
		
		try {
			return (ProgramDataFile)DataExFactory.deserialize("BXG6FAU", 
					"file.ProgramDataFile", data);
		} catch (BlockCodecException e) {
			throw new Bx6GException("Deserialize program file failed", e);
		}
	}
	
	public void readProgramAsync(int index) {
		readProgramAsync(FileType.PROGRAM.create(index));
	}
	
	/**
	 * The bytes are discarded here, so callers get them only through the done event. Each call
	 * starts a new thread, and because read is synchronized, overlapping calls run one after
	 * another.
	 */
	public void readProgramAsync(final String programFile) {
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					read(programFile, true);
				} catch (Bx6GException e) {
					logger.error(programFile + "> read failed", e);
					raiseCancel(programFile, e);
				} catch (Exception e) {
					logger.error(programFile + "> read failed", e);
					raiseCancel(programFile, new Bx6GException("Unknwon", e));
				} 
			}
		});
		th.start();
	}
	
	public void readProgramAsync(int index, String savePath) {
		readProgramAsync(FileType.PROGRAM.create(index), savePath);
	}
	
	/**
	 * readProgram(String, String) reports its own failures through saved, so this catch only sees
	 * anything that escapes it.
	 */
	public void readProgramAsync(final String programFile, final String savePath) {
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					readProgram(programFile, savePath);
				} catch (Exception e) {
					logger.error(programFile + "> read failed", e);
					raiseCancel(programFile, new Bx6GException("Unknwon", e));
				} 
			}
		});
		th.start();
	}
	
	/**
	 * Listener exceptions are ignored so that one failing listener neither skips the others nor
	 * stops the transfer.
	 */
	private void raiseProgressChanged(String fileName, int value, int max) {
		for(BxFileReaderListener<C> l : snapshotListeners()) {
			try {
				l.progressChanged(owner, fileName, value, max);
			} catch (Exception e) { }
		}
	}
	
	private void raiseCancel(String fileName, Bx6GException be) {
		for(BxFileReaderListener<C> l : snapshotListeners()) {
			try {
				l.cancel(owner, fileName, be);
			} catch (Exception e) { }
	    }
	}
	
	private void raiseFinish(String fileName, byte[] data) {
		for(BxFileReaderListener<C> l : snapshotListeners()) {
			try {
				l.done(owner, fileName, data);
			} catch (Exception e) { }
	    }
	}
	
	private void raiseSaved(String fileName, String savePath, Bx6GException be) {
		for(BxFileReaderListener<C> l : snapshotListeners()) {
			try {
				l.saved(owner, fileName, savePath, be);
			} catch (Exception e) { }
	    }
	}
}
