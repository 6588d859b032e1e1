package com.cytadex.protobuf;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TerminalInfoRes {
	private TerminalInfoRes() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public interface MediaOrBuilder extends MessageOrBuilder {

		/**
		 * <code>string name = 1;</code>
		 *
		 * @return The name.
		 */

		String getName();
		/**
		 * <code>string name = 1;</code>
		 *
		 * @return The bytes for name.
		 */

		ByteString getNameBytes();
		/**
		 * <code>string progress = 2;</code>
		 *
		 * @return The progress.
		 */

		String getProgress();
		/**
		 * <code>string progress = 2;</code>
		 *
		 * @return The bytes for progress.
		 */

		ByteString getProgressBytes();
	}

	public interface TaskProgressOrBuilder extends MessageOrBuilder {

		/**
		 * <code>string name = 1;</code>
		 *
		 * @return The name.
		 */

		String getName();
		/**
		 * <code>string name = 1;</code>
		 *
		 * @return The bytes for name.
		 */

		ByteString getNameBytes();
		/**
		 * <code>string taskState = 2;</code>
		 *
		 * @return The taskState.
		 */

		String getTaskState();
		/**
		 * <code>string taskState = 2;</code>
		 *
		 * @return The bytes for taskState.
		 */

		ByteString getTaskStateBytes();
		/**
		 * <code>repeated .Media media = 3;</code>
		 */

		List<Media> getMediaList();
		/**
		 * <code>repeated .Media media = 3;</code>
		 */

		Media getMedia(int index);
		/**
		 * <code>repeated .Media media = 3;</code>
		 */

		int getMediaCount();
		/**
		 * <code>repeated .Media media = 3;</code>
		 */

		List<? extends MediaOrBuilder> getMediaOrBuilderList();
		/**
		 * <code>repeated .Media media = 3;</code>
		 */

		MediaOrBuilder getMediaOrBuilder(int index);
	}

	public interface TerminalInfoOrBuilder extends MessageOrBuilder {

		/**
		 * <code>string devSta = 1;</code>
		 *
		 * @return The devSta.
		 */
		String getDevSta();
		/**
		 * <code>string devSta = 1;</code>
		 *
		 * @return The bytes for devSta.
		 */

		ByteString getDevStaBytes();
		/**
		 * <code>string diskSpa = 2;</code>
		 *
		 * @return The diskSpa.
		 */

		String getDiskSpa();
		/**
		 * <code>string diskSpa = 2;</code>
		 *
		 * @return The bytes for diskSpa.
		 */

		ByteString getDiskSpaBytes();
		/**
		 * <code>string useSpa = 3;</code>
		 *
		 * @return The useSpa.
		 */

		String getUseSpa();
		/**
		 * <code>string useSpa = 3;</code>
		 *
		 * @return The bytes for useSpa.
		 */

		ByteString getUseSpaBytes();
		/**
		 * <code>string taskMd5 = 4;</code>
		 *
		 * @return The taskMd5.
		 */

		String getTaskMd5();
		/**
		 * <code>string taskMd5 = 4;</code>
		 *
		 * @return The bytes for taskMd5.
		 */

		ByteString getTaskMd5Bytes();
		/**
		 * <code>string player = 5;</code>
		 *
		 * @return The player.
		 */

		String getPlayer();
		/**
		 * <code>string player = 5;</code>
		 *
		 * @return The bytes for player.
		 */

		ByteString getPlayerBytes();
		/**
		 * <code>string nkVersion = 6;</code>
		 *
		 * @return The nkVersion.
		 */

		String getNkVersion();
		/**
		 * <code>string nkVersion = 6;</code>
		 *
		 * @return The bytes for nkVersion.
		 */

		ByteString getNkVersionBytes();
		/**
		 * <code>string appVersion = 7;</code>
		 *
		 * @return The appVersion.
		 */

		String getAppVersion();
		/**
		 * <code>string appVersion = 7;</code>
		 *
		 * @return The bytes for appVersion.
		 */

		ByteString getAppVersionBytes();
		/**
		 * <code>repeated .TaskProgress taskProgress = 9;</code>
		 */

		List<TaskProgress> getTaskProgressList();
		/**
		 * <code>repeated .TaskProgress taskProgress = 9;</code>
		 */

		TaskProgress getTaskProgress(int index);
		/**
		 * <code>repeated .TaskProgress taskProgress = 9;</code>
		 */

		int getTaskProgressCount();
		/**
		 * <code>repeated .TaskProgress taskProgress = 9;</code>
		 */

		List<? extends TaskProgressOrBuilder> getTaskProgressOrBuilderList();
		/**
		 * <code>repeated .TaskProgress taskProgress = 9;</code>
		 */

		TaskProgressOrBuilder getTaskProgressOrBuilder(int index);
		/**
		 * <code>string pcStatus = 10;</code>
		 *
		 * @return The pcStatus.
		 */

		String getPcStatus();
		/**
		 * <code>string pcStatus = 10;</code>
		 *
		 * @return The bytes for pcStatus.
		 */

		ByteString getPcStatusBytes();
		/**
		 * <code>string channelId = 11;</code>
		 *
		 * @return The channelId.
		 */

		String getChannelId();
		/**
		 * <code>string channelId = 11;</code>
		 *
		 * @return The bytes for channelId.
		 */

		ByteString getChannelIdBytes();
		/**
		 * <code>string downloadStatus = 12;</code>
		 *
		 * @return The downloadStatus.
		 */

		String getDownloadStatus();
		/**
		 * <code>string downloadStatus = 12;</code>
		 *
		 * @return The bytes for downloadStatus.
		 */

		ByteString getDownloadStatusBytes();
		/**
		 * <code>string channelsInfo = 13;</code>
		 *
		 * @return The channelsInfo.
		 */

		String getChannelsInfo();
		/**
		 * <code>string channelsInfo = 13;</code>
		 *
		 * @return The bytes for channelsInfo.
		 */

		ByteString getChannelsInfoBytes();
	}

	/**
	 * Protobuf type {@code TerminalInfo}
	 */
	public static final class TerminalInfo extends GeneratedMessageV3 implements TerminalInfoOrBuilder
	{
		private static final long serialVersionUID = 0L;
		public static final int DEVSTA_FIELD_NUMBER = 1;
		private volatile Object devSta_;
		public static final int DISKSPA_FIELD_NUMBER = 2;
		private volatile Object diskSpa_;
		public static final int USESPA_FIELD_NUMBER = 3;
		private volatile Object useSpa_;
		public static final int TASKMD5_FIELD_NUMBER = 4;
		private volatile Object taskMd5_;
		public static final int PLAYER_FIELD_NUMBER = 5;
		private volatile Object player_;
		public static final int NKVERSION_FIELD_NUMBER = 6;
		private volatile Object nkVersion_;
		public static final int APPVERSION_FIELD_NUMBER = 7;
		private volatile Object appVersion_;
		public static final int TASKPROGRESS_FIELD_NUMBER = 9;
		private List<TaskProgress> taskProgress_;
		public static final int PCSTATUS_FIELD_NUMBER = 10;
		private volatile Object pcStatus_;
		public static final int CHANNELID_FIELD_NUMBER = 11;
		private volatile Object channelId_;
		public static final int DOWNLOADSTATUS_FIELD_NUMBER = 12;
		private volatile Object downloadStatus_;
		public static final int CHANNELSINFO_FIELD_NUMBER = 13;
		private volatile Object channelsInfo_;
		private byte memoizedIsInitialized;
		private static final TerminalInfo DEFAULT_INSTANCE;
		private static final Parser<TerminalInfo> PARSER;

		private TerminalInfo(final GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private TerminalInfo() {
			this.memoizedIsInitialized = -1;
			this.devSta_ = "";
			this.diskSpa_ = "";
			this.useSpa_ = "";
			this.taskMd5_ = "";
			this.player_ = "";
			this.nkVersion_ = "";
			this.appVersion_ = "";
			this.taskProgress_ = Collections.emptyList();
			this.pcStatus_ = "";
			this.channelId_ = "";
			this.downloadStatus_ = "";
			this.channelsInfo_ = "";
		}

		@Override
		protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new TerminalInfo();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private TerminalInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			int mutable_bitField0_ = 0;
			try {
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							continue;
						}
						case 10: {
							final String s = input.readStringRequireUtf8();
							this.devSta_ = s;
							continue;
						}
						case 18: {
							final String s = input.readStringRequireUtf8();
							this.diskSpa_ = s;
							continue;
						}
						case 26: {
							final String s = input.readStringRequireUtf8();
							this.useSpa_ = s;
							continue;
						}
						case 34: {
							final String s = input.readStringRequireUtf8();
							this.taskMd5_ = s;
							continue;
						}
						case 42: {
							final String s = input.readStringRequireUtf8();
							this.player_ = s;
							continue;
						}
						case 50: {
							final String s = input.readStringRequireUtf8();
							this.nkVersion_ = s;
							continue;
						}
						case 58: {
							final String s = input.readStringRequireUtf8();
							this.appVersion_ = s;
							continue;
						}
						case 74: {
							if ((mutable_bitField0_ & 0x1) == 0x0) {
								this.taskProgress_ = new ArrayList<TaskProgress>();
								mutable_bitField0_ |= 0x1;
							}
							this.taskProgress_.add(input.readMessage(TaskProgress.parser(), extensionRegistry));
							continue;
						}
						case 82: {
							final String s = input.readStringRequireUtf8();
							this.pcStatus_ = s;
							continue;
						}
						case 90: {
							final String s = input.readStringRequireUtf8();
							this.channelId_ = s;
							continue;
						}
						case 98: {
							final String s = input.readStringRequireUtf8();
							this.downloadStatus_ = s;
							continue;
						}
						case 106: {
							final String s = input.readStringRequireUtf8();
							this.channelsInfo_ = s;
							continue;
						}
						default: {
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							continue;
						}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e2) {
				throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
			}
			finally {
				if ((mutable_bitField0_ & 0x1) != 0x0) {
					this.taskProgress_ = Collections.unmodifiableList(this.taskProgress_);
				}
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TerminalInfoRes.internal_static_TerminalInfo_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TerminalInfoRes.internal_static_TerminalInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TerminalInfo.class, Builder.class);
		}

		@Override
		public String getDevSta() {
			final Object ref = this.devSta_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.devSta_ = s;
			return s;
		}

		@Override
		public ByteString getDevStaBytes() {
			final Object ref = this.devSta_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.devSta_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getDiskSpa() {
			final Object ref = this.diskSpa_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.diskSpa_ = s;
			return s;
		}

		@Override
		public ByteString getDiskSpaBytes() {
			final Object ref = this.diskSpa_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.diskSpa_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getUseSpa() {
			final Object ref = this.useSpa_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.useSpa_ = s;
			return s;
		}

		@Override
		public ByteString getUseSpaBytes() {
			final Object ref = this.useSpa_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.useSpa_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getTaskMd5() {
			final Object ref = this.taskMd5_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.taskMd5_ = s;
			return s;
		}

		@Override
		public ByteString getTaskMd5Bytes() {
			final Object ref = this.taskMd5_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.taskMd5_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getPlayer() {
			final Object ref = this.player_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.player_ = s;
			return s;
		}

		@Override
		public ByteString getPlayerBytes() {
			final Object ref = this.player_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.player_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getNkVersion() {
			final Object ref = this.nkVersion_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.nkVersion_ = s;
			return s;
		}

		@Override
		public ByteString getNkVersionBytes() {
			final Object ref = this.nkVersion_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.nkVersion_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getAppVersion() {
			final Object ref = this.appVersion_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.appVersion_ = s;
			return s;
		}

		@Override
		public ByteString getAppVersionBytes() {
			final Object ref = this.appVersion_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.appVersion_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public List<TaskProgress> getTaskProgressList() {
			return this.taskProgress_;
		}

		@Override
		public List<? extends TaskProgressOrBuilder> getTaskProgressOrBuilderList() {
			return this.taskProgress_;
		}

		@Override
		public int getTaskProgressCount() {
			return this.taskProgress_.size();
		}

		@Override
		public TaskProgress getTaskProgress(final int index) {
			return this.taskProgress_.get(index);
		}

		@Override
		public TaskProgressOrBuilder getTaskProgressOrBuilder(final int index) {
			return this.taskProgress_.get(index);
		}

		@Override
		public String getPcStatus() {
			final Object ref = this.pcStatus_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.pcStatus_ = s;
			return s;
		}

		@Override
		public ByteString getPcStatusBytes() {
			final Object ref = this.pcStatus_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.pcStatus_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getChannelId() {
			final Object ref = this.channelId_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.channelId_ = s;
			return s;
		}

		@Override
		public ByteString getChannelIdBytes() {
			final Object ref = this.channelId_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.channelId_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getDownloadStatus() {
			final Object ref = this.downloadStatus_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.downloadStatus_ = s;
			return s;
		}

		@Override
		public ByteString getDownloadStatusBytes() {
			final Object ref = this.downloadStatus_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.downloadStatus_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getChannelsInfo() {
			final Object ref = this.channelsInfo_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.channelsInfo_ = s;
			return s;
		}

		@Override
		public ByteString getChannelsInfoBytes() {
			final Object ref = this.channelsInfo_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.channelsInfo_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output) throws IOException {
			if (!this.getDevStaBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.devSta_);
			}
			if (!this.getDiskSpaBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.diskSpa_);
			}
			if (!this.getUseSpaBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, this.useSpa_);
			}
			if (!this.getTaskMd5Bytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, this.taskMd5_);
			}
			if (!this.getPlayerBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, this.player_);
			}
			if (!this.getNkVersionBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 6, this.nkVersion_);
			}
			if (!this.getAppVersionBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 7, this.appVersion_);
			}
			for (int i = 0; i < this.taskProgress_.size(); ++i) {
				output.writeMessage(9, this.taskProgress_.get(i));
			}
			if (!this.getPcStatusBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 10, this.pcStatus_);
			}
			if (!this.getChannelIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 11, this.channelId_);
			}
			if (!this.getDownloadStatusBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 12, this.downloadStatus_);
			}
			if (!this.getChannelsInfoBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 13, this.channelsInfo_);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (!this.getDevStaBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, this.devSta_);
			}
			if (!this.getDiskSpaBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, this.diskSpa_);
			}
			if (!this.getUseSpaBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(3, this.useSpa_);
			}
			if (!this.getTaskMd5Bytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(4, this.taskMd5_);
			}
			if (!this.getPlayerBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(5, this.player_);
			}
			if (!this.getNkVersionBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(6, this.nkVersion_);
			}
			if (!this.getAppVersionBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(7, this.appVersion_);
			}
			for (int i = 0; i < this.taskProgress_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(9, this.taskProgress_.get(i));
			}
			if (!this.getPcStatusBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(10, this.pcStatus_);
			}
			if (!this.getChannelIdBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(11, this.channelId_);
			}
			if (!this.getDownloadStatusBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(12, this.downloadStatus_);
			}
			if (!this.getChannelsInfoBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(13, this.channelsInfo_);
			}
			size += this.unknownFields.getSerializedSize();
			return this.memoizedSize = size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof TerminalInfo)) {
				return super.equals(obj);
			}
			final TerminalInfo other = (TerminalInfo)obj;
			return this.getDevSta().equals(other.getDevSta()) && this.getDiskSpa().equals(other.getDiskSpa()) && this.getUseSpa().equals(other.getUseSpa()) && this.getTaskMd5().equals(other.getTaskMd5()) && this.getPlayer().equals(other.getPlayer()) && this.getNkVersion().equals(other.getNkVersion()) && this.getAppVersion().equals(other.getAppVersion()) && this.getTaskProgressList().equals(other.getTaskProgressList()) && this.getPcStatus().equals(other.getPcStatus()) && this.getChannelId().equals(other.getChannelId()) && this.getDownloadStatus().equals(other.getDownloadStatus()) && this.getChannelsInfo().equals(other.getChannelsInfo()) && this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + this.getDevSta().hashCode();
			hash = 37 * hash + 2;
			hash = 53 * hash + this.getDiskSpa().hashCode();
			hash = 37 * hash + 3;
			hash = 53 * hash + this.getUseSpa().hashCode();
			hash = 37 * hash + 4;
			hash = 53 * hash + this.getTaskMd5().hashCode();
			hash = 37 * hash + 5;
			hash = 53 * hash + this.getPlayer().hashCode();
			hash = 37 * hash + 6;
			hash = 53 * hash + this.getNkVersion().hashCode();
			hash = 37 * hash + 7;
			hash = 53 * hash + this.getAppVersion().hashCode();
			if (this.getTaskProgressCount() > 0) {
				hash = 37 * hash + 9;
				hash = 53 * hash + this.getTaskProgressList().hashCode();
			}
			hash = 37 * hash + 10;
			hash = 53 * hash + this.getPcStatus().hashCode();
			hash = 37 * hash + 11;
			hash = 53 * hash + this.getChannelId().hashCode();
			hash = 37 * hash + 12;
			hash = 53 * hash + this.getDownloadStatus().hashCode();
			hash = 37 * hash + 13;
			hash = 53 * hash + this.getChannelsInfo().hashCode();
			hash = 29 * hash + this.unknownFields.hashCode();
			return this.memoizedHashCode = hash;
		}

		public static TerminalInfo parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
			return TerminalInfo.PARSER.parseFrom(data);
		}

		public static TerminalInfo parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return TerminalInfo.PARSER.parseFrom(data, extensionRegistry);
		}

		public static TerminalInfo parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return TerminalInfo.PARSER.parseFrom(data);
		}

		public static TerminalInfo parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return TerminalInfo.PARSER.parseFrom(data, extensionRegistry);
		}

		public static TerminalInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException {
			return TerminalInfo.PARSER.parseFrom(data);
		}

		public static TerminalInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return TerminalInfo.PARSER.parseFrom(data, extensionRegistry);
		}

		public static TerminalInfo parseFrom(final InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TerminalInfo.PARSER, input);
		}

		public static TerminalInfo parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TerminalInfo.PARSER, input, extensionRegistry);
		}

		public static TerminalInfo parseDelimitedFrom(final InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(TerminalInfo.PARSER, input);
		}

		public static TerminalInfo parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(TerminalInfo.PARSER, input, extensionRegistry);
		}

		public static TerminalInfo parseFrom(final CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TerminalInfo.PARSER, input);
		}

		public static TerminalInfo parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TerminalInfo.PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return TerminalInfo.DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final TerminalInfo prototype) {
			return TerminalInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return (this == TerminalInfo.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
			final Builder builder = new Builder(parent);
			return builder;
		}

		public static TerminalInfo getDefaultInstance() {
			return TerminalInfo.DEFAULT_INSTANCE;
		}

		public static Parser<TerminalInfo> parser() {
			return TerminalInfo.PARSER;
		}

		@Override
		public Parser<TerminalInfo> getParserForType() {
			return TerminalInfo.PARSER;
		}

		@Override
		public TerminalInfo getDefaultInstanceForType() {
			return TerminalInfo.DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new TerminalInfo();
			PARSER = new AbstractParser<TerminalInfo>() {
				@Override
				public TerminalInfo parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new TerminalInfo(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TerminalInfoOrBuilder
		{
			private int bitField0_;
			private Object devSta_;
			private Object diskSpa_;
			private Object useSpa_;
			private Object taskMd5_;
			private Object player_;
			private Object nkVersion_;
			private Object appVersion_;
			private List<TaskProgress> taskProgress_;
			private RepeatedFieldBuilderV3<TaskProgress, TaskProgress.Builder, TaskProgressOrBuilder> taskProgressBuilder_;
			private Object pcStatus_;
			private Object channelId_;
			private Object downloadStatus_;
			private Object channelsInfo_;

			public static final Descriptors.Descriptor getDescriptor() {
				return TerminalInfoRes.internal_static_TerminalInfo_descriptor;
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TerminalInfoRes.internal_static_TerminalInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TerminalInfo.class, Builder.class);
			}

			private Builder() {
				this.devSta_ = "";
				this.diskSpa_ = "";
				this.useSpa_ = "";
				this.taskMd5_ = "";
				this.player_ = "";
				this.nkVersion_ = "";
				this.appVersion_ = "";
				this.taskProgress_ = Collections.emptyList();
				this.pcStatus_ = "";
				this.channelId_ = "";
				this.downloadStatus_ = "";
				this.channelsInfo_ = "";
				this.maybeForceBuilderInitialization();
			}

			private Builder(final GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.devSta_ = "";
				this.diskSpa_ = "";
				this.useSpa_ = "";
				this.taskMd5_ = "";
				this.player_ = "";
				this.nkVersion_ = "";
				this.appVersion_ = "";
				this.taskProgress_ = Collections.emptyList();
				this.pcStatus_ = "";
				this.channelId_ = "";
				this.downloadStatus_ = "";
				this.channelsInfo_ = "";
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (TerminalInfo.alwaysUseFieldBuilders) {
					this.getTaskProgressFieldBuilder();
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				this.devSta_ = "";
				this.diskSpa_ = "";
				this.useSpa_ = "";
				this.taskMd5_ = "";
				this.player_ = "";
				this.nkVersion_ = "";
				this.appVersion_ = "";
				if (this.taskProgressBuilder_ == null) {
					this.taskProgress_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFFE;
				}
				else {
					this.taskProgressBuilder_.clear();
				}
				this.pcStatus_ = "";
				this.channelId_ = "";
				this.downloadStatus_ = "";
				this.channelsInfo_ = "";
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TerminalInfoRes.internal_static_TerminalInfo_descriptor;
			}

			@Override
			public TerminalInfo getDefaultInstanceForType() {
				return TerminalInfo.getDefaultInstance();
			}

			@Override
			public TerminalInfo build() {
				final TerminalInfo result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public TerminalInfo buildPartial() {
				final TerminalInfo result = new TerminalInfo(this);
				result.devSta_ = this.devSta_;
				result.diskSpa_ = this.diskSpa_;
				result.useSpa_ = this.useSpa_;
				result.taskMd5_ = this.taskMd5_;
				result.player_ = this.player_;
				result.nkVersion_ = this.nkVersion_;
				result.appVersion_ = this.appVersion_;
				if (this.taskProgressBuilder_ == null) {
					if ((this.bitField0_ & 0x1) != 0x0) {
						this.taskProgress_ = Collections.unmodifiableList(this.taskProgress_);
						this.bitField0_ &= 0xFFFFFFFE;
					}
					result.taskProgress_ = this.taskProgress_;
				}
				else {
					result.taskProgress_ = this.taskProgressBuilder_.build();
				}
				result.pcStatus_ = this.pcStatus_;
				result.channelId_ = this.channelId_;
				result.downloadStatus_ = this.downloadStatus_;
				result.channelsInfo_ = this.channelsInfo_;
				this.onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return super.clone();
			}

			@Override
			public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
				return super.setField(field, value);
			}

			@Override
			public Builder clearField(final Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof TerminalInfo) {
					return this.mergeFrom((TerminalInfo)other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(final TerminalInfo other) {
				if (other == TerminalInfo.getDefaultInstance()) {
					return this;
				}
				if (!other.getDevSta().isEmpty()) {
					this.devSta_ = other.devSta_;
					this.onChanged();
				}
				if (!other.getDiskSpa().isEmpty()) {
					this.diskSpa_ = other.diskSpa_;
					this.onChanged();
				}
				if (!other.getUseSpa().isEmpty()) {
					this.useSpa_ = other.useSpa_;
					this.onChanged();
				}
				if (!other.getTaskMd5().isEmpty()) {
					this.taskMd5_ = other.taskMd5_;
					this.onChanged();
				}
				if (!other.getPlayer().isEmpty()) {
					this.player_ = other.player_;
					this.onChanged();
				}
				if (!other.getNkVersion().isEmpty()) {
					this.nkVersion_ = other.nkVersion_;
					this.onChanged();
				}
				if (!other.getAppVersion().isEmpty()) {
					this.appVersion_ = other.appVersion_;
					this.onChanged();
				}
				if (this.taskProgressBuilder_ == null) {
					if (!other.taskProgress_.isEmpty()) {
						if (this.taskProgress_.isEmpty()) {
							this.taskProgress_ = other.taskProgress_;
							this.bitField0_ &= 0xFFFFFFFE;
						}
						else {
							this.ensureTaskProgressIsMutable();
							this.taskProgress_.addAll(other.taskProgress_);
						}
						this.onChanged();
					}
				}
				else if (!other.taskProgress_.isEmpty()) {
					if (this.taskProgressBuilder_.isEmpty()) {
						this.taskProgressBuilder_.dispose();
						this.taskProgressBuilder_ = null;
						this.taskProgress_ = other.taskProgress_;
						this.bitField0_ &= 0xFFFFFFFE;
						this.taskProgressBuilder_ = (TerminalInfo.alwaysUseFieldBuilders ? this.getTaskProgressFieldBuilder() : null);
					}
					else {
						this.taskProgressBuilder_.addAllMessages(other.taskProgress_);
					}
				}
				if (!other.getPcStatus().isEmpty()) {
					this.pcStatus_ = other.pcStatus_;
					this.onChanged();
				}
				if (!other.getChannelId().isEmpty()) {
					this.channelId_ = other.channelId_;
					this.onChanged();
				}
				if (!other.getDownloadStatus().isEmpty()) {
					this.downloadStatus_ = other.downloadStatus_;
					this.onChanged();
				}
				if (!other.getChannelsInfo().isEmpty()) {
					this.channelsInfo_ = other.channelsInfo_;
					this.onChanged();
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				TerminalInfo parsedMessage = null;
				try {
					parsedMessage = TerminalInfo.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (TerminalInfo)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public String getDevSta() {
				final Object ref = this.devSta_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.devSta_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getDevStaBytes() {
				final Object ref = this.devSta_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.devSta_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setDevSta(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.devSta_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearDevSta() {
				this.devSta_ = TerminalInfo.getDefaultInstance().getDevSta();
				this.onChanged();
				return this;
			}

			public Builder setDevStaBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.devSta_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getDiskSpa() {
				final Object ref = this.diskSpa_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.diskSpa_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getDiskSpaBytes() {
				final Object ref = this.diskSpa_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.diskSpa_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setDiskSpa(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.diskSpa_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearDiskSpa() {
				this.diskSpa_ = TerminalInfo.getDefaultInstance().getDiskSpa();
				this.onChanged();
				return this;
			}

			public Builder setDiskSpaBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.diskSpa_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getUseSpa() {
				final Object ref = this.useSpa_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.useSpa_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getUseSpaBytes() {
				final Object ref = this.useSpa_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.useSpa_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setUseSpa(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.useSpa_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearUseSpa() {
				this.useSpa_ = TerminalInfo.getDefaultInstance().getUseSpa();
				this.onChanged();
				return this;
			}

			public Builder setUseSpaBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.useSpa_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getTaskMd5() {
				final Object ref = this.taskMd5_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.taskMd5_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getTaskMd5Bytes() {
				final Object ref = this.taskMd5_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.taskMd5_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setTaskMd5(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.taskMd5_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearTaskMd5() {
				this.taskMd5_ = TerminalInfo.getDefaultInstance().getTaskMd5();
				this.onChanged();
				return this;
			}

			public Builder setTaskMd5Bytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.taskMd5_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getPlayer() {
				final Object ref = this.player_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.player_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getPlayerBytes() {
				final Object ref = this.player_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.player_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setPlayer(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.player_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearPlayer() {
				this.player_ = TerminalInfo.getDefaultInstance().getPlayer();
				this.onChanged();
				return this;
			}

			public Builder setPlayerBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.player_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getNkVersion() {
				final Object ref = this.nkVersion_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.nkVersion_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getNkVersionBytes() {
				final Object ref = this.nkVersion_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.nkVersion_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setNkVersion(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.nkVersion_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearNkVersion() {
				this.nkVersion_ = TerminalInfo.getDefaultInstance().getNkVersion();
				this.onChanged();
				return this;
			}

			public Builder setNkVersionBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.nkVersion_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getAppVersion() {
				final Object ref = this.appVersion_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.appVersion_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getAppVersionBytes() {
				final Object ref = this.appVersion_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.appVersion_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setAppVersion(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.appVersion_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearAppVersion() {
				this.appVersion_ = TerminalInfo.getDefaultInstance().getAppVersion();
				this.onChanged();
				return this;
			}

			public Builder setAppVersionBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.appVersion_ = value;
				this.onChanged();
				return this;
			}

			private void ensureTaskProgressIsMutable() {
				if ((this.bitField0_ & 0x1) == 0x0) {
					this.taskProgress_ = new ArrayList<TaskProgress>(this.taskProgress_);
					this.bitField0_ |= 0x1;
				}
			}

			@Override
			public List<TaskProgress> getTaskProgressList() {
				if (this.taskProgressBuilder_ == null) {
					return Collections.unmodifiableList(this.taskProgress_);
				}
				return this.taskProgressBuilder_.getMessageList();
			}

			@Override
			public int getTaskProgressCount() {
				if (this.taskProgressBuilder_ == null) {
					return this.taskProgress_.size();
				}
				return this.taskProgressBuilder_.getCount();
			}

			@Override
			public TaskProgress getTaskProgress(final int index) {
				if (this.taskProgressBuilder_ == null) {
					return this.taskProgress_.get(index);
				}
				return this.taskProgressBuilder_.getMessage(index);
			}

			public Builder setTaskProgress(final int index, final TaskProgress value) {
				if (this.taskProgressBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.set(index, value);
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setTaskProgress(final int index, final TaskProgress.Builder builderForValue) {
				if (this.taskProgressBuilder_ == null) {
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.set(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addTaskProgress(final TaskProgress value) {
				if (this.taskProgressBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.add(value);
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addTaskProgress(final int index, final TaskProgress value) {
				if (this.taskProgressBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.add(index, value);
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addTaskProgress(final TaskProgress.Builder builderForValue) {
				if (this.taskProgressBuilder_ == null) {
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.add(builderForValue.build());
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addTaskProgress(final int index, final TaskProgress.Builder builderForValue) {
				if (this.taskProgressBuilder_ == null) {
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.add(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllTaskProgress(final Iterable<? extends TaskProgress> values) {
				if (this.taskProgressBuilder_ == null) {
					this.ensureTaskProgressIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.taskProgress_);
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearTaskProgress() {
				if (this.taskProgressBuilder_ == null) {
					this.taskProgress_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFFE;
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.clear();
				}
				return this;
			}

			public Builder removeTaskProgress(final int index) {
				if (this.taskProgressBuilder_ == null) {
					this.ensureTaskProgressIsMutable();
					this.taskProgress_.remove(index);
					this.onChanged();
				}
				else {
					this.taskProgressBuilder_.remove(index);
				}
				return this;
			}

			public TaskProgress.Builder getTaskProgressBuilder(final int index) {
				return this.getTaskProgressFieldBuilder().getBuilder(index);
			}

			@Override
			public TaskProgressOrBuilder getTaskProgressOrBuilder(final int index) {
				if (this.taskProgressBuilder_ == null) {
					return this.taskProgress_.get(index);
				}
				return this.taskProgressBuilder_.getMessageOrBuilder(index);
			}

			@Override
			public List<? extends TaskProgressOrBuilder> getTaskProgressOrBuilderList() {
				if (this.taskProgressBuilder_ != null) {
					return this.taskProgressBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.taskProgress_);
			}

			public TaskProgress.Builder addTaskProgressBuilder() {
				return this.getTaskProgressFieldBuilder().addBuilder(TaskProgress.getDefaultInstance());
			}

			public TaskProgress.Builder addTaskProgressBuilder(final int index) {
				return this.getTaskProgressFieldBuilder().addBuilder(index, TaskProgress.getDefaultInstance());
			}

			public List<TaskProgress.Builder> getTaskProgressBuilderList() {
				return this.getTaskProgressFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilderV3<TaskProgress, TaskProgress.Builder, TaskProgressOrBuilder> getTaskProgressFieldBuilder() {
				if (this.taskProgressBuilder_ == null) {
					this.taskProgressBuilder_ = new RepeatedFieldBuilderV3<TaskProgress, TaskProgress.Builder, TaskProgressOrBuilder>(this.taskProgress_, (this.bitField0_ & 0x1) != 0x0, this.getParentForChildren(), this.isClean());
					this.taskProgress_ = null;
				}
				return this.taskProgressBuilder_;
			}

			@Override
			public String getPcStatus() {
				final Object ref = this.pcStatus_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.pcStatus_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getPcStatusBytes() {
				final Object ref = this.pcStatus_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.pcStatus_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setPcStatus(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.pcStatus_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearPcStatus() {
				this.pcStatus_ = TerminalInfo.getDefaultInstance().getPcStatus();
				this.onChanged();
				return this;
			}

			public Builder setPcStatusBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.pcStatus_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getChannelId() {
				final Object ref = this.channelId_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.channelId_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getChannelIdBytes() {
				final Object ref = this.channelId_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.channelId_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setChannelId(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.channelId_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearChannelId() {
				this.channelId_ = TerminalInfo.getDefaultInstance().getChannelId();
				this.onChanged();
				return this;
			}

			public Builder setChannelIdBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.channelId_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getDownloadStatus() {
				final Object ref = this.downloadStatus_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.downloadStatus_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getDownloadStatusBytes() {
				final Object ref = this.downloadStatus_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.downloadStatus_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setDownloadStatus(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.downloadStatus_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearDownloadStatus() {
				this.downloadStatus_ = TerminalInfo.getDefaultInstance().getDownloadStatus();
				this.onChanged();
				return this;
			}

			public Builder setDownloadStatusBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.downloadStatus_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getChannelsInfo() {
				final Object ref = this.channelsInfo_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.channelsInfo_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getChannelsInfoBytes() {
				final Object ref = this.channelsInfo_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.channelsInfo_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setChannelsInfo(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.channelsInfo_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearChannelsInfo() {
				this.channelsInfo_ = TerminalInfo.getDefaultInstance().getChannelsInfo();
				this.onChanged();
				return this;
			}

			public Builder setChannelsInfoBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.channelsInfo_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}
	}

	/**
	 * Protobuf type {@code TaskProgress}
	 */
	public static final class TaskProgress extends GeneratedMessageV3 implements TaskProgressOrBuilder
	{
		private static final long serialVersionUID = 0L;
		public static final int NAME_FIELD_NUMBER = 1;
		private volatile Object name_;
		public static final int TASKSTATE_FIELD_NUMBER = 2;
		private volatile Object taskState_;
		public static final int MEDIA_FIELD_NUMBER = 3;
		private List<Media> media_;
		private byte memoizedIsInitialized;
		private static final TaskProgress DEFAULT_INSTANCE;
		private static final Parser<TaskProgress> PARSER;

		private TaskProgress(final GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private TaskProgress() {
			this.memoizedIsInitialized = -1;
			this.name_ = "";
			this.taskState_ = "";
			this.media_ = Collections.emptyList();
		}

		@Override
		protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new TaskProgress();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private TaskProgress(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			int mutable_bitField0_ = 0;
			try {
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							continue;
						}
						case 10: {
							final String s = input.readStringRequireUtf8();
							this.name_ = s;
							continue;
						}
						case 18: {
							final String s = input.readStringRequireUtf8();
							this.taskState_ = s;
							continue;
						}
						case 26: {
							if ((mutable_bitField0_ & 0x1) == 0x0) {
								this.media_ = new ArrayList<Media>();
								mutable_bitField0_ |= 0x1;
							}
							this.media_.add(input.readMessage(Media.parser(), extensionRegistry));
							continue;
						}
						default: {
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							continue;
						}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e2) {
				throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
			}
			finally {
				if ((mutable_bitField0_ & 0x1) != 0x0) {
					this.media_ = Collections.unmodifiableList(this.media_);
				}
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TerminalInfoRes.internal_static_TaskProgress_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TerminalInfoRes.internal_static_TaskProgress_fieldAccessorTable.ensureFieldAccessorsInitialized(TaskProgress.class, Builder.class);
		}

		@Override
		public String getName() {
			final Object ref = this.name_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.name_ = s;
			return s;
		}

		@Override
		public ByteString getNameBytes() {
			final Object ref = this.name_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.name_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getTaskState() {
			final Object ref = this.taskState_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.taskState_ = s;
			return s;
		}

		@Override
		public ByteString getTaskStateBytes() {
			final Object ref = this.taskState_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.taskState_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public List<Media> getMediaList() {
			return this.media_;
		}

		@Override
		public List<? extends MediaOrBuilder> getMediaOrBuilderList() {
			return this.media_;
		}

		@Override
		public int getMediaCount() {
			return this.media_.size();
		}

		@Override
		public Media getMedia(final int index) {
			return this.media_.get(index);
		}

		@Override
		public MediaOrBuilder getMediaOrBuilder(final int index) {
			return this.media_.get(index);
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output) throws IOException {
			if (!this.getNameBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.name_);
			}
			if (!this.getTaskStateBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.taskState_);
			}
			for (int i = 0; i < this.media_.size(); ++i) {
				output.writeMessage(3, this.media_.get(i));
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (!this.getNameBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, this.name_);
			}
			if (!this.getTaskStateBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, this.taskState_);
			}
			for (int i = 0; i < this.media_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(3, this.media_.get(i));
			}
			size += this.unknownFields.getSerializedSize();
			return this.memoizedSize = size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof TaskProgress)) {
				return super.equals(obj);
			}
			final TaskProgress other = (TaskProgress)obj;
			return this.getName().equals(other.getName()) && this.getTaskState().equals(other.getTaskState()) && this.getMediaList().equals(other.getMediaList()) && this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + this.getName().hashCode();
			hash = 37 * hash + 2;
			hash = 53 * hash + this.getTaskState().hashCode();
			if (this.getMediaCount() > 0) {
				hash = 37 * hash + 3;
				hash = 53 * hash + this.getMediaList().hashCode();
			}
			hash = 29 * hash + this.unknownFields.hashCode();
			return this.memoizedHashCode = hash;
		}

		public static TaskProgress parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
			return TaskProgress.PARSER.parseFrom(data);
		}

		public static TaskProgress parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return TaskProgress.PARSER.parseFrom(data, extensionRegistry);
		}

		public static TaskProgress parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return TaskProgress.PARSER.parseFrom(data);
		}

		public static TaskProgress parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return TaskProgress.PARSER.parseFrom(data, extensionRegistry);
		}

		public static TaskProgress parseFrom(final byte[] data) throws InvalidProtocolBufferException {
			return TaskProgress.PARSER.parseFrom(data);
		}

		public static TaskProgress parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return TaskProgress.PARSER.parseFrom(data, extensionRegistry);
		}

		public static TaskProgress parseFrom(final InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TaskProgress.PARSER, input);
		}

		public static TaskProgress parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TaskProgress.PARSER, input, extensionRegistry);
		}

		public static TaskProgress parseDelimitedFrom(final InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(TaskProgress.PARSER, input);
		}

		public static TaskProgress parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(TaskProgress.PARSER, input, extensionRegistry);
		}

		public static TaskProgress parseFrom(final CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TaskProgress.PARSER, input);
		}

		public static TaskProgress parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(TaskProgress.PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return TaskProgress.DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final TaskProgress prototype) {
			return TaskProgress.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return (this == TaskProgress.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
			final Builder builder = new Builder(parent);
			return builder;
		}

		public static TaskProgress getDefaultInstance() {
			return TaskProgress.DEFAULT_INSTANCE;
		}

		public static Parser<TaskProgress> parser() {
			return TaskProgress.PARSER;
		}

		@Override
		public Parser<TaskProgress> getParserForType() {
			return TaskProgress.PARSER;
		}

		@Override
		public TaskProgress getDefaultInstanceForType() {
			return TaskProgress.DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new TaskProgress();
			PARSER = new AbstractParser<TaskProgress>() {
				@Override
				public TaskProgress parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new TaskProgress(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TaskProgressOrBuilder
		{
			private int bitField0_;
			private Object name_;
			private Object taskState_;
			private List<Media> media_;
			private RepeatedFieldBuilderV3<Media, Media.Builder, MediaOrBuilder> mediaBuilder_;

			public static final Descriptors.Descriptor getDescriptor() {
				return TerminalInfoRes.internal_static_TaskProgress_descriptor;
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TerminalInfoRes.internal_static_TaskProgress_fieldAccessorTable.ensureFieldAccessorsInitialized(TaskProgress.class, Builder.class);
			}

			private Builder() {
				this.name_ = "";
				this.taskState_ = "";
				this.media_ = Collections.emptyList();
				this.maybeForceBuilderInitialization();
			}

			private Builder(final GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.name_ = "";
				this.taskState_ = "";
				this.media_ = Collections.emptyList();
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (TaskProgress.alwaysUseFieldBuilders) {
					this.getMediaFieldBuilder();
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				this.name_ = "";
				this.taskState_ = "";
				if (this.mediaBuilder_ == null) {
					this.media_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFFE;
				}
				else {
					this.mediaBuilder_.clear();
				}
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TerminalInfoRes.internal_static_TaskProgress_descriptor;
			}

			@Override
			public TaskProgress getDefaultInstanceForType() {
				return TaskProgress.getDefaultInstance();
			}

			@Override
			public TaskProgress build() {
				final TaskProgress result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public TaskProgress buildPartial() {
				final TaskProgress result = new TaskProgress(this);
				result.name_ = this.name_;
				result.taskState_ = this.taskState_;
				if (this.mediaBuilder_ == null) {
					if ((this.bitField0_ & 0x1) != 0x0) {
						this.media_ = Collections.unmodifiableList(this.media_);
						this.bitField0_ &= 0xFFFFFFFE;
					}
					result.media_ = this.media_;
				}
				else {
					result.media_ = this.mediaBuilder_.build();
				}
				this.onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return super.clone();
			}

			@Override
			public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
				return super.setField(field, value);
			}

			@Override
			public Builder clearField(final Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof TaskProgress) {
					return this.mergeFrom((TaskProgress)other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(final TaskProgress other) {
				if (other == TaskProgress.getDefaultInstance()) {
					return this;
				}
				if (!other.getName().isEmpty()) {
					this.name_ = other.name_;
					this.onChanged();
				}
				if (!other.getTaskState().isEmpty()) {
					this.taskState_ = other.taskState_;
					this.onChanged();
				}
				if (this.mediaBuilder_ == null) {
					if (!other.media_.isEmpty()) {
						if (this.media_.isEmpty()) {
							this.media_ = other.media_;
							this.bitField0_ &= 0xFFFFFFFE;
						}
						else {
							this.ensureMediaIsMutable();
							this.media_.addAll(other.media_);
						}
						this.onChanged();
					}
				}
				else if (!other.media_.isEmpty()) {
					if (this.mediaBuilder_.isEmpty()) {
						this.mediaBuilder_.dispose();
						this.mediaBuilder_ = null;
						this.media_ = other.media_;
						this.bitField0_ &= 0xFFFFFFFE;
						this.mediaBuilder_ = (TaskProgress.alwaysUseFieldBuilders ? this.getMediaFieldBuilder() : null);
					}
					else {
						this.mediaBuilder_.addAllMessages(other.media_);
					}
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				TaskProgress parsedMessage = null;
				try {
					parsedMessage = TaskProgress.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (TaskProgress)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public String getName() {
				final Object ref = this.name_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.name_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getNameBytes() {
				final Object ref = this.name_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.name_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setName(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.name_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearName() {
				this.name_ = TaskProgress.getDefaultInstance().getName();
				this.onChanged();
				return this;
			}

			public Builder setNameBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.name_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getTaskState() {
				final Object ref = this.taskState_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.taskState_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getTaskStateBytes() {
				final Object ref = this.taskState_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.taskState_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setTaskState(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.taskState_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearTaskState() {
				this.taskState_ = TaskProgress.getDefaultInstance().getTaskState();
				this.onChanged();
				return this;
			}

			public Builder setTaskStateBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.taskState_ = value;
				this.onChanged();
				return this;
			}

			private void ensureMediaIsMutable() {
				if ((this.bitField0_ & 0x1) == 0x0) {
					this.media_ = new ArrayList<Media>(this.media_);
					this.bitField0_ |= 0x1;
				}
			}

			@Override
			public List<Media> getMediaList() {
				if (this.mediaBuilder_ == null) {
					return Collections.unmodifiableList(this.media_);
				}
				return this.mediaBuilder_.getMessageList();
			}

			@Override
			public int getMediaCount() {
				if (this.mediaBuilder_ == null) {
					return this.media_.size();
				}
				return this.mediaBuilder_.getCount();
			}

			@Override
			public Media getMedia(final int index) {
				if (this.mediaBuilder_ == null) {
					return this.media_.get(index);
				}
				return this.mediaBuilder_.getMessage(index);
			}

			public Builder setMedia(final int index, final Media value) {
				if (this.mediaBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureMediaIsMutable();
					this.media_.set(index, value);
					this.onChanged();
				}
				else {
					this.mediaBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setMedia(final int index, final Media.Builder builderForValue) {
				if (this.mediaBuilder_ == null) {
					this.ensureMediaIsMutable();
					this.media_.set(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.mediaBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addMedia(final Media value) {
				if (this.mediaBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureMediaIsMutable();
					this.media_.add(value);
					this.onChanged();
				}
				else {
					this.mediaBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addMedia(final int index, final Media value) {
				if (this.mediaBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureMediaIsMutable();
					this.media_.add(index, value);
					this.onChanged();
				}
				else {
					this.mediaBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addMedia(final Media.Builder builderForValue) {
				if (this.mediaBuilder_ == null) {
					this.ensureMediaIsMutable();
					this.media_.add(builderForValue.build());
					this.onChanged();
				}
				else {
					this.mediaBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addMedia(final int index, final Media.Builder builderForValue) {
				if (this.mediaBuilder_ == null) {
					this.ensureMediaIsMutable();
					this.media_.add(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.mediaBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllMedia(final Iterable<? extends Media> values) {
				if (this.mediaBuilder_ == null) {
					this.ensureMediaIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.media_);
					this.onChanged();
				}
				else {
					this.mediaBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearMedia() {
				if (this.mediaBuilder_ == null) {
					this.media_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFFE;
					this.onChanged();
				}
				else {
					this.mediaBuilder_.clear();
				}
				return this;
			}

			public Builder removeMedia(final int index) {
				if (this.mediaBuilder_ == null) {
					this.ensureMediaIsMutable();
					this.media_.remove(index);
					this.onChanged();
				}
				else {
					this.mediaBuilder_.remove(index);
				}
				return this;
			}

			public Media.Builder getMediaBuilder(final int index) {
				return this.getMediaFieldBuilder().getBuilder(index);
			}

			@Override
			public MediaOrBuilder getMediaOrBuilder(final int index) {
				if (this.mediaBuilder_ == null) {
					return this.media_.get(index);
				}
				return this.mediaBuilder_.getMessageOrBuilder(index);
			}

			@Override
			public List<? extends MediaOrBuilder> getMediaOrBuilderList() {
				if (this.mediaBuilder_ != null) {
					return this.mediaBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.media_);
			}

			public Media.Builder addMediaBuilder() {
				return this.getMediaFieldBuilder().addBuilder(Media.getDefaultInstance());
			}

			public Media.Builder addMediaBuilder(final int index) {
				return this.getMediaFieldBuilder().addBuilder(index, Media.getDefaultInstance());
			}

			public List<Media.Builder> getMediaBuilderList() {
				return this.getMediaFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilderV3<Media, Media.Builder, MediaOrBuilder> getMediaFieldBuilder() {
				if (this.mediaBuilder_ == null) {
					this.mediaBuilder_ = new RepeatedFieldBuilderV3<Media, Media.Builder, MediaOrBuilder>(this.media_, (this.bitField0_ & 0x1) != 0x0, this.getParentForChildren(), this.isClean());
					this.media_ = null;
				}
				return this.mediaBuilder_;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}
	}

	/**
	 * Protobuf type {@code Media}
	 */
	public static final class Media extends GeneratedMessageV3 implements MediaOrBuilder
	{
		private static final long serialVersionUID = 0L;
		public static final int NAME_FIELD_NUMBER = 1;
		private volatile Object name_;
		public static final int PROGRESS_FIELD_NUMBER = 2;
		private volatile Object progress_;
		private byte memoizedIsInitialized;
		private static final Media DEFAULT_INSTANCE;
		private static final Parser<Media> PARSER;

		private Media(final GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private Media() {
			this.memoizedIsInitialized = -1;
			this.name_ = "";
			this.progress_ = "";
		}

		@Override
		protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Media();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private Media(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							continue;
						}
						case 10: {
							final String s = input.readStringRequireUtf8();
							this.name_ = s;
							continue;
						}
						case 18: {
							final String s = input.readStringRequireUtf8();
							this.progress_ = s;
							continue;
						}
						default: {
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							continue;
						}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e2) {
				throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TerminalInfoRes.internal_static_Media_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TerminalInfoRes.internal_static_Media_fieldAccessorTable.ensureFieldAccessorsInitialized(Media.class, Builder.class);
		}

		@Override
		public String getName() {
			final Object ref = this.name_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.name_ = s;
			return s;
		}

		@Override
		public ByteString getNameBytes() {
			final Object ref = this.name_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.name_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public String getProgress() {
			final Object ref = this.progress_;
			if (ref instanceof String) {
				return (String)ref;
			}
			final ByteString bs = (ByteString)ref;
			final String s = bs.toStringUtf8();
			this.progress_ = s;
			return s;
		}

		@Override
		public ByteString getProgressBytes() {
			final Object ref = this.progress_;
			if (ref instanceof String) {
				final ByteString bs = ByteString.copyFromUtf8((String)ref);
				this.progress_ = bs;
				return bs;
			}
			return (ByteString)ref;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output) throws IOException {
			if (!this.getNameBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.name_);
			}
			if (!this.getProgressBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, this.progress_);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (!this.getNameBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, this.name_);
			}
			if (!this.getProgressBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, this.progress_);
			}
			size += this.unknownFields.getSerializedSize();
			return this.memoizedSize = size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Media)) {
				return super.equals(obj);
			}
			final Media other = (Media)obj;
			return this.getName().equals(other.getName()) && this.getProgress().equals(other.getProgress()) && this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + this.getName().hashCode();
			hash = 37 * hash + 2;
			hash = 53 * hash + this.getProgress().hashCode();
			hash = 29 * hash + this.unknownFields.hashCode();
			return this.memoizedHashCode = hash;
		}

		public static Media parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
			return Media.PARSER.parseFrom(data);
		}

		public static Media parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return Media.PARSER.parseFrom(data, extensionRegistry);
		}

		public static Media parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return Media.PARSER.parseFrom(data);
		}

		public static Media parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return Media.PARSER.parseFrom(data, extensionRegistry);
		}

		public static Media parseFrom(final byte[] data) throws InvalidProtocolBufferException {
			return Media.PARSER.parseFrom(data);
		}

		public static Media parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return Media.PARSER.parseFrom(data, extensionRegistry);
		}

		public static Media parseFrom(final InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(Media.PARSER, input);
		}

		public static Media parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(Media.PARSER, input, extensionRegistry);
		}

		public static Media parseDelimitedFrom(final InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(Media.PARSER, input);
		}

		public static Media parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(Media.PARSER, input, extensionRegistry);
		}

		public static Media parseFrom(final CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(Media.PARSER, input);
		}

		public static Media parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(Media.PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return Media.DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final Media prototype) {
			return Media.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return (this == Media.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
			final Builder builder = new Builder(parent);
			return builder;
		}

		public static Media getDefaultInstance() {
			return Media.DEFAULT_INSTANCE;
		}

		public static Parser<Media> parser() {
			return Media.PARSER;
		}

		@Override
		public Parser<Media> getParserForType() {
			return Media.PARSER;
		}

		@Override
		public Media getDefaultInstanceForType() {
			return Media.DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new Media();
			PARSER = new AbstractParser<Media>() {
				@Override
				public Media parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new Media(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MediaOrBuilder
		{
			private Object name_;
			private Object progress_;

			public static final Descriptors.Descriptor getDescriptor() {
				return TerminalInfoRes.internal_static_Media_descriptor;
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TerminalInfoRes.internal_static_Media_fieldAccessorTable.ensureFieldAccessorsInitialized(Media.class, Builder.class);
			}

			private Builder() {
				this.name_ = "";
				this.progress_ = "";
				this.maybeForceBuilderInitialization();
			}

			private Builder(final GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.name_ = "";
				this.progress_ = "";
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				final boolean alwaysUseFieldBuilders = Media.alwaysUseFieldBuilders;
			}

			@Override
			public Builder clear() {
				super.clear();
				this.name_ = "";
				this.progress_ = "";
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TerminalInfoRes.internal_static_Media_descriptor;
			}

			@Override
			public Media getDefaultInstanceForType() {
				return Media.getDefaultInstance();
			}

			@Override
			public Media build() {
				final Media result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Media buildPartial() {
				final Media result = new Media(this);
				result.name_ = this.name_;
				result.progress_ = this.progress_;
				this.onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return super.clone();
			}

			@Override
			public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
				return super.setField(field, value);
			}

			@Override
			public Builder clearField(final Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof Media) {
					return this.mergeFrom((Media)other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(final Media other) {
				if (other == Media.getDefaultInstance()) {
					return this;
				}
				if (!other.getName().isEmpty()) {
					this.name_ = other.name_;
					this.onChanged();
				}
				if (!other.getProgress().isEmpty()) {
					this.progress_ = other.progress_;
					this.onChanged();
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				Media parsedMessage = null;
				try {
					parsedMessage = Media.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (Media)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public String getName() {
				final Object ref = this.name_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.name_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getNameBytes() {
				final Object ref = this.name_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.name_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setName(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.name_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearName() {
				this.name_ = Media.getDefaultInstance().getName();
				this.onChanged();
				return this;
			}

			public Builder setNameBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.name_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public String getProgress() {
				final Object ref = this.progress_;
				if (!(ref instanceof String)) {
					final ByteString bs = (ByteString)ref;
					final String s = bs.toStringUtf8();
					this.progress_ = s;
					return s;
				}
				return (String)ref;
			}

			@Override
			public ByteString getProgressBytes() {
				final Object ref = this.progress_;
				if (ref instanceof String) {
					final ByteString bs = ByteString.copyFromUtf8((String)ref);
					this.progress_ = bs;
					return bs;
				}
				return (ByteString)ref;
			}

			public Builder setProgress(final String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.progress_ = value;
				this.onChanged();
				return this;
			}

			public Builder clearProgress() {
				this.progress_ = Media.getDefaultInstance().getProgress();
				this.onChanged();
				return this;
			}

			public Builder setProgressBytes(final ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				this.progress_ = value;
				this.onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}
	}

	private static final Descriptors.Descriptor internal_static_Media_descriptor;

	private static final GeneratedMessageV3.FieldAccessorTable internal_static_Media_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_TaskProgress_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_TaskProgress_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_TerminalInfo_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_TerminalInfo_fieldAccessorTable;
	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		String[] descriptorData = new String[]{
			"\n\u0015TerminalInfoRes.proto\"'\n\u0005Media\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0010\n"
				+ "\bprogress\u0018\u0002 \u0001(\t\"F\n\fTaskProgress\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0011"
				+ "\n\ttaskState\u0018\u0002 \u0001(\t\u0012\u0015\n\u0005media\u0018\u0003 \u0003(\u000b2\u0006.Media\"\u00ff"
				+ "\u0001\n\fTerminalInfo\u0012\u000e\n\u0006devSta\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007diskSpa\u0018\u0002 "
				+ "\u0001(\t\u0012\u000e\n\u0006useSpa\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007taskMd5\u0018\u0004 \u0001(\t\u0012\u000e"
				+ "\n\u0006player\u0018\u0005 \u0001(\t\u0012\u0011\n\tnkVersion\u0018\u0006 \u0001(\t\u0012\u0012\n\nappVersion\u0018\u0007 \u0001(\t"
				+ "\u0012#\n\ftaskProgress\u0018\t \u0003(\u000b2\r.TaskProgress\u0012\u0010\n\bpcStatus\u0018\n"
				+ " \u0001(\t\u0012\u0011\n\tchannelId\u0018\u000b \u0001(\t\u0012\u0016\n\u000edownloadStatus\u0018\f "
				+ "\u0001(\t\u0012\u0014\n\fchannelsInfo\u0018\r \u0001(\tB\u0011B\u000fTerminalInfoResb\u0006proto3"
		};
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
		internal_static_Media_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_Media_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Media_descriptor,
			new String[]{"Name", "Progress"});
		internal_static_TaskProgress_descriptor = getDescriptor().getMessageTypes().get(1);
		internal_static_TaskProgress_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TaskProgress_descriptor,
			new String[]{"Name", "TaskState", "Media"});
		internal_static_TerminalInfo_descriptor = getDescriptor().getMessageTypes().get(2);
		internal_static_TerminalInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TerminalInfo_descriptor,
			new String[]{"DevSta", "DiskSpa", "UseSpa", "TaskMd5", "Player", "NkVersion", "AppVersion", "TaskProgress", "PcStatus", "ChannelId", "DownloadStatus", "ChannelsInfo"});
	}
}
