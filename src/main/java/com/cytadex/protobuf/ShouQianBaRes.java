/*
 * Defines one proto3 message type with twelve fields (five int32 and seven strings) and the Java
 * types that read, build, write and inspect it. Bytes enter through the static parseFrom methods,
 * which go through PARSER; PARSER's only job is to run the private parsing constructor, which
 * fills fields tag by tag and keeps any field it does not recognize. A built message's values do
 * not change, so edits go through Builder, obtained from newBuilder or toBuilder, whose
 * buildPartial copies its fields into a new message. writeTo and getSerializedSize emit only
 * non-default fields, in field-number order. The outer class's static block builds the descriptor
 * and reflection table that getDescriptor and internalGetFieldAccessorTable return.
 */
package com.cytadex.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder class: the message, its builder, the shared read interface and the file-level
 * descriptor all live here as static members.
 */
public final class ShouQianBaRes {
    /**
     * Private, so the holder cannot be instantiated; all of its use is through static members.
     */
    private ShouQianBaRes() {}
    /**
     * The body registers nothing, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload. Without it, the call would bind to
        // this same method, because ExtensionRegistry is the more specific type, and would recurse
        // until the stack overflowed.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * accept either one. Each string field has two getters: one returns a Java String and the
     * other returns the UTF-8 bytes of that string as a ByteString.
     */
    public interface ShouQianBaOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ShouQianBa)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>int32 reloadTime = 1;</code>
         */
        int getReloadTime();

        /**
         * <code>int32 historyTime = 2;</code>
         */
        int getHistoryTime();

        /**
         * <code>int32 nameSize = 3;</code>
         */
        int getNameSize();

        /**
         * <code>string nameColor = 4;</code>
         */
        String getNameColor();
        /**
         * <code>string nameColor = 4;</code>
         */
        ByteString
                getNameColorBytes();

        /**
         * <code>int32 contentSize = 5;</code>
         */
        int getContentSize();

        /**
         * <code>string contentColor = 6;</code>
         */
        String getContentColor();
        /**
         * <code>string contentColor = 6;</code>
         */
        ByteString
                getContentColorBytes();

        /**
         * <code>int32 priceSize = 7;</code>
         */
        int getPriceSize();

        /**
         * <code>string priceColor = 8;</code>
         */
        String getPriceColor();
        /**
         * <code>string priceColor = 8;</code>
         */
        ByteString
                getPriceColorBytes();

        /**
         * <code>string markedWords = 9;</code>
         */
        String getMarkedWords();
        /**
         * <code>string markedWords = 9;</code>
         */
        ByteString
                getMarkedWordsBytes();

        /**
         * <code>string nameKeyword = 10;</code>
         */
        String getNameKeyword();
        /**
         * <code>string nameKeyword = 10;</code>
         */
        ByteString
                getNameKeywordBytes();

        /**
         * <code>string priceKeyword = 11;</code>
         */
        String getPriceKeyword();
        /**
         * <code>string priceKeyword = 11;</code>
         */
        ByteString
                getPriceKeywordBytes();

        /**
         * <code>string contentKeyword = 12;</code>
         */
        String getContentKeyword();
        /**
         * <code>string contentKeyword = 12;</code>
         */
        ByteString
                getContentKeywordBytes();
    }
    /**
     * Protobuf type {@code ShouQianBa}
     */
    public static final class ShouQianBa extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:ShouQianBa)
            ShouQianBaOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use ShouQianBa.newBuilder() to construct.
        private ShouQianBa(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes over the builder's unknown fields. buildPartial then
            // assigns the declared fields on the new instance.
            super(builder);
        }
        /**
         * Backs the default instance and is the first step of parsing. The string holders must
         * start as "" rather than null: the getters cast a non-String holder to ByteString and
         * call toStringUtf8 on it, which would throw on null.
         */
        private ShouQianBa() {
            nameColor_ = "";
            contentColor_ = "";
            priceColor_ = "";
            markedWords_ = "";
            nameKeyword_ = "";
            priceKeyword_ = "";
            contentKeyword_ = "";
        }

        @Override
        @SuppressWarnings({ "unused" })
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            // Lets the base class create an empty instance of this exact type without knowing the
            // private constructor.
            return new ShouQianBa();
        }

        @Override
        public final UnknownFieldSet
                getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parsing constructor. It reads tags until end of input, stores each known field and
         * collects everything else into an UnknownFieldSet, which is kept on the message so it can
         * be written out again.
         */
        private ShouQianBa(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Start from the defaults, so any field absent from the input reads as 0 or "".
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which the case 0 branch below turns into
                    // loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java switch matches by value, so placing default first changes nothing. Tags
                    // not listed below land here, including a known field number sent with the
                    // wrong wire type: field 1 sent length-delimited has tag 1<<3|2 = 10, not 8,
                    // so it is kept as an unknown field.
                    default: {
                        // parseUnknownField returns false when it reads an end-group tag, which
                        // also ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        // Tag 8 = field 1 << 3 | wire type 0 (varint). If the field occurs twice,
                        // the second read overwrites the first, so the last value wins.
                        reloadTime_ = input.readInt32();
                        break;
                    }
                    case 16: {

                        // Tag 16 = field 2 << 3 | 0.
                        historyTime_ = input.readInt32();
                        break;
                    }
                    case 24: {

                        // Tag 24 = field 3 << 3 | 0.
                        nameSize_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Tag 34 = field 4 << 3 | wire type 2 (length-delimited).
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so a stored string is always decodable.
                        String s = input.readStringRequireUtf8();

                        nameColor_ = s;
                        break;
                    }
                    case 40: {

                        // Tag 40 = field 5 << 3 | 0.
                        contentSize_ = input.readInt32();
                        break;
                    }
                    case 50: {
                        // Tag 50 = field 6 << 3 | 2; UTF-8 is required here as for field 4.
                        String s = input.readStringRequireUtf8();

                        contentColor_ = s;
                        break;
                    }
                    case 56: {

                        // Tag 56 = field 7 << 3 | 0.
                        priceSize_ = input.readInt32();
                        break;
                    }
                    case 66: {
                        // Tag 66 = field 8 << 3 | 2.
                        String s = input.readStringRequireUtf8();

                        priceColor_ = s;
                        break;
                    }
                    case 74: {
                        // Tag 74 = field 9 << 3 | 2.
                        String s = input.readStringRequireUtf8();

                        markedWords_ = s;
                        break;
                    }
                    case 82: {
                        // Tag 82 = field 10 << 3 | 2.
                        String s = input.readStringRequireUtf8();

                        nameKeyword_ = s;
                        break;
                    }
                    case 90: {
                        // Tag 90 = field 11 << 3 | 2.
                        String s = input.readStringRequireUtf8();

                        priceKeyword_ = s;
                        break;
                    }
                    case 98: {
                        // Tag 98 = field 12 << 3 | 2.
                        String s = input.readStringRequireUtf8();

                        contentKeyword_ = s;
                        break;
                    }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception. Builder.mergeFrom below
                // fetches it with getUnfinishedMessage and keeps whatever was read before the
                // error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped so that callers only see
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message has its unknown
                // fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor assigned in the outer class's static block, which therefore must
         * have run first.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return ShouQianBaRes.internal_static_ShouQianBa_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table resolves the reflective getters and setters for the message and
            // Builder classes on first use. Reflective calls such as getField and setField depend
            // on it.
            return ShouQianBaRes.internal_static_ShouQianBa_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ShouQianBa.class, Builder.class);
        }

        /**
         * Field-number constants. hashCode mixes them in, and they match the numbers written by
         * writeTo.
         */
        public static final int RELOADTIME_FIELD_NUMBER = 1;
        /**
         * Defaults to 0, and 0 is also what an absent field reads as, so the two cannot be told
         * apart.
         */
        private int reloadTime_;
        /**
         * <code>int32 reloadTime = 1;</code>
         */
        @Override
        public int getReloadTime() {
            // Plain read: int fields need no conversion or caching.
            return reloadTime_;
        }

        public static final int HISTORYTIME_FIELD_NUMBER = 2;
        private int historyTime_;
        /**
         * <code>int32 historyTime = 2;</code>
         */
        @Override
        public int getHistoryTime() {
            return historyTime_;
        }

        public static final int NAMESIZE_FIELD_NUMBER = 3;
        private int nameSize_;
        /**
         * <code>int32 nameSize = 3;</code>
         */
        @Override
        public int getNameSize() {
            return nameSize_;
        }

        public static final int NAMECOLOR_FIELD_NUMBER = 4;
        /**
         * Holds either a String or a ByteString with the same UTF-8 text. The getters below swap
         * the form and cache it. The field is volatile so a cached form written by one thread is
         * visible to others; if two threads race, each writes the same text.
         */
        private volatile Object nameColor_;
        /**
         * <code>string nameColor = 4;</code>
         */
        @Override
        public String getNameColor() {
            // On the first call after parsing, the holder is a ByteString. It is decoded once, and
            // the String is cached so later calls skip decoding.
            Object ref = nameColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                nameColor_ = s;
                return s;
            }
        }
        /**
         * <code>string nameColor = 4;</code>
         */
        @Override
        public ByteString
                getNameColorBytes() {
            // The reverse of getNameColor: encodes the String to UTF-8 and caches the bytes.
            // writeTo and getSerializedSize call this, so after serializing, the holder keeps the
            // byte form until getNameColor swaps it back.
            Object ref = nameColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nameColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CONTENTSIZE_FIELD_NUMBER = 5;
        /**
         * int32 field 5; 0 is both the default and the value of an absent field.
         */
        private int contentSize_;
        /**
         * <code>int32 contentSize = 5;</code>
         */
        @Override
        public int getContentSize() {
            return contentSize_;
        }

        public static final int CONTENTCOLOR_FIELD_NUMBER = 6;
        /**
         * Same String-or-ByteString holder as nameColor_, for field 6.
         */
        private volatile Object contentColor_;
        /**
         * <code>string contentColor = 6;</code>
         */
        @Override
        public String getContentColor() {
            // Decodes and caches on the first String read after parsing.
            Object ref = contentColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                contentColor_ = s;
                return s;
            }
        }
        /**
         * <code>string contentColor = 6;</code>
         */
        @Override
        public ByteString
                getContentColorBytes() {
            // Encodes and caches on the first byte read of a String value.
            Object ref = contentColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                contentColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRICESIZE_FIELD_NUMBER = 7;
        /**
         * int32 field 7, default 0.
         */
        private int priceSize_;
        /**
         * <code>int32 priceSize = 7;</code>
         */
        @Override
        public int getPriceSize() {
            return priceSize_;
        }

        public static final int PRICECOLOR_FIELD_NUMBER = 8;
        /**
         * String-or-ByteString holder for field 8.
         */
        private volatile Object priceColor_;
        /**
         * <code>string priceColor = 8;</code>
         */
        @Override
        public String getPriceColor() {
            // Caches the decoded String in place of the bytes.
            Object ref = priceColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                priceColor_ = s;
                return s;
            }
        }
        /**
         * <code>string priceColor = 8;</code>
         */
        @Override
        public ByteString
                getPriceColorBytes() {
            // Caches the UTF-8 bytes in place of the String.
            Object ref = priceColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                priceColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MARKEDWORDS_FIELD_NUMBER = 9;
        /**
         * String-or-ByteString holder for field 9.
         */
        private volatile Object markedWords_;
        /**
         * <code>string markedWords = 9;</code>
         */
        @Override
        public String getMarkedWords() {
            // Decode-once read of field 9.
            Object ref = markedWords_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                markedWords_ = s;
                return s;
            }
        }
        /**
         * <code>string markedWords = 9;</code>
         */
        @Override
        public ByteString
                getMarkedWordsBytes() {
            // Encode-once read of field 9 as bytes.
            Object ref = markedWords_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                markedWords_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NAMEKEYWORD_FIELD_NUMBER = 10;
        /**
         * String-or-ByteString holder for field 10.
         */
        private volatile Object nameKeyword_;
        /**
         * <code>string nameKeyword = 10;</code>
         */
        @Override
        public String getNameKeyword() {
            // Decode-once read of field 10.
            Object ref = nameKeyword_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                nameKeyword_ = s;
                return s;
            }
        }
        /**
         * <code>string nameKeyword = 10;</code>
         */
        @Override
        public ByteString
                getNameKeywordBytes() {
            // Encode-once read of field 10 as bytes.
            Object ref = nameKeyword_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nameKeyword_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRICEKEYWORD_FIELD_NUMBER = 11;
        /**
         * String-or-ByteString holder for field 11.
         */
        private volatile Object priceKeyword_;
        /**
         * <code>string priceKeyword = 11;</code>
         */
        @Override
        public String getPriceKeyword() {
            // Decode-once read of field 11.
            Object ref = priceKeyword_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                priceKeyword_ = s;
                return s;
            }
        }
        /**
         * <code>string priceKeyword = 11;</code>
         */
        @Override
        public ByteString
                getPriceKeywordBytes() {
            // Encode-once read of field 11 as bytes.
            Object ref = priceKeyword_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                priceKeyword_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CONTENTKEYWORD_FIELD_NUMBER = 12;
        /**
         * String-or-ByteString holder for field 12.
         */
        private volatile Object contentKeyword_;
        /**
         * <code>string contentKeyword = 12;</code>
         */
        @Override
        public String getContentKeyword() {
            // Decode-once read of field 12.
            Object ref = contentKeyword_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                contentKeyword_ = s;
                return s;
            }
        }
        /**
         * <code>string contentKeyword = 12;</code>
         */
        @Override
        public ByteString
                getContentKeywordBytes() {
            // Encode-once read of field 12 as bytes.
            Object ref = contentKeyword_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                contentKeyword_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cached answer for isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            // The message declares no required fields, so there is nothing to check: the answer is
            // cached as 1 and is always true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field number, which is also the order the parser's cases list
         * them.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // proto3 rule: a value equal to the default is not written. Setting reloadTime to 0
            // and leaving it unset produce the same bytes.
            if (reloadTime_ != 0) {
                output.writeInt32(1, reloadTime_);
            }
            if (historyTime_ != 0) {
                output.writeInt32(2, historyTime_);
            }
            if (nameSize_ != 0) {
                output.writeInt32(3, nameSize_);
            }
            // Emptiness is tested on the byte form, which also caches that form for the write.
            // writeString accepts either a String or a ByteString holder.
            if (!getNameColorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, nameColor_);
            }
            // int32 field 5 is skipped when it is 0, like the others.
            if (contentSize_ != 0) {
                output.writeInt32(5, contentSize_);
            }
            // An empty string is omitted, as for field 4.
            if (!getContentColorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, contentColor_);
            }
            if (priceSize_ != 0) {
                output.writeInt32(7, priceSize_);
            }
            if (!getPriceColorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, priceColor_);
            }
            if (!getMarkedWordsBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, markedWords_);
            }
            if (!getNameKeywordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, nameKeyword_);
            }
            if (!getPriceKeywordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, priceKeyword_);
            }
            if (!getContentKeywordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, contentKeyword_);
            }
            // Unknown fields go after the known ones. A message parsed from a newer sender keeps
            // data this type cannot name when it is written out again.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation. The field values do not change after
            // construction, so the cached sum stays correct.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (reloadTime_ != 0) {
                // Tag size plus varint size. For field 1 with value 150: 1 tag byte + 2 varint
                // bytes = 3. A negative int32 is sign-extended to a 10-byte varint, so -1 costs 11
                // bytes.
                size += CodedOutputStream
                        .computeInt32Size(1, reloadTime_);
            }
            if (historyTime_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, historyTime_);
            }
            if (nameSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, nameSize_);
            }
            if (!getNameColorBytes().isEmpty()) {
                // Tag plus length prefix plus UTF-8 bytes. For "abc" in field 4: 1 + 1 + 3 = 5
                // bytes.
                size += GeneratedMessageV3.computeStringSize(4, nameColor_);
            }
            if (contentSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, contentSize_);
            }
            if (!getContentColorBytes().isEmpty()) {
                // Same skip rule and size formula as field 4.
                size += GeneratedMessageV3.computeStringSize(6, contentColor_);
            }
            if (priceSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, priceSize_);
            }
            if (!getPriceColorBytes().isEmpty()) {
                // Same skip rule and size formula as field 4.
                size += GeneratedMessageV3.computeStringSize(8, priceColor_);
            }
            if (!getMarkedWordsBytes().isEmpty()) {
                // Fields 9 to 12 use single-byte tags too, since any field number up to 15 fits in
                // one tag byte.
                size += GeneratedMessageV3.computeStringSize(9, markedWords_);
            }
            if (!getNameKeywordBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, nameKeyword_);
            }
            if (!getPriceKeywordBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, priceKeyword_);
            }
            if (!getContentKeywordBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, contentKeyword_);
            }
            // Must match what writeTo appends, so that the reported size equals the bytes written.
            size += unknownFields.getSerializedSize();
            // The cache is filled only here; writeTo itself never reads it.
            memoizedSize = size;
            return size;
        }

        /**
         * Value equality over every field and the unknown fields; the parse-time byte form or
         * String form does not matter.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type is left to the superclass comparison.
            if (!(obj instanceof ShouQianBa)) {
                return super.equals(obj);
            }
            ShouQianBa other = (ShouQianBa) obj;

            if (getReloadTime() != other.getReloadTime())
                return false;
            if (getHistoryTime() != other.getHistoryTime())
                return false;
            if (getNameSize() != other.getNameSize())
                return false;
            // Comparison goes through the String getters, which decode and cache. A message
            // holding bytes equals one holding the same text as a String.
            if (!getNameColor()
                    .equals(other.getNameColor()))
                return false;
            if (getContentSize() != other.getContentSize())
                return false;
            if (!getContentColor()
                    .equals(other.getContentColor()))
                return false;
            if (getPriceSize() != other.getPriceSize())
                return false;
            if (!getPriceColor()
                    .equals(other.getPriceColor()))
                return false;
            if (!getMarkedWords()
                    .equals(other.getMarkedWords()))
                return false;
            if (!getNameKeyword()
                    .equals(other.getNameKeyword()))
                return false;
            if (!getPriceKeyword()
                    .equals(other.getPriceKeyword()))
                return false;
            if (!getContentKeyword()
                    .equals(other.getContentKeyword()))
                return false;
            // Unknown fields count as well. Two messages with the same twelve values but different
            // extra data are not equal.
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks "not yet computed"; the values do not change, so once the hash is computed,
            // later calls reuse it.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed and the descriptor hash set this type apart from other message types that
            // have equal field values.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Each field adds its number (times 37) and then its value (times 53). Int overflow
            // simply wraps, so any field values are accepted.
            hash = (37 * hash) + RELOADTIME_FIELD_NUMBER;
            hash = (53 * hash) + getReloadTime();
            hash = (37 * hash) + HISTORYTIME_FIELD_NUMBER;
            hash = (53 * hash) + getHistoryTime();
            hash = (37 * hash) + NAMESIZE_FIELD_NUMBER;
            hash = (53 * hash) + getNameSize();
            hash = (37 * hash) + NAMECOLOR_FIELD_NUMBER;
            // String fields add String.hashCode of the decoded text, keeping the hash consistent
            // with equals.
            hash = (53 * hash) + getNameColor().hashCode();
            hash = (37 * hash) + CONTENTSIZE_FIELD_NUMBER;
            hash = (53 * hash) + getContentSize();
            hash = (37 * hash) + CONTENTCOLOR_FIELD_NUMBER;
            hash = (53 * hash) + getContentColor().hashCode();
            hash = (37 * hash) + PRICESIZE_FIELD_NUMBER;
            hash = (53 * hash) + getPriceSize();
            hash = (37 * hash) + PRICECOLOR_FIELD_NUMBER;
            hash = (53 * hash) + getPriceColor().hashCode();
            hash = (37 * hash) + MARKEDWORDS_FIELD_NUMBER;
            hash = (53 * hash) + getMarkedWords().hashCode();
            hash = (37 * hash) + NAMEKEYWORD_FIELD_NUMBER;
            hash = (53 * hash) + getNameKeyword().hashCode();
            hash = (37 * hash) + PRICEKEYWORD_FIELD_NUMBER;
            hash = (53 * hash) + getPriceKeyword().hashCode();
            hash = (37 * hash) + CONTENTKEYWORD_FIELD_NUMBER;
            hash = (53 * hash) + getContentKeyword().hashCode();
            // Unknown fields are mixed in last, consistent with equals comparing them.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-source overloads all delegate to PARSER. Malformed input, including non-UTF-8
         * strings, raises InvalidProtocolBufferException.
         */
        public static ShouQianBa parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ShouQianBa parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ShouQianBa parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ShouQianBa parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ShouQianBa parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ShouQianBa parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * parseWithIOException unwraps the underlying IOException, so a stream failure reaches the
         * caller as that IOException rather than a protocol error.
         */
        public static ShouQianBa parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static ShouQianBa parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another in one stream. If the stream is already at its end, the result is
         * null instead of a message.
         */
        public static ShouQianBa parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static ShouQianBa parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * For callers that already hold a CodedInputStream, for example while reading several
         * values from one buffer.
         */
        public static ShouQianBa parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static ShouQianBa parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Called through the Message interface; gives the same fresh builder as newBuilder().
            return newBuilder();
        }
        public static Builder newBuilder() {
            // The default instance takes the no-merge branch of toBuilder, so this is an empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ShouQianBa prototype) {
            // Starts from defaults and merges in the prototype's non-default fields and unknown
            // fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Merging the default instance would copy nothing, so a plain new Builder is returned
            // directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder with a parent reports its changes to that parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code ShouQianBa}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:ShouQianBa)
                        ShouQianBaOrBuilder {
            /**
             * Builder keeps its own plain, unsynchronized copy of every field; buildPartial copies
             * them into a new message. It shares the message's static descriptor.
             */
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return ShouQianBaRes.internal_static_ShouQianBa_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Same lazy accessor table as the message uses, so reflective edits reach the
                // setters below.
                return ShouQianBaRes.internal_static_ShouQianBa_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ShouQianBa.class, Builder.class);
            }

            /**
             * Private constructor; builders come from newBuilder, toBuilder or newBuilderForType.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            /**
             * super.clear() drops unknown fields; each declared field then returns to 0 or "",
             * matching the default instance.
             */
            @Override
            public Builder clear() {
                super.clear();
                reloadTime_ = 0;

                historyTime_ = 0;

                nameSize_ = 0;

                nameColor_ = "";

                contentSize_ = 0;

                contentColor_ = "";

                priceSize_ = 0;

                priceColor_ = "";

                markedWords_ = "";

                nameKeyword_ = "";

                priceKeyword_ = "";

                contentKeyword_ = "";

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
                    getDescriptorForType() {
                // Same static descriptor as the message type.
                return ShouQianBaRes.internal_static_ShouQianBa_descriptor;
            }

            @Override
            public ShouQianBa getDefaultInstanceForType() {
                // clear* methods and merge checks compare against this shared instance.
                return ShouQianBa.getDefaultInstance();
            }

            /**
             * isInitialized on this message always returns true, so build never throws and gives
             * the same result as buildPartial.
             */
            @Override
            public ShouQianBa build() {
                ShouQianBa result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ShouQianBa buildPartial() {
                // String fields are handed over by reference in whatever form they hold, String or
                // ByteString; the message getters accept either.
                ShouQianBa result = new ShouQianBa(this);
                result.reloadTime_ = reloadTime_;
                result.historyTime_ = historyTime_;
                result.nameSize_ = nameSize_;
                result.nameColor_ = nameColor_;
                result.contentSize_ = contentSize_;
                result.contentColor_ = contentColor_;
                result.priceSize_ = priceSize_;
                result.priceColor_ = priceColor_;
                result.markedWords_ = markedWords_;
                result.nameKeyword_ = nameKeyword_;
                result.priceKeyword_ = priceKeyword_;
                result.contentKeyword_ = contentKeyword_;
                // Tells the base builder that a message was produced from its current state.
                onBuilt();
                return result;
            }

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
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Typed fast path for this message type; any other Message is merged field by
                // field through reflection in the superclass.
                if (other instanceof ShouQianBa) {
                    return mergeFrom((ShouQianBa) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ShouQianBa other) {
                // Merging the shared default instance cannot change anything, so it returns at
                // once.
                if (other == ShouQianBa.getDefaultInstance())
                    return this;
                // Only non-default values overwrite, so a merge can never reset a field. A builder
                // with reloadTime 5, merged with a message whose reloadTime is 0, keeps 5.
                if (other.getReloadTime() != 0) {
                    setReloadTime(other.getReloadTime());
                }
                if (other.getHistoryTime() != 0) {
                    setHistoryTime(other.getHistoryTime());
                }
                if (other.getNameSize() != 0) {
                    setNameSize(other.getNameSize());
                }
                if (!other.getNameColor().isEmpty()) {
                    // The check above called getNameColor, which may have cached a String. The raw
                    // holder, in whatever form it has at this point, is shared rather than copied.
                    nameColor_ = other.nameColor_;
                    onChanged();
                }
                if (other.getContentSize() != 0) {
                    // Non-zero values replace the builder's own value; zero leaves it untouched.
                    setContentSize(other.getContentSize());
                }
                if (!other.getContentColor().isEmpty()) {
                    // Same holder sharing as nameColor_.
                    contentColor_ = other.contentColor_;
                    onChanged();
                }
                if (other.getPriceSize() != 0) {
                    setPriceSize(other.getPriceSize());
                }
                if (!other.getPriceColor().isEmpty()) {
                    // Same holder sharing as nameColor_.
                    priceColor_ = other.priceColor_;
                    onChanged();
                }
                if (!other.getMarkedWords().isEmpty()) {
                    // Same holder sharing as nameColor_.
                    markedWords_ = other.markedWords_;
                    onChanged();
                }
                if (!other.getNameKeyword().isEmpty()) {
                    // Same holder sharing as nameColor_.
                    nameKeyword_ = other.nameKeyword_;
                    onChanged();
                }
                if (!other.getPriceKeyword().isEmpty()) {
                    // Same holder sharing as nameColor_.
                    priceKeyword_ = other.priceKeyword_;
                    onChanged();
                }
                if (!other.getContentKeyword().isEmpty()) {
                    // Same holder sharing as nameColor_.
                    contentKeyword_ = other.contentKeyword_;
                    onChanged();
                }
                // Unknown fields are combined with the builder's existing ones, not replaced.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // The message declares no required fields, so a builder is complete in every
                // state.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ShouQianBa parsedMessage = null;
                try {
                    // parsePartialFrom runs the parsing constructor without the completeness
                    // check.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On failure the exception still carries the fields read before the error.
                    parsedMessage = (ShouQianBa) e.getUnfinishedMessage();
                    // If the failure wraps an I/O error, that original IOException is rethrown
                    // instead.
                    throw e.unwrapIOException();
                } finally {
                    // The finally block merges whatever was parsed, even when an exception is on
                    // its way out. After a failed read, the builder therefore holds the fields
                    // that came before the error.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1, starting at 0.
             */
            private int reloadTime_;
            /**
             * <code>int32 reloadTime = 1;</code>
             */
            @Override
            public int getReloadTime() {
                return reloadTime_;
            }
            /**
             * <code>int32 reloadTime = 1;</code>
             */
            public Builder setReloadTime(int value) {

                // Any int is accepted, including 0 and negatives. A value of 0 is then omitted
                // from the output like an unset field.
                reloadTime_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 reloadTime = 1;</code>
             */
            public Builder clearReloadTime() {

                // Same as setting 0; the next build yields the default.
                reloadTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, starting at 0.
             */
            private int historyTime_;
            /**
             * <code>int32 historyTime = 2;</code>
             */
            @Override
            public int getHistoryTime() {
                return historyTime_;
            }
            /**
             * <code>int32 historyTime = 2;</code>
             */
            public Builder setHistoryTime(int value) {

                // No range check; a negative value costs 10 bytes when written.
                historyTime_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 historyTime = 2;</code>
             */
            public Builder clearHistoryTime() {

                historyTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 3, starting at 0.
             */
            private int nameSize_;
            /**
             * <code>int32 nameSize = 3;</code>
             */
            @Override
            public int getNameSize() {
                return nameSize_;
            }
            /**
             * <code>int32 nameSize = 3;</code>
             */
            public Builder setNameSize(int value) {

                // Stored as is; 0 will not be written.
                nameSize_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 nameSize = 3;</code>
             */
            public Builder clearNameSize() {

                nameSize_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 4: a String or a ByteString, starting as "". Unlike the
             * message field it is not volatile.
             */
            private Object nameColor_ = "";
            /**
             * <code>string nameColor = 4;</code>
             */
            @Override
            public String getNameColor() {
                // Decodes bytes to a String once and caches the result.
                Object ref = nameColor_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    nameColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string nameColor = 4;</code>
             */
            @Override
            public ByteString
                    getNameColorBytes() {
                // Encodes the String to UTF-8 once and caches the bytes.
                Object ref = nameColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    nameColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string nameColor = 4;</code>
             */
            public Builder setNameColor(
                    String value) {
                // null is rejected; an empty string is the way to clear the value. A Java String
                // needs no UTF-8 check, since it is encoded when written.
                if (value == null) {
                    throw new NullPointerException();
                }

                nameColor_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string nameColor = 4;</code>
             */
            public Builder clearNameColor() {

                // The default instance's value is "", so this is the same as setting the empty
                // string.
                nameColor_ = getDefaultInstance().getNameColor();
                onChanged();
                return this;
            }
            /**
             * <code>string nameColor = 4;</code>
             */
            public Builder setNameColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects byte strings that are not valid UTF-8, with the same rule
                // readStringRequireUtf8 applies on parse.
                checkByteStringIsUtf8(value);

                nameColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 5, starting at 0.
             */
            private int contentSize_;
            /**
             * <code>int32 contentSize = 5;</code>
             */
            @Override
            public int getContentSize() {
                return contentSize_;
            }
            /**
             * <code>int32 contentSize = 5;</code>
             */
            public Builder setContentSize(int value) {

                // Stored as is; 0 will not be written.
                contentSize_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 contentSize = 5;</code>
             */
            public Builder clearContentSize() {

                contentSize_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 6, String or ByteString, starting as "".
             */
            private Object contentColor_ = "";
            /**
             * <code>string contentColor = 6;</code>
             */
            @Override
            public String getContentColor() {
                // Decode-once read of field 6.
                Object ref = contentColor_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    contentColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string contentColor = 6;</code>
             */
            @Override
            public ByteString
                    getContentColorBytes() {
                // Encode-once read of field 6 as bytes.
                Object ref = contentColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    contentColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string contentColor = 6;</code>
             */
            public Builder setContentColor(
                    String value) {
                // null is rejected; use clearContentColor or "" instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                contentColor_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string contentColor = 6;</code>
             */
            public Builder clearContentColor() {

                // Resets to "", taken from the default instance.
                contentColor_ = getDefaultInstance().getContentColor();
                onChanged();
                return this;
            }
            /**
             * <code>string contentColor = 6;</code>
             */
            public Builder setContentColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored.
                checkByteStringIsUtf8(value);

                contentColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 7, starting at 0.
             */
            private int priceSize_;
            /**
             * <code>int32 priceSize = 7;</code>
             */
            @Override
            public int getPriceSize() {
                return priceSize_;
            }
            /**
             * <code>int32 priceSize = 7;</code>
             */
            public Builder setPriceSize(int value) {

                // Stored as is; 0 will not be written.
                priceSize_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 priceSize = 7;</code>
             */
            public Builder clearPriceSize() {

                priceSize_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 8, String or ByteString, starting as "".
             */
            private Object priceColor_ = "";
            /**
             * <code>string priceColor = 8;</code>
             */
            @Override
            public String getPriceColor() {
                // Decode-once read of field 8.
                Object ref = priceColor_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    priceColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string priceColor = 8;</code>
             */
            @Override
            public ByteString
                    getPriceColorBytes() {
                // Encode-once read of field 8 as bytes.
                Object ref = priceColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    priceColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string priceColor = 8;</code>
             */
            public Builder setPriceColor(
                    String value) {
                // null is rejected; use clearPriceColor or "" instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                priceColor_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string priceColor = 8;</code>
             */
            public Builder clearPriceColor() {

                // Resets to "", taken from the default instance.
                priceColor_ = getDefaultInstance().getPriceColor();
                onChanged();
                return this;
            }
            /**
             * <code>string priceColor = 8;</code>
             */
            public Builder setPriceColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored.
                checkByteStringIsUtf8(value);

                priceColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 9, String or ByteString, starting as "".
             */
            private Object markedWords_ = "";
            /**
             * <code>string markedWords = 9;</code>
             */
            @Override
            public String getMarkedWords() {
                // Decode-once read of field 9.
                Object ref = markedWords_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    markedWords_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string markedWords = 9;</code>
             */
            @Override
            public ByteString
                    getMarkedWordsBytes() {
                // Encode-once read of field 9 as bytes.
                Object ref = markedWords_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    markedWords_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string markedWords = 9;</code>
             */
            public Builder setMarkedWords(
                    String value) {
                // null is rejected; use clearMarkedWords or "" instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                markedWords_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string markedWords = 9;</code>
             */
            public Builder clearMarkedWords() {

                // Resets to "", taken from the default instance.
                markedWords_ = getDefaultInstance().getMarkedWords();
                onChanged();
                return this;
            }
            /**
             * <code>string markedWords = 9;</code>
             */
            public Builder setMarkedWordsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored.
                checkByteStringIsUtf8(value);

                markedWords_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 10, String or ByteString, starting as "".
             */
            private Object nameKeyword_ = "";
            /**
             * <code>string nameKeyword = 10;</code>
             */
            @Override
            public String getNameKeyword() {
                // Decode-once read of field 10.
                Object ref = nameKeyword_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    nameKeyword_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string nameKeyword = 10;</code>
             */
            @Override
            public ByteString
                    getNameKeywordBytes() {
                // Encode-once read of field 10 as bytes.
                Object ref = nameKeyword_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    nameKeyword_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string nameKeyword = 10;</code>
             */
            public Builder setNameKeyword(
                    String value) {
                // null is rejected; use clearNameKeyword or "" instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                nameKeyword_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string nameKeyword = 10;</code>
             */
            public Builder clearNameKeyword() {

                // Resets to "", taken from the default instance.
                nameKeyword_ = getDefaultInstance().getNameKeyword();
                onChanged();
                return this;
            }
            /**
             * <code>string nameKeyword = 10;</code>
             */
            public Builder setNameKeywordBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored.
                checkByteStringIsUtf8(value);

                nameKeyword_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 11, String or ByteString, starting as "".
             */
            private Object priceKeyword_ = "";
            /**
             * <code>string priceKeyword = 11;</code>
             */
            @Override
            public String getPriceKeyword() {
                // Decode-once read of field 11.
                Object ref = priceKeyword_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    priceKeyword_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string priceKeyword = 11;</code>
             */
            @Override
            public ByteString
                    getPriceKeywordBytes() {
                // Encode-once read of field 11 as bytes.
                Object ref = priceKeyword_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    priceKeyword_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string priceKeyword = 11;</code>
             */
            public Builder setPriceKeyword(
                    String value) {
                // null is rejected; use clearPriceKeyword or "" instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                priceKeyword_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string priceKeyword = 11;</code>
             */
            public Builder clearPriceKeyword() {

                // Resets to "", taken from the default instance.
                priceKeyword_ = getDefaultInstance().getPriceKeyword();
                onChanged();
                return this;
            }
            /**
             * <code>string priceKeyword = 11;</code>
             */
            public Builder setPriceKeywordBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored.
                checkByteStringIsUtf8(value);

                priceKeyword_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder holder for field 12, String or ByteString, starting as "".
             */
            private Object contentKeyword_ = "";
            /**
             * <code>string contentKeyword = 12;</code>
             */
            @Override
            public String getContentKeyword() {
                // Decode-once read of field 12.
                Object ref = contentKeyword_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    contentKeyword_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string contentKeyword = 12;</code>
             */
            @Override
            public ByteString
                    getContentKeywordBytes() {
                // Encode-once read of field 12 as bytes.
                Object ref = contentKeyword_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    contentKeyword_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string contentKeyword = 12;</code>
             */
            public Builder setContentKeyword(
                    String value) {
                // null is rejected; use clearContentKeyword or "" instead.
                if (value == null) {
                    throw new NullPointerException();
                }

                contentKeyword_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string contentKeyword = 12;</code>
             */
            public Builder clearContentKeyword() {

                // Resets to "", taken from the default instance.
                contentKeyword_ = getDefaultInstance().getContentKeyword();
                onChanged();
                return this;
            }
            /**
             * <code>string contentKeyword = 12;</code>
             */
            public Builder setContentKeywordBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 bytes are refused before they are stored.
                checkByteStringIsUtf8(value);

                contentKeyword_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the builder's whole unknown-field set; marked final, so subclasses
                // cannot change it.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Combines the given set with the one already held, as mergeFrom(ShouQianBa)
                // relies on.
                return super.mergeUnknownFields(unknownFields);
            }

            // @@protoc_insertion_point(builder_scope:ShouQianBa)
        }

        // @@protoc_insertion_point(class_scope:ShouQianBa)
        private static final ShouQianBa DEFAULT_INSTANCE;
        static {
            // Built once through the no-arg constructor, so every field is 0 or "". It is shared
            // by getDefaultInstance, toBuilder and the clear* methods, and compared by identity in
            // mergeFrom.
            DEFAULT_INSTANCE = new ShouQianBa();
        }

        public static ShouQianBa getDefaultInstance() {
            // Returns the one shared instance rather than a copy.
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom is the only method supplied here. AbstractParser builds the parseFrom
         * and parseDelimitedFrom overloads on top of it.
         */
        private static final Parser<ShouQianBa>
                PARSER = new AbstractParser<ShouQianBa>() {
                    @Override
                    public ShouQianBa parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Each parse creates a new message through the parsing constructor.
                        return new ShouQianBa(input, extensionRegistry);
                    }
                };

        public static Parser<ShouQianBa> parser() {
            // Same parser instance the static parseFrom methods use.
            return PARSER;
        }

        @Override
        public Parser<ShouQianBa> getParserForType() {
            // The instance-level route to the same shared parser.
            return PARSER;
        }

        @Override
        public ShouQianBa getDefaultInstanceForType() {
            // The same shared instance that getDefaultInstance returns.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below; the message and Builder getDescriptor methods read
     * it.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ShouQianBa_descriptor;
    /**
     * Also assigned in the static block; the accessor methods are resolved lazily by
     * ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ShouQianBa_fieldAccessorTable;
    public static com.google.protobuf.Descriptors.FileDescriptor
            getDescriptor() {
        // File-level descriptor; it is null until the static block below has run.
        return descriptor;
    }
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor of the file, split across string literals. The library decodes it;
        // no code here reads it piece by piece.
        String[] descriptorData = {
                "\n\023ShouQianBaRes.proto\"\204\002\n\nShouQianBa\022\022\n\nr" +
                        "eloadTime\030\001 \001(\005\022\023\n\013historyTime\030\002 \001(\005\022\020\n\b" +
                        "nameSize\030\003 \001(\005\022\021\n\tnameColor\030\004 \001(\t\022\023\n\013con" +
                        "tentSize\030\005 \001(\005\022\024\n\014contentColor\030\006 \001(\t\022\021\n\t" +
                        "priceSize\030\007 \001(\005\022\022\n\npriceColor\030\010 \001(\t\022\023\n\013m" +
                        "arkedWords\030\t \001(\t\022\023\n\013nameKeyword\030\n \001(\t\022\024\n" +
                        "\014priceKeyword\030\013 \001(\t\022\026\n\016contentKeyword\030\f " +
                        "\001(\tB\017B\rShouQianBaResb\006proto3"
        };
        // Built with an empty dependency array, so the file imports no other descriptors. It must
        // be assigned before getDescriptor() is called on the next line.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
        // The message type at index 0 is the one the message and Builder report as their
        // descriptor.
        internal_static_ShouQianBa_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names must match the suffixes of the accessor methods (getReloadTime, setReloadTime
        // and so on) and follow the descriptor's field order, or reflective access fails to
        // resolve.
        internal_static_ShouQianBa_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_ShouQianBa_descriptor,
                new String[] { "ReloadTime", "HistoryTime", "NameSize", "NameColor", "ContentSize", "ContentColor", "PriceSize", "PriceColor", "MarkedWords", "NameKeyword", "PriceKeyword", "ContentKeyword", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
