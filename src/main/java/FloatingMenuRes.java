/*
 * Defines two protocol buffer message types on the protobuf Java runtime: FloatingMenu holds an
 * ordered list of BubbleMenu entries, three strings and four int32 values, and BubbleMenu holds
 * four strings. The static block of the outer class builds the file descriptor and the reflection
 * accessor tables, and both nested message classes read those shared static fields for descriptor
 * lookups and reflective access. A private constructor in each message reads the wire format tag
 * by tag, while writeTo and getSerializedSize emit and size it, skipping empty strings and zero
 * ints and replaying unknown fields. Message fields are assigned only while parsing or building,
 * apart from cached String/ByteString forms and the memoized size and hash. Edits go through the
 * nested Builder classes: buildPartial copies their fields into a new message, and mergeFrom
 * parses a stream with the shared PARSER and merges the result.
 */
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
 * Holder for the file descriptor and the two message types; its private constructor keeps it from
 * being instantiated, and all of its members are static or nested.
 */
public final class FloatingMenuRes {

    /**
     * Descriptor of the FloatingMenu type, taken from index 0 of the file's message types during
     * static initialization and returned by FloatingMenu.getDescriptor and by its Builder.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_FloatingMenu_descriptor;
    /**
     * Reflection table for FloatingMenu; it is created with names only, and its getter and setter
     * methods are bound when ensureFieldAccessorsInitialized is first called from
     * internalGetFieldAccessorTable.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_FloatingMenu_fieldAccessorTable;
    /**
     * Descriptor of the BubbleMenu type, index 1 of the file's message types; BubbleMenu.hashCode
     * also mixes it in, so the type takes part in the hash.
     */
    private static final Descriptors.Descriptor internal_static_BubbleMenu_descriptor;
    /**
     * Reflection table for BubbleMenu, bound to BubbleMenu and BubbleMenu.Builder on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_BubbleMenu_fieldAccessorTable;
    /**
     * Not final, but assigned only once, inside the static block, before the two message
     * descriptors are read from it through getDescriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of the file descriptor, held as string literals whose characters stand
        // for raw bytes and parsed by the runtime at class load. It has to stay consistent with
        // the tag numbers, field types and accessor name arrays used in this class, so a change to
        // the message layout means updating this data together with the parsing, writing and
        // builder code.
        String[] descriptorData = {"\n\025FloatingMenuRes.proto\"\216\001\n\014FloatingMenu\u0012" +
                "\37\n\nbubbleMenu\030\001 \003(" + "\0132\013.BubbleMenu\022\r\n\005theme\030\002 \001(\t\022" +
                "\t\n\001w\030\003 \001(" + "\005\022\t\n\001h\030\004 \001(\005\022\t\n\001x\030\005 \001(\005\022\t\n\001y" +
                "\030\006 \001(\005\022\016\n\006enable" + "\030\007 \001(\t\022\022\n\nresolution\030\010 \001(\t\"A" +
                "\n\nBubbleMenu\022\013\n\003key" + "\030\001 \001(\t\022\014\n\004icon\030\002 \001(\t\022" + "\f\n\004name\030\003 \001(\t\022\n\n\002no\030\004 \001(\t" + "B\021B\017FloatingMenuResb\006proto3",};
        // Builds the descriptor with an empty dependency array, so the file refers to no other
        // descriptor files; an error thrown here fails class initialization, and after that the
        // class cannot be used.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        // Message types are listed in declaration order, so this index must match FloatingMenu's
        // position in the serialized data; the wrong index would pair the accessor names below
        // with the wrong fields.
        internal_static_FloatingMenu_descriptor = getDescriptor().getMessageTypes().get(0);
        // Accessor base names in field order. The runtime adds prefixes to find methods, so "W"
        // resolves to getW and setW, and the repeated "BubbleMenu" resolves to getBubbleMenuList,
        // getBubbleMenuCount and addBubbleMenu. Renaming a message or Builder method without
        // changing its entry here breaks reflective access.
        String[] floatingMenu = {"BubbleMenu", "Theme", "W", "H", "X", "Y", "Enable", "Resolution"};
        internal_static_FloatingMenu_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_FloatingMenu_descriptor, floatingMenu);
        internal_static_BubbleMenu_descriptor = getDescriptor().getMessageTypes().get(1);
        // Four accessor names for BubbleMenu in field order, looked up the same way; for example
        // "No" resolves to getNo and setNo.
        String[] bubbleMenu = {"Key", "Icon", "Name", "No"};
        internal_static_BubbleMenu_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_BubbleMenu_descriptor, bubbleMenu);
    }

    private FloatingMenuRes() {
    }

    /**
     * Returns the file descriptor; the static block calls this right after assigning descriptor,
     * which is why that assignment comes first there.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Forwards to the lite overload. The cast selects that overload, because without it the call
     * would resolve to this method and recurse.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        FloatingMenuRes.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Adds nothing to the registry and leaves it unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by BubbleMenu and its Builder, so code that only reads the four string
     * fields can accept either. For each field, the String getter and the ByteString getter hold
     * the same text, the latter encoded as UTF-8.
     */
    public interface BubbleMenuOrBuilder extends
            // @@protoc_insertion_point(interface_extends:BubbleMenu)
            MessageOrBuilder {

        /**
         * <code>string key = 1;</code>
         */
        String getKey();

        /**
         * <code>string key = 1;</code>
         */
        ByteString getKeyBytes();

        /**
         * <code>string icon = 2;</code>
         */
        String getIcon();

        /**
         * <code>string icon = 2;</code>
         */
        ByteString getIconBytes();

        /**
         * <code>string name = 3;</code>
         */
        String getName();

        /**
         * <code>string name = 3;</code>
         */
        ByteString getNameBytes();

        /**
         * <code>string no = 4;</code>
         */
        String getNo();

        /**
         * <code>string no = 4;</code>
         */
        ByteString getNoBytes();
    }

