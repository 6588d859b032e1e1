/*
 * Reads files from a controller through sequences of request commands and reports progress to
 * listeners. browse opens a directory listing and pages through it; read opens a file and pulls
 * blocks until the controller flags the last one, and the program and config methods decode or
 * save those bytes. Every event goes to a copy of the listener list along with the owner object.
 * browse, read and the file-saving readProgram are synchronized on the reader, so transfers
 * started by the async threads run one at a time.
 */
package milato.bx05.file;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import milato.bx05.Bx5GCommException;
import milato.bx05.Bx5GController;
import milato.bx05.Bx5GException;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.cmd.ofs.ReadDirBlockCmd;
import milato.bx05.cmd.ofs.ReadFileBlockCmd;
import milato.bx05.cmd.ofs.StartReadDirCmd;
import milato.bx05.cmd.ofs.StartReadFileCmd;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ControllerConfigFile;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnFileBlock;
import milato.bx05.message.ofs.ReturnFileInfo;

import org.apache.log4j.Logger;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public final class BxFileReader<C> {
	private static final Logger logger = Logger.getLogger(BxFileReader.class);
	
	private final Bx5GController controller;
	private final Bx5GScreenProfile screenProfile;
	private final ArrayList<BxFileReaderListener<C>> listeners;
	/**
	 * Passed unchanged as the first argument of every listener callback, so a listener can tell
	 * which source raised the event.
	 */
	private final C owner;

	public BxFileReader(Bx5GController controller,
			Bx5GScreenProfile sp, C owner){
		this.controller = controller;
		this.screenProfile = sp;
		this.listeners = new ArrayList<BxFileReaderListener<C>>();
		this.owner = owner;
	}
	
	/**
	 * A listener already in the list, by equals, is not added a second time.
	 */
	public void addListener(BxFileReaderListener<C> l){
		synchronized(this.listeners){
			if(!this.listeners.contains(l))
				this.listeners.add(l);
		}
	}
	
	
	public void removeListener(BxFileReaderListener<C> l){
		synchronized(this.listeners){
			this.listeners.remove(l);
		}
	}

	
	public void clearListeners(){
		synchronized(this.listeners){
			this.listeners.clear();
		}
	}
	
	/**
	 * Passes no file type and a size of 16 to the full overload.
	 */
	public synchronized List<ReturnDirBlock.FileInfo> browse() throws Bx5GCommException{
		return this.browse(null,16);
	}
	
	/**
	 * Sends StartReadDir with the type, or -1 for null, and the size, then asks for directory
	 * blocks from offset 0, appending each block's files and moving to the offset the reply
	 * returns. A reply with last-block flag 1 ends the loop, and a failed reply at either step
	 * throws Bx5GCommException with its error type.
	 */
	public synchronized List<ReturnDirBlock.FileInfo> browse(FileType dirType,int max)
		throws Bx5GCommException{
		ArrayList<ReturnDirBlock.FileInfo> files = new ArrayList<ReturnDirBlock.FileInfo>();
		StartReadDirCmd cmd = new StartReadDirCmd();
		cmd.setFileType(dirType!=null?dirType.value:(byte)-1);
		cmd.setDirSize(max);
		Bx5GResponseCmd<?> res = controller.execute(cmd);
		if(res.isOK()){
			int offset = 0;
			boolean last = false;
			while(!last){
				ReadDirBlockCmd dbCmd = new ReadDirBlockCmd();
				dbCmd.setDirOffset(offset);
				Bx5GResponseCmd<ReturnDirBlock> dbRes = controller.execute(dbCmd);
				if(dbRes.isOK()){
					files.addAll(dbRes.reply.getFiles());
					int noff = dbRes.reply.getDirOffset(); 
					last = ((dbRes.reply.getLastBlockFlag()==1)? true:false);
					// stop when the controller no longer advances the offset
					if(offset>=noff){
						// For example, at offset 32 a reply that returns 32 ends the loop even
						// without the last-block flag, so a stuck offset does not repeat the same
						// request.
						last = true;
						continue;
					}else
						offset = noff;
				}else{
					throw new Bx5GCommException(
							String.format("ReadDirBlock %s failed",offset)
							,dbRes.getErrorType());
				}
			}
		}else{
			throw new Bx5GCommException("StartReadDir failed",res.getErrorType());
		}
		return files;
	}
	
	/**
	 * Builds the program file name for index with FileType.PROGRAM.create and saves that file to
	 * fileName.
	 */
	public synchronized boolean readProgram(int index,String fileName){
		String progFile = FileType.PROGRAM.create(index);
		return readProgram(progFile,fileName);
	}
	
	/**
	 * Reads the file in fused mode, writes all its bytes to fileName and raises saved with no
	 * error. On failure it returns false and raises saved with the exception; a failed read has
	 * already raised cancel, so listeners see both events. Other exceptions, such as IO errors,
	 * are first wrapped in a Bx5GException.
	 */
	public synchronized boolean readProgram(String progFile,String fileName){
		try {
			byte[] d = this.read(progFile, true);
			if(d==null)
				return false;
			FileOutputStream fos = new FileOutputStream(fileName);
			try{
				fos.write(d);
			}finally{
				fos.close();
			}
			this.raiseSaved(progFile, fileName, null);
		} catch (Bx5GException e) {
			logger.error(String.format("%s> save failed #1",progFile),e);
			this.raiseSaved(progFile, fileName, e);
			return false;
		}catch(Exception ex){
			logger.error(String.format("%s> save failed #2",progFile),ex);
			this.raiseSaved(progFile, fileName, new Bx5GException(String.format("Save %s failed",fileName),ex));
			return false;
		}finally{
			System.gc();
		}
		return true;
	}
	
	
	/**
	 * Reads the file in non-fused mode and decodes it as file.ControllerConfigFile, turning a
	 * decode failure into Bx5GException; this method is not synchronized, but the read it calls
	 * is.
	 */
	public ControllerConfigFile readConfig(String controllerCfgFile) throws Bx5GException{
		byte[] d = this.read(controllerCfgFile, false);
		if(d==null)
			return null;
		try {
			return (ControllerConfigFile)DataExFactory
				.deserialize("BXG5FAU", "file.ControllerConfigFile", d);
		} catch (BlockCodecException e) {
			throw new Bx5GException(controllerCfgFile+" create instance failed",e);
		}
	}
	
	
	/**
	 * Sends StartReadFile, then requests blocks from offset 0, appending each block's data and
	 * taking the next offset from the reply, until a reply sets the last-block flag to 1. The
	 * fusion flag goes unchanged to both commands. A failure at either step raises cancel and
	 * throws; success raises finish with the whole buffer.
	 */
	public synchronized byte[] read(String fileName,boolean fusion) throws Bx5GException{
		StartReadFileCmd startReadFileCmd = new StartReadFileCmd(fusion);
		startReadFileCmd.setFileName(fileName);
		Bx5GResponseCmd<ReturnFileInfo> response = controller.execute(startReadFileCmd);
		if (!response.isOK()) {
			Bx5GException e =new Bx5GException(String.format("StartReadFile %s failed - %s",
									fileName,
									response.getErrorType()));
			logger.debug(String.format("%s> StartReadFile failed",fileName));
			this.raiseCancel(fileName, e);
			throw e;
		}
		byte[] filebuffer = new byte[0];
		// The size from the file info is used only for progress reports and does not bound the
		// loop.
		final int fileSize = response.reply.getFileSize();
		int offset = 0;
		boolean finish = false;
		while (!finish) {
			//progress changed
			this.raiseProgressChanged(fileName, offset, fileSize);
			
			ReadFileBlockCmd blockCmd = new ReadFileBlockCmd(fusion);
			blockCmd.setFileName(fileName);
			blockCmd.setBlockOffset(offset);
			Bx5GResponseCmd<ReturnFileBlock> blockResponse = controller.execute(blockCmd);
			if (blockResponse.isOK()) {
				final byte[] buffer = blockResponse.reply.getData();
				// Each block makes a new array as long as both parts together and copies both in,
				// keeping the bytes in block order.
				byte[] temp = new byte[(filebuffer.length + buffer.length)];
				
				System.arraycopy(filebuffer, 0, temp, 0, filebuffer.length);
				System.arraycopy(buffer, 0, temp,filebuffer.length,buffer.length);
				filebuffer = temp;
				
				// The next offset is the reply's block offset plus its data length; for example,
				// blocks of 512 and 488 bytes request offsets 0 and 512 and end with 1000 bytes.
				offset = blockResponse.reply.getBlockOffset()+buffer.length;
				finish = (blockResponse.reply.getLastBlockFlag()==1?true:false);
				logger.debug(String.format("%s> offset:%s(%s), lastBlock:%s",
						fileName,offset,filebuffer.length,finish));
			} else {
				System.gc();
				Bx5GException e = new Bx5GException(String.format("ReadFileBlock %s failed - %s",
										fileName,
										blockResponse.getErrorType()));
				logger.debug(String.format("%s> ReadFileBlock failed",fileName));
				this.raiseCancel(fileName, e);
				throw e;
			}
		}
		this.raiseFinish(fileName, filebuffer);
		return filebuffer;
	}
	
	public ProgramFile readProgram(int index) throws Bx5GException{
		String progName = FileType.PROGRAM.create(index);
		return readProgram(progName);
	}
	
	/**
	 * Reads the program in fused mode and decodes it as file.ProgramFile with the message
	 * constants from the screen profile, turning a decode failure into Bx5GException.
	 */
	public ProgramFile readProgram(String programFile) throws Bx5GException{
		byte[] pbodyArr = this.read(programFile, true);
		try {
			return (ProgramFile)DataExFactory.deserialize("BXG5FAU",
					"file.ProgramFile",pbodyArr,screenProfile.createMessageConst());
		} catch (BlockCodecException e) {
			throw new Bx5GException("Deserialize program file failed",e);
		}
	}
	
	

	public void readProgramAsync(int index){
		String fileName = FileType.PROGRAM.create(index);
		this.readProgramAsync(fileName);
	}
	
	/**
	 * Starts a new thread for each call that reads the file in fused mode; the bytes reach
	 * listeners only through done, and exceptions are logged and reported through cancel.
	 */
	public void readProgramAsync(final String programFile){
		Thread t = new Thread(new Runnable(){
			public void run(){
				try {
					read(programFile,true);
				} catch (Bx5GException e) {
					logger.error(programFile+"> read failed",e);
					raiseCancel(programFile, e);
				}catch (Exception e) {
					logger.fatal(programFile+"> read failed",e);
					raiseCancel(programFile, new Bx5GException("Unknwon",e));
				}
			}
		});
		t.start();
	}
	
	public void readProgramAsync(int index,String fileName){
		String progFile = FileType.PROGRAM.create(index);
		this.readProgramAsync(progFile,fileName);
	}
	
	/**
	 * Runs the saving readProgram on a new thread; that method reports its own failures through
	 * saved, so this catch handles only exceptions it lets escape.
	 */
	public void readProgramAsync(final String progFile,final String fileName){
		Thread t = new Thread(new Runnable(){
			public void run(){
				try {
					readProgram(progFile, fileName);
				}catch (Exception e) {
					logger.fatal(progFile+"> read failed",e);
					raiseCancel(progFile, new Bx5GException("Unknwon",e));
				}
			}
		});
		t.start();
	}
	
	/**
	 * Copies the list under its lock, so callbacks run without holding it and a listener may add
	 * or remove listeners during a callback.
	 */
	private ArrayList<BxFileReaderListener<C>> listenerSnapshot(){
		synchronized(this.listeners){
			return new ArrayList<BxFileReaderListener<C>>(this.listeners);
		}
	}
	
	/**
	 * Each raise method calls every listener in the snapshot and ignores its exceptions, so one
	 * failing listener neither skips the others nor interrupts the transfer.
	 */
	private void raiseProgressChanged(String pfile, int offset,int fileSize){
		for(BxFileReaderListener<C> l:listenerSnapshot()){
			try{
				l.progressChanged(owner,pfile, offset, fileSize);
			}catch(Exception ex){}
		}
	}
	
	private void raiseCancel(String pfile,Bx5GException e){
		for(BxFileReaderListener<C> l:listenerSnapshot()){
			try{
				l.cancel(owner, pfile, e);
			}catch(Exception ex){}
		}
	}
	
	private void raiseFinish(String pfile,byte[] d){
		for(BxFileReaderListener<C> l:listenerSnapshot()){
			try{
				l.done(owner, pfile,d);
			}catch(Exception ex){}
		}
	}
	
	private void raiseSaved(String sourceFileName,String savedFileName,Bx5GException e){
		for(BxFileReaderListener<C> l:listenerSnapshot()){
			try{
				l.saved(owner, sourceFileName, savedFileName,e);
			}catch(Exception ex){}
		}
	}
}
