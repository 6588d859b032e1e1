/*
 * Defines two protocol buffer message classes, DigPeo and DigAction, together with the file
 * descriptor that describes them, so they can be read from and written to the protobuf binary
 * format and inspected through reflection. A DigPeo holds a repeated list of DigAction messages as
 * field 1 and a theme string as field 2, while each DigAction holds six string fields numbered 1
 * to 6. Bytes reach a message through each type's static PARSER, which drives a private
 * constructor that reads tags from a CodedInputStream. Code builds messages through each type's
 * Builder, whose buildPartial passes its current field values to a new immutable message. The
 * static block at the end resolves both message descriptors from the file descriptor by position
 * and pairs them with reflection accessor tables that the per-class accessor methods rely on.
 */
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class that is never instantiated; everything useful is a static member or a nested
 * type.
 */
public final class DigPeoRes {
    /**
     * Private so the holder cannot be instantiated.
     */
    private DigPeoRes() {
    }

    /**
     * The serialized descriptor must stay consistent with the tags in the parse constructors, the
     * field numbers used in writeTo and the accessor names in the static block at the end, because
     * parsing, writing and reflection all assume the same layout. Any's descriptor is passed as
     * the file's only dependency. This field is declared above that static block, and Java runs
     * static initializers in textual order, so it is already set when the block calls
     * getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n\017DigPeoRes.proto\032\031google/protobuf/any.proto\"6\n\006DigPeo\022\035\n\tdigAction\030\001 \003(\0132\n.DigAction\022\r\n\005theme" +
                    "\030\002 \001(\t\"e\n\tDigAction\022\r\n\005entry\030\001 \001(\t\022\017\n\007command\030\002 \001(\t\022\016\n\006replay\030\003 \001(\t\022" +
                    "\016\n\006player\030\004 \001(\t\022\n\n\002no\030\005 \001(\t\022\f\n\004type\030\006 \001(\tB\013B\tDigPeoResb\006proto" +
                    "3"}, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()});

    /**
     * Widens the registry to its lite type and delegates to the lite overload, whose body is
     * empty, so the call leaves the registry as it was.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view implemented both by the immutable DigPeo and by its Builder, so reading code
     * can accept either without copying.
     */
    public interface DigPeoOrBuilder extends
            MessageOrBuilder {

        /**
         * On a message this is the parsed or built list; on a builder it is an unmodifiable view
         * of the current contents.
         */
        List<DigAction> getDigActionList();

        /**
         * Index must lie in [0, getDigActionCount()); anything else fails with the list's
         * IndexOutOfBoundsException.
         */
        DigAction getDigAction(int index);

        int getDigActionCount();

        /**
         * Same elements as getDigActionList, typed as the read-only interface so a builder can
         * expose nested builders in place of built messages.
         */
        List<? extends DigActionOrBuilder> getDigActionOrBuilderList();

        DigActionOrBuilder getDigActionOrBuilder(int index);

        /**
         * Returns "" when the theme was never set, since proto3 strings have no separate unset
         * state.
         */
        String getTheme();

        /**
         * UTF-8 encoding of the same value that getTheme returns.
         */
        ByteString getThemeBytes();
    }

    /**
     * Immutable message with a repeated DigAction field and a theme string; instances come from
     * the parser, from Builder.buildPartial, or from the shared default instance.
     */
    public static final class DigPeo extends
            GeneratedMessageV3 implements DigPeoOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used only by Builder.buildPartial, which assigns digAction_ and theme_ directly after
         * this constructor returns.
         */
        private DigPeo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts every field at its proto3 default so no field is null; the parse constructor runs
         * this first and then overwrites whatever the input contains.
         */
        private DigPeo() {
            digAction_ = Collections.emptyList();
            theme_ = "";
        }

