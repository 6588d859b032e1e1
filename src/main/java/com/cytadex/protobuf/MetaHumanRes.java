package com.cytadex.protobuf;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetaHumanRes {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000fMetaHuman.proto\u001a\u0019google/protobuf/any.proto\"\u00b3\u0001\n\tMetaHuman\u0012\r\n\u0005botId\u0018\u0001 \u0001(\t\u0012\u0016\n\u000epowerServerUrl\u0018\u0002 \u0001(\t\u0012\u0015\n\rchatResetTime\u0018\u0003 \u0001(\t\u0012\u0014\n\fcozeTokenUrl\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006asrUrl\u0018\u0005 \u0001(\t\u0012\u001f\n\fwakeupVideos\u0018\u0006 \u0003(\u000b2\t.VideoTxt\u0012!\n\u000eresponseVideos\u0018\u0007 \u0003(\u000b2\t.VideoTxt\"3\n\bVideoTxt\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\f\n\u0004path\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003txt\u0018\u0003 \u0001(\tB\u000eB\fMetaHumanResb\u0006proto3"},
            new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()});
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_MetaHuman_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_MetaHuman_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_VideoTxt_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_VideoTxt_fieldAccessorTable;

    private MetaHumanRes() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return MetaHumanRes.descriptor;
    }

    static {
        internal_static_MetaHuman_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_MetaHuman_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(MetaHumanRes.internal_static_MetaHuman_descriptor, new String[]{"BotId", "PowerServerUrl", "ChatResetTime", "CozeTokenUrl", "AsrUrl", "WakeupVideos", "ResponseVideos"});
        internal_static_VideoTxt_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_VideoTxt_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(MetaHumanRes.internal_static_VideoTxt_descriptor, new String[]{"Name", "Path", "Txt"});
        AnyProto.getDescriptor();
    }

    public interface MetaHumanOrBuilder extends MessageOrBuilder {
        String getBotId();

        ByteString getBotIdBytes();

        String getPowerServerUrl();

        ByteString getPowerServerUrlBytes();

        String getChatResetTime();

        ByteString getChatResetTimeBytes();

        String getCozeTokenUrl();

        ByteString getCozeTokenUrlBytes();

        String getAsrUrl();

        ByteString getAsrUrlBytes();

        List<VideoTxt> getWakeupVideosList();

        VideoTxt getWakeupVideos(int index);

        int getWakeupVideosCount();

        List<? extends VideoTxtOrBuilder> getWakeupVideosOrBuilderList();

        VideoTxtOrBuilder getWakeupVideosOrBuilder(int index);

        List<VideoTxt> getResponseVideosList();

        VideoTxt getResponseVideos(int index);

        int getResponseVideosCount();

        List<? extends VideoTxtOrBuilder> getResponseVideosOrBuilderList();

        VideoTxtOrBuilder getResponseVideosOrBuilder(int index);
    }

    public interface VideoTxtOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getPath();

        ByteString getPathBytes();

        String getTxt();

        ByteString getTxtBytes();
    }

    public static final class MetaHuman extends com.google.protobuf.GeneratedMessageV3 implements MetaHumanOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int BOTID_FIELD_NUMBER = 1;
        private volatile Object botId_;
        public static final int POWERSERVERURL_FIELD_NUMBER = 2;
        private volatile Object powerServerUrl_;
        public static final int CHATRESETTIME_FIELD_NUMBER = 3;
        private volatile Object chatResetTime_;
        public static final int COZETOKENURL_FIELD_NUMBER = 4;
        private volatile Object cozeTokenUrl_;
        public static final int ASRURL_FIELD_NUMBER = 5;
        private volatile Object asrUrl_;
        public static final int WAKEUPVIDEOS_FIELD_NUMBER = 6;
        private List<VideoTxt> wakeupVideos_;
        public static final int RESPONSEVIDEOS_FIELD_NUMBER = 7;
        private List<VideoTxt> responseVideos_;
        private byte memoizedIsInitialized = -1;
        private static final MetaHuman DEFAULT_INSTANCE = new MetaHuman();
        private static final com.google.protobuf.Parser<MetaHuman> PARSER = new com.google.protobuf.AbstractParser<MetaHuman>() {
            public MetaHuman parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MetaHuman(input, extensionRegistry);
            }
        };

        private MetaHuman(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MetaHuman() {
            this.botId_ = "";
            this.powerServerUrl_ = "";
            this.chatResetTime_ = "";
            this.cozeTokenUrl_ = "";
            this.asrUrl_ = "";
            this.wakeupVideos_ = Collections.emptyList();
            this.responseVideos_ = Collections.emptyList();
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new MetaHuman();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MetaHuman(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) throw new NullPointerException();
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();

            parse:
            {
                try {
                    boolean done = false;

                    while (true) {
                        if (done) {
                            break parse;
                        }

                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.botId_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.powerServerUrl_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.chatResetTime_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.cozeTokenUrl_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.asrUrl_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.wakeupVideos_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.wakeupVideos_.add(input.readMessage(VideoTxt.parser(), extensionRegistry));
                                break;
                            case 58:
                                if ((mutable_bitField0_ & 2) == 0) {
                                    this.responseVideos_ = new ArrayList();
                                    mutable_bitField0_ |= 2;
                                }

                                this.responseVideos_.add(input.readMessage(VideoTxt.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.wakeupVideos_ = Collections.unmodifiableList(this.wakeupVideos_);
                    }

                    if ((mutable_bitField0_ & 2) != 0) {
                        this.responseVideos_ = Collections.unmodifiableList(this.responseVideos_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return MetaHumanRes.internal_static_MetaHuman_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaHumanRes.internal_static_MetaHuman_fieldAccessorTable.ensureFieldAccessorsInitialized(MetaHuman.class, Builder.class);
        }

        public String getBotId() {
            Object ref = this.botId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.botId_ = s);
            }
        }

        public ByteString getBotIdBytes() {
            Object ref = this.botId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.botId_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public String getPowerServerUrl() {
            Object ref = this.powerServerUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.powerServerUrl_ = s);
            }
        }

        public ByteString getPowerServerUrlBytes() {
            Object ref = this.powerServerUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.powerServerUrl_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public String getChatResetTime() {
            Object ref = this.chatResetTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.chatResetTime_ = s);
            }
        }

        public ByteString getChatResetTimeBytes() {
            Object ref = this.chatResetTime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.chatResetTime_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public String getCozeTokenUrl() {
            Object ref = this.cozeTokenUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.cozeTokenUrl_ = s);
            }
        }

        public ByteString getCozeTokenUrlBytes() {
            Object ref = this.cozeTokenUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.cozeTokenUrl_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public String getAsrUrl() {
            Object ref = this.asrUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.asrUrl_ = s);
            }
        }

        public ByteString getAsrUrlBytes() {
            Object ref = this.asrUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.asrUrl_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public List<VideoTxt> getWakeupVideosList() {
            return this.wakeupVideos_;
        }

        public List<? extends VideoTxtOrBuilder> getWakeupVideosOrBuilderList() {
            return this.wakeupVideos_;
        }

        public int getWakeupVideosCount() {
            return this.wakeupVideos_.size();
        }

        public VideoTxt getWakeupVideos(int index) {
            return this.wakeupVideos_.get(index);
        }

        public VideoTxtOrBuilder getWakeupVideosOrBuilder(int index) {
            return this.wakeupVideos_.get(index);
        }

        public List<VideoTxt> getResponseVideosList() {
            return this.responseVideos_;
        }

        public List<? extends VideoTxtOrBuilder> getResponseVideosOrBuilderList() {
            return this.responseVideos_;
        }

        public int getResponseVideosCount() {
            return this.responseVideos_.size();
        }

        public VideoTxt getResponseVideos(int index) {
            return this.responseVideos_.get(index);
        }

        public VideoTxtOrBuilder getResponseVideosOrBuilder(int index) {
            return this.responseVideos_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getBotIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.botId_);
            }

            if (!this.getPowerServerUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.powerServerUrl_);
            }

            if (!this.getChatResetTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.chatResetTime_);
            }

            if (!this.getCozeTokenUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.cozeTokenUrl_);
            }

            if (!this.getAsrUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.asrUrl_);
            }

            int i;
            for (i = 0; i < this.wakeupVideos_.size(); ++i) {
                output.writeMessage(6, this.wakeupVideos_.get(i));
            }

            for (i = 0; i < this.responseVideos_.size(); ++i) {
                output.writeMessage(7, this.responseVideos_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getBotIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.botId_);
                }

                if (!this.getPowerServerUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.powerServerUrl_);
                }

                if (!this.getChatResetTimeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.chatResetTime_);
                }

                if (!this.getCozeTokenUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.cozeTokenUrl_);
                }

                if (!this.getAsrUrlBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.asrUrl_);
                }

                int i;
                for (i = 0; i < this.wakeupVideos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(6, this.wakeupVideos_.get(i));
                }

                for (i = 0; i < this.responseVideos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(7, this.responseVideos_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof MetaHuman)) {
                return super.equals(obj);
            } else {
                MetaHuman other = (MetaHuman) obj;
                if (!this.getBotId().equals(other.getBotId())) {
                    return false;
                } else if (!this.getPowerServerUrl().equals(other.getPowerServerUrl())) {
                    return false;
                } else if (!this.getChatResetTime().equals(other.getChatResetTime())) {
                    return false;
                } else if (!this.getCozeTokenUrl().equals(other.getCozeTokenUrl())) {
                    return false;
                } else if (!this.getAsrUrl().equals(other.getAsrUrl())) {
                    return false;
                } else if (!this.getWakeupVideosList().equals(other.getWakeupVideosList())) {
                    return false;
                } else if (!this.getResponseVideosList().equals(other.getResponseVideosList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getBotId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getPowerServerUrl().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getChatResetTime().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getCozeTokenUrl().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getAsrUrl().hashCode();
                if (this.getWakeupVideosCount() > 0) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getWakeupVideosList().hashCode();
                }

                if (this.getResponseVideosCount() > 0) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + this.getResponseVideosList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static MetaHuman parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (MetaHuman) PARSER.parseFrom(data);
        }

        public static MetaHuman parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MetaHuman) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MetaHuman parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (MetaHuman) PARSER.parseFrom(data);
        }

        public static MetaHuman parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MetaHuman) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MetaHuman parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (MetaHuman) PARSER.parseFrom(data);
        }

        public static MetaHuman parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MetaHuman) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MetaHuman parseFrom(InputStream input) throws IOException {
            return (MetaHuman) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MetaHuman parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (MetaHuman) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MetaHuman parseDelimitedFrom(InputStream input) throws IOException {
            return (MetaHuman) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MetaHuman parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (MetaHuman) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MetaHuman parseFrom(CodedInputStream input) throws IOException {
            return (MetaHuman) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MetaHuman parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (MetaHuman) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MetaHuman prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static MetaHuman getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<MetaHuman> parser() {
            return PARSER;
        }

        public com.google.protobuf.Parser<MetaHuman> getParserForType() {
            return PARSER;
        }

        public MetaHuman getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MetaHumanOrBuilder {
            private int bitField0_;
            private Object botId_;
            private Object powerServerUrl_;
            private Object chatResetTime_;
            private Object cozeTokenUrl_;
            private Object asrUrl_;
            private List<VideoTxt> wakeupVideos_;
            private RepeatedFieldBuilderV3<VideoTxt, VideoTxt.Builder, VideoTxtOrBuilder> wakeupVideosBuilder_;
            private List<VideoTxt> responseVideos_;
            private RepeatedFieldBuilderV3<VideoTxt, VideoTxt.Builder, VideoTxtOrBuilder> responseVideosBuilder_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return MetaHumanRes.internal_static_MetaHuman_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MetaHumanRes.internal_static_MetaHuman_fieldAccessorTable.ensureFieldAccessorsInitialized(MetaHuman.class, Builder.class);
            }

            private Builder() {
                this.botId_ = "";
                this.powerServerUrl_ = "";
                this.chatResetTime_ = "";
                this.cozeTokenUrl_ = "";
                this.asrUrl_ = "";
                this.wakeupVideos_ = Collections.emptyList();
                this.responseVideos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.botId_ = "";
                this.powerServerUrl_ = "";
                this.chatResetTime_ = "";
                this.cozeTokenUrl_ = "";
                this.asrUrl_ = "";
                this.wakeupVideos_ = Collections.emptyList();
                this.responseVideos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (MetaHuman.alwaysUseFieldBuilders) {
                    this.getWakeupVideosFieldBuilder();
                    this.getResponseVideosFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.botId_ = "";
                this.powerServerUrl_ = "";
                this.chatResetTime_ = "";
                this.cozeTokenUrl_ = "";
                this.asrUrl_ = "";
                if (this.wakeupVideosBuilder_ == null) {
                    this.wakeupVideos_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.wakeupVideosBuilder_.clear();
                }

                if (this.responseVideosBuilder_ == null) {
                    this.responseVideos_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.responseVideosBuilder_.clear();
                }

                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MetaHumanRes.internal_static_MetaHuman_descriptor;
            }

            public MetaHuman getDefaultInstanceForType() {
                return MetaHuman.getDefaultInstance();
            }

            public MetaHuman build() {
                MetaHuman result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public MetaHuman buildPartial() {
                MetaHuman result = new MetaHuman(this);
                result.botId_ = this.botId_;
                result.powerServerUrl_ = this.powerServerUrl_;
                result.chatResetTime_ = this.chatResetTime_;
                result.cozeTokenUrl_ = this.cozeTokenUrl_;
                result.asrUrl_ = this.asrUrl_;
                if (this.wakeupVideosBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.wakeupVideos_ = Collections.unmodifiableList(this.wakeupVideos_);
                        this.bitField0_ &= -2;
                    }

                    result.wakeupVideos_ = this.wakeupVideos_;
                } else {
                    result.wakeupVideos_ = this.wakeupVideosBuilder_.build();
                }

                if (this.responseVideosBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.responseVideos_ = Collections.unmodifiableList(this.responseVideos_);
                        this.bitField0_ &= -3;
                    }

                    result.responseVideos_ = this.responseVideos_;
                } else {
                    result.responseVideos_ = this.responseVideosBuilder_.build();
                }

                this.onBuilt();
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
                if (other instanceof MetaHuman) {
                    return this.mergeFrom((MetaHuman) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MetaHuman other) {
                if (other == MetaHuman.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getBotId().isEmpty()) {
                        this.botId_ = other.botId_;
                        this.onChanged();
                    }

                    if (!other.getPowerServerUrl().isEmpty()) {
                        this.powerServerUrl_ = other.powerServerUrl_;
                        this.onChanged();
                    }

                    if (!other.getChatResetTime().isEmpty()) {
                        this.chatResetTime_ = other.chatResetTime_;
                        this.onChanged();
                    }

                    if (!other.getCozeTokenUrl().isEmpty()) {
                        this.cozeTokenUrl_ = other.cozeTokenUrl_;
                        this.onChanged();
                    }

                    if (!other.getAsrUrl().isEmpty()) {
                        this.asrUrl_ = other.asrUrl_;
                        this.onChanged();
                    }

                    if (this.wakeupVideosBuilder_ == null) {
                        if (!other.wakeupVideos_.isEmpty()) {
                            if (this.wakeupVideos_.isEmpty()) {
                                this.wakeupVideos_ = other.wakeupVideos_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureWakeupVideosIsMutable();
                                this.wakeupVideos_.addAll(other.wakeupVideos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.wakeupVideos_.isEmpty()) {
                        if (this.wakeupVideosBuilder_.isEmpty()) {
                            this.wakeupVideosBuilder_.dispose();
                            this.wakeupVideosBuilder_ = null;
                            this.wakeupVideos_ = other.wakeupVideos_;
                            this.bitField0_ &= -2;
                            this.wakeupVideosBuilder_ = MetaHuman.alwaysUseFieldBuilders ? this.getWakeupVideosFieldBuilder() : null;
                        } else {
                            this.wakeupVideosBuilder_.addAllMessages(other.wakeupVideos_);
                        }
                    }

                    if (this.responseVideosBuilder_ == null) {
                        if (!other.responseVideos_.isEmpty()) {
                            if (this.responseVideos_.isEmpty()) {
                                this.responseVideos_ = other.responseVideos_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureResponseVideosIsMutable();
                                this.responseVideos_.addAll(other.responseVideos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.responseVideos_.isEmpty()) {
                        if (this.responseVideosBuilder_.isEmpty()) {
                            this.responseVideosBuilder_.dispose();
                            this.responseVideosBuilder_ = null;
                            this.responseVideos_ = other.responseVideos_;
                            this.bitField0_ &= -3;
                            this.responseVideosBuilder_ = MetaHuman.alwaysUseFieldBuilders ? this.getResponseVideosFieldBuilder() : null;
                        } else {
                            this.responseVideosBuilder_.addAllMessages(other.responseVideos_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MetaHuman parsedMessage = null;

                try {
                    parsedMessage = (MetaHuman) MetaHuman.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MetaHuman) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getBotId() {
                Object ref = this.botId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.botId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getBotIdBytes() {
                Object ref = this.botId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.botId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBotId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.botId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearBotId() {
                this.botId_ = MetaHuman.getDefaultInstance().getBotId();
                this.onChanged();
                return this;
            }

            public Builder setBotIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    MetaHuman.checkByteStringIsUtf8(value);
                    this.botId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPowerServerUrl() {
                Object ref = this.powerServerUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.powerServerUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPowerServerUrlBytes() {
                Object ref = this.powerServerUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.powerServerUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPowerServerUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.powerServerUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPowerServerUrl() {
                this.powerServerUrl_ = MetaHuman.getDefaultInstance().getPowerServerUrl();
                this.onChanged();
                return this;
            }

            public Builder setPowerServerUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    MetaHuman.checkByteStringIsUtf8(value);
                    this.powerServerUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getChatResetTime() {
                Object ref = this.chatResetTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.chatResetTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getChatResetTimeBytes() {
                Object ref = this.chatResetTime_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.chatResetTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChatResetTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.chatResetTime_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearChatResetTime() {
                this.chatResetTime_ = MetaHuman.getDefaultInstance().getChatResetTime();
                this.onChanged();
                return this;
            }

            public Builder setChatResetTimeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    MetaHuman.checkByteStringIsUtf8(value);
                    this.chatResetTime_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getCozeTokenUrl() {
                Object ref = this.cozeTokenUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.cozeTokenUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCozeTokenUrlBytes() {
                Object ref = this.cozeTokenUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.cozeTokenUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setCozeTokenUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.cozeTokenUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCozeTokenUrl() {
                this.cozeTokenUrl_ = MetaHuman.getDefaultInstance().getCozeTokenUrl();
                this.onChanged();
                return this;
            }

            public Builder setCozeTokenUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    MetaHuman.checkByteStringIsUtf8(value);
                    this.cozeTokenUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAsrUrl() {
                Object ref = this.asrUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.asrUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAsrUrlBytes() {
                Object ref = this.asrUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.asrUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAsrUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.asrUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAsrUrl() {
                this.asrUrl_ = MetaHuman.getDefaultInstance().getAsrUrl();
                this.onChanged();
                return this;
            }

            public Builder setAsrUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    MetaHuman.checkByteStringIsUtf8(value);
                    this.asrUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private void ensureWakeupVideosIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.wakeupVideos_ = new ArrayList(this.wakeupVideos_);
                    this.bitField0_ |= 1;
                }

            }

            public List<VideoTxt> getWakeupVideosList() {
                return this.wakeupVideosBuilder_ == null ? Collections.unmodifiableList(this.wakeupVideos_) : this.wakeupVideosBuilder_.getMessageList();
            }

            public int getWakeupVideosCount() {
                return this.wakeupVideosBuilder_ == null ? this.wakeupVideos_.size() : this.wakeupVideosBuilder_.getCount();
            }

            public VideoTxt getWakeupVideos(int index) {
                return this.wakeupVideosBuilder_ == null ? (VideoTxt) this.wakeupVideos_.get(index) : (VideoTxt) this.wakeupVideosBuilder_.getMessage(index);
            }

            public Builder setWakeupVideos(int index, VideoTxt value) {
                if (this.wakeupVideosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.set(index, value);
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setWakeupVideos(int index, VideoTxt.Builder builderForValue) {
                if (this.wakeupVideosBuilder_ == null) {
                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addWakeupVideos(VideoTxt value) {
                if (this.wakeupVideosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.add(value);
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addWakeupVideos(int index, VideoTxt value) {
                if (this.wakeupVideosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.add(index, value);
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addWakeupVideos(VideoTxt.Builder builderForValue) {
                if (this.wakeupVideosBuilder_ == null) {
                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addWakeupVideos(int index, VideoTxt.Builder builderForValue) {
                if (this.wakeupVideosBuilder_ == null) {
                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllWakeupVideos(Iterable<? extends VideoTxt> values) {
                if (this.wakeupVideosBuilder_ == null) {
                    this.ensureWakeupVideosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.wakeupVideos_);
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearWakeupVideos() {
                if (this.wakeupVideosBuilder_ == null) {
                    this.wakeupVideos_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.clear();
                }

                return this;
            }

            public Builder removeWakeupVideos(int index) {
                if (this.wakeupVideosBuilder_ == null) {
                    this.ensureWakeupVideosIsMutable();
                    this.wakeupVideos_.remove(index);
                    this.onChanged();
                } else {
                    this.wakeupVideosBuilder_.remove(index);
                }

                return this;
            }

            public VideoTxt.Builder getWakeupVideosBuilder(int index) {
                return (VideoTxt.Builder) this.getWakeupVideosFieldBuilder().getBuilder(index);
            }

            public VideoTxtOrBuilder getWakeupVideosOrBuilder(int index) {
                return this.wakeupVideosBuilder_ == null ? (VideoTxtOrBuilder) this.wakeupVideos_.get(index) : (VideoTxtOrBuilder) this.wakeupVideosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends VideoTxtOrBuilder> getWakeupVideosOrBuilderList() {
                return this.wakeupVideosBuilder_ != null ? this.wakeupVideosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.wakeupVideos_);
            }

            public VideoTxt.Builder addWakeupVideosBuilder() {
                return (VideoTxt.Builder) this.getWakeupVideosFieldBuilder().addBuilder(VideoTxt.getDefaultInstance());
            }

            public VideoTxt.Builder addWakeupVideosBuilder(int index) {
                return (VideoTxt.Builder) this.getWakeupVideosFieldBuilder().addBuilder(index, VideoTxt.getDefaultInstance());
            }

            public List<VideoTxt.Builder> getWakeupVideosBuilderList() {
                return this.getWakeupVideosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<VideoTxt, VideoTxt.Builder, VideoTxtOrBuilder> getWakeupVideosFieldBuilder() {
                if (this.wakeupVideosBuilder_ == null) {
                    this.wakeupVideosBuilder_ = new RepeatedFieldBuilderV3(this.wakeupVideos_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.wakeupVideos_ = null;
                }

                return this.wakeupVideosBuilder_;
            }

            private void ensureResponseVideosIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.responseVideos_ = new ArrayList(this.responseVideos_);
                    this.bitField0_ |= 2;
                }

            }

            public List<VideoTxt> getResponseVideosList() {
                return this.responseVideosBuilder_ == null ? Collections.unmodifiableList(this.responseVideos_) : this.responseVideosBuilder_.getMessageList();
            }

            public int getResponseVideosCount() {
                return this.responseVideosBuilder_ == null ? this.responseVideos_.size() : this.responseVideosBuilder_.getCount();
            }

            public VideoTxt getResponseVideos(int index) {
                return this.responseVideosBuilder_ == null ? (VideoTxt) this.responseVideos_.get(index) : (VideoTxt) this.responseVideosBuilder_.getMessage(index);
            }

            public Builder setResponseVideos(int index, VideoTxt value) {
                if (this.responseVideosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.set(index, value);
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setResponseVideos(int index, VideoTxt.Builder builderForValue) {
                if (this.responseVideosBuilder_ == null) {
                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addResponseVideos(VideoTxt value) {
                if (this.responseVideosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.add(value);
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addResponseVideos(int index, VideoTxt value) {
                if (this.responseVideosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.add(index, value);
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addResponseVideos(VideoTxt.Builder builderForValue) {
                if (this.responseVideosBuilder_ == null) {
                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addResponseVideos(int index, VideoTxt.Builder builderForValue) {
                if (this.responseVideosBuilder_ == null) {
                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllResponseVideos(Iterable<? extends VideoTxt> values) {
                if (this.responseVideosBuilder_ == null) {
                    this.ensureResponseVideosIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.responseVideos_);
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearResponseVideos() {
                if (this.responseVideosBuilder_ == null) {
                    this.responseVideos_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.clear();
                }

                return this;
            }

            public Builder removeResponseVideos(int index) {
                if (this.responseVideosBuilder_ == null) {
                    this.ensureResponseVideosIsMutable();
                    this.responseVideos_.remove(index);
                    this.onChanged();
                } else {
                    this.responseVideosBuilder_.remove(index);
                }

                return this;
            }

            public VideoTxt.Builder getResponseVideosBuilder(int index) {
                return (VideoTxt.Builder) this.getResponseVideosFieldBuilder().getBuilder(index);
            }

            public VideoTxtOrBuilder getResponseVideosOrBuilder(int index) {
                return this.responseVideosBuilder_ == null ? (VideoTxtOrBuilder) this.responseVideos_.get(index) : (VideoTxtOrBuilder) this.responseVideosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends VideoTxtOrBuilder> getResponseVideosOrBuilderList() {
                return this.responseVideosBuilder_ != null ? this.responseVideosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.responseVideos_);
            }

            public VideoTxt.Builder addResponseVideosBuilder() {
                return (VideoTxt.Builder) this.getResponseVideosFieldBuilder().addBuilder(VideoTxt.getDefaultInstance());
            }

            public VideoTxt.Builder addResponseVideosBuilder(int index) {
                return (VideoTxt.Builder) this.getResponseVideosFieldBuilder().addBuilder(index, VideoTxt.getDefaultInstance());
            }

            public List<VideoTxt.Builder> getResponseVideosBuilderList() {
                return this.getResponseVideosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<VideoTxt, VideoTxt.Builder, VideoTxtOrBuilder> getResponseVideosFieldBuilder() {
                if (this.responseVideosBuilder_ == null) {
                    this.responseVideosBuilder_ = new RepeatedFieldBuilderV3(this.responseVideos_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.responseVideos_ = null;
                }

                return this.responseVideosBuilder_;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class VideoTxt extends com.google.protobuf.GeneratedMessageV3 implements VideoTxtOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int NAME_FIELD_NUMBER = 1;
        private volatile Object name_;
        public static final int PATH_FIELD_NUMBER = 2;
        private volatile Object path_;
        public static final int TXT_FIELD_NUMBER = 3;
        private volatile Object txt_;
        private byte memoizedIsInitialized = -1;
        private static final VideoTxt DEFAULT_INSTANCE = new VideoTxt();
        private static final com.google.protobuf.Parser<VideoTxt> PARSER = new com.google.protobuf.AbstractParser<VideoTxt>() {
            public VideoTxt parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoTxt(input, extensionRegistry);
            }
        };

        private VideoTxt(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private VideoTxt() {
            this.name_ = "";
            this.path_ = "";
            this.txt_ = "";
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new VideoTxt();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private VideoTxt(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) throw new NullPointerException();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();

            parse:
            {
                try {
                    boolean done = false;

                    while (true) {
                        if (done) {
                            break parse;
                        }

                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.path_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.txt_ = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return MetaHumanRes.internal_static_VideoTxt_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MetaHumanRes.internal_static_VideoTxt_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoTxt.class, Builder.class);
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.name_ = s);
            }
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.name_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public String getPath() {
            Object ref = this.path_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.path_ = s);
            }
        }

        public ByteString getPathBytes() {
            Object ref = this.path_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.path_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public String getTxt() {
            Object ref = this.txt_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                return (String) (this.txt_ = s);
            }
        }

        public ByteString getTxtBytes() {
            Object ref = this.txt_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                return (ByteString) (this.txt_ = b);
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.name_);
            }

            if (!this.getPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.path_);
            }

            if (!this.getTxtBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.txt_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.name_);
                }

                if (!this.getPathBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.path_);
                }

                if (!this.getTxtBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.txt_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof VideoTxt)) {
                return super.equals(obj);
            } else {
                VideoTxt other = (VideoTxt) obj;
                if (!this.getName().equals(other.getName())) {
                    return false;
                } else if (!this.getPath().equals(other.getPath())) {
                    return false;
                } else if (!this.getTxt().equals(other.getTxt())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getName().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getPath().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getTxt().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static VideoTxt parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (VideoTxt) PARSER.parseFrom(data);
        }

        public static VideoTxt parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VideoTxt) PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoTxt parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (VideoTxt) PARSER.parseFrom(data);
        }

        public static VideoTxt parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VideoTxt) PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoTxt parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (VideoTxt) PARSER.parseFrom(data);
        }

        public static VideoTxt parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VideoTxt) PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoTxt parseFrom(InputStream input) throws IOException {
            return (VideoTxt) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VideoTxt parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VideoTxt) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VideoTxt parseDelimitedFrom(InputStream input) throws IOException {
            return (VideoTxt) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static VideoTxt parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VideoTxt) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static VideoTxt parseFrom(CodedInputStream input) throws IOException {
            return (VideoTxt) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VideoTxt parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VideoTxt) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VideoTxt prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static VideoTxt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<VideoTxt> parser() {
            return PARSER;
        }

        public com.google.protobuf.Parser<VideoTxt> getParserForType() {
            return PARSER;
        }

        public VideoTxt getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VideoTxtOrBuilder {
            private Object name_;
            private Object path_;
            private Object txt_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return MetaHumanRes.internal_static_VideoTxt_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MetaHumanRes.internal_static_VideoTxt_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoTxt.class, Builder.class);
            }

            private Builder() {
                this.name_ = "";
                this.path_ = "";
                this.txt_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.name_ = "";
                this.path_ = "";
                this.txt_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (VideoTxt.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.name_ = "";
                this.path_ = "";
                this.txt_ = "";
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return MetaHumanRes.internal_static_VideoTxt_descriptor;
            }

            public VideoTxt getDefaultInstanceForType() {
                return VideoTxt.getDefaultInstance();
            }

            public VideoTxt build() {
                VideoTxt result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public VideoTxt buildPartial() {
                VideoTxt result = new VideoTxt(this);
                result.name_ = this.name_;
                result.path_ = this.path_;
                result.txt_ = this.txt_;
                this.onBuilt();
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
                if (other instanceof VideoTxt) {
                    return this.mergeFrom((VideoTxt) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(VideoTxt other) {
                if (other == VideoTxt.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getName().isEmpty()) {
                        this.name_ = other.name_;
                        this.onChanged();
                    }

                    if (!other.getPath().isEmpty()) {
                        this.path_ = other.path_;
                        this.onChanged();
                    }

                    if (!other.getTxt().isEmpty()) {
                        this.txt_ = other.txt_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoTxt parsedMessage = null;

                try {
                    parsedMessage = (VideoTxt) VideoTxt.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VideoTxt) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearName() {
                this.name_ = VideoTxt.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    VideoTxt.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPath() {
                Object ref = this.path_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.path_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPathBytes() {
                Object ref = this.path_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.path_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPath(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.path_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPath() {
                this.path_ = VideoTxt.getDefaultInstance().getPath();
                this.onChanged();
                return this;
            }

            public Builder setPathBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    VideoTxt.checkByteStringIsUtf8(value);
                    this.path_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getTxt() {
                Object ref = this.txt_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.txt_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTxtBytes() {
                Object ref = this.txt_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.txt_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTxt(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.txt_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearTxt() {
                this.txt_ = VideoTxt.getDefaultInstance().getTxt();
                this.onChanged();
                return this;
            }

            public Builder setTxtBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    VideoTxt.checkByteStringIsUtf8(value);
                    this.txt_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
