package milato.bx06;

import milato.bx06.Bx6GScreenProfile.ScreenColorType;
import milato.bx06.Bx6GScreenProfile.ScreenMatrixType;
import milato.bx06.db.Factory;
import milato.bx06.db.xml.Bx06SeriesType;
import milato.bx06.file.BxFileReader;
import milato.bx06.file.BxFileWriter;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.Request;
import milato.bx06.message.Response;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.PhyType;
import milato.bx06.message.led.Ping;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.utils.ByteUtils;

/**
 * BX06 Controller class.
 */
public abstract class Bx6GController  {
	/**
	 * timeout in millis-seconds,<br>
	 * default is 7 secs.
	 */
	public static int TIMEOUT=7000;
	
	private static final Logger logger=LoggerFactory.getLogger(Bx6GController.class); 
	
	/**
	 * Null until a ping succeeds; isConfigured and execute with checkCfg depend on it.
	 */
	protected ReturnPingStatus pingStatus;
	protected Bx06SeriesType series;
	protected Bx6GScreenProfile screenProfile;
	protected Bx06MessageHeader header;
	protected final Bx6Card bx6Card;
	private int bufferSize;
	
	/**
	 * Running mode
	 */
	public enum RunMode{
		RS232,
		CLIENT,
		SERVER
	}
	
	/**
	 * Construct controller instance.
	 * @param bx6Card
	 */
	public Bx6GController(Bx6Card bx6Card){
		// Zero-size placeholder profile; updatePingStatus replaces it with the size and color the
		// controller reports.
		screenProfile=new Bx6GScreenProfile(0, 0, bx6Card, ScreenColorType.COLOR, ScreenMatrixType.COLOR3BYTE);
		header=new Bx06MessageHeader();
		this.bx6Card=bx6Card;
		// Subclass connect methods rebuild the header the same way before pinging.
		bx6Card.apply(header);
	}

	
	/**
	 * Monitoring controller state changed? Connection broken?
	 * @return
	 */
	public abstract boolean isConnected();
	
	/**
	 * get controller name.
	 * @return controller name
	 */
	public abstract String getName();
	
	/**
	 * get run mode.
	 * @return
	 */
	public abstract RunMode getRunMode();
	
	/**
	 * Is this controller configured?
	 * @return true if controller is configured. otherwise: false
	 */
	public boolean isConfigured(){
		// False before the first successful ping, and when the controller reports screen parameter
		// status 0.
		return pingStatus != null && pingStatus.getScreenParaStatus() != 0;
	}
	
	/**
	 * get series.
	 * @return controller series
	 */
	public Bx06SeriesType getSeries(){
		return series;
	}
	
	/**
	 * get Controller Address
	 * @return ID/Address of contoller
	 */
	public byte[] getControllerAddress(){
		return header.getDstAddr();
	}

	/**
	 * set Controller Address (the controller's ID)
	 * @param ctrAddress
	 */
	public void setControllerAddress(byte[] ctrAddress){
		header.setDstAddr(ctrAddress);
	}
	
	/**
	 * get controller header information.
	 * @return controller header information.
	 */
	public Bx06MessageHeader getHeader() {
		return header.clone();
	}
	
	/**
	 * create file reader for this controller.
	 * @return File Reader for this controller.
	 */
	public BxFileReader<Bx6GController> createFileReader() {
		return new BxFileReader<Bx6GController>(this, screenProfile, this);
	}
	
	/**
	 * create a file reader with specific context for this controller. 
	 * @param context a non null object, but normally this is file context.
	 * @return File Reader for this controller
	 */
	public <C> BxFileReader<C> createFileReader(C context) {
		return new BxFileReader<C>(this, screenProfile, context);
	}
	
	
	/**
	 * create file writter for this controller. 
	 * @return file writter for this controller.
	 */
	public BxFileWriter<Bx6GController> createFileWriter() {
		return new BxFileWriter<Bx6GController>(this, this);
	}
	
	/**
	 * create file writter for this controller. 
	 * @return file writter for this controller.
	 */
	public <C> BxFileWriter<C> createFileWriter(C context) {
		return new BxFileWriter<C>(this, context);
	}
	
