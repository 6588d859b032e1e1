/*
 * Defines two protocol buffer messages, FloatingMenu and BubbleMenu, each with a builder, a parser
 * and wire encoding built on the GeneratedMessageV3 runtime. A static block rebuilds the file
 * descriptor from its serialized form and binds each message's reflective accessor table to it, so
 * that block must finish before either message's descriptor or reflection is used. FloatingMenu
 * holds a repeated list of BubbleMenu entries plus string and int32 fields. Parsing reads it tag
 * by tag and hands each nested entry to BubbleMenu's parser, while writeTo and getSerializedSize
 * emit only non-default fields. Messages are immutable; changes go through a Builder, whose
 * build() copies its state into a new message.
 */
package com.cytadex.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.AnyProto;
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

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder with a private constructor, so it is never instantiated; it only carries the static
 * descriptor state and the two message classes that read it.
 */
public final class FloatingMenuRes {

    /**
     * Descriptor of the first message type, resolved by index 0 in the static block; FloatingMenu
     * and its Builder both return it.
     */
    private static final Descriptors.Descriptor internal_static_FloatingMenu_descriptor;
    /**
     * Maps FloatingMenu field names to reflective accessors; it is created in the static block and
     * bound to the message and builder classes on first use by ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_FloatingMenu_fieldAccessorTable;
    /**
     * Descriptor of the second message type, resolved by index 1, used by BubbleMenu and its
     * Builder.
     */
    private static final Descriptors.Descriptor internal_static_BubbleMenu_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_BubbleMenu_fieldAccessorTable;
    /**
     * Assigned once in the static block and returned by getDescriptor; the per-message descriptors
     * above are looked up from it.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor split across concatenated literals; the field-number
        // constants, the case labels in the parsing switches and the accessor-name arrays below
        // all assume the field layout it declares, so they have to change together with it.
        String[] descriptorData = {
                "\n\025FloatingMenuRes.proto\032\031google/protobuf" +
                        "/any.proto\"\216\001\n\014FloatingMenu\022\037\n\nbubbleMe" +
                        "nu\030\001 \003(\0132\013.BubbleMenu\022\r\n\005theme\030\002 \001(\t\022\t\n" +
                        "\001w\030\003 \001(\005\022\t\n\001h\030\004 \001(\005\022\t\n\001x\030\005 \001(\005\022\t\n\001y\030\006 " +
                        "\001(\005\022\016\n\006enable\030\007 \001(\t\022\022\n\nresolution\030\010 \001(\t" +
                        "\"A\n\nBubbleMenu\022\013\n\003key\030\001 \001(\t\022\f\n\004icon\030\002 \001(" +
                        "\t\022\f\n\004name\030\003 \001(\t\022\n\n\002no\030\004 \001(\tB\021B\017FloatingM" +
                        "enuResb\006proto3"
        };

        // Parses the serialized descriptor and links it against the Any descriptor it depends on;
        // this must run before the getMessageTypes lookups below, because those go through
        // getDescriptor() and would otherwise see null.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                        AnyProto.getDescriptor()
                });

        // Message types are taken by position, so index 0 must be FloatingMenu and index 1
        // BubbleMenu; reordering the types in the descriptor would swap them.
        internal_static_FloatingMenu_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Camel-case names from which the accessor table derives method names, one per field in
        // descriptor order: "Theme" resolves to getTheme and setTheme, and "BubbleMenu" resolves
        // to the repeated accessors such as getBubbleMenuList and addBubbleMenu.
        String[] internal_static_FloatingMenu_fieldNames = {
                "BubbleMenu", "Theme", "W", "H", "X", "Y", "Enable", "Resolution",
        };

        internal_static_FloatingMenu_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_FloatingMenu_descriptor,
                internal_static_FloatingMenu_fieldNames);
        internal_static_BubbleMenu_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Same scheme for BubbleMenu: "Key" resolves to getKey, setKey and so on, one entry per
        // field in descriptor order.
        String[] internal_static_BubbleMenu_fieldNames = {
                "Key", "Icon", "Name", "No",
        };

        internal_static_BubbleMenu_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_BubbleMenu_descriptor,
                internal_static_BubbleMenu_fieldNames);
        AnyProto.getDescriptor();
    }

    private FloatingMenuRes() {
    }

    /**
     * Overload for the full registry; it casts to the lite type and delegates, so both overloads
     * behave the same.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor built in the static block; that block calls this getter itself
     * for the message-type lookups, only after descriptor has been assigned.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * The body is empty, so calling this leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by FloatingMenu and its Builder, so callers can read either through
     * one type; each string field can be read as a decoded String or as its UTF-8 ByteString.
     */
    public interface FloatingMenuOrBuilder extends
            MessageOrBuilder {
        List<BubbleMenu> getBubbleMenuList();

        BubbleMenu getBubbleMenu(int index);

        int getBubbleMenuCount();

        List<? extends BubbleMenuOrBuilder>
        getBubbleMenuOrBuilderList();

        BubbleMenuOrBuilder getBubbleMenuOrBuilder(
                int index);

        String getTheme();

        ByteString getThemeBytes();

        int getW();

        int getH();

        int getX();

        int getY();

        String getEnable();

        ByteString getEnableBytes();

        String getResolution();

        ByteString getResolutionBytes();
    }

