/*
 * Defines a protobuf message, SyncSet, with two string fields, synPlay (field 1) and extPlay
 * (field 2), plus its builder, a read-only interface shared by both, and the static descriptor
 * state they rely on. Bytes come in through PARSER, which runs a private constructor that reads
 * wire tags into the two fields and keeps any other tags as unknown fields. Builders carry values
 * into new instances through buildPartial, and writeTo and getSerializedSize turn an instance back
 * into bytes. Each string field holds either a String or a ByteString and switches form lazily
 * when the other form is asked for. Reflective access works through the descriptor and accessor
 * table that the outer static initializer fills in.
 */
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class with no instances; it owns the file descriptor and the SyncSet descriptor and
 * accessor table that the nested types look up.
 */
public final class SyncSetRes {

    /**
     * Assigned once in the static initializer at the end of the class, so it stays null until
     * class initialization has finished.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * The SyncSet message descriptor, taken as the first message type of the file descriptor.
     */
    private static final Descriptors.Descriptor internal_static_SyncSet_descriptor;
    /**
     * Maps the descriptor's fields to the SyncSet and Builder accessors for reflective get and
     * set; it is bound lazily by ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SyncSet_fieldAccessorTable;

    private SyncSetRes() {
    }

    /**
     * Registers all extensions from the specified ExtensionRegistry.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        // The cast selects the ExtensionRegistryLite overload, which has an empty body, so nothing
        // is added to the registry.
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Empty because the file declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Protobuf type {@code SyncSet}
     */
    public static final class SyncSet extends GeneratedMessageV3 implements SyncSetOrBuilder {
        /**
         * Shared empty instance with both strings set to ""; toBuilder and Builder.mergeFrom
         * compare against it by identity to skip work.
         */
        private static final SyncSet DEFAULT_INSTANCE;
        /**
         * The field numbers are mixed into hashCode, so the two fields add different amounts even
         * when they hold equal strings.
         */
        public static final int EXTPLAY_FIELD_NUMBER = 2;
        public static final int SYNPLAY_FIELD_NUMBER = 1;
        /**
         * Every parseFrom variant goes through this parser, and its parsePartialFrom simply runs
         * the stream-reading constructor.
         */
        private static final Parser<SyncSet> PARSER = new AbstractParser<SyncSet>() {
            @Override
            public SyncSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SyncSet(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * <code>string extPlay = 2;</code>
         */
        private volatile Object extPlay_;
        /**
         * Caches isInitialized: -1 means not yet checked and 1 means initialized.
         */
        private byte memoizedIsInitialized;
        /**
         * <code>string synPlay = 1;</code>
         */
        private volatile Object synPlay_;

        static {
            DEFAULT_INSTANCE = new SyncSet();
        }

        /**
         * Used by buildPartial, which copies the builder's field values into the new instance
         * right after this call.
         */
        private SyncSet(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = (byte) -1;
        }

        /**
         * Starts both fields at the proto3 string default "", which writeTo treats as absent.
         */
        private SyncSet() {
            memoizedIsInitialized = (byte) -1;

            synPlay_ = "";
            extPlay_ = "";
        }

        /**
         * Lets the base class create fresh empty instances through the default constructor.
         */
        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new SyncSet();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads tags until end of input. A tag is (field number << 3) | wire type, so 10 is 1 << 3
         * | 2 (synPlay, length-delimited) and 18 is 2 << 3 | 2 (extPlay). A repeated tag
         * overwrites the earlier value, so the last occurrence wins.
         */
        private SyncSet(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // The registry must be non-null even though this message has no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Rejects bytes that are not valid UTF-8 by throwing
                            // InvalidProtocolBufferException, so the field always holds a decoded
                            // String after a parse.
                            synPlay_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            extPlay_ = input.readStringRequireUtf8();
                            break;
                        }
                        default: {
                            // parseUnknownField keeps the tag and its value in unknownFields; it
                            // returns false on an end-group tag, which also stops the loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }

                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message to the exception so Builder.mergeFrom can
                // recover whatever was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the unfinished message has its unknown fields set before
                // the exception reaches the caller.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor that the outer static initializer resolved.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return SyncSetRes.internal_static_SyncSet_descriptor;
        }

        public static SyncSet.Builder newBuilder() {
            // toBuilder on the default instance returns a new empty Builder without merging
            // anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SyncSet.Builder newBuilder(SyncSet prototype) {
            // Starts from an empty builder and copies the prototype's non-empty fields and its
            // unknown fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SyncSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Exposes the shared PARSER so callers can parse without going through the static helpers.
         */
        public static Parser<SyncSet> parser() {
            return PARSER;
        }

        public static SyncSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncSet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncSet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException throws the underlying IOException itself instead of wrapping it in
         * InvalidProtocolBufferException.
         */
        public static SyncSet parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SyncSet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * messages can share one stream.
         */
        public static SyncSet parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SyncSet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SyncSet parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SyncSet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SyncSet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncSet parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Binds the accessor table to the SyncSet and Builder classes the first time a reflective
         * call needs it.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SyncSetRes.internal_static_SyncSet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SyncSet.class, SyncSet.Builder.class);
        }

        /**
         * <code>string extPlay = 2;</code>
         */
        public String getExtPlay() {
            // The field is a String after parsing or after setExtPlay, and a ByteString after
            // getExtPlayBytes or setExtPlayBytes. The decoded String replaces the ByteString, so
            // later calls skip decoding. The field is volatile, so another thread sees one form or
            // the other, and both hold the same text.
            Object ref = extPlay_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            extPlay_ = s;
            return s;
        }

        /**
         * <code>string extPlay = 2;</code>
         */
        public ByteString getExtPlayBytes() {
            // Mirrors getExtPlay: it encodes the String to UTF-8 once and caches the ByteString in
            // its place. Alternating calls to the two getters convert on each switch.
            Object ref = extPlay_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                extPlay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * SyncSet has no required fields, so the first call stores 1 and every later call returns
         * true from the cache.
         */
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
         * <code>string synPlay = 1;</code>
         */
        public String getSynPlay() {
            Object ref = synPlay_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            synPlay_ = s;
            return s;
        }

        /**
         * <code>string synPlay = 1;</code>
         */
        public ByteString getSynPlayBytes() {
            Object ref = synPlay_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                synPlay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty strings are skipped as the proto3 default. Fields go out in field-number
            // order, followed by any unknown fields, and writeString accepts either stored form.
            if (!getSynPlayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, synPlay_);
            }
            if (!getExtPlayBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, extPlay_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation. For example, synPlay "ab" with an
            // empty extPlay and no unknown fields gives 1 tag byte + 1 length byte + 2 data bytes
            // = 4.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getSynPlayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, synPlay_);
            }
            if (!getExtPlayBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, extPlay_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        protected SyncSet.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SyncSet.Builder(parent);
        }

        public SyncSet.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Compares the decoded strings, so a String field and a ByteString field with the same
         * UTF-8 text are equal. Any other type is handed to the base equals.
         */
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SyncSet)) {
                return super.equals(obj);
            }
            SyncSet other = (SyncSet) obj;

