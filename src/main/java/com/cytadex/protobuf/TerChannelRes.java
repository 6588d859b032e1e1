package com.cytadex.protobuf;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TerChannelRes {
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0010TerChannel.proto\":\n\nTerChannel\u0012\u0018\n\u0010defaultChannelId\u0018\u0001 \u0001(\t\u0012\u0012\n\nchannelIds\u0018\u0002 \u0003(\tB\u000fB\rTerChannelResb\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[0]);
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_TerChannel_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_TerChannel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TerChannel_descriptor, new String[]{"DefaultChannelId", "ChannelIds"});

    private TerChannelRes() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface TerChannelOrBuilder extends MessageOrBuilder {
        String getDefaultChannelId();

        ByteString getDefaultChannelIdBytes();

        List<String> getChannelIdsList();

        int getChannelIdsCount();

        String getChannelIds(int i);

        ByteString getChannelIdsBytes(int i);
    }

    public static final class TerChannel extends GeneratedMessageV3 implements TerChannelOrBuilder {
        public static final int CHANNELIDS_FIELD_NUMBER = 2;
        public static final int DEFAULTCHANNELID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final TerChannel DEFAULT_INSTANCE = new TerChannel();
        private static final Parser<TerChannel> PARSER = new AbstractParser<TerChannel>() {
            public TerChannel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TerChannel(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object defaultChannelId_;
        private LazyStringList channelIds_;

        private TerChannel(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TerChannel() {
            this.defaultChannelId_ = "";
            this.channelIds_ = LazyStringArrayList.EMPTY;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TerChannel();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TerChannel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean mutable_channelIds__ = false;
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    String s = input.readStringRequireUtf8();
                                    if (!(mutable_channelIds__)) {
                                        this.channelIds_ = new LazyStringArrayList();
                                        mutable_channelIds__ = true;
                                    }
                                    this.channelIds_.add(s);
                                }
                            } else {
                                this.defaultChannelId_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_channelIds__)) {
                        this.channelIds_ = this.channelIds_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_channelIds__)) {
                this.channelIds_ = this.channelIds_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return TerChannelRes.internal_static_TerChannel_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = TerChannelRes.internal_static_TerChannel_fieldAccessorTable.ensureFieldAccessorsInitialized(TerChannel.class, Builder.class);
            return ensureFieldAccessorsInitialized;
        }

        public String getDefaultChannelId() {
            Object ref = this.defaultChannelId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.defaultChannelId_ = s;
            return s;
        }

        public ByteString getDefaultChannelIdBytes() {
            Object ref = this.defaultChannelId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.defaultChannelId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public ProtocolStringList getChannelIdsList() {
            return this.channelIds_;
        }

        public int getChannelIdsCount() {
            return this.channelIds_.size();
        }

        public String getChannelIds(int index) {
            return this.channelIds_.get(index);
        }

        public ByteString getChannelIdsBytes(int index) {
            return this.channelIds_.getByteString(index);
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getDefaultChannelIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.defaultChannelId_);
            }
            for (int i = 0; i < this.channelIds_.size(); i++) {
                GeneratedMessageV3.writeString(output, 2, this.channelIds_.getRaw(i));
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size2 = 0;
            if (!getDefaultChannelIdBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.defaultChannelId_);
            }
            int dataSize = 0;
            for (int i2 = 0; i2 < this.channelIds_.size(); i2++) {
                dataSize += computeStringSizeNoTag(this.channelIds_.getRaw(i2));
            }
            int size = size2 + dataSize + (getChannelIdsList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TerChannel)) {
                return super.equals(obj);
            }
            TerChannel other = (TerChannel) obj;
            if (getDefaultChannelId().equals(other.getDefaultChannelId()) && getChannelIdsList().equals(other.getChannelIdsList()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash2 = ((779 + getDescriptor().hashCode()) * 37) + 1;
            int hash3 = (hash2 * 53) + getDefaultChannelId().hashCode();
            if (getChannelIdsCount() > 0) {
                hash3 = (((hash3 * 37) + 2) * 53) + getChannelIdsList().hashCode();
            }
            int hash = (hash3 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static TerChannel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerChannel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerChannel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerChannel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerChannel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerChannel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerChannel parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TerChannel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerChannel parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TerChannel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerChannel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TerChannel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TerChannel prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static TerChannel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TerChannel> parser() {
            return PARSER;
        }

        public Parser<TerChannel> getParserForType() {
            return PARSER;
        }

        public TerChannel getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TerChannelOrBuilder {
            private int bitField0_;
            private Object defaultChannelId_;
            private LazyStringList channelIds_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return TerChannelRes.internal_static_TerChannel_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable ensureFieldAccessorsInitialized = TerChannelRes.internal_static_TerChannel_fieldAccessorTable.ensureFieldAccessorsInitialized(TerChannel.class, Builder.class);
                return ensureFieldAccessorsInitialized;
            }

            private Builder() {
                this.defaultChannelId_ = "";
                this.channelIds_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.defaultChannelId_ = "";
                this.channelIds_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = TerChannel.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.defaultChannelId_ = "";
                this.channelIds_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return TerChannelRes.internal_static_TerChannel_descriptor;
            }

            public TerChannel getDefaultInstanceForType() {
                return TerChannel.getDefaultInstance();
            }

            public TerChannel build() {
                TerChannel result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public TerChannel buildPartial() {
                TerChannel result = new TerChannel(this);
                result.defaultChannelId_ = this.defaultChannelId_;
                if ((this.bitField0_ & 1) != 0) {
                    this.channelIds_ = this.channelIds_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }
                result.channelIds_ = this.channelIds_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TerChannel) {
                    return mergeFrom((TerChannel) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TerChannel other) {
                if (other == TerChannel.getDefaultInstance()) {
                    return this;
                }
                if (!other.getDefaultChannelId().isEmpty()) {
                    this.defaultChannelId_ = other.defaultChannelId_;
                    onChanged();
                }
                if (!other.channelIds_.isEmpty()) {
                    if (this.channelIds_.isEmpty()) {
                        this.channelIds_ = other.channelIds_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureChannelIdsIsMutable();
                        this.channelIds_.addAll(other.channelIds_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TerChannel parsedMessage = null;
                TerChannel result;
                try {
                    try {
                        result = (TerChannel) TerChannel.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (TerChannel) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            public String getDefaultChannelId() {
                Object ref = this.defaultChannelId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.defaultChannelId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getDefaultChannelIdBytes() {
                Object ref = this.defaultChannelId_;
                if (ref instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                    this.defaultChannelId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) ref;
            }

            public Builder setDefaultChannelId(String value) {
                value.getClass();
                this.defaultChannelId_ = value;
                onChanged();
                return this;
            }

            public Builder clearDefaultChannelId() {
                this.defaultChannelId_ = TerChannel.getDefaultInstance().getDefaultChannelId();
                onChanged();
                return this;
            }

            public Builder setDefaultChannelIdBytes(ByteString value) {
                value.getClass();
                TerChannel.checkByteStringIsUtf8(value);
                this.defaultChannelId_ = value;
                onChanged();
                return this;
            }

            private void ensureChannelIdsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.channelIds_ = new LazyStringArrayList(this.channelIds_);
                    this.bitField0_ |= 1;
                }
            }

            public ProtocolStringList getChannelIdsList() {
                return this.channelIds_.getUnmodifiableView();
            }

            public int getChannelIdsCount() {
                return this.channelIds_.size();
            }

            public String getChannelIds(int index) {
                return this.channelIds_.get(index);
            }

            public ByteString getChannelIdsBytes(int index) {
                return this.channelIds_.getByteString(index);
            }

            public Builder setChannelIds(int index, String value) {
                value.getClass();
                ensureChannelIdsIsMutable();
                this.channelIds_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addChannelIds(String value) {
                value.getClass();
                ensureChannelIdsIsMutable();
                this.channelIds_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllChannelIds(Iterable<String> values) {
                ensureChannelIdsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.channelIds_);
                onChanged();
                return this;
            }

            public Builder clearChannelIds() {
                this.channelIds_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder addChannelIdsBytes(ByteString value) {
                value.getClass();
                TerChannel.checkByteStringIsUtf8(value);
                ensureChannelIdsIsMutable();
                this.channelIds_.add(value);
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
