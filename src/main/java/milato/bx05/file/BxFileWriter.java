/*
 * Sends files to an LED controller over its file-transfer command set and reports progress to
 * registered listeners. Every public entry point ends in the private write, which announces the
 * file with StartWriteFile and then sends it as WriteFileBlock chunks. The program-list methods
 * wrap several of those writes between StartFileTransf and EndFileTransf. The Async variants queue
 * the same work on one background thread, so queued jobs run one at a time in submission order.
 * Listener events are dispatched on a second single thread, so callbacks run apart from the
 * transfer and can arrive after a write call has already returned.
 */
package milato.bx05.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import milato.bx05.Bx5GCommException;
import milato.bx05.Bx5GController;
import milato.bx05.Bx5GException;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.cmd.ofs.GetMemVolumeCmd;
import milato.bx05.message.common.FileType;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.ofs.EndFileTransf;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnMemVolume;
import milato.bx05.message.ofs.StartFileTransf;
import milato.bx05.message.ofs.StartWriteFile;
import milato.bx05.message.ofs.WriteFileBlock;

import org.apache.log4j.Logger;

import uia.utils.ByteUtils;

public final class BxFileWriter<C> {
	public static Logger logger = Logger.getLogger(BxFileWriter.class);
	
	private final Bx5GController controller;
	/**
	 * Opaque value handed back unchanged as the first argument of every listener callback, so one
	 * listener can tell several writers apart.
	 */
	private final C owner;
	private final ArrayList<BxFileWriterListener<C>> listeners;
	private final ExecutorService writeExecutor;
	/**
	 * Keeps listener callbacks off the transfer thread; because it has a single thread, events are
	 * delivered in the order they were raised.
	 */
	private final ExecutorService listenersExecutor;
	
	public BxFileWriter(final Bx5GController controller,C owner){
		this.controller=controller;
		this.owner=owner;
		
		this.listeners=new ArrayList<BxFileWriterListener<C>>();
		this.writeExecutor=Executors.newSingleThreadExecutor();
		this.listenersExecutor=Executors.newSingleThreadExecutor();
	}
	
	/**
	 * Duplicates are rejected by equals, so a listener added twice is still notified once; the
	 * lock is shared with snapshotListeners.
	 */
	public synchronized void addListener(BxFileWriterListener<C> listener){
		if(!this.listeners.contains(listener))
			this.listeners.add(listener);
	}
	
	public synchronized void removeListener(BxFileWriterListener<C> listener){
		this.listeners.remove(listener);
	}
	
	public synchronized void clearListeners(){
		this.listeners.clear();
	}
	
	/**
	 * Writes one file directly, with no configured check, no ping and no surrounding
	 * StartFileTransf session; the chunk size is the controller's output buffer. The ofs flag is
	 * set only for PROGRAM files and is passed through to the StartWriteFile and WriteFileBlock
	 * messages.
	 */
	public boolean writeFile(String fileName,FileType fileType,byte[] uiData,byte[] uiFullCrc) throws Bx5GCommException{
		int blockSize=this.controller.getOutputBuffer();
		boolean ofs=fileType==FileType.PROGRAM;
		
		// Transaction tag used only to prefix log lines so that the messages of one transfer can
		// be grouped.
		String tx=""+System.currentTimeMillis();
		
		BxFile.Binary binary=new BxFile.Binary(fileName, fileType, uiData, uiFullCrc);
		return this.write(tx, binary, blockSize, true, ofs);
	}
	