        /**
         * Supplies an empty instance with the same defaults as the no-argument constructor
         * whenever the base class needs a fresh object.
         */
        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DigPeo();
        }

        /**
         * Tags this class does not recognize are kept here during parsing so they survive a later
         * writeTo unchanged.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads tag after tag until readTag returns 0 at end of input or parseUnknownField reports
         * an end-group tag. Each recognized tag fills one field; every other tag goes into
         * unknownFields. On success or failure the finally block leaves the object consistent,
         * which is why a partly read instance can be attached to the thrown exception.
         */
        private DigPeo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // Bit 1 records whether digAction_ has been replaced by a private ArrayList; without
            // it the first element would be added to the shared immutable empty list, and the
            // finally block would not know whether to freeze the list.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 when the input is exhausted, which the first case uses as
                    // the normal stop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is (1 << 3) | 2: field 1 with length-delimited wire type. Every
                        // occurrence appends one DigAction, so elements end up in the order they
                        // appear on the wire, even when other fields are interleaved.
                        case 10: {
                            // Allocates the list only on the first element, so a message with no
                            // actions keeps sharing Collections.emptyList().
                            if (!((mutable_bitField0_ & 1) != 0)) {
                                digAction_ = new ArrayList<DigAction>();
                                mutable_bitField0_ |= 1;
                            }
                            // The nested bytes are parsed by DigAction's own parser with the same
                            // registry; a failure inside surfaces as
                            // InvalidProtocolBufferException and is handled by the catch below.
                            digAction_.add(input.readMessage(DigAction.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2: field 2, length-delimited. Invalid UTF-8 fails
                        // the parse, and if the tag appears twice the later value replaces the
                        // earlier one.
                        case 18: {
                            String tmp = input.readStringRequireUtf8();
                            theme_ = tmp;
                            break;
                        }
                        // Any other tag is copied into unknownFields; a false return means an
                        // end-group tag was reached, which ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled object lets Builder.mergeFrom recover the fields
                // read before the failure through getUnfinishedMessage.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so every parse error leaves this constructor as
                // the same exception type, still carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partial message exposes an
                // unmodifiable list and built unknown fields.
                if ((mutable_bitField0_ & 1) != 0) {
                    // Freezing here is what lets getDigActionList hand out the internal list
                    // without a defensive copy.
                    digAction_ = Collections.unmodifiableList(digAction_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        /**
         * The descriptor is resolved once in the outer class's static block and shared by every
         * instance.
         */
        public static Descriptors.Descriptor getDescriptor() {
            return DigPeoRes.internal_static_DigPeo_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the reflective getters to this class and its
         * Builder on first use; later calls return the table that is already bound.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DigPeoRes.internal_static_DigPeo_fieldAccessorTable.ensureFieldAccessorsInitialized(DigPeo.class, Builder.class);
        }

        /**
         * Field number of digAction on the wire, also mixed into hashCode.
         */
        public static final int DIGACTION_FIELD_NUMBER = 1;
        /**
         * Either the shared empty list or an unmodifiable list; it is never null and never changes
         * after construction.
         */
        private List<DigAction> digAction_;

        /**
         * Returns the internal list directly; this works only because parsing and buildPartial
         * always store an unmodifiable list or the empty list.
         */
        public List<DigAction> getDigActionList() {
            return digAction_;
        }

        /**
         * Same list object as getDigActionList, since each DigAction already implements
         * DigActionOrBuilder.
         */
        public List<? extends DigActionOrBuilder> getDigActionOrBuilderList() {
            return digAction_;
        }

        public int getDigActionCount() {
            return digAction_.size();
        }

        public DigAction getDigAction(int index) {
            return digAction_.get(index);
        }

        public DigActionOrBuilder getDigActionOrBuilder(int index) {
            return digAction_.get(index);
        }

        public static final int THEME_FIELD_NUMBER = 2;
        /**
         * Holds either a String or its UTF-8 ByteString. The two getters below swap in whichever
         * form was last asked for, and volatile makes the swapped reference visible to other
         * threads reading the same message.
         */
        private volatile Object theme_;

        /**
         * Parsing stores a String, so this normally takes the first branch; the ByteString branch
         * decodes once and caches the String, so repeated calls do not decode again.
         */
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
         * Encodes once and caches the bytes. writeTo and getSerializedSize both call this, so
         * after a message is serialized theme_ holds the ByteString; for "abc" the cached value is
         * 3 bytes long.
         */
        public ByteString getThemeBytes() {
            Object ref = theme_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                theme_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized. With no required
         * fields the check below always settles on 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The message declares no required fields, so the only work is storing the result in the
         * cache.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order: every action as a separate field-1 record in list
         * order, then the theme if non-empty, then any preserved unknown fields last.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < digAction_.size(); i++) {
                output.writeMessage(1, digAction_.get(i));
            }
            // An empty theme is left out entirely, so "" round-trips as absent and reads back as
            // "" through the default.
            if (!getThemeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, theme_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Caches the result in memoizedSize, where -1 means not yet computed; the cache stays
         * valid because the message never changes. Example: one empty DigAction plus theme "ab"
         * gives 1 tag + 1 length + 0 body = 2, plus 1 tag + 1 length + 2 bytes = 4, for a total of
         * 6.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < digAction_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, digAction_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, theme_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two DigPeo objects are equal when their action lists match element by element and in
         * order, their themes match as strings, and their unknown fields match; any other object
         * type is compared by the base class.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DigPeo)) {
                return super.equals(obj);
            }
            DigPeo other = (DigPeo) obj;

            if (!getDigActionList()
                    .equals(other.getDigActionList())) return false;
            if (!getTheme()
                    .equals(other.getTheme())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Caches the hash in memoizedHashCode, with 0 meaning not yet computed, so a hash that
         * truly works out to 0 is recomputed on each call. It uses the same inputs as equals, so
         * equal messages hash alike.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // The list term is skipped when empty, so an empty list and a never-set list hash the
            // same, just as they compare equal.
            if (getDigActionCount() > 0) {
                hash = (37 * hash) + DIGACTION_FIELD_NUMBER;
                hash = (53 * hash) + getDigActionList().hashCode();
            }
            // The theme term is always mixed in, because its empty default hashes to a fixed
            // value.
            hash = (37 * hash) + THEME_FIELD_NUMBER;
            hash = (53 * hash) + getTheme().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-oriented overloads parse through PARSER and expect the input to hold exactly
         * one complete message; malformed bytes raise InvalidProtocolBufferException.
         */
        public static DigPeo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DigPeo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DigPeo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DigPeo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DigPeo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DigPeo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads use parseWithIOException, so a read failure from the stream reaches
         * the caller as the original IOException and is not wrapped as a parse error.
         */
        public static DigPeo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DigPeo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * written one after another with writeDelimitedTo can be read back in sequence from one
         * stream.
         */
        public static DigPeo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DigPeo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from a stream the caller already positioned, which suits messages embedded in a
         * larger encoding.
         */
        public static DigPeo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DigPeo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Both newBuilderForType and newBuilder start from an empty Builder, because toBuilder on
         * the default instance skips merging.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies through mergeFrom, so the new builder starts with the prototype's actions, its
         * theme if non-empty, and its unknown fields.
         */
        public static Builder newBuilder(DigPeo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to merge, so its builder is created empty without
         * calling mergeFrom.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent is notified of changes when this builder is nested inside another builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of DigPeo. The action list lives either in the plain list digAction_
         * or in the RepeatedFieldBuilderV3 digActionBuilder_, never in both at once, which is why
         * every list method branches on whether digActionBuilder_ is null.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements DigPeoOrBuilder {
            /**
             * Bit 1 set means digAction_ is an ArrayList owned by this builder; clear means it may
             * be the shared empty list or a list also held by a message, so it must be copied
             * before any change.
             */
            private int bitField0_;

            public static Descriptors.Descriptor getDescriptor() {
                return DigPeoRes.internal_static_DigPeo_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DigPeoRes.internal_static_DigPeo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DigPeo.class, Builder.class);
            }

            /**
             * Both constructors may switch the list to field-builder mode at once, depending on
             * the runtime flag checked below.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * alwaysUseFieldBuilders is a flag inherited from GeneratedMessageV3; when it is set,
             * nested builders are created at construction time and not on first request.
             */
            private void maybeForceBuilderInitialization() {
                if (DigPeo.alwaysUseFieldBuilders) {
                    getDigActionFieldBuilder();
                }
            }

            /**
             * Resets to defaults. An existing field builder is emptied in place, otherwise the
             * list is replaced with the shared empty list and the ownership bit is cleared.
             */
            public Builder clear() {
                super.clear();
                if (digActionBuilder_ == null) {
                    digAction_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~1);
                } else {
                    digActionBuilder_.clear();
                }
                theme_ = "";

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DigPeoRes.internal_static_DigPeo_descriptor;
            }

            public DigPeo getDefaultInstanceForType() {
                return DigPeo.getDefaultInstance();
            }

            /**
             * No field is required, so the isInitialized check never fails for this type; build
             * and buildPartial give the same result.
             */
            public DigPeo build() {
                DigPeo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Passes the list to the message without copying. Freezing it and clearing the
             * ownership bit means any later edit through this builder copies first, so the built
             * message is unaffected. Example: add two actions, build, then add a third; the
             * message keeps two and the builder holds three.
             */
            public DigPeo buildPartial() {
                DigPeo result = new DigPeo(this);
                int from_bitField0_ = bitField0_;
                if (digActionBuilder_ == null) {
                    if (((from_bitField0_ & 1) != 0)) {
                        digAction_ = Collections.unmodifiableList(digAction_);
                        bitField0_ = (bitField0_ & ~1);
                    }
                    result.digAction_ = digAction_;
                } else {
                    // In field-builder mode the nested builders are built into an immutable list
                    // for the message.
                    result.digAction_ = digActionBuilder_.build();
                }
                // Passed by reference; both String and ByteString are immutable, so sharing is
                // sufficient.
                result.theme_ = theme_;
                // onBuilt marks the builder's state as having been handed to a message.
                onBuilt();
                return result;
            }

            /**
             * Returns a builder of this exact type so chained calls keep the typed setters.
             */
            public Builder clone() {
                return super.clone();
            }

            /**
             * The reflective setters and clearers here only narrow the base class's return type to
             * this Builder; the work is done by the base class through the accessor table.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A DigPeo argument takes the typed merge below; any other Message goes through the
             * base class's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof DigPeo) {
                    return mergeFrom((DigPeo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rules: actions from other are appended after existing ones, the theme
             * is overwritten only when other's theme is non-empty, and unknown fields are merged.
             */
            public Builder mergeFrom(DigPeo other) {
                // Merging the default instance cannot change anything, so it returns at once.
                if (other == DigPeo.getDefaultInstance()) return this;
                if (digActionBuilder_ == null) {
                    if (!other.digAction_.isEmpty()) {
                        // When this builder has no actions, it adopts other's unmodifiable list
                        // without copying and clears the ownership bit, so the first later edit
                        // makes a private copy.
                        if (digAction_.isEmpty()) {
                            digAction_ = other.digAction_;
                            bitField0_ = (bitField0_ & ~1);
                        } else {
                            // Otherwise the list is made private first and then extended. Example:
                            // this holds [a] and other holds [b, c], which gives [a, b, c].
                            ensureDigActionIsMutable();
                            digAction_.addAll(other.digAction_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.digAction_.isEmpty()) {
                        // An empty field builder is dropped so the incoming list can be adopted
                        // without copying; it is rebuilt only when the runtime flag demands field
                        // builders.
                        if (digActionBuilder_.isEmpty()) {
                            digActionBuilder_.dispose();
                            digActionBuilder_ = null;
                            digAction_ = other.digAction_;
                            bitField0_ = (bitField0_ & ~1);
                            digActionBuilder_ =
                                    DigPeo.alwaysUseFieldBuilders ?
                                            getDigActionFieldBuilder() : null;
                        } else {
                            // A field builder that already holds elements gets the new messages
                            // appended after them.
                            digActionBuilder_.addAllMessages(other.digAction_);
                        }
                    }
                }
                // An empty incoming theme is treated as unset: a builder holding "x" keeps "x"
                // when merged with "", and changes to "y" when merged with "y".
                if (!other.getTheme().isEmpty()) {
                    theme_ = other.theme_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete message and then merges it in. If parsing fails, the fields read
             * before the failure are still merged by the finally block before the exception leaves
             * this method.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DigPeo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // This is the partial message attached by the parse constructor's catch
                    // blocks.
                    parsedMessage = (DigPeo) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the failure came
                    // from the stream itself, and otherwise the parse exception.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as the shared empty list and becomes null once getDigActionFieldBuilder takes
             * over the elements.
             */
            private List<DigAction> digAction_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step: copies the current list into a fresh ArrayList only when this
             * builder does not already own it, then marks it owned so later edits skip the copy.
             */
            private void ensureDigActionIsMutable() {
                if (!((bitField0_ & 1) != 0)) {
                    digAction_ = new ArrayList<DigAction>(digAction_);
                    bitField0_ |= 1;
                }
            }

            /**
             * Null until a nested builder is requested; after that it owns all elements and
             * digAction_ stays null.
             */
            private RepeatedFieldBuilderV3<
                    DigAction, DigAction.Builder, DigActionOrBuilder> digActionBuilder_;

            /**
             * Wraps the plain list as unmodifiable so callers cannot add to it and skip the
             * ownership bookkeeping.
             */
            public List<DigAction> getDigActionList() {
                if (digActionBuilder_ == null) {
                    return Collections.unmodifiableList(digAction_);
                } else {
                    return digActionBuilder_.getMessageList();
                }
            }

            public int getDigActionCount() {
                if (digActionBuilder_ == null) {
                    return digAction_.size();
                } else {
                    return digActionBuilder_.getCount();
                }
            }

            public DigAction getDigAction(int index) {
                if (digActionBuilder_ == null) {
                    return digAction_.get(index);
                } else {
                    return digActionBuilder_.getMessage(index);
                }
            }

            /**
             * The index must already exist. A null value is rejected in plain-list mode before the
             * list is copied or marked as changed.
             */
            public Builder setDigAction(
                    int index, DigAction value) {
                if (digActionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDigActionIsMutable();
                    digAction_.set(index, value);
                    onChanged();
                } else {
                    digActionBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * The given builder is built right away, so later changes to builderForValue do not
             * reach this list.
             */
            public Builder setDigAction(
                    int index, DigAction.Builder builderForValue) {
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    digAction_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    digActionBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends after the last element; each add marks the builder as changed so a parent
             * builder is notified.
             */
            public Builder addDigAction(DigAction value) {
                if (digActionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDigActionIsMutable();
                    digAction_.add(value);
                    onChanged();
                } else {
                    digActionBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later elements right; index may equal the current count
             * to append.
             */
            public Builder addDigAction(
                    int index, DigAction value) {
                if (digActionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDigActionIsMutable();
                    digAction_.add(index, value);
                    onChanged();
                } else {
                    digActionBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Stores a built snapshot of builderForValue, not the builder itself.
             */
            public Builder addDigAction(
                    DigAction.Builder builderForValue) {
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    digAction_.add(builderForValue.build());
                    onChanged();
                } else {
                    digActionBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDigAction(
                    int index, DigAction.Builder builderForValue) {
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    digAction_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    digActionBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies every element of values into the list after making it private, so the
             * iterable is not kept.
             */
            public Builder addAllDigAction(
                    Iterable<? extends DigAction> values) {
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, digAction_);
                    onChanged();
                } else {
                    digActionBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In plain-list mode this returns to the shared empty list, so no allocation remains
             * until the next add.
             */
            public Builder clearDigAction() {
                if (digActionBuilder_ == null) {
                    digAction_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~1);
                    onChanged();
                } else {
                    digActionBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes one element and shifts later ones left; an index outside the list throws.
             */
            public Builder removeDigAction(int index) {
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    digAction_.remove(index);
                    onChanged();
                } else {
                    digActionBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Forces the switch to field-builder mode; edits made through the returned builder
             * appear in the next built message.
             */
            public DigAction.Builder getDigActionBuilder(
                    int index) {
                return getDigActionFieldBuilder().getBuilder(index);
            }

            /**
             * In field-builder mode this returns the live nested builder if one exists for that
             * index, otherwise the stored message.
             */
            public DigActionOrBuilder getDigActionOrBuilder(
                    int index) {
                if (digActionBuilder_ == null) {
                    return digAction_.get(index);
                } else {
                    return digActionBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends DigActionOrBuilder>
            getDigActionOrBuilderList() {
                if (digActionBuilder_ != null) {
                    return digActionBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(digAction_);
                }
            }

            /**
             * Appends an empty DigAction builder and returns it so the caller can fill it in
             * place.
             */
            public DigAction.Builder addDigActionBuilder() {
                return getDigActionFieldBuilder().addBuilder(
                        DigAction.getDefaultInstance());
            }

            public DigAction.Builder addDigActionBuilder(
                    int index) {
                return getDigActionFieldBuilder().addBuilder(
                        index, DigAction.getDefaultInstance());
            }

            /**
             * Forces field-builder mode and returns the live nested builders in order.
             */
            public List<DigAction.Builder>
            getDigActionBuilderList() {
                return getDigActionFieldBuilder().getBuilderList();
            }

            /**
             * Created lazily. The current list is passed along with whether this builder owns it,
             * so the field builder knows if it may reuse the list. digAction_ is then nulled,
             * which is why every accessor checks digActionBuilder_ before touching the plain list.
             */
            private RepeatedFieldBuilderV3<
                    DigAction, DigAction.Builder, DigActionOrBuilder>
            getDigActionFieldBuilder() {
                if (digActionBuilder_ == null) {
                    digActionBuilder_ = new RepeatedFieldBuilderV3<
                            DigAction, DigAction.Builder, DigActionOrBuilder>(
                            digAction_,
                            ((bitField0_ & 1) != 0),
                            getParentForChildren(),
                            isClean());
                    digAction_ = null;
                }
                return digActionBuilder_;
            }

            /**
             * Holds either a String or a ByteString, converted lazily by the two getters below, as
             * in the message class.
             */
            private Object theme_ = "";

            /**
             * Decodes a ByteString set through setThemeBytes once and caches the String.
             */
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
             * Encodes once and caches, so repeated byte access does not encode again.
             */
            public ByteString getThemeBytes() {
                Object ref = theme_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    theme_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Any non-null string is accepted, including "", which is later written as an absent
             * field.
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
             * Resets to the default instance's theme, which is "".
             */
            public Builder clearTheme() {

                theme_ = getDefaultInstance().getTheme();
                onChanged();
                return this;
            }

            /**
             * Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
             * being stored, so a built message always holds a decodable theme.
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

            /**
             * Both unknown-field overrides narrow the return type to this Builder; the base class
             * keeps the set that writeTo appends after known fields.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message; toBuilder and mergeFrom compare against it by identity to skip
         * needless work.
         */
        private static final DigPeo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DigPeo();
        }

        public static DigPeo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The shared parser every parseFrom overload goes through; parsePartialFrom runs the
         * stream constructor, and AbstractParser's parseFrom variants add the completeness check
         * and input handling on top.
         */
        private static final Parser<DigPeo>
                PARSER = new AbstractParser<DigPeo>() {
            public DigPeo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DigPeo(input, extensionRegistry);
            }
        };

        /**
         * Exposes the same parser so enclosing messages and stream helpers can read DigPeo values.
         */
        public static Parser<DigPeo> parser() {
            return PARSER;
        }

        @Override
        public Parser<DigPeo> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the shared empty message for this type.
         */
        public DigPeo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by DigAction and its Builder; each field can be read as a String or as
     * its UTF-8 bytes.
     */
    public interface DigActionOrBuilder extends
            MessageOrBuilder {
        /**
         * Each String getter returns "" for a field that was never set.
         */
        String getEntry();

        ByteString
        getEntryBytes();

        String getCommand();

        ByteString
        getCommandBytes();

        String getReplay();

        ByteString
        getReplayBytes();

        String getPlayer();

        ByteString
        getPlayerBytes();

        String getNo();

        ByteString
        getNoBytes();

        String getType();

        ByteString
        getTypeBytes();
    }

    /**
     * Immutable message with six independent string fields; it has no repeated or nested fields,
     * so it needs none of DigPeo's list bookkeeping.
     */
    public static final class DigAction extends
            GeneratedMessageV3 implements DigActionOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial, which then assigns the six fields directly.
         */
        private DigAction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every field starts as "" so no getter can return null.
         */
        private DigAction() {
            entry_ = "";
            command_ = "";
            replay_ = "";
            player_ = "";
            no_ = "";
            type_ = "";
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DigAction();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Same tag loop as DigPeo's parse constructor, with one case per string field; a field
         * that appears more than once keeps its last value.
         */
        private DigAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A zero tag means end of input and ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Each case is (field number << 3) | 2, the length-delimited wire type: 10
                        // for field 1, 18 for field 2, up to 50 for field 6. Invalid UTF-8 in any
                        // of them fails the parse.
                        case 10: {
                            String tmp = input.readStringRequireUtf8();
                            entry_ = tmp;
                            break;
                        }
                        case 18: {
                            String tmp = input.readStringRequireUtf8();
                            command_ = tmp;
                            break;
                        }
                        case 26: {
                            String tmp = input.readStringRequireUtf8();
                            replay_ = tmp;
                            break;
                        }
                        case 34: {
                            String tmp = input.readStringRequireUtf8();
                            player_ = tmp;
                            break;
                        }
                        // 42 is (5 << 3) | 2, so this case fills field 5.
                        case 42: {
                            String tmp = input.readStringRequireUtf8();
                            no_ = tmp;
                            break;
                        }
                        case 50: {
                            String tmp = input.readStringRequireUtf8();
                            type_ = tmp;
                            break;
                        }
                        // Unrecognized tags are preserved in unknownFields; a false return marks
                        // an end-group tag and stops reading.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message so Builder.mergeFrom can still merge what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps raw I/O errors so every failure leaves as an
                // InvalidProtocolBufferException carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit path, so even a partial message has a built unknown-field
                // set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static Descriptors.Descriptor getDescriptor() {
            return DigPeoRes.internal_static_DigAction_descriptor;
        }

        /**
         * Binds reflection accessors on first use, as for DigPeo.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DigPeoRes.internal_static_DigAction_fieldAccessorTable.ensureFieldAccessorsInitialized(DigAction.class, Builder.class);
        }

        /**
         * Field number of entry; each number constant below matches the tag used in parsing and
         * writing.
         */
        public static final int ENTRY_FIELD_NUMBER = 1;
        /**
         * Each of the six fields holds a String or a ByteString, lazily converted by its getters;
         * volatile publishes the swapped form to other threads.
         */
        private volatile Object entry_;

        /**
         * Returns the cached String, or decodes the cached ByteString once and keeps the String.
         */
        public String getEntry() {
            Object ref = entry_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                entry_ = s;
                return s;
            }
        }

        /**
         * Returns the cached bytes, or encodes the String once and keeps the bytes; writeTo calls
         * this for every field.
         */
        public ByteString getEntryBytes() {
            Object ref = entry_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                entry_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int COMMAND_FIELD_NUMBER = 2;
        private volatile Object command_;

        /**
         * Same lazy String conversion as getEntry, applied to field 2.
         */
        public String getCommand() {
            Object ref = command_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                command_ = s;
                return s;
            }
        }

        /**
         * writeTo and getSerializedSize call this, so after serialization command_ holds the
         * ByteString.
         */
        public ByteString getCommandBytes() {
            Object ref = command_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                command_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLAY_FIELD_NUMBER = 3;
        private volatile Object replay_;

        /**
         * Field 3, decoded on first String access.
         */
        public String getReplay() {
            Object ref = replay_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                replay_ = s;
                return s;
            }
        }

        public ByteString getReplayBytes() {
            Object ref = replay_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                replay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PLAYER_FIELD_NUMBER = 4;
        private volatile Object player_;

        /**
         * Field 4; same String/ByteString caching as the other fields.
         */
        public String getPlayer() {
            Object ref = player_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                player_ = s;
                return s;
            }
        }

        public ByteString getPlayerBytes() {
            Object ref = player_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                player_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NO_FIELD_NUMBER = 5;
        private volatile Object no_;

        /**
         * Field 5, decoded on first String access and cached.
         */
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

        public ByteString getNoBytes() {
            Object ref = no_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                no_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 6;
        private volatile Object type_;

        /**
         * Field 6; the last field written by writeTo before unknown fields.
         */
        public String getType() {
            Object ref = type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                type_ = s;
                return s;
            }
        }

        public ByteString getTypeBytes() {
            Object ref = type_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                type_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tri-state cache as in DigPeo; with no required fields it always settles on 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and skips each empty one, then appends unknown
         * fields; a message with all six fields empty and no unknown fields writes zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getEntryBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, entry_);
            }
            if (!getCommandBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, command_);
            }
            if (!getReplayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, replay_);
            }
            if (!getPlayerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, player_);
            }
            if (!getNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, no_);
            }
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, type_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Memoized like DigPeo's size. Example: entry "ab" with all other fields empty gives 1 tag
         * byte + 1 length byte + 2 data bytes = 4.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getEntryBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, entry_);
            }
            if (!getCommandBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, command_);
            }
            if (!getReplayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, replay_);
            }
            if (!getPlayerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, player_);
            }
            if (!getNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, no_);
            }
            if (!getTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, type_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares all six fields as strings plus unknown fields, so a field cached as bytes still
         * equals one cached as a String.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DigAction)) {
                return super.equals(obj);
            }
            DigAction other = (DigAction) obj;

            if (!getEntry()
                    .equals(other.getEntry())) return false;
            if (!getCommand()
                    .equals(other.getCommand())) return false;
            if (!getReplay()
                    .equals(other.getReplay())) return false;
            if (!getPlayer()
                    .equals(other.getPlayer())) return false;
            if (!getNo()
                    .equals(other.getNo())) return false;
            if (!getType()
                    .equals(other.getType())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Unlike DigPeo's list term, all six field terms are mixed in even when empty; the cached
         * value 0 means not yet computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ENTRY_FIELD_NUMBER;
            hash = (53 * hash) + getEntry().hashCode();
            hash = (37 * hash) + COMMAND_FIELD_NUMBER;
            hash = (53 * hash) + getCommand().hashCode();
            hash = (37 * hash) + REPLAY_FIELD_NUMBER;
            hash = (53 * hash) + getReplay().hashCode();
            hash = (37 * hash) + PLAYER_FIELD_NUMBER;
            hash = (53 * hash) + getPlayer().hashCode();
            hash = (37 * hash) + NO_FIELD_NUMBER;
            hash = (53 * hash) + getNo().hashCode();
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getType().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-oriented overloads expect the input to hold exactly one DigAction and raise
         * InvalidProtocolBufferException on malformed data.
         */
        public static DigAction parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DigAction parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DigAction parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DigAction parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DigAction parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DigAction parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads pass read failures through as the original IOException.
         */
        public static DigAction parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DigAction parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so DigActions written with
         * delimiters can be read back one at a time.
         */
        public static DigAction parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DigAction parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from a stream the caller has already positioned.
         */
        public static DigAction parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DigAction parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from an empty builder, since toBuilder on the default instance skips merging.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's non-empty fields and unknown fields into a fresh builder.
         */
        public static Builder newBuilder(DigAction prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance's builder is created empty with no merge.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent is notified of changes when this builder is nested in another builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of DigAction holding the six fields; every setter replaces a
         * reference and never mutates one, so messages already built keep their values.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements DigActionOrBuilder {
            public static Descriptors.Descriptor getDescriptor() {
                return DigPeoRes.internal_static_DigAction_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DigPeoRes.internal_static_DigAction_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DigAction.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DigAction.alwaysUseFieldBuilders) {

                }
            }

            /**
             * Resets all six fields to "" after the base class clears unknown fields.
             */
            public Builder clear() {
                super.clear();
                entry_ = "";

                command_ = "";

                replay_ = "";

                player_ = "";

                no_ = "";

                type_ = "";

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return DigPeoRes.internal_static_DigAction_descriptor;
            }

            public DigAction getDefaultInstanceForType() {
                return DigAction.getDefaultInstance();
            }

            /**
             * No required fields, so the completeness check never throws for this type.
             */
            public DigAction build() {
                DigAction result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the six references into the new message; the builder stays usable, and later
             * setters replace its references without touching the built message.
             */
            public DigAction buildPartial() {
                DigAction result = new DigAction(this);
                result.entry_ = entry_;
                result.command_ = command_;
                result.replay_ = replay_;
                result.player_ = player_;
                result.no_ = no_;
                result.type_ = type_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A DigAction argument takes the typed merge; any other message type is merged
             * reflectively by the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof DigAction) {
                    return mergeFrom((DigAction) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each field of other that is non-empty overwrites this builder's field, and empty
             * fields leave it alone. Example: this holds entry "a" and player "p"; merging entry
             * "b" with player "" gives entry "b" and player "p".
             */
            public Builder mergeFrom(DigAction other) {
                // Merging the default instance cannot change anything, so it returns at once.
                if (other == DigAction.getDefaultInstance()) return this;
                if (!other.getEntry().isEmpty()) {
                    entry_ = other.entry_;
                    onChanged();
                }
                if (!other.getCommand().isEmpty()) {
                    command_ = other.command_;
                    onChanged();
                }
                if (!other.getReplay().isEmpty()) {
                    replay_ = other.replay_;
                    onChanged();
                }
                if (!other.getPlayer().isEmpty()) {
                    player_ = other.player_;
                    onChanged();
                }
                if (!other.getNo().isEmpty()) {
                    no_ = other.no_;
                    onChanged();
                }
                if (!other.getType().isEmpty()) {
                    type_ = other.type_;
                    onChanged();
                }
                // Unknown fields from both sides are combined.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Always true because no field is required.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses then merges; on failure the fields read so far are still merged before the
             * exception leaves.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DigAction parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message attached in the parse constructor's catch blocks.
                    parsedMessage = (DigAction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder-side entry value, a String or a ByteString converted lazily by the getters
             * below.
             */
            private Object entry_ = "";

            /**
             * Decodes a ByteString stored by setEntryBytes once and caches the String.
             */
            public String getEntry() {
                Object ref = entry_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    entry_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes once and caches the bytes for later byte reads.
             */
            public ByteString getEntryBytes() {
                Object ref = entry_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    entry_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Accepts any non-null string; "" behaves as unset when written.
             */
            public Builder setEntry(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                entry_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, "".
             */
            public Builder clearEntry() {

                entry_ = getDefaultInstance().getEntry();
                onChanged();
                return this;
            }

            /**
             * Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so every
             * stored value decodes cleanly.
             */
            public Builder setEntryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                entry_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder-side command value with the same lazy String/ByteString caching.
             */
            private Object command_ = "";

            public String getCommand() {
                Object ref = command_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    command_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCommandBytes() {
                Object ref = command_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    command_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; "" is stored and later written as absent.
             */
            public Builder setCommand(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                command_ = value;
                onChanged();
                return this;
            }

            public Builder clearCommand() {

                command_ = getDefaultInstance().getCommand();
                onChanged();
                return this;
            }

            /**
             * Validates UTF-8 before storing, like every bytes setter in this builder.
             */
            public Builder setCommandBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                command_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder-side replay value, converted lazily like the other fields.
             */
            private Object replay_ = "";

            public String getReplay() {
                Object ref = replay_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getReplayBytes() {
                Object ref = replay_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    replay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected before the field or change state is touched.
             */
            public Builder setReplay(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                replay_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to "", the default.
             */
            public Builder clearReplay() {

                replay_ = getDefaultInstance().getReplay();
                onChanged();
                return this;
            }

            /**
             * Invalid UTF-8 is refused before it can reach a built message.
             */
            public Builder setReplayBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                replay_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder-side player value, a String or a ByteString.
             */
            private Object player_ = "";

            public String getPlayer() {
                Object ref = player_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    player_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPlayerBytes() {
                Object ref = player_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    player_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; any other string, including "", is stored as given.
             */
            public Builder setPlayer(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                player_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayer() {

                player_ = getDefaultInstance().getPlayer();
                onChanged();
                return this;
            }

            /**
             * UTF-8 is checked first, so a rejected value leaves the previous one in place.
             */
            public Builder setPlayerBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                player_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder-side value for field 5, converted lazily between String and ByteString.
             */
            private Object no_ = "";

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

            public ByteString getNoBytes() {
                Object ref = no_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    no_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; "" means unset on the wire.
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

            public Builder clearNo() {

                no_ = getDefaultInstance().getNo();
                onChanged();
                return this;
            }

            /**
             * Invalid UTF-8 is rejected before storing.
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
             * Builder-side value for field 6, converted lazily like the others.
             */
            private Object type_ = "";

            public String getType() {
                Object ref = type_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    type_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTypeBytes() {
                Object ref = type_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; any other string is stored as given.
             */
            public Builder setType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default "".
             */
            public Builder clearType() {

                type_ = getDefaultInstance().getType();
                onChanged();
                return this;
            }

            /**
             * Invalid UTF-8 is refused with IllegalArgumentException, leaving the previous value.
             */
            public Builder setTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                type_ = value;
                onChanged();
                return this;
            }

            /**
             * Both unknown-field overrides narrow the return type to this Builder and defer to the
             * base class.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty DigAction; used for identity checks in toBuilder and mergeFrom and as the
         * seed for addDigActionBuilder in DigPeo's builder.
         */
        private static final DigAction DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DigAction();
        }

        public static DigAction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser; DigPeo's parse constructor passes it to readMessage for every nested
         * action.
         */
        private static final Parser<DigAction>
                PARSER = new AbstractParser<DigAction>() {
            public DigAction parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DigAction(input, extensionRegistry);
            }
        };

        /**
         * Exposes the parser so DigPeo can read nested actions with it.
         */
        public static Parser<DigAction> parser() {
            return PARSER;
        }

        @Override
        public Parser<DigAction> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the shared empty DigAction.
         */
        public DigAction getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * These four fields are assigned in the static block below, after descriptor is already set,
     * and each message class reads them when it needs its descriptor or accessor table.
     */
    private static final Descriptors.Descriptor
            internal_static_DigPeo_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_DigPeo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_DigAction_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_DigAction_fieldAccessorTable;

    static {
        // Relies on DigPeo being the first message type in the file descriptor; reordering the
        // message types there would attach the wrong descriptor.
        internal_static_DigPeo_descriptor = (Descriptors.Descriptor)
                getDescriptor().getMessageTypes().get(0);
        // Each name is the camel-case field name the runtime uses to find accessor methods
        // reflectively, such as getDigActionList and getTheme, listed in field order; a renamed
        // accessor would break reflective access.
        internal_static_DigPeo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DigPeo_descriptor,
                new String[]{"DigAction", "Theme",});
        // Relies on DigAction being the second message type in the file descriptor.
        internal_static_DigAction_descriptor = (Descriptors.Descriptor)
                getDescriptor().getMessageTypes().get(1);
        // The six names match the Entry, Command, Replay, Player, No and Type accessors, in
        // field-number order.
        internal_static_DigAction_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DigAction_descriptor,
                new String[]{"Entry", "Command", "Replay", "Player", "No", "Type",});
        // Forces Any's descriptor class to load, so the dependency this file was built against is
        // initialized too.
        AnyProto.getDescriptor();
    }

    /**
     * Returns the file descriptor built when the class loaded; it is non-null once class
     * initialization has finished.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * The body is empty, so the registry is returned unchanged by both overloads.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