    /**
     * Read-only view shared by FloatingMenu and its Builder. The list accessors return built
     * BubbleMenu values, while the OrBuilder variants may return live child builders when read
     * through a FloatingMenu.Builder that has switched to its field builder.
     */
    public interface FloatingMenuOrBuilder extends
            // @@protoc_insertion_point(interface_extends:FloatingMenu)
            MessageOrBuilder {

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        List<FloatingMenuRes.BubbleMenu> getBubbleMenuList();

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        FloatingMenuRes.BubbleMenu getBubbleMenu(int index);

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        int getBubbleMenuCount();

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        List<? extends FloatingMenuRes.BubbleMenuOrBuilder> getBubbleMenuOrBuilderList();

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        FloatingMenuRes.BubbleMenuOrBuilder getBubbleMenuOrBuilder(int index);

        /**
         * <code>string theme = 2;</code>
         */
        String getTheme();

        /**
         * <code>string theme = 2;</code>
         */
        ByteString getThemeBytes();

        /**
         * <code>int32 w = 3;</code>
         */
        int getW();

        /**
         * <code>int32 h = 4;</code>
         */
        int getH();

        /**
         * <code>int32 x = 5;</code>
         */
        int getX();

        /**
         * <code>int32 y = 6;</code>
         */
        int getY();

        /**
         * <code>string enable = 7;</code>
         */
        String getEnable();

        /**
         * <code>string enable = 7;</code>
         */
        ByteString getEnableBytes();

        /**
         * <code>string resolution = 8;</code>
         */
        String getResolution();

        /**
         * <code>string resolution = 8;</code>
         */
        ByteString getResolutionBytes();
    }

    /**
     * Message with four string fields. Each field holds either a String or a ByteString, and the
     * getters convert lazily, swapping the stored form without changing the value.
     */
    public static final class BubbleMenu extends
            // @@protoc_insertion_point(message_implements:BubbleMenu)
            GeneratedMessageV3 implements BubbleMenuOrBuilder {

        /**
         * Fixed Java serialization version id.
         */
        private static final long serialVersionUID = 0L;

        // @@protoc_insertion_point(class_scope:BubbleMenu)
        private static final BubbleMenu DEFAULT_INSTANCE = new BubbleMenu();
        /**
         * Single parser shared by all parseFrom overloads and by Builder.mergeFrom.
         * parsePartialFrom just runs the stream constructor, and on failure the thrown exception
         * carries the partly filled message.
         */
        private static final Parser<BubbleMenu> PARSER = new AbstractParser<BubbleMenu>() {
            @Override
            public BubbleMenu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BubbleMenu(input, extensionRegistry);
            }
        };

        /**
         * Field numbers match the wire tags used in the constructor: a tag is the field number
         * shifted left by three bits, ORed with the wire type. So key, field 1 with
         * length-delimited type 2, appears as tag 10. hashCode also mixes these numbers in.
         */
        public static final int KEY_FIELD_NUMBER = 1;
        /**
         * <code>string key = 1;</code>
         */
        private volatile Object key_;
        public static final int ICON_FIELD_NUMBER = 2;
        /**
         * <code>string icon = 2;</code>
         */
        private volatile Object icon_;
        public static final int NAME_FIELD_NUMBER = 3;
        /**
         * <code>string name = 3;</code>
         */
        private volatile Object name_;
        public static final int NO_FIELD_NUMBER = 4;
        /**
         * <code>string no = 4;</code>
         */
        private volatile Object no_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false. The
         * shown code only ever stores 1.
         */
        private byte memoizedIsInitialized = -1;

        // Use BubbleMenu.newBuilder() to construct.
        private BubbleMenu(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial. The superclass constructor takes the builder's unknown
            // fields, and buildPartial then copies the four string fields into the new instance.
            super(builder);
        }

        /**
         * Sets every field to the empty string, so an instance with nothing set, such as
         * DEFAULT_INSTANCE, returns "" rather than null from each getter.
         */
        private BubbleMenu() {
            key_ = "";
            icon_ = "";
            name_ = "";
            no_ = "";
        }

        @Override
        @SuppressWarnings({
                "unused"
        })
        protected Object newInstance(UnusedPrivateParameter unused) {
            // Lets the runtime create a fresh empty instance reflectively; the parameter only
            // marks the overload.
            return new BubbleMenu();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses one message from the stream. Calling this() first gives every field its empty
         * default, so fields missing from the input stay "". A null registry is rejected before
         * any bytes are read.
         */
        private BubbleMenu(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tags this class does not recognize are kept here and attached in the finally block,
            // so writeTo can emit them again and a message that passes through unchanged keeps
            // fields it does not know.
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which the first case turns into the
                    // end of the loop.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;

                        // The default branch is taken only for tags that match no case below,
                        // wherever it sits in the switch. parseUnknownField stores the field, and
                        // it returns false for a group-end tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException for bytes that are not valid UTF-8. If
                        // the field appears twice, the later value replaces the earlier one.
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            key_ = s;
                            break;
                        }
                        // Tag 18 is field 2: 2 << 3 = 16, plus wire type 2.
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            icon_ = s;
                            break;
                        }
                        // Tag 26 is field 3: 3 << 3 = 24, plus wire type 2.
                        case 26: {
                            String s = input.readStringRequireUtf8();
                            name_ = s;
                            break;
                        }
                        // Tag 34 is field 4: 4 << 3 = 32, plus wire type 2.
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            no_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so Builder.mergeFrom can still merge them
                // before rethrowing.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped into the protocol exception, which again carries
                // the partial message; Builder.mergeFrom later unwraps them back into IOException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message has its unknown
                // fields set rather than left unassigned.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static access to the BubbleMenu type descriptor.
         */
        public static Descriptors.Descriptor getDescriptor() {
            return internal_static_BubbleMenu_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // On the first call, completes the reflection table by binding it to this class and
            // its Builder; later calls reuse the bound table.
            return internal_static_BubbleMenu_fieldAccessorTable.ensureFieldAccessorsInitialized(BubbleMenu.class, BubbleMenu.Builder.class);
        }