            if (!getSynPlay()
                    .equals(other.getSynPlay())) return false;
            if (!getExtPlay()
                    .equals(other.getExtPlay())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        public int hashCode() {
            // A zero memo means not yet computed, so a hash that works out to 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor, each field number with its value, and the unknown fields
            // through fixed multipliers, using the same values that equals compares.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + SYNPLAY_FIELD_NUMBER;
            hash = (53 * hash) + getSynPlay().hashCode();
            hash = (37 * hash) + EXTPLAY_FIELD_NUMBER;
            hash = (53 * hash) + getExtPlay().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public SyncSet.Builder toBuilder() {
            // Copying from the default instance would add nothing, so it gets a plain new Builder.
            return this == DEFAULT_INSTANCE
                    ? new SyncSet.Builder() : new SyncSet.Builder().mergeFrom(this);
        }

        /**
         * Same shared empty instance that getDefaultInstance returns.
         */
        public SyncSet getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same PARSER that parser() returns.
         */
        public Parser<SyncSet> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code SyncSet}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<SyncSet.Builder> implements SyncSetOrBuilder {
            /**
             * <code>string extPlay = 2;</code>
             */
            private Object extPlay_ = "";
            /**
             * <code>string synPlay = 1;</code>
             */
            private Object synPlay_ = "";

            /**
             * Builder fields start at "" from their initializers, matching the default instance.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used by newBuilderForType(parent), so changes can be reported to an enclosing
             * builder through onChanged.
             */
            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Same descriptor object that SyncSet.getDescriptor returns.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return SyncSetRes.internal_static_SyncSet_descriptor;
            }

            /**
             * Binds the shared accessor table the same way the message's own override does.
             */
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SyncSetRes.internal_static_SyncSet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SyncSet.class, SyncSet.Builder.class);
            }