    /**
     * Read-only view shared by BubbleMenu and its Builder; each of the four string fields can be
     * read as a String or as UTF-8 bytes.
     */
    public interface BubbleMenuOrBuilder extends
            MessageOrBuilder {
        String getKey();

        ByteString getKeyBytes();

        String getIcon();

        ByteString getIconBytes();

        String getName();

        ByteString getNameBytes();

        String getNo();

        ByteString getNoBytes();
    }

    /**
     * Protobuf type {@code FloatingMenu}
     */
    public static final class FloatingMenu extends
            GeneratedMessageV3 implements
            FloatingMenuOrBuilder {
        /**
         * Wire field numbers. Each case label in the parser is (number << 3) | wire type, so field
         * 1 (length-delimited, type 2) arrives as tag 10 and field 3 (varint, type 0) arrives as
         * tag 24.
         */
        public static final int BUBBLEMENU_FIELD_NUMBER = 1;
        public static final int THEME_FIELD_NUMBER = 2;
        public static final int W_FIELD_NUMBER = 3;
        public static final int H_FIELD_NUMBER = 4;
        public static final int X_FIELD_NUMBER = 5;
        public static final int Y_FIELD_NUMBER = 6;
        public static final int ENABLE_FIELD_NUMBER = 7;
        public static final int RESOLUTION_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        /**
         * Shared all-defaults message: empty list, empty strings and zero ints. toBuilder treats
         * it specially, and the builder's mergeFrom returns at once when given it.
         */
        private static final FloatingMenu DEFAULT_INSTANCE;
        /**
         * Stateless parser shared by every parseFrom overload; parsePartialFrom builds the message
         * straight from the stream through the private parsing constructor, without going through
         * a Builder.
         */
        private static final com.google.protobuf.Parser<FloatingMenu>
                PARSER = new AbstractParser<FloatingMenu>() {
            @Override
            public FloatingMenu parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FloatingMenu(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new FloatingMenu();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means computed as true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Along every path shown, this is either Collections.emptyList or a list made unmodifiable
         * during parsing or building, so callers cannot change the message through the getters
         * that return it.
         */
        private List<BubbleMenu> bubbleMenu_;
        /**
         * Holds either a String or the UTF-8 ByteString read from the wire; it is volatile because
         * the getters replace the stored form after construction.
         */
        private volatile Object theme_;
        /**
         * int32 fields 3 to 6; 0 is both their default and the value that writeTo omits, so a
         * field set to 0 and one never set look the same after a round trip.
         */
        private int w_;
        private int h_;
        private int x_;
        private int y_;
        /**
         * Same String-or-ByteString storage as theme_, for fields 7 and 8.
         */
        private volatile Object enable_;
        private volatile Object resolution_;

        /**
         * Used by Builder.buildPartial, which then assigns every field directly; the base
         * constructor takes the builder's unknown fields.
         */
        private FloatingMenu(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Default values; the parsing constructor starts from these by calling this(), so any
         * field absent on the wire keeps them.
         */
        private FloatingMenu() {
            bubbleMenu_ = Collections.emptyList();
            theme_ = "";
            enable_ = "";
            resolution_ = "";
        }

        /**
         * Runtime hook for creating a blank instance; it returns a new default-valued message, not
         * the shared DEFAULT_INSTANCE.
         */
        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new FloatingMenu();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until tag 0 (end of input or of an enclosing length limit), or until an
         * end-group tag stops parseUnknownField, assigning each known field. A singular field that
         * appears twice keeps its last value, while each tag-10 entry is appended to the list.
         * Unknown tags are kept in unknownFields so that writeTo emits them again.
         */
        private FloatingMenu(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether bubbleMenu_ was replaced by a fresh ArrayList during this
            // parse, so the finally block knows whether the list needs freezing.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1, length-delimited: each occurrence is one BubbleMenu, parsed by
                        // its own parser within the entry's length and appended in wire order. The
                        // ArrayList is created on the first entry only, so a message with no
                        // entries keeps the shared empty list.
                        case 10: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                bubbleMenu_ = new ArrayList<BubbleMenu>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            bubbleMenu_.add(
                                    input.readMessage(BubbleMenu.parser(), extensionRegistry));
                            break;
                        }
                        case 18: {
                            // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                            // malformed UTF-8 instead of substituting characters.
                            theme_ = input.readStringRequireUtf8();
                            break;
                        }
                        // Fields 3 to 6 use varint wire type 0, hence tags 24, 32, 40 and 48 (3<<3
                        // through 6<<3).
                        case 24: {
                            w_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            h_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            x_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            y_ = input.readInt32();
                            break;
                        }
                        // Fields 7 and 8 are length-delimited: 7<<3|2 = 58 and 8<<3|2 = 66.
                        case 58: {
                            enable_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 66: {
                            resolution_ = input.readStringRequireUtf8();
                            break;
                        }
                        // Every other tag, including a known field number arriving with an
                        // unexpected wire type, goes to parseUnknownField, which stores it and
                        // returns false only for an end-group tag, ending the loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so callers such as
                // Builder.mergeFrom can recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped in the protobuf exception type, so this
                // constructor throws only InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. The list is frozen only if this parse
                // created it, and unknown fields are always built, so even an unfinished message
                // attached to an exception is read-only and complete in shape.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    bubbleMenu_ = Collections.unmodifiableList(bubbleMenu_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static accessor for the descriptor resolved in the outer static block; touching it
         * triggers that block if it has not run yet.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_FloatingMenu_descriptor;
        }

        /**
         * Binds the shared accessor table to this class and its Builder on first use; reflective
         * access such as getField goes through it.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_FloatingMenu_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FloatingMenu.class, FloatingMenu.Builder.class);
        }

        /**
         * Returns the internal list itself, with no copy; it is unmodifiable or the shared empty
         * list, so callers cannot change the message through it.
         */
        @Override
        public List<BubbleMenu> getBubbleMenuList() {
            return bubbleMenu_;
        }

        /**
         * Same list typed as the read-only view; BubbleMenu implements BubbleMenuOrBuilder, so no
         * conversion is needed.
         */
        @Override
        public List<? extends BubbleMenuOrBuilder>
        getBubbleMenuOrBuilderList() {
            return bubbleMenu_;
        }

        @Override
        public int getBubbleMenuCount() {
            return bubbleMenu_.size();
        }

        /**
         * The index must lie in 0 to count-1; out-of-range values throw IndexOutOfBoundsException
         * from the list.
         */
        @Override
        public BubbleMenu getBubbleMenu(int index) {
            return bubbleMenu_.get(index);
        }

        @Override
        public BubbleMenuOrBuilder getBubbleMenuOrBuilder(
                int index) {
            return bubbleMenu_.get(index);
        }

        /**
         * If the field still holds bytes from the wire, they are decoded once and the String
         * replaces them, so later calls return the same String without decoding again.
         */
        @Override
        public String getTheme() {
            Object ref = theme_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                theme_ = s;
                return s;
            }
        }

        /**
         * Mirror of getTheme: it encodes a String to UTF-8 once and caches the ByteString. writeTo
         * and getSerializedSize call it, so after serializing, theme_ holds bytes until getTheme
         * swaps it back.
         */
        @Override
        public ByteString
        getThemeBytes() {
            Object ref = theme_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                theme_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getW() {
            return w_;
        }

        @Override
        public int getH() {
            return h_;
        }

        @Override
        public int getX() {
            return x_;
        }

        @Override
        public int getY() {
            return y_;
        }

        /**
         * Same lazy String/ByteString caching as getTheme, for field 7.
         */
        @Override
        public String getEnable() {
            Object ref = enable_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                enable_ = s;
                return s;
            }
        }

        /**
         * Same byte caching as getThemeBytes, for field 7.
         */
        @Override
        public ByteString
        getEnableBytes() {
            Object ref = enable_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                enable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy caching, for field 8.
         */
        @Override
        public String getResolution() {
            Object ref = resolution_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                resolution_ = s;
                return s;
            }
        }

        /**
         * Same byte caching, for field 8.
         */
        @Override
        public ByteString
        getResolutionBytes() {
            Object ref = resolution_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                resolution_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Nothing is checked before 1 is memoized, so every call returns true and build() never
         * throws an uninitialized-message error for this type.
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

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order and skips defaults: each list entry, then strings
         * only when non-empty and ints only when non-zero, then any unknown fields. The string
         * checks go through the Bytes getters, so theme_ is already a ByteString when writeString
         * reads it. Example: a message with only w = 5 writes tag 24 and then varint 5, two bytes
         * in all.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < bubbleMenu_.size(); i++) {
                output.writeMessage(1, bubbleMenu_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, theme_);
            }
            if (w_ != 0) {
                output.writeInt32(3, w_);
            }
            if (h_ != 0) {
                output.writeInt32(4, h_);
            }
            if (x_ != 0) {
                output.writeInt32(5, x_);
            }
            if (y_ != 0) {
                output.writeInt32(6, y_);
            }
            if (!getEnableBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, enable_);
            }
            if (!getResolutionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, resolution_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Sums exactly the terms writeTo emits, so the two must change together. The total is
         * cached in memoizedSize (-1 means not yet computed), which the immutable message allows.
         * Example: w = 5 costs 2 bytes (1 tag plus 1 varint), but w = -1 costs 11, because a
         * negative int32 is sign-extended to a 10-byte varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each entry costs its tag, a length prefix and the entry's own serialized size, as
            // computed by computeMessageSize.
            for (int i = 0; i < bubbleMenu_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, bubbleMenu_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, theme_);
            }
            if (w_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, w_);
            }
            if (h_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, h_);
            }
            if (x_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, x_);
            }
            if (y_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, y_);
            }
            if (!getEnableBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, enable_);
            }
            if (!getResolutionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, resolution_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares every field by value and also compares unknown fields. The String getters are
         * used, so a field holding a String and one holding the same text as ByteString compare
         * equal. An object of another type falls back to the base equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FloatingMenu)) {
                return super.equals(obj);
            }
            FloatingMenu other = (FloatingMenu) obj;

            // List equality is element-wise and in order, so the same entries in a different order
            // make the messages unequal.
            if (!getBubbleMenuList()
                    .equals(other.getBubbleMenuList())) {
                return false;
            }
            if (!getTheme()
                    .equals(other.getTheme())) {
                return false;
            }
            if (getW()
                    != other.getW()) {
                return false;
            }
            if (getH()
                    != other.getH()) {
                return false;
            }
            if (getX()
                    != other.getX()) {
                return false;
            }
            if (getY()
                    != other.getY()) {
                return false;
            }
            if (!getEnable()
                    .equals(other.getEnable())) {
                return false;
            }
            if (!getResolution()
                    .equals(other.getResolution())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Mixes the descriptor and each field, keyed by its field number, using the multipliers
         * 19, 37, 53 and 29; the list contributes only when non-empty. The result is cached in
         * memoizedHashCode, where 0 means not computed, so a hash that comes out as exactly 0 is
         * recomputed on every call. Both this and equals read the decoded values, so equal
         * messages hash alike.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getBubbleMenuCount() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getBubbleMenuList().hashCode();
            }
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getTheme().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getW();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getH();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getX();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getY();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getEnable().hashCode();
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getResolution().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parse a whole buffer as one FloatingMenu; the overloads differ only in input type and in
         * whether an extension registry is passed, and malformed data surfaces as
         * InvalidProtocolBufferException.
         */
        public static FloatingMenu parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FloatingMenu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FloatingMenu parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FloatingMenu parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FloatingMenu parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FloatingMenu parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, which rethrows a real I/O failure as
         * IOException rather than as the protobuf exception.
         */
        public static FloatingMenu parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FloatingMenu parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Delimited variants first read a varint length and parse only that many bytes, so several
         * messages can be read one after another from one stream; if the stream is already at its
         * end, they return null.
         */
        public static FloatingMenu parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static FloatingMenu parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FloatingMenu parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static FloatingMenu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * A type-specific builder obtained through the default instance, which yields a fresh
         * empty Builder.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder pre-filled with the prototype's non-default fields, copied over by mergeFrom.
         */
        public static Builder newBuilder(
                FloatingMenu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gets a plain new Builder, skipping a merge that would change
         * nothing; any other message is copied in with mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder attached to a parent builder; the parent is handed to the base class so that
         * edits made here can notify it through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Shared default; the Builder's clear methods read their reset values from it.
         */
        public static FloatingMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<FloatingMenu> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<FloatingMenu> getParserForType() {
            return PARSER;
        }

        @Override
        public FloatingMenu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code FloatingMenu}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                FloatingMenuOrBuilder {
            /**
             * Bit 0 set means bubbleMenu_ is an ArrayList owned by this builder that may be
             * changed in place; when it is clear, the list may be shared with a built or merged
             * message and must be copied before any change.
             */
            private int bitField0_;
            /**
             * Used only while bubbleMenuBuilder_ is null; once the field builder exists, this is
             * set to null and every list method goes through the field builder instead.
             */
            private List<BubbleMenu> bubbleMenu_ =
                    Collections.emptyList();
            /**
             * Created on demand by getBubbleMenuFieldBuilder when nested builders are requested;
             * from then on it owns the entries.
             */
            private RepeatedFieldBuilderV3<
                    BubbleMenu, BubbleMenu.Builder, BubbleMenuOrBuilder> bubbleMenuBuilder_;
            /**
             * Same String-or-ByteString storage as in the message; buildPartial passes whichever
             * form it holds straight to the result.
             */
            private Object theme_ = "";
            private int w_;
            private int h_;
            private int x_;
            private int y_;
            private Object enable_ = "";
            private Object resolution_ = "";

            /**
             * Both constructors may switch the list to field-builder mode at once, depending on
             * the runtime flag checked in maybeForceBuilderInitialization.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_FloatingMenu_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_FloatingMenu_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FloatingMenu.class, Builder.class);
            }

            /**
             * When the runtime's alwaysUseFieldBuilders flag is on, the list moves into
             * field-builder mode right away; otherwise that happens only when nested builders are
             * requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getBubbleMenuFieldBuilder();
                }
            }

            /**
             * Resets every field to its default. The list is reset in whichever mode is active,
             * and clearing bit 0 lets the shared empty list stand without a copy until the next
             * add.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (bubbleMenuBuilder_ == null) {
                    bubbleMenu_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    bubbleMenuBuilder_.clear();
                }
                theme_ = "";

                w_ = 0;

                h_ = 0;

                x_ = 0;

                y_ = 0;

                enable_ = "";

                resolution_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_FloatingMenu_descriptor;
            }

            @Override
            public FloatingMenu getDefaultInstanceForType() {
                return FloatingMenu.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for this message, so build and buildPartial give
             * the same result.
             */
            @Override
            public FloatingMenu build() {
                FloatingMenu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the current state into a new message. In list mode the list is frozen and bit
             * 0 cleared, so message and builder share one read-only list and the next builder edit
             * copies it instead of changing the built message. Example: add a, build m1, add b,
             * build m2 gives m1 = [a] and m2 = [a, b].
             */
            @Override
            public FloatingMenu buildPartial() {
                FloatingMenu result = new FloatingMenu(this);
                if (bubbleMenuBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        bubbleMenu_ = Collections.unmodifiableList(bubbleMenu_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.bubbleMenu_ = bubbleMenu_;
                } else {
                    // In field-builder mode the field builder produces the list, building any
                    // nested builders it holds.
                    result.bubbleMenu_ = bubbleMenuBuilder_.build();
                }
                result.theme_ = theme_;
                result.w_ = w_;
                result.h_ = h_;
                result.x_ = x_;
                result.y_ = y_;
                result.enable_ = enable_;
                result.resolution_ = resolution_;
                onBuilt();
                return result;
            }

            /**
             * This override and the four after it only narrow the return type to Builder so
             * chained calls keep the concrete type; the behaviour is the base class's.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Typed fast path for FloatingMenu; any other message goes through the base class's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FloatingMenu) {
                    return this.mergeFrom((FloatingMenu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends the other message's list entries and copies each scalar only when it is
             * non-default, so merging never resets a field to zero or empty. Example: this holds w
             * = 3 and [a], other holds w = 0, theme "t" and [b, c]; the result has w = 3, theme
             * "t" and [a, b, c]. Unknown fields are merged as well.
             */
            public Builder mergeFrom(FloatingMenu other) {
                if (other == FloatingMenu.getDefaultInstance()) {
                    return this;
                }
                if (bubbleMenuBuilder_ == null) {
                    if (!other.bubbleMenu_.isEmpty()) {
                        // When this builder's list is empty, it borrows the other message's
                        // read-only list without copying and clears bit 0, so a later edit copies
                        // it first.
                        if (bubbleMenu_.isEmpty()) {
                            bubbleMenu_ = other.bubbleMenu_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureBubbleMenuIsMutable();
                            bubbleMenu_.addAll(other.bubbleMenu_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.bubbleMenu_.isEmpty()) {
                        // An empty field builder is disposed of and the builder falls back to list
                        // mode borrowing the other list, the same shortcut as above; the field
                        // builder is recreated only when alwaysUseFieldBuilders requires it.
                        if (bubbleMenuBuilder_.isEmpty()) {
                            bubbleMenuBuilder_.dispose();
                            bubbleMenuBuilder_ = null;
                            bubbleMenu_ = other.bubbleMenu_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            bubbleMenuBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getBubbleMenuFieldBuilder() : null;
                        } else {
                            bubbleMenuBuilder_.addAllMessages(other.bubbleMenu_);
                        }
                    }
                }
                if (!other.getTheme().isEmpty()) {
                    // Copies the stored object as it is, String or ByteString, so no conversion
                    // happens during the merge.
                    theme_ = other.theme_;
                    onChanged();
                }
                // Goes through setW so that onChanged fires; a 0 in other cannot be told apart
                // from an unset field, so it is skipped.
                if (other.getW() != 0) {
                    setW(other.getW());
                }
                if (other.getH() != 0) {
                    setH(other.getH());
                }
                if (other.getX() != 0) {
                    setX(other.getX());
                }
                if (other.getY() != 0) {
                    setY(other.getY());
                }
                if (!other.getEnable().isEmpty()) {
                    enable_ = other.enable_;
                    onChanged();
                }
                if (!other.getResolution().isEmpty()) {
                    resolution_ = other.resolution_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete message and merges it. On a parse error the partial message
             * carried by the exception is still merged in the finally block before the error is
             * rethrown, so the builder keeps every field read before the failure, and
             * unwrapIOException rethrows an underlying I/O error as IOException.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                FloatingMenu parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FloatingMenu) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write: the first edit after building, merging or clearing copies the list
             * into a new ArrayList and sets bit 0; later edits skip the copy until the bit is
             * cleared again.
             */
            private void ensureBubbleMenuIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    bubbleMenu_ = new ArrayList<BubbleMenu>(bubbleMenu_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Read-only view in either mode. In list mode it wraps the current list object, so
             * edits made while bit 0 stays set show through an earlier returned view, while an
             * edit that triggers a copy does not.
             */
            @Override
            public List<BubbleMenu> getBubbleMenuList() {
                if (bubbleMenuBuilder_ == null) {
                    return Collections.unmodifiableList(bubbleMenu_);
                } else {
                    return bubbleMenuBuilder_.getMessageList();
                }
            }

            @Override
            public int getBubbleMenuCount() {
                if (bubbleMenuBuilder_ == null) {
                    return bubbleMenu_.size();
                } else {
                    return bubbleMenuBuilder_.getCount();
                }
            }

            @Override
            public BubbleMenu getBubbleMenu(int index) {
                if (bubbleMenuBuilder_ == null) {
                    return bubbleMenu_.get(index);
                } else {
                    return bubbleMenuBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the entry at an index that must already exist. In list mode, null is
             * rejected before the list is touched; in field-builder mode, the field builder
             * receives the value.
             */
            public Builder setBubbleMenu(
                    int index, BubbleMenu value) {
                if (bubbleMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.set(index, value);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Stores builderForValue.build(), a snapshot, so later changes to that builder do not
             * reach this list.
             */
            public Builder setBubbleMenu(
                    int index, BubbleMenu.Builder builderForValue) {
                if (bubbleMenuBuilder_ == null) {
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    bubbleMenuBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends one entry after a null check in list mode; onChanged lets a parent builder
             * learn of the edit.
             */
            public Builder addBubbleMenu(BubbleMenu value) {
                if (bubbleMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.add(value);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later entries right; an index equal to the count
             * appends.
             */
            public Builder addBubbleMenu(
                    int index, BubbleMenu value) {
                if (bubbleMenuBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.add(index, value);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Appends a snapshot built from the given builder.
             */
            public Builder addBubbleMenu(
                    BubbleMenu.Builder builderForValue) {
                if (bubbleMenuBuilder_ == null) {
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.add(builderForValue.build());
                    onChanged();
                } else {
                    bubbleMenuBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Inserts a snapshot built from the given builder at index.
             */
            public Builder addBubbleMenu(
                    int index, BubbleMenu.Builder builderForValue) {
                if (bubbleMenuBuilder_ == null) {
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    bubbleMenuBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Adds every element in iteration order to the owned list through
             * AbstractMessageLite.Builder.addAll, or to the field builder in that mode.
             */
            public Builder addAllBubbleMenu(
                    Iterable<? extends BubbleMenu> values) {
                if (bubbleMenuBuilder_ == null) {
                    ensureBubbleMenuIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, bubbleMenu_);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Returns to the shared empty list with bit 0 cleared, so the next add copies into a
             * fresh ArrayList.
             */
            public Builder clearBubbleMenu() {
                if (bubbleMenuBuilder_ == null) {
                    bubbleMenu_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the entry at index and shifts later entries left; an out-of-range index
             * throws from the list.
             */
            public Builder removeBubbleMenu(int index) {
                if (bubbleMenuBuilder_ == null) {
                    ensureBubbleMenuIsMutable();
                    bubbleMenu_.remove(index);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Forces field-builder mode and returns a live builder for the entry; edits to it
             * appear in the next build.
             */
            public BubbleMenu.Builder getBubbleMenuBuilder(
                    int index) {
                return getBubbleMenuFieldBuilder().getBuilder(index);
            }

            /**
             * In field-builder mode this may return the entry's live builder rather than a built
             * message.
             */
            @Override
            public BubbleMenuOrBuilder getBubbleMenuOrBuilder(
                    int index) {
                if (bubbleMenuBuilder_ == null) {
                    return bubbleMenu_.get(index);
                } else {
                    return bubbleMenuBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Read-only list of the entries; in field-builder mode its elements may be live
             * builders.
             */
            @Override
            public List<? extends BubbleMenuOrBuilder>
            getBubbleMenuOrBuilderList() {
                if (bubbleMenuBuilder_ != null) {
                    return bubbleMenuBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(bubbleMenu_);
                }
            }

            /**
             * Appends a new entry initialised from BubbleMenu's default instance and returns its
             * builder; calling this switches the list to field-builder mode.
             */
            public BubbleMenu.Builder addBubbleMenuBuilder() {
                return getBubbleMenuFieldBuilder().addBuilder(
                        BubbleMenu.getDefaultInstance());
            }

            /**
             * Same as above, but inserts the new entry at index.
             */
            public BubbleMenu.Builder addBubbleMenuBuilder(
                    int index) {
                return getBubbleMenuFieldBuilder().addBuilder(
                        index, BubbleMenu.getDefaultInstance());
            }

            /**
             * Live list of the nested builders; calling this switches the list to field-builder
             * mode.
             */
            public List<BubbleMenu.Builder>
            getBubbleMenuBuilderList() {
                return getBubbleMenuFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder once. It receives the current list, whether that list is
             * owned (bit 0), the parent used for change notification and the clean state, and
             * bubbleMenu_ is then set to null; every list method checks bubbleMenuBuilder_ first,
             * so the null is never read.
             */
            private RepeatedFieldBuilderV3<
                    BubbleMenu, BubbleMenu.Builder, BubbleMenuOrBuilder>
            getBubbleMenuFieldBuilder() {
                if (bubbleMenuBuilder_ == null) {
                    bubbleMenuBuilder_ = new RepeatedFieldBuilderV3<
                            BubbleMenu, BubbleMenu.Builder, BubbleMenuOrBuilder>(
                            bubbleMenu_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    bubbleMenu_ = null;
                }
                return bubbleMenuBuilder_;
            }

            /**
             * Same lazy decode-and-cache as the message getter, with the two branches in the other
             * order.
             */
            @Override
            public String getTheme() {
                Object ref = theme_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    theme_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a held String once and caches the ByteString.
             */
            @Override
            public ByteString
            getThemeBytes() {
                Object ref = theme_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    theme_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; the String is stored as it is and encoded only when bytes are
             * requested.
             */
            public Builder setTheme(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                theme_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, the empty string, which writeTo omits.
             */
            public Builder clearTheme() {

                theme_ = getDefaultInstance().getTheme();
                onChanged();
                return this;
            }

            /**
             * Rejects null and, through checkByteStringIsUtf8, bytes that are not valid UTF-8, so
             * the String getters can always decode what is stored here.
             */
            public Builder setThemeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                theme_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getW() {
                return w_;
            }

            /**
             * Any int is accepted; setting 0 amounts to clearW, since 0 is the default and is not
             * written.
             */
            public Builder setW(int value) {

                w_ = value;
                onChanged();
                return this;
            }

            public Builder clearW() {

                w_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getH() {
                return h_;
            }

            /**
             * Same as setW, for field 4.
             */
            public Builder setH(int value) {

                h_ = value;
                onChanged();
                return this;
            }

            public Builder clearH() {

                h_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getX() {
                return x_;
            }

            /**
             * Same as setW, for field 5.
             */
            public Builder setX(int value) {

                x_ = value;
                onChanged();
                return this;
            }

            public Builder clearX() {

                x_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getY() {
                return y_;
            }

            /**
             * Same as setW, for field 6.
             */
            public Builder setY(int value) {

                y_ = value;
                onChanged();
                return this;
            }

            public Builder clearY() {

                y_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same lazy caching as getTheme, for field 7.
             */
            @Override
            public String getEnable() {
                Object ref = enable_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    enable_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getEnableBytes() {
                Object ref = enable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    enable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and lazy storage as setTheme, for field 7.
             */
            public Builder setEnable(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                enable_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the empty default.
             */
            public Builder clearEnable() {

                enable_ = getDefaultInstance().getEnable();
                onChanged();
                return this;
            }

            /**
             * Checks UTF-8 here just as setThemeBytes does.
             */
            public Builder setEnableBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                enable_ = value;
                onChanged();
                return this;
            }

            /**
             * Same lazy caching as getTheme, for field 8.
             */
            @Override
            public String getResolution() {
                Object ref = resolution_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    resolution_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getResolutionBytes() {
                Object ref = resolution_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    resolution_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and storage as setTheme, for field 8.
             */
            public Builder setResolution(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                resolution_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the empty default.
             */
            public Builder clearResolution() {

                resolution_ = getDefaultInstance().getResolution();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as setThemeBytes.
             */
            public Builder setResolutionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                resolution_ = value;
                onChanged();
                return this;
            }

            /**
             * This override and the next only narrow the return type; the base class replaces or
             * merges the unknown-field set.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Message with four string fields numbered 1 to 4, each stored as a String or UTF-8 ByteString
     * and left off the wire when empty. FloatingMenu's parser and writer embed it as a
     * length-delimited entry under field 1.
     */
    public static final class BubbleMenu extends
            GeneratedMessageV3 implements
            BubbleMenuOrBuilder {
        /**
         * Field numbers 1 to 4 give tags 10, 18, 26 and 34, all length-delimited (wire type 2).
         */
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int NO_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        /**
         * Shared instance with all four strings empty; toBuilder and the builder's mergeFrom treat
         * it specially.
         */
        private static final BubbleMenu DEFAULT_INSTANCE;
        /**
         * Used by FloatingMenu's parsing constructor for each tag-10 entry, as well as by the
         * parseFrom overloads below.
         */
        private static final Parser<BubbleMenu>
                PARSER = new AbstractParser<BubbleMenu>() {
            @Override
            public BubbleMenu parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BubbleMenu(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new BubbleMenu();
        }

        /**
         * -1 means not computed and 1 means true; see isInitialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Each holds a String or the UTF-8 bytes read from the wire; they are volatile because the
         * getters replace the stored form after construction.
         */
        private volatile Object key_;
        private volatile Object icon_;
        private volatile Object name_;
        private volatile Object no_;

        private BubbleMenu(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Empty-string defaults, which the parsing constructor starts from through this().
         */
        private BubbleMenu() {
            key_ = "";
            icon_ = "";
            name_ = "";
            no_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new BubbleMenu();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Same loop as FloatingMenu's: a repeated tag overwrites the earlier value, unknown tags
         * are kept, and the finally block builds unknownFields even when parsing fails. When
         * called for an embedded entry, the input is limited to that entry's length, so readTag
         * returns 0 at the entry's end and stops the loop.
         */
        private BubbleMenu(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Fields 1 to 4 in order, each required to be valid UTF-8.
                        case 10: {
                            key_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            icon_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 26: {
                            name_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            no_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly parsed entry so callers can recover what was read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_BubbleMenu_descriptor;
        }

        /**
         * Binds the accessor table to this class and its Builder on first use.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_BubbleMenu_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BubbleMenu.class, Builder.class);
        }

        /**
         * Decodes stored bytes once and caches the String; getKeyBytes does the reverse, so the
         * field's stored form follows the accessor called last.
         */
        @Override
        public String getKey() {
            Object ref = key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                key_ = s;
                return s;
            }
        }

        /**
         * Encodes a held String once and caches the ByteString; writeTo calls it.
         */
        @Override
        public ByteString
        getKeyBytes() {
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same caching for icon_.
         */
        @Override
        public String getIcon() {
            Object ref = icon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                icon_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getIconBytes() {
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same caching for name_.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same caching for no_.
         */
        @Override
        public String getNo() {
            Object ref = no_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                no_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getNoBytes() {
            Object ref = no_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                no_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Memoizes 1 without checking anything, so every call returns true.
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

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each non-empty string with its field number, then unknown fields. Example: with
         * only key "ab" set, the output is 4 bytes: tag 10, length 2, then the two UTF-8 bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!getKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, key_);
            }
            if (!getIconBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, icon_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, name_);
            }
            if (!getNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, no_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Must mirror writeTo's conditions; the result is cached in memoizedSize. With only key
         * "ab" set the size is 4, and FloatingMenu adds its own 1-byte tag and 1-byte length
         * prefix, for 6 bytes per such entry.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, key_);
            }
            if (!getIconBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, icon_);
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, name_);
            }
            if (!getNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, no_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the decoded strings and the unknown fields; objects of another type fall back
         * to the base equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BubbleMenu)) {
                return super.equals(obj);
            }
            BubbleMenu other = (BubbleMenu) obj;

            if (!getKey()
                    .equals(other.getKey())) {
                return false;
            }
            if (!getIcon()
                    .equals(other.getIcon())) {
                return false;
            }
            if (!getName()
                    .equals(other.getName())) {
                return false;
            }
            if (!getNo()
                    .equals(other.getNo())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Same mixing scheme as FloatingMenu.hashCode, but every field is always included; cached
         * in memoizedHashCode, where 0 means not computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getKey().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getIcon().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getNo().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Same overload set as FloatingMenu: buffer inputs throw InvalidProtocolBufferException,
         * stream inputs go through the IOException-unwrapping helpers, and the delimited forms
         * read a varint length first.
         */
        public static BubbleMenu parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BubbleMenu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BubbleMenu parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BubbleMenu parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BubbleMenu parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BubbleMenu parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BubbleMenu parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BubbleMenu parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed entry; returns null if the stream is already at its end.
         */
        public static BubbleMenu parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static BubbleMenu parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BubbleMenu parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BubbleMenu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Fresh empty builder obtained through the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder pre-filled with the prototype's non-empty fields.
         */
        public static Builder newBuilder(
                BubbleMenu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance skips the merge; any other message is copied in with mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder attached to a parent so its edits can be reported upward.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static BubbleMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BubbleMenu> parser() {
            return PARSER;
        }

        @Override
        public Parser<BubbleMenu> getParserForType() {
            return PARSER;
        }

        @Override
        public BubbleMenu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Holds the four strings in the same two-form storage; with no list state, no ownership
         * bit is needed.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                BubbleMenuOrBuilder {
            private Object key_ = "";
            private Object icon_ = "";
            private Object name_ = "";
            private Object no_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_BubbleMenu_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_BubbleMenu_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                BubbleMenu.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets all four strings to empty.
             */
            @Override
            public Builder clear() {
                super.clear();
                key_ = "";

                icon_ = "";

                name_ = "";

                no_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_BubbleMenu_descriptor;
            }

            @Override
            public BubbleMenu getDefaultInstanceForType() {
                return BubbleMenu.getDefaultInstance();
            }

            /**
             * isInitialized always returns true, so this never throws for this message.
             */
            @Override
            public BubbleMenu build() {
                BubbleMenu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the four references; String and ByteString are immutable, so the message and
             * builder can share them.
             */
            @Override
            public BubbleMenu buildPartial() {
                BubbleMenu result = new BubbleMenu(this);
                result.key_ = key_;
                result.icon_ = icon_;
                result.name_ = name_;
                result.no_ = no_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Typed fast path for BubbleMenu; other messages use the base descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof BubbleMenu) {
                    return this.mergeFrom((BubbleMenu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field only when it is non-empty, so an empty string in other never
             * clears a value here. Example: this holds key "k", other holds key "" and name "n";
             * the result has key "k" and name "n". Unknown fields are merged too.
             */
            public Builder mergeFrom(BubbleMenu other) {
                if (other == BubbleMenu.getDefaultInstance()) {
                    return this;
                }
                if (!other.getKey().isEmpty()) {
                    key_ = other.key_;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    icon_ = other.icon_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getNo().isEmpty()) {
                    no_ = other.no_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses and merges; on failure the partial entry from the exception is still merged
             * before the error is rethrown, with I/O errors unwrapped.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                BubbleMenu parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BubbleMenu) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Decodes held bytes once and caches the String.
             */
            @Override
            public String getKey() {
                Object ref = key_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    key_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a held String once and caches the ByteString.
             */
            @Override
            public ByteString
            getKeyBytes() {
                Object ref = key_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    key_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and stores the String as it is, encoding it only on demand.
             */
            public Builder setKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                key_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's empty key.
             */
            public Builder clearKey() {

                key_ = getDefaultInstance().getKey();
                onChanged();
                return this;
            }

            /**
             * Rejects null and bytes that are not valid UTF-8 before storing them.
             */
            public Builder setKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                key_ = value;
                onChanged();
                return this;
            }

            /**
             * Same decode-and-cache pattern, for icon_.
             */
            @Override
            public String getIcon() {
                Object ref = icon_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    icon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getIconBytes() {
                Object ref = icon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    icon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and storage as setKey, for field 2.
             */
            public Builder setIcon(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                icon_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the empty default.
             */
            public Builder clearIcon() {

                icon_ = getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as setKeyBytes.
             */
            public Builder setIconBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                icon_ = value;
                onChanged();
                return this;
            }

            /**
             * Same decode-and-cache pattern, for name_.
             */
            @Override
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and storage as setKey, for field 3.
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the empty default.
             */
            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as setKeyBytes.
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Same decode-and-cache pattern, for no_.
             */
            @Override
            public String getNo() {
                Object ref = no_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    no_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getNoBytes() {
                Object ref = no_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8(
                            (String) ref);
                    no_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and storage as setKey, for field 4.
             */
            public Builder setNo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                no_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the empty default.
             */
            public Builder clearNo() {

                no_ = getDefaultInstance().getNo();
                onChanged();
                return this;
            }

            /**
             * Same null and UTF-8 checks as setKeyBytes.
             */
            public Builder setNoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                no_ = value;
                onChanged();
                return this;
            }

            /**
             * This override and the next only narrow the return type; the base class replaces or
             * merges the unknown-field set.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