        /**
         * <code>string key = 1;</code>
         */
        @Override
        public String getKey() {
            // Returns the String form, decoding and caching it when the field currently holds
            // bytes. The field is volatile, so the swapped reference is published as a whole
            // object; two threads decoding at once each store an equal String.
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
         * <code>string key = 1;</code>
         */
        @Override
        public ByteString getKeyBytes() {
            // Returns the UTF-8 bytes, encoding and caching them when the field currently holds a
            // String. writeTo and getSerializedSize call this, so after serialization the field
            // holds a ByteString and the next getKey decodes it again.
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string icon = 2;</code>
         */
        @Override
        public String getIcon() {
            // Same lazy String/ByteString exchange as getKey, applied to icon_; the name and no
            // getters below work the same way.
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

        /**
         * <code>string icon = 2;</code>
         */
        @Override
        public ByteString getIconBytes() {
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string name = 3;</code>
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

        /**
         * <code>string name = 3;</code>
         */
        @Override
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string no = 4;</code>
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

        /**
         * <code>string no = 4;</code>
         */
        @Override
        public ByteString getNoBytes() {
            Object ref = no_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                no_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * With no required fields nothing can be missing, so the first call stores 1 and later
         * calls return at the first check.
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Strings are written only when non-empty, so an empty string and an absent field
            // produce the same bytes, and both parse back to "". Fields go out in number order 1
            // to 4. The check converts key_ to a ByteString, which writeString then writes without
            // encoding it again.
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
            // Unknown fields captured during parsing are appended after the known ones.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; any other value is a size already
            // computed, and it is reused because the message's content does not change after
            // construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each term covers the tag, the length prefix and the UTF-8 bytes; for example, key
            // "ab" adds 1 + 1 + 2 = 4 bytes.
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

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An argument that is not a BubbleMenu is left to the base class comparison rather
            // than rejected here.
            if (!(obj instanceof BubbleMenu)) {
                return super.equals(obj);
            }
            BubbleMenu other = (BubbleMenu) obj;
            // Fields are compared through the String getters, so a String on one side and a
            // ByteString on the other compare by text.
            if (!getKey().equals(other.getKey())) {
                return false;
            }
            if (!getIcon().equals(other.getIcon())) {
                return false;
            }
            if (!getName().equals(other.getName())) {
                return false;
            }
            if (!getNo().equals(other.getNo())) {
                return false;
            }
            // Unknown fields count too: two messages with equal known fields but different unknown
            // data are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks the hash as not computed, so a message whose hash really is 0 recomputes it
            // on each call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // For each field, the running hash is multiplied by 37 and the field number added,
            // then multiplied by 53 and the value's hash added; the descriptor and the unknown
            // fields use 19 and 29. Java int overflow wraps silently here.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + KEY_FIELD_NUMBER;
            hash = (53 * hash) + getKey().hashCode();
            hash = (37 * hash) + ICON_FIELD_NUMBER;
            hash = (53 * hash) + getIcon().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + NO_FIELD_NUMBER;
            hash = (53 * hash) + getNo().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteBuffer, ByteString and byte array overloads go straight to PARSER.parseFrom,
         * which throws InvalidProtocolBufferException for malformed input.
         */
        public static BubbleMenu parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BubbleMenu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BubbleMenu parseFrom(ByteString data)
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

        public static BubbleMenu parseFrom(InputStream input)
                throws IOException {
            // The stream overloads go through parseWithIOException, which rethrows stream read
            // failures as IOException instead of the protocol exception.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BubbleMenu parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * written with writeDelimitedTo can be read one after another from a single stream.
         */
        public static BubbleMenu parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BubbleMenu parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BubbleMenu parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BubbleMenu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder takes the branch that creates an empty Builder without
            // merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BubbleMenu prototype) {
            // Starts from an empty Builder and merges the prototype, so only its non-empty strings
            // and its unknown fields are taken over; the prototype itself is left unchanged.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static BubbleMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BubbleMenu> parser() {
            return PARSER;
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so it skips mergeFrom; any other instance
            // seeds the new Builder with its values.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            // Builder with a parent link, used when this message is edited as a child of another
            // builder, so that changes here notify the parent through onChanged.
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public BubbleMenu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<BubbleMenu> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code BubbleMenu}
         */
        public static final class Builder extends
                // @@protoc_insertion_point(builder_implements:BubbleMenu)
                GeneratedMessageV3.Builder<Builder> implements BubbleMenuOrBuilder {

            /**
             * Builder fields start as empty strings, matching the message defaults, and likewise
             * hold either a String or a ByteString.
             */
            private Object key_ = "";
            private Object icon_ = "";
            private Object name_ = "";
            private Object no_ = "";

            public static Descriptors.Descriptor getDescriptor() {
                return internal_static_BubbleMenu_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_BubbleMenu_fieldAccessorTable.ensureFieldAccessorsInitialized(BubbleMenu.class, BubbleMenu.Builder.class);
            }

            // Construct using FloatingMenuRes.BubbleMenu.newBuilder()
            private Builder() {
                // BubbleMenu has no message-typed fields, so this call has nothing to set up.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Empty body: there is no nested field builder to create, even when the runtime
                // asks for eager builders.
                if (BubbleMenu.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // super.clear resets the unknown fields, and the four strings are then reset to
                // "", so a cleared Builder builds a message equal to the default instance.
                super.clear();
                key_ = "";
                icon_ = "";
                name_ = "";
                no_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_BubbleMenu_descriptor;
            }

            @Override
            public BubbleMenu getDefaultInstanceForType() {
                return BubbleMenu.getDefaultInstance();
            }

            @Override
            public BubbleMenu build() {
                // isInitialized is true for this type, so build never throws here and returns the
                // same result as buildPartial.
                BubbleMenu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public BubbleMenu buildPartial() {
                // The new message takes the Builder's unknown fields in its constructor and then
                // the current field references. The Builder stays usable, and its later setters
                // replace references rather than change the shared String or ByteString objects.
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
                // Another BubbleMenu goes to the typed merge below; any other message is merged
                // reflectively by the base class, which checks that the descriptors match.
                if (other instanceof BubbleMenu) {
                    return mergeFrom((BubbleMenu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(BubbleMenu other) {
                // Merging the shared default instance changes nothing, so it returns early without
                // calling onChanged.
                if (other == BubbleMenu.getDefaultInstance()) {
                    return this;
                }
                // A non-empty string in other replaces this builder's value, and an empty one
                // leaves it. For example, key "a" merged with "" stays "a", and merged with "b"
                // becomes "b". The raw String or ByteString is copied without conversion.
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
                // Unknown fields from other are added to this builder's own.
                this.mergeUnknownFields(other.unknownFields);
                // Notifies a parent builder even when other contributed only unknown fields.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                BubbleMenu parsedMessage = null;
                try {
                    // Parses a whole message first and merges it afterwards, so this Builder is
                    // touched only in the finally block.
                    parsedMessage = BubbleMenu.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error, the partly read message is recovered here and merged by
                    // the finally block; the error is then thrown, unwrapped to an IOException
                    // where one caused it.
                    parsedMessage = (BubbleMenu) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null when no message was parsed or recovered, and then
                    // nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string key = 1;</code>
             */
            @Override
            public String getKey() {
                Object ref = key_;
                // Tests for ByteString rather than String, the reverse of the message getter; for
                // the two forms this field can hold, the outcome is the same.
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    key_ = s;
                    return s;
                }
            }

            /**
             * <code>string key = 1;</code>
             */
            @Override
            public ByteString getKeyBytes() {
                Object ref = key_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    key_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string key = 1;</code>
             */
            public Builder setKey(String value) {
                // null is rejected with NullPointerException. "" is accepted, and since empty
                // strings are not written, it serializes the same as clearKey.
                if (value == null) {
                    throw new NullPointerException();
                }
                key_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string key = 1;</code>
             */
            public Builder clearKey() {
                // Resets to the default instance's value, which is "".
                key_ = getDefaultInstance().getKey();
                onChanged();
                return this;
            }

            /**
             * <code>string key = 1;</code>
             */
            public Builder setKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
                // being stored, so getKey can decode them later.
                checkByteStringIsUtf8(value);
                key_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string icon = 2;</code>
             */
            @Override
            public String getIcon() {
                Object ref = icon_;
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    icon_ = s;
                    return s;
                }
            }

            /**
             * <code>string icon = 2;</code>
             */
            @Override
            public ByteString getIconBytes() {
                Object ref = icon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    icon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string icon = 2;</code>
             */
            public Builder setIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                icon_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string icon = 2;</code>
             */
            public Builder clearIcon() {
                icon_ = getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            /**
             * <code>string icon = 2;</code>
             */
            public Builder setIconBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                icon_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string name = 3;</code>
             */
            @Override
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                }
            }

            /**
             * <code>string name = 3;</code>
             */
            @Override
            public ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string name = 3;</code>
             */
            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string name = 3;</code>
             */
            public Builder clearName() {
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * <code>string name = 3;</code>
             */
            public Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string no = 4;</code>
             */
            @Override
            public String getNo() {
                Object ref = no_;
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    no_ = s;
                    return s;
                }
            }

            /**
             * <code>string no = 4;</code>
             */
            @Override
            public ByteString getNoBytes() {
                Object ref = no_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    no_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string no = 4;</code>
             */
            public Builder setNo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                no_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string no = 4;</code>
             */
            public Builder clearNo() {
                no_ = getDefaultInstance().getNo();
                onChanged();
                return this;
            }

            /**
             * <code>string no = 4;</code>
             */
            public Builder setNoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                no_ = value;
                onChanged();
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
     * Message holding an ordered list of BubbleMenu entries, three lazily converted string fields
     * and four int32 fields stored as plain ints. Reading, writing, equality and hashing follow
     * BubbleMenu, with extra handling for the repeated list.
     */
    public static final class FloatingMenu extends
            // @@protoc_insertion_point(message_implements:FloatingMenu)
            GeneratedMessageV3 implements FloatingMenuOrBuilder {

        private static final long serialVersionUID = 0L;

        // @@protoc_insertion_point(class_scope:FloatingMenu)
        private static final FloatingMenu DEFAULT_INSTANCE = new FloatingMenu();
        /**
         * Shared parser for FloatingMenu; nested entries are parsed inside the constructor by
         * BubbleMenu's own parser.
         */
        private static final Parser<FloatingMenu> PARSER = new AbstractParser<FloatingMenu>() {
            @Override
            public FloatingMenu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FloatingMenu(input, extensionRegistry);
            }
        };

        /**
         * The field numbers also appear in the constructor's wire tags; for w, field 3 with varint
         * wire type 0 gives tag 24.
         */
        public static final int BUBBLEMENU_FIELD_NUMBER = 1;
        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        private List<FloatingMenuRes.BubbleMenu> bubbleMenu_;
        public static final int THEME_FIELD_NUMBER = 2;
        /**
         * <code>string theme = 2;</code>
         */
        private volatile Object theme_;
        public static final int W_FIELD_NUMBER = 3;
        /**
         * <code>int32 w = 3;</code>
         */
        private int w_;
        public static final int H_FIELD_NUMBER = 4;
        /**
         * <code>int32 h = 4;</code>
         */
        private int h_;
        public static final int X_FIELD_NUMBER = 5;
        /**
         * <code>int32 x = 5;</code>
         */
        private int x_;
        public static final int Y_FIELD_NUMBER = 6;
        /**
         * <code>int32 y = 6;</code>
         */
        private int y_;
        public static final int ENABLE_FIELD_NUMBER = 7;
        /**
         * <code>string enable = 7;</code>
         */
        private volatile Object enable_;
        public static final int RESOLUTION_FIELD_NUMBER = 8;
        /**
         * <code>string resolution = 8;</code>
         */
        private volatile Object resolution_;
        private byte memoizedIsInitialized = -1;

        // Use FloatingMenu.newBuilder() to construct.
        private FloatingMenu(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial, which fills in all eight fields after this constructor
            // takes the unknown fields.
            super(builder);
        }

        private FloatingMenu() {
            // Starts with the shared immutable empty list; parsing or building replaces it when
            // there are entries.
            bubbleMenu_ = Collections.emptyList();
            theme_ = "";
            enable_ = "";
            resolution_ = "";
        }

        @Override
        @SuppressWarnings({
                "unused"
        })
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new FloatingMenu();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private FloatingMenu(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether bubbleMenu_ has been replaced by this parse's own ArrayList,
            // since the empty list set by this() cannot be added to.
            int mutable_bitField0_ = 0;
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;

                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // The first entry allocates a new list and sets the bit, and later
                            // entries reuse it; three tag-10 records therefore give one ArrayList
                            // of three entries in wire order.
                            if (((mutable_bitField0_ & 0x00000001) != 0x00000001)) {
                                bubbleMenu_ = new ArrayList<FloatingMenuRes.BubbleMenu>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each entry is a length-delimited nested message, read with
                            // BubbleMenu's parser and the same registry; a failure inside it ends
                            // this parse, and the entries read so far stay on the unfinished
                            // message.
                            bubbleMenu_.add(input.readMessage(FloatingMenuRes.BubbleMenu.parser(), extensionRegistry));
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            theme_ = s;
                            break;
                        }
                        case 24: {
                            // Tag 24 is field 3 with varint wire type 0. As with the strings, a
                            // repeated value overwrites the earlier one; tags 32, 40 and 48 follow
                            // for fields 4 to 6.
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
                        case 58: {
                            // Tag 58 is field 7: 7 << 3 = 56, plus wire type 2.
                            String s = input.readStringRequireUtf8();
                            enable_ = s;
                            break;
                        }
                        case 66: {
                            String s = input.readStringRequireUtf8();
                            // Tag 66 is field 8: 8 << 3 = 64, plus wire type 2.
                            resolution_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The list is made read-only only if this parse created it, whether parsing
                // succeeded or failed; otherwise it remains the shared empty list.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    bubbleMenu_ = Collections.unmodifiableList(bubbleMenu_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return internal_static_FloatingMenu_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_FloatingMenu_fieldAccessorTable.ensureFieldAccessorsInitialized(FloatingMenu.class, FloatingMenu.Builder.class);
        }

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        @Override
        public List<FloatingMenuRes.BubbleMenu> getBubbleMenuList() {
            // Returns the stored list itself rather than a copy; it is read-only when it comes
            // from parsing or has been wrapped by buildPartial.
            return bubbleMenu_;
        }

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        @Override
        public List<? extends FloatingMenuRes.BubbleMenuOrBuilder> getBubbleMenuOrBuilderList() {
            // Same list, typed as the read-only view; BubbleMenu implements BubbleMenuOrBuilder,
            // so no conversion is needed.
            return bubbleMenu_;
        }

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        @Override
        public int getBubbleMenuCount() {
            return bubbleMenu_.size();
        }

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        @Override
        public FloatingMenuRes.BubbleMenu getBubbleMenu(int index) {
            // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the list.
            return bubbleMenu_.get(index);
        }

        /**
         * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
         */
        @Override
        public FloatingMenuRes.BubbleMenuOrBuilder getBubbleMenuOrBuilder(int index) {
            return bubbleMenu_.get(index);
        }

        /**
         * <code>string theme = 2;</code>
         */
        @Override
        public String getTheme() {
            // Same lazy String/ByteString caching as BubbleMenu.getKey; enable and resolution work
            // the same way.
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
         * <code>string theme = 2;</code>
         */
        @Override
        public ByteString getThemeBytes() {
            Object ref = theme_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                theme_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 w = 3;</code>
         */
        @Override
        public int getW() {
            // Plain int with no conversion; 0 stands both for an explicit zero and for a value
            // that was never set.
            return w_;
        }

        /**
         * <code>int32 h = 4;</code>
         */
        @Override
        public int getH() {
            return h_;
        }

        /**
         * <code>int32 x = 5;</code>
         */
        @Override
        public int getX() {
            return x_;
        }

        /**
         * <code>int32 y = 6;</code>
         */
        @Override
        public int getY() {
            return y_;
        }

        /**
         * <code>string enable = 7;</code>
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
         * <code>string enable = 7;</code>
         */
        @Override
        public ByteString getEnableBytes() {
            Object ref = enable_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                enable_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string resolution = 8;</code>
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
         * <code>string resolution = 8;</code>
         */
        @Override
        public ByteString getResolutionBytes() {
            Object ref = resolution_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                resolution_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same memoized true result as BubbleMenu; entries need no check because BubbleMenu's
         * isInitialized is true as well.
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Every list entry is written, in order, as its own field-1 record, even an entry
            // whose fields are all empty; unlike the scalar fields below, list entries are never
            // skipped as defaults.
            for (int i = 0; i < bubbleMenu_.size(); i++) {
                output.writeMessage(1, bubbleMenu_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, theme_);
            }
            // Zero is skipped, so after a round trip an unset value and an explicit 0 both read
            // back as 0.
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

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each entry costs its tag, a varint length and its own getSerializedSize; for
            // example, an entry of size 4 adds 1 + 1 + 4 = 6 bytes.
            for (int i = 0; i < bubbleMenu_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, bubbleMenu_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, theme_);
            }
            if (w_ != 0) {
                // A negative int32 is sign-extended to a ten-byte varint, so a value such as -1
                // adds eleven bytes, including the tag.
                size += CodedOutputStream.computeInt32Size(3, w_);
            }
            if (h_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, h_);
            }
            if (x_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, x_);
            }
            if (y_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, y_);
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

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FloatingMenu)) {
                return super.equals(obj);
            }
            FloatingMenu other = (FloatingMenu) obj;
            // List equality is element by element and order-sensitive, so [A, B] differs from [B,
            // A].
            if (!getBubbleMenuList().equals(other.getBubbleMenuList())) {
                return false;
            }
            if (!getTheme().equals(other.getTheme())) {
                return false;
            }
            // The ints are compared directly; the strings below compare by text through their
            // getters.
            if (getW() != other.getW()) {
                return false;
            }
            if (getH() != other.getH()) {
                return false;
            }
            if (getX() != other.getX()) {
                return false;
            }
            if (getY() != other.getY()) {
                return false;
            }
            if (!getEnable().equals(other.getEnable())) {
                return false;
            }
            if (!getResolution().equals(other.getResolution())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list adds nothing to the hash, neither its field number nor its value.
            if (getBubbleMenuCount() > 0) {
                hash = (37 * hash) + BUBBLEMENU_FIELD_NUMBER;
                hash = (53 * hash) + getBubbleMenuList().hashCode();
            }
            hash = (37 * hash) + THEME_FIELD_NUMBER;
            hash = (53 * hash) + getTheme().hashCode();
            hash = (37 * hash) + W_FIELD_NUMBER;
            // The int value itself serves as its hash; for w = 5, this step computes 53 times the
            // running hash plus 5.
            hash = (53 * hash) + getW();
            hash = (37 * hash) + H_FIELD_NUMBER;
            hash = (53 * hash) + getH();
            hash = (37 * hash) + X_FIELD_NUMBER;
            hash = (53 * hash) + getX();
            hash = (37 * hash) + Y_FIELD_NUMBER;
            hash = (53 * hash) + getY();
            hash = (37 * hash) + ENABLE_FIELD_NUMBER;
            hash = (53 * hash) + getEnable().hashCode();
            hash = (37 * hash) + RESOLUTION_FIELD_NUMBER;
            hash = (53 * hash) + getResolution().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FloatingMenu parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FloatingMenu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FloatingMenu parseFrom(ByteString data)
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

        public static FloatingMenu parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FloatingMenu parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FloatingMenu parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FloatingMenu parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FloatingMenu parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FloatingMenu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FloatingMenu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static FloatingMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FloatingMenu> parser() {
            return PARSER;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public FloatingMenu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<FloatingMenu> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code FloatingMenu}
         */
        public static final class Builder extends
                // @@protoc_insertion_point(builder_implements:FloatingMenu)
                GeneratedMessageV3.Builder<Builder> implements FloatingMenuOrBuilder {

            /**
             * Bit 0 set means bubbleMenu_ is an ArrayList owned by this Builder that may be
             * changed in place. Clear means the list may be shared with a built message or be the
             * shared empty list, so it must be copied before any change.
             */
            private int bitField0_;
            private List<FloatingMenuRes.BubbleMenu> bubbleMenu_ = Collections.emptyList();
            /**
             * Created on demand by getBubbleMenuFieldBuilder; once it exists, bubbleMenu_ is null
             * and the list methods delegate to it instead.
             */
            private RepeatedFieldBuilderV3<FloatingMenuRes.BubbleMenu, FloatingMenuRes.BubbleMenu.Builder, FloatingMenuRes.BubbleMenuOrBuilder> bubbleMenuBuilder_;
            private Object theme_ = "";
            private int w_;
            private int h_;
            private int x_;
            private int y_;
            private Object enable_ = "";
            private Object resolution_ = "";

            public static Descriptors.Descriptor getDescriptor() {
                return internal_static_FloatingMenu_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_FloatingMenu_fieldAccessorTable.ensureFieldAccessorsInitialized(FloatingMenu.class, FloatingMenu.Builder.class);
            }

            // Construct using FloatingMenuRes.FloatingMenu.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the runtime asks for eager field builders, the list switches to
                // field-builder mode as soon as the Builder is constructed.
                if (FloatingMenu.alwaysUseFieldBuilders) {
                    getBubbleMenuFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                // In list mode, the list returns to the shared empty list and loses ownership; in
                // field-builder mode, the field builder is emptied but kept.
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
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_FloatingMenu_descriptor;
            }

            @Override
            public FloatingMenu getDefaultInstanceForType() {
                return FloatingMenu.getDefaultInstance();
            }

            @Override
            public FloatingMenu build() {
                // Never throws for this type, since the message's isInitialized returns true.
                FloatingMenu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FloatingMenu buildPartial() {
                FloatingMenu result = new FloatingMenu(this);
                // Snapshot of the ownership bits, taken before they are cleared below.
                int from_bitField0_ = bitField0_;
                if (bubbleMenuBuilder_ == null) {
                    // An owned list is wrapped read-only and ownership is dropped, so the next
                    // edit copies it through ensureBubbleMenuIsMutable and the built message keeps
                    // the list it was given.
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        bubbleMenu_ = Collections.unmodifiableList(bubbleMenu_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    // An unowned list is no longer changed in place by this Builder, so it is
                    // passed on as it is.
                    result.bubbleMenu_ = bubbleMenu_;
                } else {
                    // In field-builder mode, the field builder assembles the list from its
                    // messages and child builders.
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
                if (other instanceof FloatingMenu) {
                    return mergeFrom((FloatingMenu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FloatingMenu other) {
                if (other == FloatingMenu.getDefaultInstance()) {
                    return this;
                }
                // Repeated entries are concatenated while the scalar fields are replaced: this [A]
                // merged with other [B, C] gives [A, B, C].
                if (bubbleMenuBuilder_ == null) {
                    if (!other.bubbleMenu_.isEmpty()) {
                        if (bubbleMenu_.isEmpty()) {
                            // When this list is empty, it takes other's list by reference and
                            // drops ownership, so no copy is made unless this Builder later edits
                            // the list.
                            bubbleMenu_ = other.bubbleMenu_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Otherwise the list is copied if needed, and other's entries are
                            // appended.
                            ensureBubbleMenuIsMutable();
                            bubbleMenu_.addAll(other.bubbleMenu_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.bubbleMenu_.isEmpty()) {
                        // An empty field builder is discarded, and this Builder returns to list
                        // mode holding other's list; the field builder is recreated only under the
                        // eager-builder setting.
                        if (bubbleMenuBuilder_.isEmpty()) {
                            bubbleMenuBuilder_.dispose();
                            bubbleMenuBuilder_ = null;
                            bubbleMenu_ = other.bubbleMenu_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            bubbleMenuBuilder_ = FloatingMenu.alwaysUseFieldBuilders ? getBubbleMenuFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's messages itself.
                            bubbleMenuBuilder_.addAllMessages(other.bubbleMenu_);
                        }
                    }
                }
                // Strings merge as in BubbleMenu.Builder: a non-empty value in other wins, and an
                // empty one leaves this Builder's value.
                if (!other.getTheme().isEmpty()) {
                    theme_ = other.theme_;
                    onChanged();
                }
                // Zero in other never overwrites, so a merge cannot set w back to 0; setW also
                // notifies a parent through onChanged.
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

            @Override
            public Builder mergeFrom(final CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                FloatingMenu parsedMessage = null;
                try {
                    parsedMessage = FloatingMenu.PARSER.parsePartialFrom(input, extensionRegistry);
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

            private void ensureBubbleMenuIsMutable() {
                // Copies the current list into a new ArrayList the first time an edit needs
                // ownership. For example, after buildPartial the next addBubbleMenu makes a copy,
                // leaving the built message's list unchanged.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    bubbleMenu_ = new ArrayList<FloatingMenuRes.BubbleMenu>(bubbleMenu_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            @Override
            public List<FloatingMenuRes.BubbleMenu> getBubbleMenuList() {
                if (bubbleMenuBuilder_ == null) {
                    // The read-only wrapper stops callers from editing the Builder's list
                    // directly, so edits have to go through the add, set and remove methods.
                    return Collections.unmodifiableList(bubbleMenu_);
                } else {
                    return bubbleMenuBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            @Override
            public int getBubbleMenuCount() {
                // Counts from whichever store is active, the plain list or the field builder.
                if (bubbleMenuBuilder_ == null) {
                    return bubbleMenu_.size();
                } else {
                    return bubbleMenuBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            @Override
            public FloatingMenuRes.BubbleMenu getBubbleMenu(int index) {
                if (bubbleMenuBuilder_ == null) {
                    return bubbleMenu_.get(index);
                } else {
                    return bubbleMenuBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder setBubbleMenu(int index, FloatingMenuRes.BubbleMenu value) {
                // In list mode, a null value is rejected here before the list is touched; in
                // field-builder mode, the value is passed straight to setMessage. An index out of
                // range throws from the list.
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder setBubbleMenu(int index, FloatingMenuRes.BubbleMenu.Builder builderForValue) {
                // The child Builder is built at call time, so later changes to it do not reach
                // this list; a null builderForValue throws NullPointerException when build is
                // called on it.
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder addBubbleMenu(FloatingMenuRes.BubbleMenu value) {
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder addBubbleMenu(int index, FloatingMenuRes.BubbleMenu value) {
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder addBubbleMenu(FloatingMenuRes.BubbleMenu.Builder builderForValue) {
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder addBubbleMenu(int index, FloatingMenuRes.BubbleMenu.Builder builderForValue) {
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder addAllBubbleMenu(Iterable<? extends FloatingMenuRes.BubbleMenu> values) {
                if (bubbleMenuBuilder_ == null) {
                    ensureBubbleMenuIsMutable();
                    // Appends each element of values to the owned list, in iteration order.
                    AbstractMessageLite.Builder.addAll(values, bubbleMenu_);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder clearBubbleMenu() {
                if (bubbleMenuBuilder_ == null) {
                    // Same as the list part of clear, plus a notification to a parent builder.
                    bubbleMenu_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    bubbleMenuBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public Builder removeBubbleMenu(int index) {
                // Removal also needs an owned list, so it may copy the list first; an index out of
                // range throws from the list.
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
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public FloatingMenuRes.BubbleMenu.Builder getBubbleMenuBuilder(int index) {
                // Switches this Builder to field-builder mode. The returned child builder stays
                // linked, so its edits show up in the next build.
                return getBubbleMenuFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            @Override
            public FloatingMenuRes.BubbleMenuOrBuilder getBubbleMenuOrBuilder(int index) {
                if (bubbleMenuBuilder_ == null) {
                    return bubbleMenu_.get(index);
                } else {
                    return bubbleMenuBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            @Override
            public List<? extends FloatingMenuRes.BubbleMenuOrBuilder> getBubbleMenuOrBuilderList() {
                // Field-builder mode can return live child builders; list mode returns the same
                // kind of read-only wrapper as getBubbleMenuList.
                if (bubbleMenuBuilder_ != null) {
                    return bubbleMenuBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(bubbleMenu_);
                }
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public FloatingMenuRes.BubbleMenu.Builder addBubbleMenuBuilder() {
                // Appends a new child builder seeded from the empty default instance, which also
                // switches this Builder to field-builder mode.
                return getBubbleMenuFieldBuilder().addBuilder(FloatingMenuRes.BubbleMenu.getDefaultInstance());
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public FloatingMenuRes.BubbleMenu.Builder addBubbleMenuBuilder(int index) {
                return getBubbleMenuFieldBuilder().addBuilder(index, FloatingMenuRes.BubbleMenu.getDefaultInstance());
            }

            /**
             * <code>repeated .BubbleMenu bubbleMenu = 1;</code>
             */
            public List<FloatingMenuRes.BubbleMenu.Builder> getBubbleMenuBuilderList() {
                // Returns the field builder's child builders, creating the field builder first if
                // needed.
                return getBubbleMenuFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<FloatingMenuRes.BubbleMenu, FloatingMenuRes.BubbleMenu.Builder, FloatingMenuRes.BubbleMenuOrBuilder> getBubbleMenuFieldBuilder() {
                if (bubbleMenuBuilder_ == null) {
                    // The current list, its ownership flag, the parent link and this Builder's
                    // clean state are handed over; the ownership flag tells the field builder
                    // whether the list may be changed in place.
                    bubbleMenuBuilder_ = new RepeatedFieldBuilderV3<FloatingMenuRes.BubbleMenu, FloatingMenuRes.BubbleMenu.Builder, FloatingMenuRes.BubbleMenuOrBuilder>(bubbleMenu_, ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
                    // The field builder now holds the list, so this field is set to null, and
                    // every list method above checks bubbleMenuBuilder_ first.
                    bubbleMenu_ = null;
                }
                return bubbleMenuBuilder_;
            }

            /**
             * <code>string theme = 2;</code>
             */
            @Override
            public String getTheme() {
                Object ref = theme_;
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    theme_ = s;
                    return s;
                }
            }

            /**
             * <code>string theme = 2;</code>
             */
            @Override
            public ByteString getThemeBytes() {
                Object ref = theme_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    theme_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string theme = 2;</code>
             */
            public Builder setTheme(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                theme_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string theme = 2;</code>
             */
            public Builder clearTheme() {
                // Resets to "", the default instance's value.
                theme_ = getDefaultInstance().getTheme();
                onChanged();
                return this;
            }

            /**
             * <code>string theme = 2;</code>
             */
            public Builder setThemeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                theme_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 w = 3;</code>
             */
            @Override
            public int getW() {
                return w_;
            }

            /**
             * <code>int32 w = 3;</code>
             */
            public Builder setW(int value) {
                // Any int is accepted; 0 is stored like any other value but is not written by
                // writeTo.
                w_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 w = 3;</code>
             */
            public Builder clearW() {
                // Has the same effect as setW(0): both store 0 and notify a parent builder.
                w_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 h = 4;</code>
             */
            @Override
            public int getH() {
                return h_;
            }

            /**
             * <code>int32 h = 4;</code>
             */
            public Builder setH(int value) {
                h_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 h = 4;</code>
             */
            public Builder clearH() {
                h_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 x = 5;</code>
             */
            @Override
            public int getX() {
                return x_;
            }

            /**
             * <code>int32 x = 5;</code>
             */
            public Builder setX(int value) {
                x_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 x = 5;</code>
             */
            public Builder clearX() {
                x_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 y = 6;</code>
             */
            @Override
            public int getY() {
                return y_;
            }

            /**
             * <code>int32 y = 6;</code>
             */
            public Builder setY(int value) {
                y_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 y = 6;</code>
             */
            public Builder clearY() {
                y_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string enable = 7;</code>
             */
            @Override
            public String getEnable() {
                Object ref = enable_;
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    enable_ = s;
                    return s;
                }
            }

            /**
             * <code>string enable = 7;</code>
             */
            @Override
            public ByteString getEnableBytes() {
                Object ref = enable_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    enable_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string enable = 7;</code>
             */
            public Builder setEnable(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                enable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string enable = 7;</code>
             */
            public Builder clearEnable() {
                // Resets to the default instance's empty value.
                enable_ = getDefaultInstance().getEnable();
                onChanged();
                return this;
            }

            /**
             * <code>string enable = 7;</code>
             */
            public Builder setEnableBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                enable_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string resolution = 8;</code>
             */
            @Override
            public String getResolution() {
                Object ref = resolution_;
                if (!(ref instanceof ByteString)) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    resolution_ = s;
                    return s;
                }
            }

            /**
             * <code>string resolution = 8;</code>
             */
            @Override
            public ByteString getResolutionBytes() {
                Object ref = resolution_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    resolution_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string resolution = 8;</code>
             */
            public Builder setResolution(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                resolution_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string resolution = 8;</code>
             */
            public Builder clearResolution() {
                resolution_ = getDefaultInstance().getResolution();
                onChanged();
                return this;
            }

            /**
             * <code>string resolution = 8;</code>
             */
            public Builder setResolutionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                resolution_ = value;
                onChanged();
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
}
