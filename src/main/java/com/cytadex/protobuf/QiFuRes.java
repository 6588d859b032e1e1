/*
 * Defines two protobuf message types, QiFuInfo and QiFu, each with an immutable message class, a
 * mutable Builder and a read-only OrBuilder interface. QiFuInfo carries four int32 counters and a
 * repeated list of QiFu entries; each QiFu carries four string fields and one int32. A static
 * block builds the schema descriptor once, and every class reaches it for reflection through
 * internalGetFieldAccessorTable. Incoming bytes go through PARSER into a private stream
 * constructor that reads tag by tag, and QiFuInfo reads each nested entry through QiFu.parser().
 * Output goes through writeTo and a memoized getSerializedSize. Builders collect values and
 * buildPartial copies them into a new message, while mergeFrom lets only non-empty or non-zero
 * scalars overwrite.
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
 * Holder for the schema and both message types; its private constructor leaves only static
 * members, and its static block must run before any message class can answer getDescriptor.
 */
public final class QiFuRes {

    /**
     * Descriptor and reflection table of QiFu, set in the static block from index 1 of the file's
     * message types.
     */
    private static final Descriptors.Descriptor internal_static_QiFu_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_QiFu_fieldAccessorTable;
    /**
     * Descriptor and reflection table of QiFuInfo, set in the static block from index 0.
     */
    private static final Descriptors.Descriptor internal_static_QiFuInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_QiFuInfo_fieldAccessorTable;
    /**
     * Assigned once in the static block below and returned by getDescriptor; the message
     * descriptors above are read out of it, so it must be built first.
     */
    private static Descriptors.FileDescriptor
            descriptor;


