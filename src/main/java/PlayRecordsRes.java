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

public final class PlayRecordsRes {
    private PlayRecordsRes() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;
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

    static {
        // Serialized form of PlayRecordsRes.proto
        String[] descriptorData = {
                "\n" +
                        "\u0014PlayRecordsRes.proto\"Y\n" +
                        "\u000BPlayRecords\u0012\u001f\n" +
                        "\n" +
                        "playRecord\u0018\u0001 \u0003(\u000B2\u000B.PlayRecord\u0012)\n" +
                        "\u000FplayRecordTotal\u0018\u0002 \u0003(\u000B2\u0010.PlayRecordTotal\"R\n" +
                        "\n" +
                        "PlayRecord\u0012\u000F\n" +
                        "\u0007taskMd5\u0018\u0001 \u0001(\t\u0012\u000F\n" +
                        "\u0007webName\u0018\u0002 \u0001(\t\u0012\u000F\n" +
                        "\u0007webLink\u0018\u0003 \u0001(\t\u0012\u0011\n" +
                        "\tclickTime\u0018\u0004 \u0001(\u0003\"g\n" +
                        "\u000FPlayRecordTotal\u0012\u000F\n" +
                        "\u0007taskMd5\u0018\u0001 \u0001(\t\u0012\u000F\n" +
                        "\u0007webName\u0018\u0002 \u0001(\t\u0012\u000F\n" +
                        "\u0007webLink\u0018\u0003 \u0001(\t\u0012\r\n" +
                        "\u0005count\u0018\u0004 \u0001(\u0005\u0012\u0012\n" +
                        "\n" +
                        "createTime\u0018\u0005 \u0001(\u0003B\u0010B\u000ePlayRecordsResb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_PlayRecords_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_PlayRecords_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PlayRecords_descriptor, new String[]{"PlayRecord", "PlayRecordTotal"});
        internal_static_PlayRecord_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_PlayRecord_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PlayRecord_descriptor, new String[]{"TaskMd5", "WebName", "WebLink", "ClickTime"});
        internal_static_PlayRecordTotal_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_PlayRecordTotal_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_PlayRecordTotal_descriptor, new String[]{"TaskMd5", "WebName", "WebLink", "Count", "CreateTime"});
    }

    public static final class PlayRecords extends GeneratedMessageV3 implements PlayRecordsOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int PLAYRECORD_FIELD_NUMBER = 1;
        private List<PlayRecord> playRecord_;
        public static final int PLAYRECORDTOTAL_FIELD_NUMBER = 2;
        private List<PlayRecordTotal> playRecordTotal_;
        private byte memoizedIsInitialized = -1;

        private PlayRecords(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PlayRecords() {
            this.playRecord_ = Collections.emptyList();
            this.playRecordTotal_ = Collections.emptyList();
        }


        @Override
        protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PlayRecords();
        }


        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PlayRecords(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.playRecord_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.playRecord_.add((PlayRecord) input

                                    .readMessage(PlayRecord.parser(), extensionRegistry));
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 0x2) == 0) {
                                this.playRecordTotal_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x2;
                            }
                            this.playRecordTotal_.add((PlayRecordTotal) input

                                    .readMessage(PlayRecordTotal.parser(), extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0) {
                    this.playRecord_ = Collections.unmodifiableList(this.playRecord_);
                }
                if ((mutable_bitField0_ & 0x2) != 0) {
                    this.playRecordTotal_ = Collections.unmodifiableList(this.playRecordTotal_);
                }

                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return PlayRecordsRes.internal_static_PlayRecords_descriptor;
        }


        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PlayRecordsRes.internal_static_PlayRecords_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRecords.class, Builder.class);
        }


        public List<PlayRecord> getPlayRecordList() {
            return this.playRecord_;
        }


        public List<? extends PlayRecordOrBuilder> getPlayRecordOrBuilderList() {
            return this.playRecord_;
        }


        public int getPlayRecordCount() {
            return this.playRecord_.size();
        }


        public PlayRecord getPlayRecord(int index) {
            return this.playRecord_.get(index);
        }


        public PlayRecordOrBuilder getPlayRecordOrBuilder(int index) {
            return this.playRecord_.get(index);
        }


        public List<PlayRecordTotal> getPlayRecordTotalList() {
            return this.playRecordTotal_;
        }


        public List<? extends PlayRecordTotalOrBuilder> getPlayRecordTotalOrBuilderList() {
            return this.playRecordTotal_;
        }


        public int getPlayRecordTotalCount() {
            return this.playRecordTotal_.size();
        }


        public PlayRecordTotal getPlayRecordTotal(int index) {
            return this.playRecordTotal_.get(index);
        }


        public PlayRecordTotalOrBuilder getPlayRecordTotalOrBuilder(int index) {
            return this.playRecordTotal_.get(index);
        }


        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }


        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.playRecord_.size(); i++) {
                output.writeMessage(1, this.playRecord_.get(i));
            }
            for (int i = 0; i < this.playRecordTotal_.size(); i++) {
                output.writeMessage(2, this.playRecordTotal_.get(i));
            }
            this.unknownFields.writeTo(output);
        }


        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < this.playRecord_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, this.playRecord_.get(i));
            }
            for (int i = 0; i < this.playRecordTotal_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, this.playRecordTotal_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayRecords)) {
                return super.equals(obj);
            }
            PlayRecords other = (PlayRecords) obj;

            if (!getPlayRecordList().equals(other.getPlayRecordList())) return false;
            if (!getPlayRecordTotalList().equals(other
                    .getPlayRecordTotalList())) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }


        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            if (getPlayRecordCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getPlayRecordList().hashCode();
            }
            if (getPlayRecordTotalCount() > 0) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getPlayRecordTotalList().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        public static PlayRecords parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PlayRecords) PARSER.parseFrom(data);
        }


        public static PlayRecords parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecords) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecords parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PlayRecords) PARSER.parseFrom(data);
        }


        public static PlayRecords parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecords) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecords parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PlayRecords) PARSER.parseFrom(data);
        }


        public static PlayRecords parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecords) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecords parseFrom(InputStream input) throws IOException {
            return (PlayRecords) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static PlayRecords parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecords) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayRecords parseDelimitedFrom(InputStream input) throws IOException {
            return (PlayRecords) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static PlayRecords parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecords) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static PlayRecords parseFrom(CodedInputStream input) throws IOException {
            return (PlayRecords) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static PlayRecords parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecords) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayRecords prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }


        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        public static PlayRecords getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        private static final PlayRecords DEFAULT_INSTANCE = new PlayRecords();


        private static final Parser<PlayRecords> PARSER = (Parser<PlayRecords>) new AbstractParser<PlayRecords>() {

            public PlayRecords parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PlayRecords(input, extensionRegistry);
            }
        };


        public static Parser<PlayRecords> parser() {
            return PARSER;
        }


        public Parser<PlayRecords> getParserForType() {
            return PARSER;
        }


        public PlayRecords getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PlayRecordsOrBuilder {
            private int bitField0_;
            private List<PlayRecord> playRecord_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<PlayRecord, PlayRecord.Builder, PlayRecordOrBuilder> playRecordBuilder_;
            private List<PlayRecordTotal> playRecordTotal_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<PlayRecordTotal, PlayRecordTotal.Builder, PlayRecordTotalOrBuilder> playRecordTotalBuilder_;


            public static final Descriptors.Descriptor getDescriptor() {
                return PlayRecordsRes.internal_static_PlayRecords_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PlayRecordsRes.internal_static_PlayRecords_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRecords.class, Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PlayRecords.alwaysUseFieldBuilders) {
                    getPlayRecordFieldBuilder();
                    getPlayRecordTotalFieldBuilder();
                }
            }


            public Builder clear() {
                super.clear();
                if (this.playRecordBuilder_ == null) {
                    this.playRecord_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                } else {
                    this.playRecordBuilder_.clear();
                }
                if (this.playRecordTotalBuilder_ == null) {
                    this.playRecordTotal_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                } else {
                    this.playRecordTotalBuilder_.clear();
                }
                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {
                return PlayRecordsRes.internal_static_PlayRecords_descriptor;
            }


            public PlayRecords getDefaultInstanceForType() {
                return PlayRecords.getDefaultInstance();
            }


            public PlayRecords build() {
                PlayRecords result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            public PlayRecords buildPartial() {
                PlayRecords result = new PlayRecords(this);
                int from_bitField0_ = this.bitField0_;
                if (this.playRecordBuilder_ == null) {
                    if ((from_bitField0_ & 0x1) != 0) {
                        this.playRecord_ = Collections.unmodifiableList(this.playRecord_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    result.playRecord_ = this.playRecord_;
                } else {
                    result.playRecord_ = this.playRecordBuilder_.build();
                }
                if (this.playRecordTotalBuilder_ == null) {
                    if ((this.bitField0_ & 0x2) != 0) {
                        this.playRecordTotal_ = Collections.unmodifiableList(this.playRecordTotal_);
                        this.bitField0_ &= 0xFFFFFFFD;
                    }
                    result.playRecordTotal_ = this.playRecordTotal_;
                } else {
                    result.playRecordTotal_ = this.playRecordTotalBuilder_.build();
                }
                onBuilt();
                return result;
            }


            public Builder clone() {
                return super.clone();
            }


            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }


            public Builder mergeFrom(Message other) {
                if (other instanceof PlayRecords) {
                    return mergeFrom((PlayRecords) other);
                }
                super.mergeFrom(other);
                return this;
            }


            public Builder mergeFrom(PlayRecords other) {
                if (other == PlayRecords.getDefaultInstance()) return this;
                if (this.playRecordBuilder_ == null) {
                    if (!other.playRecord_.isEmpty()) {
                        if (this.playRecord_.isEmpty()) {
                            this.playRecord_ = other.playRecord_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            ensurePlayRecordIsMutable();
                            this.playRecord_.addAll(other.playRecord_);
                        }
                        onChanged();
                    }
                } else if (!other.playRecord_.isEmpty()) {
                    if (this.playRecordBuilder_.isEmpty()) {
                        this.playRecordBuilder_.dispose();
                        this.playRecordBuilder_ = null;
                        this.playRecord_ = other.playRecord_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.playRecordBuilder_ = PlayRecords.alwaysUseFieldBuilders ? getPlayRecordFieldBuilder() : null;
                    } else {
                        this.playRecordBuilder_.addAllMessages(other.playRecord_);
                    }
                }
                if (this.playRecordTotalBuilder_ == null) {
                    if (!other.playRecordTotal_.isEmpty()) {
                        if (this.playRecordTotal_.isEmpty()) {
                            this.playRecordTotal_ = other.playRecordTotal_;
                            this.bitField0_ &= 0xFFFFFFFD;
                        } else {
                            ensurePlayRecordTotalIsMutable();
                            this.playRecordTotal_.addAll(other.playRecordTotal_);
                        }
                        onChanged();
                    }
                } else if (!other.playRecordTotal_.isEmpty()) {
                    if (this.playRecordTotalBuilder_.isEmpty()) {
                        this.playRecordTotalBuilder_.dispose();
                        this.playRecordTotalBuilder_ = null;
                        this.playRecordTotal_ = other.playRecordTotal_;
                        this.bitField0_ &= 0xFFFFFFFD;
                        this.playRecordTotalBuilder_ = PlayRecords.alwaysUseFieldBuilders ? getPlayRecordTotalFieldBuilder() : null;
                    } else {
                        this.playRecordTotalBuilder_.addAllMessages(other.playRecordTotal_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            public final boolean isInitialized() {
                return true;
            }


            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PlayRecords parsedMessage = null;
                try {
                    parsedMessage = (PlayRecords) PlayRecords.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PlayRecords) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePlayRecordIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.playRecord_ = new ArrayList<>(this.playRecord_);
                    this.bitField0_ |= 0x1;
                }
            }


            public List<PlayRecord> getPlayRecordList() {
                if (this.playRecordBuilder_ == null) {
                    return Collections.unmodifiableList(this.playRecord_);
                }
                return this.playRecordBuilder_.getMessageList();
            }


            public int getPlayRecordCount() {
                if (this.playRecordBuilder_ == null) {
                    return this.playRecord_.size();
                }
                return this.playRecordBuilder_.getCount();
            }


            public PlayRecord getPlayRecord(int index) {
                if (this.playRecordBuilder_ == null) {
                    return this.playRecord_.get(index);
                }
                return this.playRecordBuilder_.getMessage(index);
            }


            public Builder setPlayRecord(int index, PlayRecord value) {
                if (this.playRecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordIsMutable();
                    this.playRecord_.set(index, value);
                    onChanged();
                } else {
                    this.playRecordBuilder_.setMessage(index, value);
                }
                return this;
            }


            public Builder setPlayRecord(int index, PlayRecord.Builder builderForValue) {
                if (this.playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    this.playRecord_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.playRecordBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }


            public Builder addPlayRecord(PlayRecord value) {
                if (this.playRecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordIsMutable();
                    this.playRecord_.add(value);
                    onChanged();
                } else {
                    this.playRecordBuilder_.addMessage(value);
                }
                return this;
            }


            public Builder addPlayRecord(int index, PlayRecord value) {
                if (this.playRecordBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordIsMutable();
                    this.playRecord_.add(index, value);
                    onChanged();
                } else {
                    this.playRecordBuilder_.addMessage(index, value);
                }
                return this;
            }


            public Builder addPlayRecord(PlayRecord.Builder builderForValue) {
                if (this.playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    this.playRecord_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.playRecordBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }


            public Builder addPlayRecord(int index, PlayRecord.Builder builderForValue) {
                if (this.playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    this.playRecord_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.playRecordBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }


            public Builder addAllPlayRecord(Iterable<? extends PlayRecord> values) {
                if (this.playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.playRecord_);
                    onChanged();
                } else {
                    this.playRecordBuilder_.addAllMessages(values);
                }
                return this;
            }


            public Builder clearPlayRecord() {
                if (this.playRecordBuilder_ == null) {
                    this.playRecord_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    onChanged();
                } else {
                    this.playRecordBuilder_.clear();
                }
                return this;
            }


            public Builder removePlayRecord(int index) {
                if (this.playRecordBuilder_ == null) {
                    ensurePlayRecordIsMutable();
                    this.playRecord_.remove(index);
                    onChanged();
                } else {
                    this.playRecordBuilder_.remove(index);
                }
                return this;
            }


            public PlayRecord.Builder getPlayRecordBuilder(int index) {
                return (PlayRecord.Builder) getPlayRecordFieldBuilder().getBuilder(index);
            }


            public PlayRecordOrBuilder getPlayRecordOrBuilder(int index) {
                if (this.playRecordBuilder_ == null) {
                    return this.playRecord_.get(index);
                }
                return this.playRecordBuilder_.getMessageOrBuilder(index);
            }


            public List<? extends PlayRecordOrBuilder> getPlayRecordOrBuilderList() {
                if (this.playRecordBuilder_ != null) {
                    return this.playRecordBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.playRecord_);
            }


            public PlayRecord.Builder addPlayRecordBuilder() {
                return (PlayRecord.Builder) getPlayRecordFieldBuilder().addBuilder(PlayRecord.getDefaultInstance());
            }


            public PlayRecord.Builder addPlayRecordBuilder(int index) {
                return (PlayRecord.Builder) getPlayRecordFieldBuilder()
                        .addBuilder(index, PlayRecord.getDefaultInstance());
            }


            public List<PlayRecord.Builder> getPlayRecordBuilderList() {
                return getPlayRecordFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PlayRecord, PlayRecord.Builder, PlayRecordOrBuilder> getPlayRecordFieldBuilder() {
                if (this.playRecordBuilder_ == null) {
                    this.playRecordBuilder_ = new RepeatedFieldBuilderV3(this.playRecord_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());

                    this.playRecord_ = null;
                }
                return this.playRecordBuilder_;
            }

            private void ensurePlayRecordTotalIsMutable() {
                if ((this.bitField0_ & 0x2) == 0) {
                    this.playRecordTotal_ = new ArrayList<>(this.playRecordTotal_);
                    this.bitField0_ |= 0x2;
                }
            }


            public List<PlayRecordTotal> getPlayRecordTotalList() {
                if (this.playRecordTotalBuilder_ == null) {
                    return Collections.unmodifiableList(this.playRecordTotal_);
                }
                return this.playRecordTotalBuilder_.getMessageList();
            }


            public int getPlayRecordTotalCount() {
                if (this.playRecordTotalBuilder_ == null) {
                    return this.playRecordTotal_.size();
                }
                return this.playRecordTotalBuilder_.getCount();
            }


            public PlayRecordTotal getPlayRecordTotal(int index) {
                if (this.playRecordTotalBuilder_ == null) {
                    return this.playRecordTotal_.get(index);
                }
                return this.playRecordTotalBuilder_.getMessage(index);
            }


            public Builder setPlayRecordTotal(int index, PlayRecordTotal value) {
                if (this.playRecordTotalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.set(index, value);
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.setMessage(index, value);
                }
                return this;
            }


            public Builder setPlayRecordTotal(int index, PlayRecordTotal.Builder builderForValue) {
                if (this.playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }


            public Builder addPlayRecordTotal(PlayRecordTotal value) {
                if (this.playRecordTotalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.add(value);
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.addMessage(value);
                }
                return this;
            }


            public Builder addPlayRecordTotal(int index, PlayRecordTotal value) {
                if (this.playRecordTotalBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.add(index, value);
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.addMessage(index, value);
                }
                return this;
            }


            public Builder addPlayRecordTotal(PlayRecordTotal.Builder builderForValue) {
                if (this.playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }


            public Builder addPlayRecordTotal(int index, PlayRecordTotal.Builder builderForValue) {
                if (this.playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }


            public Builder addAllPlayRecordTotal(Iterable<? extends PlayRecordTotal> values) {
                if (this.playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.playRecordTotal_);
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.addAllMessages(values);
                }
                return this;
            }


            public Builder clearPlayRecordTotal() {
                if (this.playRecordTotalBuilder_ == null) {
                    this.playRecordTotal_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.clear();
                }
                return this;
            }


            public Builder removePlayRecordTotal(int index) {
                if (this.playRecordTotalBuilder_ == null) {
                    ensurePlayRecordTotalIsMutable();
                    this.playRecordTotal_.remove(index);
                    onChanged();
                } else {
                    this.playRecordTotalBuilder_.remove(index);
                }
                return this;
            }


            public PlayRecordTotal.Builder getPlayRecordTotalBuilder(int index) {
                return (PlayRecordTotal.Builder) getPlayRecordTotalFieldBuilder().getBuilder(index);
            }


            public PlayRecordTotalOrBuilder getPlayRecordTotalOrBuilder(int index) {
                if (this.playRecordTotalBuilder_ == null) {
                    return this.playRecordTotal_.get(index);
                }
                return this.playRecordTotalBuilder_.getMessageOrBuilder(index);
            }


            public List<? extends PlayRecordTotalOrBuilder> getPlayRecordTotalOrBuilderList() {
                if (this.playRecordTotalBuilder_ != null) {
                    return this.playRecordTotalBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.playRecordTotal_);
            }


            public PlayRecordTotal.Builder addPlayRecordTotalBuilder() {
                return (PlayRecordTotal.Builder) getPlayRecordTotalFieldBuilder().addBuilder(PlayRecordTotal.getDefaultInstance());
            }


            public PlayRecordTotal.Builder addPlayRecordTotalBuilder(int index) {
                return (PlayRecordTotal.Builder) getPlayRecordTotalFieldBuilder()
                        .addBuilder(index, PlayRecordTotal.getDefaultInstance());
            }


            public List<PlayRecordTotal.Builder> getPlayRecordTotalBuilderList() {
                return getPlayRecordTotalFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PlayRecordTotal, PlayRecordTotal.Builder, PlayRecordTotalOrBuilder> getPlayRecordTotalFieldBuilder() {
                if (this.playRecordTotalBuilder_ == null) {
                    this.playRecordTotalBuilder_ = new RepeatedFieldBuilderV3(this.playRecordTotal_, ((this.bitField0_ & 0x2) != 0), getParentForChildren(), isClean());

                    this.playRecordTotal_ = null;
                }
                return this.playRecordTotalBuilder_;
            }


            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }


            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class PlayRecord extends GeneratedMessageV3 implements PlayRecordOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int TASKMD5_FIELD_NUMBER = 1;
        private volatile Object taskMd5_;
        public static final int WEBNAME_FIELD_NUMBER = 2;
        private volatile Object webName_;
        public static final int WEBLINK_FIELD_NUMBER = 3;
        private volatile Object webLink_;
        public static final int CLICKTIME_FIELD_NUMBER = 4;
        private long clickTime_;
        private byte memoizedIsInitialized = -1;


        private PlayRecord(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PlayRecord() {
            this.taskMd5_ = "";
            this.webName_ = "";
            this.webLink_ = "";
        }


        @Override
        protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PlayRecord();
        }


        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PlayRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.taskMd5_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.webName_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.webLink_ = input.readStringRequireUtf8();
                            break;
                        case 32:
                            this.clickTime_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return PlayRecordsRes.internal_static_PlayRecord_descriptor;
        }


        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PlayRecordsRes.internal_static_PlayRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRecord.class, Builder.class);
        }


        public String getTaskMd5() {
            Object ref = this.taskMd5_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.taskMd5_ = s;
            return s;
        }


        public ByteString getTaskMd5Bytes() {
            Object ref = this.taskMd5_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.taskMd5_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        public String getWebName() {
            Object ref = this.webName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.webName_ = s;
            return s;
        }


        public ByteString getWebNameBytes() {
            Object ref = this.webName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.webName_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        public String getWebLink() {
            Object ref = this.webLink_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.webLink_ = s;
            return s;
        }


        public ByteString getWebLinkBytes() {
            Object ref = this.webLink_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.webLink_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        public long getClickTime() {
            return this.clickTime_;
        }


        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }


        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getTaskMd5Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.webLink_);
            }
            if (this.clickTime_ != 0L) {
                output.writeInt64(4, this.clickTime_);
            }
            this.unknownFields.writeTo(output);
        }


        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getTaskMd5Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.webLink_);
            }
            if (this.clickTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, this.clickTime_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayRecord)) {
                return super.equals(obj);
            }
            PlayRecord other = (PlayRecord) obj;

            if (!getTaskMd5().equals(other.getTaskMd5())) return false;
            if (!getWebName().equals(other.getWebName())) return false;
            if (!getWebLink().equals(other.getWebLink())) return false;
            if (getClickTime() != other
                    .getClickTime()) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }


        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getTaskMd5().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + getWebName().hashCode();
            hash = hash * 37 + 3;
            hash = hash * 53 + getWebLink().hashCode();
            hash = hash * 37 + 4;
            hash = hash * 53 + Internal.hashLong(
                    getClickTime());
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        public static PlayRecord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PlayRecord) PARSER.parseFrom(data);
        }


        public static PlayRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecord) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PlayRecord) PARSER.parseFrom(data);
        }


        public static PlayRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecord) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PlayRecord) PARSER.parseFrom(data);
        }


        public static PlayRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecord) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecord parseFrom(InputStream input) throws IOException {
            return (PlayRecord) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static PlayRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecord) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayRecord parseDelimitedFrom(InputStream input) throws IOException {
            return (PlayRecord) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static PlayRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecord) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static PlayRecord parseFrom(CodedInputStream input) throws IOException {
            return (PlayRecord) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static PlayRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecord) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayRecord prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }


        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        public static PlayRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        private static final PlayRecord DEFAULT_INSTANCE = new PlayRecord();


        private static final Parser<PlayRecord> PARSER = (Parser<PlayRecord>) new AbstractParser<PlayRecord>() {

            public PlayRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PlayRecord(input, extensionRegistry);
            }
        };


        public static Parser<PlayRecord> parser() {
            return PARSER;
        }


        public Parser<PlayRecord> getParserForType() {
            return PARSER;
        }


        public PlayRecord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PlayRecordOrBuilder {
            private Object taskMd5_ = "";

            private Object webName_ = "";

            private Object webLink_ = "";

            private long clickTime_;


            public static final Descriptors.Descriptor getDescriptor() {
                return PlayRecordsRes.internal_static_PlayRecord_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PlayRecordsRes.internal_static_PlayRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRecord.class, Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PlayRecord.alwaysUseFieldBuilders);
            }


            public Builder clear() {
                super.clear();
                this.taskMd5_ = "";
                this.webName_ = "";
                this.webLink_ = "";
                this.clickTime_ = 0L;
                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {
                return PlayRecordsRes.internal_static_PlayRecord_descriptor;
            }


            public PlayRecord getDefaultInstanceForType() {
                return PlayRecord.getDefaultInstance();
            }


            public PlayRecord build() {
                PlayRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            public PlayRecord buildPartial() {
                PlayRecord result = new PlayRecord(this);
                result.taskMd5_ = this.taskMd5_;
                result.webName_ = this.webName_;
                result.webLink_ = this.webLink_;
                result.clickTime_ = this.clickTime_;
                onBuilt();
                return result;
            }


            public Builder clone() {
                return super.clone();
            }


            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }


            public Builder mergeFrom(Message other) {
                if (other instanceof PlayRecord) {
                    return mergeFrom((PlayRecord) other);
                }
                super.mergeFrom(other);
                return this;
            }


            public Builder mergeFrom(PlayRecord other) {
                if (other == PlayRecord.getDefaultInstance()) return this;
                if (!other.getTaskMd5().isEmpty()) {
                    this.taskMd5_ = other.taskMd5_;
                    onChanged();
                }
                if (!other.getWebName().isEmpty()) {
                    this.webName_ = other.webName_;
                    onChanged();
                }
                if (!other.getWebLink().isEmpty()) {
                    this.webLink_ = other.webLink_;
                    onChanged();
                }
                if (other.getClickTime() != 0L)
                    setClickTime(other.getClickTime());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            public final boolean isInitialized() {
                return true;
            }


            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PlayRecord parsedMessage = null;
                try {
                    parsedMessage = (PlayRecord) PlayRecord.PARSER.parsePartialFrom(input, extensionRegistry);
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


            public String getTaskMd5() {
                Object ref = this.taskMd5_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.taskMd5_ = s;
                    return s;
                }
                return (String) ref;
            }


            public ByteString getTaskMd5Bytes() {
                Object ref = this.taskMd5_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.taskMd5_ = b;
                    return b;
                }
                return (ByteString) ref;
            }


            public Builder setTaskMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.taskMd5_ = value;
                onChanged();
                return this;
            }


            public Builder clearTaskMd5() {
                this.taskMd5_ = PlayRecord.getDefaultInstance().getTaskMd5();
                onChanged();
                return this;
            }


            public Builder setTaskMd5Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PlayRecord.checkByteStringIsUtf8(value);
                this.taskMd5_ = value;
                onChanged();
                return this;
            }


            public String getWebName() {
                Object ref = this.webName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.webName_ = s;
                    return s;
                }
                return (String) ref;
            }


            public ByteString getWebNameBytes() {
                Object ref = this.webName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.webName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }


            public Builder setWebName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.webName_ = value;
                onChanged();
                return this;
            }


            public Builder clearWebName() {
                this.webName_ = PlayRecord.getDefaultInstance().getWebName();
                onChanged();
                return this;
            }


            public Builder setWebNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PlayRecord.checkByteStringIsUtf8(value);
                this.webName_ = value;
                onChanged();
                return this;
            }


            public String getWebLink() {
                Object ref = this.webLink_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.webLink_ = s;
                    return s;
                }
                return (String) ref;
            }


            public ByteString getWebLinkBytes() {
                Object ref = this.webLink_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.webLink_ = b;
                    return b;
                }
                return (ByteString) ref;
            }


            public Builder setWebLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.webLink_ = value;
                onChanged();
                return this;
            }


            public Builder clearWebLink() {
                this.webLink_ = PlayRecord.getDefaultInstance().getWebLink();
                onChanged();
                return this;
            }


            public Builder setWebLinkBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PlayRecord.checkByteStringIsUtf8(value);
                this.webLink_ = value;
                onChanged();
                return this;
            }


            public long getClickTime() {
                return this.clickTime_;
            }


            public Builder setClickTime(long value) {
                this.clickTime_ = value;
                onChanged();
                return this;
            }


            public Builder clearClickTime() {
                this.clickTime_ = 0L;
                onChanged();
                return this;
            }


            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }


            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class PlayRecordTotal extends GeneratedMessageV3 implements PlayRecordTotalOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int TASKMD5_FIELD_NUMBER = 1;
        private volatile Object taskMd5_;
        public static final int WEBNAME_FIELD_NUMBER = 2;
        private volatile Object webName_;
        public static final int WEBLINK_FIELD_NUMBER = 3;
        private volatile Object webLink_;
        public static final int COUNT_FIELD_NUMBER = 4;
        private int count_;
        public static final int CREATETIME_FIELD_NUMBER = 5;
        private long createTime_;
        private byte memoizedIsInitialized = -1;


        private PlayRecordTotal(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PlayRecordTotal() {
            this.taskMd5_ = "";
            this.webName_ = "";
            this.webLink_ = "";
        }


        @Override
        protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PlayRecordTotal();
        }


        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PlayRecordTotal(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.taskMd5_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.webName_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.webLink_ = input.readStringRequireUtf8();
                            break;
                        case 32:
                            this.count_ = input.readInt32();
                            break;
                        case 40:
                            this.createTime_ = input.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static final Descriptors.Descriptor getDescriptor() {
            return PlayRecordsRes.internal_static_PlayRecordTotal_descriptor;
        }


        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PlayRecordsRes.internal_static_PlayRecordTotal_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRecordTotal.class, Builder.class);
        }


        public String getTaskMd5() {
            Object ref = this.taskMd5_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.taskMd5_ = s;
            return s;
        }


        public ByteString getTaskMd5Bytes() {
            Object ref = this.taskMd5_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.taskMd5_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        public String getWebName() {
            Object ref = this.webName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.webName_ = s;
            return s;
        }


        public ByteString getWebNameBytes() {
            Object ref = this.webName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.webName_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        public String getWebLink() {
            Object ref = this.webLink_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.webLink_ = s;
            return s;
        }


        public ByteString getWebLinkBytes() {
            Object ref = this.webLink_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.webLink_ = b;
                return b;
            }
            return (ByteString) ref;
        }


        public int getCount() {
            return this.count_;
        }


        public long getCreateTime() {
            return this.createTime_;
        }


        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }


        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getTaskMd5Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.webLink_);
            }
            if (this.count_ != 0) {
                output.writeInt32(4, this.count_);
            }
            if (this.createTime_ != 0L) {
                output.writeInt64(5, this.createTime_);
            }
            this.unknownFields.writeTo(output);
        }


        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getTaskMd5Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.taskMd5_);
            }
            if (!getWebNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.webName_);
            }
            if (!getWebLinkBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.webLink_);
            }
            if (this.count_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, this.count_);
            }
            if (this.createTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, this.createTime_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }


        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PlayRecordTotal)) {
                return super.equals(obj);
            }
            PlayRecordTotal other = (PlayRecordTotal) obj;

            if (!getTaskMd5().equals(other.getTaskMd5())) return false;
            if (!getWebName().equals(other.getWebName())) return false;
            if (!getWebLink().equals(other.getWebLink())) return false;
            if (getCount() != other
                    .getCount()) return false;
            if (getCreateTime() != other
                    .getCreateTime()) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }


        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getTaskMd5().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + getWebName().hashCode();
            hash = hash * 37 + 3;
            hash = hash * 53 + getWebLink().hashCode();
            hash = hash * 37 + 4;
            hash = hash * 53 + getCount();
            hash = hash * 37 + 5;
            hash = hash * 53 + Internal.hashLong(
                    getCreateTime());
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }


        public static PlayRecordTotal parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PlayRecordTotal) PARSER.parseFrom(data);
        }


        public static PlayRecordTotal parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecordTotal) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecordTotal parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PlayRecordTotal) PARSER.parseFrom(data);
        }


        public static PlayRecordTotal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecordTotal) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecordTotal parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PlayRecordTotal) PARSER.parseFrom(data);
        }


        public static PlayRecordTotal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PlayRecordTotal) PARSER.parseFrom(data, extensionRegistry);
        }


        public static PlayRecordTotal parseFrom(InputStream input) throws IOException {
            return (PlayRecordTotal) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static PlayRecordTotal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecordTotal) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PlayRecordTotal parseDelimitedFrom(InputStream input) throws IOException {
            return (PlayRecordTotal) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }


        public static PlayRecordTotal parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecordTotal) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static PlayRecordTotal parseFrom(CodedInputStream input) throws IOException {
            return (PlayRecordTotal) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static PlayRecordTotal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PlayRecordTotal) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PlayRecordTotal prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }


        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        public static PlayRecordTotal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        private static final PlayRecordTotal DEFAULT_INSTANCE = new PlayRecordTotal();


        private static final Parser<PlayRecordTotal> PARSER = (Parser<PlayRecordTotal>) new AbstractParser<PlayRecordTotal>() {

            public PlayRecordTotal parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PlayRecordTotal(input, extensionRegistry);
            }
        };


        public static Parser<PlayRecordTotal> parser() {
            return PARSER;
        }


        public Parser<PlayRecordTotal> getParserForType() {
            return PARSER;
        }


        public PlayRecordTotal getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PlayRecordTotalOrBuilder {
            private Object taskMd5_ = "";

            private Object webName_ = "";

            private Object webLink_ = "";

            private int count_;

            private long createTime_;


            public static final Descriptors.Descriptor getDescriptor() {
                return PlayRecordsRes.internal_static_PlayRecordTotal_descriptor;
            }


            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PlayRecordsRes.internal_static_PlayRecordTotal_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRecordTotal.class, Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PlayRecordTotal.alwaysUseFieldBuilders);
            }


            public Builder clear() {
                super.clear();
                this.taskMd5_ = "";
                this.webName_ = "";
                this.webLink_ = "";
                this.count_ = 0;
                this.createTime_ = 0L;
                return this;
            }


            public Descriptors.Descriptor getDescriptorForType() {
                return PlayRecordsRes.internal_static_PlayRecordTotal_descriptor;
            }


            public PlayRecordTotal getDefaultInstanceForType() {
                return PlayRecordTotal.getDefaultInstance();
            }


            public PlayRecordTotal build() {
                PlayRecordTotal result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }


            public PlayRecordTotal buildPartial() {
                PlayRecordTotal result = new PlayRecordTotal(this);
                result.taskMd5_ = this.taskMd5_;
                result.webName_ = this.webName_;
                result.webLink_ = this.webLink_;
                result.count_ = this.count_;
                result.createTime_ = this.createTime_;
                onBuilt();
                return result;
            }


            public Builder clone() {
                return super.clone();
            }


            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }


            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }


            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }


            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }


            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }


            public Builder mergeFrom(Message other) {
                if (other instanceof PlayRecordTotal) {
                    return mergeFrom((PlayRecordTotal) other);
                }
                super.mergeFrom(other);
                return this;
            }


            public Builder mergeFrom(PlayRecordTotal other) {
                if (other == PlayRecordTotal.getDefaultInstance()) return this;
                if (!other.getTaskMd5().isEmpty()) {
                    this.taskMd5_ = other.taskMd5_;
                    onChanged();
                }
                if (!other.getWebName().isEmpty()) {
                    this.webName_ = other.webName_;
                    onChanged();
                }
                if (!other.getWebLink().isEmpty()) {
                    this.webLink_ = other.webLink_;
                    onChanged();
                }
                if (other.getCount() != 0)
                    setCount(other.getCount());
                if (other.getCreateTime() != 0L)
                    setCreateTime(other.getCreateTime());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }


            public final boolean isInitialized() {
                return true;
            }


            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PlayRecordTotal parsedMessage = null;
                try {
                    parsedMessage = (PlayRecordTotal) PlayRecordTotal.PARSER.parsePartialFrom(input, extensionRegistry);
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


            public String getTaskMd5() {
                Object ref = this.taskMd5_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.taskMd5_ = s;
                    return s;
                }
                return (String) ref;
            }


            public ByteString getTaskMd5Bytes() {
                Object ref = this.taskMd5_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.taskMd5_ = b;
                    return b;
                }
                return (ByteString) ref;
            }


            public Builder setTaskMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.taskMd5_ = value;
                onChanged();
                return this;
            }


            public Builder clearTaskMd5() {
                this.taskMd5_ = PlayRecordTotal.getDefaultInstance().getTaskMd5();
                onChanged();
                return this;
            }


            public Builder setTaskMd5Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PlayRecordTotal.checkByteStringIsUtf8(value);
                this.taskMd5_ = value;
                onChanged();
                return this;
            }


            public String getWebName() {
                Object ref = this.webName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.webName_ = s;
                    return s;
                }
                return (String) ref;
            }


            public ByteString getWebNameBytes() {
                Object ref = this.webName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.webName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }


            public Builder setWebName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.webName_ = value;
                onChanged();
                return this;
            }


            public Builder clearWebName() {
                this.webName_ = PlayRecordTotal.getDefaultInstance().getWebName();
                onChanged();
                return this;
            }


            public Builder setWebNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PlayRecordTotal.checkByteStringIsUtf8(value);
                this.webName_ = value;
                onChanged();
                return this;
            }


            public String getWebLink() {
                Object ref = this.webLink_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.webLink_ = s;
                    return s;
                }
                return (String) ref;
            }


            public ByteString getWebLinkBytes() {
                Object ref = this.webLink_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.webLink_ = b;
                    return b;
                }
                return (ByteString) ref;
            }


            public Builder setWebLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.webLink_ = value;
                onChanged();
                return this;
            }


            public Builder clearWebLink() {
                this.webLink_ = PlayRecordTotal.getDefaultInstance().getWebLink();
                onChanged();
                return this;
            }


            public Builder setWebLinkBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PlayRecordTotal.checkByteStringIsUtf8(value);
                this.webLink_ = value;
                onChanged();
                return this;
            }


            public int getCount() {
                return this.count_;
            }


            public Builder setCount(int value) {
                this.count_ = value;
                onChanged();
                return this;
            }


            public Builder clearCount() {
                this.count_ = 0;
                onChanged();
                return this;
            }


            public long getCreateTime() {
                return this.createTime_;
            }


            public Builder setCreateTime(long value) {
                this.createTime_ = value;
                onChanged();
                return this;
            }


            public Builder clearCreateTime() {
                this.createTime_ = 0L;
                onChanged();
                return this;
            }


            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }


            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static interface PlayRecordTotalOrBuilder extends MessageOrBuilder {
        String getTaskMd5();

        ByteString getTaskMd5Bytes();

        String getWebName();

        ByteString getWebNameBytes();

        String getWebLink();

        ByteString getWebLinkBytes();

        int getCount();

        long getCreateTime();
    }

    public static interface PlayRecordOrBuilder extends MessageOrBuilder {
        String getTaskMd5();

        ByteString getTaskMd5Bytes();

        String getWebName();

        ByteString getWebNameBytes();

        String getWebLink();

        ByteString getWebLinkBytes();

        long getClickTime();
    }

    public static interface PlayRecordsOrBuilder extends MessageOrBuilder {
        List<PlayRecord> getPlayRecordList();

        PlayRecord getPlayRecord(int index);

        int getPlayRecordCount();

        List<? extends PlayRecordOrBuilder> getPlayRecordOrBuilderList();

        PlayRecordOrBuilder getPlayRecordOrBuilder(int index);

        List<PlayRecordTotal> getPlayRecordTotalList();

        PlayRecordTotal getPlayRecordTotal(int index);

        int getPlayRecordTotalCount();

        List<? extends PlayRecordTotalOrBuilder> getPlayRecordTotalOrBuilderList();

        PlayRecordTotalOrBuilder getPlayRecordTotalOrBuilder(int index);
    }
}