	/**
	 * get controller screen profile.
	 * @return controller screen profile
	 */	
	public Bx6GScreenProfile getScreenProfile(){
		return screenProfile;
	}
	
	/**
	 * Executes a command to controller, without ping. <br>
	 * It requires to pass ping operation before execute.
	 * @param prod instance of Bx6GRequestCmd<br>
	 * @return object of Bx6GResponseCmd. 
	 */
	public <T extends Response> Bx6GResponseCmd<T> execute(Bx6GRequestCmd<T> prod){
		// Same as execute(prod, true): returns SCREEN_NOCONFIG unless a ping has reported screen
		// parameters.
		return execute(prod, true);
	}
	
	/**
	 * Executes a command to controller.
	 * @param prod instance of Bx6GRequestCmd
	 * @param  checkCfg -  verify screen configuration or not. 
	 * @return object of Bx6GResponseCmd
	 */
	public <T extends Response> Bx6GResponseCmd<T> execute(Bx6GRequestCmd<T> prod, boolean checkCfg) {
		// Both checks answer with an error response without sending anything; the connection check
		// comes first.
		if(!isConnected()) {
			return new Bx6GResponseCmd<>(header, ErrorType.CONN_BROKEN, "connection broken");
		}
		if (checkCfg) {
			if (!this.isConfigured()) {
				return new Bx6GResponseCmd<>(header, ErrorType.SCREEN_NOCONFIG, "no screen parameters");
			}
		}
		Bx6GResponseCmd<T> result = prod.accept(this);
		logger.info(getName() + "> execute: " + prod.getClass().getSimpleName() +  ", result: "	+ result.getErrorType());
		return result;
	}

	public Bx6GResponseCmd<ReturnPingStatus> ping() {
		if(!isConnected()) {
			return new Bx6GResponseCmd<>(header, ErrorType.CONN_BROKEN, "connection broken");
		}
		// Ping goes out on a clone with fixed destination and device type, so the shared header is
		// left as is until updatePingStatus copies the reply's address and type into it.
		Bx06MessageHeader h=header.clone();
		h.setDstAddr(new byte[] {(byte) 0xFE, (byte) 0xFF});
		h.setDeviceType(new byte[] {(byte) 0xFE, (byte) 0xFF});
		
		long ms=System.currentTimeMillis();
		byte[] data=send(h, new Ping(), "led.Ping");
		long ms2=System.currentTimeMillis();
		Bx6GResponseCmd<ReturnPingStatus> result = Bx6GResponseCmd.create("led.ReturnPingStatus", data);
		logger.info(getName() + "> execute: Ping, "	+ ((double) (ms2 - ms) / (double) 1000) + " secs, result: " + result.getErrorType());
		
		// A failed ping keeps the previous status, series and screen profile.
		if (result.isOK()) {
			updatePingStatus(result.reply);
		}
		return result;
	}

	/**
	 * get output buffer's length
	 * @return output buffer's length
	 */
	public int getOutputBuffer() {
		// Once a series is known its write buffer wins; before that at least 512 is returned, e.g.
		// when changeOutputBuffer was never called.
		if(series != null) {
			return series.getWriteBuffer();
		}
		return Math.max(512, bufferSize);
	}

	/**
	 * set output buffer's length
	 * @param bufferSize output buffer's length. default is 512
	 */
	void changeOutputBuffer(int bufferSize) {
		// Clamped to 512..0x10000, so 100 becomes 512 and 100000 becomes 65536. If no series is
		// known yet, updatePingStatus applies the value after the next ping.
		this.bufferSize=Math.max(512, Math.min(bufferSize, 0x10000));
		logger.info(getName() + "> Output Buffer: " + this.bufferSize);
		if(series != null) {
			series.setWriteBuffer(this.bufferSize);
		}
	}
	
	/**
	 * Package-private overrides written into the shared header; a later connect builds a new
	 * header and drops them.
	 */
	void bugConstSeq(Integer n) {
		logger.info(getName() + "> Fixed SeqNo: " + n);
		header.configureConstSeq(n);	
	}
	
	void bugPhyType(PhyType phyType) {
		logger.info(getName() + "> Fixed PhyType: " + phyType);
		header.setPhyType(phyType);	
	}
	
	void bugProtocolType(int type) {
		logger.info(getName() + "> Fixed PhyType: " + type);
		header.setProtocolType(type);
	}
	
