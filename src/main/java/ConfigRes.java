import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ConfigRes {
	private static Descriptors.Descriptor internal_static_Config_descriptor;
	private static GeneratedMessageV3.FieldAccessorTable internal_static_Config_fieldAccessorTable;
	private static Descriptors.FileDescriptor descriptor;

	private ConfigRes() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		String[] descriptorData = new String[]{"\n\fConfig.proto\"\u0091\u0002\n\u0006Config\u0012\u0013\n\u000bisTemporary\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007timeout\u0018\u0002 \u0001(\t\u0012\u0014\n\fbackPageName\u0018\u0003 \u0001(\t\u0012\u0012\n\nbootEnable\u0018\u0004 \u0001(\t\u0012\u0015\n\runzipFinished\u0018\u0005 \u0001(\t\u0012\u0013\n\u000btbsFilePath\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007usbPath\u0018\u0007 \u0001(\t\u0012\u0013\n\u000bplayFromUsb\u0018\b \u0001(\t\u0012\u0011\n\ttbsEnable\u0018\t \u0001(\t\u0012\u0012\n\nepubEnable\u0018\n \u0001(\t\u0012\u0011\n\tttsEnable\u0018\u000b \u0001(\t\u0012\u0011\n\tbootDelay\u0018\f \u0001(\t\u0012\u0018\n\u0010elevatorDeviceId\u0018\r \u0001(\tB\u000bB\tConfigResb\u0006proto3"};
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
		internal_static_Config_descriptor = (Descriptors.Descriptor)((Descriptors.FileDescriptor)getDescriptor()).getMessageTypes().get(0);
		internal_static_Config_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Config_descriptor, new String[]{"IsTemporary", "Timeout", "BackPageName", "BootEnable", "UnzipFinished", "TbsFilePath", "UsbPath", "PlayFromUsb", "TbsEnable", "EpubEnable", "TtsEnable", "BootDelay", "ElevatorDeviceId"});
	}

	public static final class Config extends GeneratedMessageV3 implements ConfigRes.ConfigOrBuilder {
		private static final long serialVersionUID = 0L;
		public static final int ISTEMPORARY_FIELD_NUMBER = 1;
		private volatile Object isTemporary_;
		public static final int TIMEOUT_FIELD_NUMBER = 2;
		private volatile Object timeout_;
		public static final int BACKPAGENAME_FIELD_NUMBER = 3;
		private volatile Object backPageName_;
		public static final int BOOTENABLE_FIELD_NUMBER = 4;
		private volatile Object bootEnable_;
		public static final int UNZIPFINISHED_FIELD_NUMBER = 5;
		private volatile Object unzipFinished_;
		public static final int TBSFILEPATH_FIELD_NUMBER = 6;
		private volatile Object tbsFilePath_;
		public static final int USBPATH_FIELD_NUMBER = 7;
		private volatile Object usbPath_;
		public static final int PLAYFROMUSB_FIELD_NUMBER = 8;
		private volatile Object playFromUsb_;
		public static final int TBSENABLE_FIELD_NUMBER = 9;
		private volatile Object tbsEnable_;
		public static final int EPUBENABLE_FIELD_NUMBER = 10;
		private volatile Object epubEnable_;
		public static final int TTSENABLE_FIELD_NUMBER = 11;
		private volatile Object ttsEnable_;
		public static final int BOOTDELAY_FIELD_NUMBER = 12;
		private volatile Object bootDelay_;
		public static final int ELEVATORDEVICEID_FIELD_NUMBER = 13;
		private volatile Object elevatorDeviceId_;
		private byte memoizedIsInitialized = -1;
		private static final Config DEFAULT_INSTANCE = new Config();
		private static final Parser<Config> PARSER = new AbstractParser<Config>() {
			public Config parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Config(input, extensionRegistry);
			}
		};

		private Config(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private Config() {
			this.isTemporary_ = "";
			this.timeout_ = "";
			this.backPageName_ = "";
			this.bootEnable_ = "";
			this.unzipFinished_ = "";
			this.tbsFilePath_ = "";
			this.usbPath_ = "";
			this.playFromUsb_ = "";
			this.tbsEnable_ = "";
			this.epubEnable_ = "";
			this.ttsEnable_ = "";
			this.bootDelay_ = "";
			this.elevatorDeviceId_ = "";
		}

		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Config();
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private Config(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			} else {
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
				boolean done = false;

				while(!done) {
					try {
						try {
							int tag = input.readTag();
							switch (tag) {
								case 0:
									done = true;
									break;
								case 10:
									this.isTemporary_ = input.readStringRequireUtf8();
									break;
								case 18:
									this.timeout_ = input.readStringRequireUtf8();
									break;
								case 26:
									this.backPageName_ = input.readStringRequireUtf8();
									break;
								case 34:
									this.bootEnable_ = input.readStringRequireUtf8();
									break;
								case 42:
									this.unzipFinished_ = input.readStringRequireUtf8();
									break;
								case 50:
									this.tbsFilePath_ = input.readStringRequireUtf8();
									break;
								case 58:
									this.usbPath_ = input.readStringRequireUtf8();
									break;
								case 66:
									this.playFromUsb_ = input.readStringRequireUtf8();
									break;
								case 74:
									this.tbsEnable_ = input.readStringRequireUtf8();
									break;
								case 82:
									this.epubEnable_ = input.readStringRequireUtf8();
									break;
								case 90:
									this.ttsEnable_ = input.readStringRequireUtf8();
									break;
								case 98:
									this.bootDelay_ = input.readStringRequireUtf8();
									break;
								case 106:
									this.elevatorDeviceId_ = input.readStringRequireUtf8();
									break;
								default:
									if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
										done = true;
									}
							}
						} catch (InvalidProtocolBufferException e) {
							throw e.setUnfinishedMessage(this);
						} catch (IOException e) {
							throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
						}
					} catch (Throwable e) {
						this.unknownFields = unknownFields.build();
						this.makeExtensionsImmutable();
						throw e;
					}
				}

				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ConfigRes.internal_static_Config_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return ConfigRes.internal_static_Config_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfigRes.Config.class, ConfigRes.Config.Builder.class);
		}

		public String getIsTemporary() {
			Object ref = this.isTemporary_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.isTemporary_ = s;
				return s;
			}
		}

		public ByteString getIsTemporaryBytes() {
			Object ref = this.isTemporary_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.isTemporary_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getTimeout() {
			Object ref = this.timeout_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.timeout_ = s;
				return s;
			}
		}

		public ByteString getTimeoutBytes() {
			Object ref = this.timeout_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.timeout_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getBackPageName() {
			Object ref = this.backPageName_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.backPageName_ = s;
				return s;
			}
		}

		public ByteString getBackPageNameBytes() {
			Object ref = this.backPageName_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.backPageName_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getBootEnable() {
			Object ref = this.bootEnable_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.bootEnable_ = s;
				return s;
			}
		}

		public ByteString getBootEnableBytes() {
			Object ref = this.bootEnable_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.bootEnable_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getUnzipFinished() {
			Object ref = this.unzipFinished_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.unzipFinished_ = s;
				return s;
			}
		}

		public ByteString getUnzipFinishedBytes() {
			Object ref = this.unzipFinished_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.unzipFinished_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getTbsFilePath() {
			Object ref = this.tbsFilePath_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.tbsFilePath_ = s;
				return s;
			}
		}

		public ByteString getTbsFilePathBytes() {
			Object ref = this.tbsFilePath_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.tbsFilePath_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getUsbPath() {
			Object ref = this.usbPath_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.usbPath_ = s;
				return s;
			}
		}

		public ByteString getUsbPathBytes() {
			Object ref = this.usbPath_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.usbPath_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getPlayFromUsb() {
			Object ref = this.playFromUsb_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.playFromUsb_ = s;
				return s;
			}
		}

		public ByteString getPlayFromUsbBytes() {
			Object ref = this.playFromUsb_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.playFromUsb_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getTbsEnable() {
			Object ref = this.tbsEnable_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.tbsEnable_ = s;
				return s;
			}
		}

		public ByteString getTbsEnableBytes() {
			Object ref = this.tbsEnable_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.tbsEnable_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getEpubEnable() {
			Object ref = this.epubEnable_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.epubEnable_ = s;
				return s;
			}
		}

		public ByteString getEpubEnableBytes() {
			Object ref = this.epubEnable_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.epubEnable_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getTtsEnable() {
			Object ref = this.ttsEnable_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.ttsEnable_ = s;
				return s;
			}
		}

		public ByteString getTtsEnableBytes() {
			Object ref = this.ttsEnable_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.ttsEnable_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getBootDelay() {
			Object ref = this.bootDelay_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.bootDelay_ = s;
				return s;
			}
		}

		public ByteString getBootDelayBytes() {
			Object ref = this.bootDelay_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.bootDelay_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public String getElevatorDeviceId() {
			Object ref = this.elevatorDeviceId_;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				ByteString bs = (ByteString)ref;
				String s = bs.toStringUtf8();
				this.elevatorDeviceId_ = s;
				return s;
			}
		}

		public ByteString getElevatorDeviceIdBytes() {
			Object ref = this.elevatorDeviceId_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.elevatorDeviceId_ = b;
				return b;
			} else {
				return (ByteString)ref;
			}
		}

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			} else if (isInitialized == 0) {
				return false;
			} else {
				this.memoizedIsInitialized = 1;
				return true;
			}
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			if (!this.getIsTemporaryBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.isTemporary_);
			}

			if (!this.getTimeoutBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.timeout_);
			}

			if (!this.getBackPageNameBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, this.backPageName_);
			}

			if (!this.getBootEnableBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, this.bootEnable_);
			}

			if (!this.getUnzipFinishedBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, this.unzipFinished_);
			}

			if (!this.getTbsFilePathBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 6, this.tbsFilePath_);
			}

			if (!this.getUsbPathBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 7, this.usbPath_);
			}

			if (!this.getPlayFromUsbBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 8, this.playFromUsb_);
			}

			if (!this.getTbsEnableBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 9, this.tbsEnable_);
			}

			if (!this.getEpubEnableBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 10, this.epubEnable_);
			}

			if (!this.getTtsEnableBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 11, this.ttsEnable_);
			}

			if (!this.getBootDelayBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 12, this.bootDelay_);
			}

			if (!this.getElevatorDeviceIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 13, this.elevatorDeviceId_);
			}

			this.unknownFields.writeTo(output);
		}

		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				if (!this.getIsTemporaryBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(1, this.isTemporary_);
				}

				if (!this.getTimeoutBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(2, this.timeout_);
				}

				if (!this.getBackPageNameBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(3, this.backPageName_);
				}

				if (!this.getBootEnableBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(4, this.bootEnable_);
				}

				if (!this.getUnzipFinishedBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(5, this.unzipFinished_);
				}

				if (!this.getTbsFilePathBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(6, this.tbsFilePath_);
				}

				if (!this.getUsbPathBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(7, this.usbPath_);
				}

				if (!this.getPlayFromUsbBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(8, this.playFromUsb_);
				}

				if (!this.getTbsEnableBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(9, this.tbsEnable_);
				}

				if (!this.getEpubEnableBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(10, this.epubEnable_);
				}

				if (!this.getTtsEnableBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(11, this.ttsEnable_);
				}

				if (!this.getBootDelayBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(12, this.bootDelay_);
				}

				if (!this.getElevatorDeviceIdBytes().isEmpty()) {
					size += GeneratedMessageV3.computeStringSize(13, this.elevatorDeviceId_);
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ConfigRes.Config)) {
				return super.equals(obj);
			} else {
				ConfigRes.Config other = (ConfigRes.Config)obj;
				if (!this.getIsTemporary().equals(other.getIsTemporary())) {
					return false;
				} else if (!this.getTimeout().equals(other.getTimeout())) {
					return false;
				} else if (!this.getBackPageName().equals(other.getBackPageName())) {
					return false;
				} else if (!this.getBootEnable().equals(other.getBootEnable())) {
					return false;
				} else if (!this.getUnzipFinished().equals(other.getUnzipFinished())) {
					return false;
				} else if (!this.getTbsFilePath().equals(other.getTbsFilePath())) {
					return false;
				} else if (!this.getUsbPath().equals(other.getUsbPath())) {
					return false;
				} else if (!this.getPlayFromUsb().equals(other.getPlayFromUsb())) {
					return false;
				} else if (!this.getTbsEnable().equals(other.getTbsEnable())) {
					return false;
				} else if (!this.getEpubEnable().equals(other.getEpubEnable())) {
					return false;
				} else if (!this.getTtsEnable().equals(other.getTtsEnable())) {
					return false;
				} else if (!this.getBootDelay().equals(other.getBootDelay())) {
					return false;
				} else if (!this.getElevatorDeviceId().equals(other.getElevatorDeviceId())) {
					return false;
				} else {
					return this.unknownFields.equals(other.unknownFields);
				}
			}
		}

		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			} else {
				int hash = 41;
				hash = 19 * hash + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + this.getIsTemporary().hashCode();
				hash = 37 * hash + 2;
				hash = 53 * hash + this.getTimeout().hashCode();
				hash = 37 * hash + 3;
				hash = 53 * hash + this.getBackPageName().hashCode();
				hash = 37 * hash + 4;
				hash = 53 * hash + this.getBootEnable().hashCode();
				hash = 37 * hash + 5;
				hash = 53 * hash + this.getUnzipFinished().hashCode();
				hash = 37 * hash + 6;
				hash = 53 * hash + this.getTbsFilePath().hashCode();
				hash = 37 * hash + 7;
				hash = 53 * hash + this.getUsbPath().hashCode();
				hash = 37 * hash + 8;
				hash = 53 * hash + this.getPlayFromUsb().hashCode();
				hash = 37 * hash + 9;
				hash = 53 * hash + this.getTbsEnable().hashCode();
				hash = 37 * hash + 10;
				hash = 53 * hash + this.getEpubEnable().hashCode();
				hash = 37 * hash + 11;
				hash = 53 * hash + this.getTtsEnable().hashCode();
				hash = 37 * hash + 12;
				hash = 53 * hash + this.getBootDelay().hashCode();
				hash = 37 * hash + 13;
				hash = 53 * hash + this.getElevatorDeviceId().hashCode();
				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		public static ConfigRes.Config parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (ConfigRes.Config)PARSER.parseFrom(data);
		}

		public static ConfigRes.Config parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ConfigRes.Config)PARSER.parseFrom(data, extensionRegistry);
		}

		public static ConfigRes.Config parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (ConfigRes.Config)PARSER.parseFrom(data);
		}

		public static ConfigRes.Config parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ConfigRes.Config)PARSER.parseFrom(data, extensionRegistry);
		}

		public static ConfigRes.Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (ConfigRes.Config)PARSER.parseFrom(data);
		}

		public static ConfigRes.Config parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ConfigRes.Config)PARSER.parseFrom(data, extensionRegistry);
		}

		public static ConfigRes.Config parseFrom(InputStream input) throws IOException {
			return (ConfigRes.Config)GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static ConfigRes.Config parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (ConfigRes.Config)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static ConfigRes.Config parseDelimitedFrom(InputStream input) throws IOException {
			return (ConfigRes.Config)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static ConfigRes.Config parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (ConfigRes.Config)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static ConfigRes.Config parseFrom(CodedInputStream input) throws IOException {
			return (ConfigRes.Config)GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static ConfigRes.Config parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (ConfigRes.Config)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public ConfigRes.Config.Builder newBuilderForType() {
			return newBuilder();
		}

		public static ConfigRes.Config.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static ConfigRes.Config.Builder newBuilder(ConfigRes.Config prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public ConfigRes.Config.Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new ConfigRes.Config.Builder() : (new ConfigRes.Config.Builder()).mergeFrom(this);
		}

		protected ConfigRes.Config.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new ConfigRes.Config.Builder(parent);
		}

		public static ConfigRes.Config getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<ConfigRes.Config> parser() {
			return PARSER;
		}

		public Parser<ConfigRes.Config> getParserForType() {
			return PARSER;
		}

		public ConfigRes.Config getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends GeneratedMessageV3.Builder<ConfigRes.Config.Builder> implements ConfigRes.ConfigOrBuilder {
			private Object isTemporary_;
			private Object timeout_;
			private Object backPageName_;
			private Object bootEnable_;
			private Object unzipFinished_;
			private Object tbsFilePath_;
			private Object usbPath_;
			private Object playFromUsb_;
			private Object tbsEnable_;
			private Object epubEnable_;
			private Object ttsEnable_;
			private Object bootDelay_;
			private Object elevatorDeviceId_;

			public static final Descriptors.Descriptor getDescriptor() {
				return ConfigRes.internal_static_Config_descriptor;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return ConfigRes.internal_static_Config_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfigRes.Config.class, ConfigRes.Config.Builder.class);
			}

			private Builder() {
				this.isTemporary_ = "";
				this.timeout_ = "";
				this.backPageName_ = "";
				this.bootEnable_ = "";
				this.unzipFinished_ = "";
				this.tbsFilePath_ = "";
				this.usbPath_ = "";
				this.playFromUsb_ = "";
				this.tbsEnable_ = "";
				this.epubEnable_ = "";
				this.ttsEnable_ = "";
				this.bootDelay_ = "";
				this.elevatorDeviceId_ = "";
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.isTemporary_ = "";
				this.timeout_ = "";
				this.backPageName_ = "";
				this.bootEnable_ = "";
				this.unzipFinished_ = "";
				this.tbsFilePath_ = "";
				this.usbPath_ = "";
				this.playFromUsb_ = "";
				this.tbsEnable_ = "";
				this.epubEnable_ = "";
				this.ttsEnable_ = "";
				this.bootDelay_ = "";
				this.elevatorDeviceId_ = "";
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}

			}

			public ConfigRes.Config.Builder clear() {
				super.clear();
				this.isTemporary_ = "";
				this.timeout_ = "";
				this.backPageName_ = "";
				this.bootEnable_ = "";
				this.unzipFinished_ = "";
				this.tbsFilePath_ = "";
				this.usbPath_ = "";
				this.playFromUsb_ = "";
				this.tbsEnable_ = "";
				this.epubEnable_ = "";
				this.ttsEnable_ = "";
				this.bootDelay_ = "";
				this.elevatorDeviceId_ = "";
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ConfigRes.internal_static_Config_descriptor;
			}

			public ConfigRes.Config getDefaultInstanceForType() {
				return ConfigRes.Config.getDefaultInstance();
			}

			public ConfigRes.Config build() {
				ConfigRes.Config result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			public ConfigRes.Config buildPartial() {
				ConfigRes.Config result = new ConfigRes.Config(this);
				result.isTemporary_ = this.isTemporary_;
				result.timeout_ = this.timeout_;
				result.backPageName_ = this.backPageName_;
				result.bootEnable_ = this.bootEnable_;
				result.unzipFinished_ = this.unzipFinished_;
				result.tbsFilePath_ = this.tbsFilePath_;
				result.usbPath_ = this.usbPath_;
				result.playFromUsb_ = this.playFromUsb_;
				result.tbsEnable_ = this.tbsEnable_;
				result.epubEnable_ = this.epubEnable_;
				result.ttsEnable_ = this.ttsEnable_;
				result.bootDelay_ = this.bootDelay_;
				result.elevatorDeviceId_ = this.elevatorDeviceId_;
				this.onBuilt();
				return result;
			}

			public ConfigRes.Config.Builder clone() {
				return (ConfigRes.Config.Builder)super.clone();
			}

			public ConfigRes.Config.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (ConfigRes.Config.Builder)super.setField(field, value);
			}

			public ConfigRes.Config.Builder clearField(Descriptors.FieldDescriptor field) {
				return (ConfigRes.Config.Builder)super.clearField(field);
			}

			public ConfigRes.Config.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (ConfigRes.Config.Builder)super.clearOneof(oneof);
			}

			public ConfigRes.Config.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (ConfigRes.Config.Builder)super.setRepeatedField(field, index, value);
			}

			public ConfigRes.Config.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (ConfigRes.Config.Builder)super.addRepeatedField(field, value);
			}

			public ConfigRes.Config.Builder mergeFrom(Message other) {
				if (other instanceof ConfigRes.Config) {
					return this.mergeFrom((ConfigRes.Config)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public ConfigRes.Config.Builder mergeFrom(ConfigRes.Config other) {
				if (other == ConfigRes.Config.getDefaultInstance()) {
					return this;
				} else {
					if (!other.getIsTemporary().isEmpty()) {
						this.isTemporary_ = other.isTemporary_;
						this.onChanged();
					}

					if (!other.getTimeout().isEmpty()) {
						this.timeout_ = other.timeout_;
						this.onChanged();
					}

					if (!other.getBackPageName().isEmpty()) {
						this.backPageName_ = other.backPageName_;
						this.onChanged();
					}

					if (!other.getBootEnable().isEmpty()) {
						this.bootEnable_ = other.bootEnable_;
						this.onChanged();
					}

					if (!other.getUnzipFinished().isEmpty()) {
						this.unzipFinished_ = other.unzipFinished_;
						this.onChanged();
					}

					if (!other.getTbsFilePath().isEmpty()) {
						this.tbsFilePath_ = other.tbsFilePath_;
						this.onChanged();
					}

					if (!other.getUsbPath().isEmpty()) {
						this.usbPath_ = other.usbPath_;
						this.onChanged();
					}

					if (!other.getPlayFromUsb().isEmpty()) {
						this.playFromUsb_ = other.playFromUsb_;
						this.onChanged();
					}

					if (!other.getTbsEnable().isEmpty()) {
						this.tbsEnable_ = other.tbsEnable_;
						this.onChanged();
					}

					if (!other.getEpubEnable().isEmpty()) {
						this.epubEnable_ = other.epubEnable_;
						this.onChanged();
					}

					if (!other.getTtsEnable().isEmpty()) {
						this.ttsEnable_ = other.ttsEnable_;
						this.onChanged();
					}

					if (!other.getBootDelay().isEmpty()) {
						this.bootDelay_ = other.bootDelay_;
						this.onChanged();
					}

					if (!other.getElevatorDeviceId().isEmpty()) {
						this.elevatorDeviceId_ = other.elevatorDeviceId_;
						this.onChanged();
					}

					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			public ConfigRes.Config.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				ConfigRes.Config parsedMessage = null;

				try {
					parsedMessage = (ConfigRes.Config)ConfigRes.Config.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ConfigRes.Config)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			public String getIsTemporary() {
				Object ref = this.isTemporary_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.isTemporary_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getIsTemporaryBytes() {
				Object ref = this.isTemporary_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.isTemporary_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setIsTemporary(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.isTemporary_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearIsTemporary() {
				this.isTemporary_ = ConfigRes.Config.getDefaultInstance().getIsTemporary();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setIsTemporaryBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.isTemporary_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getTimeout() {
				Object ref = this.timeout_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.timeout_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getTimeoutBytes() {
				Object ref = this.timeout_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.timeout_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setTimeout(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.timeout_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearTimeout() {
				this.timeout_ = ConfigRes.Config.getDefaultInstance().getTimeout();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setTimeoutBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.timeout_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getBackPageName() {
				Object ref = this.backPageName_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.backPageName_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getBackPageNameBytes() {
				Object ref = this.backPageName_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.backPageName_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setBackPageName(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.backPageName_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearBackPageName() {
				this.backPageName_ = ConfigRes.Config.getDefaultInstance().getBackPageName();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setBackPageNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.backPageName_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getBootEnable() {
				Object ref = this.bootEnable_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.bootEnable_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getBootEnableBytes() {
				Object ref = this.bootEnable_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.bootEnable_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setBootEnable(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bootEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearBootEnable() {
				this.bootEnable_ = ConfigRes.Config.getDefaultInstance().getBootEnable();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setBootEnableBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.bootEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getUnzipFinished() {
				Object ref = this.unzipFinished_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.unzipFinished_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getUnzipFinishedBytes() {
				Object ref = this.unzipFinished_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.unzipFinished_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setUnzipFinished(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.unzipFinished_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearUnzipFinished() {
				this.unzipFinished_ = ConfigRes.Config.getDefaultInstance().getUnzipFinished();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setUnzipFinishedBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.unzipFinished_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getTbsFilePath() {
				Object ref = this.tbsFilePath_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.tbsFilePath_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getTbsFilePathBytes() {
				Object ref = this.tbsFilePath_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.tbsFilePath_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setTbsFilePath(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.tbsFilePath_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearTbsFilePath() {
				this.tbsFilePath_ = ConfigRes.Config.getDefaultInstance().getTbsFilePath();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setTbsFilePathBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.tbsFilePath_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getUsbPath() {
				Object ref = this.usbPath_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.usbPath_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getUsbPathBytes() {
				Object ref = this.usbPath_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.usbPath_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setUsbPath(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.usbPath_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearUsbPath() {
				this.usbPath_ = ConfigRes.Config.getDefaultInstance().getUsbPath();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setUsbPathBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.usbPath_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getPlayFromUsb() {
				Object ref = this.playFromUsb_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.playFromUsb_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getPlayFromUsbBytes() {
				Object ref = this.playFromUsb_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.playFromUsb_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setPlayFromUsb(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.playFromUsb_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearPlayFromUsb() {
				this.playFromUsb_ = ConfigRes.Config.getDefaultInstance().getPlayFromUsb();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setPlayFromUsbBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.playFromUsb_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getTbsEnable() {
				Object ref = this.tbsEnable_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.tbsEnable_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getTbsEnableBytes() {
				Object ref = this.tbsEnable_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.tbsEnable_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setTbsEnable(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.tbsEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearTbsEnable() {
				this.tbsEnable_ = ConfigRes.Config.getDefaultInstance().getTbsEnable();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setTbsEnableBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.tbsEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getEpubEnable() {
				Object ref = this.epubEnable_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.epubEnable_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getEpubEnableBytes() {
				Object ref = this.epubEnable_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.epubEnable_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setEpubEnable(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.epubEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearEpubEnable() {
				this.epubEnable_ = ConfigRes.Config.getDefaultInstance().getEpubEnable();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setEpubEnableBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.epubEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getTtsEnable() {
				Object ref = this.ttsEnable_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.ttsEnable_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getTtsEnableBytes() {
				Object ref = this.ttsEnable_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.ttsEnable_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setTtsEnable(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.ttsEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearTtsEnable() {
				this.ttsEnable_ = ConfigRes.Config.getDefaultInstance().getTtsEnable();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setTtsEnableBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.ttsEnable_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getBootDelay() {
				Object ref = this.bootDelay_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.bootDelay_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getBootDelayBytes() {
				Object ref = this.bootDelay_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.bootDelay_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setBootDelay(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bootDelay_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearBootDelay() {
				this.bootDelay_ = ConfigRes.Config.getDefaultInstance().getBootDelay();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setBootDelayBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.bootDelay_ = value;
					this.onChanged();
					return this;
				}
			}

			public String getElevatorDeviceId() {
				Object ref = this.elevatorDeviceId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					this.elevatorDeviceId_ = s;
					return s;
				} else {
					return (String)ref;
				}
			}

			public ByteString getElevatorDeviceIdBytes() {
				Object ref = this.elevatorDeviceId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.elevatorDeviceId_ = b;
					return b;
				} else {
					return (ByteString)ref;
				}
			}

			public ConfigRes.Config.Builder setElevatorDeviceId(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.elevatorDeviceId_ = value;
					this.onChanged();
					return this;
				}
			}

			public ConfigRes.Config.Builder clearElevatorDeviceId() {
				this.elevatorDeviceId_ = ConfigRes.Config.getDefaultInstance().getElevatorDeviceId();
				this.onChanged();
				return this;
			}

			public ConfigRes.Config.Builder setElevatorDeviceIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					ConfigRes.Config.checkByteStringIsUtf8(value);
					this.elevatorDeviceId_ = value;
					this.onChanged();
					return this;
				}
			}

			public final ConfigRes.Config.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return (ConfigRes.Config.Builder)super.setUnknownFields(unknownFields);
			}

			public final ConfigRes.Config.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return (ConfigRes.Config.Builder)super.mergeUnknownFields(unknownFields);
			}
		}
	}

	public interface ConfigOrBuilder extends MessageOrBuilder {
		String getIsTemporary();

		ByteString getIsTemporaryBytes();

		String getTimeout();

		ByteString getTimeoutBytes();

		String getBackPageName();

		ByteString getBackPageNameBytes();

		String getBootEnable();

		ByteString getBootEnableBytes();

		String getUnzipFinished();

		ByteString getUnzipFinishedBytes();

		String getTbsFilePath();

		ByteString getTbsFilePathBytes();

		String getUsbPath();

		ByteString getUsbPathBytes();

		String getPlayFromUsb();

		ByteString getPlayFromUsbBytes();

		String getTbsEnable();

		ByteString getTbsEnableBytes();

		String getEpubEnable();

		ByteString getEpubEnableBytes();

		String getTtsEnable();

		ByteString getTtsEnableBytes();

		String getBootDelay();

		ByteString getBootDelayBytes();

		String getElevatorDeviceId();

		ByteString getElevatorDeviceIdBytes();
	}
}