	/**
	 * Returns as soon as the job is queued; the outcome reaches callers only through listener
	 * events and the log.
	 */
	public void writeFileAsync(String fileName,FileType fileType,byte[] uiData,byte[] uiFullCrc){
		int blockSize=this.controller.getOutputBuffer();
		boolean ofs=fileType==FileType.PROGRAM;
		
		final String tx=""+System.currentTimeMillis();
		final BxFile.Binary binary=new BxFile.Binary(fileName, fileType, uiData, uiFullCrc);
		writeExecutor.execute(new java.lang.Runnable() {
			@Override
			public void run() {
				try {
					BxFileWriter.this.write(tx, binary, blockSize, true, ofs);
				} catch (Bx5GCommException e) {
					BxFileWriter.logger.error(new StringBuilder(String.valueOf(tx)).append("> ").append("write logo failed").append(" - ").append(fileName).toString(), e);
				} catch (Exception e) {
					BxFileWriter.logger.fatal(new StringBuilder(String.valueOf(tx)).append("> ").append("write logo failed").append(" - ").append(fileName).toString(), e);
					// Any other failure has not been reported to listeners yet, so a cancel
					// carrying this file name is raised here.
					BxFileWriter.this.raiseCancel(fileName, new Bx5GException("Unknown", e));
				}
			}
		});
	}
	
	
	/**
	 * Requires screen parameters and a successful ping before anything is sent; a failed ping
	 * throws without raising any listener event.
	 */
	public boolean writeLogo(LogoBxFile logoFile) throws Bx5GException{
		if(!this.controller.isConfigured()){
			throw new Bx5GException(new StringBuilder(String.valueOf(this.controller.getName())).append(" no screen parameters").toString());
		}
		
		String tx=""+System.currentTimeMillis();
		
		Bx5GResponseCmd<ReturnPingStatus> cr1=this.controller.ping();
		if(!cr1.isOK()){
			logger.error(String.format("%s> Ping failed", tx));
			throw new Bx5GCommException("Ping failed", cr1.getErrorType());
		}
		
		// Fixed chunk size for this file type, independent of the controller's output buffer.
		int blockSize=1024;
		BxFile.Binary binary=logoFile.generate();
		return this.write(tx, binary, blockSize, true, false);
	}
	

	/**
	 * Returns -1 without queuing anything when the controller is not configured, and 0 once the
	 * job is queued. Unlike writeLogo, no ping is made before the write.
	 */
	public int writeLogoAsync(LogoBxFile logo){
		if(!this.controller.isConfigured())
			return -1;
		

		this.writeExecutor.execute(new java.lang.Runnable() {

			@Override
			public void run() {
				String tx=""+System.currentTimeMillis();
				try{
					int bufferSize=1024;
					BxFile.Binary bf=logo.generate();
					BxFileWriter.this.write(tx, bf, bufferSize, true, false);
				}catch(Bx5GCommException e){
					BxFileWriter.logger.error(String.format("%s> write logo failed", tx), e);
				}catch(Exception e){
					BxFileWriter.logger.fatal(String.format("%s> write logo failed", tx), e);
					// The file name is not known at this level, so listeners receive the literal
					// name Unknown.
					BxFileWriter.this.raiseCancel("Unknown", new Bx5GException("Unknown", e));
				}
			}
		});
		
		return 0;
	}

	/**
	 * Same checks as writeLogo, but the chunk size comes from the controller's output buffer.
	 */
	public boolean writePrayerTimeConfig(PrayerTimeConfigBxFile ptcFile) throws Bx5GException{
		if(!this.controller.isConfigured()){
			throw new Bx5GException(new StringBuilder(String.valueOf(this.controller.getName())).append(" no screen parameters").toString());
		}
		
		String tx=""+System.currentTimeMillis();
		
		Bx5GResponseCmd<ReturnPingStatus> cr1=this.controller.ping();
		if(!cr1.isOK()){
			logger.error(String.format("%s> Ping failed", tx));
			throw new Bx5GCommException("Ping failed", cr1.getErrorType());
		}
		
		int blockSize=controller.getOutputBuffer();
		BxFile.Binary binary=ptcFile.generate();
		return this.write(tx, binary, blockSize, true, false);
	}
	
	/**
	 * Pings first but, unlike the other single-file writers here, does not require the controller
	 * to be configured.
	 */
	public boolean writeConfig(ControllerConfigBxFile file) throws Bx5GException{
		String tx=""+System.currentTimeMillis();
		
		Bx5GResponseCmd<ReturnPingStatus> cr1=this.controller.ping();
		if(!cr1.isOK()){
			logger.error(String.format("%s> Ping failed", tx));
			throw new Bx5GCommException("Ping failed", cr1.getErrorType());
		}
		
		int blockSize=1024;
		BxFile.Binary binary=file.generate();
		return this.write(tx, binary, blockSize, true, false);
	}
	
