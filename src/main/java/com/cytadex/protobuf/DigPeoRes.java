/*
 * Defines two protocol buffer message types, together with their builders and parsers. DigAction
 * has six string fields; DigPeo has an ordered list of DigAction plus one theme string. Every
 * parse entry point goes through a per-type PARSER into a private stream constructor, which
 * dispatches on wire tags and keeps unrecognised fields so they can be written out again. Messages
 * do not change after construction: edits go through a Builder obtained from newBuilder or
 * toBuilder, whose build copies its state into a new message. Both types read their schema from
 * descriptor tables that the outer class's static initializer fills.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that is never instantiated, because its constructor is private. It groups the two
 * message types and owns the static descriptor state they both read.
 */
public final class DigPeoRes {
    private DigPeoRes() {}

    /**
     * The body is empty because no extension fields are declared here, so there is nothing to add
     * to the registry. Callers can still invoke it the same way they would for any message file.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Forwards the full registry to the lite overload so both entry points behave the same.
        // The cast cannot fail because ExtensionRegistry extends ExtensionRegistryLite.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by DigAction and its Builder, so code can accept either a finished
     * message or one still being built. Each string field has a String getter and a ByteString
     * getter that return the same text, the second as UTF-8 bytes.
     */
    public interface DigActionOrBuilder extends
            MessageOrBuilder {

        String getEntry();

        ByteString getEntryBytes();

        String getCommand();

        ByteString getCommandBytes();

        String getReplay();

        ByteString getReplayBytes();

        String getPlayer();

        ByteString getPlayerBytes();

        String getNo();

        ByteString getNoBytes();

        String getType();

        ByteString getTypeBytes();
    }

