package com.cytadex.protobuf;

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

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the TerInfo message type and its file descriptor. It only has static members and
 * nested types.
 */
public final class TerInfoRes {

	/**
	 * Private so the holder is never instantiated.
	 */
	private TerInfoRes() {
	}

	/**
	 * The schema declares no extensions, so there is nothing to register. The method exists so
	 * callers can treat this file like any other.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		// The cast selects the Lite overload. Without it, overload resolution would pick this same
		// method again and recurse until the stack overflows.
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	/**
	 * Set once in the static block below, after the file descriptor exists. Every descriptor
	 * lookup for TerInfo returns this object.
	 */
	private static final Descriptors.Descriptor internal_static_TerInfo_descriptor;
	/**
	 * Maps field names to the reflective accessors. It is only usable after
	 * ensureFieldAccessorsInitialized has run against the concrete classes.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_TerInfo_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized schema for the file. The field names, numbers and types in it must match the
		// tag constants, the parser cases and the accessor names below. Otherwise reflection and
		// the hand-coded paths disagree.
		String[] descriptorData = {
				"\n\020TerInfoRes.proto\"\322\006\n\007TerInfo\022\017\n\007cpuNa"
						+ "me\030\001 \001(\t\022\020\n\010cpuCores\030\002 \001(\t\022\016\n\006cpuMhz\030\003"
						+ " \001(\t\022\020\n\010purveyor\030\004 \001(\t\022\017\n\007gpuName\030\005 \001(\t\022"
						+ "\025\n\ropenglVersion\030\006 \001(\t\022\022\n\nresolution\030\007 \001" + "(\t\022\013\n\003ppi\030\010 \001(\t\022\013\n\003dpi\030\t \001(\t\022\022\n\nscreenSi"
						+ "ze\030\n \001(\t\022\023\n\013aspectRatio\030\013 \001(\t\022\014\n\004rate\030\014 \001" + "(\t\022\021\n\tcacheSize\030\r \001(\t\022\025\n\rcacheUsedSize\030\016"
						+ " \001(\t\022\014\n\004disk\030\017 \001(\t\022\020\n\010diskUsed\030\020 \001(\t\022\024\n\f"
						+ "hasBluetooth\030\021 \001(\t\022\n\n\002os\030\022 \001(\t\022\026\n\016androi"
						+ "dVersion\030\023 \001(\t\022\013\n\003api\030\024 \001(\t\022\013\n\003spl\030\025 \001(\t\022\021"
						+ "\n\tosVersion\030\026 \001(\t\022\026\n\016webviewVersion\030\027 \001(\t" + "\022\n\n\002ip\030\030 \001(\t\022\014\n\004mask\030\031 \001(\t\022\017\n\007gateway\030\032 \001"
						+ "(\t\022\013\n\003mac\030\033 \001(\t\022\016\n\006wifiIp\030\034 \001(\t\022\020\n\010wifiMas"
						+ "k\030\035 \001(\t\022\023\n\013wifiGateway\030\036 \001(\t\022\017\n\007wifiMac\030\037 "
						+ "\001(\t\022\r\n\005speed\030  \001(\t\022\027\n\017signalIntensity\030! \001"
						+ "(\t\022\021\n\tfrequency\030\" \001(\t\022\017\n\007channel\030# \001(\t\022\014\n\004"
						+ "imei\030$ \001(\t\022\r\n\005iccid\030% \001(\t\022\r\n\005simIp\030& \001(\t\022" + "\017\n\007simMask\030\' \001(\t\022\022\n\nsimGateway\030( \001(\t\022\016\n\006si"
						+ "mMac\030) \001(\t\022\013\n\003isp\030* \001(\t\022\021\n\tsimSignal\030+ \001(\t"
						+ "\022\030\n\020cameraResolution\030, \001(\t\022\022\n\nsensorSize\030-"
						+ " \001(\t\022\r\n\005focal\030. \001(\t\022\022\n\ntbsVersion\030/ \001(\t\022\016\n" + "\006snCode\0300 \001(\tB\014B\nTerInfoResb\006proto3" };

		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {});
		// Index 0 because the file defines a single message type.
		internal_static_TerInfo_descriptor = getDescriptor().getMessageTypes().get(0);
		// The accessor table pairs these names with descriptor fields by position. The array order
		// must follow field numbers 1 to 48, and each name must match a getX/setX pair on the
		// message and Builder.
		internal_static_TerInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TerInfo_descriptor, new String[] { "CpuName", "CpuCores", "CpuMhz", "Purveyor", "GpuName",
				"OpenglVersion", "Resolution", "Ppi", "Dpi", "ScreenSize", "AspectRatio", "Rate", "CacheSize", "CacheUsedSize", "Disk", "DiskUsed", "HasBluetooth", "Os", "AndroidVersion", "Api", "Spl",
				"OsVersion", "WebviewVersion", "Ip", "Mask", "Gateway", "Mac", "WifiIp", "WifiMask", "WifiGateway", "WifiMac", "Speed", "SignalIntensity", "Frequency", "Channel", "Imei", "Iccid", "SimIp",
				"SimMask", "SimGateway", "SimMac", "Isp", "SimSignal", "CameraResolution", "SensorSize", "Focal", "TbsVersion", "SnCode", });
	}

	/**
	 * Protobuf type {@code TerInfo}
	 */
	public static final class TerInfo extends GeneratedMessageV3 implements TerInfoOrBuilder {

		/**
		 * Fixed serial version, so serialized Java forms stay compatible as long as the class
		 * shape does.
		 */
		private static final long serialVersionUID = 0L;

		// Use TerInfo.newBuilder() to construct.
		private TerInfo(GeneratedMessageV3.Builder<?> builder) {
			// The base constructor takes the builder's unknown fields. The known fields are
			// assigned afterwards by buildPartial.
			super(builder);
		}

		/**
		 * Every string field starts as "" rather than null. This is why getters never return null
		 * and why "absent" and "empty" look the same.
		 */
		private TerInfo() {
			cpuName_ = "";
			cpuCores_ = "";
			cpuMhz_ = "";
			purveyor_ = "";
			gpuName_ = "";
			openglVersion_ = "";
			resolution_ = "";
			ppi_ = "";
			dpi_ = "";
			screenSize_ = "";
			aspectRatio_ = "";
			rate_ = "";
			cacheSize_ = "";
			cacheUsedSize_ = "";
			disk_ = "";
			diskUsed_ = "";
			hasBluetooth_ = "";
			os_ = "";
			androidVersion_ = "";
			api_ = "";
			spl_ = "";
			osVersion_ = "";
			webviewVersion_ = "";
			ip_ = "";
			mask_ = "";
			gateway_ = "";
			mac_ = "";
			wifiIp_ = "";
			wifiMask_ = "";
			wifiGateway_ = "";
			wifiMac_ = "";
			speed_ = "";
			signalIntensity_ = "";
			frequency_ = "";
			channel_ = "";
			imei_ = "";
			iccid_ = "";
			simIp_ = "";
			simMask_ = "";
			simGateway_ = "";
			simMac_ = "";
			isp_ = "";
			simSignal_ = "";
			cameraResolution_ = "";
			sensorSize_ = "";
			focal_ = "";
			tbsVersion_ = "";
			snCode_ = "";
		}

		/**
		 * Hook the runtime uses to create blank instances reflectively. It returns the same
		 * all-empty state as the default instance.
		 */
		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new TerInfo();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parsing constructor used by PARSER. It reads tags until end of input or an end-group
		 * tag, and a field seen twice keeps its last value.
		 */
		private TerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			// Runs the no-arg constructor first, so any field missing from the input stays "".
			this();
			// Fails fast on a null registry before consuming any input.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			// Unknown fields are gathered here and attached in the finally block. They survive a
			// round trip even if this code does not know them.
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of the input, which is the normal way out of the
				// loop.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					// Field 1, wire type 2: 1 × 8 + 2 = 10. readStringRequireUtf8 rejects bytes
					// that are not valid UTF-8 with InvalidProtocolBufferException.
					case 10: {
						String s = input.readStringRequireUtf8();

						this.cpuName_ = s;
						break;
					}
					// Field 2, wire type 2: 2 × 8 + 2 = 18. It is a one-byte tag.
					case 18: {
						String s = input.readStringRequireUtf8();

						this.cpuCores_ = s;
						break;
					}
					// Field 3: 3 × 8 + 2 = 26.
					case 26: {
						String s = input.readStringRequireUtf8();

						this.cpuMhz_ = s;
						break;
					}
					// Field 4: 4 × 8 + 2 = 34.
					case 34: {
						String s = input.readStringRequireUtf8();

						this.purveyor_ = s;
						break;
					}
					// Field 5: 5 × 8 + 2 = 42.
					case 42: {
						String s = input.readStringRequireUtf8();

						this.gpuName_ = s;
						break;
					}
					// Field 6: 6 × 8 + 2 = 50.
					case 50: {
						String s = input.readStringRequireUtf8();

						this.openglVersion_ = s;
						break;
					}
					// Field 7: 7 × 8 + 2 = 58.
					case 58: {
						String s = input.readStringRequireUtf8();

						this.resolution_ = s;
						break;
					}
					// Field 8: 8 × 8 + 2 = 66.
					case 66: {
						String s = input.readStringRequireUtf8();

						this.ppi_ = s;
						break;
					}
					// Field 9: 9 × 8 + 2 = 74.
					case 74: {
						String s = input.readStringRequireUtf8();

						this.dpi_ = s;
						break;
					}
					// Field 10: 10 × 8 + 2 = 82.
					case 82: {
						String s = input.readStringRequireUtf8();

						this.screenSize_ = s;
						break;
					}
					// Field 11: 11 × 8 + 2 = 90.
					case 90: {
						String s = input.readStringRequireUtf8();

						this.aspectRatio_ = s;
						break;
					}
					// Field 12: 12 × 8 + 2 = 98.
					case 98: {
						String s = input.readStringRequireUtf8();

						this.rate_ = s;
						break;
					}
					// Field 13: 13 × 8 + 2 = 106.
					case 106: {
						String s = input.readStringRequireUtf8();

						this.cacheSize_ = s;
						break;
					}
					// Field 14: 14 × 8 + 2 = 114.
					case 114: {
						String s = input.readStringRequireUtf8();

						this.cacheUsedSize_ = s;
						break;
					}
					// Field 15: 15 × 8 + 2 = 122 (0x7A). This is the last tag that fits in one
					// varint byte.
					case 122: {
						String s = input.readStringRequireUtf8();

						this.disk_ = s;
						break;
					}
					// Field 16: 16 × 8 + 2 = 130. From here on, tags take two bytes on the wire,
					// 0x82 0x01 for this one.
					case 130: {
						String s = input.readStringRequireUtf8();

						this.diskUsed_ = s;
						break;
					}
					// Field 17: 17 × 8 + 2 = 138, encoded 0x8A 0x01.
					case 138: {
						String s = input.readStringRequireUtf8();

						this.hasBluetooth_ = s;
						break;
					}
					// Field 18: 18 × 8 + 2 = 146, encoded 0x92 0x01.
					case 146: {
						String s = input.readStringRequireUtf8();

						this.os_ = s;
						break;
					}
					// Field 19: 19 × 8 + 2 = 154, encoded 0x9A 0x01.
					case 154: {
						String s = input.readStringRequireUtf8();

						this.androidVersion_ = s;
						break;
					}
					// Field 20: 20 × 8 + 2 = 162, encoded 0xA2 0x01.
					case 162: {
						String s = input.readStringRequireUtf8();

						this.api_ = s;
						break;
					}
					// Field 21: 21 × 8 + 2 = 170, encoded 0xAA 0x01.
					case 170: {
						String s = input.readStringRequireUtf8();

						this.spl_ = s;
						break;
					}
					// Field 22: 22 × 8 + 2 = 178, encoded 0xB2 0x01.
					case 178: {
						String s = input.readStringRequireUtf8();

						this.osVersion_ = s;
						break;
					}
					// Field 23: 23 × 8 + 2 = 186, encoded 0xBA 0x01.
					case 186: {
						String s = input.readStringRequireUtf8();

						this.webviewVersion_ = s;
						break;
					}
					// Field 24: 24 × 8 + 2 = 194, encoded 0xC2 0x01.
					case 194: {
						String s = input.readStringRequireUtf8();

						this.ip_ = s;
						break;
					}
					// Field 25: 25 × 8 + 2 = 202, encoded 0xCA 0x01.
					case 202: {
						String s = input.readStringRequireUtf8();

						this.mask_ = s;
						break;
					}
					// Field 26: 26 × 8 + 2 = 210, encoded 0xD2 0x01.
					case 210: {
						String s = input.readStringRequireUtf8();

						this.gateway_ = s;
						break;
					}
					// Field 27: 27 × 8 + 2 = 218, encoded 0xDA 0x01.
					case 218: {
						String s = input.readStringRequireUtf8();

						this.mac_ = s;
						break;
					}
					// Field 28: 28 × 8 + 2 = 226, encoded 0xE2 0x01.
					case 226: {
						String s = input.readStringRequireUtf8();

						this.wifiIp_ = s;
						break;
					}
					// Field 29: 29 × 8 + 2 = 234, encoded 0xEA 0x01.
					case 234: {
						String s = input.readStringRequireUtf8();

						this.wifiMask_ = s;
						break;
					}
					// Field 30: 30 × 8 + 2 = 242, encoded 0xF2 0x01.
					case 242: {
						String s = input.readStringRequireUtf8();

						this.wifiGateway_ = s;
						break;
					}
					// Field 31: 31 × 8 + 2 = 250, encoded 0xFA 0x01.
					case 250: {
						String s = input.readStringRequireUtf8();

						this.wifiMac_ = s;
						break;
					}
					// Field 32: 32 × 8 + 2 = 258. The second tag byte rolls over to 2, giving 0x82
					// 0x02.
					case 258: {
						String s = input.readStringRequireUtf8();

						this.speed_ = s;
						break;
					}
					// Field 33: 33 × 8 + 2 = 266, encoded 0x8A 0x02.
					case 266: {
						String s = input.readStringRequireUtf8();

						this.signalIntensity_ = s;
						break;
					}
					// Field 34: 34 × 8 + 2 = 274, encoded 0x92 0x02.
					case 274: {
						String s = input.readStringRequireUtf8();

						this.frequency_ = s;
						break;
					}
					// Field 35: 35 × 8 + 2 = 282, encoded 0x9A 0x02.
					case 282: {
						String s = input.readStringRequireUtf8();

						this.channel_ = s;
						break;
					}
					// Field 36: 36 × 8 + 2 = 290, encoded 0xA2 0x02.
					case 290: {
						String s = input.readStringRequireUtf8();

						this.imei_ = s;
						break;
					}
					// Field 37: 37 × 8 + 2 = 298, encoded 0xAA 0x02.
					case 298: {
						String s = input.readStringRequireUtf8();

						this.iccid_ = s;
						break;
					}
					// Field 38: 38 × 8 + 2 = 306, encoded 0xB2 0x02.
					case 306: {
						String s = input.readStringRequireUtf8();

						this.simIp_ = s;
						break;
					}
					// Field 39: 39 × 8 + 2 = 314, encoded 0xBA 0x02.
					case 314: {
						String s = input.readStringRequireUtf8();

						this.simMask_ = s;
						break;
					}
					// Field 40: 40 × 8 + 2 = 322, encoded 0xC2 0x02.
					case 322: {
						String s = input.readStringRequireUtf8();

						this.simGateway_ = s;
						break;
					}
					// Field 41: 41 × 8 + 2 = 330, encoded 0xCA 0x02.
					case 330: {
						String s = input.readStringRequireUtf8();

						this.simMac_ = s;
						break;
					}
					// Field 42: 42 × 8 + 2 = 338, encoded 0xD2 0x02.
					case 338: {
						String s = input.readStringRequireUtf8();

						this.isp_ = s;
						break;
					}
					// Field 43: 43 × 8 + 2 = 346, encoded 0xDA 0x02.
					case 346: {
						String s = input.readStringRequireUtf8();

						this.simSignal_ = s;
						break;
					}
					// Field 44: 44 × 8 + 2 = 354, encoded 0xE2 0x02.
					case 354: {
						String s = input.readStringRequireUtf8();

						this.cameraResolution_ = s;
						break;
					}
					// Field 45: 45 × 8 + 2 = 362, encoded 0xEA 0x02.
					case 362: {
						String s = input.readStringRequireUtf8();

						this.sensorSize_ = s;
						break;
					}
					// Field 46: 46 × 8 + 2 = 370, encoded 0xF2 0x02.
					case 370: {
						String s = input.readStringRequireUtf8();

						this.focal_ = s;
						break;
					}
					// Field 47: 47 × 8 + 2 = 378, encoded 0xFA 0x02.
					case 378: {
						String s = input.readStringRequireUtf8();

						this.tbsVersion_ = s;
						break;
					}
					// Field 48: 48 × 8 + 2 = 386, encoded 0x82 0x03. Adding a field numbered 49 or
					// higher needs a new case here as well as in writeTo, getSerializedSize,
					// equals, hashCode and mergeFrom.
					case 386: {
						String s = input.readStringRequireUtf8();

						this.snCode_ = s;
						break;
					}
					// Any other tag lands here. This includes a known field number sent with a
					// different wire type: field 1 as a varint has tag 8, not 10, so it goes to
					// unknownFields and leaves cpuName_ untouched.
					default: {
						// parseUnknownField stores or skips the field and returns false only on an
						// end-group tag, which ends this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the fields read so far, so Builder.mergeFrom can keep them when the input
			// is truncated or malformed.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O failures are wrapped so callers see a single exception type that still
			// carries the partial message.
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally {
			// In finally so the partial message handed out above has its unknown fields set too.
			this.unknownFields = unknownFields.build();
			// There are no extensions. The call keeps the base class state consistent after
			// parsing.
			makeExtensionsImmutable();
		}
	}

