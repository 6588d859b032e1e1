/*
 * Sends files to a controller as a StartWriteFile message followed by WriteFileBlock messages, and
 * reports each step to registered listeners. Every public write method funnels into the private
 * write, which throws Bx6GCommException on the first reply that is not an ACK. Program batches are
 * wrapped in StartFileTransf and EndFileTransf. writePrograms also pings first and compares the
 * net size against the controller's free memory before it sends anything. Async variants queue
 * work on one single-thread executor, so queued writes run one at a time in submission order, and
 * listener callbacks run in raise order on a second single-thread executor.
 */
package milato.bx06.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import milato.bx06.Bx6GCommException;
import milato.bx06.Bx6GController;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.cmd.ofs.GetMemVolumeCmd;
import milato.bx06.message.common.FileType;
import milato.bx06.message.ofs.EndFileTransf;
import milato.bx06.message.ofs.ReturnDirBlock;
import milato.bx06.message.ofs.ReturnMemVolume;
import milato.bx06.message.ofs.StartFileTransf;
import milato.bx06.message.ofs.StartWriteFile;
import milato.bx06.message.ofs.WriteFileBlock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.utils.ByteUtils;

/**
 * BX Controller File write.
 * 
 */
public final class BxFileWriter<C> {
	/**
	 * When true, write also prints its StartWriteFile and WriteFileBlock messages to standard
	 * output as well as logging them; being static, the switch applies to every writer instance.
	 */
	public static boolean DEBUG;
	public static Logger logger = LoggerFactory.getLogger(BxFileWriter.class);
	
	private final Bx6GController controller;
	private final C owner;
	/**
	 * Guarded by synchronizing on the list itself; every access below goes through such a block.
	 */
	private final ArrayList<BxFileWriterListener<C>> listeners;
	private final ExecutorService writeExecutor;
	private final ExecutorService listenersExecutor;

	public BxFileWriter(Bx6GController controller, C owner) {
		this.controller = controller;
		this.owner = owner;

		this.listeners = new ArrayList<BxFileWriterListener<C>>();
		// Single thread, so writes queued by the async methods of one writer never overlap and run
		// in the order they were submitted.
		this.writeExecutor = Executors.newSingleThreadExecutor();
		// Keeps listener callbacks off the sending thread, so a slow listener does not delay block
		// transmission.
		this.listenersExecutor = Executors.newSingleThreadExecutor();
	}

	public void addListener(BxFileWriterListener<C> listener) {
		synchronized (listeners) {
			// contains uses equals, so adding an equal listener a second time is ignored.
			if (listeners.contains(listener) == false) {
				listeners.add(listener);
			}
		}
	}

