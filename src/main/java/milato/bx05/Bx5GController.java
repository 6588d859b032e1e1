/*
 * Abstract base for talking to a controller over a transport that subclasses supply through send,
 * isConnected, disconnect, getName and getRunMode. ping sends a Ping using a cloned header; on an
 * OK reply, updatePingStatus stores the status, looks up the controller series, points the shared
 * header at the replying controller and rebuilds the screen profile. execute checks the connection
 * and, by default, the screen parameter status from that ping before handing the command to
 * cmd.accept(this).
 */
package milato.bx05;

import milato.bx05.db.Factory;
import milato.bx05.db.xml.Bx05SeriesType;
import milato.bx05.file.BxFileReader;
import milato.bx05.file.BxFileWriter;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Request;
import milato.bx05.message.Response;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.PhyType;
import milato.bx05.message.led.Ping;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.series.Bx5G;

import org.apache.log4j.Logger;

import uia.utils.ByteUtils;

/** Bx5GController. */
public abstract class Bx5GController {
	private static final Logger logger = Logger.getLogger(Bx5GController.class);
	
	public static int TIMEOUT = 7000;
	
	public static enum RunMode{
		RS232,
		CLIENT,
		SERVER,
	}

	/**
	 * Zero until changeOutputBuffer runs; after that it always lies in 512..65536.
	 */
	private int bufferSize;

	/**
	 * Null until a ping reply matches a known series, and reset to null if the lookup throws.
	 */
	protected Bx05SeriesType series;
	protected Bx5GScreenProfile screenProfile;
	/**
	 * Destination address and device type are overwritten from each accepted ping reply.
	 */
	protected Bx05MessageHeader header;
	protected ReturnPingStatus pingStatus;
	
	protected final Bx5G bx5g;
	
	public Bx5GController(Bx5G bx5g) {
		// Placeholder 0x0 profile until a ping reply supplies the real size and color.
		screenProfile = new Bx5GScreenProfile(0, 0, bx5g, Bx5GScreenProfile.ScreenColorType.DOUBLE);
		this.header = new Bx05MessageHeader();
		this.bx5g = bx5g;
		bx5g.apply(this.header);
	}
	
	public boolean isConfigured(){
		// False before any accepted ping; after that, true exactly when the reported screen
		// parameter status is nonzero.
		return null == pingStatus ? false : (pingStatus.getScreenParaStatus() != 0);
	}
	
	
	public Bx05SeriesType getSeries(){
		return series;
	}
	
	public byte[] getControllerAddress() {
		return header.getDstAddr();
	}
	
	public void setControllerAddress(byte[] addr) {
		header.setDstAddr(addr);
	}
	
	public abstract boolean isConnected();

	public abstract void disconnect();

	public Bx05MessageHeader getHeader() {
		return header.clone();
	}
	
	public abstract String getName() ;
	
	public BxFileReader<Bx5GController> createFileReader(){
		return new BxFileReader<Bx5GController>(this,screenProfile,this);
	}
	
	public <C> BxFileReader<C> createFileReader(C owner){
		return new BxFileReader<C>(this,screenProfile,owner);
	}
	
	public BxFileWriter<Bx5GController> createFileWriter(){
		return new BxFileWriter<Bx5GController>(this,this);
	}
	
	public <C> BxFileWriter<C> createFileWriter(C owner){
		return new BxFileWriter<C>(this,owner);
	}
	
	public Bx5GScreenProfile getScreenProfile(){
		return screenProfile;
	}

	public <T extends Response> Bx5GResponseCmd<T> execute(Bx5GRequestCmd<T> cmd) {
		return execute(cmd, true);
	}

	public <T extends Response> Bx5GResponseCmd<T> execute(
			Bx5GRequestCmd<T> cmd, boolean checkStatus) {

		if (!this.isConnected()) {
			return new Bx5GResponseCmd<T>(header, ErrorType.CONN_BROKEN,"connection broken");
		}
		// Both early exits report CONN_BROKEN, and only the message tells a broken link from
		// missing screen parameters; pass false to run a command before the parameters exist.
		if (checkStatus && !this.isConfigured()) {//屏参未配置时直接返回错误
			return new Bx5GResponseCmd<T>(header, ErrorType.CONN_BROKEN,"no screen parameters");
		}
		
		// The command receives this controller and builds its own response, and the outcome is
		// then logged.
		Bx5GResponseCmd<T> bxresponseCmd = cmd.accept(this);

		logger.info(new StringBuilder()
				.append(getName()).append("> execute: ")
				.append(cmd.getClass().getSimpleName()).append(", result: ")
				.append(bxresponseCmd.getErrorType()));
		return bxresponseCmd;
	}
	
	public abstract byte[] send(Bx05MessageHeader header, Request req,String from) ;
	public abstract byte[] send(Request req,String from) ;
	
