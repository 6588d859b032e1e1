/*
 * Defines two protobuf message types, LogicSwitch and SerialVoice, each with a Builder and a
 * read-only interface, on top of the GeneratedMessageV3 runtime. LogicSwitch carries twenty-seven
 * string fields and one repeated list of SerialVoice entries, and each SerialVoice carries two
 * strings. The static block turns an embedded serialized schema into a FileDescriptor. The
 * descriptor and accessor-table fields built from it let the runtime reach every field by
 * reflection. Input enters through the parseFrom family, which leads to a private stream-reading
 * constructor, or through a Builder whose buildPartial copies its fields into a new message;
 * writeTo and getSerializedSize turn a message back into bytes in field-number order.
 */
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

/**
 * Outer holder class: it carries the file-level schema state, the two per-message descriptors and
 * accessor tables, and the nested message, builder and interface types that read them.
 */
public final class LogicSwitchRes {
    /**
     * Private and not called anywhere in this class, so no LogicSwitchRes instance is created;
     * everything useful here is static or nested.
     */
    private LogicSwitchRes() {
    }

    static {
        // Serialized schema for both message types, split into string pieces joined with +. The
        // escaped bytes are read only by internalBuildGeneratedFileFrom, so they must stay an
        // exact encoding of the field list that the accessor tables, field-number constants and
        // parser tag cases below rely on.
        String[] descriptorData = {
                "\n\021LogicSwitch.proto\"\214\005\n\013LogicSwitch\022\033\n\023ele" + "vatorAlarmEnable\030\001 \001(\t\022\027\n\017bodySenseEnabl"
                        + "e\030\002 \001(\t\022\023\n\013xhPccEnable\030\003 \001(\t\022\034\n\024h5ErrorRef"
                        + "reshEnable\030\004 \001(\t\022\032\n\022checkMd5BeforePlay\030\005" + " \001(\t\022\030\n\020playLogicByVideo\030\006 \001(\t\022\023\n\013playF"
                        + "romUsb\030\007 \001(\t\022\021\n\ttbsEnable\030\010 \001(\t\022\022\n\nepubEn"
                        + "able\030\t \001(\t\022\021\n\tttsEnable\030\n \001(\t\022\021\n\tbootDela"
                        + "y\030\013 \001(\t\022\034\n\024elevatorAlarmEnable2\030\014 \001(\t\022\030\n\020b"
                        + "odySenseEnable2\030\r \001(\t\022\023\n\013vocalEnable\030\016 \001("
                        + "\t\022\034\n\024elevatorAlarmEnable3\030\017 \001(\t\022\020\n\010syncPla"
                        + "y\030\020 \001(\t\022\017\n\007extPlay\030\021 \001(\t\022\016\n\006sysLog\030\022 \001(\t\022"
                        + "\020\n\010sysReset\030\023 \001(\t\022\032\n\022elevatorAlarmBME01\030\024 "
                        + "\001(\t\022\027\n\017h5InterfaceCX02\030\025 \001(\t\022!\n\013serialVo"
                        + "ice\030\026 \003(\0132\f.SerialVoice\022\036\n\026hardwareWatchd"
                        + "ogEnable\030\027 \001(\t\022\r\n\005jgj01\030\030 \001(\t\022\016\n\006zybb01\030\031 "
                        + "\001(\t\022\020\n\010ttyNames\030\032 \001(\t\022\022\n\nipv6Enable\030\033 \001(\t\022"
                        + "\017\n\007playLog\030\034 \001(\t\"+\n\013SerialVoice\022\n\n\002id\030\001 \001"
                        + "(\t\022\020\n\010baudRate\030\002 \001(\tB\020B\016LogicSwitchResb\006pr"
                        + "oto3"
        };
        // Parses the schema with an empty dependency array. This must run before the static fields
        // below call getDescriptor(), and Java runs static initializers in source order, so this
        // block has to stay above those field declarations.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] {
                });
    }

    /**
     * Assigned by the static block above. Because this declaration has no initializer, placing it
     * after the block does not reset the value to null.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Message type at index 0 of the schema, which is LogicSwitch; index 1 is SerialVoice. The
     * initializer calls getDescriptor(), so it depends on the static block having already assigned
     * descriptor.
     */
    private static final Descriptors.Descriptor internal_static_LogicSwitch_descriptor = getDescriptor().getMessageTypes()
                                                                                                        .get(0);
    /**
     * Accessor names in field-number order, 1 through 28. The runtime pairs the i-th name with the
     * i-th field of the descriptor and later looks up methods such as getSysLog and setSysLog from
     * each name by reflection, so renaming an accessor or reordering this list breaks reflective
     * getField and setField.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_LogicSwitch_fieldAccessorTable
            = new GeneratedMessageV3.FieldAccessorTable(internal_static_LogicSwitch_descriptor,
                                                        new String[] {"ElevatorAlarmEnable", "BodySenseEnable", "XhPccEnable", "H5ErrorRefreshEnable", "CheckMd5BeforePlay",
                                                                      "PlayLogicByVideo", "PlayFromUsb", "TbsEnable", "EpubEnable", "TtsEnable", "BootDelay", "ElevatorAlarmEnable2",
                                                                      "BodySenseEnable2", "VocalEnable", "ElevatorAlarmEnable3", "SyncPlay", "ExtPlay", "SysLog", "SysReset",
                                                                      "ElevatorAlarmBME01", "H5InterfaceCX02", "SerialVoice", "HardwareWatchdogEnable", "Jgj01", "Zybb01",
                                                                      "TtyNames", "Ipv6Enable", "PlayLog",});
    /**
     * Descriptor for the second message type, read by SerialVoice and its Builder for reflection
     * and hashing.
     */
    private static final Descriptors.Descriptor internal_static_SerialVoice_descriptor = getDescriptor().getMessageTypes()
                                                                                                        .get(1);
    /**
     * Two names, Id and BaudRate, matched to fields 1 and 2 in the same way as the LogicSwitch
     * table.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SerialVoice_fieldAccessorTable
            = new GeneratedMessageV3.FieldAccessorTable(internal_static_SerialVoice_descriptor, new String[] {"Id", "BaudRate",});

    /**
     * Both registerAllExtensions overloads end in the empty lite overload, so calling either one
     * leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload. Without it, overload resolution
        // would pick this same method and recurse without end.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Returns the FileDescriptor built in the static block; the two message descriptors are taken
     * from it by index.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Empty body: nothing is registered.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code LogicSwitch}
     */
    public static final class LogicSwitch extends GeneratedMessageV3 implements LogicSwitchOrBuilder {
        /**
         * Field numbers 1 to 28 match the tags in the parsing constructor. Each string tag is
         * number << 3 | 2, so field 1 gives tag 10 and field 28 gives 226. hashCode also mixes
         * these constants into the hash.
         */
        public static final int ELEVATORALARMENABLE_FIELD_NUMBER = 1;
        public static final int BODYSENSEENABLE_FIELD_NUMBER = 2;
        public static final int XHPCCENABLE_FIELD_NUMBER = 3;
        public static final int H5ERRORREFRESHENABLE_FIELD_NUMBER = 4;
        public static final int CHECKMD5BEFOREPLAY_FIELD_NUMBER = 5;
        public static final int PLAYLOGICBYVIDEO_FIELD_NUMBER = 6;
        public static final int PLAYFROMUSB_FIELD_NUMBER = 7;
        public static final int TBSENABLE_FIELD_NUMBER = 8;
        public static final int EPUBENABLE_FIELD_NUMBER = 9;
        public static final int TTSENABLE_FIELD_NUMBER = 10;
        public static final int BOOTDELAY_FIELD_NUMBER = 11;
        public static final int ELEVATORALARMENABLE2_FIELD_NUMBER = 12;
        public static final int BODYSENSEENABLE2_FIELD_NUMBER = 13;
        public static final int VOCALENABLE_FIELD_NUMBER = 14;
        public static final int ELEVATORALARMENABLE3_FIELD_NUMBER = 15;
        public static final int SYNCPLAY_FIELD_NUMBER = 16;
        public static final int EXTPLAY_FIELD_NUMBER = 17;
        public static final int SYSLOG_FIELD_NUMBER = 18;
        public static final int SYSRESET_FIELD_NUMBER = 19;
        public static final int ELEVATORALARMBME01_FIELD_NUMBER = 20;
        public static final int H5INTERFACECX02_FIELD_NUMBER = 21;
        /**
         * Field 22 is the only repeated message field; its tag is 22 << 3 | 2 = 178.
         */
        public static final int SERIALVOICE_FIELD_NUMBER = 22;
        public static final int HARDWAREWATCHDOGENABLE_FIELD_NUMBER = 23;
        public static final int JGJ01_FIELD_NUMBER = 24;
        public static final int ZYBB01_FIELD_NUMBER = 25;
        public static final int TTYNAMES_FIELD_NUMBER = 26;
        public static final int IPV6ENABLE_FIELD_NUMBER = 27;
        public static final int PLAYLOG_FIELD_NUMBER = 28;
        /**
         * Fixed serialization id for the Serializable support inherited through
         * GeneratedMessageV3.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance returned by getDefaultInstance. newBuilder and toBuilder compare
         * against it by identity to skip merging, and Builder.mergeFrom(LogicSwitch) returns early
         * when handed it.
         */
        private static final LogicSwitch DEFAULT_INSTANCE = new LogicSwitch();
        /**
         * Every parseFrom overload reaches this parser. The AbstractParser base supplies the
         * byte-array, ByteString, ByteBuffer and stream entry points, and they all end in
         * parsePartialFrom below.
         */
        private static final Parser<LogicSwitch> PARSER = new AbstractParser<LogicSwitch>() {
            @Override
            public LogicSwitch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parsing is done entirely by the stream constructor, so errors leave here as
                // InvalidProtocolBufferException carrying the partly filled message.
                return new LogicSwitch(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Each string field holds either a String or a UTF-8 ByteString. The getters swap one form
         * for the other and store the result, and volatile makes that stored swap visible to other
         * threads reading the same message.
         */
        private volatile Object elevatorAlarmEnable_;
        private volatile Object bodySenseEnable_;
        private volatile Object xhPccEnable_;
        private volatile Object h5ErrorRefreshEnable_;
        private volatile Object checkMd5BeforePlay_;
        private volatile Object playLogicByVideo_;
        private volatile Object playFromUsb_;
        private volatile Object tbsEnable_;
        private volatile Object epubEnable_;
        private volatile Object ttsEnable_;
        private volatile Object bootDelay_;
        private volatile Object elevatorAlarmEnable2_;
        private volatile Object bodySenseEnable2_;
        private volatile Object vocalEnable_;
        private volatile Object elevatorAlarmEnable3_;
        private volatile Object syncPlay_;
        private volatile Object extPlay_;
        private volatile Object sysLog_;
        private volatile Object sysReset_;
        private volatile Object elevatorAlarmBME01_;
        private volatile Object h5InterfaceCX02_;
        /**
         * Assigned only in constructors and buildPartial. The parsing constructor and buildPartial
         * wrap any list they grew themselves in Collections.unmodifiableList before it is exposed.
         */
        private List<SerialVoice> serialVoice_;
        private volatile Object hardwareWatchdogEnable_;
        private volatile Object jgj01_;
        private volatile Object zybb01_;
        private volatile Object ttyNames_;
        private volatile Object ipv6Enable_;
        private volatile Object playLog_;

        /**
         * Called by Builder.buildPartial, which assigns every field right after this returns; the
         * base constructor takes over the builder's unknown fields.
         */
        private LogicSwitch(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Gives every string the value "" and the list no elements. These are the values a field
         * reads as when the input omits it, and both DEFAULT_INSTANCE and the parsing constructor
         * start from here.
         */
        private LogicSwitch() {
            elevatorAlarmEnable_ = "";
            bodySenseEnable_ = "";
            xhPccEnable_ = "";
            h5ErrorRefreshEnable_ = "";
            checkMd5BeforePlay_ = "";
            playLogicByVideo_ = "";
            playFromUsb_ = "";
            tbsEnable_ = "";
            epubEnable_ = "";
            ttsEnable_ = "";
            bootDelay_ = "";
            elevatorAlarmEnable2_ = "";
            bodySenseEnable2_ = "";
            vocalEnable_ = "";
            elevatorAlarmEnable3_ = "";
            syncPlay_ = "";
            extPlay_ = "";
            sysLog_ = "";
            sysReset_ = "";
            elevatorAlarmBME01_ = "";
            h5InterfaceCX02_ = "";
            // Collections.emptyList is shared and rejects additions, so the parser swaps in its
            // own ArrayList when the first element of field 22 arrives.
            serialVoice_ = Collections.emptyList();
            hardwareWatchdogEnable_ = "";
            jgj01_ = "";
            zybb01_ = "";
            ttyNames_ = "";
            ipv6Enable_ = "";
            playLog_ = "";
        }

        /**
         * Reads tags until the input ends (tag 0) or an end-group tag is met. Each known field is
         * stored and anything else is kept in unknownFields, so writeTo can write it back out.
         */
        private LogicSwitch(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields whose tags are not handled below; it is built into
            // this.unknownFields in the finally block, whether parsing succeeds or fails.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 0x1 records that serialVoice_ has been replaced by a private ArrayList, so later
            // elements append to it and the finally block knows it must wrap the list.
            int mutable_bitField0_ = 0;
            try{
                while (!done) {
                    // readTag returns 0 at the end of the input; otherwise the value is field
                    // number << 3 | wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        // End of input: the loop ends normally and the finally block completes the
                        // message.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = 1 << 3 | 2, field 1 as a length-delimited string. If the tag
                        // appears again, the later value overwrites the earlier one.
                        case 10:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, so this branch stores a String, never a
                            // ByteString.
                            String s = input.readStringRequireUtf8();

                            elevatorAlarmEnable_ = s;
                            break;
                        // Tag 18 = 2 << 3 | 2, field 2.
                        case 18:
                            String s1 = input.readStringRequireUtf8();

                            bodySenseEnable_ = s1;
                            break;
                        // Tag 26 = 3 << 3 | 2, field 3.
                        case 26:
                            String s2 = input.readStringRequireUtf8();

                            xhPccEnable_ = s2;
                            break;
                        // Tag 34 = 4 << 3 | 2, field 4.
                        case 34:
                            String s3 = input.readStringRequireUtf8();

                            h5ErrorRefreshEnable_ = s3;
                            break;
                        // Tag 42 = 5 << 3 | 2, field 5.
                        case 42:
                            String s4 = input.readStringRequireUtf8();

                            checkMd5BeforePlay_ = s4;
                            break;
                        // Tag 50 = 6 << 3 | 2, field 6.
                        case 50:
                            String s5 = input.readStringRequireUtf8();

                            playLogicByVideo_ = s5;
                            break;
                        // Tag 58 = 7 << 3 | 2, field 7.
                        case 58:
                            String s6 = input.readStringRequireUtf8();

                            playFromUsb_ = s6;
                            break;
                        // Tag 66 = 8 << 3 | 2, field 8.
                        case 66:
                            String s7 = input.readStringRequireUtf8();

                            tbsEnable_ = s7;
                            break;
                        // Tag 74 = 9 << 3 | 2, field 9.
                        case 74:
                            String s8 = input.readStringRequireUtf8();

                            epubEnable_ = s8;
                            break;
                        // Tag 82 = 10 << 3 | 2, field 10.
                        case 82:
                            String s9 = input.readStringRequireUtf8();

                            ttsEnable_ = s9;
                            break;
                        // Tag 90 = 11 << 3 | 2, field 11. The text is stored as received and is
                        // not parsed into a number here.
                        case 90:
                            String s10 = input.readStringRequireUtf8();

                            bootDelay_ = s10;
                            break;
                        // Tag 98 = 12 << 3 | 2, field 12.
                        case 98:
                            String s11 = input.readStringRequireUtf8();

                            elevatorAlarmEnable2_ = s11;
                            break;
                        // Tag 106 = 13 << 3 | 2, field 13.
                        case 106:
                            String s12 = input.readStringRequireUtf8();

                            bodySenseEnable2_ = s12;
                            break;
                        // Tag 114 = 14 << 3 | 2, field 14.
                        case 114:
                            String s13 = input.readStringRequireUtf8();

                            vocalEnable_ = s13;
                            break;
                        // Tag 122 = 15 << 3 | 2, field 15. This is the largest tag here that still
                        // fits in a one-byte varint, since 122 < 128.
                        case 122:
                            String s14 = input.readStringRequireUtf8();

                            elevatorAlarmEnable3_ = s14;
                            break;
                        // Tag 130 = 16 << 3 | 2, field 16. From here on, each tag takes two varint
                        // bytes on the wire.
                        case 130:
                            String s15 = input.readStringRequireUtf8();

                            syncPlay_ = s15;
                            break;
                        // Tag 138 = 17 << 3 | 2, field 17.
                        case 138:
                            String s16 = input.readStringRequireUtf8();

                            extPlay_ = s16;
                            break;
                        // Tag 146 = 18 << 3 | 2, field 18.
                        case 146:
                            String s17 = input.readStringRequireUtf8();

                            sysLog_ = s17;
                            break;
                        // Tag 154 = 19 << 3 | 2, field 19.
                        case 154:
                            String s18 = input.readStringRequireUtf8();

                            sysReset_ = s18;
                            break;
                        // Tag 162 = 20 << 3 | 2, field 20.
                        case 162:
                            String s19 = input.readStringRequireUtf8();

                            elevatorAlarmBME01_ = s19;
                            break;
                        // Tag 170 = 21 << 3 | 2, field 21.
                        case 170:
                            String s20 = input.readStringRequireUtf8();

                            h5InterfaceCX02_ = s20;
                            break;
                        // Tag 178 = 22 << 3 | 2 carries one SerialVoice element. Unlike the string
                        // cases, a repeated tag appends a new element instead of replacing the old
                        // one.
                        case 178: {
                            // On the first element, the shared empty list is replaced by a private
                            // ArrayList and bit 0x1 is set, so the replacement happens only once
                            // per parse.
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                serialVoice_ = new ArrayList<SerialVoice>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads a length prefix and then parses exactly that many
                            // bytes with SerialVoice's parser, passing the same registry down.
                            serialVoice_.add(input.readMessage(SerialVoice.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 186 = 23 << 3 | 2, field 23, which comes after the list field in
                        // number order.
                        case 186: {
                            String s21 = input.readStringRequireUtf8();

                            hardwareWatchdogEnable_ = s21;
                            break;
                        }
                        // Tag 194 = 24 << 3 | 2, field 24.
                        case 194: {
                            String s22 = input.readStringRequireUtf8();

                            jgj01_ = s22;
                            break;
                        }
                        // Tag 202 = 25 << 3 | 2, field 25.
                        case 202: {
                            String s23 = input.readStringRequireUtf8();

                            zybb01_ = s23;
                            break;
                        }
                        // Tag 210 = 26 << 3 | 2, field 26, kept as one string with no splitting.
                        case 210: {
                            String s24 = input.readStringRequireUtf8();

                            ttyNames_ = s24;
                            break;
                        }
                        // Tag 218 = 27 << 3 | 2, field 27.
                        case 218: {
                            String s25 = input.readStringRequireUtf8();

                            ipv6Enable_ = s25;
                            break;
                        }
                        // Tag 226 = 28 << 3 | 2, field 28, the highest field number in this
                        // message.
                        case 226: {
                            String s26 = input.readStringRequireUtf8();

                            playLog_ = s26;
                            break;
                        }
                        // Any other tag goes to the unknown-field set. That includes a known field
                        // number sent with a different wire type, because it yields a different
                        // tag value; for example, field 1 as a varint is tag 8, not 10.
                        default: {
                            // parseUnknownField returns false for an end-group tag, which ends
                            // this message's fields.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that callers such as
                // Builder.mergeFrom(CodedInputStream) can still recover what was read before the
                // error.
                throw e.setUnfinishedMessage(this);
            }catch (IOException e) {
                // Other I/O errors are wrapped, so this constructor throws only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }finally {
                // Runs on success and on failure, so a message handed out through
                // setUnfinishedMessage also ends up holding an unmodifiable list.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    serialVoice_ = Collections.unmodifiableList(serialVoice_);
                }
                // Unknown fields collected so far are stored even when parsing failed part-way.
                this.unknownFields = unknownFields.build();
                // Base-class hook that finishes parsing.
                makeExtensionsImmutable();
            }
        }

        /**
         * Static descriptor for LogicSwitch. hashCode mixes its hash in first, so two message
         * types with equal field values still hash differently.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return LogicSwitchRes.internal_static_LogicSwitch_descriptor;
        }

        /**
         * Parses the buffer's remaining bytes with the shared PARSER; malformed or truncated input
         * raises InvalidProtocolBufferException.
         */
        public static LogicSwitch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Same as above, with an explicit registry that reaches the stream constructor, which
         * rejects null.
         */
        public static LogicSwitch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Treats the whole ByteString as one message; reading stops at its end.
         */
        public static LogicSwitch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * ByteString input with an explicit registry passed down to nested SerialVoice parsing as
         * well.
         */
        public static LogicSwitch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte-array input; the array is read from index 0 to its length.
         */
        public static LogicSwitch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Byte-array input with an explicit registry.
         */
        public static LogicSwitch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end. parseWithIOException lets plain I/O failures surface as
         * IOException instead of wrapping them.
         */
        public static LogicSwitch parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * Same as above, with an explicit registry.
         */
        public static LogicSwitch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from the same stream.
         */
        public static LogicSwitch parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Length-prefixed read with an explicit registry.
         */
        public static LogicSwitch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream until its end or an end-group tag.
         */
        public static LogicSwitch parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * CodedInputStream input with an explicit registry.
         */
        public static LogicSwitch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * toBuilder on the default instance returns a fresh empty Builder without any merge.
         */
        public static LogicSwitch.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges the prototype, so its non-empty strings, its
         * list elements and its unknown fields are copied in.
         */
        public static LogicSwitch.Builder newBuilder(LogicSwitch prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Shared instance whose strings are all "" and whose list has no elements.
         */
        public static LogicSwitch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Public handle on PARSER, the same object that getParserForType returns and that every
         * parseFrom overload uses.
         */
        public static Parser<LogicSwitch> parser() {
            return PARSER;
        }

        /**
         * Runtime hook that creates a blank instance through the no-argument constructor.
         */
        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new LogicSwitch();
        }

        /**
         * Fields read from the input that this schema does not define; writeTo, getSerializedSize,
         * equals and hashCode all include them.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * ensureFieldAccessorsInitialized resolves the table's names against these two classes on
         * first use and returns the same table on later calls.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LogicSwitchRes.internal_static_LogicSwitch_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    LogicSwitch.class, LogicSwitch.Builder.class);
        }

        /**
         * <code>string elevatorAlarmEnable = 1;</code>
         *
         * @return The elevatorAlarmEnable.
         */
        @Override
        public String getElevatorAlarmEnable() {
            // Reads the field once into a local, so a concurrent swap between String and
            // ByteString cannot change the type between the instanceof test and the cast.
            Object ref = elevatorAlarmEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                // A ByteString here arrives from the builder side through buildPartial, either
                // from setElevatorAlarmEnableBytes or from a cached getElevatorAlarmEnableBytes
                // call. Decoding it once and storing the String makes later calls take the first
                // branch.
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                elevatorAlarmEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string elevatorAlarmEnable = 1;</code>
         *
         * @return The bytes for elevatorAlarmEnable.
         */
        @Override
        public ByteString getElevatorAlarmEnableBytes() {
            // writeTo and getSerializedSize call this to test for an empty value. Encoding once
            // and caching the ByteString lets writeString reuse those bytes instead of encoding
            // again.
            Object ref = elevatorAlarmEnable_;

            if (ref instanceof String) {
                // copyFromUtf8 encodes the String. For example, "1" becomes a one-byte ByteString,
                // so field 1 is written as tag 10, length 1 and that byte.
                ByteString b = ByteString.copyFromUtf8((String) ref);

                elevatorAlarmEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string bodySenseEnable = 2;</code>
         *
         * @return The bodySenseEnable.
         */
        @Override
        public String getBodySenseEnable() {
            // Same lazy swap as getElevatorAlarmEnable; equals and hashCode read field 2 through
            // this getter.
            Object ref = bodySenseEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                bodySenseEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string bodySenseEnable = 2;</code>
         *
         * @return The bytes for bodySenseEnable.
         */
        @Override
        public ByteString getBodySenseEnableBytes() {
            // Encodes once and caches the bytes; writeTo and getSerializedSize use them to leave
            // field 2 out of the output when it is empty.
            Object ref = bodySenseEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                bodySenseEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string xhPccEnable = 3;</code>
         *
         * @return The xhPccEnable.
         */
        @Override
        public String getXhPccEnable() {
            // A value parsed from tag 26 is already a String, so it returns through the first
            // branch with no decoding.
            Object ref = xhPccEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                xhPccEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string xhPccEnable = 3;</code>
         *
         * @return The bytes for xhPccEnable.
         */
        @Override
        public ByteString getXhPccEnableBytes() {
            // For "on", getSerializedSize counts 1 byte for tag 26, 1 length byte and 2 data
            // bytes, 4 in all.
            Object ref = xhPccEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                xhPccEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string h5ErrorRefreshEnable = 4;</code>
         *
         * @return The h5ErrorRefreshEnable.
         */
        @Override
        public String getH5ErrorRefreshEnable() {
            // Returns "" when field 4 was absent from the input, because the no-argument
            // constructor set that default.
            Object ref = h5ErrorRefreshEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                h5ErrorRefreshEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string h5ErrorRefreshEnable = 4;</code>
         *
         * @return The bytes for h5ErrorRefreshEnable.
         */
        @Override
        public ByteString getH5ErrorRefreshEnableBytes() {
            // An empty result here makes writeTo skip tag 34 entirely.
            Object ref = h5ErrorRefreshEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                h5ErrorRefreshEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string checkMd5BeforePlay = 5;</code>
         *
         * @return The checkMd5BeforePlay.
         */
        @Override
        public String getCheckMd5BeforePlay() {
            // After this call the field holds the same String that was returned, so the stored
            // form and the result stay in step.
            Object ref = checkMd5BeforePlay_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                checkMd5BeforePlay_ = s;
                return s;
            }
        }

        /**
         * <code>string checkMd5BeforePlay = 5;</code>
         *
         * @return The bytes for checkMd5BeforePlay.
         */
        @Override
        public ByteString getCheckMd5BeforePlayBytes() {
            // The returned ByteString replaces the String in the field, so a following
            // getCheckMd5BeforePlay decodes once more.
            Object ref = checkMd5BeforePlay_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                checkMd5BeforePlay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string playLogicByVideo = 6;</code>
         *
         * @return The playLogicByVideo.
         */
        @Override
        public String getPlayLogicByVideo() {
            // Local copy of the volatile field; the instanceof test and the cast both use it
            // rather than reading the field a second time.
            Object ref = playLogicByVideo_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                playLogicByVideo_ = s;
                return s;
            }
        }

        /**
         * <code>string playLogicByVideo = 6;</code>
         *
         * @return The bytes for playLogicByVideo.
         */
        @Override
        public ByteString getPlayLogicByVideoBytes() {
            // Caches the encoded value of field 6, which is written under tag 50 when non-empty.
            Object ref = playLogicByVideo_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                playLogicByVideo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string playFromUsb = 7;</code>
         *
         * @return The playFromUsb.
         */
        @Override
        public String getPlayFromUsb() {
            // Read by equals for field 7; a String in one message and a ByteString in the other
            // compare equal after this decoding.
            Object ref = playFromUsb_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                playFromUsb_ = s;
                return s;
            }
        }

        /**
         * <code>string playFromUsb = 7;</code>
         *
         * @return The bytes for playFromUsb.
         */
        @Override
        public ByteString getPlayFromUsbBytes() {
            // Field 7 is encoded as tag 58, then the length varint, then these bytes.
            Object ref = playFromUsb_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                playFromUsb_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string tbsEnable = 8;</code>
         *
         * @return The tbsEnable.
         */
        @Override
        public String getTbsEnable() {
            // A value that arrives through buildPartial may be a ByteString from
            // setTbsEnableBytes; this branch turns it into a String once.
            Object ref = tbsEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                tbsEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string tbsEnable = 8;</code>
         *
         * @return The bytes for tbsEnable.
         */
        @Override
        public ByteString getTbsEnableBytes() {
            // The byte length, not the character count, decides the size. For example, "é" is one
            // character but encodes to 2 bytes, so field 8 then costs 1 + 1 + 2 = 4 bytes under
            // tag 66.
            Object ref = tbsEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                tbsEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string epubEnable = 9;</code>
         *
         * @return The epubEnable.
         */
        @Override
        public String getEpubEnable() {
            // Cached decoding of field 9; hashCode mixes this String's hash in right after the
            // field number 9.
            Object ref = epubEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                epubEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string epubEnable = 9;</code>
         *
         * @return The bytes for epubEnable.
         */
        @Override
        public ByteString getEpubEnableBytes() {
            // A non-empty value here is written with tag 74.
            Object ref = epubEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                epubEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string ttsEnable = 10;</code>
         *
         * @return The ttsEnable.
         */
        @Override
        public String getTtsEnable() {
            // Decoded form of field 10. Builder.mergeFrom also calls this on the source message to
            // test whether the field is empty.
            Object ref = ttsEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                ttsEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string ttsEnable = 10;</code>
         *
         * @return The bytes for ttsEnable.
         */
        @Override
        public ByteString getTtsEnableBytes() {
            // Tag 82 for field 10; writeTo passes the cached ByteString straight to writeString.
            Object ref = ttsEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                ttsEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string bootDelay = 11;</code>
         *
         * @return The bootDelay.
         */
        @Override
        public String getBootDelay() {
            // Returns the text of field 11 exactly as received; nothing here parses it into a
            // number.
            Object ref = bootDelay_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                bootDelay_ = s;
                return s;
            }
        }

        /**
         * <code>string bootDelay = 11;</code>
         *
         * @return The bytes for bootDelay.
         */
        @Override
        public ByteString getBootDelayBytes() {
            // For "30" the cached bytes are 2 long, so field 11 costs 1 + 1 + 2 = 4 bytes under
            // tag 90.
            Object ref = bootDelay_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                bootDelay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string elevatorAlarmEnable2 = 12;</code>
         *
         * @return The elevatorAlarmEnable2.
         */
        @Override
        public String getElevatorAlarmEnable2() {
            // Same decode-and-store pattern for field 12.
            Object ref = elevatorAlarmEnable2_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                elevatorAlarmEnable2_ = s;
                return s;
            }
        }

        /**
         * <code>string elevatorAlarmEnable2 = 12;</code>
         *
         * @return The bytes for elevatorAlarmEnable2.
         */
        @Override
        public ByteString getElevatorAlarmEnable2Bytes() {
            // Tag 98 (12 << 3 | 2) comes before these bytes in the output.
            Object ref = elevatorAlarmEnable2_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                elevatorAlarmEnable2_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string bodySenseEnable2 = 13;</code>
         *
         * @return The bodySenseEnable2.
         */
        @Override
        public String getBodySenseEnable2() {
            // A stored ByteString is decoded at most once; a later getBodySenseEnable2Bytes call
            // swaps the field back to bytes.
            Object ref = bodySenseEnable2_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                bodySenseEnable2_ = s;
                return s;
            }
        }

        /**
         * <code>string bodySenseEnable2 = 13;</code>
         *
         * @return The bytes for bodySenseEnable2.
         */
        @Override
        public ByteString getBodySenseEnable2Bytes() {
            // Tag 106 for field 13, still a single-byte tag.
            Object ref = bodySenseEnable2_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                bodySenseEnable2_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string vocalEnable = 14;</code>
         *
         * @return The vocalEnable.
         */
        @Override
        public String getVocalEnable() {
            // Decoded form of field 14, used by equals, hashCode and Builder.mergeFrom.
            Object ref = vocalEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                vocalEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string vocalEnable = 14;</code>
         *
         * @return The bytes for vocalEnable.
         */
        @Override
        public ByteString getVocalEnableBytes() {
            // Tag 114 for field 14; an empty value adds nothing to the output.
            Object ref = vocalEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                vocalEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string elevatorAlarmEnable3 = 15;</code>
         *
         * @return The elevatorAlarmEnable3.
         */
        @Override
        public String getElevatorAlarmEnable3() {
            // Decoded form of field 15.
            Object ref = elevatorAlarmEnable3_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                elevatorAlarmEnable3_ = s;
                return s;
            }
        }

        /**
         * <code>string elevatorAlarmEnable3 = 15;</code>
         *
         * @return The bytes for elevatorAlarmEnable3.
         */
        @Override
        public ByteString getElevatorAlarmEnable3Bytes() {
            // Tag 122 for field 15, the last field in this message whose tag fits in one byte.
            Object ref = elevatorAlarmEnable3_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                elevatorAlarmEnable3_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string syncPlay = 16;</code>
         *
         * @return The syncPlay.
         */
        @Override
        public String getSyncPlay() {
            // Decoded form of field 16. This getter is the same as the others; only the encoded
            // size differs from lower-numbered fields.
            Object ref = syncPlay_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                syncPlay_ = s;
                return s;
            }
        }

        /**
         * <code>string syncPlay = 16;</code>
         *
         * @return The bytes for syncPlay.
         */
        @Override
        public ByteString getSyncPlayBytes() {
            // Tag 130 for field 16 needs two varint bytes, so "1" costs 2 + 1 + 1 = 4 bytes, one
            // more than the same value in field 15.
            Object ref = syncPlay_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                syncPlay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string extPlay = 17;</code>
         *
         * @return The extPlay.
         */
        @Override
        public String getExtPlay() {
            // Decoded form of field 17.
            Object ref = extPlay_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                extPlay_ = s;
                return s;
            }
        }

        /**
         * <code>string extPlay = 17;</code>
         *
         * @return The bytes for extPlay.
         */
        @Override
        public ByteString getExtPlayBytes() {
            // Tag 138 for field 17, two bytes on the wire.
            Object ref = extPlay_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                extPlay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sysLog = 18;</code>
         *
         * @return The sysLog.
         */
        @Override
        public String getSysLog() {
            // Decoded form of field 18.
            Object ref = sysLog_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                sysLog_ = s;
                return s;
            }
        }

        /**
         * <code>string sysLog = 18;</code>
         *
         * @return The bytes for sysLog.
         */
        @Override
        public ByteString getSysLogBytes() {
            // Tag 146 for field 18.
            Object ref = sysLog_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                sysLog_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sysReset = 19;</code>
         *
         * @return The sysReset.
         */
        @Override
        public String getSysReset() {
            // Decoded form of field 19.
            Object ref = sysReset_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                sysReset_ = s;
                return s;
            }
        }

        /**
         * <code>string sysReset = 19;</code>
         *
         * @return The bytes for sysReset.
         */
        @Override
        public ByteString getSysResetBytes() {
            // Tag 154 for field 19.
            Object ref = sysReset_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                sysReset_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string elevatorAlarmBME01 = 20;</code>
         *
         * @return The elevatorAlarmBME01.
         */
        @Override
        public String getElevatorAlarmBME01() {
            // Decoded form of field 20, stored back so later reads skip the decoding.
            Object ref = elevatorAlarmBME01_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                elevatorAlarmBME01_ = s;
                return s;
            }
        }

        /**
         * <code>string elevatorAlarmBME01 = 20;</code>
         *
         * @return The bytes for elevatorAlarmBME01.
         */
        @Override
        public ByteString getElevatorAlarmBME01Bytes() {
            // Tag 162 for field 20.
            Object ref = elevatorAlarmBME01_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                elevatorAlarmBME01_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string h5InterfaceCX02 = 21;</code>
         *
         * @return The h5InterfaceCX02.
         */
        @Override
        public String getH5InterfaceCX02() {
            // Decoded form of field 21.
            Object ref = h5InterfaceCX02_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                h5InterfaceCX02_ = s;
                return s;
            }
        }

        /**
         * <code>string h5InterfaceCX02 = 21;</code>
         *
         * @return The bytes for h5InterfaceCX02.
         */
        @Override
        public ByteString getH5InterfaceCX02Bytes() {
            // Tag 170 for field 21, the last string field written before the field 22 list.
            Object ref = h5InterfaceCX02_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                h5InterfaceCX02_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        @Override
        public List<SerialVoice> getSerialVoiceList() {
            // Returns the stored list directly, without a copy.
            return serialVoice_;
        }

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        @Override
        public List<? extends SerialVoiceOrBuilder> getSerialVoiceOrBuilderList() {
            // The same list typed as the read-only interface, since each SerialVoice is its own
            // SerialVoiceOrBuilder.
            return serialVoice_;
        }

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        @Override
        public int getSerialVoiceCount() {
            // Zero when field 22 was absent from the input or never set on the builder.
            return serialVoice_.size();
        }

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        @Override
        public SerialVoice getSerialVoice(int index) {
            // List.get throws IndexOutOfBoundsException for an index below 0 or at or above
            // getSerialVoiceCount().
            return serialVoice_.get(index);
        }

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        @Override
        public SerialVoiceOrBuilder getSerialVoiceOrBuilder(int index) {
            // Returns the element itself, typed as the read-only interface.
            return serialVoice_.get(index);
        }

        /**
         * <code>string hardwareWatchdogEnable = 23;</code>
         *
         * @return The hardwareWatchdogEnable.
         */
        @Override
        public String getHardwareWatchdogEnable() {
            // Decoded form of field 23, the first string field after the repeated list.
            Object ref = hardwareWatchdogEnable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                hardwareWatchdogEnable_ = s;
                return s;
            }
        }

        /**
         * <code>string hardwareWatchdogEnable = 23;</code>
         *
         * @return The bytes for hardwareWatchdogEnable.
         */
        @Override
        public ByteString getHardwareWatchdogEnableBytes() {
            // Tag 186 for field 23; it is written after every field 22 element.
            Object ref = hardwareWatchdogEnable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                hardwareWatchdogEnable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string jgj01 = 24;</code>
         *
         * @return The jgj01.
         */
        @Override
        public String getJgj01() {
            // Decoded form of field 24.
            Object ref = jgj01_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                jgj01_ = s;
                return s;
            }
        }

        /**
         * <code>string jgj01 = 24;</code>
         *
         * @return The bytes for jgj01.
         */
        @Override
        public ByteString getJgj01Bytes() {
            // Tag 194 for field 24.
            Object ref = jgj01_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                jgj01_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string zybb01 = 25;</code>
         *
         * @return The zybb01.
         */
        @Override
        public String getZybb01() {
            // Decoded form of field 25.
            Object ref = zybb01_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                zybb01_ = s;
                return s;
            }
        }

        /**
         * <code>string zybb01 = 25;</code>
         *
         * @return The bytes for zybb01.
         */
        @Override
        public ByteString getZybb01Bytes() {
            // Tag 202 for field 25.
            Object ref = zybb01_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                zybb01_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string ttyNames = 26;</code>
         *
         * @return The ttyNames.
         */
        @Override
        public String getTtyNames() {
            // Returns field 26 as one String; no splitting into separate names happens here.
            Object ref = ttyNames_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                ttyNames_ = s;
                return s;
            }
        }

        /**
         * <code>string ttyNames = 26;</code>
         *
         * @return The bytes for ttyNames.
         */
        @Override
        public ByteString getTtyNamesBytes() {
            // Tag 210 for field 26.
            Object ref = ttyNames_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                ttyNames_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string ipv6Enable = 27;</code>
         *
         * @return The ipv6Enable.
         */
        @Override
        public String getIpv6Enable() {
            // Decoded form of field 27.
            Object ref = ipv6Enable_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                ipv6Enable_ = s;
                return s;
            }
        }

        /**
         * <code>string ipv6Enable = 27;</code>
         *
         * @return The bytes for ipv6Enable.
         */
        @Override
        public ByteString getIpv6EnableBytes() {
            // Tag 218 for field 27.
            Object ref = ipv6Enable_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                ipv6Enable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string playLog = 28;</code>
         *
         * @return The playLog.
         */
        @Override
        public String getPlayLog() {
            // Decoded form of field 28.
            Object ref = playLog_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                playLog_ = s;
                return s;
            }
        }

        /**
         * <code>string playLog = 28;</code>
         *
         * @return The bytes for playLog.
         */
        @Override
        public ByteString getPlayLogBytes() {
            // Tag 226 for field 28, the last known field written before the unknown fields.
            Object ref = playLog_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                playLog_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * No field is required, so the result is true; the byte cache lets later calls return at
         * the first test.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;

            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Stores 1 so later calls return early; this method stores no other value.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order, the same order getSerializedSize counts them in. A
         * string field is written only when non-empty, so a message with all defaults and no
         * unknown fields writes zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Calling the Bytes getter here also caches the encoded form, so writeString below
            // receives a ByteString and skips a second encoding.
            if (!getElevatorAlarmEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, elevatorAlarmEnable_);
            }
            // The same empty test and write repeat for every string field; the field number passed
            // to writeString must match the one used in getSerializedSize.
            if (!getBodySenseEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, bodySenseEnable_);
            }
            if (!getXhPccEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, xhPccEnable_);
            }
            if (!getH5ErrorRefreshEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, h5ErrorRefreshEnable_);
            }
            if (!getCheckMd5BeforePlayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, checkMd5BeforePlay_);
            }
            if (!getPlayLogicByVideoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, playLogicByVideo_);
            }
            if (!getPlayFromUsbBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, playFromUsb_);
            }
            if (!getTbsEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, tbsEnable_);
            }
            if (!getEpubEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, epubEnable_);
            }
            if (!getTtsEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, ttsEnable_);
            }
            // For "30", field 11 writes tag 90, length 2 and the two bytes.
            if (!getBootDelayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, bootDelay_);
            }
            if (!getElevatorAlarmEnable2Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, elevatorAlarmEnable2_);
            }
            if (!getBodySenseEnable2Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, bodySenseEnable2_);
            }
            if (!getVocalEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, vocalEnable_);
            }
            // Field 15 is the last field written with a one-byte tag.
            if (!getElevatorAlarmEnable3Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, elevatorAlarmEnable3_);
            }
            // Fields 16 and above use two-byte tags: "1" in field 16 is written as 2 tag bytes, 1
            // length byte and 1 data byte, 4 in all.
            if (!getSyncPlayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, syncPlay_);
            }
            if (!getExtPlayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 17, extPlay_);
            }
            if (!getSysLogBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, sysLog_);
            }
            if (!getSysResetBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 19, sysReset_);
            }
            if (!getElevatorAlarmBME01Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, elevatorAlarmBME01_);
            }
            if (!getH5InterfaceCX02Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 21, h5InterfaceCX02_);
            }
            // Each element is written as tag 178, a length varint, then the element's own
            // encoding; an empty list writes nothing. Elements with all-empty fields are still
            // written, with length 0.
            for (int i = 0; i < serialVoice_.size(); i++) {
                output.writeMessage(22, serialVoice_.get(i));
            }
            // Field 23 follows the list to keep field-number order.
            if (!getHardwareWatchdogEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 23, hardwareWatchdogEnable_);
            }
            if (!getJgj01Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 24, jgj01_);
            }
            if (!getZybb01Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 25, zybb01_);
            }
            if (!getTtyNamesBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 26, ttyNames_);
            }
            if (!getIpv6EnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 27, ipv6Enable_);
            }
            if (!getPlayLogBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 28, playLog_);
            }
            // Unknown fields kept from parsing or merging are appended after all known fields.
            unknownFields.writeTo(output);
        }

        /**
         * Returns the byte count writeTo will produce. It is computed once and kept in
         * memoizedSize, where -1 means not yet computed; a built message's values and unknown
         * fields do not change, so the cached value stays valid.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;

            if (size != -1) {
                return size;
            }

            size = 0;
            // computeStringSize(1, v) adds 1 tag byte, the length varint and the UTF-8 length;
            // "true" gives 1 + 1 + 4 = 6.
            if (!getElevatorAlarmEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, elevatorAlarmEnable_);
            }
            // Each string field repeats the rule of writeTo: an empty value adds no bytes.
            if (!getBodySenseEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, bodySenseEnable_);
            }
            if (!getXhPccEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, xhPccEnable_);
            }
            if (!getH5ErrorRefreshEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, h5ErrorRefreshEnable_);
            }
            if (!getCheckMd5BeforePlayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, checkMd5BeforePlay_);
            }
            if (!getPlayLogicByVideoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, playLogicByVideo_);
            }
            if (!getPlayFromUsbBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, playFromUsb_);
            }
            if (!getTbsEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, tbsEnable_);
            }
            if (!getEpubEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, epubEnable_);
            }
            if (!getTtsEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, ttsEnable_);
            }
            // For "30" in field 11: 1 + 1 + 2 = 4.
            if (!getBootDelayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, bootDelay_);
            }
            if (!getElevatorAlarmEnable2Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, elevatorAlarmEnable2_);
            }
            if (!getBodySenseEnable2Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, bodySenseEnable2_);
            }
            if (!getVocalEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, vocalEnable_);
            }
            if (!getElevatorAlarmEnable3Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(15, elevatorAlarmEnable3_);
            }
            // From field 16 on, the tag needs two bytes: "true" here gives 2 + 1 + 4 = 7.
            if (!getSyncPlayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(16, syncPlay_);
            }
            if (!getExtPlayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(17, extPlay_);
            }
            if (!getSysLogBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(18, sysLog_);
            }
            if (!getSysResetBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(19, sysReset_);
            }
            if (!getElevatorAlarmBME01Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(20, elevatorAlarmBME01_);
            }
            if (!getH5InterfaceCX02Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(21, h5InterfaceCX02_);
            }
            // Each element costs its two-byte tag 178, a length varint and its own size. An
            // element whose fields are all empty has size 0 and so costs 3 bytes.
            for (int i = 0; i < serialVoice_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(22, serialVoice_.get(i));
            }
            // Fields 23 to 28 follow the list in number order, each with a two-byte tag.
            if (!getHardwareWatchdogEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(23, hardwareWatchdogEnable_);
            }
            if (!getJgj01Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(24, jgj01_);
            }
            if (!getZybb01Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(25, zybb01_);
            }
            if (!getTtyNamesBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(26, ttyNames_);
            }
            if (!getIpv6EnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(27, ipv6Enable_);
            }
            if (!getPlayLogBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(28, playLog_);
            }
            // Unknown fields add their own encoded size.
            size += unknownFields.getSerializedSize();
            // Cached result. It matches writeTo only as long as both methods keep the same
            // per-field conditions.
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field through the String getters, so a value held as a ByteString in
         * one message and as a String in the other still compares equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // For an object that is not a LogicSwitch, the base class decides.
            if (!(obj instanceof LogicSwitch)) {
                return super.equals(obj);
            }
            LogicSwitch other = (LogicSwitch) obj;

            // The first differing field ends the comparison with false; a string field counts as
            // empty when it is "".
            if (!getElevatorAlarmEnable().equals(other.getElevatorAlarmEnable())) {
                return false;
            }
            if (!getBodySenseEnable().equals(other.getBodySenseEnable())) {
                return false;
            }
            if (!getXhPccEnable().equals(other.getXhPccEnable())) {
                return false;
            }
            if (!getH5ErrorRefreshEnable().equals(other.getH5ErrorRefreshEnable())) {
                return false;
            }
            if (!getCheckMd5BeforePlay().equals(other.getCheckMd5BeforePlay())) {
                return false;
            }
            if (!getPlayLogicByVideo().equals(other.getPlayLogicByVideo())) {
                return false;
            }
            if (!getPlayFromUsb().equals(other.getPlayFromUsb())) {
                return false;
            }
            if (!getTbsEnable().equals(other.getTbsEnable())) {
                return false;
            }
            if (!getEpubEnable().equals(other.getEpubEnable())) {
                return false;
            }
            if (!getTtsEnable().equals(other.getTtsEnable())) {
                return false;
            }
            if (!getBootDelay().equals(other.getBootDelay())) {
                return false;
            }
            if (!getElevatorAlarmEnable2().equals(other.getElevatorAlarmEnable2())) {
                return false;
            }
            if (!getBodySenseEnable2().equals(other.getBodySenseEnable2())) {
                return false;
            }
            if (!getVocalEnable().equals(other.getVocalEnable())) {
                return false;
            }
            if (!getElevatorAlarmEnable3().equals(other.getElevatorAlarmEnable3())) {
                return false;
            }
            if (!getSyncPlay().equals(other.getSyncPlay())) {
                return false;
            }
            if (!getExtPlay().equals(other.getExtPlay())) {
                return false;
            }
            if (!getSysLog().equals(other.getSysLog())) {
                return false;
            }
            if (!getSysReset().equals(other.getSysReset())) {
                return false;
            }
            if (!getElevatorAlarmBME01().equals(other.getElevatorAlarmBME01())) {
                return false;
            }
            if (!getH5InterfaceCX02().equals(other.getH5InterfaceCX02())) {
                return false;
            }
            // List equality compares elements in order using SerialVoice.equals, so the same
            // elements in a different order are unequal.
            if (!getSerialVoiceList().equals(other.getSerialVoiceList())) {
                return false;
            }
            if (!getHardwareWatchdogEnable().equals(other.getHardwareWatchdogEnable())) {
                return false;
            }
            if (!getJgj01().equals(other.getJgj01())) {
                return false;
            }
            if (!getZybb01().equals(other.getZybb01())) {
                return false;
            }
            if (!getTtyNames().equals(other.getTtyNames())) {
                return false;
            }
            if (!getIpv6Enable().equals(other.getIpv6Enable())) {
                return false;
            }
            if (!getPlayLog().equals(other.getPlayLog())) {
                return false;
            }
            // Unknown fields count as well: two messages with identical known fields but different
            // unrecognized data are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Memoized in memoizedHashCode, where 0 means not yet computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with the descriptor's hash; for each field it then mixes in the field number
            // times 37 and the value's hash times 53, covering the same fields that equals
            // compares.
            int hash = 779 + getDescriptor().hashCode();

            // Every string field is mixed in even when "", which keeps the hash consistent with
            // equals because "" always hashes to 0.
            hash = (37 * hash) + ELEVATORALARMENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getElevatorAlarmEnable().hashCode();
            hash = (37 * hash) + BODYSENSEENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getBodySenseEnable().hashCode();
            hash = (37 * hash) + XHPCCENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getXhPccEnable().hashCode();
            hash = (37 * hash) + H5ERRORREFRESHENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getH5ErrorRefreshEnable().hashCode();
            hash = (37 * hash) + CHECKMD5BEFOREPLAY_FIELD_NUMBER;
            hash = (53 * hash) + getCheckMd5BeforePlay().hashCode();
            hash = (37 * hash) + PLAYLOGICBYVIDEO_FIELD_NUMBER;
            hash = (53 * hash) + getPlayLogicByVideo().hashCode();
            hash = (37 * hash) + PLAYFROMUSB_FIELD_NUMBER;
            hash = (53 * hash) + getPlayFromUsb().hashCode();
            hash = (37 * hash) + TBSENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getTbsEnable().hashCode();
            hash = (37 * hash) + EPUBENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getEpubEnable().hashCode();
            hash = (37 * hash) + TTSENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getTtsEnable().hashCode();
            hash = (37 * hash) + BOOTDELAY_FIELD_NUMBER;
            hash = (53 * hash) + getBootDelay().hashCode();
            hash = (37 * hash) + ELEVATORALARMENABLE2_FIELD_NUMBER;
            hash = (53 * hash) + getElevatorAlarmEnable2().hashCode();
            hash = (37 * hash) + BODYSENSEENABLE2_FIELD_NUMBER;
            hash = (53 * hash) + getBodySenseEnable2().hashCode();
            hash = (37 * hash) + VOCALENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getVocalEnable().hashCode();
            hash = (37 * hash) + ELEVATORALARMENABLE3_FIELD_NUMBER;
            hash = (53 * hash) + getElevatorAlarmEnable3().hashCode();
            hash = (37 * hash) + SYNCPLAY_FIELD_NUMBER;
            hash = (53 * hash) + getSyncPlay().hashCode();
            hash = (37 * hash) + EXTPLAY_FIELD_NUMBER;
            hash = (53 * hash) + getExtPlay().hashCode();
            hash = (37 * hash) + SYSLOG_FIELD_NUMBER;
            hash = (53 * hash) + getSysLog().hashCode();
            hash = (37 * hash) + SYSRESET_FIELD_NUMBER;
            hash = (53 * hash) + getSysReset().hashCode();
            hash = (37 * hash) + ELEVATORALARMBME01_FIELD_NUMBER;
            hash = (53 * hash) + getElevatorAlarmBME01().hashCode();
            hash = (37 * hash) + H5INTERFACECX02_FIELD_NUMBER;
            hash = (53 * hash) + getH5InterfaceCX02().hashCode();
            // The list is mixed in only when non-empty. Two messages with empty lists are equal,
            // and both skip this step alike.
            if (getSerialVoiceCount() > 0) {
                hash = (37 * hash) + SERIALVOICE_FIELD_NUMBER;
                hash = (53 * hash) + getSerialVoiceList().hashCode();
            }
            hash = (37 * hash) + HARDWAREWATCHDOGENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getHardwareWatchdogEnable().hashCode();
            hash = (37 * hash) + JGJ01_FIELD_NUMBER;
            hash = (53 * hash) + getJgj01().hashCode();
            hash = (37 * hash) + ZYBB01_FIELD_NUMBER;
            hash = (53 * hash) + getZybb01().hashCode();
            hash = (37 * hash) + TTYNAMES_FIELD_NUMBER;
            hash = (53 * hash) + getTtyNames().hashCode();
            hash = (37 * hash) + IPV6ENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getIpv6Enable().hashCode();
            hash = (37 * hash) + PLAYLOG_FIELD_NUMBER;
            hash = (53 * hash) + getPlayLog().hashCode();
            // Unknown fields are mixed in last, with multiplier 29.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Returns an empty builder through newBuilder().
         */
        @Override
        public LogicSwitch.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance gets a plain empty builder; any other instance is copied in through
         * mergeFrom(LogicSwitch). That merge copies only non-empty strings, and an empty builder
         * already holds "" for the rest.
         */
        @Override
        public LogicSwitch.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new LogicSwitch.Builder() : new LogicSwitch.Builder().mergeFrom(this);
        }

        /**
         * Builder variant that reports changes to a parent builder, through which edits to this
         * message as a nested field reach the enclosing builder.
         */
        @Override
        protected LogicSwitch.Builder newBuilderForType(BuilderParent parent) {
            LogicSwitch.Builder builder = new LogicSwitch.Builder(parent);

            return builder;
        }

        /**
         * Same shared instance that getDefaultInstance returns.
         */
        @Override
        public LogicSwitch getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same PARSER that parser() returns.
         */
        @Override
        public Parser<LogicSwitch> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code LogicSwitch}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<LogicSwitch.Builder>
                implements LogicSwitchOrBuilder {
            /**
             * Only bit 0x1 is used. It is set when serialVoice_ is a private mutable ArrayList
             * owned by this builder, and clear when the list may be shared with a message or is
             * Collections.emptyList.
             */
            private int bitField0_;
            /**
             * Each builder string holds a String or ByteString, as in the message, but these
             * fields are not volatile.
             */
            private Object elevatorAlarmEnable_ = "";
            private Object bodySenseEnable_ = "";
            private Object xhPccEnable_ = "";
            private Object h5ErrorRefreshEnable_ = "";
            private Object checkMd5BeforePlay_ = "";
            private Object playLogicByVideo_ = "";
            private Object playFromUsb_ = "";
            private Object tbsEnable_ = "";
            private Object epubEnable_ = "";
            private Object ttsEnable_ = "";
            private Object bootDelay_ = "";
            private Object elevatorAlarmEnable2_ = "";
            private Object bodySenseEnable2_ = "";
            private Object vocalEnable_ = "";
            private Object elevatorAlarmEnable3_ = "";
            private Object syncPlay_ = "";
            private Object extPlay_ = "";
            private Object sysLog_ = "";
            private Object sysReset_ = "";
            private Object elevatorAlarmBME01_ = "";
            private Object h5InterfaceCX02_ = "";
            /**
             * Used only while serialVoiceBuilder_ is null; once the field builder exists this is
             * set to null and every list access goes through the field builder.
             */
            private List<SerialVoice> serialVoice_ = Collections.emptyList();
            /**
             * Created lazily by getSerialVoiceFieldBuilder, which is needed when nested
             * SerialVoice.Builder objects are requested.
             */
            private RepeatedFieldBuilderV3<SerialVoice, SerialVoice.Builder, SerialVoiceOrBuilder> serialVoiceBuilder_;
            private Object hardwareWatchdogEnable_ = "";
            private Object jgj01_ = "";
            private Object zybb01_ = "";
            private Object ttyNames_ = "";
            private Object ipv6Enable_ = "";
            private Object playLog_ = "";

            /**
             * Private; reached through LogicSwitch.newBuilder() and toBuilder().
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder with a parent, created by newBuilderForType(BuilderParent); onChanged
             * reports edits to that parent.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Same LogicSwitch descriptor that the message class returns.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return LogicSwitchRes.internal_static_LogicSwitch_descriptor;
            }

            /**
             * Same accessor table as the message, resolved against both classes.
             */
            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LogicSwitchRes.internal_static_LogicSwitch_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(LogicSwitch.class, LogicSwitch.Builder.class);
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, the list's field builder is
             * created up front instead of on first demand.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getSerialVoiceFieldBuilder();
                }
            }

            /**
             * Resets every field to its default. The list is either replaced with the shared empty
             * list or cleared inside the field builder, depending on which mode this builder is
             * in.
             */
            @Override
            public LogicSwitch.Builder clear() {
                super.clear();
                elevatorAlarmEnable_ = "";
                bodySenseEnable_ = "";
                xhPccEnable_ = "";
                h5ErrorRefreshEnable_ = "";
                checkMd5BeforePlay_ = "";
                playLogicByVideo_ = "";
                playFromUsb_ = "";
                tbsEnable_ = "";
                epubEnable_ = "";
                ttsEnable_ = "";
                bootDelay_ = "";
                elevatorAlarmEnable2_ = "";
                bodySenseEnable2_ = "";
                vocalEnable_ = "";
                elevatorAlarmEnable3_ = "";
                syncPlay_ = "";
                extPlay_ = "";
                sysLog_ = "";
                sysReset_ = "";
                elevatorAlarmBME01_ = "";
                h5InterfaceCX02_ = "";
                if (serialVoiceBuilder_ == null) {
                    serialVoice_ = Collections.emptyList();
                    // Clearing bit 0x1 marks the empty list as not owned, so the next add copies
                    // it into a new ArrayList.
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    serialVoiceBuilder_.clear();
                }
                hardwareWatchdogEnable_ = "";
                jgj01_ = "";
                zybb01_ = "";
                ttyNames_ = "";
                ipv6Enable_ = "";
                playLog_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LogicSwitchRes.internal_static_LogicSwitch_descriptor;
            }

            @Override
            public LogicSwitch getDefaultInstanceForType() {
                return LogicSwitch.getDefaultInstance();
            }

            /**
             * build adds the initialization check to buildPartial; with no required fields, the
             * check passes and the result is returned.
             */
            @Override
            public LogicSwitch build() {
                LogicSwitch result = buildPartial();

                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field reference into a new message. Strings are immutable and the list
             * is handed over unmodifiable with ownership given up, so later edits to this builder
             * leave the built message as it was.
             */
            @Override
            public LogicSwitch buildPartial() {
                LogicSwitch result = new LogicSwitch(this);

                result.elevatorAlarmEnable_ = elevatorAlarmEnable_;
                result.bodySenseEnable_ = bodySenseEnable_;
                result.xhPccEnable_ = xhPccEnable_;
                result.h5ErrorRefreshEnable_ = h5ErrorRefreshEnable_;
                result.checkMd5BeforePlay_ = checkMd5BeforePlay_;
                result.playLogicByVideo_ = playLogicByVideo_;
                result.playFromUsb_ = playFromUsb_;
                result.tbsEnable_ = tbsEnable_;
                result.epubEnable_ = epubEnable_;
                result.ttsEnable_ = ttsEnable_;
                result.bootDelay_ = bootDelay_;
                result.elevatorAlarmEnable2_ = elevatorAlarmEnable2_;
                result.bodySenseEnable2_ = bodySenseEnable2_;
                result.vocalEnable_ = vocalEnable_;
                result.elevatorAlarmEnable3_ = elevatorAlarmEnable3_;
                result.syncPlay_ = syncPlay_;
                result.extPlay_ = extPlay_;
                result.sysLog_ = sysLog_;
                result.sysReset_ = sysReset_;
                result.elevatorAlarmBME01_ = elevatorAlarmBME01_;
                result.h5InterfaceCX02_ = h5InterfaceCX02_;
                // Plain-list mode: wrap the owned list and clear bit 0x1, so a later add copies
                // instead of changing the list that is now inside the message.
                if (serialVoiceBuilder_ == null) {
                    if ((bitField0_ & 0x00000001) != 0) {
                        serialVoice_ = Collections.unmodifiableList(serialVoice_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.serialVoice_ = serialVoice_;
                } else {
                    // Field-builder mode: the field builder assembles the list and builds any
                    // nested SerialVoice builders.
                    result.serialVoice_ = serialVoiceBuilder_.build();
                }
                result.hardwareWatchdogEnable_ = hardwareWatchdogEnable_;
                result.jgj01_ = jgj01_;
                result.zybb01_ = zybb01_;
                result.ttyNames_ = ttyNames_;
                result.ipv6Enable_ = ipv6Enable_;
                result.playLog_ = playLog_;
                // Base-class hook after building, part of the parent-notification bookkeeping that
                // onChanged relies on.
                onBuilt();
                return result;
            }

            /**
             * This and the overrides below forward to the base class and only narrow the return
             * type to LogicSwitch.Builder for chaining.
             */
            @Override
            public LogicSwitch.Builder clone() {
                return super.clone();
            }

            /**
             * Reflective set by field descriptor; the base class dispatches through the accessor
             * table to the typed setters below, so their null and UTF-8 checks still apply.
             */
            @Override
            public LogicSwitch.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public LogicSwitch.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public LogicSwitch.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public LogicSwitch.Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                                        int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public LogicSwitch.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                                        Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Typed dispatch: another LogicSwitch takes the field-by-field merge below, and any
             * other Message goes through the reflective base-class merge.
             */
            @Override
            public LogicSwitch.Builder mergeFrom(Message other) {
                if (other instanceof LogicSwitch) {
                    return mergeFrom((LogicSwitch) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overlays other onto this builder. Strings replace the builder's value only when
             * other's value is non-empty, list elements are appended and unknown fields are
             * merged. Example: with builder sysLog "a", other sysLog "" keeps "a" and other sysLog
             * "b" gives "b".
             */
            public LogicSwitch.Builder mergeFrom(LogicSwitch other) {
                // Merging the default instance would change nothing, so the method returns at once
                // without calling onChanged.
                if (other == LogicSwitch.getDefaultInstance()) {
                    return this;
                }
                if (!other.getElevatorAlarmEnable().isEmpty()) {
                    // Copies the stored object, String or ByteString, without conversion; the
                    // emptiness test above may already have turned other's field into a String.
                    elevatorAlarmEnable_ = other.elevatorAlarmEnable_;
                    onChanged();
                }
                if (!other.getBodySenseEnable().isEmpty()) {
                    bodySenseEnable_ = other.bodySenseEnable_;
                    onChanged();
                }
                if (!other.getXhPccEnable().isEmpty()) {
                    xhPccEnable_ = other.xhPccEnable_;
                    onChanged();
                }
                if (!other.getH5ErrorRefreshEnable().isEmpty()) {
                    h5ErrorRefreshEnable_ = other.h5ErrorRefreshEnable_;
                    onChanged();
                }
                if (!other.getCheckMd5BeforePlay().isEmpty()) {
                    checkMd5BeforePlay_ = other.checkMd5BeforePlay_;
                    onChanged();
                }
                if (!other.getPlayLogicByVideo().isEmpty()) {
                    playLogicByVideo_ = other.playLogicByVideo_;
                    onChanged();
                }
                if (!other.getPlayFromUsb().isEmpty()) {
                    playFromUsb_ = other.playFromUsb_;
                    onChanged();
                }
                if (!other.getTbsEnable().isEmpty()) {
                    tbsEnable_ = other.tbsEnable_;
                    onChanged();
                }
                if (!other.getEpubEnable().isEmpty()) {
                    epubEnable_ = other.epubEnable_;
                    onChanged();
                }
                if (!other.getTtsEnable().isEmpty()) {
                    ttsEnable_ = other.ttsEnable_;
                    onChanged();
                }
                if (!other.getBootDelay().isEmpty()) {
                    bootDelay_ = other.bootDelay_;
                    onChanged();
                }
                if (!other.getElevatorAlarmEnable2().isEmpty()) {
                    elevatorAlarmEnable2_ = other.elevatorAlarmEnable2_;
                    onChanged();
                }
                if (!other.getBodySenseEnable2().isEmpty()) {
                    bodySenseEnable2_ = other.bodySenseEnable2_;
                    onChanged();
                }
                if (!other.getVocalEnable().isEmpty()) {
                    vocalEnable_ = other.vocalEnable_;
                    onChanged();
                }
                if (!other.getElevatorAlarmEnable3().isEmpty()) {
                    elevatorAlarmEnable3_ = other.elevatorAlarmEnable3_;
                    onChanged();
                }
                if (!other.getSyncPlay().isEmpty()) {
                    syncPlay_ = other.syncPlay_;
                    onChanged();
                }
                if (!other.getExtPlay().isEmpty()) {
                    extPlay_ = other.extPlay_;
                    onChanged();
                }
                if (!other.getSysLog().isEmpty()) {
                    sysLog_ = other.sysLog_;
                    onChanged();
                }
                if (!other.getSysReset().isEmpty()) {
                    sysReset_ = other.sysReset_;
                    onChanged();
                }
                if (!other.getElevatorAlarmBME01().isEmpty()) {
                    elevatorAlarmBME01_ = other.elevatorAlarmBME01_;
                    onChanged();
                }
                if (!other.getH5InterfaceCX02().isEmpty()) {
                    h5InterfaceCX02_ = other.h5InterfaceCX02_;
                    onChanged();
                }
                // Plain-list mode.
                if (serialVoiceBuilder_ == null) {
                    if (!other.serialVoice_.isEmpty()) {
                        // Own list empty: share other's list and mark it not owned, so the first
                        // later edit copies it.
                        if (serialVoice_.isEmpty()) {
                            serialVoice_ = other.serialVoice_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Own list has elements: take ownership, copying if needed, then
                            // append other's elements after the existing ones.
                            ensureSerialVoiceIsMutable();
                            serialVoice_.addAll(other.serialVoice_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder mode.
                    if (!other.serialVoice_.isEmpty()) {
                        // An empty field builder is dropped and other's list is adopted in plain
                        // mode, which avoids wrapping each element. The field builder is recreated
                        // at once only when alwaysUseFieldBuilders is set.
                        if (serialVoiceBuilder_.isEmpty()) {
                            serialVoiceBuilder_.dispose();
                            serialVoiceBuilder_ = null;
                            serialVoice_ = other.serialVoice_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            serialVoiceBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                                    ? getSerialVoiceFieldBuilder() : null;
                        } else {
                            // Otherwise other's elements are appended as messages inside the field
                            // builder.
                            serialVoiceBuilder_.addAllMessages(other.serialVoice_);
                        }
                    }
                }
                if (!other.getHardwareWatchdogEnable().isEmpty()) {
                    hardwareWatchdogEnable_ = other.hardwareWatchdogEnable_;
                    onChanged();
                }
                if (!other.getJgj01().isEmpty()) {
                    jgj01_ = other.jgj01_;
                    onChanged();
                }
                if (!other.getZybb01().isEmpty()) {
                    zybb01_ = other.zybb01_;
                    onChanged();
                }
                if (!other.getTtyNames().isEmpty()) {
                    ttyNames_ = other.ttyNames_;
                    onChanged();
                }
                if (!other.getIpv6Enable().isEmpty()) {
                    ipv6Enable_ = other.ipv6Enable_;
                    onChanged();
                }
                if (!other.getPlayLog().isEmpty()) {
                    playLog_ = other.playLog_;
                    onChanged();
                }
                // Unknown fields from other are merged into this builder's set.
                this.mergeUnknownFields(other.unknownFields);
                // Notifies a parent even when only unknown fields changed.
                onChanged();
                return this;
            }

            /**
             * Nothing is required, so a builder is ready to build in any state.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the stream into a temporary message and merges it in. On a parse failure the
             * partial message is still merged in the finally block before the exception is
             * rethrown, so fields read before the error stay in this builder.
             */
            @Override
            public LogicSwitch.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                LogicSwitch parsedMessage = null;

                try {
                    parsedMessage = LogicSwitch.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LogicSwitch) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original IOException when the parse error
                    // wrapped one, and otherwise this exception itself.
                    throw e.unwrapIOException();
                }finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable = 1;</code>
             *
             * @return The elevatorAlarmEnable.
             */
            public String getElevatorAlarmEnable() {
                // Builder getter: a ByteString stored here, from setElevatorAlarmEnableBytes, from
                // getElevatorAlarmEnableBytes or copied from a message by mergeFrom, is decoded
                // once and stored back as a String.
                Object ref = elevatorAlarmEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    elevatorAlarmEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string elevatorAlarmEnable = 1;</code>
             *
             * @return The bytes for elevatorAlarmEnable.
             */
            public ByteString getElevatorAlarmEnableBytes() {
                // Encodes and caches the UTF-8 bytes; a following getElevatorAlarmEnable decodes
                // them again, so alternating the two getters converts each time.
                Object ref = elevatorAlarmEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    elevatorAlarmEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string elevatorAlarmEnable = 1;</code>
             *
             * @param value The elevatorAlarmEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmEnable(String value) {
                // Rejects null with NullPointerException before touching any state. An empty
                // string is accepted and means the field is left out when written.
                if (value == null) {
                    throw new NullPointerException();
                }

                elevatorAlarmEnable_ = value;
                // onChanged marks the builder as changed and informs a parent builder, if there is
                // one.
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable = 1;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearElevatorAlarmEnable() {
                // Takes the default instance's value, "", so the field is not written afterwards.
                elevatorAlarmEnable_ = getDefaultInstance().getElevatorAlarmEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable = 1;</code>
             *
             * @param value The bytes for elevatorAlarmEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmEnableBytes(ByteString value) {
                // Accepts raw bytes only when they are valid UTF-8: checkByteStringIsUtf8 throws
                // IllegalArgumentException otherwise, matching the rule that readStringRequireUtf8
                // applies when parsing.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                // Stored as a ByteString without decoding; getElevatorAlarmEnable decodes it on
                // first use.
                elevatorAlarmEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string bodySenseEnable = 2;</code>
             *
             * @return The bodySenseEnable.
             */
            public String getBodySenseEnable() {
                // Same decode-and-store pattern as the field 1 getter, for field 2.
                Object ref = bodySenseEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    bodySenseEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string bodySenseEnable = 2;</code>
             *
             * @return The bytes for bodySenseEnable.
             */
            public ByteString getBodySenseEnableBytes() {
                // Caches the encoded bytes of field 2; buildPartial passes this ByteString on to
                // the message.
                Object ref = bodySenseEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    bodySenseEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string bodySenseEnable = 2;</code>
             *
             * @param value The bodySenseEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setBodySenseEnable(String value) {
                // Null is rejected; "" is allowed and leaves field 2 out of the output.
                if (value == null) {
                    throw new NullPointerException();
                }

                bodySenseEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string bodySenseEnable = 2;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearBodySenseEnable() {
                // Back to "", so a later merge or write treats field 2 as unset.
                bodySenseEnable_ = getDefaultInstance().getBodySenseEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string bodySenseEnable = 2;</code>
             *
             * @param value The bytes for bodySenseEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setBodySenseEnableBytes(ByteString value) {
                // Invalid UTF-8 is rejected with IllegalArgumentException before the field
                // changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bodySenseEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string xhPccEnable = 3;</code>
             *
             * @return The xhPccEnable.
             */
            public String getXhPccEnable() {
                // Decoded value of field 3, cached as a String.
                Object ref = xhPccEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    xhPccEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string xhPccEnable = 3;</code>
             *
             * @return The bytes for xhPccEnable.
             */
            public ByteString getXhPccEnableBytes() {
                // Caches field 3 as UTF-8 bytes.
                Object ref = xhPccEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    xhPccEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string xhPccEnable = 3;</code>
             *
             * @param value The xhPccEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setXhPccEnable(String value) {
                // Stores the String as given; it is written under tag 26 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                xhPccEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string xhPccEnable = 3;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearXhPccEnable() {
                // Clears field 3 to "".
                xhPccEnable_ = getDefaultInstance().getXhPccEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string xhPccEnable = 3;</code>
             *
             * @param value The bytes for xhPccEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setXhPccEnableBytes(ByteString value) {
                // Validated bytes for field 3 are stored without decoding.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                xhPccEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string h5ErrorRefreshEnable = 4;</code>
             *
             * @return The h5ErrorRefreshEnable.
             */
            public String getH5ErrorRefreshEnable() {
                // Decoded value of field 4.
                Object ref = h5ErrorRefreshEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    h5ErrorRefreshEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string h5ErrorRefreshEnable = 4;</code>
             *
             * @return The bytes for h5ErrorRefreshEnable.
             */
            public ByteString getH5ErrorRefreshEnableBytes() {
                // Caches field 4 as UTF-8 bytes.
                Object ref = h5ErrorRefreshEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    h5ErrorRefreshEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string h5ErrorRefreshEnable = 4;</code>
             *
             * @param value The h5ErrorRefreshEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setH5ErrorRefreshEnable(String value) {
                // Null rejected; the value is written under tag 34 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                h5ErrorRefreshEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string h5ErrorRefreshEnable = 4;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearH5ErrorRefreshEnable() {
                // Clears field 4 to "".
                h5ErrorRefreshEnable_ = getDefaultInstance().getH5ErrorRefreshEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string h5ErrorRefreshEnable = 4;</code>
             *
             * @param value The bytes for h5ErrorRefreshEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setH5ErrorRefreshEnableBytes(ByteString value) {
                // Bytes for field 4 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                h5ErrorRefreshEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string checkMd5BeforePlay = 5;</code>
             *
             * @return The checkMd5BeforePlay.
             */
            public String getCheckMd5BeforePlay() {
                // Decoded value of field 5.
                Object ref = checkMd5BeforePlay_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    checkMd5BeforePlay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string checkMd5BeforePlay = 5;</code>
             *
             * @return The bytes for checkMd5BeforePlay.
             */
            public ByteString getCheckMd5BeforePlayBytes() {
                // Caches field 5 as UTF-8 bytes.
                Object ref = checkMd5BeforePlay_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    checkMd5BeforePlay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string checkMd5BeforePlay = 5;</code>
             *
             * @param value The checkMd5BeforePlay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setCheckMd5BeforePlay(String value) {
                // Null rejected; the value is written under tag 42 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                checkMd5BeforePlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string checkMd5BeforePlay = 5;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearCheckMd5BeforePlay() {
                // Clears field 5 to "".
                checkMd5BeforePlay_ = getDefaultInstance().getCheckMd5BeforePlay();
                onChanged();
                return this;
            }

            /**
             * <code>string checkMd5BeforePlay = 5;</code>
             *
             * @param value The bytes for checkMd5BeforePlay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setCheckMd5BeforePlayBytes(ByteString value) {
                // Bytes for field 5 must be valid UTF-8; no other check on the content is made.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                checkMd5BeforePlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string playLogicByVideo = 6;</code>
             *
             * @return The playLogicByVideo.
             */
            public String getPlayLogicByVideo() {
                // Decoded value of field 6.
                Object ref = playLogicByVideo_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    playLogicByVideo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string playLogicByVideo = 6;</code>
             *
             * @return The bytes for playLogicByVideo.
             */
            public ByteString getPlayLogicByVideoBytes() {
                // Caches field 6 as UTF-8 bytes.
                Object ref = playLogicByVideo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    playLogicByVideo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string playLogicByVideo = 6;</code>
             *
             * @param value The playLogicByVideo to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setPlayLogicByVideo(String value) {
                // Null rejected; the value is written under tag 50 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                playLogicByVideo_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string playLogicByVideo = 6;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearPlayLogicByVideo() {
                // Clears field 6 to "".
                playLogicByVideo_ = getDefaultInstance().getPlayLogicByVideo();
                onChanged();
                return this;
            }

            /**
             * <code>string playLogicByVideo = 6;</code>
             *
             * @param value The bytes for playLogicByVideo to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setPlayLogicByVideoBytes(ByteString value) {
                // Bytes for field 6 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                playLogicByVideo_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string playFromUsb = 7;</code>
             *
             * @return The playFromUsb.
             */
            public String getPlayFromUsb() {
                // Decoded value of field 7.
                Object ref = playFromUsb_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    playFromUsb_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string playFromUsb = 7;</code>
             *
             * @return The bytes for playFromUsb.
             */
            public ByteString getPlayFromUsbBytes() {
                // Caches field 7 as UTF-8 bytes.
                Object ref = playFromUsb_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    playFromUsb_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string playFromUsb = 7;</code>
             *
             * @param value The playFromUsb to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setPlayFromUsb(String value) {
                // Null rejected; the value is written under tag 58 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                playFromUsb_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string playFromUsb = 7;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearPlayFromUsb() {
                // Clears field 7 to "".
                playFromUsb_ = getDefaultInstance().getPlayFromUsb();
                onChanged();
                return this;
            }

            /**
             * <code>string playFromUsb = 7;</code>
             *
             * @param value The bytes for playFromUsb to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setPlayFromUsbBytes(ByteString value) {
                // Bytes for field 7 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                playFromUsb_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string tbsEnable = 8;</code>
             *
             * @return The tbsEnable.
             */
            public String getTbsEnable() {
                // Decoded value of field 8.
                Object ref = tbsEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    tbsEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string tbsEnable = 8;</code>
             *
             * @return The bytes for tbsEnable.
             */
            public ByteString getTbsEnableBytes() {
                // Caches field 8 as UTF-8 bytes; for "é" that is 2 bytes.
                Object ref = tbsEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    tbsEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string tbsEnable = 8;</code>
             *
             * @param value The tbsEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setTbsEnable(String value) {
                // Null rejected; the value is written under tag 66 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                tbsEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string tbsEnable = 8;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearTbsEnable() {
                // Clears field 8 to "".
                tbsEnable_ = getDefaultInstance().getTbsEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string tbsEnable = 8;</code>
             *
             * @param value The bytes for tbsEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setTbsEnableBytes(ByteString value) {
                // Bytes for field 8 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                tbsEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string epubEnable = 9;</code>
             *
             * @return The epubEnable.
             */
            public String getEpubEnable() {
                // Decoded value of field 9.
                Object ref = epubEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    epubEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string epubEnable = 9;</code>
             *
             * @return The bytes for epubEnable.
             */
            public ByteString getEpubEnableBytes() {
                // Caches field 9 as UTF-8 bytes.
                Object ref = epubEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    epubEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string epubEnable = 9;</code>
             *
             * @param value The epubEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setEpubEnable(String value) {
                // Null rejected; the value is written under tag 74 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                epubEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string epubEnable = 9;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearEpubEnable() {
                // Clears field 9 to "".
                epubEnable_ = getDefaultInstance().getEpubEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string epubEnable = 9;</code>
             *
             * @param value The bytes for epubEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setEpubEnableBytes(ByteString value) {
                // Bytes for field 9 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                epubEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ttsEnable = 10;</code>
             *
             * @return The ttsEnable.
             */
            public String getTtsEnable() {
                // Decoded value of field 10.
                Object ref = ttsEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    ttsEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ttsEnable = 10;</code>
             *
             * @return The bytes for ttsEnable.
             */
            public ByteString getTtsEnableBytes() {
                // Caches field 10 as UTF-8 bytes.
                Object ref = ttsEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    ttsEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ttsEnable = 10;</code>
             *
             * @param value The ttsEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setTtsEnable(String value) {
                // Null rejected; the value is written under tag 82 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                ttsEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ttsEnable = 10;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearTtsEnable() {
                // Clears field 10 to "".
                ttsEnable_ = getDefaultInstance().getTtsEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string ttsEnable = 10;</code>
             *
             * @param value The bytes for ttsEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setTtsEnableBytes(ByteString value) {
                // Bytes for field 10 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ttsEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string bootDelay = 11;</code>
             *
             * @return The bootDelay.
             */
            public String getBootDelay() {
                // Decoded value of field 11, returned as text without any numeric parsing.
                Object ref = bootDelay_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    bootDelay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string bootDelay = 11;</code>
             *
             * @return The bytes for bootDelay.
             */
            public ByteString getBootDelayBytes() {
                // Caches field 11 as UTF-8 bytes; "30" gives 2 bytes.
                Object ref = bootDelay_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    bootDelay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string bootDelay = 11;</code>
             *
             * @param value The bootDelay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setBootDelay(String value) {
                // Accepts any non-null text for field 11; no numeric format is checked here.
                if (value == null) {
                    throw new NullPointerException();
                }

                bootDelay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string bootDelay = 11;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearBootDelay() {
                // Clears field 11 to "".
                bootDelay_ = getDefaultInstance().getBootDelay();
                onChanged();
                return this;
            }

            /**
             * <code>string bootDelay = 11;</code>
             *
             * @param value The bytes for bootDelay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setBootDelayBytes(ByteString value) {
                // Bytes for field 11 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bootDelay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable2 = 12;</code>
             *
             * @return The elevatorAlarmEnable2.
             */
            public String getElevatorAlarmEnable2() {
                // Decoded value of field 12.
                Object ref = elevatorAlarmEnable2_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    elevatorAlarmEnable2_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string elevatorAlarmEnable2 = 12;</code>
             *
             * @return The bytes for elevatorAlarmEnable2.
             */
            public ByteString getElevatorAlarmEnable2Bytes() {
                // Caches field 12 as UTF-8 bytes.
                Object ref = elevatorAlarmEnable2_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    elevatorAlarmEnable2_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string elevatorAlarmEnable2 = 12;</code>
             *
             * @param value The elevatorAlarmEnable2 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmEnable2(String value) {
                // Null rejected; the value is written under tag 98 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                elevatorAlarmEnable2_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable2 = 12;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearElevatorAlarmEnable2() {
                // Clears field 12 to "".
                elevatorAlarmEnable2_ = getDefaultInstance().getElevatorAlarmEnable2();
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable2 = 12;</code>
             *
             * @param value The bytes for elevatorAlarmEnable2 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmEnable2Bytes(ByteString value) {
                // Bytes for field 12 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                elevatorAlarmEnable2_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string bodySenseEnable2 = 13;</code>
             *
             * @return The bodySenseEnable2.
             */
            public String getBodySenseEnable2() {
                // Decoded value of field 13.
                Object ref = bodySenseEnable2_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    bodySenseEnable2_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string bodySenseEnable2 = 13;</code>
             *
             * @return The bytes for bodySenseEnable2.
             */
            public ByteString getBodySenseEnable2Bytes() {
                // Caches field 13 as UTF-8 bytes.
                Object ref = bodySenseEnable2_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    bodySenseEnable2_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string bodySenseEnable2 = 13;</code>
             *
             * @param value The bodySenseEnable2 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setBodySenseEnable2(String value) {
                // Null rejected; the value is written under tag 106 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                bodySenseEnable2_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string bodySenseEnable2 = 13;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearBodySenseEnable2() {
                // Clears field 13 to "".
                bodySenseEnable2_ = getDefaultInstance().getBodySenseEnable2();
                onChanged();
                return this;
            }

            /**
             * <code>string bodySenseEnable2 = 13;</code>
             *
             * @param value The bytes for bodySenseEnable2 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setBodySenseEnable2Bytes(ByteString value) {
                // Bytes for field 13 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bodySenseEnable2_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string vocalEnable = 14;</code>
             *
             * @return The vocalEnable.
             */
            public String getVocalEnable() {
                // Decoded value of field 14.
                Object ref = vocalEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    vocalEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string vocalEnable = 14;</code>
             *
             * @return The bytes for vocalEnable.
             */
            public ByteString getVocalEnableBytes() {
                // Caches field 14 as UTF-8 bytes.
                Object ref = vocalEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    vocalEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string vocalEnable = 14;</code>
             *
             * @param value The vocalEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setVocalEnable(String value) {
                // Null rejected; the value is written under tag 114 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                vocalEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string vocalEnable = 14;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearVocalEnable() {
                // Clears field 14 to "".
                vocalEnable_ = getDefaultInstance().getVocalEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string vocalEnable = 14;</code>
             *
             * @param value The bytes for vocalEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setVocalEnableBytes(ByteString value) {
                // Bytes for field 14 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                vocalEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable3 = 15;</code>
             *
             * @return The elevatorAlarmEnable3.
             */
            public String getElevatorAlarmEnable3() {
                // Decoded value of field 15.
                Object ref = elevatorAlarmEnable3_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    elevatorAlarmEnable3_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string elevatorAlarmEnable3 = 15;</code>
             *
             * @return The bytes for elevatorAlarmEnable3.
             */
            public ByteString getElevatorAlarmEnable3Bytes() {
                // Caches field 15 as UTF-8 bytes.
                Object ref = elevatorAlarmEnable3_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    elevatorAlarmEnable3_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string elevatorAlarmEnable3 = 15;</code>
             *
             * @param value The elevatorAlarmEnable3 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmEnable3(String value) {
                // Null rejected; the value is written under the one-byte tag 122 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                elevatorAlarmEnable3_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable3 = 15;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearElevatorAlarmEnable3() {
                // Clears field 15 to "".
                elevatorAlarmEnable3_ = getDefaultInstance().getElevatorAlarmEnable3();
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmEnable3 = 15;</code>
             *
             * @param value The bytes for elevatorAlarmEnable3 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmEnable3Bytes(ByteString value) {
                // Bytes for field 15 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                elevatorAlarmEnable3_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string syncPlay = 16;</code>
             *
             * @return The syncPlay.
             */
            public String getSyncPlay() {
                // Decoded value of field 16.
                Object ref = syncPlay_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    syncPlay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string syncPlay = 16;</code>
             *
             * @return The bytes for syncPlay.
             */
            public ByteString getSyncPlayBytes() {
                // Caches field 16 as UTF-8 bytes.
                Object ref = syncPlay_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    syncPlay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string syncPlay = 16;</code>
             *
             * @param value The syncPlay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setSyncPlay(String value) {
                // Null rejected; the value is written under the two-byte tag 130 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                syncPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string syncPlay = 16;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearSyncPlay() {
                // Clears field 16 to "".
                syncPlay_ = getDefaultInstance().getSyncPlay();
                onChanged();
                return this;
            }

            /**
             * <code>string syncPlay = 16;</code>
             *
             * @param value The bytes for syncPlay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setSyncPlayBytes(ByteString value) {
                // Bytes for field 16 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                syncPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string extPlay = 17;</code>
             *
             * @return The extPlay.
             */
            public String getExtPlay() {
                // Decoded value of field 17.
                Object ref = extPlay_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    extPlay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string extPlay = 17;</code>
             *
             * @return The bytes for extPlay.
             */
            public ByteString getExtPlayBytes() {
                // Caches field 17 as UTF-8 bytes.
                Object ref = extPlay_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    extPlay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string extPlay = 17;</code>
             *
             * @param value The extPlay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setExtPlay(String value) {
                // Null rejected; the value is written under tag 138 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                extPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string extPlay = 17;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearExtPlay() {
                // Clears field 17 to "".
                extPlay_ = getDefaultInstance().getExtPlay();
                onChanged();
                return this;
            }

            /**
             * <code>string extPlay = 17;</code>
             *
             * @param value The bytes for extPlay to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setExtPlayBytes(ByteString value) {
                // Bytes for field 17 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                extPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string sysLog = 18;</code>
             *
             * @return The sysLog.
             */
            public String getSysLog() {
                // Decoded value of field 18.
                Object ref = sysLog_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    sysLog_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string sysLog = 18;</code>
             *
             * @return The bytes for sysLog.
             */
            public ByteString getSysLogBytes() {
                // Caches field 18 as UTF-8 bytes.
                Object ref = sysLog_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    sysLog_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string sysLog = 18;</code>
             *
             * @param value The sysLog to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setSysLog(String value) {
                // Null rejected; the value is written under tag 146 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                sysLog_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string sysLog = 18;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearSysLog() {
                // Clears field 18 to "".
                sysLog_ = getDefaultInstance().getSysLog();
                onChanged();
                return this;
            }

            /**
             * <code>string sysLog = 18;</code>
             *
             * @param value The bytes for sysLog to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setSysLogBytes(ByteString value) {
                // Bytes for field 18 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sysLog_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string sysReset = 19;</code>
             *
             * @return The sysReset.
             */
            public String getSysReset() {
                // Decoded value of field 19.
                Object ref = sysReset_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    sysReset_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string sysReset = 19;</code>
             *
             * @return The bytes for sysReset.
             */
            public ByteString getSysResetBytes() {
                // Caches field 19 as UTF-8 bytes.
                Object ref = sysReset_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    sysReset_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string sysReset = 19;</code>
             *
             * @param value The sysReset to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setSysReset(String value) {
                // Null rejected; the value is written under tag 154 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                sysReset_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string sysReset = 19;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearSysReset() {
                // Clears field 19 to "".
                sysReset_ = getDefaultInstance().getSysReset();
                onChanged();
                return this;
            }

            /**
             * <code>string sysReset = 19;</code>
             *
             * @param value The bytes for sysReset to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setSysResetBytes(ByteString value) {
                // Bytes for field 19 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sysReset_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmBME01 = 20;</code>
             *
             * @return The elevatorAlarmBME01.
             */
            public String getElevatorAlarmBME01() {
                // Decoded value of field 20.
                Object ref = elevatorAlarmBME01_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    elevatorAlarmBME01_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string elevatorAlarmBME01 = 20;</code>
             *
             * @return The bytes for elevatorAlarmBME01.
             */
            public ByteString getElevatorAlarmBME01Bytes() {
                // Caches field 20 as UTF-8 bytes.
                Object ref = elevatorAlarmBME01_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    elevatorAlarmBME01_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string elevatorAlarmBME01 = 20;</code>
             *
             * @param value The elevatorAlarmBME01 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmBME01(String value) {
                // Null rejected; the value is written under tag 162 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                elevatorAlarmBME01_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmBME01 = 20;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearElevatorAlarmBME01() {
                // Clears field 20 to "".
                elevatorAlarmBME01_ = getDefaultInstance().getElevatorAlarmBME01();
                onChanged();
                return this;
            }

            /**
             * <code>string elevatorAlarmBME01 = 20;</code>
             *
             * @param value The bytes for elevatorAlarmBME01 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setElevatorAlarmBME01Bytes(ByteString value) {
                // Bytes for field 20 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                elevatorAlarmBME01_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string h5InterfaceCX02 = 21;</code>
             *
             * @return The h5InterfaceCX02.
             */
            public String getH5InterfaceCX02() {
                // Decoded value of field 21.
                Object ref = h5InterfaceCX02_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    h5InterfaceCX02_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string h5InterfaceCX02 = 21;</code>
             *
             * @return The bytes for h5InterfaceCX02.
             */
            public ByteString getH5InterfaceCX02Bytes() {
                // Caches field 21 as UTF-8 bytes.
                Object ref = h5InterfaceCX02_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    h5InterfaceCX02_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string h5InterfaceCX02 = 21;</code>
             *
             * @param value The h5InterfaceCX02 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setH5InterfaceCX02(String value) {
                // Null rejected; the value is written under tag 170 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                h5InterfaceCX02_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string h5InterfaceCX02 = 21;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearH5InterfaceCX02() {
                // Clears field 21 to "".
                h5InterfaceCX02_ = getDefaultInstance().getH5InterfaceCX02();
                onChanged();
                return this;
            }

            /**
             * <code>string h5InterfaceCX02 = 21;</code>
             *
             * @param value The bytes for h5InterfaceCX02 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setH5InterfaceCX02Bytes(ByteString value) {
                // Bytes for field 21 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                h5InterfaceCX02_ = value;
                onChanged();
                return this;
            }

            /**
             * Copy-on-write step: when bit 0x1 is clear, the current list may be shared or
             * unmodifiable, so it is copied into a new ArrayList and ownership is taken. Every
             * plain-mode change calls this first.
             */
            private void ensureSerialVoiceIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    serialVoice_ = new ArrayList<SerialVoice>(serialVoice_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public List<SerialVoice> getSerialVoiceList() {
                // Plain mode returns a read-only view, so callers cannot change the list without
                // going through ensureSerialVoiceIsMutable.
                if (serialVoiceBuilder_ == null) {
                    return Collections.unmodifiableList(serialVoice_);
                } else {
                    return serialVoiceBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public int getSerialVoiceCount() {
                // Element count from whichever mode is active.
                if (serialVoiceBuilder_ == null) {
                    return serialVoice_.size();
                } else {
                    return serialVoiceBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public SerialVoice getSerialVoice(int index) {
                // Element at index from whichever mode is active; an out-of-range index throws.
                if (serialVoiceBuilder_ == null) {
                    return serialVoice_.get(index);
                } else {
                    return serialVoiceBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder setSerialVoice(int index, SerialVoice value) {
                // In plain mode null is checked here; field-builder mode hands the value to
                // setMessage.
                if (serialVoiceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSerialVoiceIsMutable();
                    serialVoice_.set(index, value);
                    onChanged();
                } else {
                    serialVoiceBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder setSerialVoice(int index, SerialVoice.Builder builderForValue) {
                // builderForValue.build() runs immediately, so later changes to that builder are
                // not seen in this list.
                if (serialVoiceBuilder_ == null) {
                    ensureSerialVoiceIsMutable();
                    serialVoice_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    serialVoiceBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder addSerialVoice(SerialVoice value) {
                // Appends at the end: with two elements present, the new one lands at index 2.
                if (serialVoiceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSerialVoiceIsMutable();
                    serialVoice_.add(value);
                    onChanged();
                } else {
                    serialVoiceBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder addSerialVoice(int index, SerialVoice value) {
                // Inserts at index and shifts later elements up; index must be between 0 and the
                // current size.
                if (serialVoiceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSerialVoiceIsMutable();
                    serialVoice_.add(index, value);
                    onChanged();
                } else {
                    serialVoiceBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder addSerialVoice(SerialVoice.Builder builderForValue) {
                // Builds the given builder now and appends the result.
                if (serialVoiceBuilder_ == null) {
                    ensureSerialVoiceIsMutable();
                    serialVoice_.add(builderForValue.build());
                    onChanged();
                } else {
                    serialVoiceBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder addSerialVoice(int index, SerialVoice.Builder builderForValue) {
                // Builds the given builder now and inserts the result at index.
                if (serialVoiceBuilder_ == null) {
                    ensureSerialVoiceIsMutable();
                    serialVoice_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    serialVoiceBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder addAllSerialVoice(
                    Iterable<? extends SerialVoice> values) {
                // Appends every element of values in iteration order, after taking ownership of
                // the list.
                if (serialVoiceBuilder_ == null) {
                    ensureSerialVoiceIsMutable();
                    AbstractMessageLite.Builder.addAll(values, serialVoice_);
                    onChanged();
                } else {
                    serialVoiceBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder clearSerialVoice() {
                // Back to the shared empty list, marked not owned; in field-builder mode the field
                // builder empties itself instead.
                if (serialVoiceBuilder_ == null) {
                    serialVoice_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    serialVoiceBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public LogicSwitch.Builder removeSerialVoice(int index) {
                // Removes the element at index and shifts later elements down.
                if (serialVoiceBuilder_ == null) {
                    ensureSerialVoiceIsMutable();
                    serialVoice_.remove(index);
                    onChanged();
                } else {
                    serialVoiceBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public SerialVoice.Builder getSerialVoiceBuilder(int index) {
                // Switches to field-builder mode if needed and returns a nested builder whose
                // edits show up in the next build.
                return getSerialVoiceFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public SerialVoiceOrBuilder getSerialVoiceOrBuilder(int index) {
                // In field-builder mode this may return a live nested builder rather than a built
                // message.
                if (serialVoiceBuilder_ == null) {
                    return serialVoice_.get(index);
                } else {
                    return serialVoiceBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public List<? extends SerialVoiceOrBuilder> getSerialVoiceOrBuilderList() {
                // Read-only view from whichever mode is active.
                if (serialVoiceBuilder_ != null) {
                    return serialVoiceBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(serialVoice_);
                }
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public SerialVoice.Builder addSerialVoiceBuilder() {
                // Appends a new element started from the default SerialVoice and returns its
                // builder for editing.
                return getSerialVoiceFieldBuilder().addBuilder(
                        SerialVoice.getDefaultInstance());
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public SerialVoice.Builder addSerialVoiceBuilder(int index) {
                // Inserts a new default element at index and returns its builder.
                return getSerialVoiceFieldBuilder().addBuilder(
                        index, SerialVoice.getDefaultInstance());
            }

            /**
             * <code>repeated .SerialVoice serialVoice = 22;</code>
             */
            public List<SerialVoice.Builder> getSerialVoiceBuilderList() {
                // List of nested builders; calling this switches to field-builder mode.
                return getSerialVoiceFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder on first use. It passes the current list and the ownership
             * bit, so the field builder knows whether it may change that list in place, plus the
             * parent link and clean flag used for change notification.
             */
            private RepeatedFieldBuilderV3<SerialVoice, SerialVoice.Builder, SerialVoiceOrBuilder>
            getSerialVoiceFieldBuilder() {
                if (serialVoiceBuilder_ == null) {
                    serialVoiceBuilder_ = new RepeatedFieldBuilderV3<SerialVoice, SerialVoice.Builder, SerialVoiceOrBuilder>(
                            serialVoice_, ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(), isClean());
                    // Plain-list storage is dropped; from now on serialVoice_ is null and every
                    // list method takes the field-builder branch.
                    serialVoice_ = null;
                }
                return serialVoiceBuilder_;
            }

            /**
             * <code>string hardwareWatchdogEnable = 23;</code>
             *
             * @return The hardwareWatchdogEnable.
             */
            public String getHardwareWatchdogEnable() {
                // Decoded value of field 23.
                Object ref = hardwareWatchdogEnable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    hardwareWatchdogEnable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string hardwareWatchdogEnable = 23;</code>
             *
             * @return The bytes for hardwareWatchdogEnable.
             */
            public ByteString getHardwareWatchdogEnableBytes() {
                // Caches field 23 as UTF-8 bytes.
                Object ref = hardwareWatchdogEnable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    hardwareWatchdogEnable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string hardwareWatchdogEnable = 23;</code>
             *
             * @param value The hardwareWatchdogEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setHardwareWatchdogEnable(String value) {
                // Null rejected; the value is written under tag 186 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                hardwareWatchdogEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string hardwareWatchdogEnable = 23;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearHardwareWatchdogEnable() {
                // Clears field 23 to "".
                hardwareWatchdogEnable_ = getDefaultInstance()
                        .getHardwareWatchdogEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string hardwareWatchdogEnable = 23;</code>
             *
             * @param value The bytes for hardwareWatchdogEnable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setHardwareWatchdogEnableBytes(ByteString value) {
                // Bytes for field 23 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                hardwareWatchdogEnable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string jgj01 = 24;</code>
             *
             * @return The jgj01.
             */
            public String getJgj01() {
                // Decoded value of field 24.
                Object ref = jgj01_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    jgj01_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string jgj01 = 24;</code>
             *
             * @return The bytes for jgj01.
             */
            public ByteString getJgj01Bytes() {
                // Caches field 24 as UTF-8 bytes.
                Object ref = jgj01_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    jgj01_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string jgj01 = 24;</code>
             *
             * @param value The jgj01 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setJgj01(String value) {
                // Null rejected; the value is written under tag 194 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                jgj01_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string jgj01 = 24;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearJgj01() {
                // Clears field 24 to "".
                jgj01_ = getDefaultInstance().getJgj01();
                onChanged();
                return this;
            }

            /**
             * <code>string jgj01 = 24;</code>
             *
             * @param value The bytes for jgj01 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setJgj01Bytes(ByteString value) {
                // Bytes for field 24 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                jgj01_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string zybb01 = 25;</code>
             *
             * @return The zybb01.
             */
            public String getZybb01() {
                // Decoded value of field 25.
                Object ref = zybb01_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    zybb01_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string zybb01 = 25;</code>
             *
             * @return The bytes for zybb01.
             */
            public ByteString getZybb01Bytes() {
                // Caches field 25 as UTF-8 bytes.
                Object ref = zybb01_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    zybb01_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string zybb01 = 25;</code>
             *
             * @param value The zybb01 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setZybb01(String value) {
                // Null rejected; the value is written under tag 202 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                zybb01_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string zybb01 = 25;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearZybb01() {
                // Clears field 25 to "".
                zybb01_ = getDefaultInstance().getZybb01();
                onChanged();
                return this;
            }

            /**
             * <code>string zybb01 = 25;</code>
             *
             * @param value The bytes for zybb01 to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setZybb01Bytes(ByteString value) {
                // Bytes for field 25 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                zybb01_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ttyNames = 26;</code>
             *
             * @return The ttyNames.
             */
            public String getTtyNames() {
                // Decoded value of field 26, kept as one string.
                Object ref = ttyNames_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    ttyNames_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ttyNames = 26;</code>
             *
             * @return The bytes for ttyNames.
             */
            public ByteString getTtyNamesBytes() {
                // Caches field 26 as UTF-8 bytes.
                Object ref = ttyNames_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    ttyNames_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ttyNames = 26;</code>
             *
             * @param value The ttyNames to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setTtyNames(String value) {
                // Null rejected; the whole string is stored as given, with no splitting, and
                // written under tag 210 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                ttyNames_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ttyNames = 26;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearTtyNames() {
                // Clears field 26 to "".
                ttyNames_ = getDefaultInstance().getTtyNames();
                onChanged();
                return this;
            }

            /**
             * <code>string ttyNames = 26;</code>
             *
             * @param value The bytes for ttyNames to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setTtyNamesBytes(ByteString value) {
                // Bytes for field 26 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ttyNames_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ipv6Enable = 27;</code>
             *
             * @return The ipv6Enable.
             */
            public String getIpv6Enable() {
                // Decoded value of field 27.
                Object ref = ipv6Enable_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    ipv6Enable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ipv6Enable = 27;</code>
             *
             * @return The bytes for ipv6Enable.
             */
            public ByteString getIpv6EnableBytes() {
                // Caches field 27 as UTF-8 bytes.
                Object ref = ipv6Enable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    ipv6Enable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ipv6Enable = 27;</code>
             *
             * @param value The ipv6Enable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setIpv6Enable(String value) {
                // Null rejected; the value is written under tag 218 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                ipv6Enable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ipv6Enable = 27;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearIpv6Enable() {
                // Clears field 27 to "".
                ipv6Enable_ = getDefaultInstance().getIpv6Enable();
                onChanged();
                return this;
            }

            /**
             * <code>string ipv6Enable = 27;</code>
             *
             * @param value The bytes for ipv6Enable to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setIpv6EnableBytes(ByteString value) {
                // Bytes for field 27 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ipv6Enable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string playLog = 28;</code>
             *
             * @return The playLog.
             */
            public String getPlayLog() {
                // Decoded value of field 28.
                Object ref = playLog_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    playLog_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string playLog = 28;</code>
             *
             * @return The bytes for playLog.
             */
            public ByteString getPlayLogBytes() {
                // Caches field 28 as UTF-8 bytes.
                Object ref = playLog_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    playLog_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string playLog = 28;</code>
             *
             * @param value The playLog to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setPlayLog(String value) {
                // Null rejected; the value is written under tag 226 when non-empty.
                if (value == null) {
                    throw new NullPointerException();
                }

                playLog_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string playLog = 28;</code>
             *
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder clearPlayLog() {
                // Clears field 28 to "".
                playLog_ = getDefaultInstance().getPlayLog();
                onChanged();
                return this;
            }

            /**
             * <code>string playLog = 28;</code>
             *
             * @param value The bytes for playLog to set.
             * @return This builder for chaining.
             */
            public LogicSwitch.Builder setPlayLogBytes(ByteString value) {
                // Bytes for field 28 must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                playLog_ = value;
                onChanged();
                return this;
            }

            /**
             * Forwards to the base class with the return type narrowed for chaining.
             */
            @Override
            public final LogicSwitch.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Merges the given unknown fields into this builder's set through the base class.
             */
            @Override
            public final LogicSwitch.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Protobuf interface {@code LogicSwitch}
     */
    public interface LogicSwitchOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string elevatorAlarmEnable = 1;</code>
         *
         * @return The elevatorAlarmEnable.
         */
        String getElevatorAlarmEnable();

        /**
         * <code>string elevatorAlarmEnable = 1;</code>
         *
         * @return The bytes for elevatorAlarmEnable.
         */
        ByteString getElevatorAlarmEnableBytes();

        /**
         * <code>string bodySenseEnable = 2;</code>
         *
         * @return The bodySenseEnable.
         */
        String getBodySenseEnable();

        /**
         * <code>string bodySenseEnable = 2;</code>
         *
         * @return The bytes for bodySenseEnable.
         */
        ByteString getBodySenseEnableBytes();

        /**
         * <code>string xhPccEnable = 3;</code>
         *
         * @return The xhPccEnable.
         */
        String getXhPccEnable();

        /**
         * <code>string xhPccEnable = 3;</code>
         *
         * @return The bytes for xhPccEnable.
         */
        ByteString getXhPccEnableBytes();

        /**
         * <code>string h5ErrorRefreshEnable = 4;</code>
         *
         * @return The h5ErrorRefreshEnable.
         */
        String getH5ErrorRefreshEnable();

        /**
         * <code>string h5ErrorRefreshEnable = 4;</code>
         *
         * @return The bytes for h5ErrorRefreshEnable.
         */
        ByteString getH5ErrorRefreshEnableBytes();

        /**
         * <code>string checkMd5BeforePlay = 5;</code>
         *
         * @return The checkMd5BeforePlay.
         */
        String getCheckMd5BeforePlay();

        /**
         * <code>string checkMd5BeforePlay = 5;</code>
         *
         * @return The bytes for checkMd5BeforePlay.
         */
        ByteString getCheckMd5BeforePlayBytes();

        /**
         * <code>string playLogicByVideo = 6;</code>
         *
         * @return The playLogicByVideo.
         */
        String getPlayLogicByVideo();

        /**
         * <code>string playLogicByVideo = 6;</code>
         *
         * @return The bytes for playLogicByVideo.
         */
        ByteString getPlayLogicByVideoBytes();

        /**
         * <code>string playFromUsb = 7;</code>
         *
         * @return The playFromUsb.
         */
        String getPlayFromUsb();

        /**
         * <code>string playFromUsb = 7;</code>
         *
         * @return The bytes for playFromUsb.
         */
        ByteString getPlayFromUsbBytes();

        /**
         * <code>string tbsEnable = 8;</code>
         *
         * @return The tbsEnable.
         */
        String getTbsEnable();

        /**
         * <code>string tbsEnable = 8;</code>
         *
         * @return The bytes for tbsEnable.
         */
        ByteString getTbsEnableBytes();

        /**
         * <code>string epubEnable = 9;</code>
         *
         * @return The epubEnable.
         */
        String getEpubEnable();

        /**
         * <code>string epubEnable = 9;</code>
         *
         * @return The bytes for epubEnable.
         */
        ByteString getEpubEnableBytes();

        /**
         * <code>string ttsEnable = 10;</code>
         *
         * @return The ttsEnable.
         */
        String getTtsEnable();

        /**
         * <code>string ttsEnable = 10;</code>
         *
         * @return The bytes for ttsEnable.
         */
        ByteString getTtsEnableBytes();

        /**
         * <code>string bootDelay = 11;</code>
         *
         * @return The bootDelay.
         */
        String getBootDelay();

        /**
         * <code>string bootDelay = 11;</code>
         *
         * @return The bytes for bootDelay.
         */
        ByteString getBootDelayBytes();

        /**
         * <code>string elevatorAlarmEnable2 = 12;</code>
         *
         * @return The elevatorAlarmEnable2.
         */
        String getElevatorAlarmEnable2();

        /**
         * <code>string elevatorAlarmEnable2 = 12;</code>
         *
         * @return The bytes for elevatorAlarmEnable2.
         */
        ByteString getElevatorAlarmEnable2Bytes();

        /**
         * <code>string bodySenseEnable2 = 13;</code>
         *
         * @return The bodySenseEnable2.
         */
        String getBodySenseEnable2();

        /**
         * <code>string bodySenseEnable2 = 13;</code>
         *
         * @return The bytes for bodySenseEnable2.
         */
        ByteString getBodySenseEnable2Bytes();

        /**
         * <code>string vocalEnable = 14;</code>
         *
         * @return The vocalEnable.
         */
        String getVocalEnable();

        /**
         * <code>string vocalEnable = 14;</code>
         *
         * @return The bytes for vocalEnable.
         */
        ByteString getVocalEnableBytes();

        /**
         * <code>string elevatorAlarmEnable3 = 15;</code>
         *
         * @return The elevatorAlarmEnable3.
         */
        String getElevatorAlarmEnable3();

        /**
         * <code>string elevatorAlarmEnable3 = 15;</code>
         *
         * @return The bytes for elevatorAlarmEnable3.
         */
        ByteString getElevatorAlarmEnable3Bytes();

        /**
         * <code>string syncPlay = 16;</code>
         *
         * @return The syncPlay.
         */
        String getSyncPlay();

        /**
         * <code>string syncPlay = 16;</code>
         *
         * @return The bytes for syncPlay.
         */
        ByteString getSyncPlayBytes();

        /**
         * <code>string extPlay = 17;</code>
         *
         * @return The extPlay.
         */
        String getExtPlay();

        /**
         * <code>string extPlay = 17;</code>
         *
         * @return The bytes for extPlay.
         */
        ByteString getExtPlayBytes();

        /**
         * <code>string sysLog = 18;</code>
         *
         * @return The sysLog.
         */
        String getSysLog();

        /**
         * <code>string sysLog = 18;</code>
         *
         * @return The bytes for sysLog.
         */
        ByteString getSysLogBytes();

        /**
         * <code>string sysReset = 19;</code>
         *
         * @return The sysReset.
         */
        String getSysReset();

        /**
         * <code>string sysReset = 19;</code>
         *
         * @return The bytes for sysReset.
         */
        ByteString getSysResetBytes();

        /**
         * <code>string elevatorAlarmBME01 = 20;</code>
         *
         * @return The elevatorAlarmBME01.
         */
        String getElevatorAlarmBME01();

        /**
         * <code>string elevatorAlarmBME01 = 20;</code>
         *
         * @return The bytes for elevatorAlarmBME01.
         */
        ByteString getElevatorAlarmBME01Bytes();

        /**
         * <code>string h5InterfaceCX02 = 21;</code>
         *
         * @return The h5InterfaceCX02.
         */
        String getH5InterfaceCX02();

        /**
         * <code>string h5InterfaceCX02 = 21;</code>
         *
         * @return The bytes for h5InterfaceCX02.
         */
        ByteString getH5InterfaceCX02Bytes();

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        List<SerialVoice> getSerialVoiceList();

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        SerialVoice getSerialVoice(int index);

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        int getSerialVoiceCount();

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        List<? extends SerialVoiceOrBuilder> getSerialVoiceOrBuilderList();

        /**
         * <code>repeated .SerialVoice serialVoice = 22;</code>
         */
        SerialVoiceOrBuilder getSerialVoiceOrBuilder(int index);

        /**
         * <code>string hardwareWatchdogEnable = 23;</code>
         *
         * @return The hardwareWatchdogEnable.
         */
        String getHardwareWatchdogEnable();

        /**
         * <code>string hardwareWatchdogEnable = 23;</code>
         *
         * @return The bytes for hardwareWatchdogEnable.
         */
        ByteString getHardwareWatchdogEnableBytes();

        /**
         * <code>string jgj01 = 24;</code>
         *
         * @return The jgj01.
         */
        String getJgj01();

        /**
         * <code>string jgj01 = 24;</code>
         *
         * @return The bytes for jgj01.
         */
        ByteString getJgj01Bytes();

        /**
         * <code>string zybb01 = 25;</code>
         *
         * @return The zybb01.
         */
        String getZybb01();

        /**
         * <code>string zybb01 = 25;</code>
         *
         * @return The bytes for zybb01.
         */
        ByteString getZybb01Bytes();

        /**
         * <code>string ttyNames = 26;</code>
         *
         * @return The ttyNames.
         */
        String getTtyNames();

        /**
         * <code>string ttyNames = 26;</code>
         *
         * @return The bytes for ttyNames.
         */
        ByteString getTtyNamesBytes();

        /**
         * <code>string ipv6Enable = 27;</code>
         *
         * @return The ipv6Enable.
         */
        String getIpv6Enable();

        /**
         * <code>string ipv6Enable = 27;</code>
         *
         * @return The bytes for ipv6Enable.
         */
        ByteString getIpv6EnableBytes();

        /**
         * <code>string playLog = 28;</code>
         *
         * @return The playLog.
         */
        String getPlayLog();

        /**
         * <code>string playLog = 28;</code>
         *
         * @return The bytes for playLog.
         */
        ByteString getPlayLogBytes();
    }

    /**
     * Protobuf type {@code SerialVoice}
     */
    public static final class SerialVoice extends GeneratedMessageV3 implements SerialVoiceOrBuilder {
        /**
         * Field numbers give tags 10 for id and 18 for baudRate, the two known cases in the
         * parsing constructor.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int BAUDRATE_FIELD_NUMBER = 2;
        /**
         * Fixed serialization id, as for LogicSwitch.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance with both strings "". Builder.mergeFrom returns early when handed
         * it, and LogicSwitch builders use it to start new nested elements.
         */
        private static final SerialVoice DEFAULT_INSTANCE = new SerialVoice();
        /**
         * Parser used by every parseFrom overload here and by LogicSwitch's constructor for each
         * field 22 element.
         */
        private static final Parser<SerialVoice> PARSER = new AbstractParser<SerialVoice>() {
            @Override
            public SerialVoice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SerialVoice(input, extensionRegistry);
            }
        };
        /**
         * Same -1/1 cache scheme as in LogicSwitch.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Holds a String or a UTF-8 ByteString, swapped lazily by the getters; volatile publishes
         * the swap to other threads.
         */
        private volatile Object id_;
        private volatile Object baudRate_;

        /**
         * Used by Builder.buildPartial, which assigns both fields right after this returns.
         */
        private SerialVoice(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Both strings start as "", the value an absent field reads as.
         */
        private SerialVoice() {
            id_ = "";
            baudRate_ = "";
        }

        /**
         * Same tag loop as LogicSwitch's parsing constructor, with two known fields and no list to
         * finish.
         */
        private SerialVoice(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects tags other than 10 and 18; stored in the finally block.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try{
                while (!done) {
                    // 0 means end of input; otherwise the value is field number << 3 | wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = 1 << 3 | 2, id; a repeated tag overwrites the earlier value.
                        case 10:
                            String s = input.readStringRequireUtf8();

                            id_ = s;
                            break;
                        // Tag 18 = 2 << 3 | 2, baudRate, kept as text and not parsed into a
                        // number.
                        case 18:
                            String s1 = input.readStringRequireUtf8();

                            baudRate_ = s1;
                            break;
                        // Unknown tags are kept, and an end-group tag stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }catch (InvalidProtocolBufferException e) {
                // Attaches the partial message, so that LogicSwitch parsing and Builder.mergeFrom
                // can see what was read.
                throw e.setUnfinishedMessage(this);
            }catch (IOException e) {
                // Other I/O errors are wrapped, again with the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }finally {
                // Unknown fields are stored on success and on failure alike.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor at index 1 of the file schema.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return LogicSwitchRes.internal_static_SerialVoice_descriptor;
        }

        /**
         * Parses the buffer's remaining bytes.
         */
        public static SerialVoice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Buffer input with an explicit registry.
         */
        public static SerialVoice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Whole ByteString parsed as one message.
         */
        public static SerialVoice parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * ByteString input with an explicit registry.
         */
        public static SerialVoice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Whole byte array parsed as one message.
         */
        public static SerialVoice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Byte-array input with an explicit registry.
         */
        public static SerialVoice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end; I/O failures surface as IOException.
         */
        public static SerialVoice parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * Stream input with an explicit registry.
         */
        public static SerialVoice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then that many bytes, so consecutive messages can share
         * one stream.
         */
        public static SerialVoice parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Length-prefixed read with an explicit registry.
         */
        public static SerialVoice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream.
         */
        public static SerialVoice parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * CodedInputStream input with an explicit registry.
         */
        public static SerialVoice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Fresh empty builder from the default instance.
         */
        public static SerialVoice.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Empty builder with the prototype's non-empty fields and unknown fields merged in.
         */
        public static SerialVoice.Builder newBuilder(SerialVoice prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Shared instance with id and baudRate both "".
         */
        public static SerialVoice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same PARSER that LogicSwitch's constructor uses through this method.
         */
        public static Parser<SerialVoice> parser() {
            return PARSER;
        }

        /**
         * Runtime hook that creates a blank instance.
         */
        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new SerialVoice();
        }

        /**
         * Unrecognized fields; they are written back by writeTo.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Resolves the Id and BaudRate accessors against these classes on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LogicSwitchRes.internal_static_SerialVoice_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    SerialVoice.class, SerialVoice.Builder.class);
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public String getId() {
            // Local copy so the type test and the cast see the same object.
            Object ref = id_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                // A ByteString, set through the builder's setIdBytes or cached by its getIdBytes,
                // is decoded once and stored as a String.
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                id_ = s;
                return s;
            }
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        @Override
        public ByteString getIdBytes() {
            // Encodes and caches the bytes; writeTo and getSerializedSize use them to skip an
            // empty id.
            Object ref = id_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string baudRate = 2;</code>
         *
         * @return The baudRate.
         */
        @Override
        public String getBaudRate() {
            // Same lazy decoding for baudRate; the text is returned as stored.
            Object ref = baudRate_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                baudRate_ = s;
                return s;
            }
        }

        /**
         * <code>string baudRate = 2;</code>
         *
         * @return The bytes for baudRate.
         */
        @Override
        public ByteString getBaudRateBytes() {
            // For "9600" this caches 4 bytes, so baudRate costs 1 + 1 + 4 = 6 bytes under tag 18.
            Object ref = baudRate_;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                baudRate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * No field is required, so the result is true and is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;

            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Stores 1; this method stores no other value.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes id and then baudRate, each only when non-empty, followed by unknown fields; an
         * all-default element writes zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The Bytes getter caches the encoding that writeString then reuses.
            if (!getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, id_);
            }
            if (!getBaudRateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, baudRate_);
            }
            // Unknown fields go last.
            unknownFields.writeTo(output);
        }

        /**
         * Memoized in memoizedSize, where -1 means not yet computed. Example: id "1" and baudRate
         * "9600" give (1 + 1 + 1) + (1 + 1 + 4) = 9, and inside LogicSwitch that element costs 2 +
         * 1 + 9 = 12 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;

            if (size != -1) {
                return size;
            }

            size = 0;
            // Field 1 costs 1 tag byte, the length varint and the UTF-8 bytes when non-empty.
            if (!getIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
            }
            // Field 2 costs the same way.
            if (!getBaudRateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, baudRate_);
            }
            // Adds the encoded size of unknown fields.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares through the String getters, so the stored form does not matter, and then
         * compares unknown fields.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // For an object that is not a SerialVoice, the base class decides.
            if (!(obj instanceof SerialVoice)) {
                return super.equals(obj);
            }
            SerialVoice other = (SerialVoice) obj;

            if (!getId().equals(other.getId())) {
                return false;
            }
            if (!getBaudRate().equals(other.getBaudRate())) {
                return false;
            }
            // Different unrecognized data makes otherwise equal elements unequal, and so also the
            // LogicSwitch lists that contain them.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Memoized in memoizedHashCode, where 0 means not yet computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with the descriptor hash, then mixes each field number times 37 and each value
            // hash times 53, then the unknown fields times 29.
            int hash = 779 + getDescriptor().hashCode();

            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + BAUDRATE_FIELD_NUMBER;
            hash = (53 * hash) + getBaudRate().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Empty builder through newBuilder().
         */
        @Override
        public SerialVoice.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance gets a plain builder; others are copied in through
         * mergeFrom(SerialVoice).
         */
        @Override
        public SerialVoice.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new SerialVoice.Builder() : new SerialVoice.Builder().mergeFrom(this);
        }

        /**
         * Builder with a parent, used when LogicSwitch edits an element through its field builder.
         */
        @Override
        protected SerialVoice.Builder newBuilderForType(BuilderParent parent) {
            SerialVoice.Builder builder = new SerialVoice.Builder(parent);

            return builder;
        }

        /**
         * Same shared default instance.
         */
        @Override
        public SerialVoice getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same PARSER that parser() returns.
         */
        @Override
        public Parser<SerialVoice> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code SerialVoice}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<SerialVoice.Builder>
                implements SerialVoiceOrBuilder {
            /**
             * String or ByteString, as in the message, but not volatile.
             */
            private Object id_ = "";
            private Object baudRate_ = "";

            /**
             * Private; reached through newBuilder() and toBuilder().
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * The parent receives change notices through onChanged.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Same SerialVoice descriptor as the message.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return LogicSwitchRes.internal_static_SerialVoice_descriptor;
            }

            /**
             * Same accessor table as the message.
             */
            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LogicSwitchRes.internal_static_SerialVoice_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(SerialVoice.class, SerialVoice.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets both strings to "" after the base class clears its own state.
             */
            @Override
            public SerialVoice.Builder clear() {
                super.clear();
                id_ = "";
                baudRate_ = "";
                return this;
            }

            /**
             * Descriptor for reflective access through the builder.
             */
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LogicSwitchRes.internal_static_SerialVoice_descriptor;
            }

            /**
             * Default instance for this builder's type.
             */
            @Override
            public SerialVoice getDefaultInstanceForType() {
                return SerialVoice.getDefaultInstance();
            }

            /**
             * buildPartial plus the initialization check, which passes because no field is
             * required.
             */
            @Override
            public SerialVoice build() {
                SerialVoice result = buildPartial();

                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both field references into a new message; strings are immutable, so later
             * builder edits do not reach it.
             */
            @Override
            public SerialVoice buildPartial() {
                SerialVoice result = new SerialVoice(this);

                result.id_ = id_;
                result.baudRate_ = baudRate_;
                onBuilt();
                return result;
            }

            /**
             * Copy of this builder through the base class.
             */
            @Override
            public SerialVoice.Builder clone() {
                return super.clone();
            }

            /**
             * Reflective set routed through the accessor table to setId or setBaudRate.
             */
            @Override
            public SerialVoice.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            /**
             * Reflective clear by field descriptor.
             */
            @Override
            public SerialVoice.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * Forwards unchanged to the base class.
             */
            @Override
            public SerialVoice.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            /**
             * Forwards unchanged to the base class.
             */
            @Override
            public SerialVoice.Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                                        int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public SerialVoice.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                                        Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Another SerialVoice takes the typed merge; any other Message takes the reflective
             * base merge.
             */
            @Override
            public SerialVoice.Builder mergeFrom(Message other) {
                if (other instanceof SerialVoice) {
                    return mergeFrom((SerialVoice) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies id and baudRate only when non-empty in other, then merges unknown fields.
             * Example: builder id "a" merged with other id "" keeps "a".
             */
            public SerialVoice.Builder mergeFrom(SerialVoice other) {
                // Merging the default instance changes nothing.
                if (other == SerialVoice.getDefaultInstance()) {
                    return this;
                }
                if (!other.getId().isEmpty()) {
                    // Copies the stored object as is, String or ByteString.
                    id_ = other.id_;
                    onChanged();
                }
                if (!other.getBaudRate().isEmpty()) {
                    baudRate_ = other.baudRate_;
                    onChanged();
                }
                // Unknown fields from other are added to this builder's set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No required fields, so any state can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary message and merges it in. On failure the partial message is
             * merged before the exception is rethrown, so fields read before the error remain.
             */
            @Override
            public SerialVoice.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SerialVoice parsedMessage = null;

                try {
                    parsedMessage = SerialVoice.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SerialVoice) e.getUnfinishedMessage();
                    // Rethrows the wrapped IOException when there is one, and otherwise this
                    // exception itself.
                    throw e.unwrapIOException();
                }finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public String getId() {
                // Decodes a stored ByteString once and keeps the String.
                Object ref = id_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The bytes for id.
             */
            @Override
            public ByteString getIdBytes() {
                // Encodes and caches the id bytes; buildPartial passes them on as they are.
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public SerialVoice.Builder setId(String value) {
                // Null rejected; "" is allowed and leaves the field out when written.
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public SerialVoice.Builder clearId() {
                // Resets id to the default instance's "".
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The bytes for id to set.
             * @return This builder for chaining.
             */
            public SerialVoice.Builder setIdBytes(ByteString value) {
                // Raw bytes must be valid UTF-8; checkByteStringIsUtf8 throws
                // IllegalArgumentException otherwise.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                id_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string baudRate = 2;</code>
             *
             * @return The baudRate.
             */
            @Override
            public String getBaudRate() {
                // Decodes a stored ByteString once and keeps the String.
                Object ref = baudRate_;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    baudRate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string baudRate = 2;</code>
             *
             * @return The bytes for baudRate.
             */
            @Override
            public ByteString getBaudRateBytes() {
                // Encodes and caches the baudRate bytes; "9600" gives 4 bytes.
                Object ref = baudRate_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    baudRate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string baudRate = 2;</code>
             *
             * @param value The baudRate to set.
             * @return This builder for chaining.
             */
            public SerialVoice.Builder setBaudRate(String value) {
                // Accepts any non-null text; no numeric check is made here.
                if (value == null) {
                    throw new NullPointerException();
                }

                baudRate_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string baudRate = 2;</code>
             *
             * @return This builder for chaining.
             */
            public SerialVoice.Builder clearBaudRate() {
                // Resets baudRate to "".
                baudRate_ = getDefaultInstance().getBaudRate();
                onChanged();
                return this;
            }

            /**
             * <code>string baudRate = 2;</code>
             *
             * @param value The bytes for baudRate to set.
             * @return This builder for chaining.
             */
            public SerialVoice.Builder setBaudRateBytes(ByteString value) {
                // Raw bytes for baudRate must be valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                baudRate_ = value;
                onChanged();
                return this;
            }

            /**
             * Forwards to the base class with the narrowed return type.
             */
            @Override
            public final SerialVoice.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Merges the given unknown fields through the base class.
             */
            @Override
            public final SerialVoice.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Protobuf interface {@code SerialVoice}
     */
    public interface SerialVoiceOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        String getId();

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        ByteString getIdBytes();

        /**
         * <code>string baudRate = 2;</code>
         *
         * @return The baudRate.
         */
        String getBaudRate();

        /**
         * <code>string baudRate = 2;</code>
         *
         * @return The bytes for baudRate.
         */
        ByteString getBaudRateBytes();
    }
}