    static {
        // Serialized schema split across concatenated literals; the field numbers and names the
        // parsers and accessor tables rely on come from these bytes, so any change here must keep
        // the encoding byte-accurate and in step with the Java field constants.
        String[] descriptorData = {
                "\n\rQiFuRes.proto\"b\n\bQiFuInfo\022\016\n\006pageNo\030\001 \001(" +
                        "\005\022\020\n\010pageSize\030\002 \001(\005\022\r\n\005total\030\003 \001(\005\022\017\n\007hi" +
                        "story\030\004 \001(\005\022\024\n\005qifus\030\005 \003(\0132\005.QiFu\"^\n\004Qi" +
                        "Fu\022\017\n\007orderSn\030\001 \001(\t\022\021\n\torderTime\030\002 \001(\t\022\r" +
                        "\n\005price\030\003 \001(\t\022\023\n\013collectInfo\030\004 \001(\t\022\016\n\006re" +
                        "fund\030\005 \001(\005B\tB\007QiFuResb\006proto3"
        };
        // The empty dependency array means the schema imports no other file, so QiFuInfo and QiFu
        // can refer only to each other.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        // Message types are declared in the order QiFuInfo, QiFu
        internal_static_QiFuInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names are used to find the getX and setX accessors by reflection, in the
        // descriptor's field order pageNo, pageSize, total, history, qifus; renaming an accessor
        // without updating this list breaks reflective access such as setField.
        internal_static_QiFuInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_QiFuInfo_descriptor,
                new String[]{"PageNo", "PageSize", "Total", "History", "Qifus",});
        // Index 1 depends on the declaration order given in the comment above; reordering the
        // schema would swap the two descriptors.
        internal_static_QiFu_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Same reflective binding for QiFu, in field order orderSn, orderTime, price, collectInfo,
        // refund.
        internal_static_QiFu_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_QiFu_descriptor,
                new String[]{"OrderSn", "OrderTime", "Price", "CollectInfo", "Refund",});
    }

    private QiFuRes() {
    }

    /**
     * The cast picks the ExtensionRegistryLite overload; without it this call would resolve to
     * this same method and recurse without end.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor built during class initialization, so outside callers always see it
     * already set.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The schema declares no extensions, so the registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * <pre>
     * 订单明细
     * </pre>
     * <p>
     * Protobuf type {@code QiFu}
     */
    public static final class QiFu extends
            GeneratedMessageV3 implements QiFuOrBuilder {
        /**
         * Field numbers match the tags the stream constructor switches on and the numbers writeTo
         * emits, and hashCode mixes them in; changing one breaks wire compatibility with data
         * already written.
         */
        public static final int ORDERSN_FIELD_NUMBER = 1;
        public static final int ORDERTIME_FIELD_NUMBER = 2;
        public static final int PRICE_FIELD_NUMBER = 3;
        public static final int COLLECTINFO_FIELD_NUMBER = 4;
        public static final int REFUND_FIELD_NUMBER = 5;
        /**
         * Fixed serialization id for Java serialization of the message.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message; toBuilder and Builder.mergeFrom compare against it by identity as
         * a shortcut, so it must stay the single default object.
         */
        private static final QiFu DEFAULT_INSTANCE;
        private static final Parser<QiFu> PARSER;

        static {
            DEFAULT_INSTANCE = new QiFu();
            // Every parseFrom overload ends here; parsePartialFrom runs the stream constructor,
            // and the AbstractParser base wraps it for the non-partial entry points.
            PARSER = new AbstractParser<QiFu>() {
                @Override
                public QiFu parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new QiFu(input, extensionRegistry);
                }
            };
        }

        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means checked and true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Each string field holds either a String or a ByteString; the getters swap it to the
         * requested form and store that form back, and volatile makes the swapped reference
         * visible to other threads reading the same message.
         */
        private volatile Object orderSn_;
        private volatile Object orderTime_;
        private volatile Object price_;
        private volatile Object collectInfo_;
        /**
         * Zero is both the default and the value of a missing field, since proto3 int32 has no
         * presence flag.
         */
        private int refund_;

        // Use QiFu.newBuilder() to construct.
        private QiFu(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes the builder's unknown fields; buildPartial fills in the
            // field values right after.
            super(builder);
        }

        /**
         * Starts every string at the proto3 default of empty text, with refund_ left at 0;
         * DEFAULT_INSTANCE, newInstance and the stream constructor through this() all start from
         * this state.
         */
        private QiFu() {
            orderSn_ = "";
            orderTime_ = "";
            price_ = "";
            collectInfo_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return QiFuRes.internal_static_QiFu_descriptor;
        }

        public static QiFu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QiFu> parser() {
            return PARSER;
        }

        /**
         * The parseFrom overloads differ only in their input type; byte-based ones throw
         * InvalidProtocolBufferException for malformed data, and an optional ExtensionRegistryLite
         * is passed through even though this schema has no extensions.
         */
        public static QiFu parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QiFu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QiFu parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QiFu parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QiFu parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QiFu parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException so that a plain I/O failure reaches
         * the caller as IOException rather than as a parse error.
         */
        public static QiFu parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static QiFu parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read back to back from one stream; it returns null when the stream is already at its
         * end.
         */
        public static QiFu parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static QiFu parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from a CodedInputStream the caller already owns, continuing from its current
         * position.
         */
        public static QiFu parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static QiFu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Goes through DEFAULT_INSTANCE.toBuilder(), which yields a fresh empty Builder on each
         * call.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging into an empty builder copies every non-default field, so the result reads the
         * same as the prototype.
         */
        public static Builder newBuilder(QiFu prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The parent passed in is notified through onChanged when this builder changes; this lets
         * a QiFu edited inside a QiFuInfo builder mark the outer builder dirty.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Hook the base class uses to create an empty instance of this type.
         */
        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new QiFu();
        }

        /**
         * Fields whose numbers or wire types this schema does not handle, kept from parsing or
         * merging and written back out by writeTo, so data from a newer schema survives a read and
         * rewrite.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input and fills fields as they come, so a field that occurs
         * more than once keeps its last value; after an error it still finishes setup in finally,
         * so the partial message can be handed back.
         */
        private QiFu(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // The registry is rejected up front when null, even though QiFu declares no
            // extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, or at the end of a length-limited
                    // nested message, and case 0 then ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag is the field number shifted left by three, ORed with the wire
                        // type: 10 is 1<<3|2, so field 1 is length-delimited, and 18, 26 and 34
                        // are fields 2, 3 and 4 the same way.
                        case 10:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException for
                            // invalid UTF-8, so parsed string fields start as decoded Strings and
                            // the getters do no work right after parsing.
                            String s = input.readStringRequireUtf8();

                            orderSn_ = s;
                            break;
                        case 18:
                            String s1 = input.readStringRequireUtf8();

                            orderTime_ = s1;
                            break;
                        case 26:
                            String s2 = input.readStringRequireUtf8();

                            price_ = s2;
                            break;
                        case 34:
                            String s3 = input.readStringRequireUtf8();

                            collectInfo_ = s3;
                            break;
                        // 40 is 5<<3|0, a varint; a negative refund arrives as a ten-byte varint
                        // and readInt32 keeps the low 32 bits.
                        case 40:

                            refund_ = input.readInt32();
                            break;
                        // Any other tag, including a known field number with an unexpected wire
                        // type such as 8 for field 1, is stored in unknownFields;
                        // parseUnknownField returns false only on an end-group tag, which also
                        // ends the loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read before the failure, so Builder.mergeFrom can recover
                // them through getUnfinishedMessage.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so the constructor only throws
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message has a built
                // unknown-field set rather than a half-filled builder.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors on first use; reflection-based access such as
            // getField and setField goes through this table.
            return QiFuRes.internal_static_QiFu_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QiFu.class, QiFu.Builder.class);
        }

        /**
         * <pre>
         * 订单编号
         * </pre>
         * <p>
         * <code>string orderSn = 1;</code>
         *
         * @return The orderSn.
         */
        @Override
        public String getOrderSn() {
            // If the field holds a ByteString, because getOrderSnBytes, writeTo or
            // getSerializedSize ran earlier or the builder set bytes, it is decoded once and the
            // String is stored back, so the next call returns the same String without decoding.
            Object ref = orderSn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderSn_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 订单编号
         * </pre>
         * <p>
         * <code>string orderSn = 1;</code>
         *
         * @return The bytes for orderSn.
         */
        @Override
        public ByteString
        getOrderSnBytes() {
            // Reverse of getOrderSn: a String is encoded to UTF-8 once and the ByteString is
            // stored back; writeTo and getSerializedSize call this, so after serializing the field
            // holds bytes.
            Object ref = orderSn_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderSn_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 下单时间
         * </pre>
         * <p>
         * <code>string orderTime = 2;</code>
         *
         * @return The orderTime.
         */
        @Override
        public String getOrderTime() {
            // Same String and ByteString swap as orderSn, for field 2.
            Object ref = orderTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderTime_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 下单时间
         * </pre>
         * <p>
         * <code>string orderTime = 2;</code>
         *
         * @return The bytes for orderTime.
         */
        @Override
        public ByteString
        getOrderTimeBytes() {
            // Encodes and stores the bytes form of field 2, as writeTo and getSerializedSize need
            // it.
            Object ref = orderTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 价格
         * </pre>
         * <p>
         * <code>string price = 3;</code>
         *
         * @return The price.
         */
        @Override
        public String getPrice() {
            // Same lazy decode as orderSn, for field 3.
            Object ref = price_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                price_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 价格
         * </pre>
         * <p>
         * <code>string price = 3;</code>
         *
         * @return The bytes for price.
         */
        @Override
        public ByteString
        getPriceBytes() {
            // Encodes and stores the bytes form of field 3 for serialization.
            Object ref = price_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                price_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string collectInfo = 4;</code>
         *
         * @return The collectInfo.
         */
        @Override
        public String getCollectInfo() {
            // Same lazy decode as orderSn, for field 4.
            Object ref = collectInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                collectInfo_ = s;
                return s;
            }
        }

        /**
         * <code>string collectInfo = 4;</code>
         *
         * @return The bytes for collectInfo.
         */
        @Override
        public ByteString
        getCollectInfoBytes() {
            // Encodes and stores the bytes form of field 4 for serialization.
            Object ref = collectInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                collectInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 退款状态
         * </pre>
         * <p>
         * <code>int32 refund = 5;</code>
         *
         * @return The refund.
         */
        @Override
        public int getRefund() {
            // Returns 0 both when the field was absent and when it was sent as zero; proto3 does
            // not tell these apart.
            return refund_;
        }

        @Override
        public final boolean isInitialized() {
            // QiFu has no required fields, so the first call stores 1 and returns true, and later
            // calls hit the cached value.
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
            // Fields go out in ascending number and each is skipped when it equals its default, so
            // a default message writes only its unknown fields; calling getOrderSnBytes first
            // leaves orderSn_ as a ByteString, so writeString is given bytes that are already
            // encoded.
            if (!getOrderSnBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, orderSn_);
            }
            if (!getOrderTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, orderTime_);
            }
            if (!getPriceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, price_);
            }
            if (!getCollectInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, collectInfo_);
            }
            // Zero is skipped like an absent field; reading the output gives back 0 either way.
            if (refund_ != 0) {
                output.writeInt32(5, refund_);
            }
            // Unknown fields are appended after the known ones so they survive a read and rewrite.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; the message is immutable, so a computed
            // size stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // Must skip exactly the fields writeTo skips, because QiFuInfo writes this number as
            // the length prefix of each nested entry. Example: orderSn "ab" costs 1 tag + 1 length
            // + 2 = 4 bytes, refund 1 costs 2 and refund -1 costs 11, so "ab" with refund 1 totals
            // 6.
            size = 0;
            if (!getOrderSnBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, orderSn_);
            }
            if (!getOrderTimeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, orderTime_);
            }
            if (!getPriceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, price_);
            }
            if (!getCollectInfoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, collectInfo_);
            }
            if (refund_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, refund_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same object is equal to itself without comparing fields.
            if (obj == this) {
                return true;
            }
            // Objects of another class are handed to the base class comparison.
            if (!(obj instanceof QiFu)) {
                return super.equals(obj);
            }
            QiFu other = (QiFu) obj;

            // Compares the decoded strings, so a field held as a String equals the same text held
            // as a ByteString; these calls may also switch the cached form in both messages.
            if (!getOrderSn()
                    .equals(other.getOrderSn())) {
                return false;
            }
            if (!getOrderTime()
                    .equals(other.getOrderTime())) {
                return false;
            }
            if (!getPrice()
                    .equals(other.getPrice())) {
                return false;
            }
            if (!getCollectInfo()
                    .equals(other.getCollectInfo())) {
                return false;
            }
            if (getRefund()
                    != other.getRefund()) {
                return false;
            }
            // Unknown fields count too, so two messages that differ only in unrecognized data are
            // not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero marks a hash not yet computed; the message is immutable, so the cached value
            // stays valid.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41, mixes in the descriptor with 19, each field as number times 37 then
            // value times 53, and the unknown fields with 29; the int arithmetic wraps on
            // overflow, and the same fields as equals are used so equal messages hash alike.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ORDERSN_FIELD_NUMBER;
            hash = (53 * hash) + getOrderSn().hashCode();
            hash = (37 * hash) + ORDERTIME_FIELD_NUMBER;
            hash = (53 * hash) + getOrderTime().hashCode();
            hash = (37 * hash) + PRICE_FIELD_NUMBER;
            hash = (53 * hash) + getPrice().hashCode();
            hash = (37 * hash) + COLLECTINFO_FIELD_NUMBER;
            hash = (53 * hash) + getCollectInfo().hashCode();
            hash = (37 * hash) + REFUND_FIELD_NUMBER;
            hash = (53 * hash) + getRefund();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder
        toBuilder() {
            // The default instance maps straight to a blank Builder; any other message is merged
            // into a blank one, which copies every non-default field.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Parser<QiFu> getParserForType() {
            // Returns the shared PARSER, the same one parser() exposes.
            return PARSER;
        }

        @Override
        public QiFu getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * <pre>
         * 订单明细
         * </pre>
         * <p>
         * Protobuf type {@code QiFu}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements QiFuOrBuilder {
            /**
             * Builder copies of the message fields, with the same String or ByteString dual form;
             * they are plain fields, not volatile.
             */
            private Object orderSn_ = "";
            private Object orderTime_ = "";
            private Object price_ = "";
            private Object collectInfo_ = "";
            private int refund_;

            /**
             * Used by newBuilderForType(parent) so that changes reach the enclosing builder.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return QiFuRes.internal_static_QiFu_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return QiFuRes.internal_static_QiFu_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                QiFu.class, QiFu.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * QiFu has no nested message fields, so there is nothing to create in advance.
             */
            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clear() {
                // super.clear resets the unknown fields; each field then goes back to its proto3
                // default.
                super.clear();
                orderSn_ = "";

                orderTime_ = "";

                price_ = "";

                collectInfo_ = "";

                refund_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return QiFuRes.internal_static_QiFu_descriptor;
            }

            @Override
            public QiFu getDefaultInstanceForType() {
                return QiFu.getDefaultInstance();
            }

            @Override
            public QiFu build() {
                // isInitialized is always true for QiFu, so build never throws for missing fields
                // and behaves like buildPartial.
                QiFu result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public QiFu buildPartial() {
                // Copies the field references, String or ByteString, into a new message; later
                // builder setters replace references instead of changing them, so the built
                // message is not affected.
                QiFu result = new QiFu(this);
                result.orderSn_ = orderSn_;
                result.orderTime_ = orderTime_;
                result.price_ = price_;
                result.collectInfo_ = collectInfo_;
                result.refund_ = refund_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These overrides forward to the base builder and only narrow the return type to
             * Builder so chained calls keep the concrete type.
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
                // A QiFu takes the typed path below; any other Message is merged by the base class
                // through descriptors and reflection.
                if (other instanceof QiFu) {
                    return mergeFrom((QiFu) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(QiFu other) {
                // The shared default carries nothing to merge, so the builder returns unchanged
                // without signalling a change.
                if (other == QiFu.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty strings and a non-zero refund overwrite. Example: builder orderSn
                // "A", refund 3; other orderSn "", price "9", refund 0; result orderSn "A", price
                // "9", refund 3. The raw field object is copied, so a ByteString in other stays a
                // ByteString here.
                if (!other.getOrderSn().isEmpty()) {
                    orderSn_ = other.orderSn_;
                    onChanged();
                }
                if (!other.getOrderTime().isEmpty()) {
                    orderTime_ = other.orderTime_;
                    onChanged();
                }
                if (!other.getPrice().isEmpty()) {
                    price_ = other.price_;
                    onChanged();
                }
                if (!other.getCollectInfo().isEmpty()) {
                    collectInfo_ = other.collectInfo_;
                    onChanged();
                }
                if (other.getRefund() != 0) {
                    // Goes through setRefund, which also calls onChanged.
                    setRefund(other.getRefund());
                }
                // Unknown fields from other are merged in, per field number, with the ones already
                // held.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields in QiFu, so a builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole QiFu first and then merges it, so stream values overwrite only
                // where they are non-default.
                QiFu parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is taken from the exception and still
                    // merged in finally, so the builder keeps what was read; unwrapIOException
                    // rethrows the underlying IOException when the error wrapped one.
                    parsedMessage = (QiFu) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             * 订单编号
             * </pre>
             * <p>
             * <code>string orderSn = 1;</code>
             *
             * @return The orderSn.
             */
            @Override
            public String getOrderSn() {
                // Same lazy decode as the message getter; here the field can be a ByteString after
                // setOrderSnBytes or a merge.
                Object ref = orderSn_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    orderSn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 订单编号
             * </pre>
             * <p>
             * <code>string orderSn = 1;</code>
             *
             * @return The bytes for orderSn.
             */
            @Override
            public ByteString
            getOrderSnBytes() {
                // Encodes and stores the UTF-8 form in the builder field; the next getOrderSn
                // decodes it again.
                Object ref = orderSn_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    orderSn_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 订单编号
             * </pre>
             * <p>
             * <code>string orderSn = 1;</code>
             *
             * @param value The orderSn to set.
             * @return This builder for chaining.
             */
            public Builder setOrderSn(
                    String value) {
                // Null is rejected because a proto3 string field always holds a value;
                // clearOrderSn restores the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                orderSn_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 订单编号
             * </pre>
             * <p>
             * <code>string orderSn = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOrderSn() {

                // Resets to the default instance's value, which is empty text.
                orderSn_ = getDefaultInstance().getOrderSn();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 订单编号
             * </pre>
             * <p>
             * <code>string orderSn = 1;</code>
             *
             * @param value The bytes for orderSn to set.
             * @return This builder for chaining.
             */
            public Builder setOrderSnBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so later
                // decoding of this field has valid text to work on.
                checkByteStringIsUtf8(value);

                orderSn_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 下单时间
             * </pre>
             * <p>
             * <code>string orderTime = 2;</code>
             *
             * @return The orderTime.
             */
            @Override
            public String getOrderTime() {
                // Same lazy decode as getOrderSn, for field 2.
                Object ref = orderTime_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    orderTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 下单时间
             * </pre>
             * <p>
             * <code>string orderTime = 2;</code>
             *
             * @return The bytes for orderTime.
             */
            @Override
            public ByteString
            getOrderTimeBytes() {
                // Same stored encoding as getOrderSnBytes, for field 2.
                Object ref = orderTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    orderTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 下单时间
             * </pre>
             * <p>
             * <code>string orderTime = 2;</code>
             *
             * @param value The orderTime to set.
             * @return This builder for chaining.
             */
            public Builder setOrderTime(
                    String value) {
                // Null rejected, as in setOrderSn.
                if (value == null) {
                    throw new NullPointerException();
                }

                orderTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 下单时间
             * </pre>
             * <p>
             * <code>string orderTime = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOrderTime() {

                // Restores the empty default of field 2.
                orderTime_ = getDefaultInstance().getOrderTime();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 下单时间
             * </pre>
             * <p>
             * <code>string orderTime = 2;</code>
             *
             * @param value The bytes for orderTime to set.
             * @return This builder for chaining.
             */
            public Builder setOrderTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // UTF-8 check as in setOrderSnBytes.
                checkByteStringIsUtf8(value);

                orderTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 价格
             * </pre>
             * <p>
             * <code>string price = 3;</code>
             *
             * @return The price.
             */
            @Override
            public String getPrice() {
                // Same lazy decode as getOrderSn, for field 3.
                Object ref = price_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    price_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 价格
             * </pre>
             * <p>
             * <code>string price = 3;</code>
             *
             * @return The bytes for price.
             */
            @Override
            public ByteString
            getPriceBytes() {
                // Same stored encoding as getOrderSnBytes, for field 3.
                Object ref = price_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    price_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 价格
             * </pre>
             * <p>
             * <code>string price = 3;</code>
             *
             * @param value The price to set.
             * @return This builder for chaining.
             */
            public Builder setPrice(
                    String value) {
                // Null rejected, as in setOrderSn.
                if (value == null) {
                    throw new NullPointerException();
                }

                price_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 价格
             * </pre>
             * <p>
             * <code>string price = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPrice() {

                // Restores the empty default of field 3.
                price_ = getDefaultInstance().getPrice();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 价格
             * </pre>
             * <p>
             * <code>string price = 3;</code>
             *
             * @param value The bytes for price to set.
             * @return This builder for chaining.
             */
            public Builder setPriceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // UTF-8 check as in setOrderSnBytes.
                checkByteStringIsUtf8(value);

                price_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string collectInfo = 4;</code>
             *
             * @return The collectInfo.
             */
            @Override
            public String getCollectInfo() {
                // Same lazy decode as getOrderSn, for field 4.
                Object ref = collectInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    collectInfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string collectInfo = 4;</code>
             *
             * @return The bytes for collectInfo.
             */
            @Override
            public ByteString
            getCollectInfoBytes() {
                // Same stored encoding as getOrderSnBytes, for field 4.
                Object ref = collectInfo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    collectInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string collectInfo = 4;</code>
             *
             * @param value The collectInfo to set.
             * @return This builder for chaining.
             */
            public Builder setCollectInfo(
                    String value) {
                // Null rejected, as in setOrderSn.
                if (value == null) {
                    throw new NullPointerException();
                }

                collectInfo_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string collectInfo = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCollectInfo() {

                // Restores the empty default of field 4.
                collectInfo_ = getDefaultInstance().getCollectInfo();
                onChanged();
                return this;
            }

            /**
             * <code>string collectInfo = 4;</code>
             *
             * @param value The bytes for collectInfo to set.
             * @return This builder for chaining.
             */
            public Builder setCollectInfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // UTF-8 check as in setOrderSnBytes.
                checkByteStringIsUtf8(value);

                collectInfo_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 退款状态
             * </pre>
             * <p>
             * <code>int32 refund = 5;</code>
             *
             * @return The refund.
             */
            @Override
            public int getRefund() {
                return refund_;
            }

            /**
             * <pre>
             * 退款状态
             * </pre>
             * <p>
             * <code>int32 refund = 5;</code>
             *
             * @param value The refund to set.
             * @return This builder for chaining.
             */
            public Builder setRefund(int value) {

                // Any int is accepted, negatives included; 0 equals the default and so is not
                // written by writeTo.
                refund_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 退款状态
             * </pre>
             * <p>
             * <code>int32 refund = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRefund() {

                // 0 is the proto3 default, so a cleared refund is left out when serialized.
                refund_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Forwards to the base class; the override only narrows the return type and is
                // final.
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
     * Protobuf type {@code QiFuInfo}
     */
    public static final class QiFuInfo extends
            GeneratedMessageV3 implements QiFuInfoOrBuilder {
        /**
         * Field numbers used by the stream constructor, writeTo and hashCode; 5 is the repeated
         * QiFu list.
         */
        public static final int PAGENO_FIELD_NUMBER = 1;
        public static final int PAGESIZE_FIELD_NUMBER = 2;
        public static final int TOTAL_FIELD_NUMBER = 3;
        public static final int HISTORY_FIELD_NUMBER = 4;
        public static final int QIFUS_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty QiFuInfo, compared by identity in toBuilder and Builder.mergeFrom.
         */
        private static final QiFuInfo DEFAULT_INSTANCE;
        private static final Parser<QiFuInfo> PARSER;

        static {
            DEFAULT_INSTANCE = new QiFuInfo();
            // Every parseFrom overload ends here, running the stream constructor below.
            PARSER = new AbstractParser<QiFuInfo>() {
                @Override
                public QiFuInfo parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new QiFuInfo(input, extensionRegistry);
                }
            };
        }

        private byte memoizedIsInitialized = -1;
        /**
         * The four counters default to 0, which also stands for absent on the wire.
         */
        private int pageNo_;
        private int pageSize_;
        private int total_;
        private int history_;
        /**
         * Either Collections.emptyList or an unmodifiable list, so the message never changes after
         * construction; the list may be shared with the builder that built it or with a message
         * merged from.
         */
        private List<QiFu> qifus_;

        // Use QiFuInfo.newBuilder() to construct.
        private QiFuInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private QiFuInfo() {
            // Empty list by default, so getQifusCount is 0 and nothing is written for field 5.
            qifus_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return QiFuRes.internal_static_QiFuInfo_descriptor;
        }

        public static QiFuInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QiFuInfo> parser() {
            return PARSER;
        }

        /**
         * Same parseFrom family as QiFu: each overload delegates to PARSER, with stream inputs
         * going through parseWithIOException so I/O errors stay IOException.
         */
        public static QiFuInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QiFuInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QiFuInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QiFuInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QiFuInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QiFuInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QiFuInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static QiFuInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Length-prefixed read that lets several QiFuInfo messages follow one another on a stream;
         * it returns null when the stream is already at its end.
         */
        public static QiFuInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static QiFuInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QiFuInfo parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static QiFuInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns a fresh empty Builder through DEFAULT_INSTANCE.toBuilder().
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every non-default field and all list entries of the prototype into a new builder.
         */
        public static Builder newBuilder(QiFuInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified of changes made through this builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new QiFuInfo();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Unknown fields kept from parsing or merging and written back by writeTo.
            return this.unknownFields;
        }

        private QiFuInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets the empty list default before reading, so input without field 5 leaves qifus_
            // as the empty list.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether this parse has already replaced qifus_ with its own ArrayList;
            // finally uses it to decide whether to wrap the list.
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
                        // Tags 8, 16, 24 and 32 are fields 1 to 4 shifted left by three with wire
                        // type 0, a varint; a repeated scalar field keeps its last value.
                        case 8:

                            pageNo_ = input.readInt32();
                            break;
                        case 16:

                            pageSize_ = input.readInt32();
                            break;
                        case 24:

                            total_ = input.readInt32();
                            break;
                        case 32:

                            history_ = input.readInt32();
                            break;
                        // 42 is 5<<3|2: each occurrence is one length-delimited QiFu. Entries are
                        // appended in wire order and duplicates are kept, so two field-5 records
                        // yield a list of two.
                        case 42: {
                            // Only the first entry creates the list; without the bit check every
                            // entry would start a new list and drop the earlier ones.
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                qifus_ = new ArrayList<QiFu>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage limits reading to the length prefix and parses it with
                            // QiFu.parser(); an error inside the entry comes out through the catch
                            // blocks below.
                            qifus_.add(
                                    input.readMessage(QiFu.parser(), extensionRegistry));
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields and entries read so far to the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Wraps the list only if this parse created it; running in finally means a partial
                // message handed back in an error is also read-only.
                if (((mutable_bitField0_ & 0x00000001)) != 0) {
                    qifus_ = Collections.unmodifiableList(qifus_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors for QiFuInfo on first use.
            return QiFuRes.internal_static_QiFuInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QiFuInfo.class, QiFuInfo.Builder.class);
        }

        /**
         * <pre>
         * 第几页
         * </pre>
         * <p>
         * <code>int32 pageNo = 1;</code>
         *
         * @return The pageNo.
         */
        @Override
        public int getPageNo() {
            return pageNo_;
        }

        /**
         * <pre>
         * 页码数量
         * </pre>
         * <p>
         * <code>int32 pageSize = 2;</code>
         *
         * @return The pageSize.
         */
        @Override
        public int getPageSize() {
            return pageSize_;
        }

        /**
         * <pre>
         * 总数量
         * </pre>
         * <p>
         * <code>int32 total = 3;</code>
         *
         * @return The total.
         */
        @Override
        public int getTotal() {
            return total_;
        }

        /**
         * <code>int32 history = 4;</code>
         *
         * @return The history.
         */
        @Override
        public int getHistory() {
            return history_;
        }

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        @Override
        public List<QiFu> getQifusList() {
            // Returns the stored list itself, which is unmodifiable, so a caller trying to add or
            // remove gets UnsupportedOperationException.
            return qifus_;
        }

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        @Override
        public List<? extends QiFuOrBuilder>
        getQifusOrBuilderList() {
            // The same list, typed as the read-only interface.
            return qifus_;
        }

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        @Override
        public int getQifusCount() {
            return qifus_.size();
        }

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        @Override
        public QiFu getQifus(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getQifusCount() - 1.
            return qifus_.get(index);
        }

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        @Override
        public QiFuOrBuilder getQifusOrBuilder(
                int index) {
            return qifus_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            // No required fields in QiFuInfo or QiFu, so the first call stores 1 and nested
            // entries need no check.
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
            // Each counter is written only when non-zero, in ascending field number.
            if (pageNo_ != 0) {
                output.writeInt32(1, pageNo_);
            }
            if (pageSize_ != 0) {
                output.writeInt32(2, pageSize_);
            }
            if (total_ != 0) {
                output.writeInt32(3, total_);
            }
            if (history_ != 0) {
                output.writeInt32(4, history_);
            }
            // Each entry is written as tag 42, the entry's getSerializedSize as a length, then its
            // bytes; an empty QiFu still costs 2 bytes, so empty entries survive a round trip as
            // list elements.
            for (int i = 0; i < qifus_.size(); i++) {
                output.writeMessage(5, qifus_.get(i));
            }
            // Unknown fields go last so they survive a rewrite.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached in memoizedSize, which starts at -1; the message is immutable, so the value
            // stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // Must match writeTo field for field. Example: pageNo 1 costs 2 bytes and one QiFu of
            // size 6 costs 1 tag + 1 length + 6 = 8, so the total is 10.
            size = 0;
            if (pageNo_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, pageNo_);
            }
            if (pageSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, pageSize_);
            }
            if (total_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, total_);
            }
            if (history_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, history_);
            }
            // Each entry adds its own memoized size plus its tag and length prefix.
            for (int i = 0; i < qifus_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, qifus_.get(i));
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
            if (!(obj instanceof QiFuInfo)) {
                return super.equals(obj);
            }
            QiFuInfo other = (QiFuInfo) obj;

            if (getPageNo()
                    != other.getPageNo()) {
                return false;
            }
            if (getPageSize()
                    != other.getPageSize()) {
                return false;
            }
            if (getTotal()
                    != other.getTotal()) {
                return false;
            }
            if (getHistory()
                    != other.getHistory()) {
                return false;
            }
            // List.equals compares element by element with QiFu.equals, so the same entries in
            // another order are not equal.
            if (!getQifusList()
                    .equals(other.getQifusList())) {
                return false;
            }
            // Unknown fields are compared as well.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero marks a hash not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The counters always contribute, even when zero, but the list contributes only when
            // it has entries, in the same 37/53 pattern as QiFu.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PAGENO_FIELD_NUMBER;
            hash = (53 * hash) + getPageNo();
            hash = (37 * hash) + PAGESIZE_FIELD_NUMBER;
            hash = (53 * hash) + getPageSize();
            hash = (37 * hash) + TOTAL_FIELD_NUMBER;
            hash = (53 * hash) + getTotal();
            hash = (37 * hash) + HISTORY_FIELD_NUMBER;
            hash = (53 * hash) + getHistory();
            if (getQifusCount() > 0) {
                hash = (37 * hash) + QIFUS_FIELD_NUMBER;
                hash = (53 * hash) + getQifusList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder
        toBuilder() {
            // The default instance maps to a blank Builder; any other message is merged into one,
            // which adopts its list reference without copying.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Parser<QiFuInfo> getParserForType() {
            // The shared PARSER, the same one parser() exposes.
            return PARSER;
        }

        @Override
        public QiFuInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code QiFuInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements QiFuInfoOrBuilder {
            /**
             * Bit 0 set means qifus_ is an ArrayList owned by this builder; clear means it may be
             * shared (emptyList, another message's list or a list already handed to a built
             * message) and must be copied before any write.
             */
            private int bitField0_;
            private int pageNo_;
            private int pageSize_;
            private int total_;
            private int history_;
            /**
             * List-mode storage for the entries; it becomes null once qifusBuilder_ exists.
             */
            private List<QiFu> qifus_ =
                    Collections.emptyList();
            /**
             * Made lazily by getQifusFieldBuilder when nested builders are asked for; while it is
             * non-null, every repeated-field method goes through it instead of qifus_.
             */
            private RepeatedFieldBuilderV3<
                    QiFu, QiFu.Builder, QiFuOrBuilder> qifusBuilder_;

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return QiFuRes.internal_static_QiFuInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return QiFuRes.internal_static_QiFuInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                QiFuInfo.class, QiFuInfo.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When this base-class flag is set, the field builder is made at once, so list
                // mode is never used.
                if (QiFuInfo.alwaysUseFieldBuilders) {
                    getQifusFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // Counters go back to 0; in list mode the list reference is replaced and ownership
                // dropped, while in builder mode the field builder is emptied but kept.
                super.clear();
                pageNo_ = 0;

                pageSize_ = 0;

                total_ = 0;

                history_ = 0;

                if (qifusBuilder_ == null) {
                    qifus_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    qifusBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return QiFuRes.internal_static_QiFuInfo_descriptor;
            }

            @Override
            public QiFuInfo getDefaultInstanceForType() {
                return QiFuInfo.getDefaultInstance();
            }

            @Override
            public QiFuInfo build() {
                // isInitialized is always true here, so build does not throw for missing fields.
                QiFuInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public QiFuInfo buildPartial() {
                // Counters are copied by value; the list is handled below so that builder and
                // result can share it.
                QiFuInfo result = new QiFuInfo(this);
                result.pageNo_ = pageNo_;
                result.pageSize_ = pageSize_;
                result.total_ = total_;
                result.history_ = history_;
                if (qifusBuilder_ == null) {
                    // An owned list is wrapped read-only and ownership is dropped, so the result
                    // and the builder share one list. Example: addQifus(a), buildPartial gives
                    // result [a]; a later addQifus(b) copies first, so the builder holds [a, b]
                    // and the result still holds [a].
                    if (((bitField0_ & 0x00000001)) != 0) {
                        qifus_ = Collections.unmodifiableList(qifus_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.qifus_ = qifus_;
                } else {
                    // In builder mode the field builder builds each entry and returns them as a
                    // list for the result.
                    result.qifus_ = qifusBuilder_.build();
                }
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
                // These overrides forward to the base builder and only narrow the return type for
                // chaining.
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
                // A QiFuInfo takes the typed path below; any other Message is merged through
                // reflection in the base class.
                if (other instanceof QiFuInfo) {
                    return mergeFrom((QiFuInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(QiFuInfo other) {
                // Merging the shared default changes nothing, so no change is signalled.
                if (other == QiFuInfo.getDefaultInstance()) {
                    return this;
                }
                // Only non-zero counters overwrite. Example: builder pageNo 2, other pageNo 0 and
                // total 7: pageNo stays 2 and total becomes 7.
                if (other.getPageNo() != 0) {
                    setPageNo(other.getPageNo());
                }
                if (other.getPageSize() != 0) {
                    setPageSize(other.getPageSize());
                }
                if (other.getTotal() != 0) {
                    setTotal(other.getTotal());
                }
                if (other.getHistory() != 0) {
                    setHistory(other.getHistory());
                }
                if (qifusBuilder_ == null) {
                    // An empty builder list just takes other's read-only list reference, marked as
                    // not owned so it is copied before any write; otherwise other's entries are
                    // appended after the existing ones, so [a] merged with [b, c] gives [a, b, c].
                    if (!other.qifus_.isEmpty()) {
                        if (qifus_.isEmpty()) {
                            qifus_ = other.qifus_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureQifusIsMutable();
                            qifus_.addAll(other.qifus_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.qifus_.isEmpty()) {
                        // An empty field builder is thrown away and list mode adopts other's list
                        // as above; the field builder is made again only when the base-class flag
                        // forces it, and a non-empty one gets other's entries appended.
                        if (qifusBuilder_.isEmpty()) {
                            qifusBuilder_.dispose();
                            qifusBuilder_ = null;
                            qifus_ = other.qifus_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            qifusBuilder_ =
                                    QiFuInfo.alwaysUseFieldBuilders ?
                                            getQifusFieldBuilder() : null;
                        } else {
                            qifusBuilder_.addAllMessages(other.qifus_);
                        }
                    }
                }
                // Unknown fields from other are merged in last.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields anywhere in QiFuInfo, so a builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                QiFuInfo parsedMessage = null;
                try {
                    // A whole QiFuInfo is parsed and then merged, so entries from the stream are
                    // appended after existing ones and non-zero counters overwrite.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is still merged in finally before the
                    // exception reaches the caller.
                    parsedMessage = (QiFuInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <pre>
             * 第几页
             * </pre>
             * <p>
             * <code>int32 pageNo = 1;</code>
             *
             * @return The pageNo.
             */
            @Override
            public int getPageNo() {
                return pageNo_;
            }

            /**
             * <pre>
             * 第几页
             * </pre>
             * <p>
             * <code>int32 pageNo = 1;</code>
             *
             * @param value The pageNo to set.
             * @return This builder for chaining.
             */
            public Builder setPageNo(int value) {

                // Any int is accepted, negatives included; 0 is the default and is not written.
                pageNo_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 第几页
             * </pre>
             * <p>
             * <code>int32 pageNo = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPageNo() {

                // Back to 0, which writeTo leaves out.
                pageNo_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 页码数量
             * </pre>
             * <p>
             * <code>int32 pageSize = 2;</code>
             *
             * @return The pageSize.
             */
            @Override
            public int getPageSize() {
                return pageSize_;
            }

            /**
             * <pre>
             * 页码数量
             * </pre>
             * <p>
             * <code>int32 pageSize = 2;</code>
             *
             * @param value The pageSize to set.
             * @return This builder for chaining.
             */
            public Builder setPageSize(int value) {

                // Any int is accepted; 0 is not written.
                pageSize_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 页码数量
             * </pre>
             * <p>
             * <code>int32 pageSize = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPageSize() {

                // Back to the 0 default.
                pageSize_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 总数量
             * </pre>
             * <p>
             * <code>int32 total = 3;</code>
             *
             * @return The total.
             */
            @Override
            public int getTotal() {
                return total_;
            }

            /**
             * <pre>
             * 总数量
             * </pre>
             * <p>
             * <code>int32 total = 3;</code>
             *
             * @param value The total to set.
             * @return This builder for chaining.
             */
            public Builder setTotal(int value) {

                // Any int is accepted; 0 is not written.
                total_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 总数量
             * </pre>
             * <p>
             * <code>int32 total = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTotal() {

                // Back to the 0 default.
                total_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int32 history = 4;</code>
             *
             * @return The history.
             */
            @Override
            public int getHistory() {
                return history_;
            }

            /**
             * <code>int32 history = 4;</code>
             *
             * @param value The history to set.
             * @return This builder for chaining.
             */
            public Builder setHistory(int value) {

                // Any int is accepted; 0 is not written.
                history_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 history = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearHistory() {

                // Back to the 0 default.
                history_ = 0;
                onChanged();
                return this;
            }

            private void ensureQifusIsMutable() {
                // Copy on write: the first write after the list was shared copies its entries into
                // a new ArrayList and marks it owned, and later calls do nothing; the QiFu objects
                // are shared, not copied.
                if ((bitField0_ & 0x00000001) == 0) {
                    qifus_ = new ArrayList<QiFu>(qifus_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            @Override
            public List<QiFu> getQifusList() {
                // Returns a read-only view, not a snapshot: while the builder owns the list,
                // entries added later show through a view taken earlier.
                if (qifusBuilder_ == null) {
                    return Collections.unmodifiableList(qifus_);
                } else {
                    return qifusBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            @Override
            public int getQifusCount() {
                // Counts from whichever storage is active.
                if (qifusBuilder_ == null) {
                    return qifus_.size();
                } else {
                    return qifusBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            @Override
            public QiFu getQifus(int index) {
                if (qifusBuilder_ == null) {
                    return qifus_.get(index);
                } else {
                    return qifusBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder setQifus(
                    int index, QiFu value) {
                // Replaces the entry at index; in list mode null is rejected and an index out of
                // range throws IndexOutOfBoundsException from the list.
                if (qifusBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureQifusIsMutable();
                    qifus_.set(index, value);
                    onChanged();
                } else {
                    qifusBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder setQifus(
                    int index, QiFu.Builder builderForValue) {
                // The given builder is built at once, so later edits to it do not change the
                // stored entry.
                if (qifusBuilder_ == null) {
                    ensureQifusIsMutable();
                    qifus_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    qifusBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder addQifus(QiFu value) {
                // Appends at the end; in list mode null is rejected before the copy on write.
                if (qifusBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureQifusIsMutable();
                    qifus_.add(value);
                    onChanged();
                } else {
                    qifusBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder addQifus(
                    int index, QiFu value) {
                // Inserts at index, from 0 up to the current count, and shifts later entries
                // right.
                if (qifusBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureQifusIsMutable();
                    qifus_.add(index, value);
                    onChanged();
                } else {
                    qifusBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder addQifus(
                    QiFu.Builder builderForValue) {
                // Builds the given builder now and appends the result.
                if (qifusBuilder_ == null) {
                    ensureQifusIsMutable();
                    qifus_.add(builderForValue.build());
                    onChanged();
                } else {
                    qifusBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder addQifus(
                    int index, QiFu.Builder builderForValue) {
                // Builds the given builder now and inserts the result at index.
                if (qifusBuilder_ == null) {
                    ensureQifusIsMutable();
                    qifus_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    qifusBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder addAllQifus(
                    Iterable<? extends QiFu> values) {
                // Appends the values in iteration order after the existing entries.
                if (qifusBuilder_ == null) {
                    ensureQifusIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, qifus_);
                    onChanged();
                } else {
                    qifusBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder clearQifus() {
                // In list mode the reference is replaced rather than the list cleared in place,
                // since the old list may be shared with a built message.
                if (qifusBuilder_ == null) {
                    qifus_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    qifusBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public Builder removeQifus(int index) {
                // Copies first if shared, then removes; later entries shift left, and an index out
                // of range throws.
                if (qifusBuilder_ == null) {
                    ensureQifusIsMutable();
                    qifus_.remove(index);
                    onChanged();
                } else {
                    qifusBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public QiFu.Builder getQifusBuilder(
                    int index) {
                // Switches this builder to builder mode for good; changes made through the
                // returned QiFu.Builder show up in the next build.
                return getQifusFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            @Override
            public QiFuOrBuilder getQifusOrBuilder(
                    int index) {
                // In builder mode this may return a live QiFu.Builder rather than a built message.
                if (qifusBuilder_ == null) {
                    return qifus_.get(index);
                } else {
                    return qifusBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            @Override
            public List<? extends QiFuOrBuilder>
            getQifusOrBuilderList() {
                // In builder mode the list may mix built messages and live builders.
                if (qifusBuilder_ != null) {
                    return qifusBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(qifus_);
                }
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public QiFu.Builder addQifusBuilder() {
                // Appends a new empty entry and returns its builder, switching to builder mode.
                return getQifusFieldBuilder().addBuilder(
                        QiFu.getDefaultInstance());
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public QiFu.Builder addQifusBuilder(
                    int index) {
                // Inserts an empty entry at index and returns its builder.
                return getQifusFieldBuilder().addBuilder(
                        index, QiFu.getDefaultInstance());
            }

            /**
             * <code>repeated .QiFu qifus = 5;</code>
             */
            public List<QiFu.Builder>
            getQifusBuilderList() {
                // Returns the builders of all entries, which forces builder mode.
                return getQifusFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    QiFu, QiFu.Builder, QiFuOrBuilder>
            getQifusFieldBuilder() {
                // Hands the current list and its ownership bit to RepeatedFieldBuilderV3, with
                // this builder as parent for change notices and its clean state, then sets qifus_
                // to null so no code path can read a stale list.
                if (qifusBuilder_ == null) {
                    qifusBuilder_ = new RepeatedFieldBuilderV3<>(
                            qifus_,
                            ((bitField0_ & 0x00000001)) != 0,
                            getParentForChildren(),
                            isClean());
                    qifus_ = null;
                }
                return qifusBuilder_;
            }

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
     * Read-only view that both QiFu and QiFu.Builder implement, so code can read either one
     * without building.
     */
    public interface QiFuOrBuilder extends
            MessageOrBuilder {

        /**
         * Text form of field 1; the Bytes method below gives the UTF-8 form of the same value.
         */
        String getOrderSn();

        ByteString
        getOrderSnBytes();

        /**
         * Text form of field 2, with a matching bytes form.
         */
        String getOrderTime();

        ByteString
        getOrderTimeBytes();

        /**
         * Text form of field 3, with a matching bytes form.
         */
        String getPrice();

        ByteString
        getPriceBytes();

        /**
         * Text form of field 4, with a matching bytes form.
         */
        String getCollectInfo();

        ByteString
        getCollectInfoBytes();

        /**
         * <pre>
         * 退款状态
         * </pre>
         * <p>
         * <code>int32 refund = 5;</code>
         *
         * @return The refund.
         */
        int getRefund();
    }

    /**
     * Read-only view that both QiFuInfo and QiFuInfo.Builder implement; in a builder, the list
     * methods may return live nested builders.
     */
    public interface QiFuInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         * 第几页
         * </pre>
         * <p>
         * <code>int32 pageNo = 1;</code>
         *
         * @return The pageNo.
         */
        int getPageNo();

        /**
         * <pre>
         * 页码数量
         * </pre>
         * <p>
         * <code>int32 pageSize = 2;</code>
         *
         * @return The pageSize.
         */
        int getPageSize();

        /**
         * <pre>
         * 总数量
         * </pre>
         * <p>
         * <code>int32 total = 3;</code>
         *
         * @return The total.
         */
        int getTotal();

        /**
         * <code>int32 history = 4;</code>
         *
         * @return The history.
         */
        int getHistory();

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        List<QiFu>
        getQifusList();

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        QiFu getQifus(int index);

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        int getQifusCount();

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        List<? extends QiFuOrBuilder>
        getQifusOrBuilderList();

        /**
         * <code>repeated .QiFu qifus = 5;</code>
         */
        QiFuOrBuilder getQifusOrBuilder(
                int index);
    }
}