    /**
     * Immutable message with six string fields numbered 1 to 6. Each field is held in a volatile
     * Object that is either a String or a ByteString. The getters convert between the two on
     * demand and store the result back, so each conversion is paid at most once per form. An unset
     * field and an empty string are the same value.
     */
    public static final class DigAction extends
            GeneratedMessageV3 implements
            DigActionOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Reached only from Builder.buildPartial. The superclass takes over the builder's unknown
         * fields, and buildPartial then copies the six field values in.
         */
        private DigAction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets every field to the empty string. Both the default instance and the stream
         * constructor start from this state, so a field missing from the input reads as empty
         * rather than null.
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
                UnusedPrivateParameter unused) {
            // Called by the protobuf runtime when it needs a blank instance; the result has all
            // six fields empty.
            return new DigAction();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads one DigAction until end of input or an end-group tag. Each tag is (field number <<
         * 3) | wire type, so field 1 as a length-delimited value (type 2) arrives as 1*8+2 = 10,
         * field 2 as 18, and so on up to field 6 as 50. If a field appears more than once, the
         * last value read wins.
         */
        private DigAction(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // The registry is required even though no extensions exist, so null is rejected before
            // any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is used up, and case 0 then ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed below goes into unknownFields and is kept for
                        // re-serialization; this includes a known field number sent with an
                        // unexpected wire type. parseUnknownField returns false on an end-group
                        // tag, which ends this message too.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so a parsed message never holds an invalid string.
                            // The String is stored directly, so getEntry needs no later decoding.
                            String s = input.readStringRequireUtf8();

                            this.entry_ = s;
                            break;
                        }
                        case 18: {
                            // Same UTF-8 check as field 1. The value is stored as a String,
                            // replacing any earlier occurrence of tag 18.
                            String s = input.readStringRequireUtf8();

                            this.command_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            this.replay_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            this.player_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            this.no_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            this.type_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the half-filled message to the exception so that Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped into the declared InvalidProtocolBufferException,
                // which also carries the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partial message has its unknown
                // fields frozen into an UnknownFieldSet.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Resolved once in the outer static initializer from position 1 of the file's message
            // types.
            return DigPeoRes.internal_static_DigAction_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds reflective field access to the getters and setters of this class and its
            // Builder. The table finishes its setup on the first call, and both classes share it.
            return DigPeoRes.internal_static_DigAction_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DigAction.class, Builder.class);
        }

        public static final int ENTRY_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString that always encode the same text. It is volatile so that
         * a form cached by one thread is seen in full by other threads.
         */
        private volatile Object entry_;
        /**
         * <pre>
         *解封条目
         * </pre>
         *
         * <code>string entry = 1;</code>
         * @return The entry.
         */
        @Override
        public String getEntry() {
            // A ByteString is decoded as UTF-8 once, and the String takes its place in the field,
            // so later calls return it directly.
            Object ref = entry_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                entry_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *解封条目
         * </pre>
         *
         * <code>string entry = 1;</code>
         * @return The bytes for entry.
         */
        @Override
        public ByteString
        getEntryBytes() {
            // The reverse of getEntry: a String is encoded to UTF-8 and the ByteString is cached.
            // The field may switch forms over time, but callers see the same text either way.
            Object ref = entry_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                entry_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int COMMAND_FIELD_NUMBER = 2;
        private volatile Object command_;
        /**
         * <pre>
         *方法命令
         * </pre>
         *
         * <code>string command = 2;</code>
         * @return The command.
         */
        @Override
        public String getCommand() {
            // Same lazy decode-and-cache as getEntry, applied to command_.
            Object ref = command_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                command_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *方法命令
         * </pre>
         *
         * <code>string command = 2;</code>
         * @return The bytes for command.
         */
        @Override
        public ByteString
        getCommandBytes() {
            // Encodes and caches command_ as UTF-8 bytes; writeTo and getSerializedSize call this
            // to test for emptiness.
            Object ref = command_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                command_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPLAY_FIELD_NUMBER = 3;
        private volatile Object replay_;
        /**
         * <pre>
         *方法回复
         * </pre>
         *
         * <code>string replay = 3;</code>
         * @return The replay.
         */
        @Override
        public String getReplay() {
            // Same lazy decode-and-cache as getEntry, applied to replay_.
            Object ref = replay_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                replay_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *方法回复
         * </pre>
         *
         * <code>string replay = 3;</code>
         * @return The bytes for replay.
         */
        @Override
        public ByteString
        getReplayBytes() {
            // Encodes and caches replay_. After this, writeString reuses the cached bytes instead
            // of encoding again.
            Object ref = replay_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                replay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PLAYER_FIELD_NUMBER = 4;
        private volatile Object player_;
        /**
         * <pre>
         *当前角色
         * </pre>
         *
         * <code>string player = 4;</code>
         * @return The player.
         */
        @Override
        public String getPlayer() {
            // Same lazy decode-and-cache as getEntry, applied to player_.
            Object ref = player_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                player_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *当前角色
         * </pre>
         *
         * <code>string player = 4;</code>
         * @return The bytes for player.
         */
        @Override
        public ByteString
        getPlayerBytes() {
            // Encodes and caches player_ as UTF-8 bytes.
            Object ref = player_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                player_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NO_FIELD_NUMBER = 5;
        private volatile Object no_;
        /**
         * <pre>
         *次序
         * </pre>
         *
         * <code>string no = 5;</code>
         * @return The no.
         */
        @Override
        public String getNo() {
            // Same lazy decode-and-cache as getEntry, applied to no_. The value is text, not a
            // number: the parser does no numeric checking.
            Object ref = no_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                no_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *次序
         * </pre>
         *
         * <code>string no = 5;</code>
         * @return The bytes for no.
         */
        @Override
        public ByteString
        getNoBytes() {
            // Encodes and caches no_ as UTF-8 bytes.
            Object ref = no_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                no_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 6;
        private volatile Object type_;
        /**
         * <pre>
         *类型
         * </pre>
         *
         * <code>string type = 6;</code>
         * @return The type.
         */
        @Override
        public String getType() {
            // Same lazy decode-and-cache as getEntry, applied to type_.
            Object ref = type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                type_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *类型
         * </pre>
         *
         * <code>string type = 6;</code>
         * @return The bytes for type.
         */
        @Override
        public ByteString
        getTypeBytes() {
            // Encodes and caches type_ as UTF-8 bytes.
            Object ref = type_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                type_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means not yet checked and 1 means initialized. 0 is never stored, because this type
         * has no required fields.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Every first call reaches this point, so isInitialized returns true for any
            // DigAction.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and skips empty strings, which proto3 treats as
         * unset. For example, a message whose only non-empty field is type produces a single
         * tag-50 record. Unknown fields go last, so a parsed message writes them out unchanged.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The bytes getter serves as the emptiness test so the String is encoded once and
            // cached. writeString then reuses the ByteString now held in entry_.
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

        @Override
        public int getSerializedSize() {
            // Must match writeTo exactly, skipping the same fields, so the computed size equals
            // the bytes written. The result is cached in memoizedSize, where -1 means not
            // computed; caching is valid because the message never changes after construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getEntryBytes().isEmpty()) {
                // computeStringSize counts a one-byte tag, a varint length and the UTF-8 bytes.
                // Entry "abc" costs 1 + 1 + 3 = 5 bytes. A 200-byte value costs 1 + 2 + 200 = 203,
                // because a length above 127 needs two varint bytes.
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
            // Unknown fields add their own size, matching their place at the end of writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares decoded String values, so two messages match even when one holds a field as
            // a ByteString and the other as a String. An argument that is not a DigAction is
            // passed to the superclass comparison instead of being rejected here.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DigAction)) {
                return super.equals(obj);
            }
            DigAction other = (DigAction) obj;

            if (!getEntry()
                    .equals(other.getEntry())) {
                return false;
            }
            if (!getCommand()
                    .equals(other.getCommand())) {
                return false;
            }
            if (!getReplay()
                    .equals(other.getReplay())) {
                return false;
            }
            if (!getPlayer()
                    .equals(other.getPlayer())) {
                return false;
            }
            if (!getNo()
                    .equals(other.getNo())) {
                return false;
            }
            if (!getType()
                    .equals(other.getType())) {
                return false;
            }
            // Unknown fields are part of equality, so two messages with the same six strings but
            // different unrecognised data are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed. A message whose hash really is 0 is recomputed on every
            // call, which wastes work but gives the same answer.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then each field number and value with fixed multipliers, so
            // equal messages always hash the same. Hashing the decoded Strings matches equals,
            // which also compares Strings.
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
            hash = (29 * hash) + unknownFields
                    .hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static DigAction parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload goes through PARSER, which runs the stream constructor. The
            // library's parseFrom also rejects a result that fails isInitialized, which never
            // happens for this type.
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
        public static DigAction parseFrom(InputStream input)
                throws IOException {
            // The stream forms use parseWithIOException so that a plain I/O failure reaches the
            // caller as IOException rather than being wrapped as a protocol error.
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
        public static DigAction parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can be read one after another from the same stream.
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

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // Starts from the default instance, whose toBuilder returns an empty Builder without
            // merging anything.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(DigAction prototype) {
            // Copies the prototype's non-empty fields and its unknown fields into a fresh builder;
            // the prototype is left as it was.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance is special-cased because merging it would change nothing. Any
            // other message is merged in so the builder starts with its values.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Creates a builder tied to a parent builder, so edits made here mark the parent as
            // changed.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code DigAction}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DigActionOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return DigPeoRes.internal_static_DigAction_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DigPeoRes.internal_static_DigAction_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DigAction.class, Builder.class);
            }

            /**
             * Starts with all six fields empty. The private constructors are reached only through
             * newBuilder, toBuilder and newBuilderForType.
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
             * The branch is empty because DigAction has no nested message fields whose builders
             * could be created early.
             */
            private void maybeForceBuilderInitialization() {
                if (DigAction.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // The superclass drops unknown fields, and every field goes back to empty, leaving
                // the builder as it was when new.
                super.clear();
                entry_ = "";
                command_ = "";
                replay_ = "";
                player_ = "";
                no_ = "";
                type_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return DigPeoRes.internal_static_DigAction_descriptor;
            }

            @Override
            public DigAction getDefaultInstanceForType() {
                return DigAction.getDefaultInstance();
            }

            @Override
            public DigAction build() {
                // isInitialized always returns true for this type, so build never throws here and
                // acts like buildPartial.
                DigAction result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DigAction buildPartial() {
                // Copies each field reference into a new message. The values are immutable String
                // or ByteString objects, so later setter calls on this builder replace its own
                // references and leave the built message untouched. onBuilt tells the library that
                // a message has been produced from this builder.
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
            @Override
            public Builder mergeFrom(Message other) {
                // A DigAction takes the typed path below; any other message goes through the
                // superclass's merge by descriptor.
                if (other instanceof DigAction) {
                    return mergeFrom((DigAction)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DigAction other) {
                // Returns early when other is the default instance, because its fields are all
                // empty and it has no unknown fields, so nothing would change.
                if (other == DigAction.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty fields in other overwrite this builder, so a merge can never
                // reset a field to empty. With entry "a" here and entry "" in other, entry stays
                // "a", while other's command "x" replaces the current command. Calling getEntry
                // has already cached a String in other.entry_, so the String form is the one
                // copied.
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
                // Unknown fields are merged, not replaced. onChanged runs even when no known field
                // changed.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true, like the message, because no field is required.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole DigAction and merges it in. If parsing fails, the partial message
                // attached to the exception is still merged in the finally block before the
                // underlying IOException is rethrown, so the builder keeps every field read before
                // the error.
                DigAction parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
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
             * Same String-or-ByteString storage as the message field, starting as the empty
             * string.
             */
            private Object entry_ = "";
            /**
             * <pre>
             *解封条目
             * </pre>
             *
             * <code>string entry = 1;</code>
             * @return The entry.
             */
            public String getEntry() {
                // Decodes and caches a ByteString, such as one stored by setEntryBytes, so later
                // calls get the String directly.
                Object ref = entry_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    entry_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *解封条目
             * </pre>
             *
             * <code>string entry = 1;</code>
             * @return The bytes for entry.
             */
            public ByteString
            getEntryBytes() {
                // Encodes and caches a String set through setEntry, so repeated calls return the
                // same ByteString.
                Object ref = entry_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    entry_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *解封条目
             * </pre>
             *
             * <code>string entry = 1;</code>
             * @param value The entry to set.
             * @return This builder for chaining.
             */
            public Builder setEntry(
                    String value) {
                // Null is rejected because an unset string field is stored as the empty string,
                // never as null; use clearEntry to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                entry_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *解封条目
             * </pre>
             *
             * <code>string entry = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEntry() {

                // Takes the default instance's value, the empty string, so a cleared field is left
                // out when the built message is written.
                entry_ = getDefaultInstance().getEntry();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *解封条目
             * </pre>
             *
             * <code>string entry = 1;</code>
             * @param value The bytes for entry to set.
             * @return This builder for chaining.
             */
            public Builder setEntryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8. Without it, getEntry could later decode bytes that do not form
                // valid text.
                checkByteStringIsUtf8(value);

                entry_ = value;
                onChanged();
                return this;
            }

            private Object command_ = "";
            /**
             * <pre>
             *方法命令
             * </pre>
             *
             * <code>string command = 2;</code>
             * @return The command.
             */
            public String getCommand() {
                // Same decode-and-cache as getEntry, for command_.
                Object ref = command_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    command_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *方法命令
             * </pre>
             *
             * <code>string command = 2;</code>
             * @return The bytes for command.
             */
            public ByteString
            getCommandBytes() {
                Object ref = command_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    command_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *方法命令
             * </pre>
             *
             * <code>string command = 2;</code>
             * @param value The command to set.
             * @return This builder for chaining.
             */
            public Builder setCommand(
                    String value) {
                // Rejects null for the same reason as setEntry.
                if (value == null) {
                    throw new NullPointerException();
                }

                command_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *方法命令
             * </pre>
             *
             * <code>string command = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCommand() {

                // Resets command_ to the empty string held by the default instance.
                command_ = getDefaultInstance().getCommand();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *方法命令
             * </pre>
             *
             * <code>string command = 2;</code>
             * @param value The bytes for command to set.
             * @return This builder for chaining.
             */
            public Builder setCommandBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Refuses non-UTF-8 bytes with IllegalArgumentException before storing them.
                checkByteStringIsUtf8(value);

                command_ = value;
                onChanged();
                return this;
            }

            private Object replay_ = "";
            /**
             * <pre>
             *方法回复
             * </pre>
             *
             * <code>string replay = 3;</code>
             * @return The replay.
             */
            public String getReplay() {
                // Same decode-and-cache as getEntry, for replay_.
                Object ref = replay_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *方法回复
             * </pre>
             *
             * <code>string replay = 3;</code>
             * @return The bytes for replay.
             */
            public ByteString
            getReplayBytes() {
                Object ref = replay_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    replay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *方法回复
             * </pre>
             *
             * <code>string replay = 3;</code>
             * @param value The replay to set.
             * @return This builder for chaining.
             */
            public Builder setReplay(
                    String value) {
                // Rejects null; clearReplay is the way to unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                replay_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *方法回复
             * </pre>
             *
             * <code>string replay = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearReplay() {

                // Resets replay_ to the default instance's empty string.
                replay_ = getDefaultInstance().getReplay();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *方法回复
             * </pre>
             *
             * <code>string replay = 3;</code>
             * @param value The bytes for replay to set.
             * @return This builder for chaining.
             */
            public Builder setReplayBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Refuses non-UTF-8 bytes before they reach replay_.
                checkByteStringIsUtf8(value);

                replay_ = value;
                onChanged();
                return this;
            }

            private Object player_ = "";
            /**
             * <pre>
             *当前角色
             * </pre>
             *
             * <code>string player = 4;</code>
             * @return The player.
             */
            public String getPlayer() {
                // Same decode-and-cache as getEntry, for player_.
                Object ref = player_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    player_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *当前角色
             * </pre>
             *
             * <code>string player = 4;</code>
             * @return The bytes for player.
             */
            public ByteString
            getPlayerBytes() {
                Object ref = player_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    player_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *当前角色
             * </pre>
             *
             * <code>string player = 4;</code>
             * @param value The player to set.
             * @return This builder for chaining.
             */
            public Builder setPlayer(
                    String value) {
                // Rejects null; clearPlayer is the way to unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                player_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *当前角色
             * </pre>
             *
             * <code>string player = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearPlayer() {

                // Resets player_ to the default instance's empty string.
                player_ = getDefaultInstance().getPlayer();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *当前角色
             * </pre>
             *
             * <code>string player = 4;</code>
             * @param value The bytes for player to set.
             * @return This builder for chaining.
             */
            public Builder setPlayerBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Refuses non-UTF-8 bytes before they reach player_.
                checkByteStringIsUtf8(value);

                player_ = value;
                onChanged();
                return this;
            }

            private Object no_ = "";
            /**
             * <pre>
             *次序
             * </pre>
             *
             * <code>string no = 5;</code>
             * @return The no.
             */
            public String getNo() {
                // Same decode-and-cache as getEntry, for no_.
                Object ref = no_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    no_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *次序
             * </pre>
             *
             * <code>string no = 5;</code>
             * @return The bytes for no.
             */
            public ByteString
            getNoBytes() {
                Object ref = no_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    no_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *次序
             * </pre>
             *
             * <code>string no = 5;</code>
             * @param value The no to set.
             * @return This builder for chaining.
             */
            public Builder setNo(
                    String value) {
                // Rejects null. Any other text is accepted, with no format check.
                if (value == null) {
                    throw new NullPointerException();
                }

                no_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *次序
             * </pre>
             *
             * <code>string no = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearNo() {

                // Resets no_ to the default instance's empty string.
                no_ = getDefaultInstance().getNo();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *次序
             * </pre>
             *
             * <code>string no = 5;</code>
             * @param value The bytes for no to set.
             * @return This builder for chaining.
             */
            public Builder setNoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Refuses non-UTF-8 bytes before they reach no_.
                checkByteStringIsUtf8(value);

                no_ = value;
                onChanged();
                return this;
            }

            private Object type_ = "";
            /**
             * <pre>
             *类型
             * </pre>
             *
             * <code>string type = 6;</code>
             * @return The type.
             */
            public String getType() {
                // Same decode-and-cache as getEntry, for type_.
                Object ref = type_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    type_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *类型
             * </pre>
             *
             * <code>string type = 6;</code>
             * @return The bytes for type.
             */
            public ByteString
            getTypeBytes() {
                Object ref = type_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *类型
             * </pre>
             *
             * <code>string type = 6;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(
                    String value) {
                // Rejects null; clearType is the way to unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *类型
             * </pre>
             *
             * <code>string type = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {

                // Resets type_ to the default instance's empty string.
                type_ = getDefaultInstance().getType();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *类型
             * </pre>
             *
             * <code>string type = 6;</code>
             * @param value The bytes for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Refuses non-UTF-8 bytes before they reach type_.
                checkByteStringIsUtf8(value);

                type_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces, rather than merges, the unknown fields that the next build will carry.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Combines the given unknown fields with those already held; mergeFrom(DigAction)
                // relies on this.
                return super.mergeUnknownFields(unknownFields);
            }
        }

        // @@protoc_insertion_point(class_scope:DigAction)
        private static final DigAction DEFAULT_INSTANCE;
        static {
            // Shared empty DigAction returned by getDefaultInstance. Several methods compare
            // against it by identity to skip work.
            DEFAULT_INSTANCE = new DigAction();
        }

        public static DigAction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One parser reused by every static parse method and by nested reads from DigPeo.
         * parsePartialFrom runs the stream constructor without an initialization check.
         */
        private static final Parser<DigAction>
                PARSER = new AbstractParser<DigAction>() {
            @Override
            public DigAction parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DigAction(input, extensionRegistry);
            }
        };

        /**
         * DigPeo's constructor passes this parser to readMessage for each nested action.
         */
        public static Parser<DigAction> parser() {
            return PARSER;
        }

        @Override
        public Parser<DigAction> getParserForType() {
            return PARSER;
        }

        @Override
        public DigAction getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read access shared by DigPeo and its Builder: the DigAction list by index, by count or as a
     * whole, plus the theme string. The OrBuilder getters let a builder return nested builders
     * where a message would return messages.
     */
    public interface DigPeoOrBuilder extends
            MessageOrBuilder {

        List<DigAction>
        getDigActionList();
        DigAction getDigAction(int index);
        int getDigActionCount();
        List<? extends DigActionOrBuilder>
        getDigActionOrBuilderList();
        DigActionOrBuilder getDigActionOrBuilder(
                int index);

        String getTheme();

        ByteString getThemeBytes();
    }

    /**
     * Message holding field 1, a repeated list of DigAction, and field 2, the theme string. The
     * list is never null: it starts as a shared empty list, and a parsed message wraps its own
     * list so it cannot be changed.
     */
    public static final class DigPeo extends
            GeneratedMessageV3 implements
            DigPeoOrBuilder {
        private static final long serialVersionUID = 0L;
        private DigPeo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Empty list and empty theme: the state of the default instance and the starting point for
         * parsing.
         */
        private DigPeo() {
            digAction_ = Collections.emptyList();
            theme_ = "";
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new DigPeo();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Field 1 arrives as tag (1 << 3) | 2 = 10; each occurrence is one embedded DigAction
         * parsed with the same registry, and repeated occurrences are appended in order. Field 2,
         * tag 18, is the theme, and the last occurrence wins.
         */
        private DigPeo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records whether digAction_ has been replaced by a private ArrayList. Until
            // the first element arrives it is still the shared empty list, which cannot be added
            // to.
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
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // The list is allocated on the first element, so a message with no
                            // actions keeps the shared empty list and allocates nothing.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                digAction_ = new ArrayList<DigAction>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes as a nested DigAction. For example, a 7-byte record is tag 10,
                            // length 5, then the five bytes of the inner message.
                            digAction_.add(
                                    input.readMessage(DigAction.parser(), extensionRegistry));
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            this.theme_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Only a list created by this constructor is wrapped, and this happens even on
                // failure, so a partial message attached to an exception also holds a read-only
                // list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    this.digAction_ = Collections.unmodifiableList(this.digAction_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Resolved once in the outer static initializer from position 0 of the file's message
            // types.
            return DigPeoRes.internal_static_DigPeo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DigPeoRes.internal_static_DigPeo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DigPeo.class, Builder.class);
        }

        public static final int DIGACTION_FIELD_NUMBER = 1;
        /**
         * Either the shared empty list or the list set by parsing or by Builder.buildPartial. The
         * getters below return it as is, with no copy.
         */
        private List<DigAction> digAction_;
        /**
         * <code>repeated .DigAction digAction = 1;</code>
         */
        @Override
        public List<DigAction>
        getDigActionList() {
            // The OrBuilder variants below return this same object, since every DigAction is also
            // a DigActionOrBuilder.
            return digAction_;
        }
        /**
         * <code>repeated .DigAction digAction = 1;</code>
         */
        @Override
        public List<? extends DigActionOrBuilder>
        getDigActionOrBuilderList() {
            return digAction_;
        }
        /**
         * <code>repeated .DigAction digAction = 1;</code>
         */
        @Override
        public int getDigActionCount() {
            return digAction_.size();
        }
        /**
         * <code>repeated .DigAction digAction = 1;</code>
         */
        @Override
        public DigAction getDigAction(int index) {
            // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
            return digAction_.get(index);
        }
        /**
         * <code>repeated .DigAction digAction = 1;</code>
         */
        @Override
        public DigActionOrBuilder getDigActionOrBuilder(
                int index) {
            return digAction_.get(index);
        }

        public static final int THEME_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString storage as DigAction's fields, kept volatile for the same
         * reason.
         */
        private volatile Object theme_;
        /**
         * <pre>
         *戏目主题
         * </pre>
         *
         * <code>string theme = 2;</code>
         * @return The theme.
         */
        @Override
        public String getTheme() {
            // Decodes a ByteString theme once and caches the String.
            Object ref = theme_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                theme_ = s;
                return s;
            }
        }
        /**
         * <pre>
         *戏目主题
         * </pre>
         *
         * <code>string theme = 2;</code>
         * @return The bytes for theme.
         */
        @Override
        public ByteString
        getThemeBytes() {
            // Encodes and caches the theme as UTF-8 bytes; writeTo and getSerializedSize use it to
            // test for emptiness.
            Object ref = theme_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                theme_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * As in DigAction, 0 is never stored. Nested actions are not checked, because every
         * DigAction reports itself initialized.
         */
        private byte memoizedIsInitialized = -1;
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes each action as its own field-1 record, in list order. The parser appends
            // records in the order it reads them, so a round trip keeps the order. The theme
            // follows only when non-empty, then the unknown fields.
            for (int i = 0; i < digAction_.size(); i++) {
                // writeMessage emits tag 10, the nested message's size and then its bytes. The
                // size comes from the nested getSerializedSize, whose cached value avoids
                // recomputing it.
                output.writeMessage(1, digAction_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, theme_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // For each action, adds the tag, the length varint and the nested size. Two actions of
            // 5 bytes each add 2 × (1 + 1 + 5) = 14, and theme "play" adds 1 + 1 + 4 = 6, for 20
            // in total when there are no unknown fields. The result is cached because the message
            // never changes.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < digAction_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, digAction_.get(i));
            }
            if (!getThemeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, theme_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // List equality compares actions pairwise, in order, with DigAction.equals, so the
            // same actions in a different order make the messages unequal.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DigPeo)) {
                return super.equals(obj);
            }
            DigPeo other = (DigPeo) obj;

            if (!getDigActionList()
                    .equals(other.getDigActionList())) {
                return false;
            }
            if (!getTheme()
                    .equals(other.getTheme())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Cached like DigAction's hash, with 0 meaning not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // The list counts only when non-empty, so an empty list leaves even its field number
            // out of the hash. The theme always counts, even when empty.
            if (getDigActionCount() > 0) {
                hash = (37 * hash) + DIGACTION_FIELD_NUMBER;
                hash = (53 * hash) + getDigActionList().hashCode();
            }
            hash = (37 * hash) + THEME_FIELD_NUMBER;
            hash = (53 * hash) + getTheme().hashCode();
            hash = (29 * hash) + unknownFields
                    .hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static DigPeo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Same delegation to PARSER as DigAction's parse methods. Each nested action is parsed
            // as part of the same pass.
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
        public static DigPeo parseFrom(InputStream input)
                throws IOException {
            // I/O failures from the stream reach the caller as IOException, not wrapped.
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
        public static DigPeo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads one length-prefixed DigPeo, leaving the stream positioned at the next message.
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

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // Starts from the default instance, whose toBuilder creates an empty Builder without
            // merging.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(DigPeo prototype) {
            // Copies the prototype's actions, its non-empty theme and its unknown fields into a
            // fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Any message other than the default instance is merged in. Because the new builder's
            // list is empty, it adopts the message's list without copying it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder tied to a parent, so edits here mark the parent as changed.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code DigPeo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DigPeoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return DigPeoRes.internal_static_DigPeo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return DigPeoRes.internal_static_DigPeo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DigPeo.class, Builder.class);
            }

            /**
             * The builder keeps the list in one of two modes: a plain list in digAction_, or, once
             * getDigActionFieldBuilder has run, a RepeatedFieldBuilderV3 in digActionBuilder_ with
             * digAction_ set to null. Every list method tests digActionBuilder_ first to pick the
             * mode.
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
             * When the library's alwaysUseFieldBuilders flag is set, switches to field-builder
             * mode at once, so plain mode is never used.
             */
            private void maybeForceBuilderInitialization() {
                if (DigPeo.alwaysUseFieldBuilders) {
                    getDigActionFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                // In plain mode the list falls back to the shared empty list and the ownership bit
                // is cleared, so the next add copies into a new ArrayList. In field-builder mode
                // the field builder empties itself and stays in use.
                super.clear();
                if (digActionBuilder_ == null) {
                    digAction_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    digActionBuilder_.clear();
                }
                theme_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return DigPeoRes.internal_static_DigPeo_descriptor;
            }

            @Override
            public DigPeo getDefaultInstanceForType() {
                return DigPeo.getDefaultInstance();
            }

            @Override
            public DigPeo build() {
                // As in DigAction, isInitialized is always true, so build never throws here.
                DigPeo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DigPeo buildPartial() {
                // Hands the list to the message. In plain mode an owned list is wrapped read-only
                // and the ownership bit is cleared, so the message and the builder share one list
                // that neither can change; a later add on this builder copies it first. In
                // field-builder mode the field builder produces the list.
                DigPeo result = new DigPeo(this);
                if (digActionBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        digAction_ = Collections.unmodifiableList(digAction_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.digAction_ = digAction_;
                } else {
                    result.digAction_ = digActionBuilder_.build();
                }
                result.theme_ = theme_;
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
            @Override
            public Builder mergeFrom(Message other) {
                // A DigPeo takes the typed path below; any other message goes through the
                // superclass's merge by descriptor.
                if (other instanceof DigPeo) {
                    return mergeFrom((DigPeo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's actions after this builder's own and takes other's theme only when
             * it is non-empty. Lists are joined, not replaced: merging [a] into a builder holding
             * [b] gives [b, a].
             */
            public Builder mergeFrom(DigPeo other) {
                // Returns early when other is the default instance, because it has no actions, an
                // empty theme and no unknown fields.
                if (other == DigPeo.getDefaultInstance()) {
                    return this;
                }
                if (digActionBuilder_ == null) {
                    if (!other.digAction_.isEmpty()) {
                        // When this builder's list is empty, other's list is adopted as is instead
                        // of copied. The ownership bit is cleared so that any later change copies
                        // it first, leaving other untouched.
                        if (digAction_.isEmpty()) {
                            digAction_ = other.digAction_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Otherwise the list is made into an owned ArrayList before appending,
                            // so a list shared with a built or merged message is never changed.
                            ensureDigActionIsMutable();
                            digAction_.addAll(other.digAction_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.digAction_.isEmpty()) {
                        // An empty field builder is disposed of and the list is adopted directly,
                        // as in plain mode. A new field builder is created only when
                        // alwaysUseFieldBuilders is set; otherwise the builder goes back to plain
                        // mode.
                        if (digActionBuilder_.isEmpty()) {
                            digActionBuilder_.dispose();
                            digActionBuilder_ = null;
                            digAction_ = other.digAction_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            digActionBuilder_ =
                                    DigPeo.alwaysUseFieldBuilders ?
                                            getDigActionFieldBuilder() : null;
                        } else {
                            digActionBuilder_.addAllMessages(other.digAction_);
                        }
                    }
                }
                if (!other.getTheme().isEmpty()) {
                    theme_ = other.theme_;
                    onChanged();
                }
                // Unknown fields are merged, not replaced. The final onChanged also covers the
                // field-builder branch above, which does not call it itself.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole DigPeo and merges it in. On a parse failure, the actions and
                // theme read before the error are still merged in the finally block, and then the
                // underlying IOException is rethrown.
                DigPeo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DigPeo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 set means digAction_ is an ArrayList owned by this builder and can be
             * changed in place. Clear means it may be shared (the empty list, another message's
             * list, or one already handed to a built message) and must be copied before any
             * change.
             */
            private int bitField0_;

            private List<DigAction> digAction_ =
                    Collections.emptyList();
            /**
             * Copies the current contents into a new ArrayList and sets the bit. For a list [a, b]
             * shared with a built message, the builder gets its own [a, b] and the message keeps
             * its list as it was. Every in-place change in plain mode calls this first.
             */
            private void ensureDigActionIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    digAction_ = new ArrayList<DigAction>(digAction_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null in plain mode. Once set, it holds the list, and nested DigAction builders can
             * be edited in place through getDigActionBuilder.
             */
            private RepeatedFieldBuilderV3<
                    DigAction, DigAction.Builder, DigActionOrBuilder> digActionBuilder_;

            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public List<DigAction> getDigActionList() {
                // Plain mode returns a read-only wrapper, so callers cannot change the builder's
                // list through it.
                if (digActionBuilder_ == null) {
                    return Collections.unmodifiableList(digAction_);
                } else {
                    return digActionBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public int getDigActionCount() {
                if (digActionBuilder_ == null) {
                    // Reads the size from whichever mode is active; the answer is the same either
                    // way.
                    return digAction_.size();
                } else {
                    return digActionBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public DigAction getDigAction(int index) {
                if (digActionBuilder_ == null) {
                    // An index outside the current size throws IndexOutOfBoundsException in plain
                    // mode.
                    return digAction_.get(index);
                } else {
                    return digActionBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder setDigAction(
                    int index, DigAction value) {
                // Replaces the element at index. In plain mode null is refused and an unowned list
                // is copied before the write.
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
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder setDigAction(
                    int index, DigAction.Builder builderForValue) {
                // builderForValue is built immediately, so later edits to that builder do not
                // reach the stored element.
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
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder addDigAction(DigAction value) {
                // Appends at the end. In plain mode an unowned list is copied first, as
                // ensureDigActionIsMutable requires.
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
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder addDigAction(
                    int index, DigAction value) {
                // Inserts before index and shifts later elements along. index may equal the
                // current size, which appends.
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
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder addDigAction(
                    DigAction.Builder builderForValue) {
                // Builds the given builder now and appends the result, so later edits to
                // builderForValue are not seen.
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    digAction_.add(builderForValue.build());
                    onChanged();
                } else {
                    digActionBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder addDigAction(
                    int index, DigAction.Builder builderForValue) {
                if (digActionBuilder_ == null) {
                    ensureDigActionIsMutable();
                    // Builds builderForValue now and inserts the result at index.
                    digAction_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    digActionBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder addAllDigAction(
                    Iterable<? extends DigAction> values) {
                // Appends the values in iteration order in one step, calling onChanged once rather
                // than once per element.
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
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder clearDigAction() {
                // Plain mode resets to the shared empty list with the ownership bit cleared, the
                // same as clear does for this field.
                if (digActionBuilder_ == null) {
                    digAction_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    digActionBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public Builder removeDigAction(int index) {
                // Removes the element at index and shifts later elements down. In plain mode an
                // unowned list is copied first, so a built message keeps its elements.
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
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public DigAction.Builder getDigActionBuilder(
                    int index) {
                // Forces field-builder mode, because a nested builder that can be edited is
                // available only there. Edits to the returned builder appear in the next build of
                // this DigPeo.
                return getDigActionFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public DigActionOrBuilder getDigActionOrBuilder(
                    int index) {
                if (digActionBuilder_ == null) {
                    // In plain mode the stored message itself is returned, since it is also a
                    // DigActionOrBuilder.
                    return digAction_.get(index);
                } else {
                    return digActionBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public List<? extends DigActionOrBuilder>
            getDigActionOrBuilderList() {
                if (digActionBuilder_ != null) {
                    // In field-builder mode the list mixes built messages and live nested
                    // builders, whichever each position currently holds.
                    return digActionBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(digAction_);
                }
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public DigAction.Builder addDigActionBuilder() {
                // Appends an element that starts as the empty default DigAction and returns its
                // builder for filling in. This also forces field-builder mode.
                return getDigActionFieldBuilder().addBuilder(
                        DigAction.getDefaultInstance());
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public DigAction.Builder addDigActionBuilder(
                    int index) {
                // Inserts the empty element at index rather than at the end; otherwise the same as
                // addDigActionBuilder.
                return getDigActionFieldBuilder().addBuilder(
                        index, DigAction.getDefaultInstance());
            }
            /**
             * <code>repeated .DigAction digAction = 1;</code>
             */
            public List<DigAction.Builder>
            getDigActionBuilderList() {
                // Forces field-builder mode and returns a builder for every element, so each
                // action can be edited in place.
                return getDigActionFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    DigAction, DigAction.Builder, DigActionOrBuilder>
            getDigActionFieldBuilder() {
                // On the first call, switches to field-builder mode by handing the current list to
                // a new RepeatedFieldBuilderV3, along with whether this builder owns it, so the
                // field builder knows whether it must copy before changing it. digAction_ is then
                // set to null so plain-mode code no longer uses the old list.
                if (digActionBuilder_ == null) {
                    digActionBuilder_ = new RepeatedFieldBuilderV3<
                            DigAction, DigAction.Builder, DigActionOrBuilder>(
                            digAction_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    digAction_ = null;
                }
                return digActionBuilder_;
            }

            /**
             * Same String-or-ByteString storage as the message's theme, starting empty.
             */
            private Object theme_ = "";
            /**
             * <pre>
             *戏目主题
             * </pre>
             *
             * <code>string theme = 2;</code>
             * @return The theme.
             */
            public String getTheme() {
                // Decodes a ByteString theme once and caches the String.
                Object ref = theme_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    theme_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             *戏目主题
             * </pre>
             *
             * <code>string theme = 2;</code>
             * @return The bytes for theme.
             */
            public ByteString
            getThemeBytes() {
                // Encodes and caches the theme as UTF-8 bytes.
                Object ref = theme_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    theme_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             *戏目主题
             * </pre>
             *
             * <code>string theme = 2;</code>
             * @param value The theme to set.
             * @return This builder for chaining.
             */
            public Builder setTheme(
                    String value) {
                // Rejects null; clearTheme is the way to unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                theme_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             *戏目主题
             * </pre>
             *
             * <code>string theme = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTheme() {

                // Resets the theme to the default instance's empty string, so the built message
                // leaves field 2 out.
                theme_ = getDefaultInstance().getTheme();
                onChanged();
                return this;
            }
            /**
             * <pre>
             *戏目主题
             * </pre>
             *
             * <code>string theme = 2;</code>
             * @param value The bytes for theme to set.
             * @return This builder for chaining.
             */
            public Builder setThemeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Refuses bytes that are not valid UTF-8 with IllegalArgumentException.
                checkByteStringIsUtf8(value);

                theme_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the unknown fields that the next build will carry.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Combines the given unknown fields with those already held; mergeFrom(DigPeo)
                // relies on this.
                return super.mergeUnknownFields(unknownFields);
            }

        }

        // @@protoc_insertion_point(class_scope:DigPeo)
        private static final DigPeo DEFAULT_INSTANCE;
        static {
            // Shared empty DigPeo returned by getDefaultInstance and compared by identity in
            // toBuilder and mergeFrom.
            DEFAULT_INSTANCE = new DigPeo();
        }

        public static DigPeo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One parser reused by every static parse method. parsePartialFrom runs the stream
         * constructor without an initialization check.
         */
        private static final Parser<DigPeo>
                PARSER = new AbstractParser<DigPeo>() {
            @Override
            public DigPeo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DigPeo(input, extensionRegistry);
            }
        };

        public static Parser<DigPeo> parser() {
            return PARSER;
        }

        @Override
        public Parser<DigPeo> getParserForType() {
            return PARSER;
        }

        @Override
        public DigPeo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * All four are set once by the static initializer below. Both message classes read them from
     * getDescriptor and internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
            internal_static_DigPeo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_DigPeo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_DigAction_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_DigAction_fieldAccessorTable;

    /**
     * Returns the file-level descriptor, which exists only after the static initializer has run.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized schema of this file, split into string pieces that are joined when the
        // class loads. internalBuildGeneratedFileFrom parses it; nothing reads it by hand.
        String[] descriptorData = {
                "\n\017DigPeoRes.proto\032\031google/protobuf/any.p" +
                        "roto\"6\n\006DigPeo\022\035\n\tdigAction\030\001 \003(\0132\n.Dig" +
                        "Action\022\r\n\005theme\030\002 \001(\t\"e\n\tDigAction\022\r\n\005e" +
                        "ntry\030\001 \001(\t\022\017\n\007command\030\002 \001(\t\022\016\n\006replay\030\003" +
                        " \001(\t\022\016\n\006player\030\004 \001(\t\022\n\n\002no\030\005 \001(\t\022\014\n\004type" +
                        "\030\006 \001(\tB\013B\tDigPeoResb\006proto3"
        };
        // Builds the file descriptor with the descriptor of any.proto as its single dependency,
        // which must be resolvable when this class initializes.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                com.google.protobuf.AnyProto.getDescriptor(),
                        });
        // Message types are looked up by position: 0 is bound to DigPeo and 1 to DigAction, and
        // this order must match the serialized schema.
        internal_static_DigPeo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These camel-case names are what the accessor table turns into getter and setter lookups
        // such as getDigActionList and getTheme, so they must match the methods of DigPeo and its
        // Builder.
        internal_static_DigPeo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DigPeo_descriptor,
                new String[] { "DigAction", "Theme", });
        internal_static_DigAction_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // The six names must match the getters and setters of DigAction and its Builder, or
        // reflective access to those fields fails.
        internal_static_DigAction_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DigAction_descriptor,
                new String[] { "Entry", "Command", "Replay", "Player", "No", "Type", });
        com.google.protobuf.AnyProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