	public Bx5GResponseCmd<ReturnPingStatus> ping() {
		
		if (!this.isConnected()) {
			return new Bx5GResponseCmd<ReturnPingStatus>(this.header, ErrorType.CONN_BROKEN,"connection broken");
		}
		
		try{
			
			// Works on a clone so that the fixed 0xFE 0xFF address and type never overwrite the
			// stored header; the real values come from the reply.
			Bx05MessageHeader tmpHeader = header.clone();
			tmpHeader.setDstAddr(new byte[]{(byte)0xFE,(byte)0xFF});
			tmpHeader.setDeviceType(new byte[]{(byte)0xFE,(byte)0xFF});
			
			
			long t0 = System.currentTimeMillis();
			byte[] payload = send(tmpHeader,new Ping(),"led.Ping");
			// Elapsed milliseconds are logged as seconds, e.g. 1250 ms as 1.25.
			long t1 = System.currentTimeMillis();
			
			Bx5GResponseCmd bxresponseCmd = 
					
					Bx5GResponseCmd.create("led.ReturnPingStatus",payload);
					
			
			logger.info(new StringBuilder()
					.append(getName()).append("> execute: Ping, ").append((t1-t0)/1000D).append(" secs, result: ")
					.append(bxresponseCmd.getErrorType()));
			
			// Only an OK reply changes the stored status; a failure leaves the earlier state
			// alone.
			if (bxresponseCmd.isOK()) {
				updatePingStatus((ReturnPingStatus) bxresponseCmd.reply);
			}
			return bxresponseCmd;
			
		}catch(Exception ex){
			// Any exception, including one from send, yields CONN_BROKEN with "ping broken"
			// instead of propagating.
			return new Bx5GResponseCmd<ReturnPingStatus>(this.header, ErrorType.CONN_BROKEN,"ping broken");
		}
	}
	
	/**
	 * Gets the output buffer size in bytes.
	 *
	 * @return the output buffer size in bytes
	 */
	public int getOutputBuffer(){
		// A known series owns the value; otherwise the result is at least 512, e.g. 0 before any
		// change gives 512.
		return series !=null ? series.getWriteBuffer() : Math.max(512,bufferSize);
	}
	
	void changeOutputBuffer(int bufferSize){
		// Clamped, e.g. 100 becomes 512 and 100000 becomes 65536; the value is also pushed into
		// the current series so that getOutputBuffer sees it.
		this.bufferSize=Math.max(512, Math.min(bufferSize, 65536));
		logger.info(new StringBuilder().append(getName()).append("> ").append("Output Buffer: ").append(this.bufferSize));
		if(series!=null){
			series.setWriteBuffer(this.bufferSize);
		}
	}

	void bugConstSeq(Integer seq) {
		logger.info(new StringBuilder().append(getName()).append("> ").append("Fixed SeqNo: ").append(seq));
		header.configureConstSeq(seq);
	}
	
	void bugPhyType(PhyType type) {
		logger.info(new StringBuilder().append(getName()).append("> ").append("Fixed PhyType: ").append(type));
		header.setPhyType(type);
	}

	/**
	 * Joins the first two bytes of the source address and of the destination address into one hex
	 * string separated by "-"; each address must hold at least two bytes.
	 */
	protected String genTxId(Bx05MessageHeader header){
		String retval = "";
		if(header.getProtocolVer()==0xf0){
			byte[] srcAddr = header.getSrcAddr();
			byte[] dstAddr = header.getDstAddr();
			retval = ByteUtils.toHexString(new byte[]{srcAddr[0],srcAddr[1],dstAddr[0],dstAddr[1]},"-");
		}else{
			byte[] srcAddr = header.getSrcAddr();
			byte[] dstAddr = header.getDstAddr();
			retval = ByteUtils.toHexString(new byte[]{srcAddr[0],srcAddr[1],dstAddr[0],dstAddr[1]},"-");
		}
		return retval;
	}
	
	public abstract RunMode getRunMode();
	
	protected void updatePingStatus(ReturnPingStatus status) {
		if (status == null) {
			return;
		}
		
		pingStatus = status;
		
		String logctrlr = ByteUtils.toHexString(pingStatus.getControllerType(), "-");
		
		try {
			
			// Lookup failures are caught below, and the header and screen profile are still
			// updated from the reply.
			series = Factory.getIstance().findSeries(pingStatus.getControllerType());
			
			if(null != series){
				// Reapplies a buffer size set before the ping, so that override survives the
				// series lookup.
				if(this.bufferSize>0){
					series.setWriteBuffer(bufferSize);
				}
				
				logger.info(String.format("%s> %s bufferSize:%s, fixedSeqNo:%s, fixedPhyType:%s",
						getName(),
						logctrlr, 
						series.getWriteBuffer(),
						series.getFixedSeqNo(),
						series.getFixedPhyType()
				));
				int fixedSeqNo = series.getFixedSeqNo();
				// A negative value means no fixed sequence number and is passed on as null.
				if(fixedSeqNo>=0){
					bugConstSeq(fixedSeqNo);
				}else{
					bugConstSeq(null);
				}
				int fixedPhyType = series.getFixedPhyType();
				if(fixedPhyType>=0){
					bugPhyType(PhyType.typeOf((byte)fixedPhyType));
				}
				
			}else {
				logger.info(new StringBuilder().append(getName()).append("> ").append(logctrlr).append(" no series defintion"));
			}
		} catch (Exception ex) {
			logger.error(new StringBuilder().append(getName()).append("> ").append(logctrlr).append(" no series defintion"), ex);
			series = null;
		}

		// Later sends go to the address and device type that the controller reported.
		header.setDstAddr(pingStatus.getAddress());
		header.setDeviceType(pingStatus.getControllerType());

		if (0 == pingStatus.getScreenParaStatus()) {
			logger.warn(String.format("%s> no screen parameters", getName()));
		}

		// Rebuilt from the reported width, height and color on each accepted ping.
		screenProfile = new Bx5GScreenProfile(pingStatus.getScreenWidth(),
				pingStatus.getScreenHeight(), bx5g, Bx5GScreenProfile.ScreenColorType.typeOf(pingStatus.getColor()));
		logger.info(new StringBuilder().append(getName()).append("> ")
				.append(screenProfile));
	}

}