	public void removeListener(BxFileWriterListener<C> listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public void clearListeners() {
		synchronized (listeners) {
			listeners.clear();
		}
	}

	/**
	 * Copies the list under the lock so callbacks iterate without holding it; an add or remove
	 * during dispatch only affects later events.
	 */
	private List<BxFileWriterListener<C>> snapshotListeners() {
		synchronized (listeners) {
			return new ArrayList<BxFileWriterListener<C>>(listeners);
		}
	}
	
	/**
	 * Writes one file on the caller's thread, using the controller's output buffer size as the
	 * block size. Only PROGRAM and PROGRAM_DATA files are sent in OFS form. No
	 * StartFileTransf/EndFileTransf pair is sent, and failures surface as the thrown exception.
	 */
	public boolean writeFile(String name, 
			FileType ft, byte[] data, byte[] crc) throws Bx6GCommException {
		int bufferSize = controller.getOutputBuffer();

		BxFile.Binary b = new BxFile.Binary(name, ft, data, crc);
		final String prefix = controller.getName() + "> " + System.currentTimeMillis();

		boolean isOFS = (ft == FileType.PROGRAM) || 
				(ft == FileType.PROGRAM_DATA);
		
		this.write(prefix, b, bufferSize, true, isOFS);

		return true;
	}
	
	/**
	 * The prefix and block size are captured at submit time. Any exception from write is discarded
	 * here, but listeners still get cancel for a rejected ACK, because write raises it before
	 * throwing.
	 */
	public void writeFileAsync(String name, 
			FileType ft, byte[] data, byte[] crc) {
		final String prefix = controller.getName() + "> " + System.currentTimeMillis();

		final BxFile.Binary b = new BxFile.Binary(name, ft, data, crc);
		final int blockSize = controller.getOutputBuffer();

		final boolean isOFS = (ft == FileType.PROGRAM) || 
				(ft == FileType.PROGRAM_DATA);

		writeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					write(prefix, b, blockSize, true, isOFS);
				} catch (Exception ex) {
				}
			}
		});
	}

	/**
	 * Requires a configured controller and uses fixed 1024-byte blocks in non-OFS form; the log
	 * prefix here is the timestamp alone.
	 */
	public boolean writeLogo(LogoBxFile logo) throws Bx6GException, Bx6GCommException {
		if (controller.isConfigured() == false) {
			throw new Bx6GException(controller.getName() + " no screen parameters");
		}

		String prefix = "" + System.currentTimeMillis();
		this.write(prefix, logo.generate(), 1024, true, false);

		return true;
	}
	
	/**
	 * Returns -1 if the controller is not configured, otherwise 0 once queued. The logo is
	 * generated on the write thread. A Bx6GCommException is only dropped because write has already
	 * raised cancel; other exceptions, such as from generate, are logged and turned into a cancel
	 * here.
	 */
	public int writeLogoAsync(final LogoBxFile logo) {
		if (controller.isConfigured() == false) {
			return -1;
		}

		writeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				String prefix = controller.getName() + "> " + System.currentTimeMillis();

				try {
					write(prefix, logo.generate(), 1024, true, false);
				}catch(Bx6GCommException ex){
				}catch(Exception ex){
					logger.error(String.format("%s> write logo failed", prefix), ex);
					raiseCancel(logo.getFileName(), new Bx6GException("write logo failed", ex));
				}
			}
		});
		return 0;
	}

	/**
	 * Sends the voice file in OFS form, with the controller's output buffer size as the block
	 * size.
	 */
	public boolean writeVoice(VoiceBxFile voice) throws Bx6GException, Bx6GCommException {
		if (controller.isConfigured() == false) {
			throw new Bx6GException(controller.getName() + " no screen parameters");
		}

		String prefix = "" + System.currentTimeMillis();
		this.write(prefix, 
				voice.generate(), controller.getOutputBuffer(), true, true);

		return true;
	}
	
	/**
	 * Unlike writeVoice, this queued path sends the voice file with isOFS false.
	 */
	public int writeVoiceAsync(final VoiceBxFile voice) {
		if (controller.isConfigured() == false) {
			return -1;
		}

		writeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				String prefix = controller.getName() + "> " + System.currentTimeMillis();

				try {
					write(prefix, voice.generate(), 
							controller.getOutputBuffer(), true, false);
				}catch(Bx6GCommException ex){
				}catch(Exception ex){
					logger.error(String.format("%s> write voice failed", prefix), ex);
					raiseCancel(voice.getFileName(), new Bx6GException("write voice failed", ex));
				}
			}
		});
		return 0;
	}

	/**
	 * No configured check is made here; the config file always goes in 1024-byte non-OFS blocks.
	 */
	public boolean writeConfig(ControllerConfigBxFile config) 
			throws Bx6GException, Bx6GCommException {
		String prefix = controller.getName() + "> " + System.currentTimeMillis();
		this.write(prefix, config.generate(), 1024, true, false);

		return true;
	}

	public boolean writeScan(ScanConfigBxFile scan) 
			throws Bx6GException, Bx6GCommException {
		String prefix = controller.getName() + "> " + System.currentTimeMillis();
		this.write(prefix, scan.generate(), 1024, true, false);

		return true;
	}

	/**
	 * Returns -1 if the controller is not configured, otherwise 0. The task waits 500 ms before
	 * writePrograms runs, and exceptions are discarded; writePrograms raises its own cancel
	 * events.
	 */
	public int writeProgramsAsync(final List<ProgramBxFile> programs) {
		if (controller.isConfigured() == false) {
			return -1;
		}

		writeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
					writePrograms(programs);
				} catch (Exception e) {
				}
			}
		});

		return 0;
	}
	
	/**
	 * Same queuing, return codes and 500 ms wait as writeProgramsAsync, but runs
	 * writeProgramsQuickly, which skips the memory check.
	 */
	public int writeProgramsAsyncQuickly(final List<ProgramBxFile> programs) {
		if (controller.isConfigured() == false) {
			return -1;
		}

		writeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
					writeProgramsQuickly(programs);
				} catch (Exception e) {
				}
			}
		});

		return 0;
	}

	/**
	 * Writes the program files without checking the free memory of the controller.
	 * 
	 * @param programs
	 * @return false if there is no program to write.
	 * @throws Bx6GCommException
	 * @throws Bx6GException
	 */
	public synchronized boolean writeProgramsQuickly(List<ProgramBxFile> programs) 
			throws Bx6GCommException, Bx6GException{
		// An unconfigured controller throws before the empty-list check, so an empty list still
		// fails in that case.
		if (controller.isConfigured() == false) {
			throw new Bx6GException(controller.getName() + " no screen parameters");
		}

		if (programs == null || programs.size() == 0) {
			return false;
		}

		final String prefix = controller.getName() + "> " + System.currentTimeMillis();
		
		Bx6GResponseCmd rsp;
		// StartFileTransf must be acknowledged before any file is sent; on failure cancel is
		// raised with a null file name, since no file is involved yet.
		rsp = Bx6GResponseCmd.create("global.ACK", controller.send(
				new StartFileTransf(), "ofs.StartFileTransf"));
		if (!rsp.isOK()) {
			Bx6GCommException ex = new Bx6GCommException("StartFileTransf failed, " + rsp.getMessage(), rsp.getErrorType());
			logger.error(String.format("%s> StartFileTransf failed", prefix), ex);
			raiseCancel(null, ex);
			throw ex;
		} else {
			logger.info(String.format("%s> StartFileTransf", prefix));
		}

		int bufferSize = controller.getOutputBuffer();
		logger.info(String.format("%s> WriteFile bufferSize: %s", prefix, bufferSize));
 
		// Write
		for (ProgramBxFile program : programs) {
			BxFile.Binary b = program.generate();
			BxFile.Binary d = b.pair;
			
			if (d != null) {
				write(prefix, d, bufferSize, true, true);
			}
			
			write(prefix, b, bufferSize, true, true);
		}
		
		rsp = Bx6GResponseCmd.create("global.ACK", controller.send(
				new EndFileTransf(), "ofs.EndFileTransf"));
		// A failed EndFileTransf throws without raising cancel.
		if (!rsp.isOK()) {
			Bx6GCommException ex = new Bx6GCommException("EndFileTransf failed, " + rsp.getMessage(), rsp.getErrorType());
			logger.error(String.format("%s> EndFileTransf failed", prefix), ex);
			throw ex;
		} else {
			logger.info(String.format("%s> EndFileTransf", prefix));
		}

		// done is raised only after every file and EndFileTransf succeed.
		raiseDone();
		return true;
	}

	/** Writes the program files after checking that the controller has enough
	 * free memory, counting the existing files that will be overwritten.
	 * @param programs
	 * @return false if there is no program to write.
	 * @throws Bx6GCommException
	 * @throws Bx6GException
	 */
	public synchronized boolean writePrograms(List<ProgramBxFile> programs) 
			throws Bx6GCommException, Bx6GException{
		if (controller.isConfigured() == false) {
			throw new Bx6GException(controller.getName() + " no screen parameters");
		}

		if (programs == null || programs.size() == 0) {
			return false;
		}

		final String prefix = controller.getName() + "> " + System.currentTimeMillis();
		
		// 0. Ping
		Bx6GResponseCmd rsp = controller.ping();
		// A failed ping stops the batch before StartFileTransf is sent.
		if (!rsp.isOK()) {
			Bx6GCommException ex = new Bx6GCommException("Ping failed, " + rsp.getMessage(), rsp.getErrorType());
			logger.error(String.format("%s> Ping failed", prefix), ex);
			raiseCancel(null, ex);
			throw ex;
		}
		
		// 1. StartFileTransfer
		rsp = Bx6GResponseCmd.create("global.ACK", controller.send(
				new StartFileTransf(), "ofs.StartFileTransf"));
		if (!rsp.isOK()) {
			Bx6GCommException ex = new Bx6GCommException("StartFileTransf failed, " + rsp.getMessage(), rsp.getErrorType());
			logger.error(String.format("%s> StartFileTransf failed", prefix), ex);
			raiseCancel(null, ex);
			throw ex;
		} else {
			logger.info(String.format("%s> StartFileTransf", prefix));
		}

		// 2. Get old programs.
		List<ReturnDirBlock.FileInfo> fs = controller.createFileReader().browse(FileType.PROGRAM, 5);
		// Keyed by file name, so files are written in sorted name order rather than list order.
		// Two programs with the same name keep only the later binary, yet both sizes are added to
		// totalFileSize.
		TreeMap<String, BxFile.Binary> newMap = new TreeMap<String, BxFile.Binary>();
		long deletedFileSize = 0, totalFileSize = 0;
		for (ProgramBxFile program : programs) {
			BxFile.Binary b = program.generate();

			newMap.put(program.getFileName(), b);

			// Counts only each program's own bytes (full); paired data files written later are not
			// part of this sum.
			totalFileSize += b.full.length;
		}

		// Files that will be overwritten
		ArrayList<String> deletes = new ArrayList<String>();
		// Existing controller files whose names match a new program are counted as freed space,
		// since the new write overwrites them.
		for (ReturnDirBlock.FileInfo fi : fs) {
			BxFile.Binary b = newMap.get(fi.getFileName());
			if (b != null) {
				deletes.add(fi.getFileName());
				deletedFileSize += fi.getFileLen();
				
				logger.debug(String.format("%s> %s will be deleted", prefix, fi.getFileName()));
			}
		}

		logger.debug(String.format("%s> totalSize: %s", prefix, totalFileSize));

		// 3. Get MEM
		rsp = controller.execute(new GetMemVolumeCmd());
		if (!rsp.isOK()) {
			Bx6GCommException ex = new Bx6GCommException("GetMemVolume failed, " + rsp.getMessage(), rsp.getErrorType());
			logger.error(String.format("%s> GetMemVolume failed", prefix), ex);
			raiseCancel(null, ex);
			throw ex;
		}

		logger.debug(String.format("%s> MEM available:%s, delete:%s, write:%s", prefix, 
        		((ReturnMemVolume) rsp.reply).getAvailableMemVolume(),
        		deletedFileSize , totalFileSize
        		));

		// Net growth must be strictly below available memory. Example: writing 3000 bytes over
		// 1000 existing bytes needs 2000; with 2000 available, 2000 >= 2000 refuses the batch.
		if (totalFileSize - deletedFileSize >= 
				((ReturnMemVolume) rsp.reply).getAvailableMemVolumeLong()) {
			logger.debug(String.format("%s> MEM not enough", prefix));
			Bx6GException ex = new Bx6GException("MEM not enough");
			raiseCancel(null, ex);
			throw ex;
		} else {
			// 4. WriteFile
			int bufferSize = controller.getOutputBuffer();
			
			logger.debug(String.format("%s> WriteFile blockSize: %s", prefix, bufferSize));
			// For each file, its pair is written before the program itself, matching
			// writeProgramsQuickly.
			for (Map.Entry<String, BxFile.Binary> e : newMap.entrySet()) {
				BxFile.Binary d = e.getValue().pair;
				
				if (d != null) {
					write(prefix, d, bufferSize, true, true);
				}

				write(prefix, e.getValue(), bufferSize, true, true);
			}
		}
		
		// 5. EndFileTransfer
		rsp = Bx6GResponseCmd.create("global.ACK", controller.send(
				new EndFileTransf(), "ofs.EndFileTransf"));
		if (!rsp.isOK()) {
			Bx6GCommException ex = new Bx6GCommException("EndFileTransf failed, " + rsp.getMessage(), rsp.getErrorType());
			logger.error(String.format("%s> EndFileTransf failed", prefix), ex);
			throw ex;
		} else {
			logger.info(String.format("%s> EndFileTransf", prefix));
		}

		raiseDone();
		return true;
	}

	private void write(String prefix, BxFile.Binary binary, final int blockSize, 
			boolean overwrite, 
			boolean isOFS) 
					throws Bx6GCommException {
		// fileWriting is raised before StartWriteFile, so listeners see it even when the start is
		// rejected and cancel follows.
		raiseFileWriting(binary.fileName, binary.full.length);

		// The header announces name, type, total length, overwrite flag and CRC before any data
		// block is sent.
		StartWriteFile sw = new StartWriteFile(isOFS);
		sw.setFileName(binary.fileName);
		sw.setFileType(binary.fileType);
		sw.setFileLen(binary.full.length);
		sw.setOverwrite(overwrite?1:0);
		sw.setCrc(binary.crc);

		Bx6GResponseCmd rsp = Bx6GResponseCmd.create("global.ACK", controller.send(sw, "ofs.StartWriteFile"));
		if (!rsp.isOK()) {
			String msg = String.format("%s> %s> StartWriteFile failed, %s, %s",prefix, 
					binary.fileName,
					rsp.getMessage(), 
					rsp.getErrorType());

			if (DEBUG) {
				System.out.println(msg);
			}

			Bx6GCommException ex = new Bx6GCommException("StartWriteFile failed: " + rsp.getMessage(), rsp.getErrorType());
			logger.error(msg, ex);

			raiseCancel(binary.fileName, ex);
			throw ex;
		} else {
			logger.info(String.format("%s> %s> StartWriteFile, size: %s, block:%s", prefix, 
					binary.fileName,
					binary.full.length,
					blockSize));
		}

		// Ceiling division; blockSize must be positive, since zero throws ArithmeticException.
		// Example with blockSize 1024: 2500 bytes give 2 full blocks plus a remainder of 452, so 3
		// blocks with a last block of 452. 2048 bytes give remainder 0, so 2 blocks with a last
		// block of 1024. Empty data gives 0 blocks, so only the header is sent before fileFinish.
		int blockTotal = binary.full.length / blockSize;
		
		int lastBlockSize = 0;
		if ((lastBlockSize = binary.full.length % blockSize) != 0) {
			blockTotal += 1;
		}else {
			lastBlockSize = blockSize;
		}

		// One message object is reused for every block; its name is set once, while data, flag and
		// offset are overwritten on each pass.
		WriteFileBlock block = new WriteFileBlock(isOFS);
		block.setFileName(binary.fileName);

		for (int i = 0; i < blockTotal; i++) {
			// True only on the final block; it chooses the shorter length and sets the last-block
			// flag to 1.
			boolean lastFlag = i == blockTotal - 1;

			byte[] data = ByteUtils.copy(binary.full, 
					blockSize * i, lastFlag ? lastBlockSize : blockSize); 

			block.setData(data);
			block.setLastBlockFlag(lastFlag?1:0);
			block.setFileOffset(blockSize * i);

			rsp = Bx6GResponseCmd.create("global.ACK", 
					controller.send(block, "ofs.WriteFileBlock"));
			if (!rsp.isOK()) {
				String msg = String.format("%s> %s> WriteFileBlock failed. %s, %s, offset:%s, size:%s, lastFlag:%s", 
						prefix, 
						binary.fileName,
						rsp.getMessage(), 
						rsp.getErrorType(),
						blockSize * i, 
						data.length,
						lastFlag
				);

				if (DEBUG) {
					System.out.println(msg);
				}

				Bx6GCommException ex = new Bx6GCommException("WriteFileBlock failed: " + rsp.getMessage(), 
						rsp.getErrorType());
				logger.error(msg, ex);

				raiseCancel(binary.fileName, ex);
				throw ex;			
			}else {
				String msg = String.format("%s> %s> WriteFileBlock. offset:%s, size:%s, lastFlag:%s", 
						prefix, 
						binary.fileName,
						blockSize * i,
						data.length,
						lastFlag
				);

				if (DEBUG) {
					System.out.println(msg);
				}
				
				logger.info(msg);

				// Reports cumulative bytes acknowledged. In the 2500-byte example the reports are
				// 1024, 2048, then 2500 of 2500.
				raiseProgressChanged(binary.fileName, blockSize * i + data.length, binary.full.length);
			}
		}
		
		logger.info(String.format("%s> %s> StartWriteFile success", prefix, 
				binary.fileName));
		// Reached only after every block is acknowledged; any rejection has already thrown.
		raiseFileFinish(binary.fileName, binary.full.length);
	}
	
	/**
	 * Each raise method queues one task and returns at once. Exceptions from a listener are
	 * swallowed so the remaining listeners still run.
	 */
	private void raiseFileWriting(final String fileName, final int total) {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (BxFileWriterListener<C> l : snapshotListeners()) {
					try {
						l.fileWriting(owner, fileName, total);
					} catch (Exception ex) {
					}
				}
			}
		});		
	}

	private void raiseFileFinish(final String fileName, final int total) {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (BxFileWriterListener<C> l : snapshotListeners()) {
					try {
						l.fileFinish(owner, fileName, total);
					} catch (Exception ex) {
					}
				}
			}
		});		
	}

	private void raiseProgressChanged(final String fileName, final int read, final int total) {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (BxFileWriterListener<C> l : snapshotListeners()) {
					try {
						l.progressChanged(owner, fileName, read, total);
					} catch (Exception ex) {
					}
				}			}
		});		
	}
	
	/**
	 * fileName is null for batch-level failures such as ping, StartFileTransf or memory checks.
	 */
	private void raiseCancel(final String fileName, final Bx6GException ex) {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (BxFileWriterListener<C> l : snapshotListeners()) {
					try {
						l.cancel(owner, fileName, ex);
					} catch (Exception e) {
					}
				}
			}
		});		
	}

	private void raiseDone() {
		listenersExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (BxFileWriterListener<C> l : snapshotListeners()) {
					try {
						l.done(owner);
					} catch (Exception ex) {
					}
				}
			}
		});		
	}
}