	/**
	 * Message descriptor, not the file descriptor that TerInfoRes.getDescriptor returns. Inside
	 * TerInfo, an unqualified getDescriptor() resolves to this one.
	 */
	public static final Descriptors.Descriptor getDescriptor() {
		return internal_static_TerInfo_descriptor;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		// Accessor setup is deferred to the first reflective use and then reused. Both the message
		// and Builder classes must be passed so setters can be found.
		return internal_static_TerInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TerInfo.class, Builder.class);
	}

	public static final int CPUNAME_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a UTF-8 ByteString. The parser stores a String, and the Bytes
	 * getter or Builder.setCpuNameBytes can switch it to a ByteString. It is volatile so the swap
	 * made by a getter is visible to other threads.
	 */
	private volatile Object cpuName_;
	/**
	 * <code>string cpuName = 1;</code>
	 * 
	 * @return The cpuName.
	 */
	@Override
	public String getCpuName() {
		// Reads the field once into a local, so a concurrent swap between the check and the cast
		// cannot mix the two forms.
		final Object ref = this.cpuName_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			// The cast cannot fail, because the field only ever holds a String or a ByteString.
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			// Caches the decoded text in place of the bytes. Two threads racing here both store
			// equal strings, so either write may win.
			this.cpuName_ = s;
			return s;
		}
	}

	/**
	 * <code>string cpuName = 1;</code>
	 * 
	 * @return The bytes for cpuName.
	 */
	@Override
	public ByteString getCpuNameBytes() {
		// Returns the UTF-8 encoding of the stored text. writeTo and getSerializedSize call this,
		// so after serialization the field holds bytes.
		final Object ref = this.cpuName_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			// Replaces the String with its bytes. A later getCpuName decodes again, so alternating
			// between the two getters re-encodes each time.
			this.cpuName_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int CPUCORES_FIELD_NUMBER = 2;
	/**
	 * Same String-or-ByteString rule as cpuName_. The parser stores a String, and the Bytes getter
	 * swaps in the encoded form.
	 */
	private volatile Object cpuCores_;
	/**
	 * <code>string cpuCores = 2;</code>
	 * 
	 * @return The cpuCores.
	 */
	@Override
	public String getCpuCores() {
		final Object ref = this.cpuCores_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.cpuCores_ = s;
			return s;
		}
	}

	/**
	 * <code>string cpuCores = 2;</code>
	 * 
	 * @return The bytes for cpuCores.
	 */
	@Override
	public ByteString getCpuCoresBytes() {
		final Object ref = this.cpuCores_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.cpuCores_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int CPUMHZ_FIELD_NUMBER = 3;
	private volatile Object cpuMhz_;
	/**
	 * <code>string cpuMhz = 3;</code>
	 * 
	 * @return The cpuMhz.
	 */
	@Override
	public String getCpuMhz() {
		final Object ref = this.cpuMhz_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.cpuMhz_ = s;
			return s;
		}
	}

	/**
	 * <code>string cpuMhz = 3;</code>
	 * 
	 * @return The bytes for cpuMhz.
	 */
	@Override
	public ByteString getCpuMhzBytes() {
		final Object ref = this.cpuMhz_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.cpuMhz_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int PURVEYOR_FIELD_NUMBER = 4;
	private volatile Object purveyor_;
	/**
	 * <code>string purveyor = 4;</code>
	 * 
	 * @return The purveyor.
	 */
	@Override
	public String getPurveyor() {
		final Object ref = this.purveyor_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.purveyor_ = s;
			return s;
		}
	}

	/**
	 * <code>string purveyor = 4;</code>
	 * 
	 * @return The bytes for purveyor.
	 */
	@Override
	public ByteString getPurveyorBytes() {
		final Object ref = this.purveyor_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.purveyor_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int GPUNAME_FIELD_NUMBER = 5;
	private volatile Object gpuName_;
	/**
	 * <code>string gpuName = 5;</code>
	 * 
	 * @return The gpuName.
	 */
	@Override
	public String getGpuName() {
		final Object ref = this.gpuName_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.gpuName_ = s;
			return s;
		}
	}

	/**
	 * <code>string gpuName = 5;</code>
	 * 
	 * @return The bytes for gpuName.
	 */
	@Override
	public ByteString getGpuNameBytes() {
		final Object ref = this.gpuName_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.gpuName_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int OPENGLVERSION_FIELD_NUMBER = 6;
	private volatile Object openglVersion_;
	/**
	 * <code>string openglVersion = 6;</code>
	 * 
	 * @return The openglVersion.
	 */
	@Override
	public String getOpenglVersion() {
		final Object ref = this.openglVersion_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.openglVersion_ = s;
			return s;
		}
	}

	/**
	 * <code>string openglVersion = 6;</code>
	 * 
	 * @return The bytes for openglVersion.
	 */
	@Override
	public ByteString getOpenglVersionBytes() {
		final Object ref = this.openglVersion_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.openglVersion_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int RESOLUTION_FIELD_NUMBER = 7;
	private volatile Object resolution_;
	/**
	 * <code>string resolution = 7;</code>
	 * 
	 * @return The resolution.
	 */
	@Override
	public String getResolution() {
		final Object ref = this.resolution_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.resolution_ = s;
			return s;
		}
	}

	/**
	 * <code>string resolution = 7;</code>
	 * 
	 * @return The bytes for resolution.
	 */
	@Override
	public ByteString getResolutionBytes() {
		final Object ref = this.resolution_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.resolution_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int PPI_FIELD_NUMBER = 8;
	private volatile Object ppi_;
	/**
	 * <code>string ppi = 8;</code>
	 * 
	 * @return The ppi.
	 */
	@Override
	public String getPpi() {
		final Object ref = this.ppi_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.ppi_ = s;
			return s;
		}
	}

	/**
	 * <code>string ppi = 8;</code>
	 * 
	 * @return The bytes for ppi.
	 */
	@Override
	public ByteString getPpiBytes() {
		final Object ref = this.ppi_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.ppi_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int DPI_FIELD_NUMBER = 9;
	private volatile Object dpi_;
	/**
	 * <code>string dpi = 9;</code>
	 * 
	 * @return The dpi.
	 */
	@Override
	public String getDpi() {
		final Object ref = this.dpi_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.dpi_ = s;
			return s;
		}
	}

	/**
	 * <code>string dpi = 9;</code>
	 * 
	 * @return The bytes for dpi.
	 */
	@Override
	public ByteString getDpiBytes() {
		final Object ref = this.dpi_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.dpi_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SCREENSIZE_FIELD_NUMBER = 10;
	private volatile Object screenSize_;
	/**
	 * <code>string screenSize = 10;</code>
	 * 
	 * @return The screenSize.
	 */
	@Override
	public String getScreenSize() {
		final Object ref = this.screenSize_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.screenSize_ = s;
			return s;
		}
	}

	/**
	 * <code>string screenSize = 10;</code>
	 * 
	 * @return The bytes for screenSize.
	 */
	@Override
	public ByteString getScreenSizeBytes() {
		final Object ref = this.screenSize_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.screenSize_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ASPECTRATIO_FIELD_NUMBER = 11;
	private volatile Object aspectRatio_;
	/**
	 * <code>string aspectRatio = 11;</code>
	 * 
	 * @return The aspectRatio.
	 */
	@Override
	public String getAspectRatio() {
		final Object ref = this.aspectRatio_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.aspectRatio_ = s;
			return s;
		}
	}

	/**
	 * <code>string aspectRatio = 11;</code>
	 * 
	 * @return The bytes for aspectRatio.
	 */
	@Override
	public ByteString getAspectRatioBytes() {
		final Object ref = this.aspectRatio_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.aspectRatio_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int RATE_FIELD_NUMBER = 12;
	private volatile Object rate_;
	/**
	 * <code>string rate = 12;</code>
	 * 
	 * @return The rate.
	 */
	@Override
	public String getRate() {
		final Object ref = this.rate_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.rate_ = s;
			return s;
		}
	}

	/**
	 * <code>string rate = 12;</code>
	 * 
	 * @return The bytes for rate.
	 */
	@Override
	public ByteString getRateBytes() {
		final Object ref = this.rate_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.rate_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int CACHESIZE_FIELD_NUMBER = 13;
	private volatile Object cacheSize_;
	/**
	 * <code>string cacheSize = 13;</code>
	 * 
	 * @return The cacheSize.
	 */
	@Override
	public String getCacheSize() {
		final Object ref = this.cacheSize_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.cacheSize_ = s;
			return s;
		}
	}

	/**
	 * <code>string cacheSize = 13;</code>
	 * 
	 * @return The bytes for cacheSize.
	 */
	@Override
	public ByteString getCacheSizeBytes() {
		final Object ref = this.cacheSize_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.cacheSize_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int CACHEUSEDSIZE_FIELD_NUMBER = 14;
	private volatile Object cacheUsedSize_;
	/**
	 * <code>string cacheUsedSize = 14;</code>
	 * 
	 * @return The cacheUsedSize.
	 */
	@Override
	public String getCacheUsedSize() {
		final Object ref = this.cacheUsedSize_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.cacheUsedSize_ = s;
			return s;
		}
	}

	/**
	 * <code>string cacheUsedSize = 14;</code>
	 * 
	 * @return The bytes for cacheUsedSize.
	 */
	@Override
	public ByteString getCacheUsedSizeBytes() {
		final Object ref = this.cacheUsedSize_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.cacheUsedSize_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int DISK_FIELD_NUMBER = 15;
	private volatile Object disk_;
	/**
	 * <code>string disk = 15;</code>
	 * 
	 * @return The disk.
	 */
	@Override
	public String getDisk() {
		final Object ref = this.disk_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.disk_ = s;
			return s;
		}
	}

	/**
	 * <code>string disk = 15;</code>
	 * 
	 * @return The bytes for disk.
	 */
	@Override
	public ByteString getDiskBytes() {
		final Object ref = this.disk_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.disk_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int DISKUSED_FIELD_NUMBER = 16;
	/**
	 * First field whose tag needs two bytes (130). It follows the same storage rule as the fields
	 * above.
	 */
	private volatile Object diskUsed_;
	/**
	 * <code>string diskUsed = 16;</code>
	 * 
	 * @return The diskUsed.
	 */
	@Override
	public String getDiskUsed() {
		final Object ref = this.diskUsed_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.diskUsed_ = s;
			return s;
		}
	}

	/**
	 * <code>string diskUsed = 16;</code>
	 * 
	 * @return The bytes for diskUsed.
	 */
	@Override
	public ByteString getDiskUsedBytes() {
		final Object ref = this.diskUsed_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.diskUsed_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int HASBLUETOOTH_FIELD_NUMBER = 17;
	private volatile Object hasBluetooth_;
	/**
	 * <code>string hasBluetooth = 17;</code>
	 * 
	 * @return The hasBluetooth.
	 */
	@Override
	public String getHasBluetooth() {
		final Object ref = this.hasBluetooth_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.hasBluetooth_ = s;
			return s;
		}
	}

	/**
	 * <code>string hasBluetooth = 17;</code>
	 * 
	 * @return The bytes for hasBluetooth.
	 */
	@Override
	public ByteString getHasBluetoothBytes() {
		final Object ref = this.hasBluetooth_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.hasBluetooth_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int OS_FIELD_NUMBER = 18;
	private volatile Object os_;
	/**
	 * <code>string os = 18;</code>
	 * 
	 * @return The os.
	 */
	@Override
	public String getOs() {
		final Object ref = this.os_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.os_ = s;
			return s;
		}
	}

	/**
	 * <code>string os = 18;</code>
	 * 
	 * @return The bytes for os.
	 */
	@Override
	public ByteString getOsBytes() {
		final Object ref = this.os_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.os_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ANDROIDVERSION_FIELD_NUMBER = 19;
	private volatile Object androidVersion_;
	/**
	 * <code>string androidVersion = 19;</code>
	 * 
	 * @return The androidVersion.
	 */
	@Override
	public String getAndroidVersion() {
		final Object ref = this.androidVersion_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.androidVersion_ = s;
			return s;
		}
	}

	/**
	 * <code>string androidVersion = 19;</code>
	 * 
	 * @return The bytes for androidVersion.
	 */
	@Override
	public ByteString getAndroidVersionBytes() {
		final Object ref = this.androidVersion_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.androidVersion_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int API_FIELD_NUMBER = 20;
	private volatile Object api_;
	/**
	 * <code>string api = 20;</code>
	 * 
	 * @return The api.
	 */
	@Override
	public String getApi() {
		final Object ref = this.api_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.api_ = s;
			return s;
		}
	}

	/**
	 * <code>string api = 20;</code>
	 * 
	 * @return The bytes for api.
	 */
	@Override
	public ByteString getApiBytes() {
		final Object ref = this.api_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.api_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SPL_FIELD_NUMBER = 21;
	private volatile Object spl_;
	/**
	 * <code>string spl = 21;</code>
	 * 
	 * @return The spl.
	 */
	@Override
	public String getSpl() {
		final Object ref = this.spl_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.spl_ = s;
			return s;
		}
	}

	/**
	 * <code>string spl = 21;</code>
	 * 
	 * @return The bytes for spl.
	 */
	@Override
	public ByteString getSplBytes() {
		final Object ref = this.spl_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.spl_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int OSVERSION_FIELD_NUMBER = 22;
	private volatile Object osVersion_;
	/**
	 * <code>string osVersion = 22;</code>
	 * 
	 * @return The osVersion.
	 */
	@Override
	public String getOsVersion() {
		final Object ref = this.osVersion_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.osVersion_ = s;
			return s;
		}
	}

	/**
	 * <code>string osVersion = 22;</code>
	 * 
	 * @return The bytes for osVersion.
	 */
	@Override
	public ByteString getOsVersionBytes() {
		final Object ref = this.osVersion_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.osVersion_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int WEBVIEWVERSION_FIELD_NUMBER = 23;
	private volatile Object webviewVersion_;
	/**
	 * <code>string webviewVersion = 23;</code>
	 * 
	 * @return The webviewVersion.
	 */
	@Override
	public String getWebviewVersion() {
		final Object ref = this.webviewVersion_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.webviewVersion_ = s;
			return s;
		}
	}

	/**
	 * <code>string webviewVersion = 23;</code>
	 * 
	 * @return The bytes for webviewVersion.
	 */
	@Override
	public ByteString getWebviewVersionBytes() {
		final Object ref = this.webviewVersion_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.webviewVersion_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int IP_FIELD_NUMBER = 24;
	private volatile Object ip_;
	/**
	 * <code>string ip = 24;</code>
	 * 
	 * @return The ip.
	 */
	@Override
	public String getIp() {
		final Object ref = this.ip_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.ip_ = s;
			return s;
		}
	}

	/**
	 * <code>string ip = 24;</code>
	 * 
	 * @return The bytes for ip.
	 */
	@Override
	public ByteString getIpBytes() {
		final Object ref = this.ip_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.ip_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int MASK_FIELD_NUMBER = 25;
	private volatile Object mask_;
	/**
	 * <code>string mask = 25;</code>
	 * 
	 * @return The mask.
	 */
	@Override
	public String getMask() {
		final Object ref = this.mask_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.mask_ = s;
			return s;
		}
	}

	/**
	 * <code>string mask = 25;</code>
	 * 
	 * @return The bytes for mask.
	 */
	@Override
	public ByteString getMaskBytes() {
		final Object ref = this.mask_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.mask_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int GATEWAY_FIELD_NUMBER = 26;
	private volatile Object gateway_;
	/**
	 * <code>string gateway = 26;</code>
	 * 
	 * @return The gateway.
	 */
	@Override
	public String getGateway() {
		final Object ref = this.gateway_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.gateway_ = s;
			return s;
		}
	}

	/**
	 * <code>string gateway = 26;</code>
	 * 
	 * @return The bytes for gateway.
	 */
	@Override
	public ByteString getGatewayBytes() {
		final Object ref = this.gateway_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.gateway_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int MAC_FIELD_NUMBER = 27;
	private volatile Object mac_;
	/**
	 * <code>string mac = 27;</code>
	 * 
	 * @return The mac.
	 */
	@Override
	public String getMac() {
		final Object ref = this.mac_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.mac_ = s;
			return s;
		}
	}

	/**
	 * <code>string mac = 27;</code>
	 * 
	 * @return The bytes for mac.
	 */
	@Override
	public ByteString getMacBytes() {
		final Object ref = this.mac_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.mac_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int WIFIIP_FIELD_NUMBER = 28;
	private volatile Object wifiIp_;
	/**
	 * <code>string wifiIp = 28;</code>
	 * 
	 * @return The wifiIp.
	 */
	@Override
	public String getWifiIp() {
		final Object ref = this.wifiIp_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.wifiIp_ = s;
			return s;
		}
	}

	/**
	 * <code>string wifiIp = 28;</code>
	 * 
	 * @return The bytes for wifiIp.
	 */
	@Override
	public ByteString getWifiIpBytes() {
		final Object ref = this.wifiIp_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.wifiIp_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int WIFIMASK_FIELD_NUMBER = 29;
	private volatile Object wifiMask_;
	/**
	 * <code>string wifiMask = 29;</code>
	 * 
	 * @return The wifiMask.
	 */
	@Override
	public String getWifiMask() {
		final Object ref = this.wifiMask_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.wifiMask_ = s;
			return s;
		}
	}

	/**
	 * <code>string wifiMask = 29;</code>
	 * 
	 * @return The bytes for wifiMask.
	 */
	@Override
	public ByteString getWifiMaskBytes() {
		final Object ref = this.wifiMask_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.wifiMask_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int WIFIGATEWAY_FIELD_NUMBER = 30;
	private volatile Object wifiGateway_;
	/**
	 * <code>string wifiGateway = 30;</code>
	 * 
	 * @return The wifiGateway.
	 */
	@Override
	public String getWifiGateway() {
		final Object ref = this.wifiGateway_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.wifiGateway_ = s;
			return s;
		}
	}

	/**
	 * <code>string wifiGateway = 30;</code>
	 * 
	 * @return The bytes for wifiGateway.
	 */
	@Override
	public ByteString getWifiGatewayBytes() {
		final Object ref = this.wifiGateway_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.wifiGateway_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int WIFIMAC_FIELD_NUMBER = 31;
	private volatile Object wifiMac_;
	/**
	 * <code>string wifiMac = 31;</code>
	 * 
	 * @return The wifiMac.
	 */
	@Override
	public String getWifiMac() {
		final Object ref = this.wifiMac_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.wifiMac_ = s;
			return s;
		}
	}

	/**
	 * <code>string wifiMac = 31;</code>
	 * 
	 * @return The bytes for wifiMac.
	 */
	@Override
	public ByteString getWifiMacBytes() {
		final Object ref = this.wifiMac_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.wifiMac_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SPEED_FIELD_NUMBER = 32;
	private volatile Object speed_;
	/**
	 * <code>string speed = 32;</code>
	 * 
	 * @return The speed.
	 */
	@Override
	public String getSpeed() {
		final Object ref = this.speed_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.speed_ = s;
			return s;
		}
	}

	/**
	 * <code>string speed = 32;</code>
	 * 
	 * @return The bytes for speed.
	 */
	@Override
	public ByteString getSpeedBytes() {
		final Object ref = this.speed_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.speed_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SIGNALINTENSITY_FIELD_NUMBER = 33;
	private volatile Object signalIntensity_;
	/**
	 * <code>string signalIntensity = 33;</code>
	 * 
	 * @return The signalIntensity.
	 */
	@Override
	public String getSignalIntensity() {
		final Object ref = this.signalIntensity_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.signalIntensity_ = s;
			return s;
		}
	}

	/**
	 * <code>string signalIntensity = 33;</code>
	 * 
	 * @return The bytes for signalIntensity.
	 */
	@Override
	public ByteString getSignalIntensityBytes() {
		final Object ref = this.signalIntensity_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.signalIntensity_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int FREQUENCY_FIELD_NUMBER = 34;
	private volatile Object frequency_;
	/**
	 * <code>string frequency = 34;</code>
	 * 
	 * @return The frequency.
	 */
	@Override
	public String getFrequency() {
		final Object ref = this.frequency_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.frequency_ = s;
			return s;
		}
	}

	/**
	 * <code>string frequency = 34;</code>
	 * 
	 * @return The bytes for frequency.
	 */
	@Override
	public ByteString getFrequencyBytes() {
		final Object ref = this.frequency_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.frequency_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int CHANNEL_FIELD_NUMBER = 35;
	private volatile Object channel_;
	/**
	 * <code>string channel = 35;</code>
	 * 
	 * @return The channel.
	 */
	@Override
	public String getChannel() {
		final Object ref = this.channel_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.channel_ = s;
			return s;
		}
	}

	/**
	 * <code>string channel = 35;</code>
	 * 
	 * @return The bytes for channel.
	 */
	@Override
	public ByteString getChannelBytes() {
		final Object ref = this.channel_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.channel_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int IMEI_FIELD_NUMBER = 36;
	private volatile Object imei_;
	/**
	 * <code>string imei = 36;</code>
	 * 
	 * @return The imei.
	 */
	@Override
	public String getImei() {
		final Object ref = this.imei_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.imei_ = s;
			return s;
		}
	}

	/**
	 * <code>string imei = 36;</code>
	 * 
	 * @return The bytes for imei.
	 */
	@Override
	public ByteString getImeiBytes() {
		final Object ref = this.imei_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.imei_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ICCID_FIELD_NUMBER = 37;
	private volatile Object iccid_;
	/**
	 * <code>string iccid = 37;</code>
	 * 
	 * @return The iccid.
	 */
	@Override
	public String getIccid() {
		final Object ref = this.iccid_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.iccid_ = s;
			return s;
		}
	}

	/**
	 * <code>string iccid = 37;</code>
	 * 
	 * @return The bytes for iccid.
	 */
	@Override
	public ByteString getIccidBytes() {
		final Object ref = this.iccid_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.iccid_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SIMIP_FIELD_NUMBER = 38;
	private volatile Object simIp_;
	/**
	 * <code>string simIp = 38;</code>
	 * 
	 * @return The simIp.
	 */
	@Override
	public String getSimIp() {
		final Object ref = this.simIp_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.simIp_ = s;
			return s;
		}
	}

	/**
	 * <code>string simIp = 38;</code>
	 * 
	 * @return The bytes for simIp.
	 */
	@Override
	public ByteString getSimIpBytes() {
		final Object ref = this.simIp_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.simIp_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SIMMASK_FIELD_NUMBER = 39;
	private volatile Object simMask_;
	/**
	 * <code>string simMask = 39;</code>
	 * 
	 * @return The simMask.
	 */
	@Override
	public String getSimMask() {
		final Object ref = this.simMask_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.simMask_ = s;
			return s;
		}
	}

	/**
	 * <code>string simMask = 39;</code>
	 * 
	 * @return The bytes for simMask.
	 */
	@Override
	public ByteString getSimMaskBytes() {
		final Object ref = this.simMask_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.simMask_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SIMGATEWAY_FIELD_NUMBER = 40;
	private volatile Object simGateway_;
	/**
	 * <code>string simGateway = 40;</code>
	 * 
	 * @return The simGateway.
	 */
	@Override
	public String getSimGateway() {
		final Object ref = this.simGateway_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.simGateway_ = s;
			return s;
		}
	}

	/**
	 * <code>string simGateway = 40;</code>
	 * 
	 * @return The bytes for simGateway.
	 */
	@Override
	public ByteString getSimGatewayBytes() {
		final Object ref = this.simGateway_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.simGateway_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SIMMAC_FIELD_NUMBER = 41;
	private volatile Object simMac_;
	/**
	 * <code>string simMac = 41;</code>
	 * 
	 * @return The simMac.
	 */
	@Override
	public String getSimMac() {
		final Object ref = this.simMac_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.simMac_ = s;
			return s;
		}
	}

	/**
	 * <code>string simMac = 41;</code>
	 * 
	 * @return The bytes for simMac.
	 */
	@Override
	public ByteString getSimMacBytes() {
		final Object ref = this.simMac_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.simMac_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int ISP_FIELD_NUMBER = 42;
	private volatile Object isp_;
	/**
	 * <code>string isp = 42;</code>
	 * 
	 * @return The isp.
	 */
	@Override
	public String getIsp() {
		final Object ref = this.isp_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.isp_ = s;
			return s;
		}
	}

	/**
	 * <code>string isp = 42;</code>
	 * 
	 * @return The bytes for isp.
	 */
	@Override
	public ByteString getIspBytes() {
		final Object ref = this.isp_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.isp_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SIMSIGNAL_FIELD_NUMBER = 43;
	private volatile Object simSignal_;
	/**
	 * <code>string simSignal = 43;</code>
	 * 
	 * @return The simSignal.
	 */
	@Override
	public String getSimSignal() {
		final Object ref = this.simSignal_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.simSignal_ = s;
			return s;
		}
	}

	/**
	 * <code>string simSignal = 43;</code>
	 * 
	 * @return The bytes for simSignal.
	 */
	@Override
	public ByteString getSimSignalBytes() {
		final Object ref = this.simSignal_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.simSignal_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int CAMERARESOLUTION_FIELD_NUMBER = 44;
	private volatile Object cameraResolution_;
	/**
	 * <code>string cameraResolution = 44;</code>
	 * 
	 * @return The cameraResolution.
	 */
	@Override
	public String getCameraResolution() {
		final Object ref = this.cameraResolution_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.cameraResolution_ = s;
			return s;
		}
	}

	/**
	 * <code>string cameraResolution = 44;</code>
	 * 
	 * @return The bytes for cameraResolution.
	 */
	@Override
	public ByteString getCameraResolutionBytes() {
		final Object ref = this.cameraResolution_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.cameraResolution_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SENSORSIZE_FIELD_NUMBER = 45;
	private volatile Object sensorSize_;
	/**
	 * <code>string sensorSize = 45;</code>
	 * 
	 * @return The sensorSize.
	 */
	@Override
	public String getSensorSize() {
		final Object ref = this.sensorSize_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.sensorSize_ = s;
			return s;
		}
	}

	/**
	 * <code>string sensorSize = 45;</code>
	 * 
	 * @return The bytes for sensorSize.
	 */
	@Override
	public ByteString getSensorSizeBytes() {
		final Object ref = this.sensorSize_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.sensorSize_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int FOCAL_FIELD_NUMBER = 46;
	private volatile Object focal_;
	/**
	 * <code>string focal = 46;</code>
	 * 
	 * @return The focal.
	 */
	@Override
	public String getFocal() {
		final Object ref = this.focal_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.focal_ = s;
			return s;
		}
	}

	/**
	 * <code>string focal = 46;</code>
	 * 
	 * @return The bytes for focal.
	 */
	@Override
	public ByteString getFocalBytes() {
		final Object ref = this.focal_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.focal_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int TBSVERSION_FIELD_NUMBER = 47;
	private volatile Object tbsVersion_;
	/**
	 * <code>string tbsVersion = 47;</code>
	 * 
	 * @return The tbsVersion.
	 */
	@Override
	public String getTbsVersion() {
		final Object ref = this.tbsVersion_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.tbsVersion_ = s;
			return s;
		}
	}

	/**
	 * <code>string tbsVersion = 47;</code>
	 * 
	 * @return The bytes for tbsVersion.
	 */
	@Override
	public ByteString getTbsVersionBytes() {
		final Object ref = this.tbsVersion_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.tbsVersion_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SNCODE_FIELD_NUMBER = 48;
	/**
	 * Highest field number in the message, 48, with tag 386. It follows the same storage rule as
	 * the other string fields.
	 */
	private volatile Object snCode_;
	/**
	 * <code>string snCode = 48;</code>
	 * 
	 * @return The snCode.
	 */
	@Override
	public String getSnCode() {
		final Object ref = this.snCode_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			this.snCode_ = s;
			return s;
		}
	}

	/**
	 * <code>string snCode = 48;</code>
	 * 
	 * @return The bytes for snCode.
	 */
	@Override
	public ByteString getSnCodeBytes() {
		final Object ref = this.snCode_;
		if (ref instanceof String) {
			final ByteString b = ByteString.copyFromUtf8((String) ref);
			this.snCode_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * -1 means not yet checked, 0 means false and 1 means true. Only -1 and 1 ever occur, because
	 * the schema has no required fields.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		final byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// No required fields and no message-typed fields, so the first check always records true.
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Fields whose UTF-8 form is empty are not written, so "" never appears on the wire and
		// decodes back to "" from the default. Calling getCpuNameBytes also stores the bytes,
		// which writeString below then reuses.
		if (!getCpuNameBytes().isEmpty()) {
			// One tag byte 0x0A, then a varint length, then the UTF-8 bytes.
			GeneratedMessageV3.writeString(output, 1, this.cpuName_);
		}
		if (!getCpuCoresBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 2, this.cpuCores_);
		}
		if (!getCpuMhzBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 3, this.cpuMhz_);
		}
		if (!getPurveyorBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 4, this.purveyor_);
		}
		if (!getGpuNameBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 5, this.gpuName_);
		}
		if (!getOpenglVersionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 6, this.openglVersion_);
		}
		if (!getResolutionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 7, this.resolution_);
		}
		if (!getPpiBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 8, this.ppi_);
		}
		if (!getDpiBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 9, this.dpi_);
		}
		if (!getScreenSizeBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 10, this.screenSize_);
		}
		if (!getAspectRatioBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 11, this.aspectRatio_);
		}
		if (!getRateBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 12, this.rate_);
		}
		if (!getCacheSizeBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 13, this.cacheSize_);
		}
		if (!getCacheUsedSizeBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 14, this.cacheUsedSize_);
		}
		if (!getDiskBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 15, this.disk_);
		}
		// Tag 130 here, written as the two bytes 0x82 0x01.
		if (!getDiskUsedBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 16, this.diskUsed_);
		}
		if (!getHasBluetoothBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 17, this.hasBluetooth_);
		}
		if (!getOsBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 18, this.os_);
		}
		if (!getAndroidVersionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 19, this.androidVersion_);
		}
		if (!getApiBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 20, this.api_);
		}
		if (!getSplBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 21, this.spl_);
		}
		if (!getOsVersionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 22, this.osVersion_);
		}
		if (!getWebviewVersionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 23, this.webviewVersion_);
		}
		if (!getIpBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 24, this.ip_);
		}
		if (!getMaskBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 25, this.mask_);
		}
		if (!getGatewayBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 26, this.gateway_);
		}
		if (!getMacBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 27, this.mac_);
		}
		if (!getWifiIpBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 28, this.wifiIp_);
		}
		if (!getWifiMaskBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 29, this.wifiMask_);
		}
		if (!getWifiGatewayBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 30, this.wifiGateway_);
		}
		if (!getWifiMacBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 31, this.wifiMac_);
		}
		if (!getSpeedBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 32, this.speed_);
		}
		if (!getSignalIntensityBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 33, this.signalIntensity_);
		}
		if (!getFrequencyBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 34, this.frequency_);
		}
		if (!getChannelBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 35, this.channel_);
		}
		if (!getImeiBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 36, this.imei_);
		}
		if (!getIccidBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 37, this.iccid_);
		}
		if (!getSimIpBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 38, this.simIp_);
		}
		if (!getSimMaskBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 39, this.simMask_);
		}
		if (!getSimGatewayBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 40, this.simGateway_);
		}
		if (!getSimMacBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 41, this.simMac_);
		}
		if (!getIspBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 42, this.isp_);
		}
		if (!getSimSignalBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 43, this.simSignal_);
		}
		if (!getCameraResolutionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 44, this.cameraResolution_);
		}
		if (!getSensorSizeBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 45, this.sensorSize_);
		}
		if (!getFocalBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 46, this.focal_);
		}
		if (!getTbsVersionBytes().isEmpty()) {
			GeneratedMessageV3.writeString(output, 47, this.tbsVersion_);
		}
		if (!getSnCodeBytes().isEmpty()) {
			// Tag 386, written as 0x82 0x03.
			GeneratedMessageV3.writeString(output, 48, this.snCode_);
		}
		// Unknown fields are written after all known fields, in the order they were collected.
		this.unknownFields.writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize is -1 until the first call. The message is immutable, so later calls return
		// the cached total.
		int size = this.memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		// Example: cpuName "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5 bytes. A
		// value of 128 bytes or more needs a two-byte length.
		if (!getCpuNameBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(1, this.cpuName_);
		}
		if (!getCpuCoresBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(2, this.cpuCores_);
		}
		if (!getCpuMhzBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(3, this.cpuMhz_);
		}
		if (!getPurveyorBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(4, this.purveyor_);
		}
		if (!getGpuNameBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(5, this.gpuName_);
		}
		if (!getOpenglVersionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(6, this.openglVersion_);
		}
		if (!getResolutionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(7, this.resolution_);
		}
		if (!getPpiBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(8, this.ppi_);
		}
		if (!getDpiBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(9, this.dpi_);
		}
		if (!getScreenSizeBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(10, this.screenSize_);
		}
		if (!getAspectRatioBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(11, this.aspectRatio_);
		}
		if (!getRateBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(12, this.rate_);
		}
		if (!getCacheSizeBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(13, this.cacheSize_);
		}
		if (!getCacheUsedSizeBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(14, this.cacheUsedSize_);
		}
		if (!getDiskBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(15, this.disk_);
		}
		// Example: diskUsed "abc" costs 2 tag bytes + 1 length byte + 3 data bytes = 6 bytes, one
		// more than fields 1 to 15.
		if (!getDiskUsedBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(16, this.diskUsed_);
		}
		if (!getHasBluetoothBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(17, this.hasBluetooth_);
		}
		if (!getOsBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(18, this.os_);
		}
		if (!getAndroidVersionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(19, this.androidVersion_);
		}
		if (!getApiBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(20, this.api_);
		}
		if (!getSplBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(21, this.spl_);
		}
		if (!getOsVersionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(22, this.osVersion_);
		}
		if (!getWebviewVersionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(23, this.webviewVersion_);
		}
		if (!getIpBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(24, this.ip_);
		}
		if (!getMaskBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(25, this.mask_);
		}
		if (!getGatewayBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(26, this.gateway_);
		}
		if (!getMacBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(27, this.mac_);
		}
		if (!getWifiIpBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(28, this.wifiIp_);
		}
		if (!getWifiMaskBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(29, this.wifiMask_);
		}
		if (!getWifiGatewayBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(30, this.wifiGateway_);
		}
		if (!getWifiMacBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(31, this.wifiMac_);
		}
		if (!getSpeedBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(32, this.speed_);
		}
		if (!getSignalIntensityBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(33, this.signalIntensity_);
		}
		if (!getFrequencyBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(34, this.frequency_);
		}
		if (!getChannelBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(35, this.channel_);
		}
		if (!getImeiBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(36, this.imei_);
		}
		if (!getIccidBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(37, this.iccid_);
		}
		if (!getSimIpBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(38, this.simIp_);
		}
		if (!getSimMaskBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(39, this.simMask_);
		}
		if (!getSimGatewayBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(40, this.simGateway_);
		}
		if (!getSimMacBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(41, this.simMac_);
		}
		if (!getIspBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(42, this.isp_);
		}
		if (!getSimSignalBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(43, this.simSignal_);
		}
		if (!getCameraResolutionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(44, this.cameraResolution_);
		}
		if (!getSensorSizeBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(45, this.sensorSize_);
		}
		if (!getFocalBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(46, this.focal_);
		}
		if (!getTbsVersionBytes().isEmpty()) {
			size += GeneratedMessageV3.computeStringSize(47, this.tbsVersion_);
		}
		if (!getSnCodeBytes().isEmpty()) {
			// Example: snCode "abc" costs 2 + 1 + 3 = 6 bytes. A 200-byte value costs 2 + 2 + 200
			// = 204 bytes.
			size += GeneratedMessageV3.computeStringSize(48, this.snCode_);
		}
		// Must match what writeTo emits, including the unknown fields, or length-prefixed framing
		// will be off.
		size += this.unknownFields.getSerializedSize();
		// Cached only after the full sum, so a thread that sees -1 simply recomputes the same
		// value.
		this.memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		// Non-TerInfo arguments go to the base comparison rather than returning false directly.
		if (!(obj instanceof TerInfo)) {
			return super.equals(obj);
		}
		final TerInfo other = (TerInfo) obj;

		// Compares through the String getters, so one side holding bytes and the other holding
		// text still compares equal. These calls may also switch the stored form.
		if (!getCpuName().equals(other.getCpuName()))
			return false;
		if (!getCpuCores().equals(other.getCpuCores()))
			return false;
		if (!getCpuMhz().equals(other.getCpuMhz()))
			return false;
		if (!getPurveyor().equals(other.getPurveyor()))
			return false;
		if (!getGpuName().equals(other.getGpuName()))
			return false;
		if (!getOpenglVersion().equals(other.getOpenglVersion()))
			return false;
		if (!getResolution().equals(other.getResolution()))
			return false;
		if (!getPpi().equals(other.getPpi()))
			return false;
		if (!getDpi().equals(other.getDpi()))
			return false;
		if (!getScreenSize().equals(other.getScreenSize()))
			return false;
		if (!getAspectRatio().equals(other.getAspectRatio()))
			return false;
		if (!getRate().equals(other.getRate()))
			return false;
		if (!getCacheSize().equals(other.getCacheSize()))
			return false;
		if (!getCacheUsedSize().equals(other.getCacheUsedSize()))
			return false;
		if (!getDisk().equals(other.getDisk()))
			return false;
		if (!getDiskUsed().equals(other.getDiskUsed()))
			return false;
		if (!getHasBluetooth().equals(other.getHasBluetooth()))
			return false;
		if (!getOs().equals(other.getOs()))
			return false;
		if (!getAndroidVersion().equals(other.getAndroidVersion()))
			return false;
		if (!getApi().equals(other.getApi()))
			return false;
		if (!getSpl().equals(other.getSpl()))
			return false;
		if (!getOsVersion().equals(other.getOsVersion()))
			return false;
		if (!getWebviewVersion().equals(other.getWebviewVersion()))
			return false;
		if (!getIp().equals(other.getIp()))
			return false;
		if (!getMask().equals(other.getMask()))
			return false;
		if (!getGateway().equals(other.getGateway()))
			return false;
		if (!getMac().equals(other.getMac()))
			return false;
		if (!getWifiIp().equals(other.getWifiIp()))
			return false;
		if (!getWifiMask().equals(other.getWifiMask()))
			return false;
		if (!getWifiGateway().equals(other.getWifiGateway()))
			return false;
		if (!getWifiMac().equals(other.getWifiMac()))
			return false;
		if (!getSpeed().equals(other.getSpeed()))
			return false;
		if (!getSignalIntensity().equals(other.getSignalIntensity()))
			return false;
		if (!getFrequency().equals(other.getFrequency()))
			return false;
		if (!getChannel().equals(other.getChannel()))
			return false;
		if (!getImei().equals(other.getImei()))
			return false;
		if (!getIccid().equals(other.getIccid()))
			return false;
		if (!getSimIp().equals(other.getSimIp()))
			return false;
		if (!getSimMask().equals(other.getSimMask()))
			return false;
		if (!getSimGateway().equals(other.getSimGateway()))
			return false;
		if (!getSimMac().equals(other.getSimMac()))
			return false;
		if (!getIsp().equals(other.getIsp()))
			return false;
		if (!getSimSignal().equals(other.getSimSignal()))
			return false;
		if (!getCameraResolution().equals(other.getCameraResolution()))
			return false;
		if (!getSensorSize().equals(other.getSensorSize()))
			return false;
		if (!getFocal().equals(other.getFocal()))
			return false;
		if (!getTbsVersion().equals(other.getTbsVersion()))
			return false;
		if (!getSnCode().equals(other.getSnCode()))
			return false;
		// Messages with equal known fields but different unknown fields are not equal.
		if (!this.unknownFields.equals(other.unknownFields))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A computed hash of exactly 0 is indistinguishable from "not computed", so such a message
		// recomputes on every call.
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		}

		// Each field mixes in its number, with factor 37, and then its value, with factor 53, in
		// field-number order. Int arithmetic wraps silently, and the result must stay consistent
		// with equals.
		int hash = 41;
		// Uses TerInfo's message descriptor, so two message types with the same field values hash
		// differently.
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + CPUNAME_FIELD_NUMBER;
		hash = (53 * hash) + getCpuName().hashCode();
		hash = (37 * hash) + CPUCORES_FIELD_NUMBER;
		hash = (53 * hash) + getCpuCores().hashCode();
		hash = (37 * hash) + CPUMHZ_FIELD_NUMBER;
		hash = (53 * hash) + getCpuMhz().hashCode();
		hash = (37 * hash) + PURVEYOR_FIELD_NUMBER;
		hash = (53 * hash) + getPurveyor().hashCode();
		hash = (37 * hash) + GPUNAME_FIELD_NUMBER;
		hash = (53 * hash) + getGpuName().hashCode();
		hash = (37 * hash) + OPENGLVERSION_FIELD_NUMBER;
		hash = (53 * hash) + getOpenglVersion().hashCode();
		hash = (37 * hash) + RESOLUTION_FIELD_NUMBER;
		hash = (53 * hash) + getResolution().hashCode();
		hash = (37 * hash) + PPI_FIELD_NUMBER;
		hash = (53 * hash) + getPpi().hashCode();
		hash = (37 * hash) + DPI_FIELD_NUMBER;
		hash = (53 * hash) + getDpi().hashCode();
		hash = (37 * hash) + SCREENSIZE_FIELD_NUMBER;
		hash = (53 * hash) + getScreenSize().hashCode();
		hash = (37 * hash) + ASPECTRATIO_FIELD_NUMBER;
		hash = (53 * hash) + getAspectRatio().hashCode();
		hash = (37 * hash) + RATE_FIELD_NUMBER;
		hash = (53 * hash) + getRate().hashCode();
		hash = (37 * hash) + CACHESIZE_FIELD_NUMBER;
		hash = (53 * hash) + getCacheSize().hashCode();
		hash = (37 * hash) + CACHEUSEDSIZE_FIELD_NUMBER;
		hash = (53 * hash) + getCacheUsedSize().hashCode();
		hash = (37 * hash) + DISK_FIELD_NUMBER;
		hash = (53 * hash) + getDisk().hashCode();
		hash = (37 * hash) + DISKUSED_FIELD_NUMBER;
		hash = (53 * hash) + getDiskUsed().hashCode();
		hash = (37 * hash) + HASBLUETOOTH_FIELD_NUMBER;
		hash = (53 * hash) + getHasBluetooth().hashCode();
		hash = (37 * hash) + OS_FIELD_NUMBER;
		hash = (53 * hash) + getOs().hashCode();
		hash = (37 * hash) + ANDROIDVERSION_FIELD_NUMBER;
		hash = (53 * hash) + getAndroidVersion().hashCode();
		hash = (37 * hash) + API_FIELD_NUMBER;
		hash = (53 * hash) + getApi().hashCode();
		hash = (37 * hash) + SPL_FIELD_NUMBER;
		hash = (53 * hash) + getSpl().hashCode();
		hash = (37 * hash) + OSVERSION_FIELD_NUMBER;
		hash = (53 * hash) + getOsVersion().hashCode();
		hash = (37 * hash) + WEBVIEWVERSION_FIELD_NUMBER;
		hash = (53 * hash) + getWebviewVersion().hashCode();
		hash = (37 * hash) + IP_FIELD_NUMBER;
		hash = (53 * hash) + getIp().hashCode();
		hash = (37 * hash) + MASK_FIELD_NUMBER;
		hash = (53 * hash) + getMask().hashCode();
		hash = (37 * hash) + GATEWAY_FIELD_NUMBER;
		hash = (53 * hash) + getGateway().hashCode();
		hash = (37 * hash) + MAC_FIELD_NUMBER;
		hash = (53 * hash) + getMac().hashCode();
		hash = (37 * hash) + WIFIIP_FIELD_NUMBER;
		hash = (53 * hash) + getWifiIp().hashCode();
		hash = (37 * hash) + WIFIMASK_FIELD_NUMBER;
		hash = (53 * hash) + getWifiMask().hashCode();
		hash = (37 * hash) + WIFIGATEWAY_FIELD_NUMBER;
		hash = (53 * hash) + getWifiGateway().hashCode();
		hash = (37 * hash) + WIFIMAC_FIELD_NUMBER;
		hash = (53 * hash) + getWifiMac().hashCode();
		hash = (37 * hash) + SPEED_FIELD_NUMBER;
		hash = (53 * hash) + getSpeed().hashCode();
		hash = (37 * hash) + SIGNALINTENSITY_FIELD_NUMBER;
		hash = (53 * hash) + getSignalIntensity().hashCode();
		hash = (37 * hash) + FREQUENCY_FIELD_NUMBER;
		hash = (53 * hash) + getFrequency().hashCode();
		hash = (37 * hash) + CHANNEL_FIELD_NUMBER;
		hash = (53 * hash) + getChannel().hashCode();
		hash = (37 * hash) + IMEI_FIELD_NUMBER;
		hash = (53 * hash) + getImei().hashCode();
		hash = (37 * hash) + ICCID_FIELD_NUMBER;
		hash = (53 * hash) + getIccid().hashCode();
		hash = (37 * hash) + SIMIP_FIELD_NUMBER;
		hash = (53 * hash) + getSimIp().hashCode();
		hash = (37 * hash) + SIMMASK_FIELD_NUMBER;
		hash = (53 * hash) + getSimMask().hashCode();
		hash = (37 * hash) + SIMGATEWAY_FIELD_NUMBER;
		hash = (53 * hash) + getSimGateway().hashCode();
		hash = (37 * hash) + SIMMAC_FIELD_NUMBER;
		hash = (53 * hash) + getSimMac().hashCode();
		hash = (37 * hash) + ISP_FIELD_NUMBER;
		hash = (53 * hash) + getIsp().hashCode();
		hash = (37 * hash) + SIMSIGNAL_FIELD_NUMBER;
		hash = (53 * hash) + getSimSignal().hashCode();
		hash = (37 * hash) + CAMERARESOLUTION_FIELD_NUMBER;
		hash = (53 * hash) + getCameraResolution().hashCode();
		hash = (37 * hash) + SENSORSIZE_FIELD_NUMBER;
		hash = (53 * hash) + getSensorSize().hashCode();
		hash = (37 * hash) + FOCAL_FIELD_NUMBER;
		hash = (53 * hash) + getFocal().hashCode();
		hash = (37 * hash) + TBSVERSION_FIELD_NUMBER;
		hash = (53 * hash) + getTbsVersion().hashCode();
		hash = (37 * hash) + SNCODE_FIELD_NUMBER;
		hash = (53 * hash) + getSnCode().hashCode();
		// Unknown fields enter last with factor 29, matching their place in equals.
		hash = (29 * hash) + this.unknownFields.hashCode();
		// Safe to cache because a built message never changes its field values.
		this.memoizedHashCode = hash;
		return hash;
	}

	/**
	 * In-memory inputs report malformed data as InvalidProtocolBufferException and do not throw
	 * plain IOException.
	 */
	public static TerInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TerInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static TerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TerInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static TerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TerInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	/**
	 * Reads the stream to its end as one message. Use parseDelimitedFrom when several messages
	 * share a stream.
	 */
	public static TerInfo parseFrom(InputStream input) throws java.io.IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static TerInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then exactly that many bytes. It returns null if the stream
	 * is already at its end.
	 */
	public static TerInfo parseDelimitedFrom(InputStream input) throws java.io.IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static TerInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads from the current position until the stream's limit or a zero tag.
	 */
	public static TerInfo parseFrom(CodedInputStream input) throws java.io.IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static TerInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// The default instance hands out a fresh builder without merging, so every field starts as
		// "".
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(TerInfo prototype) {
		// Merging onto empty defaults means empty fields in prototype stay empty. The result
		// equals a copy of prototype.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// Skips the merge for the default instance, because every field there is already "".
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		// Parent form used when this builder sits inside another builder, so changes can be
		// reported upward.
		final Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * Protobuf type {@code TerInfo}
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TerInfoOrBuilder {
		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_TerInfo_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_TerInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TerInfo.class, Builder.class);
		}

		// Construct using TerInfoRes.TerInfo.newBuilder()
		private Builder() {
			// Nothing needs forcing here, since the message has no message-typed fields.
			maybeForceBuilderInitialization();
		}

		private Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		private void maybeForceBuilderInitialization() {
			if (TerInfo.alwaysUseFieldBuilders) {
			}
		}

		@Override
		public Builder clear() {
			// The base clear resets the unknown fields. The lines after it reset each string to
			// "".
			super.clear();
			this.cpuName_ = "";

			this.cpuCores_ = "";

			this.cpuMhz_ = "";

			this.purveyor_ = "";

			this.gpuName_ = "";

			this.openglVersion_ = "";

			this.resolution_ = "";

			this.ppi_ = "";

			this.dpi_ = "";

			this.screenSize_ = "";

			this.aspectRatio_ = "";

			this.rate_ = "";

			this.cacheSize_ = "";

			this.cacheUsedSize_ = "";

			this.disk_ = "";

			this.diskUsed_ = "";

			this.hasBluetooth_ = "";

			this.os_ = "";

			this.androidVersion_ = "";

			this.api_ = "";

			this.spl_ = "";

			this.osVersion_ = "";

			this.webviewVersion_ = "";

			this.ip_ = "";

			this.mask_ = "";

			this.gateway_ = "";

			this.mac_ = "";

			this.wifiIp_ = "";

			this.wifiMask_ = "";

			this.wifiGateway_ = "";

			this.wifiMac_ = "";

			this.speed_ = "";

			this.signalIntensity_ = "";

			this.frequency_ = "";

			this.channel_ = "";

			this.imei_ = "";

			this.iccid_ = "";

			this.simIp_ = "";

			this.simMask_ = "";

			this.simGateway_ = "";

			this.simMac_ = "";

			this.isp_ = "";

			this.simSignal_ = "";

			this.cameraResolution_ = "";

			this.sensorSize_ = "";

			this.focal_ = "";

			this.tbsVersion_ = "";

			this.snCode_ = "";

			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return internal_static_TerInfo_descriptor;
		}

		@Override
		public TerInfo getDefaultInstanceForType() {
			return TerInfo.getDefaultInstance();
		}

		@Override
		public TerInfo build() {
			final TerInfo result = buildPartial();
			// isInitialized always returns true for this type, so this branch is never taken. A
			// built message is always usable.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public TerInfo buildPartial() {
			// The result takes the builder's unknown fields. The string fields are then copied by
			// reference, so later setter calls on this builder replace references and do not
			// affect the result.
			final TerInfo result = new TerInfo(this);
			result.cpuName_ = this.cpuName_;
			result.cpuCores_ = this.cpuCores_;
			result.cpuMhz_ = this.cpuMhz_;
			result.purveyor_ = this.purveyor_;
			result.gpuName_ = this.gpuName_;
			result.openglVersion_ = this.openglVersion_;
			result.resolution_ = this.resolution_;
			result.ppi_ = this.ppi_;
			result.dpi_ = this.dpi_;
			result.screenSize_ = this.screenSize_;
			result.aspectRatio_ = this.aspectRatio_;
			result.rate_ = this.rate_;
			result.cacheSize_ = this.cacheSize_;
			result.cacheUsedSize_ = this.cacheUsedSize_;
			result.disk_ = this.disk_;
			result.diskUsed_ = this.diskUsed_;
			result.hasBluetooth_ = this.hasBluetooth_;
			result.os_ = this.os_;
			result.androidVersion_ = this.androidVersion_;
			result.api_ = this.api_;
			result.spl_ = this.spl_;
			result.osVersion_ = this.osVersion_;
			result.webviewVersion_ = this.webviewVersion_;
			result.ip_ = this.ip_;
			result.mask_ = this.mask_;
			result.gateway_ = this.gateway_;
			result.mac_ = this.mac_;
			result.wifiIp_ = this.wifiIp_;
			result.wifiMask_ = this.wifiMask_;
			result.wifiGateway_ = this.wifiGateway_;
			result.wifiMac_ = this.wifiMac_;
			result.speed_ = this.speed_;
			result.signalIntensity_ = this.signalIntensity_;
			result.frequency_ = this.frequency_;
			result.channel_ = this.channel_;
			result.imei_ = this.imei_;
			result.iccid_ = this.iccid_;
			result.simIp_ = this.simIp_;
			result.simMask_ = this.simMask_;
			result.simGateway_ = this.simGateway_;
			result.simMac_ = this.simMac_;
			result.isp_ = this.isp_;
			result.simSignal_ = this.simSignal_;
			result.cameraResolution_ = this.cameraResolution_;
			result.sensorSize_ = this.sensorSize_;
			result.focal_ = this.focal_;
			result.tbsVersion_ = this.tbsVersion_;
			result.snCode_ = this.snCode_;
			// Lets the base builder know a message was produced from its current state.
			onBuilt();
			return result;
		}

		@Override
		public Builder clone() {
			return super.clone();
		}

		@Override
		public Builder setField(Descriptors.FieldDescriptor field, Object value) {
			return super.setField(field, value);
		}

		@Override
		public Builder clearField(Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		@Override
		public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		@Override
		public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
			return super.addRepeatedField(field, value);
		}

		@Override
		public Builder mergeFrom(Message other) {
			// TerInfo arguments take the field-by-field path below. Anything else goes through the
			// descriptor-based merge, which rejects messages of a different type.
			if (other instanceof TerInfo) {
				return mergeFrom((TerInfo) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(TerInfo other) {
			// Identity check only. A separately built all-empty message still walks every field,
			// and each check below skips it.
			if (other == TerInfo.getDefaultInstance())
				return this;
			// Only non-empty values overwrite. An empty field in other cannot clear a value
			// already in this builder; use clearCpuName for that.
			if (!other.getCpuName().isEmpty()) {
				// Takes other's stored form, String or ByteString, as it is, without converting.
				this.cpuName_ = other.cpuName_;
				onChanged();
			}
			if (!other.getCpuCores().isEmpty()) {
				this.cpuCores_ = other.cpuCores_;
				onChanged();
			}
			if (!other.getCpuMhz().isEmpty()) {
				this.cpuMhz_ = other.cpuMhz_;
				onChanged();
			}
			if (!other.getPurveyor().isEmpty()) {
				this.purveyor_ = other.purveyor_;
				onChanged();
			}
			if (!other.getGpuName().isEmpty()) {
				this.gpuName_ = other.gpuName_;
				onChanged();
			}
			if (!other.getOpenglVersion().isEmpty()) {
				this.openglVersion_ = other.openglVersion_;
				onChanged();
			}
			if (!other.getResolution().isEmpty()) {
				this.resolution_ = other.resolution_;
				onChanged();
			}
			if (!other.getPpi().isEmpty()) {
				this.ppi_ = other.ppi_;
				onChanged();
			}
			if (!other.getDpi().isEmpty()) {
				this.dpi_ = other.dpi_;
				onChanged();
			}
			if (!other.getScreenSize().isEmpty()) {
				this.screenSize_ = other.screenSize_;
				onChanged();
			}
			if (!other.getAspectRatio().isEmpty()) {
				this.aspectRatio_ = other.aspectRatio_;
				onChanged();
			}
			if (!other.getRate().isEmpty()) {
				this.rate_ = other.rate_;
				onChanged();
			}
			if (!other.getCacheSize().isEmpty()) {
				this.cacheSize_ = other.cacheSize_;
				onChanged();
			}
			if (!other.getCacheUsedSize().isEmpty()) {
				this.cacheUsedSize_ = other.cacheUsedSize_;
				onChanged();
			}
			if (!other.getDisk().isEmpty()) {
				this.disk_ = other.disk_;
				onChanged();
			}
			if (!other.getDiskUsed().isEmpty()) {
				this.diskUsed_ = other.diskUsed_;
				onChanged();
			}
			if (!other.getHasBluetooth().isEmpty()) {
				this.hasBluetooth_ = other.hasBluetooth_;
				onChanged();
			}
			if (!other.getOs().isEmpty()) {
				this.os_ = other.os_;
				onChanged();
			}
			if (!other.getAndroidVersion().isEmpty()) {
				this.androidVersion_ = other.androidVersion_;
				onChanged();
			}
			if (!other.getApi().isEmpty()) {
				this.api_ = other.api_;
				onChanged();
			}
			if (!other.getSpl().isEmpty()) {
				this.spl_ = other.spl_;
				onChanged();
			}
			if (!other.getOsVersion().isEmpty()) {
				this.osVersion_ = other.osVersion_;
				onChanged();
			}
			if (!other.getWebviewVersion().isEmpty()) {
				this.webviewVersion_ = other.webviewVersion_;
				onChanged();
			}
			if (!other.getIp().isEmpty()) {
				this.ip_ = other.ip_;
				onChanged();
			}
			if (!other.getMask().isEmpty()) {
				this.mask_ = other.mask_;
				onChanged();
			}
			if (!other.getGateway().isEmpty()) {
				this.gateway_ = other.gateway_;
				onChanged();
			}
			if (!other.getMac().isEmpty()) {
				this.mac_ = other.mac_;
				onChanged();
			}
			if (!other.getWifiIp().isEmpty()) {
				this.wifiIp_ = other.wifiIp_;
				onChanged();
			}
			if (!other.getWifiMask().isEmpty()) {
				this.wifiMask_ = other.wifiMask_;
				onChanged();
			}
			if (!other.getWifiGateway().isEmpty()) {
				this.wifiGateway_ = other.wifiGateway_;
				onChanged();
			}
			if (!other.getWifiMac().isEmpty()) {
				this.wifiMac_ = other.wifiMac_;
				onChanged();
			}
			if (!other.getSpeed().isEmpty()) {
				this.speed_ = other.speed_;
				onChanged();
			}
			if (!other.getSignalIntensity().isEmpty()) {
				this.signalIntensity_ = other.signalIntensity_;
				onChanged();
			}
			if (!other.getFrequency().isEmpty()) {
				this.frequency_ = other.frequency_;
				onChanged();
			}
			if (!other.getChannel().isEmpty()) {
				this.channel_ = other.channel_;
				onChanged();
			}
			if (!other.getImei().isEmpty()) {
				this.imei_ = other.imei_;
				onChanged();
			}
			if (!other.getIccid().isEmpty()) {
				this.iccid_ = other.iccid_;
				onChanged();
			}
			if (!other.getSimIp().isEmpty()) {
				this.simIp_ = other.simIp_;
				onChanged();
			}
			if (!other.getSimMask().isEmpty()) {
				this.simMask_ = other.simMask_;
				onChanged();
			}
			if (!other.getSimGateway().isEmpty()) {
				this.simGateway_ = other.simGateway_;
				onChanged();
			}
			if (!other.getSimMac().isEmpty()) {
				this.simMac_ = other.simMac_;
				onChanged();
			}
			if (!other.getIsp().isEmpty()) {
				this.isp_ = other.isp_;
				onChanged();
			}
			if (!other.getSimSignal().isEmpty()) {
				this.simSignal_ = other.simSignal_;
				onChanged();
			}
			if (!other.getCameraResolution().isEmpty()) {
				this.cameraResolution_ = other.cameraResolution_;
				onChanged();
			}
			if (!other.getSensorSize().isEmpty()) {
				this.sensorSize_ = other.sensorSize_;
				onChanged();
			}
			if (!other.getFocal().isEmpty()) {
				this.focal_ = other.focal_;
				onChanged();
			}
			if (!other.getTbsVersion().isEmpty()) {
				this.tbsVersion_ = other.tbsVersion_;
				onChanged();
			}
			if (!other.getSnCode().isEmpty()) {
				this.snCode_ = other.snCode_;
				onChanged();
			}
			// Unknown fields from other are added to, not substituted for, the ones already held.
			this.mergeUnknownFields(other.unknownFields);
			// Signals a change even when nothing was copied, so parent builders are notified at
			// least once per merge.
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			// No required fields, so a builder is always complete.
			return true;
		}

		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			TerInfo parsedMessage = null;
			try {
				// Partial parse: no initialization check, and a failure still yields what was
				// read.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// Recovers the fields read before the error, so they can be merged in the finally
				// block.
				parsedMessage = (TerInfo) e.getUnfinishedMessage();
				// Rethrows the underlying IOException when the parse error wrapped one, and the
				// parse error itself otherwise.
				throw e.unwrapIOException();
			} finally {
				// The builder keeps the fields read before a failure. A caller that catches the
				// exception sees a partly updated builder.
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Not volatile, unlike the message field, because a builder is confined to one thread
		 * while it is filled in. It uses the same String-or-ByteString storage.
		 */
		private Object cpuName_ = "";
		/**
		 * <code>string cpuName = 1;</code>
		 * 
		 * @return The cpuName.
		 */
		public String getCpuName() {
			final Object ref = this.cpuName_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.cpuName_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string cpuName = 1;</code>
		 * 
		 * @return The bytes for cpuName.
		 */
		public ByteString getCpuNameBytes() {
			final Object ref = this.cpuName_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cpuName_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string cpuName = 1;</code>
		 * 
		 * @param value The cpuName to set.
		 * @return This builder for chaining.
		 */
		public Builder setCpuName(String value) {
			// Null is rejected because a proto3 string has no null state. Pass "" or call
			// clearCpuName instead.
			if (value == null) {
				throw new NullPointerException();
			}

			this.cpuName_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string cpuName = 1;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearCpuName() {

			// Resets to the default instance's value, which the no-arg constructor sets to "".
			this.cpuName_ = getDefaultInstance().getCpuName();
			onChanged();
			return this;
		}

		/**
		 * <code>string cpuName = 1;</code>
		 * 
		 * @param value The bytes for cpuName to set.
		 * @return This builder for chaining.
		 */
		public Builder setCpuNameBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Rejects bytes that are not valid UTF-8 with IllegalArgumentException. This keeps
			// getCpuName decodable and keeps the wire form acceptable to readStringRequireUtf8
			// when it is parsed back.
			checkByteStringIsUtf8(value);

			// Stores the bytes as given. getCpuName decodes them on first use.
			this.cpuName_ = value;
			onChanged();
			return this;
		}

		private Object cpuCores_ = "";
		/**
		 * <code>string cpuCores = 2;</code>
		 * 
		 * @return The cpuCores.
		 */
		public String getCpuCores() {
			final Object ref = this.cpuCores_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.cpuCores_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string cpuCores = 2;</code>
		 * 
		 * @return The bytes for cpuCores.
		 */
		public ByteString getCpuCoresBytes() {
			final Object ref = this.cpuCores_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cpuCores_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string cpuCores = 2;</code>
		 * 
		 * @param value The cpuCores to set.
		 * @return This builder for chaining.
		 */
		public Builder setCpuCores(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.cpuCores_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string cpuCores = 2;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearCpuCores() {

			this.cpuCores_ = getDefaultInstance().getCpuCores();
			onChanged();
			return this;
		}

		/**
		 * <code>string cpuCores = 2;</code>
		 * 
		 * @param value The bytes for cpuCores to set.
		 * @return This builder for chaining.
		 */
		public Builder setCpuCoresBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.cpuCores_ = value;
			onChanged();
			return this;
		}

		private Object cpuMhz_ = "";
		/**
		 * <code>string cpuMhz = 3;</code>
		 * 
		 * @return The cpuMhz.
		 */
		public String getCpuMhz() {
			final Object ref = this.cpuMhz_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.cpuMhz_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string cpuMhz = 3;</code>
		 * 
		 * @return The bytes for cpuMhz.
		 */
		public ByteString getCpuMhzBytes() {
			final Object ref = this.cpuMhz_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cpuMhz_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string cpuMhz = 3;</code>
		 * 
		 * @param value The cpuMhz to set.
		 * @return This builder for chaining.
		 */
		public Builder setCpuMhz(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.cpuMhz_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string cpuMhz = 3;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearCpuMhz() {

			this.cpuMhz_ = getDefaultInstance().getCpuMhz();
			onChanged();
			return this;
		}

		/**
		 * <code>string cpuMhz = 3;</code>
		 * 
		 * @param value The bytes for cpuMhz to set.
		 * @return This builder for chaining.
		 */
		public Builder setCpuMhzBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.cpuMhz_ = value;
			onChanged();
			return this;
		}

		private Object purveyor_ = "";
		/**
		 * <code>string purveyor = 4;</code>
		 * 
		 * @return The purveyor.
		 */
		public String getPurveyor() {
			final Object ref = this.purveyor_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.purveyor_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string purveyor = 4;</code>
		 * 
		 * @return The bytes for purveyor.
		 */
		public ByteString getPurveyorBytes() {
			final Object ref = this.purveyor_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.purveyor_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string purveyor = 4;</code>
		 * 
		 * @param value The purveyor to set.
		 * @return This builder for chaining.
		 */
		public Builder setPurveyor(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.purveyor_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string purveyor = 4;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearPurveyor() {

			this.purveyor_ = getDefaultInstance().getPurveyor();
			onChanged();
			return this;
		}

		/**
		 * <code>string purveyor = 4;</code>
		 * 
		 * @param value The bytes for purveyor to set.
		 * @return This builder for chaining.
		 */
		public Builder setPurveyorBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.purveyor_ = value;
			onChanged();
			return this;
		}

		private Object gpuName_ = "";
		/**
		 * <code>string gpuName = 5;</code>
		 * 
		 * @return The gpuName.
		 */
		public String getGpuName() {
			final Object ref = this.gpuName_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.gpuName_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string gpuName = 5;</code>
		 * 
		 * @return The bytes for gpuName.
		 */
		public ByteString getGpuNameBytes() {
			final Object ref = this.gpuName_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.gpuName_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string gpuName = 5;</code>
		 * 
		 * @param value The gpuName to set.
		 * @return This builder for chaining.
		 */
		public Builder setGpuName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.gpuName_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string gpuName = 5;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearGpuName() {

			this.gpuName_ = getDefaultInstance().getGpuName();
			onChanged();
			return this;
		}

		/**
		 * <code>string gpuName = 5;</code>
		 * 
		 * @param value The bytes for gpuName to set.
		 * @return This builder for chaining.
		 */
		public Builder setGpuNameBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.gpuName_ = value;
			onChanged();
			return this;
		}

		private Object openglVersion_ = "";
		/**
		 * <code>string openglVersion = 6;</code>
		 * 
		 * @return The openglVersion.
		 */
		public String getOpenglVersion() {
			final Object ref = this.openglVersion_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.openglVersion_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string openglVersion = 6;</code>
		 * 
		 * @return The bytes for openglVersion.
		 */
		public ByteString getOpenglVersionBytes() {
			final Object ref = this.openglVersion_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.openglVersion_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string openglVersion = 6;</code>
		 * 
		 * @param value The openglVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setOpenglVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.openglVersion_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string openglVersion = 6;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearOpenglVersion() {

			this.openglVersion_ = getDefaultInstance().getOpenglVersion();
			onChanged();
			return this;
		}

		/**
		 * <code>string openglVersion = 6;</code>
		 * 
		 * @param value The bytes for openglVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setOpenglVersionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.openglVersion_ = value;
			onChanged();
			return this;
		}

		private Object resolution_ = "";
		/**
		 * <code>string resolution = 7;</code>
		 * 
		 * @return The resolution.
		 */
		public String getResolution() {
			final Object ref = this.resolution_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.resolution_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string resolution = 7;</code>
		 * 
		 * @return The bytes for resolution.
		 */
		public ByteString getResolutionBytes() {
			final Object ref = this.resolution_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.resolution_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string resolution = 7;</code>
		 * 
		 * @param value The resolution to set.
		 * @return This builder for chaining.
		 */
		public Builder setResolution(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.resolution_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string resolution = 7;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearResolution() {

			this.resolution_ = getDefaultInstance().getResolution();
			onChanged();
			return this;
		}

		/**
		 * <code>string resolution = 7;</code>
		 * 
		 * @param value The bytes for resolution to set.
		 * @return This builder for chaining.
		 */
		public Builder setResolutionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.resolution_ = value;
			onChanged();
			return this;
		}

		private Object ppi_ = "";
		/**
		 * <code>string ppi = 8;</code>
		 * 
		 * @return The ppi.
		 */
		public String getPpi() {
			final Object ref = this.ppi_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.ppi_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string ppi = 8;</code>
		 * 
		 * @return The bytes for ppi.
		 */
		public ByteString getPpiBytes() {
			final Object ref = this.ppi_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.ppi_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string ppi = 8;</code>
		 * 
		 * @param value The ppi to set.
		 * @return This builder for chaining.
		 */
		public Builder setPpi(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.ppi_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string ppi = 8;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearPpi() {

			this.ppi_ = getDefaultInstance().getPpi();
			onChanged();
			return this;
		}

		/**
		 * <code>string ppi = 8;</code>
		 * 
		 * @param value The bytes for ppi to set.
		 * @return This builder for chaining.
		 */
		public Builder setPpiBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.ppi_ = value;
			onChanged();
			return this;
		}

		private Object dpi_ = "";
		/**
		 * <code>string dpi = 9;</code>
		 * 
		 * @return The dpi.
		 */
		public String getDpi() {
			final Object ref = this.dpi_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.dpi_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string dpi = 9;</code>
		 * 
		 * @return The bytes for dpi.
		 */
		public ByteString getDpiBytes() {
			final Object ref = this.dpi_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.dpi_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string dpi = 9;</code>
		 * 
		 * @param value The dpi to set.
		 * @return This builder for chaining.
		 */
		public Builder setDpi(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.dpi_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string dpi = 9;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearDpi() {

			this.dpi_ = getDefaultInstance().getDpi();
			onChanged();
			return this;
		}

		/**
		 * <code>string dpi = 9;</code>
		 * 
		 * @param value The bytes for dpi to set.
		 * @return This builder for chaining.
		 */
		public Builder setDpiBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.dpi_ = value;
			onChanged();
			return this;
		}

		private Object screenSize_ = "";
		/**
		 * <code>string screenSize = 10;</code>
		 * 
		 * @return The screenSize.
		 */
		public String getScreenSize() {
			final Object ref = this.screenSize_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.screenSize_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string screenSize = 10;</code>
		 * 
		 * @return The bytes for screenSize.
		 */
		public ByteString getScreenSizeBytes() {
			final Object ref = this.screenSize_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.screenSize_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string screenSize = 10;</code>
		 * 
		 * @param value The screenSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setScreenSize(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.screenSize_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string screenSize = 10;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearScreenSize() {

			this.screenSize_ = getDefaultInstance().getScreenSize();
			onChanged();
			return this;
		}

		/**
		 * <code>string screenSize = 10;</code>
		 * 
		 * @param value The bytes for screenSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setScreenSizeBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.screenSize_ = value;
			onChanged();
			return this;
		}

		private Object aspectRatio_ = "";
		/**
		 * <code>string aspectRatio = 11;</code>
		 * 
		 * @return The aspectRatio.
		 */
		public String getAspectRatio() {
			final Object ref = this.aspectRatio_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.aspectRatio_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string aspectRatio = 11;</code>
		 * 
		 * @return The bytes for aspectRatio.
		 */
		public ByteString getAspectRatioBytes() {
			final Object ref = this.aspectRatio_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.aspectRatio_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string aspectRatio = 11;</code>
		 * 
		 * @param value The aspectRatio to set.
		 * @return This builder for chaining.
		 */
		public Builder setAspectRatio(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.aspectRatio_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string aspectRatio = 11;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearAspectRatio() {

			this.aspectRatio_ = getDefaultInstance().getAspectRatio();
			onChanged();
			return this;
		}

		/**
		 * <code>string aspectRatio = 11;</code>
		 * 
		 * @param value The bytes for aspectRatio to set.
		 * @return This builder for chaining.
		 */
		public Builder setAspectRatioBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.aspectRatio_ = value;
			onChanged();
			return this;
		}

		private Object rate_ = "";
		/**
		 * <code>string rate = 12;</code>
		 * 
		 * @return The rate.
		 */
		public String getRate() {
			final Object ref = this.rate_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.rate_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string rate = 12;</code>
		 * 
		 * @return The bytes for rate.
		 */
		public ByteString getRateBytes() {
			final Object ref = this.rate_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.rate_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string rate = 12;</code>
		 * 
		 * @param value The rate to set.
		 * @return This builder for chaining.
		 */
		public Builder setRate(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.rate_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string rate = 12;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearRate() {

			this.rate_ = getDefaultInstance().getRate();
			onChanged();
			return this;
		}

		/**
		 * <code>string rate = 12;</code>
		 * 
		 * @param value The bytes for rate to set.
		 * @return This builder for chaining.
		 */
		public Builder setRateBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.rate_ = value;
			onChanged();
			return this;
		}

		private Object cacheSize_ = "";
		/**
		 * <code>string cacheSize = 13;</code>
		 * 
		 * @return The cacheSize.
		 */
		public String getCacheSize() {
			final Object ref = this.cacheSize_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.cacheSize_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string cacheSize = 13;</code>
		 * 
		 * @return The bytes for cacheSize.
		 */
		public ByteString getCacheSizeBytes() {
			final Object ref = this.cacheSize_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cacheSize_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string cacheSize = 13;</code>
		 * 
		 * @param value The cacheSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setCacheSize(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.cacheSize_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string cacheSize = 13;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearCacheSize() {

			this.cacheSize_ = getDefaultInstance().getCacheSize();
			onChanged();
			return this;
		}

		/**
		 * <code>string cacheSize = 13;</code>
		 * 
		 * @param value The bytes for cacheSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setCacheSizeBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.cacheSize_ = value;
			onChanged();
			return this;
		}

		private Object cacheUsedSize_ = "";
		/**
		 * <code>string cacheUsedSize = 14;</code>
		 * 
		 * @return The cacheUsedSize.
		 */
		public String getCacheUsedSize() {
			final Object ref = this.cacheUsedSize_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.cacheUsedSize_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string cacheUsedSize = 14;</code>
		 * 
		 * @return The bytes for cacheUsedSize.
		 */
		public ByteString getCacheUsedSizeBytes() {
			final Object ref = this.cacheUsedSize_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cacheUsedSize_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string cacheUsedSize = 14;</code>
		 * 
		 * @param value The cacheUsedSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setCacheUsedSize(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.cacheUsedSize_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string cacheUsedSize = 14;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearCacheUsedSize() {

			this.cacheUsedSize_ = getDefaultInstance().getCacheUsedSize();
			onChanged();
			return this;
		}

		/**
		 * <code>string cacheUsedSize = 14;</code>
		 * 
		 * @param value The bytes for cacheUsedSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setCacheUsedSizeBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.cacheUsedSize_ = value;
			onChanged();
			return this;
		}

		private Object disk_ = "";
		/**
		 * <code>string disk = 15;</code>
		 * 
		 * @return The disk.
		 */
		public String getDisk() {
			final Object ref = this.disk_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.disk_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string disk = 15;</code>
		 * 
		 * @return The bytes for disk.
		 */
		public ByteString getDiskBytes() {
			final Object ref = this.disk_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.disk_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string disk = 15;</code>
		 * 
		 * @param value The disk to set.
		 * @return This builder for chaining.
		 */
		public Builder setDisk(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.disk_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string disk = 15;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearDisk() {

			this.disk_ = getDefaultInstance().getDisk();
			onChanged();
			return this;
		}

		/**
		 * <code>string disk = 15;</code>
		 * 
		 * @param value The bytes for disk to set.
		 * @return This builder for chaining.
		 */
		public Builder setDiskBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.disk_ = value;
			onChanged();
			return this;
		}

		/**
		 * Field 16, the first Builder field whose tag is two bytes. The setter and clear rules
		 * match cpuName.
		 */
		private Object diskUsed_ = "";
		/**
		 * <code>string diskUsed = 16;</code>
		 * 
		 * @return The diskUsed.
		 */
		public String getDiskUsed() {
			final Object ref = this.diskUsed_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.diskUsed_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string diskUsed = 16;</code>
		 * 
		 * @return The bytes for diskUsed.
		 */
		public ByteString getDiskUsedBytes() {
			final Object ref = this.diskUsed_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.diskUsed_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string diskUsed = 16;</code>
		 * 
		 * @param value The diskUsed to set.
		 * @return This builder for chaining.
		 */
		public Builder setDiskUsed(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.diskUsed_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string diskUsed = 16;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearDiskUsed() {

			this.diskUsed_ = getDefaultInstance().getDiskUsed();
			onChanged();
			return this;
		}

		/**
		 * <code>string diskUsed = 16;</code>
		 * 
		 * @param value The bytes for diskUsed to set.
		 * @return This builder for chaining.
		 */
		public Builder setDiskUsedBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.diskUsed_ = value;
			onChanged();
			return this;
		}

		private Object hasBluetooth_ = "";
		/**
		 * <code>string hasBluetooth = 17;</code>
		 * 
		 * @return The hasBluetooth.
		 */
		public String getHasBluetooth() {
			final Object ref = this.hasBluetooth_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.hasBluetooth_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string hasBluetooth = 17;</code>
		 * 
		 * @return The bytes for hasBluetooth.
		 */
		public ByteString getHasBluetoothBytes() {
			final Object ref = this.hasBluetooth_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.hasBluetooth_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string hasBluetooth = 17;</code>
		 * 
		 * @param value The hasBluetooth to set.
		 * @return This builder for chaining.
		 */
		public Builder setHasBluetooth(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.hasBluetooth_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string hasBluetooth = 17;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearHasBluetooth() {

			this.hasBluetooth_ = getDefaultInstance().getHasBluetooth();
			onChanged();
			return this;
		}

		/**
		 * <code>string hasBluetooth = 17;</code>
		 * 
		 * @param value The bytes for hasBluetooth to set.
		 * @return This builder for chaining.
		 */
		public Builder setHasBluetoothBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.hasBluetooth_ = value;
			onChanged();
			return this;
		}

		private Object os_ = "";
		/**
		 * <code>string os = 18;</code>
		 * 
		 * @return The os.
		 */
		public String getOs() {
			final Object ref = this.os_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.os_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string os = 18;</code>
		 * 
		 * @return The bytes for os.
		 */
		public ByteString getOsBytes() {
			final Object ref = this.os_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.os_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string os = 18;</code>
		 * 
		 * @param value The os to set.
		 * @return This builder for chaining.
		 */
		public Builder setOs(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.os_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string os = 18;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearOs() {

			this.os_ = getDefaultInstance().getOs();
			onChanged();
			return this;
		}

		/**
		 * <code>string os = 18;</code>
		 * 
		 * @param value The bytes for os to set.
		 * @return This builder for chaining.
		 */
		public Builder setOsBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.os_ = value;
			onChanged();
			return this;
		}

		private Object androidVersion_ = "";
		/**
		 * <code>string androidVersion = 19;</code>
		 * 
		 * @return The androidVersion.
		 */
		public String getAndroidVersion() {
			final Object ref = this.androidVersion_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.androidVersion_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string androidVersion = 19;</code>
		 * 
		 * @return The bytes for androidVersion.
		 */
		public ByteString getAndroidVersionBytes() {
			final Object ref = this.androidVersion_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.androidVersion_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string androidVersion = 19;</code>
		 * 
		 * @param value The androidVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setAndroidVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.androidVersion_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string androidVersion = 19;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearAndroidVersion() {

			this.androidVersion_ = getDefaultInstance().getAndroidVersion();
			onChanged();
			return this;
		}

		/**
		 * <code>string androidVersion = 19;</code>
		 * 
		 * @param value The bytes for androidVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setAndroidVersionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.androidVersion_ = value;
			onChanged();
			return this;
		}

		private Object api_ = "";
		/**
		 * <code>string api = 20;</code>
		 * 
		 * @return The api.
		 */
		public String getApi() {
			final Object ref = this.api_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.api_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string api = 20;</code>
		 * 
		 * @return The bytes for api.
		 */
		public ByteString getApiBytes() {
			final Object ref = this.api_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.api_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string api = 20;</code>
		 * 
		 * @param value The api to set.
		 * @return This builder for chaining.
		 */
		public Builder setApi(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.api_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string api = 20;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearApi() {

			this.api_ = getDefaultInstance().getApi();
			onChanged();
			return this;
		}

		/**
		 * <code>string api = 20;</code>
		 * 
		 * @param value The bytes for api to set.
		 * @return This builder for chaining.
		 */
		public Builder setApiBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.api_ = value;
			onChanged();
			return this;
		}

		private Object spl_ = "";
		/**
		 * <code>string spl = 21;</code>
		 * 
		 * @return The spl.
		 */
		public String getSpl() {
			final Object ref = this.spl_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.spl_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string spl = 21;</code>
		 * 
		 * @return The bytes for spl.
		 */
		public ByteString getSplBytes() {
			final Object ref = this.spl_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.spl_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string spl = 21;</code>
		 * 
		 * @param value The spl to set.
		 * @return This builder for chaining.
		 */
		public Builder setSpl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.spl_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string spl = 21;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSpl() {

			this.spl_ = getDefaultInstance().getSpl();
			onChanged();
			return this;
		}

		/**
		 * <code>string spl = 21;</code>
		 * 
		 * @param value The bytes for spl to set.
		 * @return This builder for chaining.
		 */
		public Builder setSplBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.spl_ = value;
			onChanged();
			return this;
		}

		private Object osVersion_ = "";
		/**
		 * <code>string osVersion = 22;</code>
		 * 
		 * @return The osVersion.
		 */
		public String getOsVersion() {
			final Object ref = this.osVersion_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.osVersion_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string osVersion = 22;</code>
		 * 
		 * @return The bytes for osVersion.
		 */
		public ByteString getOsVersionBytes() {
			final Object ref = this.osVersion_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.osVersion_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string osVersion = 22;</code>
		 * 
		 * @param value The osVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setOsVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.osVersion_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string osVersion = 22;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearOsVersion() {

			this.osVersion_ = getDefaultInstance().getOsVersion();
			onChanged();
			return this;
		}

		/**
		 * <code>string osVersion = 22;</code>
		 * 
		 * @param value The bytes for osVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setOsVersionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.osVersion_ = value;
			onChanged();
			return this;
		}

		private Object webviewVersion_ = "";
		/**
		 * <code>string webviewVersion = 23;</code>
		 * 
		 * @return The webviewVersion.
		 */
		public String getWebviewVersion() {
			final Object ref = this.webviewVersion_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.webviewVersion_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string webviewVersion = 23;</code>
		 * 
		 * @return The bytes for webviewVersion.
		 */
		public ByteString getWebviewVersionBytes() {
			final Object ref = this.webviewVersion_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.webviewVersion_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string webviewVersion = 23;</code>
		 * 
		 * @param value The webviewVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setWebviewVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.webviewVersion_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string webviewVersion = 23;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearWebviewVersion() {

			this.webviewVersion_ = getDefaultInstance().getWebviewVersion();
			onChanged();
			return this;
		}

		/**
		 * <code>string webviewVersion = 23;</code>
		 * 
		 * @param value The bytes for webviewVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setWebviewVersionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.webviewVersion_ = value;
			onChanged();
			return this;
		}

		private Object ip_ = "";
		/**
		 * <code>string ip = 24;</code>
		 * 
		 * @return The ip.
		 */
		public String getIp() {
			final Object ref = this.ip_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.ip_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string ip = 24;</code>
		 * 
		 * @return The bytes for ip.
		 */
		public ByteString getIpBytes() {
			final Object ref = this.ip_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.ip_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string ip = 24;</code>
		 * 
		 * @param value The ip to set.
		 * @return This builder for chaining.
		 */
		public Builder setIp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.ip_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string ip = 24;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearIp() {

			this.ip_ = getDefaultInstance().getIp();
			onChanged();
			return this;
		}

		/**
		 * <code>string ip = 24;</code>
		 * 
		 * @param value The bytes for ip to set.
		 * @return This builder for chaining.
		 */
		public Builder setIpBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.ip_ = value;
			onChanged();
			return this;
		}

		private Object mask_ = "";
		/**
		 * <code>string mask = 25;</code>
		 * 
		 * @return The mask.
		 */
		public String getMask() {
			final Object ref = this.mask_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.mask_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string mask = 25;</code>
		 * 
		 * @return The bytes for mask.
		 */
		public ByteString getMaskBytes() {
			final Object ref = this.mask_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.mask_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string mask = 25;</code>
		 * 
		 * @param value The mask to set.
		 * @return This builder for chaining.
		 */
		public Builder setMask(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.mask_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string mask = 25;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearMask() {

			this.mask_ = getDefaultInstance().getMask();
			onChanged();
			return this;
		}

		/**
		 * <code>string mask = 25;</code>
		 * 
		 * @param value The bytes for mask to set.
		 * @return This builder for chaining.
		 */
		public Builder setMaskBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.mask_ = value;
			onChanged();
			return this;
		}

		private Object gateway_ = "";
		/**
		 * <code>string gateway = 26;</code>
		 * 
		 * @return The gateway.
		 */
		public String getGateway() {
			final Object ref = this.gateway_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.gateway_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string gateway = 26;</code>
		 * 
		 * @return The bytes for gateway.
		 */
		public ByteString getGatewayBytes() {
			final Object ref = this.gateway_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.gateway_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string gateway = 26;</code>
		 * 
		 * @param value The gateway to set.
		 * @return This builder for chaining.
		 */
		public Builder setGateway(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.gateway_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string gateway = 26;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearGateway() {

			this.gateway_ = getDefaultInstance().getGateway();
			onChanged();
			return this;
		}

		/**
		 * <code>string gateway = 26;</code>
		 * 
		 * @param value The bytes for gateway to set.
		 * @return This builder for chaining.
		 */
		public Builder setGatewayBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.gateway_ = value;
			onChanged();
			return this;
		}

		private Object mac_ = "";
		/**
		 * <code>string mac = 27;</code>
		 * 
		 * @return The mac.
		 */
		public String getMac() {
			final Object ref = this.mac_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.mac_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string mac = 27;</code>
		 * 
		 * @return The bytes for mac.
		 */
		public ByteString getMacBytes() {
			final Object ref = this.mac_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.mac_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string mac = 27;</code>
		 * 
		 * @param value The mac to set.
		 * @return This builder for chaining.
		 */
		public Builder setMac(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.mac_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string mac = 27;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearMac() {

			this.mac_ = getDefaultInstance().getMac();
			onChanged();
			return this;
		}

		/**
		 * <code>string mac = 27;</code>
		 * 
		 * @param value The bytes for mac to set.
		 * @return This builder for chaining.
		 */
		public Builder setMacBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.mac_ = value;
			onChanged();
			return this;
		}

		private Object wifiIp_ = "";
		/**
		 * <code>string wifiIp = 28;</code>
		 * 
		 * @return The wifiIp.
		 */
		public String getWifiIp() {
			final Object ref = this.wifiIp_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.wifiIp_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string wifiIp = 28;</code>
		 * 
		 * @return The bytes for wifiIp.
		 */
		public ByteString getWifiIpBytes() {
			final Object ref = this.wifiIp_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.wifiIp_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string wifiIp = 28;</code>
		 * 
		 * @param value The wifiIp to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiIp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.wifiIp_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiIp = 28;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearWifiIp() {

			this.wifiIp_ = getDefaultInstance().getWifiIp();
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiIp = 28;</code>
		 * 
		 * @param value The bytes for wifiIp to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiIpBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.wifiIp_ = value;
			onChanged();
			return this;
		}

		private Object wifiMask_ = "";
		/**
		 * <code>string wifiMask = 29;</code>
		 * 
		 * @return The wifiMask.
		 */
		public String getWifiMask() {
			final Object ref = this.wifiMask_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.wifiMask_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string wifiMask = 29;</code>
		 * 
		 * @return The bytes for wifiMask.
		 */
		public ByteString getWifiMaskBytes() {
			final Object ref = this.wifiMask_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.wifiMask_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string wifiMask = 29;</code>
		 * 
		 * @param value The wifiMask to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiMask(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.wifiMask_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiMask = 29;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearWifiMask() {

			this.wifiMask_ = getDefaultInstance().getWifiMask();
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiMask = 29;</code>
		 * 
		 * @param value The bytes for wifiMask to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiMaskBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.wifiMask_ = value;
			onChanged();
			return this;
		}

		private Object wifiGateway_ = "";
		/**
		 * <code>string wifiGateway = 30;</code>
		 * 
		 * @return The wifiGateway.
		 */
		public String getWifiGateway() {
			final Object ref = this.wifiGateway_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.wifiGateway_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string wifiGateway = 30;</code>
		 * 
		 * @return The bytes for wifiGateway.
		 */
		public ByteString getWifiGatewayBytes() {
			final Object ref = this.wifiGateway_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.wifiGateway_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string wifiGateway = 30;</code>
		 * 
		 * @param value The wifiGateway to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiGateway(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.wifiGateway_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiGateway = 30;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearWifiGateway() {

			this.wifiGateway_ = getDefaultInstance().getWifiGateway();
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiGateway = 30;</code>
		 * 
		 * @param value The bytes for wifiGateway to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiGatewayBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.wifiGateway_ = value;
			onChanged();
			return this;
		}

		private Object wifiMac_ = "";
		/**
		 * <code>string wifiMac = 31;</code>
		 * 
		 * @return The wifiMac.
		 */
		public String getWifiMac() {
			final Object ref = this.wifiMac_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.wifiMac_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string wifiMac = 31;</code>
		 * 
		 * @return The bytes for wifiMac.
		 */
		public ByteString getWifiMacBytes() {
			final Object ref = this.wifiMac_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.wifiMac_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string wifiMac = 31;</code>
		 * 
		 * @param value The wifiMac to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiMac(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.wifiMac_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiMac = 31;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearWifiMac() {

			this.wifiMac_ = getDefaultInstance().getWifiMac();
			onChanged();
			return this;
		}

		/**
		 * <code>string wifiMac = 31;</code>
		 * 
		 * @param value The bytes for wifiMac to set.
		 * @return This builder for chaining.
		 */
		public Builder setWifiMacBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.wifiMac_ = value;
			onChanged();
			return this;
		}

		private Object speed_ = "";
		/**
		 * <code>string speed = 32;</code>
		 * 
		 * @return The speed.
		 */
		public String getSpeed() {
			final Object ref = this.speed_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.speed_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string speed = 32;</code>
		 * 
		 * @return The bytes for speed.
		 */
		public ByteString getSpeedBytes() {
			final Object ref = this.speed_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.speed_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string speed = 32;</code>
		 * 
		 * @param value The speed to set.
		 * @return This builder for chaining.
		 */
		public Builder setSpeed(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.speed_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string speed = 32;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSpeed() {

			this.speed_ = getDefaultInstance().getSpeed();
			onChanged();
			return this;
		}

		/**
		 * <code>string speed = 32;</code>
		 * 
		 * @param value The bytes for speed to set.
		 * @return This builder for chaining.
		 */
		public Builder setSpeedBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.speed_ = value;
			onChanged();
			return this;
		}

		private Object signalIntensity_ = "";
		/**
		 * <code>string signalIntensity = 33;</code>
		 * 
		 * @return The signalIntensity.
		 */
		public String getSignalIntensity() {
			final Object ref = this.signalIntensity_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.signalIntensity_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string signalIntensity = 33;</code>
		 * 
		 * @return The bytes for signalIntensity.
		 */
		public ByteString getSignalIntensityBytes() {
			final Object ref = this.signalIntensity_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.signalIntensity_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string signalIntensity = 33;</code>
		 * 
		 * @param value The signalIntensity to set.
		 * @return This builder for chaining.
		 */
		public Builder setSignalIntensity(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.signalIntensity_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string signalIntensity = 33;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSignalIntensity() {

			this.signalIntensity_ = getDefaultInstance().getSignalIntensity();
			onChanged();
			return this;
		}

		/**
		 * <code>string signalIntensity = 33;</code>
		 * 
		 * @param value The bytes for signalIntensity to set.
		 * @return This builder for chaining.
		 */
		public Builder setSignalIntensityBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.signalIntensity_ = value;
			onChanged();
			return this;
		}

		private Object frequency_ = "";
		/**
		 * <code>string frequency = 34;</code>
		 * 
		 * @return The frequency.
		 */
		public String getFrequency() {
			final Object ref = this.frequency_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.frequency_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string frequency = 34;</code>
		 * 
		 * @return The bytes for frequency.
		 */
		public ByteString getFrequencyBytes() {
			final Object ref = this.frequency_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.frequency_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string frequency = 34;</code>
		 * 
		 * @param value The frequency to set.
		 * @return This builder for chaining.
		 */
		public Builder setFrequency(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.frequency_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string frequency = 34;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearFrequency() {

			this.frequency_ = getDefaultInstance().getFrequency();
			onChanged();
			return this;
		}

		/**
		 * <code>string frequency = 34;</code>
		 * 
		 * @param value The bytes for frequency to set.
		 * @return This builder for chaining.
		 */
		public Builder setFrequencyBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.frequency_ = value;
			onChanged();
			return this;
		}

		private Object channel_ = "";
		/**
		 * <code>string channel = 35;</code>
		 * 
		 * @return The channel.
		 */
		public String getChannel() {
			final Object ref = this.channel_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.channel_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string channel = 35;</code>
		 * 
		 * @return The bytes for channel.
		 */
		public ByteString getChannelBytes() {
			final Object ref = this.channel_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.channel_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string channel = 35;</code>
		 * 
		 * @param value The channel to set.
		 * @return This builder for chaining.
		 */
		public Builder setChannel(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.channel_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string channel = 35;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearChannel() {

			this.channel_ = getDefaultInstance().getChannel();
			onChanged();
			return this;
		}

		/**
		 * <code>string channel = 35;</code>
		 * 
		 * @param value The bytes for channel to set.
		 * @return This builder for chaining.
		 */
		public Builder setChannelBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.channel_ = value;
			onChanged();
			return this;
		}

		private Object imei_ = "";
		/**
		 * <code>string imei = 36;</code>
		 * 
		 * @return The imei.
		 */
		public String getImei() {
			final Object ref = this.imei_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.imei_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string imei = 36;</code>
		 * 
		 * @return The bytes for imei.
		 */
		public ByteString getImeiBytes() {
			final Object ref = this.imei_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.imei_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string imei = 36;</code>
		 * 
		 * @param value The imei to set.
		 * @return This builder for chaining.
		 */
		public Builder setImei(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.imei_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string imei = 36;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearImei() {

			this.imei_ = getDefaultInstance().getImei();
			onChanged();
			return this;
		}

		/**
		 * <code>string imei = 36;</code>
		 * 
		 * @param value The bytes for imei to set.
		 * @return This builder for chaining.
		 */
		public Builder setImeiBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.imei_ = value;
			onChanged();
			return this;
		}

		private Object iccid_ = "";
		/**
		 * <code>string iccid = 37;</code>
		 * 
		 * @return The iccid.
		 */
		public String getIccid() {
			final Object ref = this.iccid_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.iccid_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string iccid = 37;</code>
		 * 
		 * @return The bytes for iccid.
		 */
		public ByteString getIccidBytes() {
			final Object ref = this.iccid_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.iccid_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string iccid = 37;</code>
		 * 
		 * @param value The iccid to set.
		 * @return This builder for chaining.
		 */
		public Builder setIccid(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.iccid_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string iccid = 37;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearIccid() {

			this.iccid_ = getDefaultInstance().getIccid();
			onChanged();
			return this;
		}

		/**
		 * <code>string iccid = 37;</code>
		 * 
		 * @param value The bytes for iccid to set.
		 * @return This builder for chaining.
		 */
		public Builder setIccidBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.iccid_ = value;
			onChanged();
			return this;
		}

		private Object simIp_ = "";
		/**
		 * <code>string simIp = 38;</code>
		 * 
		 * @return The simIp.
		 */
		public String getSimIp() {
			final Object ref = this.simIp_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.simIp_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string simIp = 38;</code>
		 * 
		 * @return The bytes for simIp.
		 */
		public ByteString getSimIpBytes() {
			final Object ref = this.simIp_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.simIp_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string simIp = 38;</code>
		 * 
		 * @param value The simIp to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimIp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.simIp_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string simIp = 38;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSimIp() {

			this.simIp_ = getDefaultInstance().getSimIp();
			onChanged();
			return this;
		}

		/**
		 * <code>string simIp = 38;</code>
		 * 
		 * @param value The bytes for simIp to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimIpBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.simIp_ = value;
			onChanged();
			return this;
		}

		private Object simMask_ = "";
		/**
		 * <code>string simMask = 39;</code>
		 * 
		 * @return The simMask.
		 */
		public String getSimMask() {
			final Object ref = this.simMask_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.simMask_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string simMask = 39;</code>
		 * 
		 * @return The bytes for simMask.
		 */
		public ByteString getSimMaskBytes() {
			final Object ref = this.simMask_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.simMask_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string simMask = 39;</code>
		 * 
		 * @param value The simMask to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimMask(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.simMask_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string simMask = 39;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSimMask() {

			this.simMask_ = getDefaultInstance().getSimMask();
			onChanged();
			return this;
		}

		/**
		 * <code>string simMask = 39;</code>
		 * 
		 * @param value The bytes for simMask to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimMaskBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.simMask_ = value;
			onChanged();
			return this;
		}

		private Object simGateway_ = "";
		/**
		 * <code>string simGateway = 40;</code>
		 * 
		 * @return The simGateway.
		 */
		public String getSimGateway() {
			final Object ref = this.simGateway_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.simGateway_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string simGateway = 40;</code>
		 * 
		 * @return The bytes for simGateway.
		 */
		public ByteString getSimGatewayBytes() {
			final Object ref = this.simGateway_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.simGateway_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string simGateway = 40;</code>
		 * 
		 * @param value The simGateway to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimGateway(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.simGateway_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string simGateway = 40;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSimGateway() {

			this.simGateway_ = getDefaultInstance().getSimGateway();
			onChanged();
			return this;
		}

		/**
		 * <code>string simGateway = 40;</code>
		 * 
		 * @param value The bytes for simGateway to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimGatewayBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.simGateway_ = value;
			onChanged();
			return this;
		}

		private Object simMac_ = "";
		/**
		 * <code>string simMac = 41;</code>
		 * 
		 * @return The simMac.
		 */
		public String getSimMac() {
			final Object ref = this.simMac_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.simMac_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string simMac = 41;</code>
		 * 
		 * @return The bytes for simMac.
		 */
		public ByteString getSimMacBytes() {
			final Object ref = this.simMac_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.simMac_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string simMac = 41;</code>
		 * 
		 * @param value The simMac to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimMac(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.simMac_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string simMac = 41;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSimMac() {

			this.simMac_ = getDefaultInstance().getSimMac();
			onChanged();
			return this;
		}

		/**
		 * <code>string simMac = 41;</code>
		 * 
		 * @param value The bytes for simMac to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimMacBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.simMac_ = value;
			onChanged();
			return this;
		}

		private Object isp_ = "";
		/**
		 * <code>string isp = 42;</code>
		 * 
		 * @return The isp.
		 */
		public String getIsp() {
			final Object ref = this.isp_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.isp_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string isp = 42;</code>
		 * 
		 * @return The bytes for isp.
		 */
		public ByteString getIspBytes() {
			final Object ref = this.isp_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.isp_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string isp = 42;</code>
		 * 
		 * @param value The isp to set.
		 * @return This builder for chaining.
		 */
		public Builder setIsp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.isp_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string isp = 42;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearIsp() {

			this.isp_ = getDefaultInstance().getIsp();
			onChanged();
			return this;
		}

		/**
		 * <code>string isp = 42;</code>
		 * 
		 * @param value The bytes for isp to set.
		 * @return This builder for chaining.
		 */
		public Builder setIspBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.isp_ = value;
			onChanged();
			return this;
		}

		private Object simSignal_ = "";
		/**
		 * <code>string simSignal = 43;</code>
		 * 
		 * @return The simSignal.
		 */
		public String getSimSignal() {
			final Object ref = this.simSignal_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.simSignal_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string simSignal = 43;</code>
		 * 
		 * @return The bytes for simSignal.
		 */
		public ByteString getSimSignalBytes() {
			final Object ref = this.simSignal_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.simSignal_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string simSignal = 43;</code>
		 * 
		 * @param value The simSignal to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimSignal(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.simSignal_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string simSignal = 43;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSimSignal() {

			this.simSignal_ = getDefaultInstance().getSimSignal();
			onChanged();
			return this;
		}

		/**
		 * <code>string simSignal = 43;</code>
		 * 
		 * @param value The bytes for simSignal to set.
		 * @return This builder for chaining.
		 */
		public Builder setSimSignalBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.simSignal_ = value;
			onChanged();
			return this;
		}

		private Object cameraResolution_ = "";
		/**
		 * <code>string cameraResolution = 44;</code>
		 * 
		 * @return The cameraResolution.
		 */
		public String getCameraResolution() {
			final Object ref = this.cameraResolution_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.cameraResolution_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string cameraResolution = 44;</code>
		 * 
		 * @return The bytes for cameraResolution.
		 */
		public ByteString getCameraResolutionBytes() {
			final Object ref = this.cameraResolution_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cameraResolution_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string cameraResolution = 44;</code>
		 * 
		 * @param value The cameraResolution to set.
		 * @return This builder for chaining.
		 */
		public Builder setCameraResolution(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.cameraResolution_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string cameraResolution = 44;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearCameraResolution() {

			this.cameraResolution_ = getDefaultInstance().getCameraResolution();
			onChanged();
			return this;
		}

		/**
		 * <code>string cameraResolution = 44;</code>
		 * 
		 * @param value The bytes for cameraResolution to set.
		 * @return This builder for chaining.
		 */
		public Builder setCameraResolutionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.cameraResolution_ = value;
			onChanged();
			return this;
		}

		private Object sensorSize_ = "";
		/**
		 * <code>string sensorSize = 45;</code>
		 * 
		 * @return The sensorSize.
		 */
		public String getSensorSize() {
			final Object ref = this.sensorSize_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.sensorSize_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string sensorSize = 45;</code>
		 * 
		 * @return The bytes for sensorSize.
		 */
		public ByteString getSensorSizeBytes() {
			final Object ref = this.sensorSize_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.sensorSize_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string sensorSize = 45;</code>
		 * 
		 * @param value The sensorSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setSensorSize(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.sensorSize_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string sensorSize = 45;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSensorSize() {

			this.sensorSize_ = getDefaultInstance().getSensorSize();
			onChanged();
			return this;
		}

		/**
		 * <code>string sensorSize = 45;</code>
		 * 
		 * @param value The bytes for sensorSize to set.
		 * @return This builder for chaining.
		 */
		public Builder setSensorSizeBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.sensorSize_ = value;
			onChanged();
			return this;
		}

		private Object focal_ = "";
		/**
		 * <code>string focal = 46;</code>
		 * 
		 * @return The focal.
		 */
		public String getFocal() {
			final Object ref = this.focal_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.focal_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string focal = 46;</code>
		 * 
		 * @return The bytes for focal.
		 */
		public ByteString getFocalBytes() {
			final Object ref = this.focal_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.focal_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string focal = 46;</code>
		 * 
		 * @param value The focal to set.
		 * @return This builder for chaining.
		 */
		public Builder setFocal(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.focal_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string focal = 46;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearFocal() {

			this.focal_ = getDefaultInstance().getFocal();
			onChanged();
			return this;
		}

		/**
		 * <code>string focal = 46;</code>
		 * 
		 * @param value The bytes for focal to set.
		 * @return This builder for chaining.
		 */
		public Builder setFocalBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.focal_ = value;
			onChanged();
			return this;
		}

		private Object tbsVersion_ = "";
		/**
		 * <code>string tbsVersion = 47;</code>
		 * 
		 * @return The tbsVersion.
		 */
		public String getTbsVersion() {
			final Object ref = this.tbsVersion_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.tbsVersion_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string tbsVersion = 47;</code>
		 * 
		 * @return The bytes for tbsVersion.
		 */
		public ByteString getTbsVersionBytes() {
			final Object ref = this.tbsVersion_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.tbsVersion_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string tbsVersion = 47;</code>
		 * 
		 * @param value The tbsVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setTbsVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.tbsVersion_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string tbsVersion = 47;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearTbsVersion() {

			this.tbsVersion_ = getDefaultInstance().getTbsVersion();
			onChanged();
			return this;
		}

		/**
		 * <code>string tbsVersion = 47;</code>
		 * 
		 * @param value The bytes for tbsVersion to set.
		 * @return This builder for chaining.
		 */
		public Builder setTbsVersionBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.tbsVersion_ = value;
			onChanged();
			return this;
		}

		/**
		 * Field 48, the last Builder field. The null and UTF-8 checks in its setters match the
		 * other fields.
		 */
		private Object snCode_ = "";
		/**
		 * <code>string snCode = 48;</code>
		 * 
		 * @return The snCode.
		 */
		public String getSnCode() {
			final Object ref = this.snCode_;
			if (!(ref instanceof String)) {
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				this.snCode_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string snCode = 48;</code>
		 * 
		 * @return The bytes for snCode.
		 */
		public ByteString getSnCodeBytes() {
			final Object ref = this.snCode_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				this.snCode_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <code>string snCode = 48;</code>
		 * 
		 * @param value The snCode to set.
		 * @return This builder for chaining.
		 */
		public Builder setSnCode(String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			this.snCode_ = value;
			onChanged();
			return this;
		}

		/**
		 * <code>string snCode = 48;</code>
		 * 
		 * @return This builder for chaining.
		 */
		public Builder clearSnCode() {

			this.snCode_ = getDefaultInstance().getSnCode();
			onChanged();
			return this;
		}

		/**
		 * <code>string snCode = 48;</code>
		 * 
		 * @param value The bytes for snCode to set.
		 * @return This builder for chaining.
		 */
		public Builder setSnCodeBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);

			this.snCode_ = value;
			onChanged();
			return this;
		}

		/**
		 * Final, so subclasses cannot bypass the base handling of unknown fields.
		 */
		@Override
		public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		/**
		 * Merges into the existing unknown fields rather than replacing them.
		 */
		@Override
		public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}

	}

	/**
	 * Shared all-empty instance. toBuilder, mergeFrom and clear compare against it or read
	 * defaults from it.
	 */
	private static final TerInfo DEFAULT_INSTANCE;
	static {
		// Built with the no-arg constructor, so every field is "" and there are no unknown fields.
		DEFAULT_INSTANCE = new TerInfo();
	}

	public static TerInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Single stateless parser shared by all parseFrom overloads and by Builder.mergeFrom.
	 */
	private static final Parser<TerInfo> PARSER = new AbstractParser<TerInfo>() {
		@Override
		public TerInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			// Partial entry point. The checked parse paths call isInitialized afterwards, which is
			// always true for this type.
			return new TerInfo(input, extensionRegistry);
		}
	};

	/**
	 * Same instance as getParserForType, for callers that only have the class.
	 */
	public static Parser<TerInfo> parser() {
		return PARSER;
	}

	@Override
	public Parser<TerInfo> getParserForType() {
		return PARSER;
	}

	/**
	 * The instance-side view of the default instance, used by reflective code that holds an
	 * arbitrary TerInfo.
	 */
	@Override
	public TerInfo getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}

	/**
	 * Read view shared by the message and its Builder, so code can read fields without knowing
	 * which one it has. Getters are listed alphabetically, not by field number.
	 */
	public interface TerInfoOrBuilder extends MessageOrBuilder {
		/**
		 * Every String getter returns "" rather than null for an unset field. Its Bytes partner
		 * returns the UTF-8 encoding of the same text.
		 */
		String getAndroidVersion();

		ByteString getAndroidVersionBytes();

		String getApi();

		ByteString getApiBytes();

		String getAspectRatio();

		ByteString getAspectRatioBytes();

		String getCacheSize();

		ByteString getCacheSizeBytes();

		String getCacheUsedSize();

		ByteString getCacheUsedSizeBytes();

		String getCameraResolution();

		ByteString getCameraResolutionBytes();

		String getChannel();

		ByteString getChannelBytes();

		String getCpuCores();

		ByteString getCpuCoresBytes();

		String getCpuMhz();

		ByteString getCpuMhzBytes();

		String getCpuName();

		ByteString getCpuNameBytes();

		String getDisk();

		ByteString getDiskBytes();

		String getDiskUsed();

		ByteString getDiskUsedBytes();

		String getDpi();

		ByteString getDpiBytes();

		String getFocal();

		ByteString getFocalBytes();

		String getFrequency();

		ByteString getFrequencyBytes();

		String getGateway();

		ByteString getGatewayBytes();

		String getGpuName();

		ByteString getGpuNameBytes();

		String getHasBluetooth();

		ByteString getHasBluetoothBytes();

		String getIccid();

		ByteString getIccidBytes();

		String getImei();

		ByteString getImeiBytes();

		String getIp();

		ByteString getIpBytes();

		String getIsp();

		ByteString getIspBytes();

		String getMac();

		ByteString getMacBytes();

		String getMask();

		ByteString getMaskBytes();

		String getOpenglVersion();

		ByteString getOpenglVersionBytes();

		String getOs();

		ByteString getOsBytes();

		String getOsVersion();

		ByteString getOsVersionBytes();

		String getPpi();

		ByteString getPpiBytes();

		String getPurveyor();

		ByteString getPurveyorBytes();

		String getRate();

		ByteString getRateBytes();

		String getResolution();

		ByteString getResolutionBytes();

		String getScreenSize();

		ByteString getScreenSizeBytes();

		String getSensorSize();

		ByteString getSensorSizeBytes();

		String getSignalIntensity();

		ByteString getSignalIntensityBytes();

		String getSimGateway();

		ByteString getSimGatewayBytes();

		String getSimIp();

		ByteString getSimIpBytes();

		String getSimMac();

		ByteString getSimMacBytes();

		String getSimMask();

		ByteString getSimMaskBytes();

		String getSimSignal();

		ByteString getSimSignalBytes();

		String getSnCode();

		ByteString getSnCodeBytes();

		String getSpeed();

		ByteString getSpeedBytes();

		String getSpl();

		ByteString getSplBytes();

		String getTbsVersion();

		ByteString getTbsVersionBytes();

		String getWebviewVersion();

		ByteString getWebviewVersionBytes();

		String getWifiGateway();

		ByteString getWifiGatewayBytes();

		String getWifiIp();

		ByteString getWifiIpBytes();

		String getWifiMac();

		ByteString getWifiMacBytes();

		String getWifiMask();

		ByteString getWifiMaskBytes();
	}
}