	@Override
	public String toString() {
		// String.valueOf keeps a null name from throwing.
		StringBuilder sb=new StringBuilder(String.valueOf(getName()));
		sb.append(", ");
		sb.append(series == null ? " ?" : series.getSeries());
		return sb.toString();
	}

	/**
	 * close connection.
	 */
	public abstract void disconnect();

	/**
	 * send a message body, using controller header. 
	 * @param body message body
	 * @param bodyName message body's name
	 * @return response data array.
	 */
	public abstract byte[] send(Request body, String bodyName);
	
	/**
	 * send a message with header and body. <br>
	 * @param header message header
	 * @param body message body
	 * @param bodyName message body's name
	 * @return response data array.
	 */
	public abstract byte[] send(Bx06MessageHeader header, Request body, String bodyName) ;

	
	/**
	 * Id used to pair a reply with its request. Protocol version 0xF0 adds the first two
	 * destination bytes after the first two source bytes; both addresses need at least two bytes.
	 */
	protected String genTxId(Bx06MessageHeader header) {
		if(header.getProtocolVer() == 0xF0) {
			byte[] srcId=header.getSrcAddr();
			byte[] dstId=header.getDstAddr();
			return ByteUtils.toHexString(new byte[] {srcId[0], srcId[1], dstId[0], dstId[1]}, "-");
		}
		else {
			byte[] srcId=header.getSrcAddr();
			return ByteUtils.toHexString(new byte[] {srcId[0], srcId[1]}, "-");
		}
	}
	
	/**
	 * Order matters: the series is resolved before the pending buffer size is applied, and the
	 * header and screen profile are updated last so later requests use them.
	 */
	protected void updatePingStatus(ReturnPingStatus status) {
		if(status == null) {
			return;
		}
		this.pingStatus=status;
	
		String deviceType=ByteUtils.toHexString(pingStatus.getControllerType(), "-");
		try {
			series=Factory.getIstance().findSeries(pingStatus.getControllerType());
			if(series != null) {
				// bufferSize is above 0 only after changeOutputBuffer has run.
				if(this.bufferSize>0) {
					 series.setWriteBuffer(this.bufferSize);
				}
				logger.info(String.format("%s> %s bufferSize:%s, fixedSeqNo:%s, fixedPhyType:%s", 
					getName(), 
					deviceType, 
					series.getWriteBuffer(),
					series.getFixedSeqNo(), 
					series.getFixedPhyType()));
			}
			else {
				logger.info(getName() + "> " + deviceType + " no series definition");
			}
		} catch (Exception e) {
			// Any lookup failure leaves series null, so getOutputBuffer falls back to its own
			// buffer size.
			logger.error(getName() + "> " + deviceType + " no series definition" , e);
			series=null;
		}
		
		header.setDstAddr(pingStatus.getAddress());
		header.setDeviceType(pingStatus.getControllerType());
		if(pingStatus.getScreenParaStatus() == 0) {
			logger.warn(String.format("%s> no screen parameters", getName()));
		}
		logger.info(String.format("%s> [DEBUG] color:%s, colorCodec:%s", getName(), pingStatus.getColor(), pingStatus.getColorCodec()));
		//在这里会更具在ping 时候得到的情况来出发一个默认只的更新，会影响到后序的其他请求。
		ScreenColorType screenColor=ScreenColorType.typeOf(pingStatus.getColor());
		// Color screens use a 2-byte matrix when the codec is 1 and a 3-byte one otherwise; other
		// color types use RGB.
		if(screenColor == ScreenColorType.COLOR) {
			screenProfile=new Bx6GScreenProfile(
					pingStatus.getScreenWidth(), pingStatus.getScreenHeight(), 
					bx6Card, 
					screenColor, 
					pingStatus.getColorCodec() == 1 ? ScreenMatrixType.COLOR2BYTE : ScreenMatrixType.COLOR3BYTE);
		}
		else {
			screenProfile=new Bx6GScreenProfile(pingStatus.getScreenWidth(), pingStatus.getScreenHeight(), 
					bx6Card, 
					screenColor, 
					ScreenMatrixType.RGB);
		}
		logger.info(getName()+  "> " + screenProfile);
	}
}