	/**
	 * Returns -1 when not configured, otherwise 0 once queued; the job waits one second and then
	 * runs writePrograms.
	 */
	public int writeProgramsAsync(final List<ProgramBxFile> pfs){
		if(!this.controller.isConfigured())
			return -1;
		
		this.writeExecutor.execute(new java.lang.Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					BxFileWriter.this.writePrograms(pfs);
				} catch (Bx5GException e) {
					BxFileWriter.logger.error("write failed", e);
					// A block failure inside write has already raised a cancel carrying the file
					// name, so listeners can see a second cancel here carrying Unknown.
					BxFileWriter.this.raiseCancel("Unknown", e);
				} catch (Exception e) {
					BxFileWriter.logger.fatal("write failed", e);
					BxFileWriter.this.raiseCancel("Unknown", new Bx5GException("Unknown", e));
				}
			}
		});
		
		return 0;
	}
	
	/**
	 * Same queuing and return values as writeProgramsAsync, but it runs writeProgramsQuickly after
	 * the one-second wait.
	 */
	public int writeProgramsAsyncQuickly(final List<ProgramBxFile> pfs){
		if(!this.controller.isConfigured())
			return -1;
		
		this.writeExecutor.execute(new java.lang.Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					BxFileWriter.this.writeProgramsQuickly(pfs);
				} catch (Bx5GException e) {
					BxFileWriter.logger.error("write failed", e);
					BxFileWriter.this.raiseCancel("Unknown", e);
				}catch(Exception e){
					BxFileWriter.logger.fatal("write failed", e);
					BxFileWriter.this.raiseCancel("Unknown", new Bx5GException("Unknown", e));
				}
			}
		});
		
		return 0;
	}

    /**
     * Write files to controller quickly, without checking(validating).
     */
    public int writeProgramsQuickly(List<ProgramBxFile> list)
            throws Bx5GCommException, Bx5GException {
            if (!this.controller.isConfigured())
                throw new Bx5GException(new StringBuilder().append(this.controller.getName()).append(" no screen parameters").toString());
                
            // An empty or null list returns 0 without opening a transfer session and without
            // raising done.
            if ((list == null) || (list.size() == 0))
                return 0;

            String tx = new StringBuilder().append(this.controller.getName()).append("> ").append(System.currentTimeMillis()).toString();

            StartFileTransf sft = new StartFileTransf();

            // The device must acknowledge StartFileTransf before any file is written; a refusal
            // throws before any listener event is raised.
            Bx5GResponseCmd cr2 = Bx5GResponseCmd.create("global.ACK", this.controller.send(sft, "ofs.StartFileTransf"));
            if (!cr2.isOK()) {
                    Bx5GCommException e = new Bx5GCommException("StartFileTransf failed", cr2.getErrorType());
                    logger.error(String.format("%s> StartFileTransf failed", new Object[] { tx }), e);
                    throw e;
            }
                
            logger.info(String.format("%s> StartFileTransf", new Object[] { tx }));

            int bufferSize = this.controller.getOutputBuffer();
            logger.info(String.format("%s> WriteFile bufferSize: %s", new Object[] { tx, Integer.valueOf(bufferSize) }));
                
            // 1-based position in the list, returned as soon as a file's StartWriteFile is
            // refused; files are sent in list order.
            int index=1;
            for (ProgramBxFile pgf : list) {
                // An early return skips EndFileTransf and raiseDone; listeners already received a
                // cancel from write.
                if(!this.write(tx, pgf.generate(), bufferSize, true, true))
                    return index;
                index++;
            }
                
            EndFileTransf eft = new EndFileTransf();
            // Closes the session only after every file has been written; raiseDone follows only
            // when this is acknowledged.
            Bx5GResponseCmd cr3 = Bx5GResponseCmd.create("global.ACK", this.controller.send(eft, "ofs.EndFileTransf"));
            if (!cr3.isOK()) {
                Bx5GCommException e = new Bx5GCommException("EndFileTransf failed", cr3.getErrorType());
                logger.error(String.format("%s> EndFileTransf failed", new Object[] { tx }), e);
                throw e;
            }
            logger.info(String.format("%s> EndFileTransf", new Object[] { tx }));
                
            this.raiseDone();
            return 0;

        }
    
	/**
	 * Runs the checked sequence: ping, StartFileTransf, list existing program files, check free
	 * memory, write each file, then EndFileTransf and raiseDone. Returns 0 on success or for an
	 * empty list, or the 1-based position of the file whose StartWriteFile was refused. Comm and
	 * memory failures throw instead.
	 */
	public int writePrograms(List<ProgramBxFile> list) throws Bx5GCommException, Bx5GException{
		if(!this.controller.isConfigured())
			throw new Bx5GException(new StringBuilder(String.valueOf(this.controller.getName())).append(" no screen parameters").toString());
		
		if((list==null)||(list.size()==0))
			return 0;
		
		String tx=new StringBuilder(String.valueOf(this.controller.getName())).append("> ").append(System.currentTimeMillis()).toString();

		Bx5GResponseCmd<ReturnPingStatus> cr1=this.controller.ping();
		if(!cr1.isOK()){
			Bx5GCommException e=new Bx5GCommException("Ping failed", cr1.getErrorType());
			logger.error(String.format("%s> Ping failed", new Object[]{tx}), e);
			throw e;
		}
		
		// Start transfer.
		StartFileTransf sft = new StartFileTransf();
		
		Bx5GResponseCmd cr2=Bx5GResponseCmd.create("global.ACK", this.controller.send(sft, "ofs.StartFileTransf"));
		if(!cr2.isOK()){
			Bx5GCommException e=new Bx5GCommException("StartFileTransf failed", cr2.getErrorType());
			logger.error(String.format("%s> StartFileTransf failed", new Object[]{tx}), e);
			throw e;
		}
		logger.info(String.format("%s> StartFileTranfs", new Object[]{tx}));
		
		// Get all program files.
		List<ReturnDirBlock.FileInfo> fis=this.controller.createFileReader().browse(FileType.PROGRAM, 5);
		// All binaries are generated before anything is written, so a serialization failure aborts
		// the method before any file is sent. With duplicate names, the later binary replaces the
		// earlier one in the map, though both lengths were already added to totalSize.
		TreeMap<String, BxFile.Binary> fileBinaries=new TreeMap<String, BxFile.Binary>();
		int totalSize=0;
		for(ProgramBxFile f:list){
			BxFile.Binary bin=f.generate();
			fileBinaries.put(f.getFileName(), bin);
			totalSize+=bin.full.length;
		}
		
		List<String> deleteFileNames=new ArrayList<String>();
		int deleteSize=0;
		// A file already on the device with the same name as one being sent is counted as space
		// that becomes free, since each write overwrites it.
		for(ReturnDirBlock.FileInfo fi:fis){
			BxFile.Binary bin = fileBinaries
					.get(fi.getFileName());
			if (bin != null){
				deleteFileNames.add(fi.getFileName());
				deleteSize+=fi.getFileLen();
				logger.debug(String.format("%s> %s will be deleted", new Object[]{tx, fi.getFileName()}));
			}
		}
		
		logger.debug(String.format("%s> totalSize: %s", new Object[]{tx, totalSize}));
		
		Bx5GResponseCmd cr3=this.controller.execute(new GetMemVolumeCmd());
		if(!cr3.isOK()){
			Bx5GCommException e=new Bx5GCommException("GetMemVolume failed", cr3.getErrorType());
			logger.error(String.format("%s> GetMemVolume failed", new Object[]{tx}), e);
			throw e;
		}
		
		logger.debug(String.format("%s> MEM available:%s, delete:%s, write:%s", new Object[]{tx, ((ReturnMemVolume) cr3.reply).getAvailableMemVolume(), deleteSize, totalSize}));
		
		// The write must fit strictly: with 10000 bytes available and 3000 to replace, totalSize
		// 12999 passes and 13000 throws.
		if(totalSize>=(((ReturnMemVolume) cr3.reply).getAvailableMemVolume()+deleteSize)){
			logger.debug(String.format("%s> MEM not enough", new Object[] { tx }));
			throw new Bx5GException("MEM not enough");
		}
		
		int bufferSize=this.controller.getOutputBuffer();
		logger.debug(String.format("%s> WriteFile bufferSize: %s",new Object[] { tx, bufferSize}));
		
		// Write files.
		boolean ok=true;
		int    index=1;
		// TreeMap iteration is sorted by file name, not list order, so the returned index counts
		// positions in that sorted order.
		for (Map.Entry<String, BxFile.Binary> f : fileBinaries.entrySet()) {
			ok=this.write(tx, f.getValue(), bufferSize, true, true);
			if (!ok)
				return index;
			
			++index;
		}
		
		fileBinaries.clear();
		
		// End transfer.
		EndFileTransf eft = new EndFileTransf();
		
		Bx5GResponseCmd cr5=Bx5GResponseCmd.create("global.ACK", this.controller.send(eft, "ofs.EndFileTransf"));
		if(!cr5.isOK()){
			Bx5GCommException e=new Bx5GCommException("EndFileTransf failed", cr5.getErrorType());
			logger.error(String.format("%s> EndFileTransf failed", new Object[]{tx}), e);
			throw e;
		}
		logger.info(String.format("%s> EndFileTransf", new Object[]{tx}));
		
		this.raiseDone();
		return 0;
	}
	
	
	/**
	 * Sends one file as StartWriteFile followed by WriteFileBlock chunks of at most blockSize
	 * bytes. Returns false when StartWriteFile is refused, throws when any block is refused, and
	 * returns true once every block is acknowledged. Each outcome is reported to listeners:
	 * fileWriting first, then progressChanged per block, then fileFinish or cancel. blockSize must
	 * be positive, because a zero divisor throws ArithmeticException.
	 */
	private boolean write(String tx, BxFile.Binary binary, int blockSize,boolean overwrite,boolean ofs) throws Bx5GCommException{
		// Raised before the device is contacted, so a fileWriting event is followed by either
		// fileFinish or cancel for this file.
		this.raiseFileWriting(binary.fileName, binary.full.length);
		
		StartWriteFile sw = new StartWriteFile(ofs);
		sw.setFileName(binary.fileName);
		sw.setFileType(binary.fileType);
		sw.setFileLen(binary.full.length);
		sw.setOverwrite(overwrite?1:0);
		// Carries the CRC computed by the file's generate so the device can check the whole file.
		sw.setCrc(binary.crc);
		
		Bx5GResponseCmd cr1=Bx5GResponseCmd.create("global.ACK", this.controller.send(sw, "ofs.StartWriteFile"));
		if (!cr1.isOK()) {
			logger.error(String.format("%s> %s> StartWriteFile failed",new Object[] { tx, binary.fileName }));
			
			this.raiseCancel(binary.fileName, new Bx5GCommException(new StringBuilder(String.valueOf(binary.fileName)).append(" StartWriteFile failed").toString(), cr1.getErrorType()));
			
			// Returning false instead of throwing lets the program-list methods report which file
			// failed through their index.
			return false;
		}

		logger.info(String.format("%s> %s> StartWriteFile",new Object[] { tx, binary.fileName }));
		
		// Example: 2500 bytes in 1024-byte blocks gives 2 whole blocks and 452 left over, so 3
		// blocks go out and the last one at offset 2048 holds 452 bytes. For exactly 2048 bytes
		// the remainder is 0, so the count stays 2 and the last block is a full 1024.
		int numBlocks = binary.full.length / blockSize;
		
		int leftSize = binary.full.length % blockSize;
		// A zero-length file gives zero blocks, so no WriteFileBlock is sent and fileFinish
		// follows StartWriteFile directly.
		if (leftSize != 0)
			++numBlocks;
		else
			leftSize = blockSize;

		boolean lastBlockFlag;

		// One message object is reused for every block; only data, offset and last-block flag are
		// changed per iteration.
		WriteFileBlock rb = new WriteFileBlock(ofs);
		rb.setFileName(binary.fileName);

		for (int i = 0; i < numBlocks; i++) {
			lastBlockFlag = i==numBlocks - 1;
			byte[] data = ByteUtils
					.copy(binary.full, i * blockSize, lastBlockFlag?leftSize:blockSize);
			rb.setData(data);
			rb.setLastBlockFlag(lastBlockFlag?1:0);
			rb.setFileOffset(i * blockSize);

			long t1 = System.currentTimeMillis();
			Bx5GResponseCmd cr2=Bx5GResponseCmd.create("global.ACK", this.controller.send(rb, "ofs.WriteFileBlock"));
			long t2 = System.currentTimeMillis();

			if(cr2.isOK()){
				logger.info(
					String.format(
						"%s> %s> WriteFileBlock. offset:%s, size:%s, lastFlag:%s, %s secs",
						new Object[] { tx, binary.fileName, (i * blockSize),
								data.length, lastBlockFlag,
								(t2 - t1) / 1000.0 }));
				// Reports the bytes acknowledged so far; for the 2500-byte example the values are
				// 1024, 2048, then 2500.
				this.raiseProgressChanged(binary.fileName, i*blockSize+data.length, binary.full.length);
			}else{
				String error = String.format("%s> %s> WriteFileBlock failed. %s, %s, offset:%s, size:%s, lastFlag:%s", 
						new Object[] { tx, binary.fileName, cr2.getMessage(), cr2.getErrorType(), i*blockSize, data.length, lastBlockFlag });
				
				Bx5GCommException e=new Bx5GCommException("WriteFileBlock failed: "+cr2.getMessage(), cr2.getErrorType());
				
				logger.error(error, e);
				
				this.raiseCancel(binary.fileName, e);
				
				// The remaining blocks are not sent; the exception propagates through any session
				// method, so EndFileTransf is never sent.
				throw e;
			}
		}
		
		logger.info(String.format("%s> %s> StartWriteFile success",new Object[] { tx, binary.fileName }));
		
		this.raiseFileFinish(binary.fileName, binary.full.length);
		
		return true;
	}

	/**
	 * Copies under the same lock as add and remove, so listeners can change while events are being
	 * dispatched without disturbing the iteration.
	 */
	private synchronized List<BxFileWriterListener<C>> snapshotListeners(){
		return new ArrayList<BxFileWriterListener<C>>(this.listeners);
	}

	private void raiseFileWriting(final String fileName,final int total){
		this.listenersExecutor.execute(new java.lang.Runnable() {

			@Override
			public void run() {
				// An exception from one listener is swallowed so that the remaining listeners are
				// still notified; the same pattern holds in every raise method below.
				for(BxFileWriterListener<C> l:BxFileWriter.this.snapshotListeners())
					try{
						l.fileWriting(BxFileWriter.this.owner, fileName, total);
					}catch(Exception e){
						
					}
			}
		});
	}
	
	private void raiseFileFinish(final String fileName,final int total){
		this.listenersExecutor.execute(new java.lang.Runnable() {

			@Override
			public void run() {
				for(BxFileWriterListener<C> l:BxFileWriter.this.snapshotListeners())
					try{
						l.fileFinish(BxFileWriter.this.owner, fileName, total);
					}catch(Exception e){
						
					}
			}
		});
	}
	
	private void raiseProgressChanged(final String fileName,final int totalRead,final int total){
		this.listenersExecutor.execute(new java.lang.Runnable() {

			@Override
			public void run() {
				for(BxFileWriterListener<C> l:BxFileWriter.this.snapshotListeners())
					try{
						l.progressChanged(BxFileWriter.this.owner, fileName, totalRead, total);
					}catch(Exception e){
						
					}
			}
		});
	}
	
	private void raiseCancel(final String fileName,final Bx5GException ex){
		this.listenersExecutor.execute(new java.lang.Runnable() {

			@Override
			public void run() {
				for(BxFileWriterListener<C> l:BxFileWriter.this.snapshotListeners())
					try{
						l.cancel(BxFileWriter.this.owner, fileName, ex);
					}catch(Exception e){
						
					}
			}
		});
	}
	
	private void raiseDone(){
		this.listenersExecutor.execute(new java.lang.Runnable() {

			@Override
			public void run() {
				for(BxFileWriterListener<C> l:BxFileWriter.this.snapshotListeners())
					try{
						l.done(BxFileWriter.this.owner);
					}catch(Exception e){
						
					}
			}
		});
	}
}