            /**
             * SyncSet has no message-typed fields, so there are no nested field builders to create
             * here.
             */
            private void maybeForceBuilderInitialization() {
                if (SyncSet.alwaysUseFieldBuilders) {
                }
            }

            /**
             * <code>string extPlay = 2;</code>
             */
            public String getExtPlay() {
                // Same lazy decode-and-cache as SyncSet.getExtPlay, applied to the builder's own
                // field.
                Object ref = extPlay_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    extPlay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string extPlay = 2;</code>
             */
            public ByteString getExtPlayBytes() {
                // Encodes the builder's String value once and keeps the ByteString in its place.
                Object ref = extPlay_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    extPlay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string synPlay = 1;</code>
             */
            public String getSynPlay() {
                // Decodes a ByteString value once and keeps the String in its place.
                Object ref = synPlay_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    synPlay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string synPlay = 1;</code>
             */
            public ByteString getSynPlayBytes() {
                // Same caching as getExtPlayBytes, for synPlay.
                Object ref = synPlay_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    synPlay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * A SyncSet goes to the typed merge. Any other Message goes to the base class's
             * descriptor-based merge.
             */
            public SyncSet.Builder mergeFrom(Message other) {
                if (other instanceof SyncSet) {
                    return mergeFrom((SyncSet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Follows proto3 merge rules: only non-empty source strings overwrite. For example, a
             * builder with synPlay "x" merged with a message whose synPlay is "" keeps "x". The
             * stored object is copied as is, without converting between String and ByteString.
             */
            public SyncSet.Builder mergeFrom(SyncSet other) {
                if (other == SyncSet.getDefaultInstance()) return this;
                if (!other.getSynPlay().isEmpty()) {
                    synPlay_ = other.synPlay_;
                    onChanged();
                }
                if (!other.getExtPlay().isEmpty()) {
                    extPlay_ = other.extPlay_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges the parsed message in the finally block, so on a parse error the fields read
             * before the failure are still merged before the exception is rethrown.
             */
            public SyncSet.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SyncSet parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SyncSet) e.getUnfinishedMessage();
                    // unwrapIOException returns the wrapped IOException if there is one, otherwise
                    // the exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string synPlay = 1;</code>
             */
            public SyncSet.Builder setSynPlay(
                    String value) {
                // Null is rejected, while "" is accepted and has the same effect as clearSynPlay.
                if (value == null) {
                    throw new NullPointerException();
                }

                synPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string synPlay = 1;</code>
             */
            public SyncSet.Builder clearSynPlay() {

                // Resets to the default instance's value "", which writeTo then leaves out.
                synPlay_ = getDefaultInstance().getSynPlay();
                onChanged();
                return this;
            }

            /**
             * <code>string extPlay = 2;</code>
             */
            public SyncSet.Builder setExtPlay(
                    String value) {
                // Null is rejected. An empty string is stored and later skipped on write.
                if (value == null) {
                    throw new NullPointerException();
                }

                extPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string extPlay = 2;</code>
             */
            public SyncSet.Builder clearExtPlay() {

                // Resets to "", the default instance's value.
                extPlay_ = getDefaultInstance().getExtPlay();
                onChanged();
                return this;
            }

            /**
             * Overridden only to return the Builder type for chaining.
             */
            public final SyncSet.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * <code>string synPlay = 1;</code>
             */
            public SyncSet.Builder setSynPlayBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Throws if the bytes are not valid UTF-8, so the field never holds a ByteString
                // that getSynPlay cannot decode.
                SyncSet.checkByteStringIsUtf8(value);
                synPlay_ = value;
                onChanged();
                return this;
            }

            /**
             * Overridden only to return the Builder type. The typed mergeFrom uses it to carry
             * over the other message's unknown fields.
             */
            public final SyncSet.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * <code>string extPlay = 2;</code>
             */
            public SyncSet.Builder setExtPlayBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Same UTF-8 check as setSynPlayBytes, so getExtPlay can always decode the value.
                SyncSet.checkByteStringIsUtf8(value);
                extPlay_ = value;
                onChanged();
                return this;
            }

            public SyncSet.Builder clear() {
                // The base clear drops unknown fields. The two strings are then reset by hand,
                // since the base class does not know these fields.
                super.clear();
                synPlay_ = "";

                extPlay_ = "";

                return this;
            }

            /**
             * The descriptor used by reflective field access on the builder.
             */
            public Descriptors.Descriptor getDescriptorForType() {
                return SyncSetRes.internal_static_SyncSet_descriptor;
            }

            /**
             * The shared empty SyncSet, the same object getDefaultInstance returns.
             */
            public SyncSet getDefaultInstanceForType() {
                return SyncSet.getDefaultInstance();
            }

            public SyncSet build() {
                // isInitialized always succeeds for this type because it has no required fields,
                // so the check passes.
                SyncSet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public SyncSet buildPartial() {
                // The new message shares the builder's stored String or ByteString objects. Both
                // kinds are immutable, so later builder changes do not affect it.
                SyncSet result = new SyncSet(this);
                result.synPlay_ = synPlay_;
                result.extPlay_ = extPlay_;
                onBuilt();
                return result;
            }

            /**
             * Overridden only to narrow the return type.
             */
            public SyncSet.Builder clone() {
                return super.clone();
            }

            /**
             * Delegates to the base class's reflective setter, which uses the accessor table, and
             * narrows the return type.
             */
            public SyncSet.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            /**
             * Reflective clear through the accessor table, with the return type narrowed.
             */
            public SyncSet.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * The message declares no oneof, so this only narrows the return type.
             */
            public SyncSet.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            /**
             * Delegates to the base class. Both fields are singular, so there are no repeated
             * fields here.
             */
            public SyncSet.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            /**
             * Delegates to the base class and narrows the return type.
             */
            public SyncSet.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
        }
    }

    /**
     * Read-only view implemented by both SyncSet and its Builder, so callers can read either one
     * through the same getters.
     */
    public interface SyncSetOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string extPlay = 2;</code>
         */
        String getExtPlay();

        /**
         * <code>string extPlay = 2;</code>
         */
        ByteString getExtPlayBytes();

        /**
         * <code>string synPlay = 1;</code>
         */
        String getSynPlay();

        /**
         * <code>string synPlay = 1;</code>
         */
        ByteString getSynPlayBytes();
    }

    static {
        // Serialized file descriptor data, passed unchanged to the descriptor builder below.
        String[] descriptorData = {
                "\n\020SyncSetRes.proto\"+\n\007SyncSet\022\017\n\007synPlay\030\001 \001(\t\022" + '\017' + "\n\007extPlay\030\002 \001(\tB\014B\n" + "SyncSetRes" + 'b' + "\006proto3"};
        // Builds the file descriptor with an empty dependency array and stores it before the two
        // lines below read it back through getDescriptor.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        });
        // The file defines SyncSet as its first message type, so index 0 selects it.
        internal_static_SyncSet_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case field names that the table uses to find getSynPlay,
        // setSynPlay and the other accessors. They are listed in field order.
        internal_static_SyncSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_SyncSet_descriptor,
                new String[]{"SynPlay", "ExtPlay",});
    }
}
