/*
 * Defines three protobuf message types and their builders: a container holding two repeated lists,
 * one of records with three strings and an int64, and one of totals that add an int32 and a second
 * int64. Each message is immutable once built, and each one comes either from its private parsing
 * constructor, reached only through its static PARSER, or from Builder.buildPartial. Each has a
 * DEFAULT_INSTANCE that starts every newBuilder() call. Builders keep lists in a copy-on-write
 * scheme tracked by bit flags, and can switch to per-element nested builders. The static block at
 * the end builds the shared descriptors and field accessor tables that reflection and
 * getDescriptor read.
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
import com.google.protobuf.Internal;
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
 * The outer class is only a namespace: its constructor is private and it holds the three nested
 * message types and the descriptor state built in the static block at the bottom.
 */
public final class PlayRecordsRes {
    private PlayRecordsRes() {
    }

    /**
     * Nothing is registered here, so calling it leaves the registry exactly as it was.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Casts the full registry to its lite form and delegates, so both overloads leave the registry
     * unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * The read-only view shared by PlayRecords and PlayRecords.Builder, so calling code can read
     * both lists without knowing whether it holds a finished message or a builder still being
     * filled in.
     */
    public interface PlayRecordsOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        List<PlayRecord>
        getPlayRecordList();

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        PlayRecord getPlayRecord(int index);

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        int getPlayRecordCount();

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        List<? extends PlayRecordOrBuilder>
        getPlayRecordOrBuilderList();

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        PlayRecordOrBuilder getPlayRecordOrBuilder(
                int index);

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        List<PlayRecordTotal>
        getPlayRecordTotalList();

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        PlayRecordTotal getPlayRecordTotal(int index);

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        int getPlayRecordTotalCount();

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        List<? extends PlayRecordTotalOrBuilder>
        getPlayRecordTotalOrBuilderList();

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        PlayRecordTotalOrBuilder getPlayRecordTotalOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code PlayRecords}
     */
    public static final class PlayRecords extends
            GeneratedMessageV3 implements
            PlayRecordsOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use PlayRecords.newBuilder() to construct.
        private PlayRecords(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes the builder's unknown fields; buildPartial assigns the
            // two list fields on the new object right after this returns.
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE, for newInstance and as the first step of the parsing
         * constructor; both lists start as the shared immutable empty list, so a message with no
         * entries allocates no list of its own.
         */
        private PlayRecords() {
            playRecord_ = Collections.emptyList();
            playRecordTotal_ = Collections.emptyList();
        }

        /**
         * The protobuf runtime calls this when it needs a blank instance of this type; the
         * parameter only selects this overload and is never read.
         */
        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new PlayRecords();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the input ends (tag 0) or parseUnknownField reports an end-group tag,
         * appending each embedded message to its list in arrival order. Entries of the same field
         * need not be adjacent on the wire: tags 10, 18, 10 still leave two records and one total.
         */
        private PlayRecords(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry before any bytes are read, instead of failing partway
            // through a nested readMessage call.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records that playRecord_ has been replaced by a fresh ArrayList during this
            // parse, and bit 0x2 records the same for playRecordTotal_; the finally block reads
            // these bits to freeze only the lists created here.
            int mutable_bitField0_ = 0;
            // Collects fields whose tags this type does not handle, so they are kept on the
            // message and written back out by writeTo.
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type; readTag
                    // returns 0 once the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire
                        // type; each occurrence carries one complete PlayRecord.
                        case 10: {
                            // Only the first occurrence swaps the shared empty list for a mutable
                            // one. For example, three tag-10 entries allocate one ArrayList and
                            // leave three records in it.
                            if (((mutable_bitField0_ & 0x00000001) == 0)) {
                                playRecord_ = new ArrayList<PlayRecord>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads a length prefix, limits the stream to that many
                            // bytes, and runs PlayRecord's own parser over them, passing the same
                            // registry down.
                            playRecord_.add(
                                    input.readMessage(PlayRecord.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2, meaning field 2, length-delimited; it follows
                        // the same lazy-allocation pattern as field 1 but uses bit 0x2.
                        case 18: {
                            if (((mutable_bitField0_ & 0x00000002) == 0)) {
                                playRecordTotal_ = new ArrayList<PlayRecordTotal>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            playRecordTotal_.add(
                                    input.readMessage(PlayRecordTotal.parser(), extensionRegistry));
                            break;
                        }
                        // Any other tag goes to the unknown-field set, including a known field
                        // number sent with a different wire type, such as tag 8 (field 1 as a
                        // varint). parseUnknownField returns false only for an end-group tag,
                        // which ends the loop.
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
                // Attaches this half-filled message to the exception so Builder.mergeFrom can
                // recover the entries already read; the finally block still runs before the
                // exception leaves, so the attached object gets frozen lists and its unknown
                // fields.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped because the constructor declares only
                // InvalidProtocolBufferException; the partial message is attached in the same way.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Lists created during this parse are wrapped so getters can return them directly
                // without copying. A list that was never touched is still Collections.emptyList,
                // which is already immutable, so its bit is clear and it is skipped.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    playRecord_ = Collections.unmodifiableList(playRecord_);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    playRecordTotal_ = Collections.unmodifiableList(playRecordTotal_);
                }
                // Runs on both the success and failure paths, so even a partial message carries
                // the unknown fields read before the error.
                this.unknownFields = unknownFields.build();
                // The library step that freezes extension data; this class extends
                // GeneratedMessageV3 rather than an extendable message, so there is no extension
                // data to freeze.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message-type descriptor at index 0 of the file descriptor; it is assigned in
         * the outer static block, which runs when the outer class is initialised.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PlayRecordsRes.internal_static_PlayRecords_descriptor;
        }

        /**
         * The table maps each descriptor field to its typed getter and builder methods by name,
         * for reflective calls such as getField and setField; ensureFieldAccessorsInitialized
         * resolves those methods on first use against these two classes.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PlayRecordsRes.internal_static_PlayRecords_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PlayRecords.class, Builder.class);
        }

        /**
         * Field number 1 is why the parser matches tag 10 ((1 << 3) | 2) for this list.
         */
        public static final int PLAYRECORD_FIELD_NUMBER = 1;
        /**
         * Never modified after construction: it is either Collections.emptyList or an unmodifiable
         * wrapper, set by the parsing constructor or by Builder.buildPartial.
         */
        private List<PlayRecord> playRecord_;

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        @Override
        public List<PlayRecord> getPlayRecordList() {
            // Returned without a copy because nothing can modify the list through this reference;
            // a caller that tries to add gets UnsupportedOperationException.
            return playRecord_;
        }

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        @Override
        public List<? extends PlayRecordOrBuilder>
        getPlayRecordOrBuilderList() {
            // The same list object seen through the OrBuilder element type; a finished message
            // holds no nested builders, so every element is a PlayRecord.
            return playRecord_;
        }

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        @Override
        public int getPlayRecordCount() {
            return playRecord_.size();
        }

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        @Override
        public PlayRecord getPlayRecord(int index) {
            // Valid indexes run from 0 to getPlayRecordCount() - 1; any other index throws
            // IndexOutOfBoundsException from the list.
            return playRecord_.get(index);
        }

        /**
         * <code>repeated .PlayRecord playRecord = 1;</code>
         */
        @Override
        public PlayRecordOrBuilder getPlayRecordOrBuilder(
                int index) {
            return playRecord_.get(index);
        }

        /**
         * Field number 2 is why the parser matches tag 18 ((2 << 3) | 2) for this list.
         */
        public static final int PLAYRECORDTOTAL_FIELD_NUMBER = 2;
        /**
         * Kept immutable in the same way as playRecord_, with the builder's bit 0x2 playing the
         * role of bit 0x1.
         */
        private List<PlayRecordTotal> playRecordTotal_;

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        @Override
        public List<PlayRecordTotal> getPlayRecordTotalList() {
            return playRecordTotal_;
        }

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        @Override
        public List<? extends PlayRecordTotalOrBuilder>
        getPlayRecordTotalOrBuilderList() {
            return playRecordTotal_;
        }

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        @Override
        public int getPlayRecordTotalCount() {
            return playRecordTotal_.size();
        }

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        @Override
        public PlayRecordTotal getPlayRecordTotal(int index) {
            return playRecordTotal_.get(index);
        }

        /**
         * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
         */
        @Override
        public PlayRecordTotalOrBuilder getPlayRecordTotalOrBuilder(
                int index) {
            return playRecordTotal_.get(index);
        }

        /**
         * Caches the isInitialized answer: -1 means not yet checked and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // None of the three types declares a required field, so the check has nothing to test;
            // it stores 1 and returns true, and later calls return from the cache.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes every field-1 entry, then every field-2 entry, then the unknown fields, each
         * entry as tag, length and body. Nested lengths come from each entry's getSerializedSize,
         * so unknown fields always land after the known ones in the output, whatever their order
         * in the input.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < playRecord_.size(); i++) {
                output.writeMessage(1, playRecord_.get(i));
            }
            for (int i = 0; i < playRecordTotal_.size(); i++) {
                output.writeMessage(2, playRecordTotal_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * The cached size is reused on later calls; this is valid only because the message cannot
         * change after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < playRecord_.size(); i++) {
                // computeMessageSize adds the tag size, the varint size of the body length, and
                // the body. For example, a 20-byte PlayRecord under field 1 costs 1 + 1 + 20 = 22
                // bytes, and a 200-byte one costs 1 + 2 + 200 = 203 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, playRecord_.get(i));
            }
            for (int i = 0; i < playRecordTotal_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, playRecordTotal_.get(i));
            }
            // Unknown fields count toward the size because writeTo emits them too; leaving them
            // out would give a length prefix shorter than the bytes written.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * An object of another class is handed to super.equals, which compares messages
         * generically by descriptor and field values; two PlayRecords objects compare both lists
         * element by element, in order.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayRecords)) {
                return super.equals(obj);
            }
            PlayRecords other = (PlayRecords) obj;

            if (!getPlayRecordList()
                    .equals(other.getPlayRecordList())) return false;
            if (!getPlayRecordTotalList()
                    .equals(other.getPlayRecordTotalList())) return false;
            // Unknown fields take part, so two messages with identical lists but different
            // unrecognised data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * A memoizedHashCode of 0 means not yet computed; a hash that happens to come out as 0 is
         * recomputed on each call but always gives the same value.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor hash keeps messages of different types with similar
            // contents from hashing alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            // Empty lists add nothing. With both lists empty the result is 29 * (19 * 41 + d) + u,
            // where d is the descriptor's hash and u is the unknown fields' hash; a non-empty list
            // first adds 37 times the running hash plus its field number, then 53 times that plus
            // the list hash.
            if (getPlayRecordCount() > 0) {
                hash = (37 * hash) + PLAYRECORD_FIELD_NUMBER;
                hash = (53 * hash) + getPlayRecordList().hashCode();
            }
            if (getPlayRecordTotalCount() > 0) {
                hash = (37 * hash) + PLAYRECORDTOTAL_FIELD_NUMBER;
                hash = (53 * hash) + getPlayRecordTotalList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each in-memory overload (ByteBuffer, ByteString, byte[]) runs through PARSER and throws
         * InvalidProtocolBufferException for malformed bytes; the parse consumes the whole input
         * as one message.
         */
        public static PlayRecords parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecords parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayRecords parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecords parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayRecords parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecords parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Treats everything up to the end of the stream as a single message, so the stream must
         * hold nothing else; I/O errors reach the caller as IOException instead of being wrapped.
         */
        public static PlayRecords parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayRecords parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can be
         * stored back to back in one stream; a stream already at its end yields null instead of an
         * exception.
         */
        public static PlayRecords parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PlayRecords parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream, reading until that stream reports end of
         * input.
         */
        public static PlayRecords parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayRecords parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Same result as the static newBuilder(): a blank, stand-alone builder with no parent.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance takes the no-merge branch, so this returns a fresh
            // empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayRecords prototype) {
            // Starts blank and merges the prototype; its lists are adopted by reference, not
            // copied, until the builder first changes them.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The identity check skips a merge that would add nothing when starting from the
            // default instance.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder linked to a parent builder, so edits made here are reported upward
         * through onChanged when this message is edited as part of an enclosing builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code PlayRecords}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                PlayRecordsOrBuilder {
            /**
             * Same descriptor as PlayRecords.getDescriptor(), exposed on the builder class.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PlayRecordsRes.internal_static_PlayRecords_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PlayRecordsRes.internal_static_PlayRecords_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PlayRecords.class, Builder.class);
            }

            // Construct using PlayRecords.newBuilder()
            private Builder() {
                // Creates the field builders at once only when the library's
                // alwaysUseFieldBuilders switch is on; otherwise the builder starts in plain-list
                // mode.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With the switch on, both RepeatedFieldBuilderV3 objects are created at once, which
             * sets both plain list fields to null, so every method below takes its field-builder
             * branch.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getPlayRecordFieldBuilder();
                    getPlayRecordTotalFieldBuilder();
                }
            }

            /**
             * super.clear resets the unknown fields. Each list either returns to the shared empty
             * list with its ownership bit cleared, or, once a field builder exists, is emptied
             * inside that builder, which stays in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (playRecordBuilder_ == null) {
                    playRecord_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    playRecordBuilder_.clear();
                }
                if (playRecordTotalBuilder_ == null) {
                    playRecordTotal_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    playRecordTotalBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PlayRecordsRes.internal_static_PlayRecords_descriptor;
            }

            @Override
            public PlayRecords getDefaultInstanceForType() {
                return PlayRecords.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for this type, so build returns exactly what
             * buildPartial does; the check only matters for the general builder contract.
             */
            @Override
            public PlayRecords build() {
                PlayRecords result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The result shares the builder's list rather than copying it. For example, after
             * adding two records, buildPartial hands out an unmodifiable view of that two-element
             * list and clears bit 0x1; a later addPlayRecord then copies into a new three-element
             * list, so the built message still sees two.
             */
            @Override
            public PlayRecords buildPartial() {
                PlayRecords result = new PlayRecords(this);
                if (playRecordBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        playRecord_ = Collections.unmodifiableList(playRecord_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.playRecord_ = playRecord_;
                } else {
                    // In field-builder mode the list comes from the field builder's build(), which
                    // also builds any nested element builders that are still open.
                    result.playRecord_ = playRecordBuilder_.build();
                }
                if (playRecordTotalBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        playRecordTotal_ = Collections.unmodifiableList(playRecordTotal_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.playRecordTotal_ = playRecordTotal_;
                } else {
                    result.playRecordTotal_ = playRecordTotalBuilder_.build();
                }
                // The library's after-build hook; it resets the builder's change tracking, so
                // edits made after this are reported to a parent builder again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * The reflective setters here all delegate to the base class, which uses the field
             * accessor table to reach the typed methods such as addPlayRecord, so both paths share
             * the same list handling.
             */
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
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * An exact PlayRecords takes the typed merge below; any other message goes through the
             * base class's generic merge, which works field by field through descriptors.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PlayRecords) {
                    return mergeFrom((PlayRecords) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Lists are appended, never replaced: merging a message with two records into a
             * builder that holds one leaves three, with the builder's own record first.
             */
            public Builder mergeFrom(PlayRecords other) {
                // The default instance has empty lists and no unknown fields, so merging it would
                // change nothing and skips even the change notification.
                if (other == PlayRecords.getDefaultInstance()) return this;
                if (playRecordBuilder_ == null) {
                    if (!other.playRecord_.isEmpty()) {
                        // When the builder's list is empty, it adopts the other message's
                        // immutable list by reference, and clearing bit 0x1 makes the next edit
                        // copy it first, so the other message is never changed.
                        if (playRecord_.isEmpty()) {
                            playRecord_ = other.playRecord_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Copies once into an owned ArrayList if needed, then appends all of
                            // the other message's records.
                            ensurePlayRecordIsMutable();
                            playRecord_.addAll(other.playRecord_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.playRecord_.isEmpty()) {
                        // An empty field builder is discarded so the incoming list can be adopted
                        // by reference instead of being wrapped one element at a time; the field
                        // builder is recreated right away only under the alwaysUseFieldBuilders
                        // switch.
                        if (playRecordBuilder_.isEmpty()) {
                            playRecordBuilder_.dispose();
                            playRecordBuilder_ = null;
                            playRecord_ = other.playRecord_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            playRecordBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getPlayRecordFieldBuilder() : null;
                        } else {
                            // A non-empty field builder keeps its existing entries and appends the
                            // incoming messages after them.
                            playRecordBuilder_.addAllMessages(other.playRecord_);
                        }
                    }
                }
                // Same adopt-or-append logic for the totals list, guarded by bit 0x2 and
                // playRecordTotalBuilder_.
                if (playRecordTotalBuilder_ == null) {
                    if (!other.playRecordTotal_.isEmpty()) {
                        if (playRecordTotal_.isEmpty()) {
                            playRecordTotal_ = other.playRecordTotal_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensurePlayRecordTotalIsMutable();
                            playRecordTotal_.addAll(other.playRecordTotal_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.playRecordTotal_.isEmpty()) {
                        if (playRecordTotalBuilder_.isEmpty()) {
                            playRecordTotalBuilder_.dispose();
                            playRecordTotalBuilder_ = null;
                            playRecordTotal_ = other.playRecordTotal_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            playRecordTotalBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getPlayRecordTotalFieldBuilder() : null;
                        } else {
                            playRecordTotalBuilder_.addAllMessages(other.playRecordTotal_);
                        }
                    }
                }
                // Unknown fields from the other message are merged as well, so data this type does
                // not recognise survives a merge.
                this.mergeUnknownFields(other.unknownFields);
                // Reports a change once more at the end, which covers a merge that added only
                // unknown fields.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields exist, so a builder is always buildable.
                return true;
            }

            /**
             * Parses into a temporary message and merges it in. On failure the partly parsed
             * message is taken from the exception and still merged in the finally block before the
             * error propagates, so the records read before the error remain in the builder.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PlayRecords parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PlayRecords) e.getUnfinishedMessage();
                    // Gives back the underlying IOException when the failure began as a plain I/O
                    // error, otherwise the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Ownership bits: 0x1 set means playRecord_ is an ArrayList this builder alone owns,
             * and 0x2 means the same for playRecordTotal_. When a bit is clear, the list may be
             * shared with a built or merged message and must be copied before any change.
             */
            private int bitField0_;

            /**
             * Holds the records while no field builder exists; getPlayRecordFieldBuilder sets it
             * to null when it takes over, which is why every accessor checks playRecordBuilder_
             * first.
             */
            private List<PlayRecord> playRecord_ =
                    Collections.emptyList();

            /**
             * Copy on write: the first change after adopting a shared list copies it once and sets
             * bit 0x1. For example, adopting a two-record list and then calling addPlayRecord
             * three times makes one copy and ends with five records.
             */
            private void ensurePlayRecordIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    playRecord_ = new ArrayList<PlayRecord>(playRecord_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until a nested element builder is requested, or until the
             * alwaysUseFieldBuilders switch forces it; once set it owns the list for the rest of
             * this builder's life, except when mergeFrom discards an empty one.
             */
            private RepeatedFieldBuilderV3<
                    PlayRecord, PlayRecord.Builder, PlayRecordOrBuilder> playRecordBuilder_;

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public List<PlayRecord> getPlayRecordList() {
                // In list mode this is a read-only view, not a copy, so changes the builder later
                // makes to the same backing list show through it until the next copy.
                if (playRecordBuilder_ == null) {
                    return Collections.unmodifiableList(playRecord_);
                } else {
                    return playRecordBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public int getPlayRecordCount() {
                // Counts from whichever store is active: the plain list, or the field builder once
                // it has taken over.
                if (playRecordBuilder_ == null) {
                    return playRecord_.size();
                } else {
                    return playRecordBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public PlayRecord getPlayRecord(int index) {
                if (playRecordBuilder_ == null) {
                    return playRecord_.get(index);
                } else {
                    // In field-builder mode an element that is being edited through a nested
                    // builder is built on demand.
                    return playRecordBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder setPlayRecord(
                    int index, PlayRecord value) {
                // Null is rejected in list mode before the list is touched; the index must already
                // exist (0 to count - 1), otherwise the list's set throws
                // IndexOutOfBoundsException.
                if (playRecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordIsMutable();
                    playRecord_.set(index, value);
                    onChanged();
                } else {
                    playRecordBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder setPlayRecord(
                    int index, PlayRecord.Builder builderForValue) {
                // Stores builderForValue.build(), which is a snapshot: later changes to that
                // builder do not reach this list.
                if (playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    playRecord_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    playRecordBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder addPlayRecord(PlayRecord value) {
                // Appends at the end; in list mode it first makes sure the list is owned, so a
                // list shared with a built message is left untouched.
                if (playRecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordIsMutable();
                    playRecord_.add(value);
                    onChanged();
                } else {
                    playRecordBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder addPlayRecord(
                    int index, PlayRecord value) {
                // Inserts at index and shifts later entries right; the index may range from 0 to
                // count inclusive, so index == count appends.
                if (playRecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordIsMutable();
                    playRecord_.add(index, value);
                    onChanged();
                } else {
                    playRecordBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder addPlayRecord(
                    PlayRecord.Builder builderForValue) {
                if (playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    playRecord_.add(builderForValue.build());
                    onChanged();
                } else {
                    playRecordBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder addPlayRecord(
                    int index, PlayRecord.Builder builderForValue) {
                // Like the value form, but builds the given builder first, so its current contents
                // are copied in and later edits to it are not seen.
                if (playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    playRecord_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    playRecordBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder addAllPlayRecord(
                    Iterable<? extends PlayRecord> values) {
                // Appends every element of values in iteration order, after making sure the list
                // is owned; the library helper performs the actual appending.
                if (playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, playRecord_);
                    onChanged();
                } else {
                    playRecordBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder clearPlayRecord() {
                // In list mode, clearing drops back to the shared empty list and clears bit 0x1
                // instead of emptying the old list, which may be shared with a built message.
                if (playRecordBuilder_ == null) {
                    playRecord_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    playRecordBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public Builder removePlayRecord(int index) {
                // Copies first when the list is shared, so removing an element never changes a
                // message that already holds the same list.
                if (playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    playRecord_.remove(index);
                    onChanged();
                } else {
                    playRecordBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public PlayRecord.Builder getPlayRecordBuilder(
                    int index) {
                // Asking for an element builder switches this field to field-builder mode for
                // good; edits made through the returned builder change the element in place and
                // are reported to this builder.
                return getPlayRecordFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public PlayRecordOrBuilder getPlayRecordOrBuilder(
                    int index) {
                // In field-builder mode this may return a live nested builder rather than a
                // finished message, so the result can still change after it is returned.
                if (playRecordBuilder_ == null) {
                    return playRecord_.get(index);
                } else {
                    return playRecordBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public List<? extends PlayRecordOrBuilder>
            getPlayRecordOrBuilderList() {
                // In field-builder mode the list mixes finished messages and live nested builders,
                // whichever each position currently holds.
                if (playRecordBuilder_ != null) {
                    return playRecordBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(playRecord_);
                }
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public PlayRecord.Builder addPlayRecordBuilder() {
                // Appends a blank element built from PlayRecord's default instance and returns its
                // builder for filling in.
                return getPlayRecordFieldBuilder().addBuilder(
                        PlayRecord.getDefaultInstance());
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public PlayRecord.Builder addPlayRecordBuilder(
                    int index) {
                // Inserts a blank element at index (0 to count inclusive) and returns its builder;
                // later entries move up by one.
                return getPlayRecordFieldBuilder().addBuilder(
                        index, PlayRecord.getDefaultInstance());
            }

            /**
             * <code>repeated .PlayRecord playRecord = 1;</code>
             */
            public List<PlayRecord.Builder>
            getPlayRecordBuilderList() {
                // Switches to field-builder mode if needed and returns builders for every element,
                // creating them as required.
                return getPlayRecordFieldBuilder().getBuilderList();
            }

            /**
             * Lazily builds the field builder from the current list, passing whether that list is
             * owned (bit 0x1), so an owned list can be changed without a copy, along with the
             * parent link and the current clean state.
             */
            private RepeatedFieldBuilderV3<
                    PlayRecord, PlayRecord.Builder, PlayRecordOrBuilder>
            getPlayRecordFieldBuilder() {
                if (playRecordBuilder_ == null) {
                    playRecordBuilder_ = new RepeatedFieldBuilderV3<
                            PlayRecord, PlayRecord.Builder, PlayRecordOrBuilder>(
                            playRecord_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain list makes sure no later path can read or change a stale
                    // copy once the field builder owns the data.
                    playRecord_ = null;
                }
                return playRecordBuilder_;
            }

            /**
             * Holds the totals while no field builder exists; it is set to null when
             * getPlayRecordTotalFieldBuilder takes over.
             */
            private List<PlayRecordTotal> playRecordTotal_ =
                    Collections.emptyList();

            /**
             * Copy on write for the totals list, keyed on bit 0x2. For example, after buildPartial
             * hands out a one-element list, the next addPlayRecordTotal copies it to a new
             * two-element list.
             */
            private void ensurePlayRecordTotalIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    playRecordTotal_ = new ArrayList<PlayRecordTotal>(playRecordTotal_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null until a nested total builder is requested, or until the alwaysUseFieldBuilders
             * switch forces it on.
             */
            private RepeatedFieldBuilderV3<
                    PlayRecordTotal, PlayRecordTotal.Builder, PlayRecordTotalOrBuilder> playRecordTotalBuilder_;

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public List<PlayRecordTotal> getPlayRecordTotalList() {
                // Returns a read-only view of the totals list in list mode, or the field builder's
                // message list once it has taken over.
                if (playRecordTotalBuilder_ == null) {
                    return Collections.unmodifiableList(playRecordTotal_);
                } else {
                    return playRecordTotalBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public int getPlayRecordTotalCount() {
                if (playRecordTotalBuilder_ == null) {
                    return playRecordTotal_.size();
                } else {
                    return playRecordTotalBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public PlayRecordTotal getPlayRecordTotal(int index) {
                if (playRecordTotalBuilder_ == null) {
                    return playRecordTotal_.get(index);
                } else {
                    return playRecordTotalBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder setPlayRecordTotal(
                    int index, PlayRecordTotal value) {
                // Rejects null before the list is touched and replaces the element at an existing
                // index; an index outside 0 to count - 1 throws.
                if (playRecordTotalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.set(index, value);
                    onChanged();
                } else {
                    playRecordTotalBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder setPlayRecordTotal(
                    int index, PlayRecordTotal.Builder builderForValue) {
                // Builds a snapshot of builderForValue and stores it; later edits to that builder
                // are not seen here.
                if (playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    playRecordTotalBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder addPlayRecordTotal(PlayRecordTotal value) {
                // Appends one total after making sure the list is owned, so a list shared with a
                // built message is never changed.
                if (playRecordTotalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.add(value);
                    onChanged();
                } else {
                    playRecordTotalBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder addPlayRecordTotal(
                    int index, PlayRecordTotal value) {
                // Inserts at index (0 to count inclusive), shifting later totals up by one.
                if (playRecordTotalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.add(index, value);
                    onChanged();
                } else {
                    playRecordTotalBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder addPlayRecordTotal(
                    PlayRecordTotal.Builder builderForValue) {
                if (playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.add(builderForValue.build());
                    onChanged();
                } else {
                    playRecordTotalBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder addPlayRecordTotal(
                    int index, PlayRecordTotal.Builder builderForValue) {
                if (playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    playRecordTotalBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder addAllPlayRecordTotal(
                    Iterable<? extends PlayRecordTotal> values) {
                // Appends all values in iteration order after one ownership check, so a batch
                // causes at most one copy.
                if (playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, playRecordTotal_);
                    onChanged();
                } else {
                    playRecordTotalBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder clearPlayRecordTotal() {
                // Resets to the shared empty list and clears bit 0x2; an owned list is dropped
                // rather than emptied.
                if (playRecordTotalBuilder_ == null) {
                    playRecordTotal_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    playRecordTotalBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public Builder removePlayRecordTotal(int index) {
                // Removes after any needed copy; the remaining totals shift down by one.
                if (playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    playRecordTotal_.remove(index);
                    onChanged();
                } else {
                    playRecordTotalBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public PlayRecordTotal.Builder getPlayRecordTotalBuilder(
                    int index) {
                // Switches the totals field to field-builder mode for good and returns the live
                // builder for the element at index.
                return getPlayRecordTotalFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public PlayRecordTotalOrBuilder getPlayRecordTotalOrBuilder(
                    int index) {
                // May return a live nested builder in field-builder mode, or the stored message in
                // list mode.
                if (playRecordTotalBuilder_ == null) {
                    return playRecordTotal_.get(index);
                } else {
                    return playRecordTotalBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public List<? extends PlayRecordTotalOrBuilder>
            getPlayRecordTotalOrBuilderList() {
                if (playRecordTotalBuilder_ != null) {
                    return playRecordTotalBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(playRecordTotal_);
                }
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public PlayRecordTotal.Builder addPlayRecordTotalBuilder() {
                // Appends a blank total built from the default instance and returns its builder.
                return getPlayRecordTotalFieldBuilder().addBuilder(
                        PlayRecordTotal.getDefaultInstance());
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public PlayRecordTotal.Builder addPlayRecordTotalBuilder(
                    int index) {
                return getPlayRecordTotalFieldBuilder().addBuilder(
                        index, PlayRecordTotal.getDefaultInstance());
            }

            /**
             * <code>repeated .PlayRecordTotal playRecordTotal = 2;</code>
             */
            public List<PlayRecordTotal.Builder>
            getPlayRecordTotalBuilderList() {
                return getPlayRecordTotalFieldBuilder().getBuilderList();
            }

            /**
             * Same lazy takeover as getPlayRecordFieldBuilder, passing bit 0x2 as the ownership
             * flag for the totals list.
             */
            private RepeatedFieldBuilderV3<
                    PlayRecordTotal, PlayRecordTotal.Builder, PlayRecordTotalOrBuilder>
            getPlayRecordTotalFieldBuilder() {
                if (playRecordTotalBuilder_ == null) {
                    playRecordTotalBuilder_ = new RepeatedFieldBuilderV3<
                            PlayRecordTotal, PlayRecordTotal.Builder, PlayRecordTotalOrBuilder>(
                            playRecordTotal_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    // Nulling the plain list makes every later access go through the field
                    // builder.
                    playRecordTotal_ = null;
                }
                return playRecordTotalBuilder_;
            }

            /**
             * Unknown-field handling is left to the base class; these overrides only narrow the
             * return type and are final.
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

        /**
         * The shared empty message, with both lists empty and no unknown fields;
         * getDefaultInstance, newBuilder and mergeFrom's identity check all compare against or
         * start from this object.
         */
        private static final PlayRecords DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so it holds the shared empty lists.
            DEFAULT_INSTANCE = new PlayRecords();
        }

        public static PlayRecords getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse path creates a new message through the parsing constructor; parsePartialFrom
         * skips the initialization check, which AbstractParser applies in its public parseFrom
         * methods.
         */
        private static final Parser<PlayRecords>
                PARSER = new AbstractParser<PlayRecords>() {
            @Override
            public PlayRecords parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PlayRecords(input, extensionRegistry);
            }
        };

        /**
         * Also used by other code to parse embedded PlayRecords, in the same way the parsing
         * constructor above uses PlayRecord.parser().
         */
        public static Parser<PlayRecords> parser() {
            return PARSER;
        }

        @Override
        public Parser<PlayRecords> getParserForType() {
            return PARSER;
        }

        @Override
        public PlayRecords getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * The read-only view shared by PlayRecord and its Builder: three string fields, each readable
     * as a String or as UTF-8 bytes, plus one int64.
     */
    public interface PlayRecordOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string taskMd5 = 1;</code>
         */
        String getTaskMd5();

        /**
         * <code>string taskMd5 = 1;</code>
         */
        ByteString
        getTaskMd5Bytes();

        /**
         * <code>string webName = 2;</code>
         */
        String getWebName();

        /**
         * <code>string webName = 2;</code>
         */
        ByteString
        getWebNameBytes();

        /**
         * <code>string webLink = 3;</code>
         */
        String getWebLink();

        /**
         * <code>string webLink = 3;</code>
         */
        ByteString
        getWebLinkBytes();

        /**
         * <code>int64 clickTime = 4;</code>
         */
        long getClickTime();
    }

    /**
     * Protobuf type {@code PlayRecord}
     */
    public static final class PlayRecord extends
            GeneratedMessageV3 implements
            PlayRecordOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use PlayRecord.newBuilder() to construct.
        private PlayRecord(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Strings default to "" and clickTime_ to 0, which are the values writeTo leaves out and
         * mergeFrom refuses to copy.
         */
        private PlayRecord() {
            taskMd5_ = "";
            webName_ = "";
            webLink_ = "";
        }

        /**
         * Gives the runtime a blank PlayRecord; the parameter only selects this overload.
         */
        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new PlayRecord();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Scalar fields are overwritten as they arrive, so when a field appears twice the last
         * value wins: taskMd5 sent as "a" and then "b" ends as "b".
         */
        private PlayRecord(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Fails at once on a null registry, before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Tag 10 is field 1, length-delimited. readStringRequireUtf8 rejects
                            // bytes that are not valid UTF-8 with InvalidProtocolBufferException,
                            // so a stored String always decodes cleanly.
                            String s = input.readStringRequireUtf8();

                            taskMd5_ = s;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited, read and checked the same way.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            webName_ = s;
                            break;
                        }
                        // Tag 26 is (3 << 3) | 2, meaning field 3, length-delimited.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            webLink_ = s;
                            break;
                        }
                        // Tag 32 is (4 << 3) | 0, meaning field 4 as a varint; readInt64 reads up
                        // to ten bytes as a two's-complement signed value.
                        case 32: {

                            clickTime_ = input.readInt64();
                            break;
                        }
                        // Unhandled tags are kept as unknown fields; only an end-group tag stops
                        // the loop early.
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
                // Attaches the partial record so callers can recover the fields read before the
                // error; the finally block still stores the unknown fields first.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Stores the collected unknown fields on both the success and failure paths.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Message type at index 1 of the file descriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PlayRecordsRes.internal_static_PlayRecord_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PlayRecordsRes.internal_static_PlayRecord_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PlayRecord.class, Builder.class);
        }

        public static final int TASKMD5_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; each getter converts to the form it needs and
         * caches the result here. volatile makes a cached replacement written by one thread
         * visible to others.
         */
        private volatile Object taskMd5_;

        /**
         * <code>string taskMd5 = 1;</code>
         */
        @Override
        public String getTaskMd5() {
            // The field is read once into a local, so the type check and the cast see the same
            // object even if another call swaps the cached form in between.
            Object ref = taskMd5_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes once and caches the String, so repeated reads skip the decoding.
                String s = bs.toStringUtf8();
                taskMd5_ = s;
                return s;
            }
        }

        /**
         * <code>string taskMd5 = 1;</code>
         */
        @Override
        public ByteString
        getTaskMd5Bytes() {
            // Encodes once and caches the ByteString. writeTo and getSerializedSize call this, so
            // after serialising, the field holds bytes and the next getTaskMd5 decodes again.
            Object ref = taskMd5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                taskMd5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WEBNAME_FIELD_NUMBER = 2;
        /**
         * Same dual String or ByteString storage as taskMd5_.
         */
        private volatile Object webName_;

        /**
         * <code>string webName = 2;</code>
         */
        @Override
        public String getWebName() {
            // Returns the cached String, or decodes and caches it when the field currently holds
            // bytes.
            Object ref = webName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                webName_ = s;
                return s;
            }
        }

        /**
         * <code>string webName = 2;</code>
         */
        @Override
        public ByteString
        getWebNameBytes() {
            // Encodes and caches UTF-8 bytes when the field currently holds a String.
            Object ref = webName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                webName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WEBLINK_FIELD_NUMBER = 3;
        /**
         * Same dual storage as the other two string fields.
         */
        private volatile Object webLink_;

        /**
         * <code>string webLink = 3;</code>
         */
        @Override
        public String getWebLink() {
            Object ref = webLink_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                webLink_ = s;
                return s;
            }
        }

        /**
         * <code>string webLink = 3;</code>
         */
        @Override
        public ByteString
        getWebLinkBytes() {
            Object ref = webLink_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                webLink_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CLICKTIME_FIELD_NUMBER = 4;
        /**
         * Plain long with default 0; no conversion or caching is involved.
         */
        private long clickTime_;

        /**
         * <code>int64 clickTime = 4;</code>
         */
        @Override
        public long getClickTime() {
            return clickTime_;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Always true after the first call: the type has no required fields to check.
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
         * Fields equal to their defaults are skipped. For example, taskMd5 "", webName "n",
         * webLink "" and clickTime 0 write only tag 18, length 1 and the byte for n, three bytes
         * in all, followed by any unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getTaskMd5Bytes().isEmpty()) {
                // writeString accepts either stored form, String or ByteString, so the field is
                // written without a further conversion.
                GeneratedMessageV3.writeString(output, 1, taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, webLink_);
            }
            // A negative clickTime is written as a full ten-byte varint, because int64 is encoded
            // without zigzag.
            if (clickTime_ != 0L) {
                output.writeInt64(4, clickTime_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * The size is cached after the first call. For example, webLink "abc" costs 1 + 1 + 3 = 5
         * bytes, clickTime 1 costs 1 + 1 = 2, and clickTime -1 costs 1 + 10 = 11.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getTaskMd5Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, webLink_);
            }
            if (clickTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, clickTime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Strings are compared after decoding, so a record holding a String and one holding the
         * same text as a ByteString are equal; unknown fields are compared too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayRecord)) {
                return super.equals(obj);
            }
            PlayRecord other = (PlayRecord) obj;

            if (!getTaskMd5()
                    .equals(other.getTaskMd5())) return false;
            if (!getWebName()
                    .equals(other.getWebName())) return false;
            if (!getWebLink()
                    .equals(other.getWebLink())) return false;
            if (getClickTime()
                    != other.getClickTime()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Unlike PlayRecords.hashCode, every field is mixed in even when it holds its default
         * value, each one preceded by its field number.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TASKMD5_FIELD_NUMBER;
            hash = (53 * hash) + getTaskMd5().hashCode();
            hash = (37 * hash) + WEBNAME_FIELD_NUMBER;
            hash = (53 * hash) + getWebName().hashCode();
            hash = (37 * hash) + WEBLINK_FIELD_NUMBER;
            hash = (53 * hash) + getWebLink().hashCode();
            hash = (37 * hash) + CLICKTIME_FIELD_NUMBER;
            // hashLong folds the high half of the value into the low half, giving (int)(v ^ (v >>>
            // 32)); for example, both 1 and 1L << 32 hash to 1.
            hash = (53 * hash) + Internal.hashLong(
                    getClickTime());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory parse overloads all go through PARSER and throw
         * InvalidProtocolBufferException for malformed or non-UTF-8 input.
         */
        public static PlayRecord parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecord parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayRecord parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecord parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecord parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one record; I/O errors surface as IOException.
         */
        public static PlayRecord parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayRecord parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so many records can share one
         * stream; it returns null when the stream is already at its end.
         */
        public static PlayRecord parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PlayRecord parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayRecord parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayRecord parseFrom(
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
            // The default instance's toBuilder skips the merge and returns an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayRecord prototype) {
            // Copies the prototype's non-default fields into a blank builder; the string objects
            // are shared as they are, since both stored forms are immutable.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Any instance other than the default is copied into the new builder through
            // mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent reports its edits upward, for use when the record is edited
            // inside an enclosing builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code PlayRecord}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                PlayRecordOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PlayRecordsRes.internal_static_PlayRecord_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PlayRecordsRes.internal_static_PlayRecord_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PlayRecord.class, Builder.class);
            }

            // Construct using PlayRecord.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * There are no repeated or message fields here, so there is no nested builder to
             * create and the switch changes nothing.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets unknown fields in the base class, then puts every field back to the value
                // the default instance holds.
                super.clear();
                taskMd5_ = "";

                webName_ = "";

                webLink_ = "";

                clickTime_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PlayRecordsRes.internal_static_PlayRecord_descriptor;
            }

            @Override
            public PlayRecord getDefaultInstanceForType() {
                return PlayRecord.getDefaultInstance();
            }

            /**
             * isInitialized is always true here, so build never throws for missing fields.
             */
            @Override
            public PlayRecord build() {
                PlayRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the four fields into a new record; the stored string objects are shared as
             * they are, which is fine because String and ByteString are both immutable.
             */
            @Override
            public PlayRecord buildPartial() {
                PlayRecord result = new PlayRecord(this);
                result.taskMd5_ = taskMd5_;
                result.webName_ = webName_;
                result.webLink_ = webLink_;
                result.clickTime_ = clickTime_;
                // Library hook that resets change tracking after a build.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These reflective overrides forward to the base class, which uses the accessor table
             * built in the outer static block to reach the typed setters.
             */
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
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * An exact PlayRecord takes the typed merge; any other message goes through the
             * generic descriptor-based merge in the base class.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PlayRecord) {
                    return mergeFrom((PlayRecord) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only non-default values overwrite: a builder with clickTime 5 merging a record with
             * clickTime 0 keeps 5, while a non-empty webName "x" replaces the builder's. A merge
             * therefore cannot reset a field to "" or 0; the clear methods do that.
             */
            public Builder mergeFrom(PlayRecord other) {
                if (other == PlayRecord.getDefaultInstance()) return this;
                if (!other.getTaskMd5().isEmpty()) {
                    // Copies the stored object, String or ByteString, so the merge neither decodes
                    // nor encodes.
                    taskMd5_ = other.taskMd5_;
                    onChanged();
                }
                if (!other.getWebName().isEmpty()) {
                    webName_ = other.webName_;
                    onChanged();
                }
                if (!other.getWebLink().isEmpty()) {
                    webLink_ = other.webLink_;
                    onChanged();
                }
                if (other.getClickTime() != 0L) {
                    // Goes through the setter, which also reports the change.
                    setClickTime(other.getClickTime());
                }
                // Unknown fields from the other record are merged as well.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary record and merges it in; if parsing fails, the fields read
             * so far are still merged in the finally block before the IOException is thrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PlayRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PlayRecord) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder keeps the same dual String or ByteString storage, but without volatile,
             * since a builder is not shared in the way a built message can be.
             */
            private Object taskMd5_ = "";

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public String getTaskMd5() {
                // Decodes and caches when the field holds bytes, for example after setTaskMd5Bytes
                // or a merge from a record that was serialised.
                Object ref = taskMd5_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskMd5_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public ByteString
            getTaskMd5Bytes() {
                // Encodes and caches when the field holds a String.
                Object ref = taskMd5_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskMd5_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public Builder setTaskMd5(
                    String value) {
                // Rejects null with NullPointerException; any non-null String is accepted as is.
                if (value == null) {
                    throw new NullPointerException();
                }

                taskMd5_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public Builder clearTaskMd5() {

                // Takes the default instance's value, which is "", so the field returns to its
                // unset state and is not written.
                taskMd5_ = getDefaultInstance().getTaskMd5();
                onChanged();
                return this;
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public Builder setTaskMd5Bytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Byte input must be valid UTF-8, otherwise IllegalArgumentException is thrown;
                // this keeps builder-set bytes to the same rule that readStringRequireUtf8 applies
                // when parsing.
                checkByteStringIsUtf8(value);

                taskMd5_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder storage for webName, starting at "" like the message default.
             */
            private Object webName_ = "";

            /**
             * <code>string webName = 2;</code>
             */
            public String getWebName() {
                // Decodes and caches a ByteString value as a String.
                Object ref = webName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    webName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string webName = 2;</code>
             */
            public ByteString
            getWebNameBytes() {
                // Encodes and caches a String value as bytes.
                Object ref = webName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    webName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string webName = 2;</code>
             */
            public Builder setWebName(
                    String value) {
                // Rejects null; the empty string is allowed and leaves the field unwritten.
                if (value == null) {
                    throw new NullPointerException();
                }

                webName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string webName = 2;</code>
             */
            public Builder clearWebName() {

                // Resets to the default instance's "".
                webName_ = getDefaultInstance().getWebName();
                onChanged();
                return this;
            }

            /**
             * <code>string webName = 2;</code>
             */
            public Builder setWebNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects byte input that is not valid UTF-8 before storing it.
                checkByteStringIsUtf8(value);

                webName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder storage for webLink, starting at "".
             */
            private Object webLink_ = "";

            /**
             * <code>string webLink = 3;</code>
             */
            public String getWebLink() {
                // Returns the text, decoding and caching first when bytes are stored.
                Object ref = webLink_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    webLink_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public ByteString
            getWebLinkBytes() {
                // Returns UTF-8 bytes, encoding and caching first when text is stored.
                Object ref = webLink_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    webLink_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public Builder setWebLink(
                    String value) {
                // Rejects null; any other String is stored unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }

                webLink_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public Builder clearWebLink() {

                // Resets to "", the default instance's value.
                webLink_ = getDefaultInstance().getWebLink();
                onChanged();
                return this;
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public Builder setWebLinkBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as the other byte setters.
                checkByteStringIsUtf8(value);

                webLink_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of clickTime, defaulting to 0.
             */
            private long clickTime_;

            /**
             * <code>int64 clickTime = 4;</code>
             */
            public long getClickTime() {
                return clickTime_;
            }

            /**
             * <code>int64 clickTime = 4;</code>
             */
            public Builder setClickTime(long value) {

                // Every long is accepted, including negatives, which writeTo later emits as
                // ten-byte varints.
                clickTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 clickTime = 4;</code>
             */
            public Builder clearClickTime() {

                // Resetting to 0 makes writeTo leave field 4 out altogether.
                clickTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Unknown-field handling comes from the base class; these overrides are final and only
             * fix the return type.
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

        /**
         * The empty record, with three "" strings and a clickTime of 0, used as the starting point
         * for builders and as the value clear methods read from.
         */
        private static final PlayRecord DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so all fields hold their defaults.
            DEFAULT_INSTANCE = new PlayRecord();
        }

        public static PlayRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse creates a new record through the parsing constructor; the public parseFrom
         * methods add the library's initialization check, which always passes for this type.
         */
        private static final Parser<PlayRecord>
                PARSER = new AbstractParser<PlayRecord>() {
            @Override
            public PlayRecord parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PlayRecord(input, extensionRegistry);
            }
        };

        /**
         * PlayRecords' parsing constructor calls this to read each embedded field-1 entry.
         */
        public static Parser<PlayRecord> parser() {
            return PARSER;
        }

        @Override
        public Parser<PlayRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public PlayRecord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * The read-only view shared by PlayRecordTotal and its Builder: the same three strings as
     * PlayRecord plus an int32 and an int64.
     */
    public interface PlayRecordTotalOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string taskMd5 = 1;</code>
         */
        String getTaskMd5();

        /**
         * <code>string taskMd5 = 1;</code>
         */
        ByteString
        getTaskMd5Bytes();

        /**
         * <code>string webName = 2;</code>
         */
        String getWebName();

        /**
         * <code>string webName = 2;</code>
         */
        ByteString
        getWebNameBytes();

        /**
         * <code>string webLink = 3;</code>
         */
        String getWebLink();

        /**
         * <code>string webLink = 3;</code>
         */
        ByteString
        getWebLinkBytes();

        /**
         * <code>int32 count = 4;</code>
         */
        int getCount();

        /**
         * <code>int64 createTime = 5;</code>
         */
        long getCreateTime();
    }

    /**
     * Protobuf type {@code PlayRecordTotal}
     */
    public static final class PlayRecordTotal extends
            GeneratedMessageV3 implements
            PlayRecordTotalOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use PlayRecordTotal.newBuilder() to construct.
        private PlayRecordTotal(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Strings start at "", while count_ and createTime_ keep Java's default of zero.
         */
        private PlayRecordTotal() {
            taskMd5_ = "";
            webName_ = "";
            webLink_ = "";
        }

        /**
         * Blank instance for the runtime; the parameter is never read.
         */
        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new PlayRecordTotal();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Same last-value-wins loop as PlayRecord, with one more numeric field: count_ 3 followed
         * by count_ 7 on the wire ends as 7.
         */
        private PlayRecordTotal(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited; the string must be valid UTF-8 or
                        // the parse fails.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            taskMd5_ = s;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited, with the same UTF-8 check.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            webName_ = s;
                            break;
                        }
                        // Tag 26 is field 3, length-delimited, with the same UTF-8 check.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            webLink_ = s;
                            break;
                        }
                        // Tag 32 is field 4 as a varint; readInt32 keeps the low 32 bits of the
                        // decoded value.
                        case 32: {

                            count_ = input.readInt32();
                            break;
                        }
                        // Tag 40 is (5 << 3) | 0, meaning field 5 as a varint read as a signed
                        // 64-bit value.
                        case 40: {

                            createTime_ = input.readInt64();
                            break;
                        }
                        // Other tags are kept as unknown fields; an end-group tag stops the loop.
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
                // The partial total goes with the exception, and the finally block still stores
                // its unknown fields.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Stored on both success and failure, so a recovered partial message keeps its
                // unknown data.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Message type at index 2 of the file descriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PlayRecordsRes.internal_static_PlayRecordTotal_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PlayRecordsRes.internal_static_PlayRecordTotal_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PlayRecordTotal.class, Builder.class);
        }

        public static final int TASKMD5_FIELD_NUMBER = 1;
        /**
         * Either a String or a ByteString, converted on demand by the two getters and cached;
         * volatile makes the cached swap visible across threads.
         */
        private volatile Object taskMd5_;

        /**
         * <code>string taskMd5 = 1;</code>
         */
        @Override
        public String getTaskMd5() {
            // Reads the field once so the type check and the cast agree.
            Object ref = taskMd5_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                taskMd5_ = s;
                return s;
            }
        }

        /**
         * <code>string taskMd5 = 1;</code>
         */
        @Override
        public ByteString
        getTaskMd5Bytes() {
            // Encodes and caches the text; serialising calls this and leaves the field holding
            // bytes afterwards.
            Object ref = taskMd5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                taskMd5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WEBNAME_FIELD_NUMBER = 2;
        /**
         * Same dual storage as taskMd5_.
         */
        private volatile Object webName_;

        /**
         * <code>string webName = 2;</code>
         */
        @Override
        public String getWebName() {
            // Decodes and caches when bytes are stored.
            Object ref = webName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                webName_ = s;
                return s;
            }
        }

        /**
         * <code>string webName = 2;</code>
         */
        @Override
        public ByteString
        getWebNameBytes() {
            // Encodes and caches when a String is stored.
            Object ref = webName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                webName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WEBLINK_FIELD_NUMBER = 3;
        /**
         * Same dual storage as the other strings.
         */
        private volatile Object webLink_;

        /**
         * <code>string webLink = 3;</code>
         */
        @Override
        public String getWebLink() {
            // Decodes and caches when bytes are stored.
            Object ref = webLink_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                webLink_ = s;
                return s;
            }
        }

        /**
         * <code>string webLink = 3;</code>
         */
        @Override
        public ByteString
        getWebLinkBytes() {
            // Encodes and caches when a String is stored.
            Object ref = webLink_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                webLink_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int COUNT_FIELD_NUMBER = 4;
        /**
         * int32 field; a value of 0 counts as unset and is not serialised.
         */
        private int count_;

        /**
         * <code>int32 count = 4;</code>
         */
        @Override
        public int getCount() {
            return count_;
        }

        public static final int CREATETIME_FIELD_NUMBER = 5;
        /**
         * int64 field; a value of 0 is not serialised.
         */
        private long createTime_;

        /**
         * <code>int64 createTime = 5;</code>
         */
        @Override
        public long getCreateTime() {
            return createTime_;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * No required fields, so this caches and returns true.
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
         * Writes only non-default fields in field-number order, then unknown fields. For example,
         * a total with only count 2 set writes tag 32 and the byte 2, two bytes in all.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getTaskMd5Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, webLink_);
            }
            // A negative count is sign-extended and written as a ten-byte varint, so -1 costs 11
            // bytes with its tag.
            if (count_ != 0) {
                output.writeInt32(4, count_);
            }
            if (createTime_ != 0L) {
                output.writeInt64(5, createTime_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Sizes follow the same skips as writeTo. For example, count 300 costs 1 + 2 = 3 bytes,
         * since 300 needs a two-byte varint, and webName "ab" costs 1 + 1 + 2 = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getTaskMd5Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, webLink_);
            }
            if (count_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, count_);
            }
            if (createTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, createTime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the three decoded strings, both numbers and the unknown fields; an object of
         * another class goes to the base class's generic comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayRecordTotal)) {
                return super.equals(obj);
            }
            PlayRecordTotal other = (PlayRecordTotal) obj;

            if (!getTaskMd5()
                    .equals(other.getTaskMd5())) return false;
            if (!getWebName()
                    .equals(other.getWebName())) return false;
            if (!getWebLink()
                    .equals(other.getWebLink())) return false;
            if (getCount()
                    != other.getCount()) return false;
            if (getCreateTime()
                    != other.getCreateTime()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Every field is mixed in even at its default, each preceded by its field number; the
         * int32 count is added as it is, with no extra folding.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TASKMD5_FIELD_NUMBER;
            hash = (53 * hash) + getTaskMd5().hashCode();
            hash = (37 * hash) + WEBNAME_FIELD_NUMBER;
            hash = (53 * hash) + getWebName().hashCode();
            hash = (37 * hash) + WEBLINK_FIELD_NUMBER;
            hash = (53 * hash) + getWebLink().hashCode();
            hash = (37 * hash) + COUNT_FIELD_NUMBER;
            hash = (53 * hash) + getCount();
            hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
            // Folds the 64-bit createTime into 32 bits as (int)(v ^ (v >>> 32)).
            hash = (53 * hash) + Internal.hashLong(
                    getCreateTime());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory overloads parse one total through PARSER and throw
         * InvalidProtocolBufferException on malformed input.
         */
        public static PlayRecordTotal parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecordTotal parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayRecordTotal parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecordTotal parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayRecordTotal parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayRecordTotal parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one total.
         */
        public static PlayRecordTotal parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayRecordTotal parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length and then that many bytes; it returns null when the stream is
         * already at its end.
         */
        public static PlayRecordTotal parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PlayRecordTotal parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayRecordTotal parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PlayRecordTotal parseFrom(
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
            // Starts from the default instance, which hands back an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayRecordTotal prototype) {
            // Copies the prototype's non-default fields into a blank builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance skips the merge, since it has nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Parent-linked builder whose edits are reported upward.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code PlayRecordTotal}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                PlayRecordTotalOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PlayRecordsRes.internal_static_PlayRecordTotal_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PlayRecordsRes.internal_static_PlayRecordTotal_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PlayRecordTotal.class, Builder.class);
            }

            // Construct using PlayRecordTotal.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * There are no repeated or message fields, so the switch has nothing to create.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets unknown fields and then every field to its default.
                super.clear();
                taskMd5_ = "";

                webName_ = "";

                webLink_ = "";

                count_ = 0;

                createTime_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PlayRecordsRes.internal_static_PlayRecordTotal_descriptor;
            }

            @Override
            public PlayRecordTotal getDefaultInstanceForType() {
                return PlayRecordTotal.getDefaultInstance();
            }

            /**
             * Never throws for missing fields, because isInitialized is always true.
             */
            @Override
            public PlayRecordTotal build() {
                PlayRecordTotal result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all five fields into a new total, sharing the immutable string objects.
             */
            @Override
            public PlayRecordTotal buildPartial() {
                PlayRecordTotal result = new PlayRecordTotal(this);
                result.taskMd5_ = taskMd5_;
                result.webName_ = webName_;
                result.webLink_ = webLink_;
                result.count_ = count_;
                result.createTime_ = createTime_;
                // Resets change tracking after the build.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These reflective overrides forward to the base class and reach the typed setters
             * through the accessor table.
             */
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
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * An exact PlayRecordTotal is merged field by field below; other messages use the base
             * class's generic merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PlayRecordTotal) {
                    return mergeFrom((PlayRecordTotal) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only non-default values overwrite. For example, a builder with count 4 merging a
             * total whose count is 0 keeps 4, while a createTime of 9 in the other total replaces
             * the builder's.
             */
            public Builder mergeFrom(PlayRecordTotal other) {
                if (other == PlayRecordTotal.getDefaultInstance()) return this;
                if (!other.getTaskMd5().isEmpty()) {
                    // Copies the stored object without converting it.
                    taskMd5_ = other.taskMd5_;
                    onChanged();
                }
                if (!other.getWebName().isEmpty()) {
                    webName_ = other.webName_;
                    onChanged();
                }
                if (!other.getWebLink().isEmpty()) {
                    webLink_ = other.webLink_;
                    onChanged();
                }
                if (other.getCount() != 0) {
                    // Goes through setCount, which also reports the change.
                    setCount(other.getCount());
                }
                if (other.getCreateTime() != 0L) {
                    setCreateTime(other.getCreateTime());
                }
                // Also merges the other total's unknown fields.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary total and merges it; on failure the fields read so far are
             * merged before the IOException is rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PlayRecordTotal parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PlayRecordTotal) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder storage holding a String or a ByteString, starting at "".
             */
            private Object taskMd5_ = "";

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public String getTaskMd5() {
                // Decodes and caches when bytes are stored.
                Object ref = taskMd5_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskMd5_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public ByteString
            getTaskMd5Bytes() {
                // Encodes and caches when a String is stored.
                Object ref = taskMd5_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskMd5_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public Builder setTaskMd5(
                    String value) {
                // Rejects null; "" is accepted and leaves the field unwritten.
                if (value == null) {
                    throw new NullPointerException();
                }

                taskMd5_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public Builder clearTaskMd5() {

                // Resets to the default instance's "".
                taskMd5_ = getDefaultInstance().getTaskMd5();
                onChanged();
                return this;
            }

            /**
             * <code>string taskMd5 = 1;</code>
             */
            public Builder setTaskMd5Bytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, matching the
                // check the parser applies.
                checkByteStringIsUtf8(value);

                taskMd5_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder storage for webName, starting at "".
             */
            private Object webName_ = "";

            /**
             * <code>string webName = 2;</code>
             */
            public String getWebName() {
                // Decodes and caches when bytes are stored.
                Object ref = webName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    webName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string webName = 2;</code>
             */
            public ByteString
            getWebNameBytes() {
                // Encodes and caches when a String is stored.
                Object ref = webName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    webName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string webName = 2;</code>
             */
            public Builder setWebName(
                    String value) {
                // Rejects null before storing.
                if (value == null) {
                    throw new NullPointerException();
                }

                webName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string webName = 2;</code>
             */
            public Builder clearWebName() {

                // Returns the field to "".
                webName_ = getDefaultInstance().getWebName();
                onChanged();
                return this;
            }

            /**
             * <code>string webName = 2;</code>
             */
            public Builder setWebNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects byte input that is not valid UTF-8.
                checkByteStringIsUtf8(value);

                webName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder storage for webLink, starting at "".
             */
            private Object webLink_ = "";

            /**
             * <code>string webLink = 3;</code>
             */
            public String getWebLink() {
                // Decodes and caches when bytes are stored.
                Object ref = webLink_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    webLink_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public ByteString
            getWebLinkBytes() {
                // Encodes and caches when a String is stored.
                Object ref = webLink_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    webLink_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public Builder setWebLink(
                    String value) {
                // Rejects null before storing.
                if (value == null) {
                    throw new NullPointerException();
                }

                webLink_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public Builder clearWebLink() {

                // Returns the field to "".
                webLink_ = getDefaultInstance().getWebLink();
                onChanged();
                return this;
            }

            /**
             * <code>string webLink = 3;</code>
             */
            public Builder setWebLinkBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects byte input that is not valid UTF-8.
                checkByteStringIsUtf8(value);

                webLink_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of count, defaulting to 0.
             */
            private int count_;

            /**
             * <code>int32 count = 4;</code>
             */
            public int getCount() {
                return count_;
            }

            /**
             * <code>int32 count = 4;</code>
             */
            public Builder setCount(int value) {

                // Every int is accepted; negative values later cost ten varint bytes on the wire.
                count_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 count = 4;</code>
             */
            public Builder clearCount() {

                // Zero makes writeTo leave field 4 out.
                count_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of createTime, defaulting to 0.
             */
            private long createTime_;

            /**
             * <code>int64 createTime = 5;</code>
             */
            public long getCreateTime() {
                return createTime_;
            }

            /**
             * <code>int64 createTime = 5;</code>
             */
            public Builder setCreateTime(long value) {

                // Every long is accepted without checks.
                createTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 createTime = 5;</code>
             */
            public Builder clearCreateTime() {

                // Zero makes writeTo leave field 5 out.
                createTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Unknown-field handling stays in the base class; these final overrides only fix the
             * return type.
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

        /**
         * The empty total that builders start from and that mergeFrom skips by identity.
         */
        private static final PlayRecordTotal DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so the strings are "" and the numbers are 0.
            DEFAULT_INSTANCE = new PlayRecordTotal();
        }

        public static PlayRecordTotal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse creates a new total through the parsing constructor.
         */
        private static final Parser<PlayRecordTotal>
                PARSER = new AbstractParser<PlayRecordTotal>() {
            @Override
            public PlayRecordTotal parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PlayRecordTotal(input, extensionRegistry);
            }
        };

        /**
         * PlayRecords' parsing constructor uses this to read each embedded field-2 entry.
         */
        public static Parser<PlayRecordTotal> parser() {
            return PARSER;
        }

        @Override
        public Parser<PlayRecordTotal> getParserForType() {
            return PARSER;
        }

        @Override
        public PlayRecordTotal getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * These six fields are assigned once in the static block below and then read by each nested
     * class's getDescriptor and internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
            internal_static_PlayRecords_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_PlayRecords_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_PlayRecord_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_PlayRecord_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_PlayRecordTotal_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_PlayRecordTotal_fieldAccessorTable;

    /**
     * Returns the file-level descriptor, which holds all three message types in the order the
     * static block indexes them.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once in the static block, before any of the lookups below it run.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // The serialized file descriptor that the message classes above are written against; their
        // tag numbers and field types must agree with what it declares, so it must not be edited
        // apart from them.
        String[] descriptorData = {
                "\n\024PlayRecordsRes.proto\"Y\n\013PlayRecords\022\037\n" +
                        "\nplayRecord\030\001 \003(\0132\013.PlayRecord\022)\n\017playRe" +
                        "cordTotal\030\002 \003(\0132\020.PlayRecordTotal\"R\n\nPla" +
                        "yRecord\022\017\n\007taskMd5\030\001 \001(\t\022\017\n\007webName\030\002 \001(" +
                        "\t\022\017\n\007webLink\030\003 \001(\t\022\021\n\tclickTime\030\004 \001(\003\"g\n" +
                        "\017PlayRecordTotal\022\017\n\007taskMd5\030\001 \001(\t\022\017\n\007web" +
                        "Name\030\002 \001(\t\022\017\n\007webLink\030\003 \001(\t\022\r\n\005count\030\004 \001" +
                        "(\005\022\022\n\ncreateTime\030\005 \001(\003B\020B\016PlayRecordsRes" +
                        "b\006proto3"
        };
        // Built with an empty dependency array, so the file can refer only to its own types.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        // Indexes 0, 1 and 2 follow the order in which the message types appear in the descriptor
        // data; if that order and these indexes disagreed, a class would be bound to the wrong
        // descriptor.
        internal_static_PlayRecords_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each name is the camel-case stem the accessor table uses to find methods, so
        // "PlayRecord" resolves to getPlayRecordList, addPlayRecord and the like; the names must
        // follow the descriptor's field order.
        internal_static_PlayRecords_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PlayRecords_descriptor,
                new String[]{"PlayRecord", "PlayRecordTotal",});
        internal_static_PlayRecord_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Names for fields 1 to 4 of PlayRecord, in field order, used to find getTaskMd5,
        // setClickTime and the like.
        internal_static_PlayRecord_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PlayRecord_descriptor,
                new String[]{"TaskMd5", "WebName", "WebLink", "ClickTime",});
        internal_static_PlayRecordTotal_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Names for fields 1 to 5 of PlayRecordTotal, in field order; adding a field to the
        // descriptor also needs a matching name here.
        internal_static_PlayRecordTotal_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PlayRecordTotal_descriptor,
                new String[]{"TaskMd5", "WebName", "WebLink", "Count", "CreateTime",});
    }
}
