/*
 * Holds one protobuf message type, Status, with five string fields and one int32 field, plus its
 * builder, its parser and the schema descriptor that reflection reads. Incoming bytes go through
 * PARSER, which calls the private stream constructor; that constructor fills fields tag by tag.
 * Outgoing bytes come from writeTo, and getSerializedSize computes their length ahead of time.
 * Builders start from DEFAULT_INSTANCE through toBuilder, gather values from setters or mergeFrom,
 * and buildPartial turns them into a new Status that has no setters. getDescriptor and
 * internalGetFieldAccessorTable read static fields that the outer class's static block assigns, so
 * that block has to run before either one is used.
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

/**
 * Static holder that is never instantiated. It groups Status, the StatusOrBuilder interface and
 * the shared descriptor state.
 */
public final class Response_6 {

    private Response_6(){}

    // Status
    /**
     * Protobuf type {@code Status}
     */
    public static final class Status extends
            GeneratedMessageV3 implements StatusOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Status.newBuilder() to construct.
        private Status(GeneratedMessageV3.Builder<?> builder) {
            // Called only from Builder.buildPartial, which copies each field value into the new
            // message right after this constructor returns.
            super(builder);
        }
        /**
         * Sets every field to its proto3 default, empty string or 0. DEFAULT_INSTANCE and the
         * parsing constructor both start from this state, so a field missing from the input reads
         * as "" or 0 and never as null.
         */
        private Status() {
            diskspace_ = "";
            useablespace_ = "";
            systemver_ = "";
            appver_ = "";
            hdmista_ = 0;
            nettype_ = "";
        }

        /**
         * Always returns the shared empty set. The parsing constructor skips unrecognized tags
         * instead of storing them, so nothing else is available to return.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads one message until the input ends (tag 0) or until skipField rejects an end-group
         * tag. Fields may arrive in any order, and a repeated tag overwrites the earlier value, so
         * the last occurrence of a field wins.
         */
        private Status(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Chains to the no-arg constructor first so that fields absent from the input keep
            // their empty or zero defaults.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type. Field 1
                    // with length-delimited type 2 gives 8 + 2 = 10, field 6 gives 48 + 2 = 50,
                    // and field 5 as a varint (type 0) gives 40.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 once the input is exhausted, and that ends the loop
                        // normally.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, so bad text aborts the parse instead of
                            // being stored.
                            String s = input.readStringRequireUtf8();

                            diskspace_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            useablespace_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            systemver_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            appver_ = s;
                            break;
                        }
                        // Tag 40 is field 5 with varint wire type. readInt32 keeps the low 32
                        // bits, so a negative value that was sent as a ten-byte varint reads back
                        // as the same negative int.
                        case 40: {

                            hdmista_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            nettype_ = s;
                            break;
                        }
                        // Field numbers this schema does not know are skipped and discarded.
                        // skipField returns false only for an end-group tag, and that also stops
                        // reading.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so that Builder.mergeFrom
                // can still merge the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O failures so callers see a single exception type that carries the
                // same partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        /**
         * Reading this static field forces Response_6 to initialize, so the descriptor is already
         * built when it is returned.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_Status_descriptor;
        }

        /**
         * Reflective builder calls such as setField and clearField go through this table.
         * ensureFieldAccessorsInitialized binds the accessor names to Status and Builder methods
         * on first use, and later calls reuse that binding.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_Status_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Status.class, Builder.class);
        }

        public static final int DISKSPACE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Each getter converts the value to the form it
         * needs and writes the result back as a cache. volatile makes that cached reference
         * visible to other threads reading the same message.
         */
        private volatile Object diskspace_;
        /**
         * <code>string diskspace = 1;</code>
         * @return The diskspace.
         */
        @Override
        public String getDiskspace() {
            // Reads the field once into a local, so a concurrent cache write cannot change its
            // type between the instanceof check and the cast.
            Object ref = diskspace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes as UTF-8 and keeps the String, so later calls skip decoding. Parsed
                // values already arrive as Strings, so this branch handles ByteStrings copied in
                // from a builder.
                String s = bs.toStringUtf8();
                diskspace_ = s;
                return s;
            }
        }
        /**
         * <code>string diskspace = 1;</code>
         * @return The bytes for diskspace.
         */
        @Override
        public ByteString
        getDiskspaceBytes() {
            // Encodes once and caches the ByteString. writeTo and getSerializedSize both call
            // this, so the String is not encoded again on each pass.
            Object ref = diskspace_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                diskspace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int USEABLESPACE_FIELD_NUMBER = 2;
        /**
         * Field 2, sent with tag 18. It uses the same String-or-ByteString caching as diskspace_.
         */
        private volatile Object useablespace_;
        /**
         * <code>string useablespace = 2;</code>
         * @return The useablespace.
         */
        @Override
        public String getUseablespace() {
            Object ref = useablespace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                useablespace_ = s;
                return s;
            }
        }
        /**
         * <code>string useablespace = 2;</code>
         * @return The bytes for useablespace.
         */
        @Override
        public ByteString
        getUseablespaceBytes() {
            Object ref = useablespace_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                useablespace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SYSTEMVER_FIELD_NUMBER = 3;
        /**
         * Field 3, sent with tag 26, cached the same way.
         */
        private volatile Object systemver_;
        /**
         * <code>string systemver = 3;</code>
         * @return The systemver.
         */
        @Override
        public String getSystemver() {
            Object ref = systemver_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                systemver_ = s;
                return s;
            }
        }
        /**
         * <code>string systemver = 3;</code>
         * @return The bytes for systemver.
         */
        @Override
        public ByteString
        getSystemverBytes() {
            Object ref = systemver_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                systemver_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int APPVER_FIELD_NUMBER = 4;
        /**
         * Field 4, sent with tag 34, cached the same way.
         */
        private volatile Object appver_;
        /**
         * <code>string appver = 4;</code>
         * @return The appver.
         */
        @Override
        public String getAppver() {
            Object ref = appver_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appver_ = s;
                return s;
            }
        }
        /**
         * <code>string appver = 4;</code>
         * @return The bytes for appver.
         */
        @Override
        public ByteString
        getAppverBytes() {
            Object ref = appver_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appver_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int HDMISTA_FIELD_NUMBER = 5;
        /**
         * A plain int needs no conversion cache. 0 is both the default and the value that writeTo
         * and getSerializedSize leave out.
         */
        private int hdmista_;
        /**
         * <code>int32 hdmista = 5;</code>
         * @return The hdmista.
         */
        @Override
        public int getHdmista() {
            return hdmista_;
        }

        public static final int NETTYPE_FIELD_NUMBER = 6;
        /**
         * Field 6, sent with tag 50, cached the same way as the other strings.
         */
        private volatile Object nettype_;
        /**
         * <code>string nettype = 6;</code>
         * @return The nettype.
         */
        @Override
        public String getNettype() {
            Object ref = nettype_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                nettype_ = s;
                return s;
            }
        }
        /**
         * <code>string nettype = 6;</code>
         * @return The bytes for nettype.
         */
        @Override
        public ByteString
        getNettypeBytes() {
            Object ref = nettype_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nettype_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Memo of the initialization check: -1 means not yet computed, 1 means initialized, 0
         * means not. Status declares no required fields, so the check always settles on 1.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Nothing can make a Status uninitialized. The first call records 1, and every later
            // call returns at the first test.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order and leaves out each string whose bytes are empty and
         * an hdmista of 0. As a result, a default Status serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Calling the bytes getter first also caches the encoded ByteString in diskspace_, so
            // writeString receives the already-encoded form.
            if (!getDiskspaceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, diskspace_);
            }
            if (!getUseablespaceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, useablespace_);
            }
            if (!getSystemverBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, systemver_);
            }
            if (!getAppverBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, appver_);
            }
            // A negative hdmista is written as a ten-byte varint, which is how int32 is encoded.
            if (hdmista_ != 0) {
                output.writeInt32(5, hdmista_);
            }
            if (!getNettypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, nettype_);
            }

        }

        /**
         * Cached in memoizedSize, where -1 means not computed. The emptiness and zero checks match
         * writeTo, so the size equals the bytes written. Example: a diskspace of four ASCII
         * characters alone gives 1 tag byte + 1 length byte + 4 = 6.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getDiskspaceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, diskspace_);
            }
            if (!getUseablespaceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, useablespace_);
            }
            if (!getSystemverBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, systemver_);
            }
            if (!getAppverBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, appver_);
            }
            // computeInt32Size counts the tag plus the varint. hdmista 1 costs 1 + 1 = 2 bytes,
            // while any negative value costs 1 + 10 = 11.
            if (hdmista_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, hdmista_);
            }
            if (!getNettypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, nettype_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field through the String getters. Two messages are therefore equal
         * even when one holds a field as a String and the other as a ByteString.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // A different type goes to the library's general comparison instead of failing the
            // cast below.
            if (!(obj instanceof Status)) {
                return super.equals(obj);
            }
            Status other = (Status) obj;

            if (!getDiskspace()
                    .equals(other.getDiskspace())) return false;
            if (!getUseablespace()
                    .equals(other.getUseablespace())) return false;
            if (!getSystemver()
                    .equals(other.getSystemver())) return false;
            if (!getAppver()
                    .equals(other.getAppver())) return false;
            if (getHdmista()
                    != other.getHdmista()) return false;
            if (!getNettype()
                    .equals(other.getNettype())) return false;
            return true;
        }

        /**
         * Memoized in memoizedHashCode, where 0 means not computed, so a hash that comes out as 0
         * is recomputed on every call. The hash starts at 41, becomes 19 * 41 = 779 plus the
         * descriptor hash, then mixes in each field number and value. It covers the same fields as
         * equals, so equal messages hash alike.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + DISKSPACE_FIELD_NUMBER;
            hash = (53 * hash) + getDiskspace().hashCode();
            hash = (37 * hash) + USEABLESPACE_FIELD_NUMBER;
            hash = (53 * hash) + getUseablespace().hashCode();
            hash = (37 * hash) + SYSTEMVER_FIELD_NUMBER;
            hash = (53 * hash) + getSystemver().hashCode();
            hash = (37 * hash) + APPVER_FIELD_NUMBER;
            hash = (53 * hash) + getAppver().hashCode();
            hash = (37 * hash) + HDMISTA_FIELD_NUMBER;
            hash = (53 * hash) + getHdmista();
            hash = (37 * hash) + NETTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getNettype().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom variant goes through PARSER, which builds the message with the stream
         * constructor and then applies the library's isInitialized check. That check always passes
         * for Status.
         */
        public static Status parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Status parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Status parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Status parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream variants use parseWithIOException, so a plain IOException from the stream
         * reaches the caller unwrapped.
         */
        public static Status parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Status parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Delimited parsing first reads a varint length and then exactly that many bytes, so
         * several messages can sit back to back on one stream. It returns null when the stream is
         * already at its end.
         */
        public static Status parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Status parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Status parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Status parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * DEFAULT_INSTANCE.toBuilder() returns a fresh empty Builder without running a merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies only the prototype's non-default fields, through mergeFrom(Status).
         */
        public static Builder newBuilder(Status prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Skips the merge for DEFAULT_INSTANCE because every field there already equals the
            // builder's initial value.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * A builder created with a parent reports its changes to that parent through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code Status}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                StatusOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return internal_static_Status_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_Status_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Status.class, Builder.class);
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
                if (Status.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets every field to the same defaults as the no-arg Status constructor, after the
             * superclass clears its own state. A new field added to Status must also be reset
             * here.
             */
            @Override
            public Builder clear() {
                super.clear();
                diskspace_ = "";

                useablespace_ = "";

                systemver_ = "";

                appver_ = "";

                hdmista_ = 0;

                nettype_ = "";

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return Response_6.internal_static_Status_descriptor;
            }

            @Override
            public Status getDefaultInstanceForType() {
                return Status.getDefaultInstance();
            }

            /**
             * Status.isInitialized always returns true, so the exception branch is never taken and
             * this returns the same as buildPartial.
             */
            @Override
            public Status build() {
                Status result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Status buildPartial() {
                // Copies the field references, String or ByteString, into a new message. Both
                // types are immutable and later setters replace the reference, so changing the
                // builder afterwards leaves the built message unchanged.
                Status result = new Status(this);
                result.diskspace_ = diskspace_;
                result.useablespace_ = useablespace_;
                result.systemver_ = systemver_;
                result.appver_ = appver_;
                result.hdmista_ = hdmista_;
                result.nettype_ = nettype_;
                onBuilt();
                return result;
            }

            /**
             * This override and the four after it only narrow the return type to Builder for
             * chaining. The behavior is the library's reflective one, keyed by field descriptor.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * Uses the typed merge when the argument is a Status. Any other Message goes to the
             * library's reflective merge, which checks that the descriptors match.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Status) {
                    return mergeFrom((Status)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: a field is copied only when it differs from its default, so "" and 0
             * in other never overwrite values already set here. Example: if this builder holds
             * appver "2" and other holds appver "" and nettype "abc", the merge leaves appver "2"
             * and sets nettype to "abc".
             */
            public Builder mergeFrom(Status other) {
                // Identity check against the shared default: merging it would change nothing, so
                // the method returns at once.
                if (other == Status.getDefaultInstance()) return this;
                if (!other.getDiskspace().isEmpty()) {
                    // Copies the raw reference as it is, String or ByteString, with no conversion.
                    diskspace_ = other.diskspace_;
                    onChanged();
                }
                if (!other.getUseablespace().isEmpty()) {
                    useablespace_ = other.useablespace_;
                    onChanged();
                }
                if (!other.getSystemver().isEmpty()) {
                    systemver_ = other.systemver_;
                    onChanged();
                }
                if (!other.getAppver().isEmpty()) {
                    appver_ = other.appver_;
                    onChanged();
                }
                if (other.getHdmista() != 0) {
                    // Goes through setHdmista, which also calls onChanged.
                    setHdmista(other.getHdmista());
                }
                if (!other.getNettype().isEmpty()) {
                    nettype_ = other.nettype_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            /**
             * No field is required, so any builder state can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole Status from input and merges it into this builder. On a parse error,
             * the finally block still merges the fields read before the failure, and then the
             * exception continues to the caller.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Status parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Status) e.getUnfinishedMessage();
                    // unwrapIOException returns the original IOException when the parse error
                    // wraps one; otherwise it returns the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as "" to match the message default. It holds a String after setDiskspace, a
             * ByteString after setDiskspaceBytes, and either type after a merge.
             */
            private Object diskspace_ = "";
            /**
             * <code>string diskspace = 1;</code>
             * @return The diskspace.
             */
            @Override
            public String getDiskspace() {
                // Tests for the ByteString case first, the reverse order of the message getter,
                // but the result and the caching are the same.
                Object ref = diskspace_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    diskspace_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string diskspace = 1;</code>
             * @return The bytes for diskspace.
             */
            @Override
            public ByteString
            getDiskspaceBytes() {
                Object ref = diskspace_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    diskspace_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string diskspace = 1;</code>
             * @param value The diskspace to set.
             * @return This builder for chaining.
             */
            public Builder setDiskspace(
                    String value) {
                // Proto3 strings have no null value. To reset the field, use clearDiskspace or
                // pass "".
                if (value == null) {
                    throw new NullPointerException();
                }

                diskspace_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string diskspace = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearDiskspace() {

                // Resets to the default instance's value, which the no-arg Status constructor sets
                // to "".
                diskspace_ = Status.getDefaultInstance().getDiskspace();
                onChanged();
                return this;
            }
            /**
             * <code>string diskspace = 1;</code>
             * @param value The bytes for diskspace to set.
             * @return This builder for chaining.
             */
            public Builder setDiskspaceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException on invalid UTF-8, so the builder never holds
                // bytes that getDiskspace could not decode.
                checkByteStringIsUtf8(value);

                diskspace_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 2, with the same null rule, UTF-8 check and caching as diskspace_ in this
             * builder.
             */
            private Object useablespace_ = "";
            /**
             * <code>string useablespace = 2;</code>
             * @return The useablespace.
             */
            @Override
            public String getUseablespace() {
                Object ref = useablespace_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    useablespace_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string useablespace = 2;</code>
             * @return The bytes for useablespace.
             */
            @Override
            public ByteString
            getUseablespaceBytes() {
                Object ref = useablespace_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    useablespace_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string useablespace = 2;</code>
             * @param value The useablespace to set.
             * @return This builder for chaining.
             */
            public Builder setUseablespace(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                useablespace_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string useablespace = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUseablespace() {

                useablespace_ = Status.getDefaultInstance().getUseablespace();
                onChanged();
                return this;
            }
            /**
             * <code>string useablespace = 2;</code>
             * @param value The bytes for useablespace to set.
             * @return This builder for chaining.
             */
            public Builder setUseablespaceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                useablespace_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 3, handled the same way as the other builder strings.
             */
            private Object systemver_ = "";
            /**
             * <code>string systemver = 3;</code>
             * @return The systemver.
             */
            @Override
            public String getSystemver() {
                Object ref = systemver_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    systemver_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string systemver = 3;</code>
             * @return The bytes for systemver.
             */
            @Override
            public ByteString
            getSystemverBytes() {
                Object ref = systemver_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    systemver_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string systemver = 3;</code>
             * @param value The systemver to set.
             * @return This builder for chaining.
             */
            public Builder setSystemver(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                systemver_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string systemver = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSystemver() {

                systemver_ = Status.getDefaultInstance().getSystemver();
                onChanged();
                return this;
            }
            /**
             * <code>string systemver = 3;</code>
             * @param value The bytes for systemver to set.
             * @return This builder for chaining.
             */
            public Builder setSystemverBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                systemver_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 4, handled the same way as the other builder strings.
             */
            private Object appver_ = "";
            /**
             * <code>string appver = 4;</code>
             * @return The appver.
             */
            @Override
            public String getAppver() {
                Object ref = appver_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appver_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string appver = 4;</code>
             * @return The bytes for appver.
             */
            @Override
            public ByteString
            getAppverBytes() {
                Object ref = appver_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appver_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string appver = 4;</code>
             * @param value The appver to set.
             * @return This builder for chaining.
             */
            public Builder setAppver(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appver_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string appver = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAppver() {

                appver_ = Status.getDefaultInstance().getAppver();
                onChanged();
                return this;
            }
            /**
             * <code>string appver = 4;</code>
             * @param value The bytes for appver to set.
             * @return This builder for chaining.
             */
            public Builder setAppverBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appver_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 5. As an int field it starts at 0, which matches the message default.
             */
            private int hdmista_ ;
            /**
             * <code>int32 hdmista = 5;</code>
             * @return The hdmista.
             */
            @Override
            public int getHdmista() {
                return hdmista_;
            }
            /**
             * <code>int32 hdmista = 5;</code>
             * @param value The hdmista to set.
             * @return This builder for chaining.
             */
            public Builder setHdmista(int value) {

                // No range check is done: any int32 is accepted, including negatives, which cost
                // 11 bytes when written.
                hdmista_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 hdmista = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearHdmista() {

                // 0 is the proto3 default, so this has the same effect as setHdmista(0) and makes
                // writeTo leave field 5 out.
                hdmista_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 6, handled the same way as the other builder strings.
             */
            private Object nettype_ = "";
            /**
             * <code>string nettype = 6;</code>
             * @return The nettype.
             */
            @Override
            public String getNettype() {
                Object ref = nettype_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    nettype_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string nettype = 6;</code>
             * @return The bytes for nettype.
             */
            @Override
            public ByteString
            getNettypeBytes() {
                Object ref = nettype_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    nettype_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string nettype = 6;</code>
             * @param value The nettype to set.
             * @return This builder for chaining.
             */
            public Builder setNettype(
                    String value) {
                // Uses the same null rule as the other string setters. An empty string is allowed
                // and makes writeTo leave field 6 out.
                if (value == null) {
                    throw new NullPointerException();
                }

                nettype_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string nettype = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearNettype() {

                nettype_ = Status.getDefaultInstance().getNettype();
                onChanged();
                return this;
            }
            /**
             * <code>string nettype = 6;</code>
             * @param value The bytes for nettype to set.
             * @return This builder for chaining.
             */
            public Builder setNettypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                nettype_ = value;
                onChanged();
                return this;
            }
            /**
             * This builder does not keep unknown fields, which matches Status.getUnknownFields
             * always returning the empty set.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * Single shared empty message. newBuilder and toBuilder's shortcut use it, mergeFrom
         * compares against it by identity, and the clear methods read their defaults from it.
         */
        private static final Status DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Status();
        }

        public static Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser shared by every parseFrom method and by Builder.mergeFrom. parsePartialFrom
         * returns the message without running the initialization check.
         */
        private static final Parser<Status>
                PARSER = new AbstractParser<Status>() {
            @Override
            public Status parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Status(input, extensionRegistry);
            }
        };

        public static Parser<Status> parser() {
            return PARSER;
        }

        @Override
        public Parser<Status> getParserForType() {
            return PARSER;
        }

        @Override
        public Status getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
    // Status

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Widens to the lite overload, whose body is empty, so nothing is registered.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Both are assigned once in the static block below. Status and Builder read them for
     * descriptor lookups and reflection.
     */
    private static final Descriptors.Descriptor internal_static_Status_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Status_fieldAccessorTable;

    /**
     * Set by the assigner callback while the file descriptor is being built.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema of the .proto file, split across literals only to keep lines short.
        // The parsing, writing and accessor code must stay in step with it, because reflection
        // reads field numbers and types from it.
        String[] descriptorData = {
                "\n\020Response_6.proto\"v\n\006Status\022\021\n\tdiskspace\030\001 \001(\t\022\024\n\014us" +
                        "eablespace\030\002 \001(\t\022\021\n\tsystemver\030\003 \001(\t\022\016\n\006a" +
                        "ppver\030\004 \001(\t\022\017\n\007hdmista\030\005 \001(\005\022\017\n\007nettype\030" +
                        "\006 \001(\tB\fB\nResponse_6b\006proto3"
        };
        // The library passes the finished FileDescriptor to this callback. Returning null means no
        // extension registry is needed.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The empty dependency array means this schema imports no other files.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        }, assigner);
        // Status is taken as message type index 0 of the built file descriptor.
        internal_static_Status_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The accessor table turns these camel-case names into getX, setX and clearX method
        // lookups and pairs them with the descriptor's fields by position, so the order must
        // follow field numbers 1 to 6.
        String[] internal_static_Status_descriptorData = {"Diskspace", "Useablespace", "Systemver", "Appver", "Hdmista", "Nettype" };
        internal_static_Status_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Status_descriptor,
                internal_static_Status_descriptorData);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both Status and Status.Builder, so code that only reads fields
     * can accept either one.
     */
    public interface StatusOrBuilder extends MessageOrBuilder {
        String getAppver();

        ByteString getAppverBytes();

        String getDiskspace();

        ByteString getDiskspaceBytes();

        int getHdmista();

        String getNettype();

        ByteString getNettypeBytes();

        String getSystemver();

        ByteString getSystemverBytes();

        String getUseablespace();

        ByteString getUseablespaceBytes();
    }

}
